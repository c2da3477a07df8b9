/*
 * Describes the CreateVideoReviewRequest GraphQL mutation for the Apollo client: a
 * VideoReviewRequest goes in and a small typed result with a Boolean status and a msg string comes
 * out. The constructor or Builder wraps the input in Variables, whose marshaller emits it as the
 * "request" variable when a request body is composed. Replies travel through parse into
 * SimpleOperationResponseParser, then through Data.Mapper, and finally into
 * CreateVideoReviewRequest.Mapper for the three scalar fields. The result objects are immutable
 * and memoize their string form and hash.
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
import com.renvotix.core.domApi.type.VideoReviewRequest;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateVideoReviewRequestMutation implements Mutation<CreateVideoReviewRequestMutation.Data, CreateVideoReviewRequestMutation.Data, CreateVideoReviewRequestMutation.Variables> {
  /**
   * Returned as-is by operationId(); it is a literal, not computed from QUERY_DOCUMENT, so the two
   * do not track each other automatically.
   */
  public static final String OPERATION_ID = "0d58071784dd0435fed4bfc9887320295a5ab82fa925f7b2feff17e416e0ca9e";

  /**
   * Minified once when the class loads. The selection here (__typename, status, msg) has to stay
   * in step with CreateVideoReviewRequest.$responseFields and the index-based reads that use that
   * array.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateVideoReviewRequest($request: VideoReviewRequest!) {\n"
        + "  createVideoReviewRequest(request: $request) {\n"
        + "    __typename\n"
        + "    status\n"
        + "    msg\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared singleton for name(); its value equals the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateVideoReviewRequest";
    }
  };

  private final CreateVideoReviewRequestMutation.Variables variables;

  /**
   * A null input is refused here, so Variables built through this path always hold a request.
   */
  public CreateVideoReviewRequestMutation(@NotNull VideoReviewRequest request) {
    Utils.checkNotNull(request, "request == null");
    variables = new CreateVideoReviewRequestMutation.Variables(request);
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
  public CreateVideoReviewRequestMutation.Data wrapData(CreateVideoReviewRequestMutation.Data data) {
    return data;
  }

  @Override
  public CreateVideoReviewRequestMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateVideoReviewRequestMutation.Data> responseFieldMapper() {
    // Stateless apart from its child mapper, so creating one per call costs little and shares
    // nothing between replies.
    return new CreateVideoReviewRequestMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CreateVideoReviewRequestMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Common endpoint of the four parse overloads: the library parser consumes the source and uses
    // responseFieldMapper() to build the Data inside the Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CreateVideoReviewRequestMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the ByteString in an okio Buffer to reuse the BufferedSource overload rather than
    // parse a second way.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<CreateVideoReviewRequestMutation.Data> parse(final BufferedSource source) throws IOException {
    // Uses the library's default scalar adapters when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CreateVideoReviewRequestMutation.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Same as the three-argument form with autoPersistQueries false and withQueryDocument true, so
    // the full query text is included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose whether to include the query document and whether to use persisted
    // queries; this class adds no logic of its own.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable helper; request stays null until request(...) is called, and nothing checks it before
   * build().
   */
  public static final class Builder {
    private @NotNull VideoReviewRequest request;

    Builder() {
    }

    public Builder request(@NotNull VideoReviewRequest request) {
      this.request = request;
      return this;
    }

    public CreateVideoReviewRequestMutation build() {
      // Missing input is reported here with "request == null" before the constructor's own
      // identical check runs.
      Utils.checkNotNull(request, "request == null");
      return new CreateVideoReviewRequestMutation(request);
    }
  }

  /**
   * Carries the one operation variable, both as a typed field and as an ordered map keyed
   * "request".
   */
  public static final class Variables extends Operation.Variables {
    private final VideoReviewRequest request;

    /**
     * Filled only in the constructor; transient excludes it from Java serialization, and insertion
     * order is kept.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(VideoReviewRequest request) {
      this.request = request;
      this.valueMap.put("request", request);
    }

    public VideoReviewRequest request() {
      return request;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get an unmodifiable view, so they cannot change the variables sent with the
      // operation.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates to VideoReviewRequest's marshaller under the key "request", writing null
          // when there is no request.
          writer.writeObject("request", request != null ? request.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single top-level field whose "request" argument is a Variable reference to the operation's
     * "request" variable. The true flag lets a null result object through.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createVideoReviewRequest", "createVideoReviewRequest", new UnmodifiableMapBuilder<String, Object>(1)
        .put("request", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "request")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server answers the field with null.
     */
    final @Nullable CreateVideoReviewRequest createVideoReviewRequest;

    /**
     * Lazily built text, safe to cache because every field is final; volatile makes the cached
     * string visible across threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Distinguishes "not yet computed" from a hash that is really 0; written after $hashCode.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateVideoReviewRequest createVideoReviewRequest) {
      this.createVideoReviewRequest = createVideoReviewRequest;
    }

    public @Nullable CreateVideoReviewRequest createVideoReviewRequest() {
      return this.createVideoReviewRequest;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Absent nested result is written as null; otherwise its own marshaller writes its
          // fields.
          writer.writeObject($responseFields[0], createVideoReviewRequest != null ? createVideoReviewRequest.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createVideoReviewRequest=" + createVideoReviewRequest
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateVideoReviewRequestMutation.Data) {
        CreateVideoReviewRequestMutation.Data that = (CreateVideoReviewRequestMutation.Data) o;
        // Equality depends only on the nested result, with two nulls treated as equal.
        return ((this.createVideoReviewRequest == null) ? (that.createVideoReviewRequest == null) : this.createVideoReviewRequest.equals(that.createVideoReviewRequest));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example: for a null result, h becomes 1 * 1000003 = 1000003 and stays there after XOR
        // with 0; the int may wrap for other values without harm.
        h *= 1000003;
        h ^= (createVideoReviewRequest == null) ? 0 : createVideoReviewRequest.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateVideoReviewRequestMutation.Data> {
      /**
       * One child mapper is created per Data.Mapper and reused, since it keeps no state between
       * reads.
       */
      final CreateVideoReviewRequest.Mapper createVideoReviewRequestFieldMapper = new CreateVideoReviewRequest.Mapper();

      @Override
      public CreateVideoReviewRequestMutation.Data map(ResponseReader reader) {
        // The anonymous ObjectReader forwards the nested reader to the child mapper, and the
        // outcome may be null because the field is optional.
        final CreateVideoReviewRequest createVideoReviewRequest = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateVideoReviewRequest>() {
          @Override
          public CreateVideoReviewRequest read(ResponseReader reader) {
            return createVideoReviewRequestFieldMapper.map(reader);
          }
        });
        return new CreateVideoReviewRequestMutation.Data(createVideoReviewRequest);
      }
    }
  }

  public static class CreateVideoReviewRequest {
    /**
     * Index 0 __typename, 1 status, 2 msg, and marshaller() and Mapper use these indexes directly.
     * status is read as a Boolean here, and only __typename is non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Boolean status;

    final @Nullable String msg;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreateVideoReviewRequest(@NotNull String __typename, @Nullable Boolean status,
        @Nullable String msg) {
      // A null __typename stops construction, which keeps equals and hashCode free of a null check
      // on it.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.status = status;
      this.msg = msg;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Boolean status() {
      return this.status;
    }

    public @Nullable String msg() {
      return this.msg;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Field order matches $responseFields; status goes through writeBoolean, so it stays
          // true, false or null.
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], status);
          writer.writeString($responseFields[2], msg);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateVideoReviewRequest{"
          + "__typename=" + __typename + ", "
          + "status=" + status + ", "
          + "msg=" + msg
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateVideoReviewRequestMutation.CreateVideoReviewRequest) {
        CreateVideoReviewRequestMutation.CreateVideoReviewRequest that = (CreateVideoReviewRequestMutation.CreateVideoReviewRequest) o;
        // __typename never holds null, so it is compared directly; status and msg use null-safe
        // comparisons.
        return this.__typename.equals(that.__typename)
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.msg == null) ? (that.msg == null) : this.msg.equals(that.msg));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each step computes h = (h * 1000003) ^ fieldHash, with 0 standing in for a null status
        // or msg; it runs once, and the result is reused.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (msg == null) ? 0 : msg.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateVideoReviewRequestMutation.CreateVideoReviewRequest> {
      @Override
      public CreateVideoReviewRequestMutation.CreateVideoReviewRequest map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // A missing or null status stays null rather than becoming false, because the field is
        // optional and boxed.
        final Boolean status = reader.readBoolean($responseFields[1]);
        final String msg = reader.readString($responseFields[2]);
        return new CreateVideoReviewRequestMutation.CreateVideoReviewRequest(__typename, status, msg);
      }
    }
  }
}
