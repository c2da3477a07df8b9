/*
 * Describes one GraphQL mutation for the Apollo client: it holds the request input, supplies the
 * minified query text and a fixed operation id, and turns the server's reply into typed objects. A
 * caller builds it from a DomRiaRequest, directly or through Builder, and the constructor wraps
 * that input in Variables. Variables' marshaller writes the input as the "request" variable when
 * composeRequestBody runs. On the way back, parse hands the bytes to
 * SimpleOperationResponseParser, which uses responseFieldMapper(). Data.Mapper then reads the
 * single createDomRiaRequest object and passes its four scalar fields to
 * CreateDomRiaRequest.Mapper. Both result classes are immutable and cache their toString and
 * hashCode.
 */
package com.renvotix.core.domApi.mutations;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.renvotix.core.domApi.type.DomRiaRequest;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateDomRiaRequestMutation implements Mutation<CreateDomRiaRequestMutation.Data, CreateDomRiaRequestMutation.Data, CreateDomRiaRequestMutation.Variables> {
  /**
   * Constant returned unchanged by operationId(); nothing here derives it from QUERY_DOCUMENT, so
   * editing the query text does not change it.
   */
  public static final String OPERATION_ID = "9ee661a82c88604e124392ff6a5b2072007daa3b1d3c1104b15f4300f88061aa";

  /**
   * Computed once at class load: the readable multi-line query goes through QueryDocumentMinifier,
   * so a compact document is what gets sent. The fields selected here are the ones described by
   * CreateDomRiaRequest.$responseFields. Changing the selection means changing that array and the
   * index-based reads in that class's marshaller and Mapper.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateDomRiaRequest($request: DomRiaRequest!) {\n"
        + "  createDomRiaRequest(request: $request) {\n"
        + "    __typename\n"
        + "    status\n"
        + "    message\n"
        + "    count\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance, returned by name(); the string matches the operation name written inside
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateDomRiaRequest";
    }
  };

  private final CreateDomRiaRequestMutation.Variables variables;

  /**
   * Rejects a null request up front, so the request held by Variables is never null for objects
   * made through this constructor.
   */
  public CreateDomRiaRequestMutation(@NotNull DomRiaRequest request) {
    Utils.checkNotNull(request, "request == null");
    variables = new CreateDomRiaRequestMutation.Variables(request);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateDomRiaRequestMutation.Data wrapData(CreateDomRiaRequestMutation.Data data) {
    return data;
  }

  @Override
  public CreateDomRiaRequestMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateDomRiaRequestMutation.Data> responseFieldMapper() {
    // A new mapper on each call; it holds only a child mapper and keeps no per-response state.
    return new CreateDomRiaRequestMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CreateDomRiaRequestMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here; the library parser reads the JSON reply and builds the
    // Response around the Data produced by responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CreateDomRiaRequestMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the ByteString form reuses the BufferedSource path
    // above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<CreateDomRiaRequestMutation.Data> parse(final BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT, so no custom scalar adapters are supplied.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CreateDomRiaRequestMutation.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Fixed arguments mean autoPersistQueries is false and withQueryDocument is true, so the body
    // carries the full query text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * The field starts out null despite its annotation; build() is where a missing request is
   * caught.
   */
  public static final class Builder {
    private @NotNull DomRiaRequest request;

    Builder() {
    }

    public Builder request(@NotNull DomRiaRequest request) {
      this.request = request;
      return this;
    }

    public CreateDomRiaRequestMutation build() {
      // Fails with the message "request == null" if request(...) was never called or was given
      // null; the constructor then repeats the same check.
      Utils.checkNotNull(request, "request == null");
      return new CreateDomRiaRequestMutation(request);
    }
  }

  /**
   * Holds the single input variable in two forms: a typed field for callers and a name-to-value
   * map for the library.
   */
  public static final class Variables extends Operation.Variables {
    private final DomRiaRequest request;

    /**
     * LinkedHashMap keeps insertion order. transient keeps it out of Java serialization, and only
     * the constructor writes to it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(DomRiaRequest request) {
      this.request = request;
      this.valueMap.put("request", request);
    }

    public DomRiaRequest request() {
      return request;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot add or replace variables; the backing map itself is not
      // copied.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input object under the variable name "request" by delegating to
          // DomRiaRequest's own marshaller; a null request is written as null.
          writer.writeObject("request", request != null ? request.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level field. Its response name and field name are both
     * createDomRiaRequest, and its "request" argument is bound to the operation variable of that
     * name (kind Variable). The true flag marks the field optional, so a null object is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createDomRiaRequest", "createDomRiaRequest", new UnmodifiableMapBuilder<String, Object>(1)
        .put("request", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "request")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply holds null for this field.
     */
    final @Nullable CreateDomRiaRequest createDomRiaRequest;

    /**
     * Cached text. The fields are final, so a string computed once stays correct, and volatile
     * publishes it to other threads. Two threads may both compute it, but the results are
     * identical.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag, so a hash that happens to be 0 is still memoized; it is set only after
     * $hashCode has been written.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateDomRiaRequest createDomRiaRequest) {
      this.createDomRiaRequest = createDomRiaRequest;
    }

    public @Nullable CreateDomRiaRequest createDomRiaRequest() {
      return this.createDomRiaRequest;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object through its own marshaller, or null when it is absent.
          writer.writeObject($responseFields[0], createDomRiaRequest != null ? createDomRiaRequest.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createDomRiaRequest=" + createDomRiaRequest
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateDomRiaRequestMutation.Data) {
        CreateDomRiaRequestMutation.Data that = (CreateDomRiaRequestMutation.Data) o;
        return ((this.createDomRiaRequest == null) ? (that.createDomRiaRequest == null) : this.createDomRiaRequest.equals(that.createDomRiaRequest));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example: with a null child, h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003;
        // otherwise the child's hash is XORed in. Larger products wrap around in int arithmetic,
        // which only changes the number.
        h *= 1000003;
        h ^= (createDomRiaRequest == null) ? 0 : createDomRiaRequest.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateDomRiaRequestMutation.Data> {
      /**
       * Reused for every read through this Data.Mapper, which is possible because it holds no
       * state.
       */
      final CreateDomRiaRequest.Mapper createDomRiaRequestFieldMapper = new CreateDomRiaRequest.Mapper();

      @Override
      public CreateDomRiaRequestMutation.Data map(ResponseReader reader) {
        // The anonymous ObjectReader hands the nested reader to the child mapper; the result may
        // be null, since the field is optional.
        final CreateDomRiaRequest createDomRiaRequest = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateDomRiaRequest>() {
          @Override
          public CreateDomRiaRequest read(ResponseReader reader) {
            return createDomRiaRequestFieldMapper.map(reader);
          }
        });
        return new CreateDomRiaRequestMutation.Data(createDomRiaRequest);
      }
    }
  }

  public static class CreateDomRiaRequest {
    /**
     * marshaller() and Mapper rely on this index order: 0 __typename, 1 status, 2 message, 3
     * count. Only __typename is marked non-optional (false), and the other three accept null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("count", "count", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String status;

    final @Nullable String message;

    final @Nullable Integer count;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreateDomRiaRequest(@NotNull String __typename, @Nullable String status,
        @Nullable String message, @Nullable Integer count) {
      // __typename is the only required value; a null fails here, so a reply without it cannot
      // produce an instance.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.status = status;
      this.message = message;
      this.count = count;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String status() {
      return this.status;
    }

    public @Nullable String message() {
      return this.message;
    }

    public @Nullable Integer count() {
      return this.count;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same index order as $responseFields; status is a String here and count
          // an Integer.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], status);
          writer.writeString($responseFields[2], message);
          writer.writeInt($responseFields[3], count);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateDomRiaRequest{"
          + "__typename=" + __typename + ", "
          + "status=" + status + ", "
          + "message=" + message + ", "
          + "count=" + count
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateDomRiaRequestMutation.CreateDomRiaRequest) {
        CreateDomRiaRequestMutation.CreateDomRiaRequest that = (CreateDomRiaRequestMutation.CreateDomRiaRequest) o;
        // __typename is compared directly because the constructor forbids null. The other three
        // use a null-safe comparison, so two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
         && ((this.count == null) ? (that.count == null) : this.count.equals(that.count));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field folds in as h = (h * 1000003) ^ fieldHash, with 0 for a null field, so
        // swapping two field values changes the result.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= (count == null) ? 0 : count.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateDomRiaRequestMutation.CreateDomRiaRequest> {
      @Override
      public CreateDomRiaRequestMutation.CreateDomRiaRequest map(ResponseReader reader) {
        // Reads by index from $responseFields; if the reply gives no __typename, the constructor's
        // check rejects it.
        final String __typename = reader.readString($responseFields[0]);
        final String status = reader.readString($responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        final Integer count = reader.readInt($responseFields[3]);
        return new CreateDomRiaRequestMutation.CreateDomRiaRequest(__typename, status, message, count);
      }
    }
  }
}
