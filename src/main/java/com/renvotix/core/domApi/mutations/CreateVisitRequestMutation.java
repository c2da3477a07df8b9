/*
 * Defines one GraphQL mutation that submits a VisitRequest input and reads back a
 * createVisitRequest object holding __typename, status and message strings. The constructor or
 * Builder wraps the input in an immutable Variables instance, which the request-body composer
 * serializes through Variables.marshaller next to QUERY_DOCUMENT or OPERATION_ID. Responses pass
 * from the parse overloads into SimpleOperationResponseParser, then through Data.Mapper and
 * CreateVisitRequest.Mapper, each of which reads fields by index from its own $responseFields
 * table. Data and CreateVisitRequest are value objects whose toString and hashCode are computed on
 * first use and cached.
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
import com.renvotix.core.domApi.type.VisitRequest;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateVisitRequestMutation implements Mutation<CreateVisitRequestMutation.Data, CreateVisitRequestMutation.Data, CreateVisitRequestMutation.Variables> {
  /**
   * Fixed identifier for this operation; when the body is composed with autoPersistQueries
   * enabled, the composer can send it so the server can match the document without its full text.
   */
  public static final String OPERATION_ID = "4fad74f9729e31cb6dade5b587a75af41e0f0e92675600613927a7719b81e128";

  /**
   * Minified once at class load; the selection set must stay in step with the $responseFields
   * tables of Data and CreateVisitRequest, and the $request variable name must match the key used
   * in Variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateVisitRequest($request: VisitRequest!) {\n"
        + "  createVisitRequest(request: $request) {\n"
        + "    __typename\n"
        + "    status\n"
        + "    message\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared instance returned by name(); the string must match the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateVisitRequest";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every call to variables() returns the
   * same instance.
   */
  private final CreateVisitRequestMutation.Variables variables;

  public CreateVisitRequestMutation(@NotNull VisitRequest request) {
    // Rejects a null request up front with a NullPointerException carrying this message, so
    // Variables built here always start with a non-null request.
    Utils.checkNotNull(request, "request == null");
    variables = new CreateVisitRequestMutation.Variables(request);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data serves as both the raw and the wrapped type, so the parsed value passes through
   * unchanged.
   */
  @Override
  public CreateVisitRequestMutation.Data wrapData(CreateVisitRequestMutation.Data data) {
    return data;
  }

  @Override
  public CreateVisitRequestMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateVisitRequestMutation.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call; it carries its own nested CreateVisitRequest mapper, so
    // nothing is shared between parses.
    return new CreateVisitRequestMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CreateVisitRequestMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the response JSON, maps its data part through responseFieldMapper and collects any
    // errors into the Response; an IOException from the source propagates to the caller.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CreateVisitRequestMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so ByteString input reuses the BufferedSource path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<CreateVisitRequestMutation.Data> parse(final BufferedSource source) throws IOException {
    // Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT; this mutation reads only
    // String fields.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CreateVisitRequestMutation.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Default body: not auto-persisted, with the full query document included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags, for example autoPersistQueries true with
    // withQueryDocument false to send the operation id without the document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable staging object; request stays null until request() is called, and build() is the only
   * way to get a mutation from it.
   */
  public static final class Builder {
    private @NotNull VisitRequest request;

    Builder() {
    }

    public Builder request(@NotNull VisitRequest request) {
      this.request = request;
      return this;
    }

    public CreateVisitRequestMutation build() {
      // Catches a Builder used without request() before the constructor repeats the same check.
      Utils.checkNotNull(request, "request == null");
      return new CreateVisitRequestMutation(request);
    }
  }

  /**
   * Holds the single request variable both as a typed field and in valueMap for generic access by
   * name.
   */
  public static final class Variables extends Operation.Variables {
    private final VisitRequest request;

    /**
     * Insertion-ordered map keyed by GraphQL variable name; transient, so it is left out of Java
     * serialization of the object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(VisitRequest request) {
      this.request = request;
      // The key "request" has to equal the $request variable in QUERY_DOCUMENT and the
      // variableName in Data.$responseFields.
      this.valueMap.put("request", request);
    }

    public VisitRequest request() {
      return request;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables while the map stays
      // owned by this instance.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input object under the variable name by delegating to VisitRequest's own
          // marshaller, or writes null if request is null.
          writer.writeObject("request", request != null ? request.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry, the createVisitRequest object, whose request argument is taken from the variable
     * named "request"; the true flag marks the field optional, so a null result is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createVisitRequest", "createVisitRequest", new UnmodifiableMapBuilder<String, Object>(1)
        .put("request", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "request")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for createVisitRequest.
     */
    final @Nullable CreateVisitRequest createVisitRequest;

    /**
     * Caches for toString and hashCode; volatile so a value written by one thread is seen by
     * others, and since the inputs are final a race only recomputes the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateVisitRequest createVisitRequest) {
      this.createVisitRequest = createVisitRequest;
    }

    public @Nullable CreateVisitRequest createVisitRequest() {
      return this.createVisitRequest;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The inverse of Mapper: writes the nested object through its own marshaller, or null.
          writer.writeObject($responseFields[0], createVisitRequest != null ? createVisitRequest.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused, since createVisitRequest is final and the text cannot
      // change.
      if ($toString == null) {
        $toString = "Data{"
          + "createVisitRequest=" + createVisitRequest
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateVisitRequestMutation.Data) {
        CreateVisitRequestMutation.Data that = (CreateVisitRequestMutation.Data) o;
        // Null-aware comparison, so two Data holding a null createVisitRequest are equal.
        return ((this.createVisitRequest == null) ? (that.createVisitRequest == null) : this.createVisitRequest.equals(that.createVisitRequest));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The separate flag, not a zero check, marks the cache as filled, so a hash that happens to
      // be 0 is cached too. With a null createVisitRequest: h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createVisitRequest == null) ? 0 : createVisitRequest.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateVisitRequestMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for the nested object on every map call.
       */
      final CreateVisitRequest.Mapper createVisitRequestFieldMapper = new CreateVisitRequest.Mapper();

      @Override
      public CreateVisitRequestMutation.Data map(ResponseReader reader) {
        // Reads field 0 and hands the nested reader to createVisitRequestFieldMapper; the
        // resulting object may be null.
        final CreateVisitRequest createVisitRequest = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateVisitRequest>() {
          @Override
          public CreateVisitRequest read(ResponseReader reader) {
            return createVisitRequestFieldMapper.map(reader);
          }
        });
        return new CreateVisitRequestMutation.Data(createVisitRequest);
      }
    }
  }

  public static class CreateVisitRequest {
    /**
     * The index order here is shared by marshaller and Mapper: 0 is __typename (false, required),
     * 1 is status and 2 is message (true, optional).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String status;

    final @Nullable String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreateVisitRequest(@NotNull String __typename, @Nullable String status,
        @Nullable String message) {
      // A missing __typename fails here with a NullPointerException, while status and message may
      // stay null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.status = status;
      this.message = message;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the three strings in $responseFields index order, nulls included for the two
          // optional ones.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], status);
          writer.writeString($responseFields[2], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateVisitRequest{"
          + "__typename=" + __typename + ", "
          + "status=" + status + ", "
          + "message=" + message
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateVisitRequestMutation.CreateVisitRequest) {
        CreateVisitRequestMutation.CreateVisitRequest that = (CreateVisitRequestMutation.CreateVisitRequest) o;
        // __typename is compared directly because the constructor guarantees it is non-null;
        // status and message use null-aware checks.
        return this.__typename.equals(that.__typename)
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the fields in order as h = ((1000003 ^ typename) * 1000003 ^ status) * 1000003 ^
      // message, letting int overflow wrap, with 0 for a null field; the result is cached after
      // the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateVisitRequestMutation.CreateVisitRequest> {
      @Override
      public CreateVisitRequestMutation.CreateVisitRequest map(ResponseReader reader) {
        // A null value read for __typename makes the constructor throw; status and message pass
        // through as read, null or not.
        final String __typename = reader.readString($responseFields[0]);
        final String status = reader.readString($responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        return new CreateVisitRequestMutation.CreateVisitRequest(__typename, status, message);
      }
    }
  }
}
