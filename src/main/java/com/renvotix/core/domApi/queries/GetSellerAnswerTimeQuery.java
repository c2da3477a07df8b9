/*
 * Describes one GraphQL query that asks for a seller's answer-time details, given optional user
 * and language ids, and converts both the request and the reply. The builder or the constructor
 * packs the two optional ids into Variables, which supply both the variable map and the marshaller
 * used when the request body is composed. On reply, parse hands the source to the library parser,
 * which calls Data.Mapper, and that mapper delegates the nested object to SellerAnswerTime.Mapper.
 * Each mapper reads fields in the order of its $responseFields array. Data and SellerAnswerTime
 * hold final fields and cache their string and hash values on first use.
 */
package com.renvotix.core.domApi.queries;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GetSellerAnswerTimeQuery implements Query<GetSellerAnswerTimeQuery.Data, GetSellerAnswerTimeQuery.Data, GetSellerAnswerTimeQuery.Variables> {
  /**
   * The query text is minified once, when the class loads. The field selection here must stay in
   * step with SellerAnswerTime.$responseFields, because the mapper reads only the fields listed
   * there.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetSellerAnswerTime($userId: Int, $langId: Int) {\n"
        + "  sellerAnswerTime(userId: $userId, langId: $langId) {\n"
        + "    __typename\n"
        + "    timeFromLastVisit\n"
        + "    answersFast\n"
        + "    answeredInChat\n"
        + "    answerTime\n"
        + "    isOnline\n"
        + "  }\n"
        + "}"
  );

  /**
   * Fixed name returned by name(); one instance is shared by every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "GetSellerAnswerTime";
    }
  };

  private final GetSellerAnswerTimeQuery.Variables variables;

  /**
   * Both arguments must be non-null Input wrappers. An absent Input leaves the variable out of the
   * request, which is not the same as passing a defined null; builder() starts both ids as absent.
   */
  public GetSellerAnswerTimeQuery(Input<Integer> userId, Input<Integer> langId) {
    Utils.checkNotNull(userId, "userId == null");
    Utils.checkNotNull(langId, "langId == null");
    variables = new GetSellerAnswerTimeQuery.Variables(userId, langId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetSellerAnswerTimeQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetSellerAnswerTimeQuery.Data> responseFieldMapper() {
    return new GetSellerAnswerTimeQuery.Data.Mapper();
  }

  /**
   * Data is both the raw type and the wrapped type of this query, so the value passes through
   * unchanged.
   */
  @Override
  public GetSellerAnswerTimeQuery.Data wrapData(GetSellerAnswerTimeQuery.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates to the library composer; the two flags choose persisted-query mode and whether
   * QUERY_DOCUMENT is included in the body.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Response<GetSellerAnswerTimeQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an okio Buffer so that the BufferedSource overload and its parser do the
   * work.
   */
  @Override
  public Response<GetSellerAnswerTimeQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetSellerAnswerTimeQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetSellerAnswerTimeQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same as the overload above, with persisted queries off, the full query text included and the
   * default scalar adapters.
   */
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Fixed identifier string for this operation, returned unchanged on every call.
   */
  @Override
  public String operationId() {
    return "674e3b3d988978da93d456b74c3426925c0d5b216d94d8746d1c737d8017a127";
  }

  /**
   * Holds the two optional ids and exposes them in two forms: a read-only map, and a marshaller
   * that writes them into the request.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Keeps insertion order, so userId always comes before langId; it is transient, so it is left
     * out of any serialized form.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<Integer> userId;

    private final Input<Integer> langId;

    Variables(Input<Integer> userId, Input<Integer> langId) {
      this.userId = userId;
      this.langId = langId;
      // Only a defined input gets a key. With Input.absent() the variable is omitted, while a
      // defined input that holds null still adds its key with a null value.
      if (userId.defined) {
        this.valueMap.put("userId", userId.value);
      }
      if (langId.defined) {
        this.valueMap.put("langId", langId.value);
      }
    }

    /**
     * Read-only view over the map filled in the constructor.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses the same defined checks as the constructor, so the written request carries
          // exactly the keys the map holds.
          if (userId.defined) {
            writer.writeInt("userId", userId.value);
          }
          if (langId.defined) {
            writer.writeInt("langId", langId.value);
          }
        }
      };
    }
  }

  /**
   * Root of the reply: it holds the single sellerAnswerTime object, which may be null because the
   * field is nullable.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one root field and its two arguments, each bound to the query variable of the
     * same name; the true flag marks the field nullable. Mapper uses it to read and the marshaller
     * uses it to write.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("sellerAnswerTime", "sellerAnswerTime", new UnmodifiableMapBuilder<String, Object>(2)
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
        .build())
        .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "langId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final GetSellerAnswerTimeQuery.SellerAnswerTime sellerAnswerTime;

    /**
     * $toString and the hash fields cache values computed on first use; the fields they depend on
     * are final, so the cached values do not go stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 is valid and so cannot mark the hash
     * as not yet computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(GetSellerAnswerTimeQuery.SellerAnswerTime sellerAnswerTime) {
      this.sellerAnswerTime = sellerAnswerTime;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null sellerAnswerTime is written with a null marshaller rather than by calling into
          // the object.
          writer.writeObject($responseFields[0], sellerAnswerTime != null ? sellerAnswerTime.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "sellerAnswerTime=" + sellerAnswerTime
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSellerAnswerTimeQuery.Data) {
        GetSellerAnswerTimeQuery.Data that = (GetSellerAnswerTimeQuery.Data) o;
        return ((this.sellerAnswerTime == null) ? (that.sellerAnswerTime == null) : this.sellerAnswerTime.equals(that.sellerAnswerTime));
      }
      return false;
    }

    /**
     * Starts from 1, multiplies by 1000003 and XORs in the field's hash. For example, with
     * sellerAnswerTime null, h = 1 * 1000003 ^ 0 = 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (sellerAnswerTime == null) ? 0 : sellerAnswerTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds Data from a reader. One nested mapper is created per Mapper and reused for every
     * read.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSellerAnswerTimeQuery.Data> {
      final GetSellerAnswerTimeQuery.SellerAnswerTime.Mapper sellerAnswerTimeFieldMapper = new GetSellerAnswerTimeQuery.SellerAnswerTime.Mapper();

      @Override
      public GetSellerAnswerTimeQuery.Data map(ResponseReader reader) {
        // The anonymous object reader forwards the nested object to the shared SellerAnswerTime
        // mapper.
        final GetSellerAnswerTimeQuery.SellerAnswerTime sellerAnswerTime = reader.readObject(
          $responseFields[0],
          new ResponseReader.ObjectReader<GetSellerAnswerTimeQuery.SellerAnswerTime>() {
            @Override
            public GetSellerAnswerTimeQuery.SellerAnswerTime read(ResponseReader reader) {
              return sellerAnswerTimeFieldMapper.map(reader);
            }
          });

        return new GetSellerAnswerTimeQuery.Data(sellerAnswerTime);
      }
    }
  }

  /**
   * Seller or its chat items answering
   */
  public static class SellerAnswerTime {
    /**
     * Order matters here, because the marshaller and Mapper reach fields by position: index 0 is
     * __typename and index 5 is isOnline. Only __typename is marked non-nullable (false).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("timeFromLastVisit", "timeFromLastVisit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("answersFast", "answersFast", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("answeredInChat", "answeredInChat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("answerTime", "answerTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isOnline", "isOnline", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * If not answers - time ago of last seller appears
     */
    final String timeFromLastVisit;

    /**
     * Flag of quick responses
     */
    final Boolean answersFast;

    /**
     * Flag if the seller answered in the chat.
     */
    final Boolean answeredInChat;

    /**
     * Time of seller's answering
     */
    final String answerTime;

    /**
     * Flag of are online or not
     */
    final Boolean isOnline;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is required and fails fast when null; every other field may be null and is stored
     * as given.
     */
    public SellerAnswerTime(String __typename, String timeFromLastVisit,
        Boolean answersFast, Boolean answeredInChat,
        String answerTime, Boolean isOnline) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.timeFromLastVisit = timeFromLastVisit;
      this.answersFast = answersFast;
      this.answeredInChat = answeredInChat;
      this.answerTime = answerTime;
      this.isOnline = isOnline;
    }

    /**
     * Writes all six fields in $responseFields order, passing null values through to the writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], timeFromLastVisit);
          writer.writeBoolean($responseFields[2], answersFast);
          writer.writeBoolean($responseFields[3], answeredInChat);
          writer.writeString($responseFields[4], answerTime);
          writer.writeBoolean($responseFields[5], isOnline);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SellerAnswerTime{"
          + "__typename=" + __typename + ", "
          + "timeFromLastVisit=" + timeFromLastVisit + ", "
          + "answersFast=" + answersFast + ", "
          + "answeredInChat=" + answeredInChat + ", "
          + "answerTime=" + answerTime + ", "
          + "isOnline=" + isOnline
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSellerAnswerTimeQuery.SellerAnswerTime) {
        GetSellerAnswerTimeQuery.SellerAnswerTime that = (GetSellerAnswerTimeQuery.SellerAnswerTime) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // other fields use null-aware comparisons.
        return this.__typename.equals(that.__typename)
         && ((this.timeFromLastVisit == null) ? (that.timeFromLastVisit == null) : this.timeFromLastVisit.equals(that.timeFromLastVisit))
         && ((this.answersFast == null) ? (that.answersFast == null) : this.answersFast.equals(that.answersFast))
         && ((this.answeredInChat == null) ? (that.answeredInChat == null) : this.answeredInChat.equals(that.answeredInChat))
         && ((this.answerTime == null) ? (that.answerTime == null) : this.answerTime.equals(that.answerTime))
         && ((this.isOnline == null) ? (that.isOnline == null) : this.isOnline.equals(that.isOnline));
      }
      return false;
    }

    /**
     * Uses the same scheme as Data.hashCode, with one multiply-and-XOR per field in declaration
     * order; a null field contributes 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (timeFromLastVisit == null) ? 0 : timeFromLastVisit.hashCode();
        h *= 1000003;
        h ^= (answersFast == null) ? 0 : answersFast.hashCode();
        h *= 1000003;
        h ^= (answeredInChat == null) ? 0 : answeredInChat.hashCode();
        h *= 1000003;
        h ^= (answerTime == null) ? 0 : answerTime.hashCode();
        h *= 1000003;
        h ^= (isOnline == null) ? 0 : isOnline.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads each field by its $responseFields entry and passes the values to the constructor, so a
     * reply without __typename fails in that constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSellerAnswerTimeQuery.SellerAnswerTime> {
      @Override
      public GetSellerAnswerTimeQuery.SellerAnswerTime map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String timeFromLastVisit = reader.readString($responseFields[1]);
        final Boolean answersFast = reader.readBoolean($responseFields[2]);
        final Boolean answeredInChat = reader.readBoolean($responseFields[3]);
        final String answerTime = reader.readString($responseFields[4]);
        final Boolean isOnline = reader.readBoolean($responseFields[5]);
        return new GetSellerAnswerTimeQuery.SellerAnswerTime(__typename, timeFromLastVisit, answersFast, answeredInChat, answerTime, isOnline);
      }
    }
  }

  /**
   * Both ids start absent, so any id left unset is left out of the request entirely.
   */
  public static final class Builder {
    private Input<Integer> userId = Input.absent();

    private Input<Integer> langId = Input.absent();

    Builder() {
    }

    /**
     * Passing null here still marks the input defined, so userId is sent with a null value rather
     * than omitted.
     */
    public Builder userId(Integer userId) {
      this.userId = Input.fromNullable(userId);
      return this;
    }

    public Builder langId(Integer langId) {
      this.langId = Input.fromNullable(langId);
      return this;
    }

    public GetSellerAnswerTimeQuery build() {
      return new GetSellerAnswerTimeQuery(userId, langId);
    }
  }
}
