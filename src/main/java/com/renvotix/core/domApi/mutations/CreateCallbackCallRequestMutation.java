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
import com.renvotix.core.domApi.type.CallbackRequest;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateCallbackCallRequestMutation implements Mutation<CreateCallbackCallRequestMutation.Data, CreateCallbackCallRequestMutation.Data, CreateCallbackCallRequestMutation.Variables> {
  public static final String OPERATION_ID = "2d04df345fccadc35e9706ec395fe7cf0f19aff71898f30fa05efcbec6ea6675";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateCallbackCallRequest($request: CallbackRequest!) {\n"
        + "  createCallbackCallRequest(request: $request) {\n"
        + "    __typename\n"
        + "    status\n"
        + "    message\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateCallbackCallRequest";
    }
  };

  private final CreateCallbackCallRequestMutation.Variables variables;

  public CreateCallbackCallRequestMutation(@NotNull CallbackRequest request) {
    Utils.checkNotNull(request, "request == null");
    variables = new CreateCallbackCallRequestMutation.Variables(request);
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
  public CreateCallbackCallRequestMutation.Data wrapData(CreateCallbackCallRequestMutation.Data data) {
    return data;
  }

  @Override
  public CreateCallbackCallRequestMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateCallbackCallRequestMutation.Data> responseFieldMapper() {
    return new CreateCallbackCallRequestMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CreateCallbackCallRequestMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CreateCallbackCallRequestMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<CreateCallbackCallRequestMutation.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CreateCallbackCallRequestMutation.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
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

  public static final class Builder {
    private @NotNull CallbackRequest request;

    Builder() {
    }

    public Builder request(@NotNull CallbackRequest request) {
      this.request = request;
      return this;
    }

    public CreateCallbackCallRequestMutation build() {
      Utils.checkNotNull(request, "request == null");
      return new CreateCallbackCallRequestMutation(request);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final CallbackRequest request;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CallbackRequest request) {
      this.request = request;
      this.valueMap.put("request", request);
    }

    public CallbackRequest request() {
      return request;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("request", request != null ? request.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createCallbackCallRequest", "createCallbackCallRequest", new UnmodifiableMapBuilder<String, Object>(1)
        .put("request", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "request")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CreateCallbackCallRequest createCallbackCallRequest;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateCallbackCallRequest createCallbackCallRequest) {
      this.createCallbackCallRequest = createCallbackCallRequest;
    }

    public @Nullable CreateCallbackCallRequest createCallbackCallRequest() {
      return this.createCallbackCallRequest;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], createCallbackCallRequest != null ? createCallbackCallRequest.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createCallbackCallRequest=" + createCallbackCallRequest
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateCallbackCallRequestMutation.Data) {
        CreateCallbackCallRequestMutation.Data that = (CreateCallbackCallRequestMutation.Data) o;
        return ((this.createCallbackCallRequest == null) ? (that.createCallbackCallRequest == null) : this.createCallbackCallRequest.equals(that.createCallbackCallRequest));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createCallbackCallRequest == null) ? 0 : createCallbackCallRequest.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateCallbackCallRequestMutation.Data> {
      final CreateCallbackCallRequest.Mapper createCallbackCallRequestFieldMapper = new CreateCallbackCallRequest.Mapper();

      @Override
      public CreateCallbackCallRequestMutation.Data map(ResponseReader reader) {
        final CreateCallbackCallRequest createCallbackCallRequest = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateCallbackCallRequest>() {
          @Override
          public CreateCallbackCallRequest read(ResponseReader reader) {
            return createCallbackCallRequestFieldMapper.map(reader);
          }
        });
        return new CreateCallbackCallRequestMutation.Data(createCallbackCallRequest);
      }
    }
  }

  public static class CreateCallbackCallRequest {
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

    public CreateCallbackCallRequest(@NotNull String __typename, @Nullable String status,
        @Nullable String message) {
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
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], status);
          writer.writeString($responseFields[2], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateCallbackCallRequest{"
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
      if (o instanceof CreateCallbackCallRequestMutation.CreateCallbackCallRequest) {
        CreateCallbackCallRequestMutation.CreateCallbackCallRequest that = (CreateCallbackCallRequestMutation.CreateCallbackCallRequest) o;
        return this.__typename.equals(that.__typename)
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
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

    public static final class Mapper implements ResponseFieldMapper<CreateCallbackCallRequestMutation.CreateCallbackCallRequest> {
      @Override
      public CreateCallbackCallRequestMutation.CreateCallbackCallRequest map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String status = reader.readString($responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        return new CreateCallbackCallRequestMutation.CreateCallbackCallRequest(__typename, status, message);
      }
    }
  }
}
