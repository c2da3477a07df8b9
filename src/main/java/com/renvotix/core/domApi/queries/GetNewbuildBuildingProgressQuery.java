/*
 * Defines one GraphQL read operation for the Apollo client: it holds the query text, its
 * identifier and name, and two optional integer variables, and it turns a JSON response into an
 * immutable tree of value objects rooted at Data. A caller builds an instance through Builder or
 * the constructor, which fixes one Variables object. composeRequestBody serializes the name,
 * variables and document, and parse hands the response to the library parser, which obtains
 * Data.Mapper from responseFieldMapper. Data.Mapper drives Newbuild.Mapper, which drives one
 * nested Mapper per child type. Each value class pairs a static $responseFields table with a
 * Mapper that reads by table position and a marshaller that writes back by the same positions.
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

public final class GetNewbuildBuildingProgressQuery implements Query<GetNewbuildBuildingProgressQuery.Data, GetNewbuildBuildingProgressQuery.Data, GetNewbuildBuildingProgressQuery.Variables> {
  /**
   * Fixed identifier returned by operationId() and handed to OperationRequestBodyComposer together
   * with the document. When automatic persisted queries are requested, a server can match the
   * operation by this value instead of by the full text, so the value belongs with the exact
   * QUERY_DOCUMENT below and must change whenever that text changes.
   */
  public static final String OPERATION_ID = "120d783a4ac32f0e0d67452b71e877197f405a0ab413c7253850a2466f7c90c5";

  /**
   * Minified once, when the class is initialized, and returned unchanged by queryDocument(). The
   * selection here must stay in step with the $responseFields tables of the nested classes: each
   * selected field needs an entry whose response name matches the JSON key the server sends back.
   * For example, the alias "aboutStep: name(full: true)" comes back under the key aboutStep and is
   * read through Step's entry whose response name is aboutStep. Both $langId and $id are declared
   * as nullable Int, which matches the Input<Integer> wrappers that Variables holds.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetNewbuildBuildingProgress($langId: Int, $id: Int) {\n"
        + "  newbuild(id: $id, langId: $langId) {\n"
        + "    __typename\n"
        + "    newbuildId\n"
        + "    newbuildUrl\n"
        + "    constructionProgressUrl\n"
        + "    newbuildUrlRequest\n"
        + "    constructionEnd\n"
        + "    name\n"
        + "    cityId\n"
        + "    stateId\n"
        + "    street\n"
        + "    price\n"
        + "    priceUSD\n"
        + "    fullPrice\n"
        + "    fullPriceUsd\n"
        + "    phones\n"
        + "    calls\n"
        + "    showPhone\n"
        + "    showRequest\n"
        + "    callPrice\n"
        + "    showDynamic\n"
        + "    chatSecureKey\n"
        + "    callConversionValue\n"
        + "    hasCallback\n"
        + "    hasConsultation\n"
        + "    commercial\n"
        + "    lastInstallmentChangeDateText\n"
        + "    inspectedConstructionProgressDate\n"
        + "    city {\n"
        + "      __typename\n"
        + "      nominative\n"
        + "      genitive\n"
        + "    }\n"
        + "    area {\n"
        + "      __typename\n"
        + "      name\n"
        + "    }\n"
        + "    nearestMetroStations(count: 1) {\n"
        + "      __typename\n"
        + "      metroStation {\n"
        + "        __typename\n"
        + "        name\n"
        + "      }\n"
        + "    }\n"
        + "    alsoInterestingNewbuildsTabs {\n"
        + "      __typename\n"
        + "      name\n"
        + "      newbuilds {\n"
        + "        __typename\n"
        + "        newbuildId\n"
        + "        name\n"
        + "        priceFormated\n"
        + "        city {\n"
        + "          __typename\n"
        + "          nominative\n"
        + "        }\n"
        + "        area {\n"
        + "          __typename\n"
        + "          fullName\n"
        + "        }\n"
        + "        img\n"
        + "        street\n"
        + "      }\n"
        + "    }\n"
        + "    developerAddress {\n"
        + "      __typename\n"
        + "      address\n"
        + "      dayFrom\n"
        + "      dayTo\n"
        + "      timeFrom\n"
        + "      timeTo\n"
        + "      saturdayTimeTo\n"
        + "      saturdayTimeFrom\n"
        + "      sundayTimeTo\n"
        + "      saturdayTimeFrom\n"
        + "      isWork\n"
        + "      schedule\n"
        + "    }\n"
        + "    developerFinal {\n"
        + "      __typename\n"
        + "      developerId\n"
        + "      logoCircle\n"
        + "      developerUrl\n"
        + "      localizedName\n"
        + "      name\n"
        + "      notSoldCount\n"
        + "      soldCount\n"
        + "    }\n"
        + "    developer {\n"
        + "      __typename\n"
        + "      rating\n"
        + "    }\n"
        + "    user {\n"
        + "      __typename\n"
        + "      registeredDate\n"
        + "    }\n"
        + "    installment {\n"
        + "      __typename\n"
        + "      paymentTerm\n"
        + "      firstContribution\n"
        + "      firstContributionType\n"
        + "      annualRate\n"
        + "      annualRateType\n"
        + "    }\n"
        + "    credit {\n"
        + "      __typename\n"
        + "      paymentTerm\n"
        + "      firstContribution\n"
        + "      firstContributionType\n"
        + "      annualRate\n"
        + "      annualRateType\n"
        + "    }\n"
        + "    newbuildsWithPromos {\n"
        + "      __typename\n"
        + "      newbuildId\n"
        + "      img\n"
        + "      priceFormated\n"
        + "      name\n"
        + "      city {\n"
        + "        __typename\n"
        + "        nominative\n"
        + "      }\n"
        + "      street\n"
        + "      promos(count: 1) {\n"
        + "        __typename\n"
        + "        promoShort\n"
        + "        promoText\n"
        + "        dayLeftText\n"
        + "      }\n"
        + "    }\n"
        + "    sections {\n"
        + "      __typename\n"
        + "      sectionId\n"
        + "      sectionName\n"
        + "      sectionNumber\n"
        + "      constructionEndFormated\n"
        + "      constructionTechnologyText\n"
        + "      duringStepText\n"
        + "      duringStepDateFormated\n"
        + "      constructionEndLog\n"
        + "      steps {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "        aboutStep: name(full: true)\n"
        + "        done\n"
        + "        date\n"
        + "      }\n"
        + "      photos {\n"
        + "        __typename\n"
        + "        photoId\n"
        + "        dateAdd\n"
        + "      }\n"
        + "      installment {\n"
        + "        __typename\n"
        + "        paymentTerm\n"
        + "        firstContribution\n"
        + "        firstContributionType\n"
        + "        annualRate\n"
        + "        annualRateType\n"
        + "      }\n"
        + "    }\n"
        + "    videos(videoTypes: [CONSTRUCTION_PROGRESS]) {\n"
        + "      __typename\n"
        + "      src\n"
        + "      videoId\n"
        + "      title\n"
        + "      durationFormated\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared name object returned by name(). Its string matches the operation name written after the
   * query keyword in QUERY_DOCUMENT, so the name sent in the request body agrees with the
   * document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Must stay identical to the name in the document text. Changing only one of the two makes
      // the request carry a name that the document does not define.
      return "GetNewbuildBuildingProgress";
    }
  };

  /**
   * Set once in the constructor and never replaced. variables() returns this same instance each
   * time, so the request body and any cache lookup read the same set of defined inputs.
   */
  private final GetNewbuildBuildingProgressQuery.Variables variables;

  /**
   * Both arguments must be Input wrappers, never plain null. An absent Input is allowed and simply
   * leaves that variable out of the request, while Input.fromNullable(null) sends an explicit
   * null. A caller that has no value for a variable should therefore pass Input.absent() rather
   * than null.
   */
  public GetNewbuildBuildingProgressQuery(@NotNull Input<Integer> langId, @NotNull Input<Integer> id) {
    // Utils.checkNotNull fails at once with the given message if the wrapper itself is null. This
    // stops an instance from being built whose Variables would later fail on langId.defined.
    Utils.checkNotNull(langId, "langId == null");
    Utils.checkNotNull(id, "id == null");
    // Variables decides here, once, which variables are defined. The instance has no setter, so
    // later changes need a new query object.
    variables = new GetNewbuildBuildingProgressQuery.Variables(langId, id);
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
   * Data serves as both the raw and the wrapped result type in the Query generics, so no
   * conversion is needed and the parsed object is passed through as it is.
   */
  @Override
  public GetNewbuildBuildingProgressQuery.Data wrapData(GetNewbuildBuildingProgressQuery.Data data) {
    return data;
  }

  @Override
  public GetNewbuildBuildingProgressQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on every call. That mapper builds its own tree of nested mappers, so
   * one parse never shares mapper instances with another, although none of the mappers shown keeps
   * any state between reads.
   */
  @Override
  public ResponseFieldMapper<GetNewbuildBuildingProgressQuery.Data> responseFieldMapper() {
    return new GetNewbuildBuildingProgressQuery.Data.Mapper();
  }

  /**
   * Entry point for callers that want to set only some variables. Both inputs start absent, so
   * build() without any setter call yields a request with no variables at all.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public @NotNull OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Full-control variant: the caller chooses whether to request persisted-query behaviour and
   * whether the document text is included, and the composer also uses the adapters to encode
   * custom scalar variables. The three shorter overloads below delegate to the same composer with
   * fixed flags.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Central parse path that the other three overloads end in. SimpleOperationResponseParser reads
   * the JSON from the source, maps the data part through responseFieldMapper(), and uses the
   * adapters to decode custom scalars such as the ID fields into Strings. An IOException
   * propagates to the caller when the source cannot be read.
   */
  @Override
  public Response<GetNewbuildBuildingProgressQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetNewbuildBuildingProgressQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer, which is itself a BufferedSource, so the single
    // source-based parser handles both inputs.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetNewbuildBuildingProgressQuery.Data> parse(final BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT when the caller does not register any custom
    // adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetNewbuildBuildingProgressQuery.Data> parse(final ByteString byteString) throws IOException {
    // ByteString input with default adapters. It ends in the source-based overload after two
    // steps: first this call, then the Buffer copy.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Fixes autoPersistQueries to false and withQueryDocument to true, so the body always carries
    // the full document text rather than relying on the identifier alone.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, with the library's default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Mutable helper that gathers the two optional variables before build(). Not calling a setter
   * leaves that variable absent and omitted from the request, while calling it with null marks it
   * defined with a null value. Example: builder().id(42).build() sends only id=42, and
   * builder().langId(null).id(42).build() sends langId=null and id=42.
   */
  public static final class Builder {
    /**
     * Absent by default, so an unset language variable is omitted from the request rather than
     * sent as null.
     */
    private @NotNull Input<Integer> langId = Input.absent();

    /**
     * Absent by default, with the same omitted-versus-null rule as langId.
     */
    private @NotNull Input<Integer> id = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable always yields a defined Input, so once this setter is called the variable
     * is present in the request even when the argument is null.
     */
    public @NotNull Builder langId(@Nullable Integer langId) {
      this.langId = Input.fromNullable(langId);
      // Returns the same builder so setters can be chained. A later call replaces the earlier
      // value rather than adding to it.
      return this;
    }

    /**
     * Same rule as langId: any call, including one with null, makes id a defined variable.
     */
    public @NotNull Builder id(@Nullable Integer id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    /**
     * Each call creates a separate query from the builder's current inputs. The builder can be
     * changed and reused afterwards without affecting queries already built.
     */
    public GetNewbuildBuildingProgressQuery build() {
      return new GetNewbuildBuildingProgressQuery(langId, id);
    }
  }

  /**
   * Holds the two inputs and exposes them in two forms that must agree: a name-to-value map and a
   * marshaller that writes them into the request body. Both forms include a variable only when its
   * Input is defined.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so langId, when present, always comes before id. The
     * map is transient, so Java serialization skips it. Only defined inputs are put in; a defined
     * input whose value is null is stored as a key with a null value.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull Input<Integer> langId;

    private final @NotNull Input<Integer> id;

    /**
     * Package-private, so instances come only from the query constructor and never from outside
     * code.
     */
    Variables(@NotNull Input<Integer> langId, @NotNull Input<Integer> id) {
      this.langId = langId;
      this.id = id;
      // The defined check decides whether the key exists at all. Example: builder().id(7).build()
      // gives the map {id=7}, and builder().langId(null).id(7).build() gives {langId=null, id=7}.
      if (langId.defined) {
        this.valueMap.put("langId", langId.value);
      }
      if (id.defined) {
        this.valueMap.put("id", id.value);
      }
    }

    /**
     * Wraps the map in a read-only view on each call, so callers cannot add or remove variables.
     * The view still reflects the internal map, which this class never changes after construction.
     */
    @Override
    public @NotNull Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same defined inputs as valueMap, in the same order, as Int values. A defined null
     * is passed to writeInt as null, so the request carries an explicit null for that variable
     * instead of leaving it out.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(@NotNull InputFieldWriter writer) throws IOException {
          // Mirrors the constructor's defined check. If one check were changed without the other,
          // the map and the request body would disagree about which variables were sent.
          if (langId.defined) {
            writer.writeInt("langId", langId.value);
          }
          if (id.defined) {
            writer.writeInt("id", id.value);
          }
        }
      };
    }
  }

  /**
   * Root of the response tree, holding the single top-level newbuild object. Instances are
   * immutable apart from the lazily filled toString and hash caches.
   */
  public static class Data implements Operation.Data {
    /**
     * Single top-level field. Its argument map refers to the operation variables by name, using
     * "kind" set to "Variable" and a "variableName", instead of fixed values, so one static table
     * serves every query instance and the real values are taken from Variables when they are
     * needed. The true flag marks the field as nullable, so a null newbuild is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("newbuild", "newbuild", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
        .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "langId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for newbuild, for example when no record matches the given
     * id.
     */
    final @Nullable Newbuild newbuild;

    /**
     * Cache for toString. It stays null until the first call and is volatile so other threads see
     * the finished string; two threads racing may both build it, but they produce equal strings.
     */
    private volatile String $toString;

    /**
     * Cached hash, valid only once $hashCodeMemoized is true. Both fields are volatile and are
     * written hash first, then flag.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * No null check is needed: the field is nullable, unlike the __typename fields of the nested
     * classes.
     */
    public Data(@Nullable Newbuild newbuild) {
      this.newbuild = newbuild;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the newbuild object through its own marshaller, or null when absent, reusing
          // the same table entry the mapper reads, so a parsed Data can be written back in the
          // same shape.
          writer.writeObject($responseFields[0], newbuild != null ? newbuild.marshaller() : null);
        }
      };
    }

    /**
     * Builds the text once and returns the cached string afterwards. The nested toString is called
     * only on that first build.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "newbuild=" + newbuild
          + "}";
      }
      return $toString;
    }

    /**
     * Equal when both newbuild values are null or when Newbuild.equals holds, which compares the
     * whole nested tree field by field.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.newbuild == null) ? (that.newbuild == null) : this.newbuild.equals(that.newbuild));
      }
      return false;
    }

    /**
     * Multiply-then-XOR mix computed once and then cached. With a null newbuild: h = 1 * 1000003 =
     * 1000003, XOR 0 stays 1000003, so every empty Data hashes to 1000003, consistent with equals
     * treating them as equal.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (newbuild == null) ? 0 : newbuild.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the root object. Only one field is read, so the whole response body is built through
     * the nested Newbuild mapper below.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on each call to map.
       */
      final Newbuild.Mapper newbuildFieldMapper = new Newbuild.Mapper();

      @Override
      public @NotNull Data map(@NotNull ResponseReader reader) {
        // readObject returns null for a JSON null without calling the ObjectReader. Otherwise it
        // passes a reader scoped to the nested JSON object, which the Newbuild mapper then reads
        // field by field.
        final Newbuild newbuild = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Newbuild>() {
          @Override
          public Newbuild read(ResponseReader reader) {
            return newbuildFieldMapper.map(reader);
          }
        });
        return new Data(newbuild);
      }
    }
  }

  /**
   * Main record of the response: scalar details of one newbuild plus nested objects and lists for
   * city, area, metro, related newbuilds, developer, financing, sections and videos. The class
   * holds 40 response fields, indexed 0 to 39 in $responseFields.
   */
  public static class Newbuild {
    /**
     * Positions in this table are a contract: marshaller() and Mapper.map() both address entries
     * by index, so inserting or removing an entry shifts every later index in both methods and in
     * the constructor's argument order. __typename is the only entry marked non-nullable (false).
     * The count:1 and videoTypes entries carry the arguments used in the document for those list
     * fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("newbuildId", "newbuildId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("newbuildUrl", "newbuildUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("constructionProgressUrl", "constructionProgressUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("newbuildUrlRequest", "newbuildUrlRequest", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("constructionEnd", "constructionEnd", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("cityId", "cityId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("stateId", "stateId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("street", "street", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("price", "price", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("priceUSD", "priceUSD", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("fullPrice", "fullPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("fullPriceUsd", "fullPriceUsd", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("phones", "phones", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("calls", "calls", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showPhone", "showPhone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showRequest", "showRequest", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("callPrice", "callPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showDynamic", "showDynamic", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("chatSecureKey", "chatSecureKey", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("callConversionValue", "callConversionValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("hasCallback", "hasCallback", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("hasConsultation", "hasConsultation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("commercial", "commercial", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastInstallmentChangeDateText", "lastInstallmentChangeDateText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inspectedConstructionProgressDate", "inspectedConstructionProgressDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("area", "area", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nearestMetroStations", "nearestMetroStations", new UnmodifiableMapBuilder<String, Object>(1)
        .put("count", 1)
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("alsoInterestingNewbuildsTabs", "alsoInterestingNewbuildsTabs", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("developerAddress", "developerAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("developerFinal", "developerFinal", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("developer", "developer", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("installment", "installment", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("credit", "credit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("newbuildsWithPromos", "newbuildsWithPromos", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("sections", "sections", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("videos", "videos", new UnmodifiableMapBuilder<String, Object>(1)
        .put("videoTypes", "[CONSTRUCTION_PROGRESS]")
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null: the constructor rejects a missing value, so equals and hashCode can call methods
     * on it without a null check.
     */
    final @NotNull String __typename;

    /**
     * Declared as the custom ID scalar but held as a String. The CustomType.ID adapter in the
     * ScalarTypeAdapters performs the conversion in both directions.
     */
    final @Nullable String newbuildId;

    final @Nullable String newbuildUrl;

    final @Nullable String constructionProgressUrl;

    final @Nullable String newbuildUrlRequest;

    final @Nullable String constructionEnd;

    final @Nullable String name;

    final @Nullable Integer cityId;

    final @Nullable Integer stateId;

    final @Nullable String street;

    final @Nullable Integer price;

    /**
     * Read with forString, while price, fullPrice and fullPriceUsd are read as Int. Changing the
     * kind of an entry in the table also needs the matching readX and writeX calls and the field's
     * Java type changed.
     */
    final @Nullable String priceUSD;

    final @Nullable Integer fullPrice;

    final @Nullable Integer fullPriceUsd;

    /**
     * Nullable list of strings. A null list means the server sent null or omitted the field, which
     * is different from an empty list.
     */
    final @Nullable List<String> phones;

    final @Nullable Integer calls;

    final @Nullable Boolean showPhone;

    final @Nullable Boolean showRequest;

    final @Nullable Integer callPrice;

    final @Nullable Boolean showDynamic;

    final @Nullable String chatSecureKey;

    /**
     * Read with forDouble, the only floating-point field in the record.
     */
    final @Nullable Double callConversionValue;

    /**
     * hasCallback, hasConsultation and commercial are read as Int values, not Boolean, so callers
     * compare them numerically.
     */
    final @Nullable Integer hasCallback;

    final @Nullable Integer hasConsultation;

    final @Nullable Integer commercial;

    final @Nullable String lastInstallmentChangeDateText;

    final @Nullable String inspectedConstructionProgressDate;

    final @Nullable City city;

    final @Nullable Area area;

    /**
     * Requested with count: 1 in the document. The list holds whatever the server returns for that
     * argument; its size is not checked here.
     */
    final @Nullable List<NearestMetroStation> nearestMetroStations;

    /**
     * Each tab holds a name and its own list of Newbuild1 entries.
     */
    final @Nullable List<AlsoInterestingNewbuildsTab> alsoInterestingNewbuildsTabs;

    final @Nullable DeveloperAddress developerAddress;

    final @Nullable DeveloperFinal developerFinal;

    final @Nullable Developer developer;

    final @Nullable User user;

    final @Nullable Installment installment;

    final @Nullable Credit credit;

    final @Nullable List<NewbuildsWithPromo> newbuildsWithPromos;

    final @Nullable List<Section> sections;

    /**
     * Filled from the videos field, which the document restricts to the CONSTRUCTION_PROGRESS
     * video type.
     */
    final @Nullable List<Video> videos;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Assigns the values as given. Only __typename is validated, and lists are kept by reference,
     * so mutating a list after construction would change what equals and the marshaller see, while
     * an already cached toString or hashCode would keep the old result.
     */
    public Newbuild(@NotNull String __typename, @Nullable String newbuildId, @Nullable String newbuildUrl,
        @Nullable String constructionProgressUrl, @Nullable String newbuildUrlRequest,
        @Nullable String constructionEnd, @Nullable String name, @Nullable Integer cityId,
        @Nullable Integer stateId, @Nullable String street, @Nullable Integer price, @Nullable String priceUSD,
        @Nullable Integer fullPrice, @Nullable Integer fullPriceUsd, @Nullable List<String> phones,
        @Nullable Integer calls, @Nullable Boolean showPhone, @Nullable Boolean showRequest,
        @Nullable Integer callPrice, @Nullable Boolean showDynamic, @Nullable String chatSecureKey,
        @Nullable Double callConversionValue, @Nullable Integer hasCallback, @Nullable Integer hasConsultation,
        @Nullable Integer commercial, @Nullable String lastInstallmentChangeDateText,
        @Nullable String inspectedConstructionProgressDate, @Nullable City city, @Nullable Area area,
        @Nullable List<NearestMetroStation> nearestMetroStations,
        @Nullable List<AlsoInterestingNewbuildsTab> alsoInterestingNewbuildsTabs,
        @Nullable DeveloperAddress developerAddress, @Nullable DeveloperFinal developerFinal,
        @Nullable Developer developer, @Nullable User user, @Nullable Installment installment,
        @Nullable Credit credit, @Nullable List<NewbuildsWithPromo> newbuildsWithPromos,
        @Nullable List<Section> sections, @Nullable List<Video> videos) {
      // Utils.checkNotNull returns the argument when it is non-null, so validation and assignment
      // happen in one step. A response lacking __typename makes parsing fail here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.newbuildId = newbuildId;
      this.newbuildUrl = newbuildUrl;
      this.constructionProgressUrl = constructionProgressUrl;
      this.newbuildUrlRequest = newbuildUrlRequest;
      this.constructionEnd = constructionEnd;
      this.name = name;
      this.cityId = cityId;
      this.stateId = stateId;
      this.street = street;
      this.price = price;
      this.priceUSD = priceUSD;
      this.fullPrice = fullPrice;
      this.fullPriceUsd = fullPriceUsd;
      this.phones = phones;
      this.calls = calls;
      this.showPhone = showPhone;
      this.showRequest = showRequest;
      this.callPrice = callPrice;
      this.showDynamic = showDynamic;
      this.chatSecureKey = chatSecureKey;
      this.callConversionValue = callConversionValue;
      this.hasCallback = hasCallback;
      this.hasConsultation = hasConsultation;
      this.commercial = commercial;
      this.lastInstallmentChangeDateText = lastInstallmentChangeDateText;
      this.inspectedConstructionProgressDate = inspectedConstructionProgressDate;
      this.city = city;
      this.area = area;
      this.nearestMetroStations = nearestMetroStations;
      this.alsoInterestingNewbuildsTabs = alsoInterestingNewbuildsTabs;
      this.developerAddress = developerAddress;
      this.developerFinal = developerFinal;
      this.developer = developer;
      this.user = user;
      this.installment = installment;
      this.credit = credit;
      this.newbuildsWithPromos = newbuildsWithPromos;
      this.sections = sections;
      this.videos = videos;
    }

    /**
     * Writes this record back in the order of $responseFields: scalars directly, nested objects
     * through their own marshallers or null, lists through ListWriter callbacks. This is the
     * inverse of Mapper.map.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is valid because entry 1 was created with forCustomType. The writer uses that
          // entry's scalar type to choose the ID adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], newbuildId);
          writer.writeString($responseFields[2], newbuildUrl);
          writer.writeString($responseFields[3], constructionProgressUrl);
          writer.writeString($responseFields[4], newbuildUrlRequest);
          writer.writeString($responseFields[5], constructionEnd);
          writer.writeString($responseFields[6], name);
          writer.writeInt($responseFields[7], cityId);
          writer.writeInt($responseFields[8], stateId);
          writer.writeString($responseFields[9], street);
          writer.writeInt($responseFields[10], price);
          writer.writeString($responseFields[11], priceUSD);
          writer.writeInt($responseFields[12], fullPrice);
          writer.writeInt($responseFields[13], fullPriceUsd);
          writer.writeList($responseFields[14], phones, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // ListWriter receives a raw List, hence the unchecked cast back to the element type
              // the field was built with.
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeInt($responseFields[15], calls);
          writer.writeBoolean($responseFields[16], showPhone);
          writer.writeBoolean($responseFields[17], showRequest);
          writer.writeInt($responseFields[18], callPrice);
          writer.writeBoolean($responseFields[19], showDynamic);
          writer.writeString($responseFields[20], chatSecureKey);
          writer.writeDouble($responseFields[21], callConversionValue);
          writer.writeInt($responseFields[22], hasCallback);
          writer.writeInt($responseFields[23], hasConsultation);
          writer.writeInt($responseFields[24], commercial);
          writer.writeString($responseFields[25], lastInstallmentChangeDateText);
          writer.writeString($responseFields[26], inspectedConstructionProgressDate);
          // A null nested object is written as null. Otherwise the child's marshaller writes its
          // fields under this key.
          writer.writeObject($responseFields[27], city != null ? city.marshaller() : null);
          writer.writeObject($responseFields[28], area != null ? area.marshaller() : null);
          writer.writeList($responseFields[29], nearestMetroStations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (NearestMetroStation $item : (List<NearestMetroStation>) items) {
                // Each list element must be non-null here, because marshaller() is called on it
                // directly.
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[30], alsoInterestingNewbuildsTabs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (AlsoInterestingNewbuildsTab $item : (List<AlsoInterestingNewbuildsTab>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Five nested objects follow in table order (31 to 36), each with the same
          // null-or-marshaller pattern.
          writer.writeObject($responseFields[31], developerAddress != null ? developerAddress.marshaller() : null);
          writer.writeObject($responseFields[32], developerFinal != null ? developerFinal.marshaller() : null);
          writer.writeObject($responseFields[33], developer != null ? developer.marshaller() : null);
          writer.writeObject($responseFields[34], user != null ? user.marshaller() : null);
          writer.writeObject($responseFields[35], installment != null ? installment.marshaller() : null);
          writer.writeObject($responseFields[36], credit != null ? credit.marshaller() : null);
          // Object lists such as this one write each element through that element's own
          // marshaller, so each nested level uses the same write path.
          writer.writeList($responseFields[37], newbuildsWithPromos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (NewbuildsWithPromo $item : (List<NewbuildsWithPromo>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[38], sections, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Section $item : (List<Section>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[39], videos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Video $item : (List<Video>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Concatenates all 40 fields, with nested objects and lists rendered through their own
     * toString, once, and caches the result.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Newbuild{"
          + "__typename=" + __typename + ", "
          + "newbuildId=" + newbuildId + ", "
          + "newbuildUrl=" + newbuildUrl + ", "
          + "constructionProgressUrl=" + constructionProgressUrl + ", "
          + "newbuildUrlRequest=" + newbuildUrlRequest + ", "
          + "constructionEnd=" + constructionEnd + ", "
          + "name=" + name + ", "
          + "cityId=" + cityId + ", "
          + "stateId=" + stateId + ", "
          + "street=" + street + ", "
          + "price=" + price + ", "
          + "priceUSD=" + priceUSD + ", "
          + "fullPrice=" + fullPrice + ", "
          + "fullPriceUsd=" + fullPriceUsd + ", "
          + "phones=" + phones + ", "
          + "calls=" + calls + ", "
          + "showPhone=" + showPhone + ", "
          + "showRequest=" + showRequest + ", "
          + "callPrice=" + callPrice + ", "
          + "showDynamic=" + showDynamic + ", "
          + "chatSecureKey=" + chatSecureKey + ", "
          + "callConversionValue=" + callConversionValue + ", "
          + "hasCallback=" + hasCallback + ", "
          + "hasConsultation=" + hasConsultation + ", "
          + "commercial=" + commercial + ", "
          + "lastInstallmentChangeDateText=" + lastInstallmentChangeDateText + ", "
          + "inspectedConstructionProgressDate=" + inspectedConstructionProgressDate + ", "
          + "city=" + city + ", "
          + "area=" + area + ", "
          + "nearestMetroStations=" + nearestMetroStations + ", "
          + "alsoInterestingNewbuildsTabs=" + alsoInterestingNewbuildsTabs + ", "
          + "developerAddress=" + developerAddress + ", "
          + "developerFinal=" + developerFinal + ", "
          + "developer=" + developer + ", "
          + "user=" + user + ", "
          + "installment=" + installment + ", "
          + "credit=" + credit + ", "
          + "newbuildsWithPromos=" + newbuildsWithPromos + ", "
          + "sections=" + sections + ", "
          + "videos=" + videos
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all 40 fields, with null equal only to null. Nested objects and lists recurse into
     * their own equals, so two records are equal only when the entire subtree matches.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Newbuild) {
        Newbuild that = (Newbuild) o;
        // __typename is compared without a null guard because the constructor guarantees it is
        // non-null.
        return this.__typename.equals(that.__typename)
         && ((this.newbuildId == null) ? (that.newbuildId == null) : this.newbuildId.equals(that.newbuildId))
         && ((this.newbuildUrl == null) ? (that.newbuildUrl == null) : this.newbuildUrl.equals(that.newbuildUrl))
         && ((this.constructionProgressUrl == null) ? (that.constructionProgressUrl == null) : this.constructionProgressUrl.equals(that.constructionProgressUrl))
         && ((this.newbuildUrlRequest == null) ? (that.newbuildUrlRequest == null) : this.newbuildUrlRequest.equals(that.newbuildUrlRequest))
         && ((this.constructionEnd == null) ? (that.constructionEnd == null) : this.constructionEnd.equals(that.constructionEnd))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.cityId == null) ? (that.cityId == null) : this.cityId.equals(that.cityId))
         && ((this.stateId == null) ? (that.stateId == null) : this.stateId.equals(that.stateId))
         && ((this.street == null) ? (that.street == null) : this.street.equals(that.street))
         && ((this.price == null) ? (that.price == null) : this.price.equals(that.price))
         && ((this.priceUSD == null) ? (that.priceUSD == null) : this.priceUSD.equals(that.priceUSD))
         && ((this.fullPrice == null) ? (that.fullPrice == null) : this.fullPrice.equals(that.fullPrice))
         && ((this.fullPriceUsd == null) ? (that.fullPriceUsd == null) : this.fullPriceUsd.equals(that.fullPriceUsd))
         && ((this.phones == null) ? (that.phones == null) : this.phones.equals(that.phones))
         && ((this.calls == null) ? (that.calls == null) : this.calls.equals(that.calls))
         && ((this.showPhone == null) ? (that.showPhone == null) : this.showPhone.equals(that.showPhone))
         && ((this.showRequest == null) ? (that.showRequest == null) : this.showRequest.equals(that.showRequest))
         && ((this.callPrice == null) ? (that.callPrice == null) : this.callPrice.equals(that.callPrice))
         && ((this.showDynamic == null) ? (that.showDynamic == null) : this.showDynamic.equals(that.showDynamic))
         && ((this.chatSecureKey == null) ? (that.chatSecureKey == null) : this.chatSecureKey.equals(that.chatSecureKey))
         && ((this.callConversionValue == null) ? (that.callConversionValue == null) : this.callConversionValue.equals(that.callConversionValue))
         && ((this.hasCallback == null) ? (that.hasCallback == null) : this.hasCallback.equals(that.hasCallback))
         && ((this.hasConsultation == null) ? (that.hasConsultation == null) : this.hasConsultation.equals(that.hasConsultation))
         && ((this.commercial == null) ? (that.commercial == null) : this.commercial.equals(that.commercial))
         && ((this.lastInstallmentChangeDateText == null) ? (that.lastInstallmentChangeDateText == null) : this.lastInstallmentChangeDateText.equals(that.lastInstallmentChangeDateText))
         && ((this.inspectedConstructionProgressDate == null) ? (that.inspectedConstructionProgressDate == null) : this.inspectedConstructionProgressDate.equals(that.inspectedConstructionProgressDate))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.area == null) ? (that.area == null) : this.area.equals(that.area))
         && ((this.nearestMetroStations == null) ? (that.nearestMetroStations == null) : this.nearestMetroStations.equals(that.nearestMetroStations))
         && ((this.alsoInterestingNewbuildsTabs == null) ? (that.alsoInterestingNewbuildsTabs == null) : this.alsoInterestingNewbuildsTabs.equals(that.alsoInterestingNewbuildsTabs))
         && ((this.developerAddress == null) ? (that.developerAddress == null) : this.developerAddress.equals(that.developerAddress))
         && ((this.developerFinal == null) ? (that.developerFinal == null) : this.developerFinal.equals(that.developerFinal))
         && ((this.developer == null) ? (that.developer == null) : this.developer.equals(that.developer))
         && ((this.user == null) ? (that.user == null) : this.user.equals(that.user))
         && ((this.installment == null) ? (that.installment == null) : this.installment.equals(that.installment))
         && ((this.credit == null) ? (that.credit == null) : this.credit.equals(that.credit))
         && ((this.newbuildsWithPromos == null) ? (that.newbuildsWithPromos == null) : this.newbuildsWithPromos.equals(that.newbuildsWithPromos))
         && ((this.sections == null) ? (that.sections == null) : this.sections.equals(that.sections))
         && ((this.videos == null) ? (that.videos == null) : this.videos.equals(that.videos));
      }
      return false;
    }

    /**
     * Folds each field into h by multiplying by 1000003 and XORing the field's hash, using 0 for
     * null. The int multiplication wraps on overflow, which is intended. The field order matches
     * equals, and the result is computed once and cached.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // The first mixing step uses the non-null __typename, so h after this line is 1000003 ^
        // __typename.hashCode().
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (newbuildId == null) ? 0 : newbuildId.hashCode();
        h *= 1000003;
        h ^= (newbuildUrl == null) ? 0 : newbuildUrl.hashCode();
        h *= 1000003;
        h ^= (constructionProgressUrl == null) ? 0 : constructionProgressUrl.hashCode();
        h *= 1000003;
        h ^= (newbuildUrlRequest == null) ? 0 : newbuildUrlRequest.hashCode();
        h *= 1000003;
        h ^= (constructionEnd == null) ? 0 : constructionEnd.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (cityId == null) ? 0 : cityId.hashCode();
        h *= 1000003;
        h ^= (stateId == null) ? 0 : stateId.hashCode();
        h *= 1000003;
        h ^= (street == null) ? 0 : street.hashCode();
        h *= 1000003;
        h ^= (price == null) ? 0 : price.hashCode();
        h *= 1000003;
        h ^= (priceUSD == null) ? 0 : priceUSD.hashCode();
        h *= 1000003;
        h ^= (fullPrice == null) ? 0 : fullPrice.hashCode();
        h *= 1000003;
        h ^= (fullPriceUsd == null) ? 0 : fullPriceUsd.hashCode();
        h *= 1000003;
        h ^= (phones == null) ? 0 : phones.hashCode();
        h *= 1000003;
        h ^= (calls == null) ? 0 : calls.hashCode();
        h *= 1000003;
        h ^= (showPhone == null) ? 0 : showPhone.hashCode();
        h *= 1000003;
        h ^= (showRequest == null) ? 0 : showRequest.hashCode();
        h *= 1000003;
        h ^= (callPrice == null) ? 0 : callPrice.hashCode();
        h *= 1000003;
        h ^= (showDynamic == null) ? 0 : showDynamic.hashCode();
        h *= 1000003;
        h ^= (chatSecureKey == null) ? 0 : chatSecureKey.hashCode();
        h *= 1000003;
        h ^= (callConversionValue == null) ? 0 : callConversionValue.hashCode();
        h *= 1000003;
        h ^= (hasCallback == null) ? 0 : hasCallback.hashCode();
        h *= 1000003;
        h ^= (hasConsultation == null) ? 0 : hasConsultation.hashCode();
        h *= 1000003;
        h ^= (commercial == null) ? 0 : commercial.hashCode();
        h *= 1000003;
        h ^= (lastInstallmentChangeDateText == null) ? 0 : lastInstallmentChangeDateText.hashCode();
        h *= 1000003;
        h ^= (inspectedConstructionProgressDate == null) ? 0 : inspectedConstructionProgressDate.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (area == null) ? 0 : area.hashCode();
        h *= 1000003;
        h ^= (nearestMetroStations == null) ? 0 : nearestMetroStations.hashCode();
        h *= 1000003;
        h ^= (alsoInterestingNewbuildsTabs == null) ? 0 : alsoInterestingNewbuildsTabs.hashCode();
        h *= 1000003;
        h ^= (developerAddress == null) ? 0 : developerAddress.hashCode();
        h *= 1000003;
        h ^= (developerFinal == null) ? 0 : developerFinal.hashCode();
        h *= 1000003;
        h ^= (developer == null) ? 0 : developer.hashCode();
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        h *= 1000003;
        h ^= (installment == null) ? 0 : installment.hashCode();
        h *= 1000003;
        h ^= (credit == null) ? 0 : credit.hashCode();
        h *= 1000003;
        h ^= (newbuildsWithPromos == null) ? 0 : newbuildsWithPromos.hashCode();
        h *= 1000003;
        h ^= (sections == null) ? 0 : sections.hashCode();
        h *= 1000003;
        h ^= (videos == null) ? 0 : videos.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper per nested object or list type, created with this mapper and reused for
     * each element and for each call to map.
     */
    public static final class Mapper implements ResponseFieldMapper<Newbuild> {
      final City.Mapper cityFieldMapper = new City.Mapper();

      final Area.Mapper areaFieldMapper = new Area.Mapper();

      final NearestMetroStation.Mapper nearestMetroStationFieldMapper = new NearestMetroStation.Mapper();

      final AlsoInterestingNewbuildsTab.Mapper alsoInterestingNewbuildsTabFieldMapper = new AlsoInterestingNewbuildsTab.Mapper();

      final DeveloperAddress.Mapper developerAddressFieldMapper = new DeveloperAddress.Mapper();

      final DeveloperFinal.Mapper developerFinalFieldMapper = new DeveloperFinal.Mapper();

      final Developer.Mapper developerFieldMapper = new Developer.Mapper();

      final User.Mapper userFieldMapper = new User.Mapper();

      final Installment.Mapper installmentFieldMapper = new Installment.Mapper();

      final Credit.Mapper creditFieldMapper = new Credit.Mapper();

      final NewbuildsWithPromo.Mapper newbuildsWithPromoFieldMapper = new NewbuildsWithPromo.Mapper();

      final Section.Mapper sectionFieldMapper = new Section.Mapper();

      final Video.Mapper videoFieldMapper = new Video.Mapper();

      /**
       * Reads every field by its table entry, builds the nested objects and lists through the
       * child mappers, then passes everything to the constructor in one call.
       */
      @Override
      public @NotNull Newbuild map(@NotNull ResponseReader reader) {
        // If the JSON lacks __typename, this yields null and the constructor rejects it.
        final String __typename = reader.readString($responseFields[0]);
        // Reads through the ID adapter. The cast is valid for the same reason as in the
        // marshaller.
        final String newbuildId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String newbuildUrl = reader.readString($responseFields[2]);
        final String constructionProgressUrl = reader.readString($responseFields[3]);
        final String newbuildUrlRequest = reader.readString($responseFields[4]);
        final String constructionEnd = reader.readString($responseFields[5]);
        final String name = reader.readString($responseFields[6]);
        final Integer cityId = reader.readInt($responseFields[7]);
        final Integer stateId = reader.readInt($responseFields[8]);
        final String street = reader.readString($responseFields[9]);
        final Integer price = reader.readInt($responseFields[10]);
        final String priceUSD = reader.readString($responseFields[11]);
        final Integer fullPrice = reader.readInt($responseFields[12]);
        final Integer fullPriceUsd = reader.readInt($responseFields[13]);
        // The ListReader is called once per element. A JSON null for the whole list yields a null
        // list rather than an empty one.
        final List<String> phones = reader.readList($responseFields[14], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final Integer calls = reader.readInt($responseFields[15]);
        final Boolean showPhone = reader.readBoolean($responseFields[16]);
        final Boolean showRequest = reader.readBoolean($responseFields[17]);
        final Integer callPrice = reader.readInt($responseFields[18]);
        final Boolean showDynamic = reader.readBoolean($responseFields[19]);
        final String chatSecureKey = reader.readString($responseFields[20]);
        final Double callConversionValue = reader.readDouble($responseFields[21]);
        final Integer hasCallback = reader.readInt($responseFields[22]);
        final Integer hasConsultation = reader.readInt($responseFields[23]);
        final Integer commercial = reader.readInt($responseFields[24]);
        final String lastInstallmentChangeDateText = reader.readString($responseFields[25]);
        final String inspectedConstructionProgressDate = reader.readString($responseFields[26]);
        // Returns null for a JSON null; otherwise the City mapper reads the nested object.
        final City city = reader.readObject($responseFields[27], new ResponseReader.ObjectReader<City>() {
          @Override
          public City read(ResponseReader reader) {
            return cityFieldMapper.map(reader);
          }
        });
        final Area area = reader.readObject($responseFields[28], new ResponseReader.ObjectReader<Area>() {
          @Override
          public Area read(ResponseReader reader) {
            return areaFieldMapper.map(reader);
          }
        });
        // Object lists are read in two steps: the ListReader receives each element, then
        // readObject opens it and hands a scoped reader to the nested mapper.
        final List<NearestMetroStation> nearestMetroStations = reader.readList($responseFields[29], new ResponseReader.ListReader<NearestMetroStation>() {
          @Override
          public NearestMetroStation read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<NearestMetroStation>() {
              @Override
              public NearestMetroStation read(ResponseReader reader) {
                return nearestMetroStationFieldMapper.map(reader);
              }
            });
          }
        });
        final List<AlsoInterestingNewbuildsTab> alsoInterestingNewbuildsTabs = reader.readList($responseFields[30], new ResponseReader.ListReader<AlsoInterestingNewbuildsTab>() {
          @Override
          public AlsoInterestingNewbuildsTab read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<AlsoInterestingNewbuildsTab>() {
              @Override
              public AlsoInterestingNewbuildsTab read(ResponseReader reader) {
                return alsoInterestingNewbuildsTabFieldMapper.map(reader);
              }
            });
          }
        });
        // The developer and financing objects below follow the same pattern as city and area, each
        // with its own mapper field.
        final DeveloperAddress developerAddress = reader.readObject($responseFields[31], new ResponseReader.ObjectReader<DeveloperAddress>() {
          @Override
          public DeveloperAddress read(ResponseReader reader) {
            return developerAddressFieldMapper.map(reader);
          }
        });
        final DeveloperFinal developerFinal = reader.readObject($responseFields[32], new ResponseReader.ObjectReader<DeveloperFinal>() {
          @Override
          public DeveloperFinal read(ResponseReader reader) {
            return developerFinalFieldMapper.map(reader);
          }
        });
        final Developer developer = reader.readObject($responseFields[33], new ResponseReader.ObjectReader<Developer>() {
          @Override
          public Developer read(ResponseReader reader) {
            return developerFieldMapper.map(reader);
          }
        });
        final User user = reader.readObject($responseFields[34], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        final Installment installment = reader.readObject($responseFields[35], new ResponseReader.ObjectReader<Installment>() {
          @Override
          public Installment read(ResponseReader reader) {
            return installmentFieldMapper.map(reader);
          }
        });
        final Credit credit = reader.readObject($responseFields[36], new ResponseReader.ObjectReader<Credit>() {
          @Override
          public Credit read(ResponseReader reader) {
            return creditFieldMapper.map(reader);
          }
        });
        final List<NewbuildsWithPromo> newbuildsWithPromos = reader.readList($responseFields[37], new ResponseReader.ListReader<NewbuildsWithPromo>() {
          @Override
          public NewbuildsWithPromo read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<NewbuildsWithPromo>() {
              @Override
              public NewbuildsWithPromo read(ResponseReader reader) {
                return newbuildsWithPromoFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Section> sections = reader.readList($responseFields[38], new ResponseReader.ListReader<Section>() {
          @Override
          public Section read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Section>() {
              @Override
              public Section read(ResponseReader reader) {
                return sectionFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Video> videos = reader.readList($responseFields[39], new ResponseReader.ListReader<Video>() {
          @Override
          public Video read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Video>() {
              @Override
              public Video read(ResponseReader reader) {
                return videoFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments are positional and many share the type String, so two of them swapped here
        // would still compile; their order must follow the constructor's parameter order.
        return new Newbuild(__typename, newbuildId, newbuildUrl, constructionProgressUrl, newbuildUrlRequest, constructionEnd, name, cityId, stateId, street, price, priceUSD, fullPrice, fullPriceUsd, phones, calls, showPhone, showRequest, callPrice, showDynamic, chatSecureKey, callConversionValue, hasCallback, hasConsultation, commercial, lastInstallmentChangeDateText, inspectedConstructionProgressDate, city, area, nearestMetroStations, alsoInterestingNewbuildsTabs, developerAddress, developerFinal, developer, user, installment, credit, newbuildsWithPromos, sections, videos);
      }
    }
  }

  /**
   * City of the main newbuild, with both name forms requested in the document. City1 and City2
   * hold only nominative because their selections request only that field.
   */
  public static class City {
    /**
     * Three entries: __typename, nominative and genitive. The marshaller and mapper below index
     * them 0 to 2.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nominative", "nominative", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("genitive", "genitive", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String nominative;

    final @Nullable String genitive;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; both name forms may be null.
     */
    public City(@NotNull String __typename, @Nullable String nominative, @Nullable String genitive) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nominative = nominative;
      this.genitive = genitive;
    }

    @SuppressWarnings("Duplicates")
    public ResponseFieldMarshaller marshaller() {
      // Writes the three fields in table order, the inverse of Mapper.map.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], nominative);
          writer.writeString($responseFields[2], genitive);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and then served from the cache.
      if ($toString == null) {
        $toString = "City{"
          + "__typename=" + __typename + ", "
          + "nominative=" + nominative + ", "
          + "genitive=" + genitive
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equal when __typename matches and each name form is equal or null on both sides.
      if (o instanceof City) {
        City that = (City) o;
        return this.__typename.equals(that.__typename)
         && ((this.nominative == null) ? (that.nominative == null) : this.nominative.equals(that.nominative))
         && ((this.genitive == null) ? (that.genitive == null) : this.genitive.equals(that.genitive));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-XOR mix as Newbuild over three fields. With both names null: h = ((1000003
        // ^ t) * 1000003) * 1000003, where t is the __typename hash and int overflow wraps.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (nominative == null) ? 0 : nominative.hashCode();
        h *= 1000003;
        h ^= (genitive == null) ? 0 : genitive.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields and builds a City. It has no nested mapper fields.
     */
    public static final class Mapper implements ResponseFieldMapper<City> {
      @SuppressWarnings("Duplicates")
      @Override
      public @NotNull City map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String nominative = reader.readString($responseFields[1]);
        final String genitive = reader.readString($responseFields[2]);
        return new City(__typename, nominative, genitive);
      }
    }
  }

  /**
   * District of the main newbuild, with only a name. Area1 is the separate shape used inside
   * related newbuilds, where the document requests fullName instead.
   */
  public static class Area {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; the name may be null.
     */
    public Area(@NotNull String __typename, @Nullable String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    /**
     * Writes __typename and name in table order.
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // A non-Area argument, including null, gives false.
      if (o instanceof Area) {
        Area that = (Area) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked case with a null name: h = 1 * 1000003, XOR t (the __typename hash), then
        // multiplied by 1000003 again and XORed with 0, so the result is (1000003 ^ t) * 1000003,
        // wrapped to int.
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
     * Reads the two fields positionally and builds an Area.
     */
    public static final class Mapper implements ResponseFieldMapper<Area> {
      @Override
      public @NotNull Area map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Area(__typename, name);
      }
    }
  }

  /**
   * One entry of nearestMetroStations. It wraps a nested MetroStation object instead of holding
   * the name directly, mirroring the two-level selection in the document.
   */
  public static class NearestMetroStation {
    /**
     * Entry 1 is an object field, so it is read with readObject through MetroStation's mapper, not
     * as a string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("metroStation", "metroStation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Null when the server sends null for metroStation; the marshaller then writes null for it.
     */
    final @Nullable MetroStation metroStation;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public NearestMetroStation(@NotNull String __typename, @Nullable MetroStation metroStation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.metroStation = metroStation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Delegates to the nested marshaller, or writes null for a missing station.
          writer.writeObject($responseFields[1], metroStation != null ? metroStation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NearestMetroStation{"
          + "__typename=" + __typename + ", "
          + "metroStation=" + metroStation
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NearestMetroStation) {
        NearestMetroStation that = (NearestMetroStation) o;
        // Equality includes the nested station, compared with MetroStation.equals.
        return this.__typename.equals(that.__typename)
         && ((this.metroStation == null) ? (that.metroStation == null) : this.metroStation.equals(that.metroStation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field mix in the same pattern as Area.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (metroStation == null) ? 0 : metroStation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<NearestMetroStation> {
      /**
       * Created once per NearestMetroStation.Mapper. Because Newbuild.Mapper keeps one such
       * mapper, it is reused across all list elements.
       */
      final MetroStation.Mapper metroStationFieldMapper = new MetroStation.Mapper();

      @Override
      public @NotNull NearestMetroStation map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // A null station yields null without calling the nested mapper.
        final MetroStation metroStation = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<MetroStation>() {
          @Override
          public MetroStation read(ResponseReader reader) {
            return metroStationFieldMapper.map(reader);
          }
        });
        return new NearestMetroStation(__typename, metroStation);
      }
    }
  }

  /**
   * Leaf object holding a station name.
   */
  public static class MetroStation {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the name may be null.
     */
    public MetroStation(@NotNull String __typename, @Nullable String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    /**
     * Writes the two fields in table order.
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

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MetroStation{"
          + "__typename=" + __typename + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Same two-field comparison as Area.
      if (o instanceof MetroStation) {
        MetroStation that = (MetroStation) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same two-field mix as Area.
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
     * Leaf mapper with no nested reads.
     */
    public static final class Mapper implements ResponseFieldMapper<MetroStation> {
      @Override
      public @NotNull MetroStation map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new MetroStation(__typename, name);
      }
    }
  }

  /**
   * One tab of related newbuilds: a tab name and the list of summarized entries shown in it.
   */
  public static class AlsoInterestingNewbuildsTab {
    /**
     * Entry 2 is a list of objects, read through Newbuild1's mapper for each element.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("newbuilds", "newbuilds", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    /**
     * Nullable list; a null list and an empty list are kept distinct.
     */
    final @Nullable List<Newbuild1> newbuilds;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is validated; the list is kept by reference.
     */
    public AlsoInterestingNewbuildsTab(@NotNull String __typename, @Nullable String name,
        @Nullable List<Newbuild1> newbuilds) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.newbuilds = newbuilds;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          // Each Newbuild1 element must be non-null, since its marshaller is called directly.
          writer.writeList($responseFields[2], newbuilds, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Newbuild1 $item : (List<Newbuild1>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Renders the nested Newbuild1 entries through the List's own toString, which calls each
        // element's toString.
        $toString = "AlsoInterestingNewbuildsTab{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "newbuilds=" + newbuilds
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AlsoInterestingNewbuildsTab) {
        AlsoInterestingNewbuildsTab that = (AlsoInterestingNewbuildsTab) o;
        // List equality is element-wise and order-sensitive, so the same newbuilds in a different
        // order make two tabs unequal.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.newbuilds == null) ? (that.newbuilds == null) : this.newbuilds.equals(that.newbuilds));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three-field mix; the list's hash combines the element hashes in order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (newbuilds == null) ? 0 : newbuilds.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AlsoInterestingNewbuildsTab> {
      /**
       * Shared by every element of the newbuilds list within one map call and across calls.
       */
      final Newbuild1.Mapper newbuild1FieldMapper = new Newbuild1.Mapper();

      @Override
      public @NotNull AlsoInterestingNewbuildsTab map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        // The same two-step list-of-objects read as in Newbuild.Mapper.
        final List<Newbuild1> newbuilds = reader.readList($responseFields[2], new ResponseReader.ListReader<Newbuild1>() {
          @Override
          public Newbuild1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Newbuild1>() {
              @Override
              public Newbuild1 read(ResponseReader reader) {
                return newbuild1FieldMapper.map(reader);
              }
            });
          }
        });
        return new AlsoInterestingNewbuildsTab(__typename, name, newbuilds);
      }
    }
  }

  /**
   * Summary of a related newbuild inside a tab: id, name, formatted price, city, area, image and
   * street. It keeps its own nested City1 and Area1 shapes because the document selects different
   * fields there than for the main record.
   */
  public static class Newbuild1 {
    /**
     * Entry 1 is the ID custom scalar, and entries 4 and 5 are objects. The marshaller's cast and
     * the mapper's readCustomType rely on entry 1 being created with forCustomType.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("newbuildId", "newbuildId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("priceFormated", "priceFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("area", "area", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("img", "img", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("street", "street", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String newbuildId;

    final @Nullable String name;

    final @Nullable String priceFormated;

    final @Nullable City1 city;

    final @Nullable Area1 area;

    final @Nullable String img;

    final @Nullable String street;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Eight positional arguments, only the first of which is required.
     */
    public Newbuild1(@NotNull String __typename, @Nullable String newbuildId,
        @Nullable String name, @Nullable String priceFormated, @Nullable City1 city,
        @Nullable Area1 area, @Nullable String img, @Nullable String street) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.newbuildId = newbuildId;
      this.name = name;
      this.priceFormated = priceFormated;
      this.city = city;
      this.area = area;
      this.img = img;
      this.street = street;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Goes through the ID adapter because of the cast to CustomTypeField.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], newbuildId);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], priceFormated);
          // city and area are written through their own marshallers, or as null.
          writer.writeObject($responseFields[4], city != null ? city.marshaller() : null);
          writer.writeObject($responseFields[5], area != null ? area.marshaller() : null);
          writer.writeString($responseFields[6], img);
          writer.writeString($responseFields[7], street);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once, including the nested City1 and Area1 text.
        $toString = "Newbuild1{"
          + "__typename=" + __typename + ", "
          + "newbuildId=" + newbuildId + ", "
          + "name=" + name + ", "
          + "priceFormated=" + priceFormated + ", "
          + "city=" + city + ", "
          + "area=" + area + ", "
          + "img=" + img + ", "
          + "street=" + street
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Newbuild1) {
        Newbuild1 that = (Newbuild1) o;
        // Compares all eight fields, recursing into City1 and Area1.
        return this.__typename.equals(that.__typename)
         && ((this.newbuildId == null) ? (that.newbuildId == null) : this.newbuildId.equals(that.newbuildId))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.priceFormated == null) ? (that.priceFormated == null) : this.priceFormated.equals(that.priceFormated))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.area == null) ? (that.area == null) : this.area.equals(that.area))
         && ((this.img == null) ? (that.img == null) : this.img.equals(that.img))
         && ((this.street == null) ? (that.street == null) : this.street.equals(that.street));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eight-field mix in table order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (newbuildId == null) ? 0 : newbuildId.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (priceFormated == null) ? 0 : priceFormated.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (area == null) ? 0 : area.hashCode();
        h *= 1000003;
        h ^= (img == null) ? 0 : img.hashCode();
        h *= 1000003;
        h ^= (street == null) ? 0 : street.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Newbuild1> {
      /**
       * One mapper each for the nested city and area, reused across all list elements.
       */
      final City1.Mapper city1FieldMapper = new City1.Mapper();

      final Area1.Mapper area1FieldMapper = new Area1.Mapper();

      @Override
      public @NotNull Newbuild1 map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read through the ID adapter into a String.
        final String newbuildId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String priceFormated = reader.readString($responseFields[3]);
        final City1 city = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<City1>() {
          @Override
          public City1 read(ResponseReader reader) {
            return city1FieldMapper.map(reader);
          }
        });
        final Area1 area = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Area1>() {
          @Override
          public Area1 read(ResponseReader reader) {
            return area1FieldMapper.map(reader);
          }
        });
        final String img = reader.readString($responseFields[6]);
        final String street = reader.readString($responseFields[7]);
        // The argument order matches the constructor, not necessarily the read order; here the two
        // happen to coincide.
        return new Newbuild1(__typename, newbuildId, name, priceFormated, city, area, img, street);
      }
    }
  }

  /**
   * City of a related newbuild, with only the nominative form, as selected in the document.
   */
  public static class City1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nominative", "nominative", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String nominative;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename.
     */
    public City1(@NotNull String __typename, @Nullable String nominative) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nominative = nominative;
    }

    /**
     * Writes the two fields in table order.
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

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "City1{"
          + "__typename=" + __typename + ", "
          + "nominative=" + nominative
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two-field comparison; null equals only null.
      if (o instanceof City1) {
        City1 that = (City1) o;
        return this.__typename.equals(that.__typename)
         && ((this.nominative == null) ? (that.nominative == null) : this.nominative.equals(that.nominative));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field mix, the same as City2 and the other two-field classes.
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
     * Reads both fields positionally.
     */
    public static final class Mapper implements ResponseFieldMapper<City1> {
      @Override
      public @NotNull City1 map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String nominative = reader.readString($responseFields[1]);
        return new City1(__typename, nominative);
      }
    }
  }

  /**
   * Area of a related newbuild, with fullName where the main Area has name.
   */
  public static class Area1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String fullName;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; fullName may be null.
     */
    public Area1(@NotNull String __typename, @Nullable String fullName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fullName = fullName;
    }

    /**
     * Writes the two fields in table order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], fullName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Area1{"
          + "__typename=" + __typename + ", "
          + "fullName=" + fullName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two-field comparison.
      if (o instanceof Area1) {
        Area1 that = (Area1) o;
        return this.__typename.equals(that.__typename)
         && ((this.fullName == null) ? (that.fullName == null) : this.fullName.equals(that.fullName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field mix.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (fullName == null) ? 0 : fullName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and fullName.
     */
    public static final class Mapper implements ResponseFieldMapper<Area1> {
      @Override
      public @NotNull Area1 map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String fullName = reader.readString($responseFields[1]);
        return new Area1(__typename, fullName);
      }
    }
  }

  /**
   * Developer office details: address, working-day and time ranges, weekend times, an open flag
   * and a nested schedule list.
   */
  public static class DeveloperAddress {
    /**
     * Eleven entries, indexed 0 to 10. dayFrom and dayTo are read as Int, the time values as
     * Strings, isWork as Boolean, and schedule as a list whose elements are themselves lists.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("dayFrom", "dayFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("dayTo", "dayTo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("timeFrom", "timeFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("timeTo", "timeTo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("saturdayTimeTo", "saturdayTimeTo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("saturdayTimeFrom", "saturdayTimeFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sundayTimeTo", "sundayTimeTo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isWork", "isWork", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("schedule", "schedule", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String address;

    /**
     * dayFrom and dayTo are numeric; the time fields next to them are text.
     */
    final @Nullable Integer dayFrom;

    final @Nullable Integer dayTo;

    final @Nullable String timeFrom;

    final @Nullable String timeTo;

    final @Nullable String saturdayTimeTo;

    final @Nullable String saturdayTimeFrom;

    final @Nullable String sundayTimeTo;

    final @Nullable Boolean isWork;

    /**
     * Nested list kept exactly as received. The outer list and each inner list may be of any
     * length, including empty.
     */
    final @Nullable List<List<String>> schedule;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Eleven positional arguments; several adjacent ones share the type String, so their order
     * must match exactly.
     */
    public DeveloperAddress(@NotNull String __typename, @Nullable String address,
        @Nullable Integer dayFrom, @Nullable Integer dayTo, @Nullable String timeFrom,
        @Nullable String timeTo, @Nullable String saturdayTimeTo, @Nullable String saturdayTimeFrom,
        @Nullable String sundayTimeTo, @Nullable Boolean isWork, @Nullable List<List<String>> schedule) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.address = address;
      this.dayFrom = dayFrom;
      this.dayTo = dayTo;
      this.timeFrom = timeFrom;
      this.timeTo = timeTo;
      this.saturdayTimeTo = saturdayTimeTo;
      this.saturdayTimeFrom = saturdayTimeFrom;
      this.sundayTimeTo = sundayTimeTo;
      this.isWork = isWork;
      this.schedule = schedule;
    }

    /**
     * Writes the eleven fields in table order, ending with the nested schedule list.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], address);
          writer.writeInt($responseFields[2], dayFrom);
          writer.writeInt($responseFields[3], dayTo);
          writer.writeString($responseFields[4], timeFrom);
          writer.writeString($responseFields[5], timeTo);
          writer.writeString($responseFields[6], saturdayTimeTo);
          writer.writeString($responseFields[7], saturdayTimeFrom);
          writer.writeString($responseFields[8], sundayTimeTo);
          writer.writeBoolean($responseFields[9], isWork);
          // schedule is a list of lists of strings
          writer.writeList($responseFields[10], schedule, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The outer loop uses raw List elements. Each element is written as its own list
              // through the nested ListWriter below, so every inner list must be non-null.
              for (List $item : (List<List>) items) {
                listItemWriter.writeList($item, new ResponseWriter.ListWriter() {
                  @Override
                  public void write(List innerItems, ResponseWriter.ListItemWriter innerItemWriter) {
                    // Inner elements are written as plain strings.
                    for (String $innerItem : (List<String>) innerItems) {
                      innerItemWriter.writeString($innerItem);
                    }
                  }
                });
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once; the schedule text comes from the List's own toString, which nests the inner
        // lists.
        $toString = "DeveloperAddress{"
          + "__typename=" + __typename + ", "
          + "address=" + address + ", "
          + "dayFrom=" + dayFrom + ", "
          + "dayTo=" + dayTo + ", "
          + "timeFrom=" + timeFrom + ", "
          + "timeTo=" + timeTo + ", "
          + "saturdayTimeTo=" + saturdayTimeTo + ", "
          + "saturdayTimeFrom=" + saturdayTimeFrom + ", "
          + "sundayTimeTo=" + sundayTimeTo + ", "
          + "isWork=" + isWork + ", "
          + "schedule=" + schedule
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeveloperAddress) {
        DeveloperAddress that = (DeveloperAddress) o;
        // Compares all eleven fields. schedule uses List.equals, which compares the inner lists
        // element by element.
        return this.__typename.equals(that.__typename)
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
         && ((this.dayFrom == null) ? (that.dayFrom == null) : this.dayFrom.equals(that.dayFrom))
         && ((this.dayTo == null) ? (that.dayTo == null) : this.dayTo.equals(that.dayTo))
         && ((this.timeFrom == null) ? (that.timeFrom == null) : this.timeFrom.equals(that.timeFrom))
         && ((this.timeTo == null) ? (that.timeTo == null) : this.timeTo.equals(that.timeTo))
         && ((this.saturdayTimeTo == null) ? (that.saturdayTimeTo == null) : this.saturdayTimeTo.equals(that.saturdayTimeTo))
         && ((this.saturdayTimeFrom == null) ? (that.saturdayTimeFrom == null) : this.saturdayTimeFrom.equals(that.saturdayTimeFrom))
         && ((this.sundayTimeTo == null) ? (that.sundayTimeTo == null) : this.sundayTimeTo.equals(that.sundayTimeTo))
         && ((this.isWork == null) ? (that.isWork == null) : this.isWork.equals(that.isWork))
         && ((this.schedule == null) ? (that.schedule == null) : this.schedule.equals(that.schedule));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eleven-field mix; the schedule hash depends on each inner list's hash, in order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (dayFrom == null) ? 0 : dayFrom.hashCode();
        h *= 1000003;
        h ^= (dayTo == null) ? 0 : dayTo.hashCode();
        h *= 1000003;
        h ^= (timeFrom == null) ? 0 : timeFrom.hashCode();
        h *= 1000003;
        h ^= (timeTo == null) ? 0 : timeTo.hashCode();
        h *= 1000003;
        h ^= (saturdayTimeTo == null) ? 0 : saturdayTimeTo.hashCode();
        h *= 1000003;
        h ^= (saturdayTimeFrom == null) ? 0 : saturdayTimeFrom.hashCode();
        h *= 1000003;
        h ^= (sundayTimeTo == null) ? 0 : sundayTimeTo.hashCode();
        h *= 1000003;
        h ^= (isWork == null) ? 0 : isWork.hashCode();
        h *= 1000003;
        h ^= (schedule == null) ? 0 : schedule.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Leaf mapper apart from the nested list read below.
     */
    public static final class Mapper implements ResponseFieldMapper<DeveloperAddress> {
      @Override
      public @NotNull DeveloperAddress map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String address = reader.readString($responseFields[1]);
        final Integer dayFrom = reader.readInt($responseFields[2]);
        final Integer dayTo = reader.readInt($responseFields[3]);
        final String timeFrom = reader.readString($responseFields[4]);
        final String timeTo = reader.readString($responseFields[5]);
        final String saturdayTimeTo = reader.readString($responseFields[6]);
        final String saturdayTimeFrom = reader.readString($responseFields[7]);
        final String sundayTimeTo = reader.readString($responseFields[8]);
        final Boolean isWork = reader.readBoolean($responseFields[9]);
        // The outer ListReader reads each element as a list of strings. Example: JSON
        // [["a","b"],["c"]] becomes a List holding two lists, of sizes 2 and 1.
        final List<List<String>> schedule = reader.readList($responseFields[10], new ResponseReader.ListReader<List<String>>() {
          @Override
          public List<String> read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readList(new ResponseReader.ListReader<String>() {
              @Override
              public String read(ResponseReader.ListItemReader innerItemReader) {
                // Strings are read one by one inside each inner list.
                return innerItemReader.readString();
              }
            });
          }
        });
        return new DeveloperAddress(__typename, address, dayFrom, dayTo, timeFrom, timeTo, saturdayTimeTo, saturdayTimeFrom, sundayTimeTo, isWork, schedule);
      }
    }
  }

  /**
   * Developer summary: ID, logo, link, localized and plain names, and two counts.
   */
  public static class DeveloperFinal {
    /**
     * Entry 1 is the ID custom scalar; the last two are Int counts.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("developerId", "developerId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("logoCircle", "logoCircle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("developerUrl", "developerUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("localizedName", "localizedName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("notSoldCount", "notSoldCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("soldCount", "soldCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String developerId;

    final @Nullable String logoCircle;

    final @Nullable String developerUrl;

    final @Nullable String localizedName;

    final @Nullable String name;

    final @Nullable Integer notSoldCount;

    final @Nullable Integer soldCount;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Eight arguments, with only __typename required.
     */
    public DeveloperFinal(@NotNull String __typename, @Nullable String developerId,
        @Nullable String logoCircle, @Nullable String developerUrl, @Nullable String localizedName,
        @Nullable String name, @Nullable Integer notSoldCount, @Nullable Integer soldCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.developerId = developerId;
      this.logoCircle = logoCircle;
      this.developerUrl = developerUrl;
      this.localizedName = localizedName;
      this.name = name;
      this.notSoldCount = notSoldCount;
      this.soldCount = soldCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written through the ID adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], developerId);
          writer.writeString($responseFields[2], logoCircle);
          writer.writeString($responseFields[3], developerUrl);
          writer.writeString($responseFields[4], localizedName);
          writer.writeString($responseFields[5], name);
          writer.writeInt($responseFields[6], notSoldCount);
          writer.writeInt($responseFields[7], soldCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and then served from the cache.
        $toString = "DeveloperFinal{"
          + "__typename=" + __typename + ", "
          + "developerId=" + developerId + ", "
          + "logoCircle=" + logoCircle + ", "
          + "developerUrl=" + developerUrl + ", "
          + "localizedName=" + localizedName + ", "
          + "name=" + name + ", "
          + "notSoldCount=" + notSoldCount + ", "
          + "soldCount=" + soldCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeveloperFinal) {
        DeveloperFinal that = (DeveloperFinal) o;
        // Compares all eight fields.
        return this.__typename.equals(that.__typename)
         && ((this.developerId == null) ? (that.developerId == null) : this.developerId.equals(that.developerId))
         && ((this.logoCircle == null) ? (that.logoCircle == null) : this.logoCircle.equals(that.logoCircle))
         && ((this.developerUrl == null) ? (that.developerUrl == null) : this.developerUrl.equals(that.developerUrl))
         && ((this.localizedName == null) ? (that.localizedName == null) : this.localizedName.equals(that.localizedName))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.notSoldCount == null) ? (that.notSoldCount == null) : this.notSoldCount.equals(that.notSoldCount))
         && ((this.soldCount == null) ? (that.soldCount == null) : this.soldCount.equals(that.soldCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eight-field mix.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (developerId == null) ? 0 : developerId.hashCode();
        h *= 1000003;
        h ^= (logoCircle == null) ? 0 : logoCircle.hashCode();
        h *= 1000003;
        h ^= (developerUrl == null) ? 0 : developerUrl.hashCode();
        h *= 1000003;
        h ^= (localizedName == null) ? 0 : localizedName.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (notSoldCount == null) ? 0 : notSoldCount.hashCode();
        h *= 1000003;
        h ^= (soldCount == null) ? 0 : soldCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the eight fields in table order, the ID through its adapter.
     */
    public static final class Mapper implements ResponseFieldMapper<DeveloperFinal> {
      @Override
      public @NotNull DeveloperFinal map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Custom scalar read; the cast matches the table entry.
        final String developerId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String logoCircle = reader.readString($responseFields[2]);
        final String developerUrl = reader.readString($responseFields[3]);
        final String localizedName = reader.readString($responseFields[4]);
        final String name = reader.readString($responseFields[5]);
        final Integer notSoldCount = reader.readInt($responseFields[6]);
        final Integer soldCount = reader.readInt($responseFields[7]);
        return new DeveloperFinal(__typename, developerId, logoCircle, developerUrl, localizedName, name, notSoldCount, soldCount);
      }
    }
  }

  /**
   * Holds only the developer's rating, as an Int.
   */
  public static class Developer {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rating", "rating", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer rating;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; rating may be null.
     */
    public Developer(@NotNull String __typename, @Nullable Integer rating) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rating = rating;
    }

    /**
     * Writes __typename and rating.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], rating);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Developer{"
          + "__typename=" + __typename + ", "
          + "rating=" + rating
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two-field comparison; Integer.equals compares by value.
      if (o instanceof Developer) {
        Developer that = (Developer) o;
        return this.__typename.equals(that.__typename)
         && ((this.rating == null) ? (that.rating == null) : this.rating.equals(that.rating));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field mix.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (rating == null) ? 0 : rating.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two fields positionally.
     */
    public static final class Mapper implements ResponseFieldMapper<Developer> {
      @Override
      public @NotNull Developer map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer rating = reader.readInt($responseFields[1]);
        return new Developer(__typename, rating);
      }
    }
  }

  /**
   * Holds the registeredDate text as returned; no date parsing is done.
   */
  public static class User {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("registeredDate", "registeredDate", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String registeredDate;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename.
     */
    public User(@NotNull String __typename, @Nullable String registeredDate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.registeredDate = registeredDate;
    }

    /**
     * Writes the two fields in table order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], registeredDate);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + __typename + ", "
          + "registeredDate=" + registeredDate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two-field comparison.
      if (o instanceof User) {
        User that = (User) o;
        return this.__typename.equals(that.__typename)
         && ((this.registeredDate == null) ? (that.registeredDate == null) : this.registeredDate.equals(that.registeredDate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field mix.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (registeredDate == null) ? 0 : registeredDate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two fields positionally.
     */
    public static final class Mapper implements ResponseFieldMapper<User> {
      @Override
      public @NotNull User map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String registeredDate = reader.readString($responseFields[1]);
        return new User(__typename, registeredDate);
      }
    }
  }

  /**
   * Installment terms of the main newbuild. Credit and Installment1 have the same six string
   * fields but are separate classes, so equals never matches across them even with identical
   * values.
   */
  public static class Installment {
    /**
     * All five data fields are Strings, including the rate and term values, so any numeric use
     * needs parsing by the caller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("paymentTerm", "paymentTerm", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstContribution", "firstContribution", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstContributionType", "firstContributionType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("annualRate", "annualRate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("annualRateType", "annualRateType", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String paymentTerm;

    final @Nullable String firstContribution;

    final @Nullable String firstContributionType;

    final @Nullable String annualRate;

    final @Nullable String annualRateType;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Six arguments, all Strings after __typename; their order must match the table.
     */
    public Installment(@NotNull String __typename, @Nullable String paymentTerm,
        @Nullable String firstContribution, @Nullable String firstContributionType,
        @Nullable String annualRate, @Nullable String annualRateType) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.paymentTerm = paymentTerm;
      this.firstContribution = firstContribution;
      this.firstContributionType = firstContributionType;
      this.annualRate = annualRate;
      this.annualRateType = annualRateType;
    }

    @SuppressWarnings("Duplicates")
    public ResponseFieldMarshaller marshaller() {
      // Writes the six fields in table order.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], paymentTerm);
          writer.writeString($responseFields[2], firstContribution);
          writer.writeString($responseFields[3], firstContributionType);
          writer.writeString($responseFields[4], annualRate);
          writer.writeString($responseFields[5], annualRateType);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and then served from the cache.
        $toString = "Installment{"
          + "__typename=" + __typename + ", "
          + "paymentTerm=" + paymentTerm + ", "
          + "firstContribution=" + firstContribution + ", "
          + "firstContributionType=" + firstContributionType + ", "
          + "annualRate=" + annualRate + ", "
          + "annualRateType=" + annualRateType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof Installment fails for Credit and Installment1 objects, which are separate
      // classes.
      if (o instanceof Installment) {
        Installment that = (Installment) o;
        return this.__typename.equals(that.__typename)
         && ((this.paymentTerm == null) ? (that.paymentTerm == null) : this.paymentTerm.equals(that.paymentTerm))
         && ((this.firstContribution == null) ? (that.firstContribution == null) : this.firstContribution.equals(that.firstContribution))
         && ((this.firstContributionType == null) ? (that.firstContributionType == null) : this.firstContributionType.equals(that.firstContributionType))
         && ((this.annualRate == null) ? (that.annualRate == null) : this.annualRate.equals(that.annualRate))
         && ((this.annualRateType == null) ? (that.annualRateType == null) : this.annualRateType.equals(that.annualRateType));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six-field mix.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (paymentTerm == null) ? 0 : paymentTerm.hashCode();
        h *= 1000003;
        h ^= (firstContribution == null) ? 0 : firstContribution.hashCode();
        h *= 1000003;
        h ^= (firstContributionType == null) ? 0 : firstContributionType.hashCode();
        h *= 1000003;
        h ^= (annualRate == null) ? 0 : annualRate.hashCode();
        h *= 1000003;
        h ^= (annualRateType == null) ? 0 : annualRateType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the six string fields positionally.
     */
    public static final class Mapper implements ResponseFieldMapper<Installment> {
      @SuppressWarnings("Duplicates")
      @Override
      public @NotNull Installment map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String paymentTerm = reader.readString($responseFields[1]);
        final String firstContribution = reader.readString($responseFields[2]);
        final String firstContributionType = reader.readString($responseFields[3]);
        final String annualRate = reader.readString($responseFields[4]);
        final String annualRateType = reader.readString($responseFields[5]);
        return new Installment(__typename, paymentTerm, firstContribution, firstContributionType, annualRate, annualRateType);
      }
    }
  }

  /**
   * Credit terms of the main newbuild, with the same shape as Installment.
   */
  public static class Credit {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("paymentTerm", "paymentTerm", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstContribution", "firstContribution", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstContributionType", "firstContributionType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("annualRate", "annualRate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("annualRateType", "annualRateType", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String paymentTerm;

    final @Nullable String firstContribution;

    final @Nullable String firstContributionType;

    final @Nullable String annualRate;

    final @Nullable String annualRateType;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Six arguments, with only __typename required.
     */
    public Credit(@NotNull String __typename, @Nullable String paymentTerm,
        @Nullable String firstContribution, @Nullable String firstContributionType,
        @Nullable String annualRate, @Nullable String annualRateType) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.paymentTerm = paymentTerm;
      this.firstContribution = firstContribution;
      this.firstContributionType = firstContributionType;
      this.annualRate = annualRate;
      this.annualRateType = annualRateType;
    }

    @SuppressWarnings("Duplicates")
    public ResponseFieldMarshaller marshaller() {
      // Writes the six fields in table order.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], paymentTerm);
          writer.writeString($responseFields[2], firstContribution);
          writer.writeString($responseFields[3], firstContributionType);
          writer.writeString($responseFields[4], annualRate);
          writer.writeString($responseFields[5], annualRateType);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and then served from the cache.
        $toString = "Credit{"
          + "__typename=" + __typename + ", "
          + "paymentTerm=" + paymentTerm + ", "
          + "firstContribution=" + firstContribution + ", "
          + "firstContributionType=" + firstContributionType + ", "
          + "annualRate=" + annualRate + ", "
          + "annualRateType=" + annualRateType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another Credit can be equal.
      if (o instanceof Credit) {
        Credit that = (Credit) o;
        return this.__typename.equals(that.__typename)
         && ((this.paymentTerm == null) ? (that.paymentTerm == null) : this.paymentTerm.equals(that.paymentTerm))
         && ((this.firstContribution == null) ? (that.firstContribution == null) : this.firstContribution.equals(that.firstContribution))
         && ((this.firstContributionType == null) ? (that.firstContributionType == null) : this.firstContributionType.equals(that.firstContributionType))
         && ((this.annualRate == null) ? (that.annualRate == null) : this.annualRate.equals(that.annualRate))
         && ((this.annualRateType == null) ? (that.annualRateType == null) : this.annualRateType.equals(that.annualRateType));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six-field mix.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (paymentTerm == null) ? 0 : paymentTerm.hashCode();
        h *= 1000003;
        h ^= (firstContribution == null) ? 0 : firstContribution.hashCode();
        h *= 1000003;
        h ^= (firstContributionType == null) ? 0 : firstContributionType.hashCode();
        h *= 1000003;
        h ^= (annualRate == null) ? 0 : annualRate.hashCode();
        h *= 1000003;
        h ^= (annualRateType == null) ? 0 : annualRateType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the six string fields positionally.
     */
    public static final class Mapper implements ResponseFieldMapper<Credit> {
      @SuppressWarnings("Duplicates")
      @Override
      public @NotNull Credit map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String paymentTerm = reader.readString($responseFields[1]);
        final String firstContribution = reader.readString($responseFields[2]);
        final String firstContributionType = reader.readString($responseFields[3]);
        final String annualRate = reader.readString($responseFields[4]);
        final String annualRateType = reader.readString($responseFields[5]);
        return new Credit(__typename, paymentTerm, firstContribution, firstContributionType, annualRate, annualRateType);
      }
    }
  }

  /**
   * A related newbuild listed together with its promotions: a summary much like Newbuild1 plus a
   * promos list, using City2 for its city.
   */
  public static class NewbuildsWithPromo {
    /**
     * Entry 1 is the ID scalar, entry 5 an object, and entry 7 a list carrying count 1, the
     * argument used for promos in the document.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("newbuildId", "newbuildId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("img", "img", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("priceFormated", "priceFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("street", "street", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("promos", "promos", new UnmodifiableMapBuilder<String, Object>(1)
        .put("count", 1)
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String newbuildId;

    final @Nullable String img;

    final @Nullable String priceFormated;

    final @Nullable String name;

    final @Nullable City2 city;

    final @Nullable String street;

    /**
     * The promos list as returned for the count: 1 request; its size is not checked.
     */
    final @Nullable List<Promo> promos;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Eight arguments, with only __typename required.
     */
    public NewbuildsWithPromo(@NotNull String __typename, @Nullable String newbuildId,
        @Nullable String img, @Nullable String priceFormated, @Nullable String name,
        @Nullable City2 city, @Nullable String street, @Nullable List<Promo> promos) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.newbuildId = newbuildId;
      this.img = img;
      this.priceFormated = priceFormated;
      this.name = name;
      this.city = city;
      this.street = street;
      this.promos = promos;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written through the ID adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], newbuildId);
          writer.writeString($responseFields[2], img);
          writer.writeString($responseFields[3], priceFormated);
          writer.writeString($responseFields[4], name);
          writer.writeObject($responseFields[5], city != null ? city.marshaller() : null);
          writer.writeString($responseFields[6], street);
          // Each Promo element must be non-null, since its marshaller is called directly.
          writer.writeList($responseFields[7], promos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Promo $item : (List<Promo>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and then served from the cache.
        $toString = "NewbuildsWithPromo{"
          + "__typename=" + __typename + ", "
          + "newbuildId=" + newbuildId + ", "
          + "img=" + img + ", "
          + "priceFormated=" + priceFormated + ", "
          + "name=" + name + ", "
          + "city=" + city + ", "
          + "street=" + street + ", "
          + "promos=" + promos
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NewbuildsWithPromo) {
        NewbuildsWithPromo that = (NewbuildsWithPromo) o;
        // Compares all eight fields, recursing into City2 and each Promo.
        return this.__typename.equals(that.__typename)
         && ((this.newbuildId == null) ? (that.newbuildId == null) : this.newbuildId.equals(that.newbuildId))
         && ((this.img == null) ? (that.img == null) : this.img.equals(that.img))
         && ((this.priceFormated == null) ? (that.priceFormated == null) : this.priceFormated.equals(that.priceFormated))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.street == null) ? (that.street == null) : this.street.equals(that.street))
         && ((this.promos == null) ? (that.promos == null) : this.promos.equals(that.promos));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eight-field mix.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (newbuildId == null) ? 0 : newbuildId.hashCode();
        h *= 1000003;
        h ^= (img == null) ? 0 : img.hashCode();
        h *= 1000003;
        h ^= (priceFormated == null) ? 0 : priceFormated.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (street == null) ? 0 : street.hashCode();
        h *= 1000003;
        h ^= (promos == null) ? 0 : promos.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<NewbuildsWithPromo> {
      /**
       * Nested mappers for city and promos, reused for each call and each list element.
       */
      final City2.Mapper city2FieldMapper = new City2.Mapper();

      final Promo.Mapper promoFieldMapper = new Promo.Mapper();

      @Override
      public @NotNull NewbuildsWithPromo map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String newbuildId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String img = reader.readString($responseFields[2]);
        final String priceFormated = reader.readString($responseFields[3]);
        final String name = reader.readString($responseFields[4]);
        final City2 city = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<City2>() {
          @Override
          public City2 read(ResponseReader reader) {
            return city2FieldMapper.map(reader);
          }
        });
        final String street = reader.readString($responseFields[6]);
        // The same two-step list-of-objects read as the other object lists.
        final List<Promo> promos = reader.readList($responseFields[7], new ResponseReader.ListReader<Promo>() {
          @Override
          public Promo read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Promo>() {
              @Override
              public Promo read(ResponseReader reader) {
                return promoFieldMapper.map(reader);
              }
            });
          }
        });
        // Argument order follows the constructor: img comes before priceFormated and name, as in
        // the table.
        return new NewbuildsWithPromo(__typename, newbuildId, img, priceFormated, name, city, street, promos);
      }
    }
  }

  /**
   * City of a promoted newbuild, with only the nominative form.
   */
  public static class City2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nominative", "nominative", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String nominative;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename.
     */
    public City2(@NotNull String __typename, @Nullable String nominative) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nominative = nominative;
    }

    /**
     * Writes the two fields in table order.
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

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "City2{"
          + "__typename=" + __typename + ", "
          + "nominative=" + nominative
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two-field comparison.
      if (o instanceof City2) {
        City2 that = (City2) o;
        return this.__typename.equals(that.__typename)
         && ((this.nominative == null) ? (that.nominative == null) : this.nominative.equals(that.nominative));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field mix.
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
     * Reads the two fields positionally.
     */
    public static final class Mapper implements ResponseFieldMapper<City2> {
      @Override
      public @NotNull City2 map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String nominative = reader.readString($responseFields[1]);
        return new City2(__typename, nominative);
      }
    }
  }

  /**
   * One promotion: short and long text plus a text for the days left, all kept as Strings.
   */
  public static class Promo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promoShort", "promoShort", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promoText", "promoText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dayLeftText", "dayLeftText", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String promoShort;

    final @Nullable String promoText;

    final @Nullable String dayLeftText;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required.
     */
    public Promo(@NotNull String __typename, @Nullable String promoShort, @Nullable String promoText,
        @Nullable String dayLeftText) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.promoShort = promoShort;
      this.promoText = promoText;
      this.dayLeftText = dayLeftText;
    }

    /**
     * Writes the four fields in table order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], promoShort);
          writer.writeString($responseFields[2], promoText);
          writer.writeString($responseFields[3], dayLeftText);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and then served from the cache.
        $toString = "Promo{"
          + "__typename=" + __typename + ", "
          + "promoShort=" + promoShort + ", "
          + "promoText=" + promoText + ", "
          + "dayLeftText=" + dayLeftText
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Four-field comparison.
      if (o instanceof Promo) {
        Promo that = (Promo) o;
        return this.__typename.equals(that.__typename)
         && ((this.promoShort == null) ? (that.promoShort == null) : this.promoShort.equals(that.promoShort))
         && ((this.promoText == null) ? (that.promoText == null) : this.promoText.equals(that.promoText))
         && ((this.dayLeftText == null) ? (that.dayLeftText == null) : this.dayLeftText.equals(that.dayLeftText));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four-field mix.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (promoShort == null) ? 0 : promoShort.hashCode();
        h *= 1000003;
        h ^= (promoText == null) ? 0 : promoText.hashCode();
        h *= 1000003;
        h ^= (dayLeftText == null) ? 0 : dayLeftText.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four string fields positionally.
     */
    public static final class Mapper implements ResponseFieldMapper<Promo> {
      @Override
      public @NotNull Promo map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String promoShort = reader.readString($responseFields[1]);
        final String promoText = reader.readString($responseFields[2]);
        final String dayLeftText = reader.readString($responseFields[3]);
        return new Promo(__typename, promoShort, promoText, dayLeftText);
      }
    }
  }

  /**
   * One building section: identifiers, formatted construction dates and texts, a log list, its
   * construction steps and photos, and its own installment terms.
   */
  public static class Section {
    /**
     * Twelve entries, indexed 0 to 11. sectionId is an Int while sectionNumber is a String.
     * Entries 8 to 10 are lists, and entry 11 is an object read through Installment1's mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("sectionId", "sectionId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sectionName", "sectionName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sectionNumber", "sectionNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("constructionEndFormated", "constructionEndFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("constructionTechnologyText", "constructionTechnologyText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("duringStepText", "duringStepText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("duringStepDateFormated", "duringStepDateFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("constructionEndLog", "constructionEndLog", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("steps", "steps", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("photos", "photos", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("installment", "installment", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer sectionId;

    final @Nullable String sectionName;

    final @Nullable String sectionNumber;

    final @Nullable String constructionEndFormated;

    final @Nullable String constructionTechnologyText;

    final @Nullable String duringStepText;

    final @Nullable String duringStepDateFormated;

    /**
     * Plain list of strings, written and read item by item.
     */
    final @Nullable List<String> constructionEndLog;

    /**
     * Construction steps of this section, each a Step object.
     */
    final @Nullable List<Step> steps;

    final @Nullable List<Photo> photos;

    /**
     * Uses Installment1 rather than Installment, so a section's terms are never equal to the
     * newbuild's terms even with the same values.
     */
    final @Nullable Installment1 installment;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Twelve arguments; several neighbouring Strings mean their order must match the table.
     */
    public Section(@NotNull String __typename, @Nullable Integer sectionId,
        @Nullable String sectionName, @Nullable String sectionNumber,
        @Nullable String constructionEndFormated, @Nullable String constructionTechnologyText,
        @Nullable String duringStepText, @Nullable String duringStepDateFormated,
        @Nullable List<String> constructionEndLog, @Nullable List<Step> steps,
        @Nullable List<Photo> photos, @Nullable Installment1 installment) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.sectionId = sectionId;
      this.sectionName = sectionName;
      this.sectionNumber = sectionNumber;
      this.constructionEndFormated = constructionEndFormated;
      this.constructionTechnologyText = constructionTechnologyText;
      this.duringStepText = duringStepText;
      this.duringStepDateFormated = duringStepDateFormated;
      this.constructionEndLog = constructionEndLog;
      this.steps = steps;
      this.photos = photos;
      this.installment = installment;
    }

    /**
     * Writes the twelve fields in table order, with list elements through item writers or element
     * marshallers.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], sectionId);
          writer.writeString($responseFields[2], sectionName);
          writer.writeString($responseFields[3], sectionNumber);
          writer.writeString($responseFields[4], constructionEndFormated);
          writer.writeString($responseFields[5], constructionTechnologyText);
          writer.writeString($responseFields[6], duringStepText);
          writer.writeString($responseFields[7], duringStepDateFormated);
          writer.writeList($responseFields[8], constructionEndLog, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // String elements are written directly.
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeList($responseFields[9], steps, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each Step element must be non-null, since its marshaller is called directly.
              for (Step $item : (List<Step>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[10], photos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Photo $item : (List<Photo>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Writes the section's installment object, or null when it is missing.
          writer.writeObject($responseFields[11], installment != null ? installment.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once, including the nested steps, photos and installment.
        $toString = "Section{"
          + "__typename=" + __typename + ", "
          + "sectionId=" + sectionId + ", "
          + "sectionName=" + sectionName + ", "
          + "sectionNumber=" + sectionNumber + ", "
          + "constructionEndFormated=" + constructionEndFormated + ", "
          + "constructionTechnologyText=" + constructionTechnologyText + ", "
          + "duringStepText=" + duringStepText + ", "
          + "duringStepDateFormated=" + duringStepDateFormated + ", "
          + "constructionEndLog=" + constructionEndLog + ", "
          + "steps=" + steps + ", "
          + "photos=" + photos + ", "
          + "installment=" + installment
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Section) {
        Section that = (Section) o;
        // Compares all twelve fields; the lists compare element by element in order.
        return this.__typename.equals(that.__typename)
         && ((this.sectionId == null) ? (that.sectionId == null) : this.sectionId.equals(that.sectionId))
         && ((this.sectionName == null) ? (that.sectionName == null) : this.sectionName.equals(that.sectionName))
         && ((this.sectionNumber == null) ? (that.sectionNumber == null) : this.sectionNumber.equals(that.sectionNumber))
         && ((this.constructionEndFormated == null) ? (that.constructionEndFormated == null) : this.constructionEndFormated.equals(that.constructionEndFormated))
         && ((this.constructionTechnologyText == null) ? (that.constructionTechnologyText == null) : this.constructionTechnologyText.equals(that.constructionTechnologyText))
         && ((this.duringStepText == null) ? (that.duringStepText == null) : this.duringStepText.equals(that.duringStepText))
         && ((this.duringStepDateFormated == null) ? (that.duringStepDateFormated == null) : this.duringStepDateFormated.equals(that.duringStepDateFormated))
         && ((this.constructionEndLog == null) ? (that.constructionEndLog == null) : this.constructionEndLog.equals(that.constructionEndLog))
         && ((this.steps == null) ? (that.steps == null) : this.steps.equals(that.steps))
         && ((this.photos == null) ? (that.photos == null) : this.photos.equals(that.photos))
         && ((this.installment == null) ? (that.installment == null) : this.installment.equals(that.installment));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Twelve-field mix.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (sectionId == null) ? 0 : sectionId.hashCode();
        h *= 1000003;
        h ^= (sectionName == null) ? 0 : sectionName.hashCode();
        h *= 1000003;
        h ^= (sectionNumber == null) ? 0 : sectionNumber.hashCode();
        h *= 1000003;
        h ^= (constructionEndFormated == null) ? 0 : constructionEndFormated.hashCode();
        h *= 1000003;
        h ^= (constructionTechnologyText == null) ? 0 : constructionTechnologyText.hashCode();
        h *= 1000003;
        h ^= (duringStepText == null) ? 0 : duringStepText.hashCode();
        h *= 1000003;
        h ^= (duringStepDateFormated == null) ? 0 : duringStepDateFormated.hashCode();
        h *= 1000003;
        h ^= (constructionEndLog == null) ? 0 : constructionEndLog.hashCode();
        h *= 1000003;
        h ^= (steps == null) ? 0 : steps.hashCode();
        h *= 1000003;
        h ^= (photos == null) ? 0 : photos.hashCode();
        h *= 1000003;
        h ^= (installment == null) ? 0 : installment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Section> {
      /**
       * Mappers for steps, photos and the section installment, each reused across elements and
       * calls.
       */
      final Step.Mapper stepFieldMapper = new Step.Mapper();

      final Photo.Mapper photoFieldMapper = new Photo.Mapper();

      final Installment1.Mapper installment1FieldMapper = new Installment1.Mapper();

      @Override
      public @NotNull Section map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer sectionId = reader.readInt($responseFields[1]);
        final String sectionName = reader.readString($responseFields[2]);
        final String sectionNumber = reader.readString($responseFields[3]);
        final String constructionEndFormated = reader.readString($responseFields[4]);
        final String constructionTechnologyText = reader.readString($responseFields[5]);
        final String duringStepText = reader.readString($responseFields[6]);
        final String duringStepDateFormated = reader.readString($responseFields[7]);
        // The log is read as plain strings, one per element.
        final List<String> constructionEndLog = reader.readList($responseFields[8], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // Steps are read one object per element through the Step mapper.
        final List<Step> steps = reader.readList($responseFields[9], new ResponseReader.ListReader<Step>() {
          @Override
          public Step read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Step>() {
              @Override
              public Step read(ResponseReader reader) {
                return stepFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Photo> photos = reader.readList($responseFields[10], new ResponseReader.ListReader<Photo>() {
          @Override
          public Photo read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Photo>() {
              @Override
              public Photo read(ResponseReader reader) {
                return photoFieldMapper.map(reader);
              }
            });
          }
        });
        final Installment1 installment = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<Installment1>() {
          @Override
          public Installment1 read(ResponseReader reader) {
            return installment1FieldMapper.map(reader);
          }
        });
        // The argument order matches the Section constructor.
        return new Section(__typename, sectionId, sectionName, sectionNumber, constructionEndFormated, constructionTechnologyText, duringStepText, duringStepDateFormated, constructionEndLog, steps, photos, installment);
      }
    }
  }

  /**
   * One photo of a section: an ID and the date it was added, as text.
   */
  public static class Photo {
    /**
     * Entry 1 is the ID custom scalar, written and read through its adapter.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("photoId", "photoId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dateAdd", "dateAdd", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String photoId;

    final @Nullable String dateAdd;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename.
     */
    public Photo(@NotNull String __typename, @Nullable String photoId, @Nullable String dateAdd) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.photoId = photoId;
      this.dateAdd = dateAdd;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written through the ID adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], photoId);
          writer.writeString($responseFields[2], dateAdd);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Photo{"
          + "__typename=" + __typename + ", "
          + "photoId=" + photoId + ", "
          + "dateAdd=" + dateAdd
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Three-field comparison.
      if (o instanceof Photo) {
        Photo that = (Photo) o;
        return this.__typename.equals(that.__typename)
         && ((this.photoId == null) ? (that.photoId == null) : this.photoId.equals(that.photoId))
         && ((this.dateAdd == null) ? (that.dateAdd == null) : this.dateAdd.equals(that.dateAdd));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three-field mix.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (photoId == null) ? 0 : photoId.hashCode();
        h *= 1000003;
        h ^= (dateAdd == null) ? 0 : dateAdd.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields, the ID through its adapter.
     */
    public static final class Mapper implements ResponseFieldMapper<Photo> {
      @Override
      public @NotNull Photo map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String photoId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String dateAdd = reader.readString($responseFields[2]);
        return new Photo(__typename, photoId, dateAdd);
      }
    }
  }

  /**
   * One construction step: ID, short name, full name, a done flag and a date text.
   */
  public static class Step {
    /**
     * Entry 3 has response name aboutStep but field name name with the argument full=true, so the
     * same server field is requested twice with different arguments and the results land in two
     * Java fields. The reader and writer use the response name as the JSON key.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("aboutStep", "name", new UnmodifiableMapBuilder<String, Object>(1)
        .put("full", true)
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("done", "done", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    final @Nullable String name;

    /**
     * Holds the full=true form of the name; it comes back under the JSON key aboutStep.
     */
    final @Nullable String aboutStep;

    /**
     * Boolean wrapper, so a missing flag stays null instead of turning into false.
     */
    final @Nullable Boolean done;

    final @Nullable String date;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Six arguments, with only __typename required.
     */
    public Step(@NotNull String __typename, @Nullable String id, @Nullable String name,
        @Nullable String aboutStep, @Nullable Boolean done, @Nullable String date) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.aboutStep = aboutStep;
      this.done = done;
      this.date = date;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written through the ID adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          // Written under the aboutStep key taken from the table entry, separately from name.
          writer.writeString($responseFields[3], aboutStep);
          writer.writeBoolean($responseFields[4], done);
          writer.writeString($responseFields[5], date);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and then served from the cache.
        $toString = "Step{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "aboutStep=" + aboutStep + ", "
          + "done=" + done + ", "
          + "date=" + date
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Step) {
        Step that = (Step) o;
        // Six-field comparison, with name and aboutStep compared separately.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.aboutStep == null) ? (that.aboutStep == null) : this.aboutStep.equals(that.aboutStep))
         && ((this.done == null) ? (that.done == null) : this.done.equals(that.done))
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six-field mix.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (aboutStep == null) ? 0 : aboutStep.hashCode();
        h *= 1000003;
        h ^= (done == null) ? 0 : done.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the six fields, the ID through its adapter.
     */
    public static final class Mapper implements ResponseFieldMapper<Step> {
      @SuppressWarnings("Duplicates")
      @Override
      public @NotNull Step map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // Uses entry 3, so the value comes from the aliased key, not from the plain name key.
        final String aboutStep = reader.readString($responseFields[3]);
        final Boolean done = reader.readBoolean($responseFields[4]);
        final String date = reader.readString($responseFields[5]);
        return new Step(__typename, id, name, aboutStep, done, date);
      }
    }
  }

  /**
   * Installment terms of one section, with the same fields as Installment but a separate class.
   */
  public static class Installment1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("paymentTerm", "paymentTerm", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstContribution", "firstContribution", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstContributionType", "firstContributionType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("annualRate", "annualRate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("annualRateType", "annualRateType", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String paymentTerm;

    final @Nullable String firstContribution;

    final @Nullable String firstContributionType;

    final @Nullable String annualRate;

    final @Nullable String annualRateType;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Six arguments, all Strings after __typename.
     */
    public Installment1(@NotNull String __typename, @Nullable String paymentTerm,
        @Nullable String firstContribution, @Nullable String firstContributionType,
        @Nullable String annualRate, @Nullable String annualRateType) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.paymentTerm = paymentTerm;
      this.firstContribution = firstContribution;
      this.firstContributionType = firstContributionType;
      this.annualRate = annualRate;
      this.annualRateType = annualRateType;
    }

    @SuppressWarnings("Duplicates")
    public ResponseFieldMarshaller marshaller() {
      // Writes the six fields in table order.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], paymentTerm);
          writer.writeString($responseFields[2], firstContribution);
          writer.writeString($responseFields[3], firstContributionType);
          writer.writeString($responseFields[4], annualRate);
          writer.writeString($responseFields[5], annualRateType);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and then served from the cache.
        $toString = "Installment1{"
          + "__typename=" + __typename + ", "
          + "paymentTerm=" + paymentTerm + ", "
          + "firstContribution=" + firstContribution + ", "
          + "firstContributionType=" + firstContributionType + ", "
          + "annualRate=" + annualRate + ", "
          + "annualRateType=" + annualRateType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another Installment1 can be equal.
      if (o instanceof Installment1) {
        Installment1 that = (Installment1) o;
        return this.__typename.equals(that.__typename)
         && ((this.paymentTerm == null) ? (that.paymentTerm == null) : this.paymentTerm.equals(that.paymentTerm))
         && ((this.firstContribution == null) ? (that.firstContribution == null) : this.firstContribution.equals(that.firstContribution))
         && ((this.firstContributionType == null) ? (that.firstContributionType == null) : this.firstContributionType.equals(that.firstContributionType))
         && ((this.annualRate == null) ? (that.annualRate == null) : this.annualRate.equals(that.annualRate))
         && ((this.annualRateType == null) ? (that.annualRateType == null) : this.annualRateType.equals(that.annualRateType));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six-field mix.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (paymentTerm == null) ? 0 : paymentTerm.hashCode();
        h *= 1000003;
        h ^= (firstContribution == null) ? 0 : firstContribution.hashCode();
        h *= 1000003;
        h ^= (firstContributionType == null) ? 0 : firstContributionType.hashCode();
        h *= 1000003;
        h ^= (annualRate == null) ? 0 : annualRate.hashCode();
        h *= 1000003;
        h ^= (annualRateType == null) ? 0 : annualRateType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the six string fields positionally.
     */
    public static final class Mapper implements ResponseFieldMapper<Installment1> {
      @SuppressWarnings("Duplicates")
      @Override
      public @NotNull Installment1 map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String paymentTerm = reader.readString($responseFields[1]);
        final String firstContribution = reader.readString($responseFields[2]);
        final String firstContributionType = reader.readString($responseFields[3]);
        final String annualRate = reader.readString($responseFields[4]);
        final String annualRateType = reader.readString($responseFields[5]);
        return new Installment1(__typename, paymentTerm, firstContribution, firstContributionType, annualRate, annualRateType);
      }
    }
  }

  /**
   * One construction-progress video: source, ID, title and formatted duration.
   */
  public static class Video {
    /**
     * Here the ID custom scalar is at index 2, after src, unlike the other classes where it sits
     * at index 1; the casts in the marshaller and mapper use index 2 to match.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("src", "src", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("videoId", "videoId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("durationFormated", "durationFormated", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String src;

    final @Nullable String videoId;

    final @Nullable String title;

    final @Nullable String durationFormated;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Five arguments, with only __typename required.
     */
    public Video(@NotNull String __typename, @Nullable String src, @Nullable String videoId,
        @Nullable String title, @Nullable String durationFormated) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.src = src;
      this.videoId = videoId;
      this.title = title;
      this.durationFormated = durationFormated;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], src);
          // Index 2 is the CustomTypeField, so the cast is valid.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], videoId);
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], durationFormated);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and then served from the cache.
        $toString = "Video{"
          + "__typename=" + __typename + ", "
          + "src=" + src + ", "
          + "videoId=" + videoId + ", "
          + "title=" + title + ", "
          + "durationFormated=" + durationFormated
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Video) {
        Video that = (Video) o;
        // Five-field comparison.
        return this.__typename.equals(that.__typename)
         && ((this.src == null) ? (that.src == null) : this.src.equals(that.src))
         && ((this.videoId == null) ? (that.videoId == null) : this.videoId.equals(that.videoId))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.durationFormated == null) ? (that.durationFormated == null) : this.durationFormated.equals(that.durationFormated));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five-field mix.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (src == null) ? 0 : src.hashCode();
        h *= 1000003;
        h ^= (videoId == null) ? 0 : videoId.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (durationFormated == null) ? 0 : durationFormated.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the five fields, the ID through its adapter.
     */
    public static final class Mapper implements ResponseFieldMapper<Video> {
      @Override
      public @NotNull Video map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String src = reader.readString($responseFields[1]);
        // Index 2, matching the position of the ID entry in this table.
        final String videoId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final String durationFormated = reader.readString($responseFields[4]);
        return new Video(__typename, src, videoId, title, durationFormated);
      }
    }
  }
}
