/*
 * Defines one GraphQL query that fetches a single plan, with its photos and its newbuild, and
 * turns the JSON reply into immutable value objects. A caller builds the query through Builder,
 * which wraps each of four optional variables in Input. Variables then exposes the defined ones in
 * two ways: as a map, and through a marshaller that writes them into the body built by
 * composeRequestBody. On the way back, parse hands the reply to the library parser, which calls
 * Data.Mapper; that mapper descends through Plan.Mapper into the Photo, Newbuild, City, Area,
 * AdvantageItem and DeveloperFinal mappers, and each reads fields by position in its own
 * $responseFields array. Each response class can also write itself back out through marshaller()
 * using the same array, and caches its toString and hashCode after the first call.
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
import com.renvotix.core.domApi.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Uses Data as both the raw and the wrapped result type, so wrapData returns its argument
 * unchanged. The only per-instance state is the final variables field, so a query object does not
 * change after construction.
 */
public final class GetNewbuildForLelekaQuery implements Query<GetNewbuildForLelekaQuery.Data, GetNewbuildForLelekaQuery.Data, GetNewbuildForLelekaQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(). When the body is composed with automatic persisted
   * queries, a server that resolves the operation by this identifier never sees QUERY_DOCUMENT, so
   * the two must describe the same operation.
   */
  public static final String OPERATION_ID = "2924cf72b4e82b0b698d3c20c01847aea57f6d95072ef8bc3e5657ebe035bf0d";

  /**
   * The document is minified once, when the class loads, and the result is shared by every
   * instance. langId is used three times: on plan, on city and on area. Every field selected here
   * has a matching entry in one of the $responseFields arrays below, and the mappers read only
   * those entries. A field added to the text alone is therefore never read into the objects.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetNewbuildForLeleka($langId: Int, $planId: Int, $userId: Int, $webIdString: String) {\n"
        + "  plan(planId: $planId, langId: $langId, userId: $userId, webIdString: $webIdString) {\n"
        + "    __typename\n"
        + "    sold\n"
        + "    planId\n"
        + "    planUrl\n"
        + "    sectionId\n"
        + "    roomCount\n"
        + "    areaMin\n"
        + "    areaPrice\n"
        + "    areaPriceUsd\n"
        + "    fullAreaPrice\n"
        + "    fullAreaPriceUsd\n"
        + "    inNotepad\n"
        + "    photos {\n"
        + "      __typename\n"
        + "      photoId\n"
        + "    }\n"
        + "    newbuild {\n"
        + "      __typename\n"
        + "      name\n"
        + "      newbuildUrl\n"
        + "      newbuildId\n"
        + "      street\n"
        + "      city(langId: $langId) {\n"
        + "        __typename\n"
        + "        nominative\n"
        + "      }\n"
        + "      area(langId: $langId) {\n"
        + "        __typename\n"
        + "        name\n"
        + "      }\n"
        + "      advantageItems {\n"
        + "        __typename\n"
        + "        advantage\n"
        + "      }\n"
        + "      developerFinal {\n"
        + "        __typename\n"
        + "        developerId\n"
        + "      }\n"
        + "      cityId\n"
        + "      stateId\n"
        + "      constructionEnd\n"
        + "      estateType\n"
        + "      commercial\n"
        + "    }\n"
        + "  }\n"
        + "}");

  /**
   * A single shared instance whose name matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "GetNewbuildForLeleka";
    }
  };

  /**
   * Built once in the constructor and returned as the same instance by every variables() call.
   */
  private final GetNewbuildForLelekaQuery.Variables variables;

  public GetNewbuildForLelekaQuery(@Nullable Input<Integer> langId, @Nullable Input<Integer> planId,
      @Nullable Input<Integer> userId, @Nullable Input<String> webIdString) {
    // Each check throws a NullPointerException carrying the given message, so a null wrapper fails
    // here rather than later, while the body is being written.
    Utils.checkNotNull(langId, "langId == null");
    Utils.checkNotNull(planId, "planId == null");
    Utils.checkNotNull(userId, "userId == null");
    Utils.checkNotNull(webIdString, "webIdString == null");
    // Variables builds its value map eagerly, so the map is fixed from this point on.
    variables = new GetNewbuildForLelekaQuery.Variables(langId, planId, userId, webIdString);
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
   * Identity, because the query declares Data as both the parsed and the wrapped type.
   */
  @Override
  public GetNewbuildForLelekaQuery.Data wrapData(GetNewbuildForLelekaQuery.Data data) {
    return data;
  }

  @Override
  public GetNewbuildForLelekaQuery.Variables variables() {
    return variables;
  }

  /**
   * A fresh mapper tree is made for each call, so no mapper instance is shared between two parses
   * that run at the same time.
   */
  @Override
  public ResponseFieldMapper<GetNewbuildForLelekaQuery.Data> responseFieldMapper() {
    return new GetNewbuildForLelekaQuery.Data.Mapper();
  }

  /**
   * The new builder starts with all four variables absent; only setters that are called make a
   * variable defined.
   */
  public static Builder builder() {
    return new Builder();
  }

  @NotNull @Override public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The two flags decide whether the request body carries the operation identifier, the full
   * document, or both; this query only passes itself and the adapters through.
   */
  @NotNull @Override public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * The other parse overloads all end up here. The library parser reads the JSON from the stream
   * and builds Data through the mapper returned by responseFieldMapper().
   */
  @Override
  public Response<GetNewbuildForLelekaQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetNewbuildForLelekaQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the stream-based overload does all the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetNewbuildForLelekaQuery.Data> parse(final BufferedSource source) throws IOException {
    // Uses the library's default scalar adapters when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetNewbuildForLelekaQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Turns off persisted queries and includes the document, so the server receives the full query
    // text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same choice of flags as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * A mutable, fluent builder; each setter returns this. build() passes the current Input objects
   * along, so the builder can be changed further and built again.
   */
  public static final class Builder {
    /**
     * Absent by default; an absent variable is left out of both valueMap() and the marshalled
     * variables.
     */
    private Input<Integer> langId = Input.absent();

    private Input<Integer> planId = Input.absent();

    private Input<Integer> userId = Input.absent();

    private Input<String> webIdString = Input.absent();

    Builder() {
    }

    public Builder langId(@Nullable Integer langId) {
      // Input.fromNullable marks the input as defined even when the value is null. So langId(null)
      // sends an explicit null rather than leaving the variable out, and no setter turns a
      // variable back to absent.
      this.langId = Input.fromNullable(langId);
      return this;
    }

    public Builder planId(@Nullable Integer planId) {
      // Same rule as langId: passing null defines planId with a null value instead of omitting it.
      this.planId = Input.fromNullable(planId);
      return this;
    }

    public Builder userId(@Nullable Integer userId) {
      // Same rule as langId: passing null defines userId with a null value instead of omitting it.
      this.userId = Input.fromNullable(userId);
      return this;
    }

    public Builder webIdString(@Nullable String webIdString) {
      // Same rule as langId: passing null defines webIdString with a null value instead of
      // omitting it.
      this.webIdString = Input.fromNullable(webIdString);
      return this;
    }

    /**
     * Goes through the public constructor, so the non-null checks on the wrappers still run; the
     * builder's wrappers are never null.
     */
    public GetNewbuildForLelekaQuery build() {
      return new GetNewbuildForLelekaQuery(langId, planId, userId, webIdString);
    }
  }

  /**
   * Holds the four Input wrappers and a map derived from them. valueMap() and marshaller() are two
   * views of the same set of defined variables and have to stay in step.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<Integer> langId;

    private final Input<Integer> planId;

    private final Input<Integer> userId;

    private final Input<String> webIdString;

    /**
     * The LinkedHashMap keeps insertion order, so valueMap() iterates langId, planId, userId,
     * webIdString as the constructor adds them. The field is transient, so it is not written out
     * with the object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<Integer> langId, Input<Integer> planId, Input<Integer> userId,
        Input<String> webIdString) {
      this.langId = langId;
      this.planId = planId;
      this.userId = userId;
      this.webIdString = webIdString;
      // Only defined inputs get an entry. For example, builder().planId(7).langId(null).build()
      // yields the map {langId=null, planId=7}: the order follows the put order here, not the
      // order in which the setters were called, and userId and webIdString have no key at all.
      if (langId.defined) {
        this.valueMap.put("langId", langId.value);
      }
      if (planId.defined) {
        this.valueMap.put("planId", planId.value);
      }
      if (userId.defined) {
        this.valueMap.put("userId", userId.value);
      }
      if (webIdString.defined) {
        this.valueMap.put("webIdString", webIdString.value);
      }
    }

    @NotNull @Override public Map<String, Object> valueMap() {
      // Returns a read-only view over the map filled in the constructor. Callers cannot add or
      // remove variables, and the map does not change after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @NotNull @Override public InputFieldMarshaller marshaller() {
      // Writes the same defined-only set, in the same order as valueMap. A variable added to the
      // constructor needs a matching branch here, or it would appear in the map but not in the
      // request.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (langId.defined) {
            // The three Int variables go through writeInt and webIdString through writeString,
            // matching the types declared in QUERY_DOCUMENT. A value that was defined through
            // fromNullable(null) reaches the writer as null.
            writer.writeInt("langId", langId.value);
          }
          if (planId.defined) {
            writer.writeInt("planId", planId.value);
          }
          if (userId.defined) {
            writer.writeInt("userId", userId.value);
          }
          if (webIdString.defined) {
            writer.writeString("webIdString", webIdString.value);
          }
        }
      };
    }
  }

  /**
   * Data class for GraphQL response object
   */
  public static class Data implements Operation.Data {
    /**
     * The single top-level field is plan. Each of its four arguments is stored as a Variable
     * reference by name rather than as a value, so the actual argument values come from this
     * operation's variables when the field is resolved. The field is marked optional, so plan may
     * be null.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("plan", "plan", new UnmodifiableMapBuilder<String, Object>(4)
          .put("planId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "planId")
            .build())
          .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "langId")
            .build())
          .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "userId")
            .build())
          .put("webIdString", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "webIdString")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Caches for toString and hashCode. They are transient, and volatile so that a value cached by
     * one thread is seen by others. Two threads racing on the first call compute equal results,
     * because every input field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Null when the reply has no plan object; the constructor accepts that.
     */
    @Nullable
    final GetNewbuildForLelekaQuery.Plan plan;

    public Data(@Nullable GetNewbuildForLelekaQuery.Plan plan) {
      this.plan = plan;
    }

    @Nullable
    public GetNewbuildForLelekaQuery.Plan plan() {
      return this.plan;
    }

    /**
     * Writes plan back out under the field description in $responseFields[0]. The nested
     * marshaller is requested only when plan is present; otherwise null is written.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], plan != null ? plan.marshaller() : null);
        }
      };
    }

    /**
     * Built on the first call and reused after that; the text includes plan's own cached toString.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "plan=" + plan
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data objects are equal when both plans are null, or when the plans are equal field by
     * field.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildForLelekaQuery.Data) {
        GetNewbuildForLelekaQuery.Data that = (GetNewbuildForLelekaQuery.Data) o;
        return ((this.plan == null) ? (that.plan == null) : this.plan.equals(that.plan));
      }
      return false;
    }

    /**
     * Starts at 1 and multiplies by 1000003 before mixing in each field. With plan null the result
     * is 1 * 1000003 ^ 0 = 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (plan == null) ? 0 : plan.hashCode();
        // The hash is stored before the flag is set. A thread that sees $hashCodeMemoized as true
        // therefore also sees the finished value, not the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Plan.Mapper and reuses it for every read, since mapping keeps no state between
     * calls.
     */
    public static final class Mapper implements ResponseFieldMapper<GetNewbuildForLelekaQuery.Data> {
      final GetNewbuildForLelekaQuery.Plan.Mapper planFieldMapper = new GetNewbuildForLelekaQuery.Plan.Mapper();

      @Override
      public GetNewbuildForLelekaQuery.Data map(ResponseReader reader) {
        // The reader passes this callback a reader positioned on the plan object. The callback
        // delegates to the shared Plan mapper, and the result, or null for a missing plan, goes
        // into the new Data.
        final GetNewbuildForLelekaQuery.Plan plan = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetNewbuildForLelekaQuery.Plan>() {
          @Override
          public GetNewbuildForLelekaQuery.Plan read(ResponseReader reader) {
            return planFieldMapper.map(reader);
          }
        });
        return new GetNewbuildForLelekaQuery.Data(plan);
      }
    }
  }

  /**
   * Value object for one plan. Outside this class, only sold and planId have accessors; the other
   * fields are package-private and are read directly within the package.
   */
  public static class Plan {
    /**
     * The positions 0 to 13 are a contract shared by marshaller() and Mapper.map, which both
     * address entries by index. Inserting an entry shifts every later index in both places.
     * __typename is the only entry with optional set to false, and index 2 is the custom ID type,
     * delivered as a String.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("sold", "sold", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("planId", "planId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("planUrl", "planUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("sectionId", "sectionId", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("roomCount", "roomCount", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("areaMin", "areaMin", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("areaPrice", "areaPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("areaPriceUsd", "areaPriceUsd", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("fullAreaPrice", "fullAreaPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("fullAreaPriceUsd", "fullAreaPriceUsd", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("inNotepad", "inNotepad", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("photos", "photos", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("newbuild", "newbuild", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Same lazily filled toString and hash caches as in Data; they are safe to fill because all
     * the fields below are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Required: the constructor rejects null, so equals and hashCode can call methods on it
     * without a null check.
     */
    @NotNull
    final String __typename;

    @Nullable
    final Integer sold;

    /**
     * Carried as a String because the field uses the custom ID scalar.
     */
    @Nullable
    final String planId;

    @Nullable
    final String planUrl;

    @Nullable
    final Integer sectionId;

    @Nullable
    final Integer roomCount;

    /**
     * The only floating-point field; every other numeric field of Plan is an Integer.
     */
    @Nullable
    final Double areaMin;

    @Nullable
    final Integer areaPrice;

    @Nullable
    final Integer areaPriceUsd;

    @Nullable
    final Integer fullAreaPrice;

    @Nullable
    final Integer fullAreaPriceUsd;

    @Nullable
    final Boolean inNotepad;

    /**
     * Null when the reply has no photos list; otherwise one Photo for each element, in reply
     * order.
     */
    @Nullable
    final List<GetNewbuildForLelekaQuery.Photo> photos;

    @Nullable
    final GetNewbuildForLelekaQuery.Newbuild newbuild;

    /**
     * Only __typename is checked. The photos list is stored by reference, so the caller must not
     * change it afterward: hashCode and toString are cached after their first use and would no
     * longer match.
     */
    public Plan(@NotNull String __typename, @Nullable Integer sold, @Nullable String planId,
        @Nullable String planUrl, @Nullable Integer sectionId, @Nullable Integer roomCount,
        @Nullable Double areaMin, @Nullable Integer areaPrice, @Nullable Integer areaPriceUsd,
        @Nullable Integer fullAreaPrice, @Nullable Integer fullAreaPriceUsd,
        @Nullable Boolean inNotepad, @Nullable List<GetNewbuildForLelekaQuery.Photo> photos,
        @Nullable GetNewbuildForLelekaQuery.Newbuild newbuild) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.sold = sold;
      this.planId = planId;
      this.planUrl = planUrl;
      this.sectionId = sectionId;
      this.roomCount = roomCount;
      this.areaMin = areaMin;
      this.areaPrice = areaPrice;
      this.areaPriceUsd = areaPriceUsd;
      this.fullAreaPrice = fullAreaPrice;
      this.fullAreaPriceUsd = fullAreaPriceUsd;
      this.inNotepad = inNotepad;
      this.photos = photos;
      this.newbuild = newbuild;
    }

    @Nullable
    public Integer sold() {
      return this.sold;
    }

    @Nullable
    public String planId() {
      return this.planId;
    }

    /**
     * Writes the fields in array order, using the same typed write method that the mapper uses to
     * read each one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], sold);
          // The cast is needed because writeCustom takes a CustomTypeField, and only the
          // forCustomType entry at index 2 is of that type. Casting any other entry would throw a
          // ClassCastException.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], planId);
          writer.writeString($responseFields[3], planUrl);
          writer.writeInt($responseFields[4], sectionId);
          writer.writeInt($responseFields[5], roomCount);
          writer.writeDouble($responseFields[6], areaMin);
          writer.writeInt($responseFields[7], areaPrice);
          writer.writeInt($responseFields[8], areaPriceUsd);
          writer.writeInt($responseFields[9], fullAreaPrice);
          writer.writeInt($responseFields[10], fullAreaPriceUsd);
          writer.writeBoolean($responseFields[11], inNotepad);
          // The list writer walks the items in order and casts each one to Photo before writing it
          // with that photo's own marshaller.
          writer.writeList($responseFields[12], photos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((GetNewbuildForLelekaQuery.Photo) item).marshaller());
              }
            }
          });
          // The nested marshaller is requested only when newbuild is present.
          writer.writeObject($responseFields[13], newbuild != null ? newbuild.marshaller() : null);
        }
      };
    }

    /**
     * Built once; the first call also builds, and caches, the toString of every nested Photo and
     * of the Newbuild.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Plan{"
          + "__typename=" + __typename + ", "
          + "sold=" + sold + ", "
          + "planId=" + planId + ", "
          + "planUrl=" + planUrl + ", "
          + "sectionId=" + sectionId + ", "
          + "roomCount=" + roomCount + ", "
          + "areaMin=" + areaMin + ", "
          + "areaPrice=" + areaPrice + ", "
          + "areaPriceUsd=" + areaPriceUsd + ", "
          + "fullAreaPrice=" + fullAreaPrice + ", "
          + "fullAreaPriceUsd=" + fullAreaPriceUsd + ", "
          + "inNotepad=" + inNotepad + ", "
          + "photos=" + photos + ", "
          + "newbuild=" + newbuild
          + "}";
      }
      return $toString;
    }

    /**
     * __typename is compared directly because the constructor forbids null. Every other field uses
     * the null-safe pattern, so two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildForLelekaQuery.Plan) {
        GetNewbuildForLelekaQuery.Plan that = (GetNewbuildForLelekaQuery.Plan) o;
        return this.__typename.equals(that.__typename)
         && ((this.sold == null) ? (that.sold == null) : this.sold.equals(that.sold))
         && ((this.planId == null) ? (that.planId == null) : this.planId.equals(that.planId))
         && ((this.planUrl == null) ? (that.planUrl == null) : this.planUrl.equals(that.planUrl))
         && ((this.sectionId == null) ? (that.sectionId == null) : this.sectionId.equals(that.sectionId))
         && ((this.roomCount == null) ? (that.roomCount == null) : this.roomCount.equals(that.roomCount))
         && ((this.areaMin == null) ? (that.areaMin == null) : this.areaMin.equals(that.areaMin))
         && ((this.areaPrice == null) ? (that.areaPrice == null) : this.areaPrice.equals(that.areaPrice))
         && ((this.areaPriceUsd == null) ? (that.areaPriceUsd == null) : this.areaPriceUsd.equals(that.areaPriceUsd))
         && ((this.fullAreaPrice == null) ? (that.fullAreaPrice == null) : this.fullAreaPrice.equals(that.fullAreaPrice))
         && ((this.fullAreaPriceUsd == null) ? (that.fullAreaPriceUsd == null) : this.fullAreaPriceUsd.equals(that.fullAreaPriceUsd))
         && ((this.inNotepad == null) ? (that.inNotepad == null) : this.inNotepad.equals(that.inNotepad))
         && ((this.photos == null) ? (that.photos == null) : this.photos.equals(that.photos))
         && ((this.newbuild == null) ? (that.newbuild == null) : this.newbuild.equals(that.newbuild));
      }
      return false;
    }

    /**
     * Same mixing scheme as Data across all 14 fields; int overflow simply wraps. A null field
     * contributes 0, the same as Integer 0 does, so sold=null and sold=0 hash alike while equals
     * still tells them apart.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (sold == null) ? 0 : sold.hashCode();
        h *= 1000003;
        h ^= (planId == null) ? 0 : planId.hashCode();
        h *= 1000003;
        h ^= (planUrl == null) ? 0 : planUrl.hashCode();
        h *= 1000003;
        h ^= (sectionId == null) ? 0 : sectionId.hashCode();
        h *= 1000003;
        h ^= (roomCount == null) ? 0 : roomCount.hashCode();
        h *= 1000003;
        h ^= (areaMin == null) ? 0 : areaMin.hashCode();
        h *= 1000003;
        h ^= (areaPrice == null) ? 0 : areaPrice.hashCode();
        h *= 1000003;
        h ^= (areaPriceUsd == null) ? 0 : areaPriceUsd.hashCode();
        h *= 1000003;
        h ^= (fullAreaPrice == null) ? 0 : fullAreaPrice.hashCode();
        h *= 1000003;
        h ^= (fullAreaPriceUsd == null) ? 0 : fullAreaPriceUsd.hashCode();
        h *= 1000003;
        h ^= (inNotepad == null) ? 0 : inNotepad.hashCode();
        h *= 1000003;
        h ^= (photos == null) ? 0 : photos.hashCode();
        h *= 1000003;
        h ^= (newbuild == null) ? 0 : newbuild.hashCode();
        // The stored hash is written before the flag, for the same visibility reason as in Data.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one Photo mapper and one Newbuild mapper, and reuses them for every plan it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<GetNewbuildForLelekaQuery.Plan> {
      final GetNewbuildForLelekaQuery.Photo.Mapper photoFieldMapper = new GetNewbuildForLelekaQuery.Photo.Mapper();

      final GetNewbuildForLelekaQuery.Newbuild.Mapper newbuildFieldMapper = new GetNewbuildForLelekaQuery.Newbuild.Mapper();

      @Override
      public GetNewbuildForLelekaQuery.Plan map(ResponseReader reader) {
        // Reads the fields in array order. If the reply lacks __typename, the value is null and
        // the constructor call at the end throws.
        final String __typename = reader.readString($responseFields[0]);
        final Integer sold = reader.readInt($responseFields[1]);
        // Uses the same CustomTypeField cast as the marshaller, so the ID scalar arrives as a
        // String.
        final String planId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String planUrl = reader.readString($responseFields[3]);
        final Integer sectionId = reader.readInt($responseFields[4]);
        final Integer roomCount = reader.readInt($responseFields[5]);
        final Double areaMin = reader.readDouble($responseFields[6]);
        final Integer areaPrice = reader.readInt($responseFields[7]);
        final Integer areaPriceUsd = reader.readInt($responseFields[8]);
        final Integer fullAreaPrice = reader.readInt($responseFields[9]);
        final Integer fullAreaPriceUsd = reader.readInt($responseFields[10]);
        final Boolean inNotepad = reader.readBoolean($responseFields[11]);
        // For each list element, the item reader opens a nested object reader and the shared Photo
        // mapper builds one Photo from it.
        final List<GetNewbuildForLelekaQuery.Photo> photos = reader.readList($responseFields[12], new ResponseReader.ListReader<GetNewbuildForLelekaQuery.Photo>() {
          @Override
          public GetNewbuildForLelekaQuery.Photo read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetNewbuildForLelekaQuery.Photo>() {
              @Override
              public GetNewbuildForLelekaQuery.Photo read(ResponseReader reader) {
                return photoFieldMapper.map(reader);
              }
            });
          }
        });
        // Delegates to the shared Newbuild mapper; the result is null when the reply holds no
        // newbuild object.
        final GetNewbuildForLelekaQuery.Newbuild newbuild = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<GetNewbuildForLelekaQuery.Newbuild>() {
          @Override
          public GetNewbuildForLelekaQuery.Newbuild read(ResponseReader reader) {
            return newbuildFieldMapper.map(reader);
          }
        });
        // The arguments follow the constructor's parameter order. Several Integer parameters sit
        // next to each other, so swapping two of them would still compile and would silently mix
        // up the values.
        return new GetNewbuildForLelekaQuery.Plan(__typename, sold, planId, planUrl, sectionId, roomCount, areaMin, areaPrice, areaPriceUsd, fullAreaPrice, fullAreaPriceUsd, inNotepad, photos, newbuild);
      }
    }
  }

  /**
   * Value object for the newbuild that owns the plan. It has no accessor methods; its
   * package-private fields are read directly.
   */
  public static class Newbuild {
    /**
     * Indexes 5 and 6 are objects whose langId argument refers to the operation variable, as in
     * the document. Index 7 is a list, index 8 is a plain object, and index 3 is the custom ID
     * type. As in Plan, marshaller() and the mapper both depend on these positions.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("newbuildUrl", "newbuildUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("newbuildId", "newbuildId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("street", "street", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("city", "city", new UnmodifiableMapBuilder<String, Object>(1)
          .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "langId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("area", "area", new UnmodifiableMapBuilder<String, Object>(1)
          .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "langId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("advantageItems", "advantageItems", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("developerFinal", "developerFinal", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("cityId", "cityId", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("stateId", "stateId", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("constructionEnd", "constructionEnd", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("estateType", "estateType", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("commercial", "commercial", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Lazy toString and hash caches, filled at most once per distinct value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @NotNull
    final String __typename;

    @Nullable
    final String name;

    @Nullable
    final String newbuildUrl;

    /**
     * Carried as a String because the field uses the custom ID scalar.
     */
    @Nullable
    final String newbuildId;

    @Nullable
    final String street;

    /**
     * Null when the reply has no city object; each nested object field may be absent on its own.
     */
    @Nullable
    final GetNewbuildForLelekaQuery.City city;

    @Nullable
    final GetNewbuildForLelekaQuery.Area area;

    /**
     * Stored by reference, like Plan.photos; its contents feed the cached hash.
     */
    @Nullable
    final List<GetNewbuildForLelekaQuery.AdvantageItem> advantageItems;

    @Nullable
    final GetNewbuildForLelekaQuery.DeveloperFinal developerFinal;

    @Nullable
    final Integer cityId;

    @Nullable
    final Integer stateId;

    @Nullable
    final String constructionEnd;

    @Nullable
    final Integer estateType;

    @Nullable
    final Integer commercial;

    /**
     * Only __typename is checked; all the other arguments may be null.
     */
    public Newbuild(@NotNull String __typename, @Nullable String name, @Nullable String newbuildUrl,
        @Nullable String newbuildId, @Nullable String street,
        @Nullable GetNewbuildForLelekaQuery.City city, @Nullable GetNewbuildForLelekaQuery.Area area,
        @Nullable List<GetNewbuildForLelekaQuery.AdvantageItem> advantageItems,
        @Nullable GetNewbuildForLelekaQuery.DeveloperFinal developerFinal,
        @Nullable Integer cityId, @Nullable Integer stateId, @Nullable String constructionEnd,
        @Nullable Integer estateType, @Nullable Integer commercial) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.newbuildUrl = newbuildUrl;
      this.newbuildId = newbuildId;
      this.street = street;
      this.city = city;
      this.area = area;
      this.advantageItems = advantageItems;
      this.developerFinal = developerFinal;
      this.cityId = cityId;
      this.stateId = stateId;
      this.constructionEnd = constructionEnd;
      this.estateType = estateType;
      this.commercial = commercial;
    }

    /**
     * Writes the 14 fields in array order; each nested object marshaller is requested only when
     * that object is present.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], newbuildUrl);
          // The cast matches the forCustomType entry at index 3.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], newbuildId);
          writer.writeString($responseFields[4], street);
          writer.writeObject($responseFields[5], city != null ? city.marshaller() : null);
          writer.writeObject($responseFields[6], area != null ? area.marshaller() : null);
          // Each item is cast to AdvantageItem and written with its own marshaller, in list order.
          writer.writeList($responseFields[7], advantageItems, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((GetNewbuildForLelekaQuery.AdvantageItem) item).marshaller());
              }
            }
          });
          writer.writeObject($responseFields[8], developerFinal != null ? developerFinal.marshaller() : null);
          writer.writeInt($responseFields[9], cityId);
          writer.writeInt($responseFields[10], stateId);
          writer.writeString($responseFields[11], constructionEnd);
          writer.writeInt($responseFields[12], estateType);
          writer.writeInt($responseFields[13], commercial);
        }
      };
    }

    /**
     * The first call also formats the nested city, area, list items and developer, and caches each
     * of their strings.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Newbuild{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "newbuildUrl=" + newbuildUrl + ", "
          + "newbuildId=" + newbuildId + ", "
          + "street=" + street + ", "
          + "city=" + city + ", "
          + "area=" + area + ", "
          + "advantageItems=" + advantageItems + ", "
          + "developerFinal=" + developerFinal + ", "
          + "cityId=" + cityId + ", "
          + "stateId=" + stateId + ", "
          + "constructionEnd=" + constructionEnd + ", "
          + "estateType=" + estateType + ", "
          + "commercial=" + commercial
          + "}";
      }
      return $toString;
    }

    /**
     * Field-by-field, null-safe comparison; __typename needs no null check.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildForLelekaQuery.Newbuild) {
        GetNewbuildForLelekaQuery.Newbuild that = (GetNewbuildForLelekaQuery.Newbuild) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.newbuildUrl == null) ? (that.newbuildUrl == null) : this.newbuildUrl.equals(that.newbuildUrl))
         && ((this.newbuildId == null) ? (that.newbuildId == null) : this.newbuildId.equals(that.newbuildId))
         && ((this.street == null) ? (that.street == null) : this.street.equals(that.street))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.area == null) ? (that.area == null) : this.area.equals(that.area))
         && ((this.advantageItems == null) ? (that.advantageItems == null) : this.advantageItems.equals(that.advantageItems))
         && ((this.developerFinal == null) ? (that.developerFinal == null) : this.developerFinal.equals(that.developerFinal))
         && ((this.cityId == null) ? (that.cityId == null) : this.cityId.equals(that.cityId))
         && ((this.stateId == null) ? (that.stateId == null) : this.stateId.equals(that.stateId))
         && ((this.constructionEnd == null) ? (that.constructionEnd == null) : this.constructionEnd.equals(that.constructionEnd))
         && ((this.estateType == null) ? (that.estateType == null) : this.estateType.equals(that.estateType))
         && ((this.commercial == null) ? (that.commercial == null) : this.commercial.equals(that.commercial));
      }
      return false;
    }

    /**
     * The same multiply-then-xor scheme over 14 fields. Nested objects contribute their own cached
     * hashes.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (newbuildUrl == null) ? 0 : newbuildUrl.hashCode();
        h *= 1000003;
        h ^= (newbuildId == null) ? 0 : newbuildId.hashCode();
        h *= 1000003;
        h ^= (street == null) ? 0 : street.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (area == null) ? 0 : area.hashCode();
        h *= 1000003;
        h ^= (advantageItems == null) ? 0 : advantageItems.hashCode();
        h *= 1000003;
        h ^= (developerFinal == null) ? 0 : developerFinal.hashCode();
        h *= 1000003;
        h ^= (cityId == null) ? 0 : cityId.hashCode();
        h *= 1000003;
        h ^= (stateId == null) ? 0 : stateId.hashCode();
        h *= 1000003;
        h ^= (constructionEnd == null) ? 0 : constructionEnd.hashCode();
        h *= 1000003;
        h ^= (estateType == null) ? 0 : estateType.hashCode();
        h *= 1000003;
        h ^= (commercial == null) ? 0 : commercial.hashCode();
        // The hash is stored before the flag is raised, so no reader sees the flag with an unset
        // hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper for each nested type, reused for every newbuild this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<GetNewbuildForLelekaQuery.Newbuild> {
      final GetNewbuildForLelekaQuery.City.Mapper cityFieldMapper = new GetNewbuildForLelekaQuery.City.Mapper();

      final GetNewbuildForLelekaQuery.Area.Mapper areaFieldMapper = new GetNewbuildForLelekaQuery.Area.Mapper();

      final GetNewbuildForLelekaQuery.AdvantageItem.Mapper advantageItemFieldMapper = new GetNewbuildForLelekaQuery.AdvantageItem.Mapper();

      final GetNewbuildForLelekaQuery.DeveloperFinal.Mapper developerFinalFieldMapper = new GetNewbuildForLelekaQuery.DeveloperFinal.Mapper();

      @Override
      public GetNewbuildForLelekaQuery.Newbuild map(ResponseReader reader) {
        // Reads fields in array order, the same order marshaller() writes them.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String newbuildUrl = reader.readString($responseFields[2]);
        // Same CustomTypeField cast as in the marshaller; the ID arrives as a String.
        final String newbuildId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String street = reader.readString($responseFields[4]);
        // The city object is read with the shared City mapper, or null when the reply has none.
        final GetNewbuildForLelekaQuery.City city = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<GetNewbuildForLelekaQuery.City>() {
          @Override
          public GetNewbuildForLelekaQuery.City read(ResponseReader reader) {
            return cityFieldMapper.map(reader);
          }
        });
        // The area object is read with the shared Area mapper, or null when the reply has none.
        final GetNewbuildForLelekaQuery.Area area = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<GetNewbuildForLelekaQuery.Area>() {
          @Override
          public GetNewbuildForLelekaQuery.Area read(ResponseReader reader) {
            return areaFieldMapper.map(reader);
          }
        });
        // Each list element is read as an object through the shared AdvantageItem mapper; the list
        // keeps reply order.
        final List<GetNewbuildForLelekaQuery.AdvantageItem> advantageItems = reader.readList($responseFields[7], new ResponseReader.ListReader<GetNewbuildForLelekaQuery.AdvantageItem>() {
          @Override
          public GetNewbuildForLelekaQuery.AdvantageItem read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetNewbuildForLelekaQuery.AdvantageItem>() {
              @Override
              public GetNewbuildForLelekaQuery.AdvantageItem read(ResponseReader reader) {
                return advantageItemFieldMapper.map(reader);
              }
            });
          }
        });
        // The developerFinal object is read with the shared DeveloperFinal mapper.
        final GetNewbuildForLelekaQuery.DeveloperFinal developerFinal = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<GetNewbuildForLelekaQuery.DeveloperFinal>() {
          @Override
          public GetNewbuildForLelekaQuery.DeveloperFinal read(ResponseReader reader) {
            return developerFinalFieldMapper.map(reader);
          }
        });
        final Integer cityId = reader.readInt($responseFields[9]);
        final Integer stateId = reader.readInt($responseFields[10]);
        final String constructionEnd = reader.readString($responseFields[11]);
        final Integer estateType = reader.readInt($responseFields[12]);
        final Integer commercial = reader.readInt($responseFields[13]);
        // The argument order must match the constructor. The Integer and String parameters sit
        // side by side, so a swap would compile and go unnoticed.
        return new GetNewbuildForLelekaQuery.Newbuild(__typename, name, newbuildUrl, newbuildId, street, city, area, advantageItems, developerFinal, cityId, stateId, constructionEnd, estateType, commercial);
      }
    }
  }

  /**
   * Value object for one photo, holding only its type name and ID.
   */
  public static class Photo {
    /**
     * Position 0 is the required type name and position 1 is the custom ID field; marshaller() and
     * Mapper both index into these two entries.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("photoId", "photoId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @NotNull
    final String __typename;

    @Nullable
    final String photoId;

    /**
     * Rejects a null __typename with a NullPointerException; photoId may be null.
     */
    public Photo(@NotNull String __typename, @Nullable String photoId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.photoId = photoId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is valid because index 1 was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], photoId);
        }
      };
    }

    /**
     * Cached after the first call, as in the other value classes.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Photo{"
          + "__typename=" + __typename + ", "
          + "photoId=" + photoId
          + "}";
      }
      return $toString;
    }

    /**
     * Equal when the type names match and the photoIds are both null or equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildForLelekaQuery.Photo) {
        GetNewbuildForLelekaQuery.Photo that = (GetNewbuildForLelekaQuery.Photo) o;
        return this.__typename.equals(that.__typename)
         && ((this.photoId == null) ? (that.photoId == null) : this.photoId.equals(that.photoId));
      }
      return false;
    }

    /**
     * For two fields the result is ((1 * 1000003) ^ t) * 1000003 ^ p, where t and p are the field
     * hashes. With photoId null that reduces to (1000003 ^ t) * 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (photoId == null) ? 0 : photoId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless, so one instance can be shared by every list element that Plan.Mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<GetNewbuildForLelekaQuery.Photo> {
      @Override
      public GetNewbuildForLelekaQuery.Photo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID scalar comes back as a String through the custom-type read.
        final String photoId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new GetNewbuildForLelekaQuery.Photo(__typename, photoId);
      }
    }
  }

  /**
   * Value object for the area named in the language chosen by langId, per the argument on its
   * field in Newbuild.
   */
  public static class Area {
    /**
     * Two plain string entries; only __typename is required.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @NotNull
    final String __typename;

    @Nullable
    final String name;

    /**
     * Rejects a null __typename; name may be null.
     */
    public Area(@NotNull String __typename, @Nullable String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    /**
     * Writes both fields in array order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
        }
      };
    }

    /**
     * Cached after the first call.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Area{"
          + "__typename=" + __typename + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    /**
     * Null-safe comparison of name after a direct __typename check.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildForLelekaQuery.Area) {
        GetNewbuildForLelekaQuery.Area that = (GetNewbuildForLelekaQuery.Area) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    /**
     * Same two-field scheme as Photo: (1000003 ^ t) * 1000003 ^ n, where n is 0 for a null name.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless; Newbuild.Mapper keeps a single instance.
     */
    public static final class Mapper implements ResponseFieldMapper<GetNewbuildForLelekaQuery.Area> {
      @Override
      public GetNewbuildForLelekaQuery.Area map(ResponseReader reader) {
        // A missing __typename here makes the constructor throw.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new GetNewbuildForLelekaQuery.Area(__typename, name);
      }
    }
  }

  /**
   * Value object holding the developer's ID as a String.
   */
  public static class DeveloperFinal {
    /**
     * Index 1 is the custom ID field; marshaller() and Mapper cast it to CustomTypeField.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("developerId", "developerId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @NotNull
    final String __typename;

    @Nullable
    final String developerId;

    /**
     * Rejects a null __typename; developerId may be null.
     */
    public DeveloperFinal(@NotNull String __typename, @Nullable String developerId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.developerId = developerId;
    }

    /**
     * Writes the type name, then the custom ID.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast matches the forCustomType entry at index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], developerId);
        }
      };
    }

    /**
     * Cached after the first call.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeveloperFinal{"
          + "__typename=" + __typename + ", "
          + "developerId=" + developerId
          + "}";
      }
      return $toString;
    }

    /**
     * Null-safe on developerId; __typename is compared directly.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildForLelekaQuery.DeveloperFinal) {
        GetNewbuildForLelekaQuery.DeveloperFinal that = (GetNewbuildForLelekaQuery.DeveloperFinal) o;
        return this.__typename.equals(that.__typename)
         && ((this.developerId == null) ? (that.developerId == null) : this.developerId.equals(that.developerId));
      }
      return false;
    }

    /**
     * Two-field hash; a null developerId contributes 0 after the multiply.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (developerId == null) ? 0 : developerId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless; reused through Newbuild.Mapper for every newbuild.
     */
    public static final class Mapper implements ResponseFieldMapper<GetNewbuildForLelekaQuery.DeveloperFinal> {
      @Override
      public GetNewbuildForLelekaQuery.DeveloperFinal map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID scalar is read through the custom-type path, matching writeCustom in the
        // marshaller.
        final String developerId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new GetNewbuildForLelekaQuery.DeveloperFinal(__typename, developerId);
      }
    }
  }

  /**
   * Value object for the city, with its nominative string as requested under langId.
   */
  public static class City {
    /**
     * Two string entries; only __typename is required.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("nominative", "nominative", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @NotNull
    final String __typename;

    @Nullable
    final String nominative;

    /**
     * Rejects a null __typename; nominative may be null.
     */
    public City(@NotNull String __typename, @Nullable String nominative) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nominative = nominative;
    }

    /**
     * Writes both fields in array order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], nominative);
        }
      };
    }

    /**
     * Cached after the first call.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "City{"
          + "__typename=" + __typename + ", "
          + "nominative=" + nominative
          + "}";
      }
      return $toString;
    }

    /**
     * Null-safe comparison of nominative after a direct __typename check.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildForLelekaQuery.City) {
        GetNewbuildForLelekaQuery.City that = (GetNewbuildForLelekaQuery.City) o;
        return this.__typename.equals(that.__typename)
         && ((this.nominative == null) ? (that.nominative == null) : this.nominative.equals(that.nominative));
      }
      return false;
    }

    /**
     * Two-field hash; a null nominative contributes 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (nominative == null) ? 0 : nominative.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless; Newbuild.Mapper keeps one instance.
     */
    public static final class Mapper implements ResponseFieldMapper<GetNewbuildForLelekaQuery.City> {
      @Override
      public GetNewbuildForLelekaQuery.City map(ResponseReader reader) {
        // A missing __typename makes the constructor throw.
        final String __typename = reader.readString($responseFields[0]);
        final String nominative = reader.readString($responseFields[1]);
        return new GetNewbuildForLelekaQuery.City(__typename, nominative);
      }
    }
  }

  /**
   * Value object for one entry of a newbuild's advantageItems list.
   */
  public static class AdvantageItem {
    /**
     * Two string entries; only __typename is required.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("advantage", "advantage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @NotNull
    final String __typename;

    @Nullable
    final String advantage;

    /**
     * Rejects a null __typename; advantage may be null.
     */
    public AdvantageItem(@NotNull String __typename, @Nullable String advantage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.advantage = advantage;
    }

    /**
     * Called once for each list item by Newbuild's list writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], advantage);
        }
      };
    }

    /**
     * Cached after the first call; Newbuild's own toString embeds this text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AdvantageItem{"
          + "__typename=" + __typename + ", "
          + "advantage=" + advantage
          + "}";
      }
      return $toString;
    }

    /**
     * Null-safe comparison of advantage after a direct __typename check.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildForLelekaQuery.AdvantageItem) {
        GetNewbuildForLelekaQuery.AdvantageItem that = (GetNewbuildForLelekaQuery.AdvantageItem) o;
        return this.__typename.equals(that.__typename)
         && ((this.advantage == null) ? (that.advantage == null) : this.advantage.equals(that.advantage));
      }
      return false;
    }

    /**
     * Two-field hash. List equality and list hashing in Newbuild depend on this and on equals.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (advantage == null) ? 0 : advantage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless; Newbuild.Mapper calls it once for each element of the list.
     */
    public static final class Mapper implements ResponseFieldMapper<GetNewbuildForLelekaQuery.AdvantageItem> {
      @Override
      public GetNewbuildForLelekaQuery.AdvantageItem map(ResponseReader reader) {
        // Reads the type name and then the advantage text, in array order.
        final String __typename = reader.readString($responseFields[0]);
        final String advantage = reader.readString($responseFields[1]);
        return new GetNewbuildForLelekaQuery.AdvantageItem(__typename, advantage);
      }
    }
  }
}
