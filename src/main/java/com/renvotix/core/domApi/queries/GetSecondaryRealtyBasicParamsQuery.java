/*
 * Defines one GraphQL query that asks the server for a realty record's user, district and agency
 * ids, given optional realty, user and language ids. A caller fills a Builder, whose build() hands
 * three Input wrappers to the constructor, which packs them into Variables. The Apollo runtime
 * then calls composeRequestBody to send the document with those variables, and parse to turn the
 * reply into Data. Parsing runs Data.Mapper, which passes the nested object to Realty.Mapper; the
 * marshallers walk the same field tables in the other direction, from objects back to a writer.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetSecondaryRealtyBasicParamsQuery implements Query<GetSecondaryRealtyBasicParamsQuery.Data, GetSecondaryRealtyBasicParamsQuery.Data, GetSecondaryRealtyBasicParamsQuery.Variables> {
  /**
   * Minified once at class load; the selected fields must stay in step with
   * Realty.$responseFields, since the mapper reads exactly those names from the reply.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetSecondaryRealtyBasicParams($realtyId: Int, $userId: Int, $langId: Int) {\n"
        + "  realty(realtyId: $realtyId, userId: $userId, langId: $langId) {\n"
        + "    __typename\n"
        + "    user_id\n"
        + "    district_id\n"
        + "    agency_id\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetSecondaryRealtyBasicParams";
    }
  };

  /**
   * Built once in the constructor and returned as is by variables(), so a query instance always
   * sends the same arguments.
   */
  private final GetSecondaryRealtyBasicParamsQuery.Variables variables;

  public GetSecondaryRealtyBasicParamsQuery(@NotNull Input<Integer> realtyId, @NotNull Input<Integer> userId,
      @NotNull Input<Integer> langId) {
    // Only the Input wrappers are checked here; a wrapped value may still be null, which the
    // wrapper carries as an explicit null.
    Utils.checkNotNull(realtyId, "realtyId == null");
    Utils.checkNotNull(userId, "userId == null");
    Utils.checkNotNull(langId, "langId == null");
    variables = new GetSecondaryRealtyBasicParamsQuery.Variables(realtyId, userId, langId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetSecondaryRealtyBasicParamsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetSecondaryRealtyBasicParamsQuery.Data> responseFieldMapper() {
    return new GetSecondaryRealtyBasicParamsQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      final boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates all body building to the Apollo composer; the two flags decide whether the full
    // document text and a persisted-query id go into the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Response<GetSecondaryRealtyBasicParamsQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetSecondaryRealtyBasicParamsQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an Okio Buffer so that both parse paths share the single BufferedSource
    // implementation.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetSecondaryRealtyBasicParamsQuery.Data> parse(final BufferedSource source) throws IOException {
    // Both parse overloads without an adapter argument fall back to the default scalar adapters;
    // this query reads only strings and ints, so no custom scalar adapter is involved.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetSecondaryRealtyBasicParamsQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Fixed flags: no automatic persisted query, and the document text is always included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    // A fixed identifier string for this operation; it has to be kept in step with the document if
    // persisted queries are used.
    return "59547a8d140c137beaf26f6994a00809ca1066cc4a582ea75b4f159401cd3631";
  }

  @Override
  public GetSecondaryRealtyBasicParamsQuery.Data wrapData(GetSecondaryRealtyBasicParamsQuery.Data data) {
    // Data is already the type callers receive, so no wrapping is needed.
    return data;
  }

  public static class Realty {
    /**
     * Positions matter: marshaller and Mapper both address fields by index, so reordering this
     * array without updating both would pair values with the wrong names. Only __typename is
     * declared non-optional; the three ids may come back null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("user_id", "user_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("district_id", "district_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("agency_id", "agency_id", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer user_id;

    final @Nullable Integer district_id;

    final @Nullable Integer agency_id;

    /**
     * The lazy caches below are volatile so that a value computed by one thread is visible to
     * others; a race only makes two threads compute the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Realty(@NotNull String __typename, @Nullable Integer user_id,
        @Nullable Integer district_id, @Nullable Integer agency_id) {
      // A null __typename fails fast here, matching the non-optional first field, while the ids
      // may legally be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.user_id = user_id;
      this.district_id = district_id;
      this.agency_id = agency_id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same index order the Mapper reads, so a marshalled Realty reads back
          // into an equal one.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], user_id);
          writer.writeInt($responseFields[2], district_id);
          writer.writeInt($responseFields[3], agency_id);
        }
      };
    }

    @Override
    public String toString() {
      // The fields are final, so the string built on first use never goes stale.
      if ($toString == null) {
        $toString = "Realty{"
          + "__typename=" + __typename + ", "
          + "user_id=" + user_id + ", "
          + "district_id=" + district_id + ", "
          + "agency_id=" + agency_id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyBasicParamsQuery.Realty) {
        GetSecondaryRealtyBasicParamsQuery.Realty that = (GetSecondaryRealtyBasicParamsQuery.Realty) o;
        // Two nulls count as equal for each id; __typename cannot be null, so it is compared
        // directly.
        return this.__typename.equals(that.__typename)
         && ((this.user_id == null) ? (that.user_id == null) : this.user_id.equals(that.user_id))
         && ((this.district_id == null) ? (that.district_id == null) : this.district_id.equals(that.district_id))
         && ((this.agency_id == null) ? (that.agency_id == null) : this.agency_id.equals(that.agency_id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Multiply-then-xor mixing, one round per field; a null id contributes 0. The value must
        // agree with equals, so any field added there has to be added here too.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (user_id == null) ? 0 : user_id.hashCode();
        h *= 1000003;
        h ^= (district_id == null) ? 0 : district_id.hashCode();
        h *= 1000003;
        h ^= (agency_id == null) ? 0 : agency_id.hashCode();
        // The value is stored before the flag is set; since both are volatile, a thread that sees
        // the flag as true also sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyBasicParamsQuery.Realty> {
      @Override
      public GetSecondaryRealtyBasicParamsQuery.Realty map(ResponseReader reader) {
        // Reads are by position in $responseFields; a null from readInt means the server sent null
        // for that id.
        final String __typename = reader.readString($responseFields[0]);
        final Integer user_id = reader.readInt($responseFields[1]);
        final Integer district_id = reader.readInt($responseFields[2]);
        final Integer agency_id = reader.readInt($responseFields[3]);
        return new GetSecondaryRealtyBasicParamsQuery.Realty(__typename, user_id, district_id, agency_id);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The realty field's arguments name query variables instead of literal values; the variable
     * names match the keys Variables puts into its valueMap. The field is optional, so a missing
     * record yields a null realty.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("realty", "realty", new UnmodifiableMapBuilder<String, Object>(3)
        .put("realtyId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "realtyId")
        .build())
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

    /**
     * Null when the server returns no realty object.
     */
    final @Nullable GetSecondaryRealtyBasicParamsQuery.Realty realty;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetSecondaryRealtyBasicParamsQuery.Realty realty) {
      this.realty = realty;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null realty is written as null rather than as an empty object.
          writer.writeObject($responseFields[0], realty != null ? realty.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "realty=" + realty
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyBasicParamsQuery.Data) {
        GetSecondaryRealtyBasicParamsQuery.Data that = (GetSecondaryRealtyBasicParamsQuery.Data) o;
        return ((this.realty == null) ? (that.realty == null) : this.realty.equals(that.realty));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with realty null, h becomes 1 × 1000003 xor 0 = 1000003, so every empty
        // Data shares that hash, which is consistent with equals treating them as equal.
        int h = 1;
        h *= 1000003;
        h ^= (realty == null) ? 0 : realty.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyBasicParamsQuery.Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused for every read.
       */
      final GetSecondaryRealtyBasicParamsQuery.Realty.Mapper realtyFieldMapper = new GetSecondaryRealtyBasicParamsQuery.Realty.Mapper();

      @Override
      public GetSecondaryRealtyBasicParamsQuery.Data map(ResponseReader reader) {
        // The ObjectReader is called only when the reply holds an object for this field; for a
        // null realty, readObject returns null and Data keeps it.
        final GetSecondaryRealtyBasicParamsQuery.Realty realty = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetSecondaryRealtyBasicParamsQuery.Realty>() {
          @Override
          public GetSecondaryRealtyBasicParamsQuery.Realty read(ResponseReader reader) {
            return realtyFieldMapper.map(reader);
          }
        });
        return new GetSecondaryRealtyBasicParamsQuery.Data(realty);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion order is kept, so variables serialize as realtyId, userId, langId. Transient
     * because it is rebuilt from the three Input fields in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<Integer> realtyId;

    private final Input<Integer> userId;

    private final Input<Integer> langId;

    Variables(Input<Integer> realtyId, Input<Integer> userId, Input<Integer> langId) {
      this.realtyId = realtyId;
      this.userId = userId;
      this.langId = langId;
      // An absent Input is left out of the map entirely, while a defined Input with a null value
      // adds an explicit null entry. Example: builder().realtyId(5).build() yields {realtyId=5};
      // builder().realtyId(null).build() yields {realtyId=null}.
      if (realtyId.defined) {
        valueMap.put("realtyId", realtyId.value);
      }
      if (userId.defined) {
        valueMap.put("userId", userId.value);
      }
      if (langId.defined) {
        valueMap.put("langId", langId.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, so callers cannot change the arguments after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses the same defined-or-absent rule as the constructor, so the written JSON variables
          // match valueMap key for key.
          if (realtyId.defined) {
            writer.writeInt("realtyId", (Integer) realtyId.value);
          }
          if (userId.defined) {
            writer.writeInt("userId", (Integer) userId.value);
          }
          if (langId.defined) {
            writer.writeInt("langId", (Integer) langId.value);
          }
        }
      };
    }
  }

  public static final class Builder {
    /**
     * Starting as absent means any setter left uncalled leaves its variable out of the request
     * instead of sending null.
     */
    private Input<Integer> realtyId = Input.absent();

    private Input<Integer> userId = Input.absent();

    private Input<Integer> langId = Input.absent();

    Builder() {
    }

    public GetSecondaryRealtyBasicParamsQuery.Builder realtyId(@Nullable Integer realtyId) {
      // fromNullable marks the input as defined even when given null, so calling a setter with
      // null sends an explicit null.
      this.realtyId = Input.<Integer>fromNullable(realtyId);
      return this;
    }

    public GetSecondaryRealtyBasicParamsQuery.Builder userId(@Nullable Integer userId) {
      this.userId = Input.<Integer>fromNullable(userId);
      return this;
    }

    public GetSecondaryRealtyBasicParamsQuery.Builder langId(@Nullable Integer langId) {
      this.langId = Input.<Integer>fromNullable(langId);
      return this;
    }

    public GetSecondaryRealtyBasicParamsQuery build() {
      // The builder can be reused; each build() creates a new query from the inputs set at that
      // moment.
      return new GetSecondaryRealtyBasicParamsQuery(realtyId, userId, langId);
    }
  }
}
