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
import com.renvotix.core.domApi.type.ConsultationRequest;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateConsultationRequestMutation implements Mutation<CreateConsultationRequestMutation.Data, CreateConsultationRequestMutation.Data, CreateConsultationRequestMutation.Variables> {
  public static final String OPERATION_ID = "324b1151b3d7466809ed344c15384528fa1f5f5e38e048a6d61d99ed9078a58d";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateConsultationRequest($request: ConsultationRequest!) {\n"
        + "  createConsultationRequest(request: $request) {\n"
        + "    __typename\n"
        + "    status\n"
        + "    message\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateConsultationRequest";
    }
  };

  private final CreateConsultationRequestMutation.Variables variables;

  public CreateConsultationRequestMutation(@NotNull ConsultationRequest request) {
    Utils.checkNotNull(request, "request == null");
    variables = new CreateConsultationRequestMutation.Variables(request);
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
  public CreateConsultationRequestMutation.Data wrapData(CreateConsultationRequestMutation.Data data) {
    return data;
  }

  @Override
  public CreateConsultationRequestMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateConsultationRequestMutation.Data> responseFieldMapper() {
    return new CreateConsultationRequestMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CreateConsultationRequestMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CreateConsultationRequestMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<CreateConsultationRequestMutation.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CreateConsultationRequestMutation.Data> parse(final ByteString byteString) throws IOException {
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
    private @NotNull ConsultationRequest request;

    Builder() {
    }

    public Builder request(@NotNull ConsultationRequest request) {
      this.request = request;
      return this;
    }

    public CreateConsultationRequestMutation build() {
      Utils.checkNotNull(request, "request == null");
      return new CreateConsultationRequestMutation(request);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final ConsultationRequest request;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(ConsultationRequest request) {
      this.request = request;
      this.valueMap.put("request", request);
    }

    public ConsultationRequest request() {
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
      ResponseField.forObject("createConsultationRequest", "createConsultationRequest", new UnmodifiableMapBuilder<String, Object>(1)
        .put("request", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "request")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CreateConsultationRequest createConsultationRequest;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateConsultationRequest createConsultationRequest) {
      this.createConsultationRequest = createConsultationRequest;
    }

    public @Nullable CreateConsultationRequest createConsultationRequest() {
      return this.createConsultationRequest;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], createConsultationRequest != null ? createConsultationRequest.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createConsultationRequest=" + createConsultationRequest
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateConsultationRequestMutation.Data) {
        CreateConsultationRequestMutation.Data that = (CreateConsultationRequestMutation.Data) o;
        return ((this.createConsultationRequest == null) ? (that.createConsultationRequest == null) : this.createConsultationRequest.equals(that.createConsultationRequest));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createConsultationRequest == null) ? 0 : createConsultationRequest.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateConsultationRequestMutation.Data> {
      final CreateConsultationRequest.Mapper createConsultationRequestFieldMapper = new CreateConsultationRequest.Mapper();

      @Override
      public CreateConsultationRequestMutation.Data map(ResponseReader reader) {
        final CreateConsultationRequest createConsultationRequest = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateConsultationRequest>() {
          @Override
          public CreateConsultationRequest read(ResponseReader reader) {
            return createConsultationRequestFieldMapper.map(reader);
          }
        });
        return new CreateConsultationRequestMutation.Data(createConsultationRequest);
      }
    }
  }

  public static class CreateConsultationRequest {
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

    public CreateConsultationRequest(@NotNull String __typename, @Nullable String status,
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
        $toString = "CreateConsultationRequest{"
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
      if (o instanceof CreateConsultationRequestMutation.CreateConsultationRequest) {
        CreateConsultationRequestMutation.CreateConsultationRequest that = (CreateConsultationRequestMutation.CreateConsultationRequest) o;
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

    public static final class Mapper implements ResponseFieldMapper<CreateConsultationRequestMutation.CreateConsultationRequest> {
      @Override
      public CreateConsultationRequestMutation.CreateConsultationRequest map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String status = reader.readString($responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        return new CreateConsultationRequestMutation.CreateConsultationRequest(__typename, status, message);
      }
    }
  }
}
