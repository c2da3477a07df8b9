/*
 * Defines one GraphQL mutation that submits a ReserveRequest input under the variable name requst
 * and reads back a createReserveRequest object holding __typename, status and message strings. The
 * constructor or Builder wraps the input in an immutable Variables instance, which the
 * request-body composer serializes next to QUERY_DOCUMENT or OPERATION_ID. Responses flow from the
 * parse overloads into SimpleOperationResponseParser, then through Data.Mapper and
 * CreateReserveRequest.Mapper, each reading fields by index from its $responseFields table. Data
 * and CreateReserveRequest are value objects whose toString and hashCode are cached after first
 * use.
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
import com.renvotix.core.domApi.type.ReserveRequest;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReservedRequestMutation implements Mutation<ReservedRequestMutation.Data, ReservedRequestMutation.Data, ReservedRequestMutation.Variables> {
  /**
   * Fixed identifier for this operation, which the composer can send in place of the document text
   * when autoPersistQueries is enabled.
   */
  public static final String OPERATION_ID = "6fc37d4e93cca2a10005b3662d2c89352f5d528cd4546acf9b2f0cd21f216f2b";

  /**
   * The field argument is named request but is bound to the variable $requst; that variable name
   * must equal the valueMap key and the writeObject name in Variables, and the selection must
   * match CreateReserveRequest.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation ReservedRequest($requst: ReserveRequest!) {\n"
        + "  createReserveRequest(request: $requst) {\n"
        + "    __typename\n"
        + "    status\n"
        + "    message\n"
        + "  }\n"
        + "}"
  );

  /**
   * The returned string must match the operation name ReservedRequest declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ReservedRequest";
    }
  };

  /**
   * Assigned once in the constructor, so variables() always returns this same instance.
   */
  private final ReservedRequestMutation.Variables variables;

  public ReservedRequestMutation(@NotNull ReserveRequest requst) {
    // A null input fails immediately with a NullPointerException carrying this message.
    Utils.checkNotNull(requst, "requst == null");
    variables = new ReservedRequestMutation.Variables(requst);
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
   * Raw and wrapped data share the Data type, so the parsed value comes back as is.
   */
  @Override
  public ReservedRequestMutation.Data wrapData(ReservedRequestMutation.Data data) {
    return data;
  }

  @Override
  public ReservedRequestMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ReservedRequestMutation.Data> responseFieldMapper() {
    // A new mapper on each call, each owning its own nested CreateReserveRequest mapper.
    return new ReservedRequestMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ReservedRequestMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Parses the JSON envelope: the data part goes through responseFieldMapper and errors are
    // collected into the Response; read failures surface as IOException.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ReservedRequestMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the ByteString in a Buffer and reuses the BufferedSource overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ReservedRequestMutation.Data> parse(final BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, which is enough for the plain String fields read here.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ReservedRequestMutation.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Sends the full document with automatic query persisting turned off.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes both flags through unchanged to the composer.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Collects requst before build(); until requst() is called the field is null.
   */
  public static final class Builder {
    private @NotNull ReserveRequest requst;

    Builder() {
    }

    public Builder requst(@NotNull ReserveRequest requst) {
      this.requst = requst;
      return this;
    }

    public ReservedRequestMutation build() {
      // Fails a Builder that never received requst(), before the constructor runs its own check.
      Utils.checkNotNull(requst, "requst == null");
      return new ReservedRequestMutation(requst);
    }
  }

  /**
   * Exposes requst both as a typed field and through valueMap.
   */
  public static final class Variables extends Operation.Variables {
    private final ReserveRequest requst;

    /**
     * Transient, insertion-ordered map whose keys are GraphQL variable names.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(ReserveRequest requst) {
      this.requst = requst;
      // The key "requst" must equal the $requst variable of QUERY_DOCUMENT, which
      // Data.$responseFields also names as the argument's variableName.
      this.valueMap.put("requst", requst);
    }

    public ReserveRequest requst() {
      return requst;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the map this instance owns.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Serializes the input object under the same name by calling ReserveRequest's
          // marshaller, or writes null if requst is null.
          writer.writeObject("requst", requst != null ? requst.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map ties the request argument of createReserveRequest to the variable named
     * requst; the true flag makes the field optional, so a null result is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createReserveRequest", "createReserveRequest", new UnmodifiableMapBuilder<String, Object>(1)
        .put("request", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "requst")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Holds null when the server returns null for createReserveRequest.
     */
    final @Nullable CreateReserveRequest createReserveRequest;

    /**
     * Caches filled lazily; volatile for cross-thread visibility, and because the inputs are final
     * a race only recomputes an identical value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateReserveRequest createReserveRequest) {
      this.createReserveRequest = createReserveRequest;
    }

    public @Nullable CreateReserveRequest createReserveRequest() {
      return this.createReserveRequest;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The inverse of Mapper: writes the nested object through its own marshaller, or null.
          writer.writeObject($responseFields[0], createReserveRequest != null ? createReserveRequest.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Computed once and reused, since createReserveRequest is final.
      if ($toString == null) {
        $toString = "Data{"
          + "createReserveRequest=" + createReserveRequest
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReservedRequestMutation.Data) {
        ReservedRequestMutation.Data that = (ReservedRequestMutation.Data) o;
        // Equal when both createReserveRequest values are null or when they are equal.
        return ((this.createReserveRequest == null) ? (that.createReserveRequest == null) : this.createReserveRequest.equals(that.createReserveRequest));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The separate flag keeps even a computed 0 cached. With a null createReserveRequest: h = 1
      // * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createReserveRequest == null) ? 0 : createReserveRequest.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ReservedRequestMutation.Data> {
      /**
       * One nested mapper per Data.Mapper, reused for every map call.
       */
      final CreateReserveRequest.Mapper createReserveRequestFieldMapper = new CreateReserveRequest.Mapper();

      @Override
      public ReservedRequestMutation.Data map(ResponseReader reader) {
        // Reads field 0 and delegates the nested reader to createReserveRequestFieldMapper; the
        // result can be null.
        final CreateReserveRequest createReserveRequest = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateReserveRequest>() {
          @Override
          public CreateReserveRequest read(ResponseReader reader) {
            return createReserveRequestFieldMapper.map(reader);
          }
        });
        return new ReservedRequestMutation.Data(createReserveRequest);
      }
    }
  }

  public static class CreateReserveRequest {
    /**
     * Fixed indices: 0 is __typename (false, required), 1 status and 2 message (true, optional);
     * marshaller and Mapper both rely on this order.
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

    public CreateReserveRequest(@NotNull String __typename, @Nullable String status,
        @Nullable String message) {
      // Rejects a null __typename with a NullPointerException; the other two fields may be null.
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
          // Field order matches the $responseFields indices 0 to 2.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], status);
          writer.writeString($responseFields[2], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateReserveRequest{"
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
      if (o instanceof ReservedRequestMutation.CreateReserveRequest) {
        ReservedRequestMutation.CreateReserveRequest that = (ReservedRequestMutation.CreateReserveRequest) o;
        // __typename is known to be non-null, so it is compared directly, while status and message
        // compare null-aware.
        return this.__typename.equals(that.__typename)
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computes h = ((1000003 ^ typename) * 1000003 ^ status) * 1000003 ^ message, wrapping on
      // int overflow, with 0 for a null field; cached after the first call.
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

    public static final class Mapper implements ResponseFieldMapper<ReservedRequestMutation.CreateReserveRequest> {
      @Override
      public ReservedRequestMutation.CreateReserveRequest map(ResponseReader reader) {
        // A null __typename read from the response makes the constructor throw; status and message
        // pass through as read.
        final String __typename = reader.readString($responseFields[0]);
        final String status = reader.readString($responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        return new ReservedRequestMutation.CreateReserveRequest(__typename, status, message);
      }
    }
  }
}
