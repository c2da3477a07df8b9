/*
 * Describes one GraphQL query that fetches a count and a list of new-build listings, filtered by
 * many optional criteria, and turns the JSON reply into immutable Java objects. A caller supplies
 * values through Builder or the long constructor. These values are wrapped in Input holders, kept
 * in Variables, and written by its marshaller into the request body next to QUERY_DOCUMENT. On the
 * way back, parse hands the stream to the library parser, which calls Data.Mapper. That mapper
 * walks $responseFields and passes each nested object to that type's own Mapper, producing a tree
 * of Newbuild, DeveloperFinal, MetroStation and similar records. Each record can write itself back
 * out through marshaller() and caches its toString and hashCode after the first call.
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
import com.renvotix.core.domApi.type.Sorting;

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
 * Ties the query text, the operation name and id, one Variables instance and the Data mapper into
 * the Query contract, so the same object supplies both the request body and the parser for its
 * reply. The three type arguments name Data twice, once as the raw result and once as the wrapped
 * result.
 */
public final class GetNewbuildsForSearchResultQuery implements Query<GetNewbuildsForSearchResultQuery.Data, GetNewbuildsForSearchResultQuery.Data, GetNewbuildsForSearchResultQuery.Variables> {
  /**
   * Minified once when the class loads, which collapses runs of whitespace in the readable text
   * below. The $estateType variable declares a default of 1, so the server applies 1 when
   * estateType is absent, while an explicit null overrides that default. Both root fields also
   * receive withoutSoldMore7Days as a literal 1 that no variable can change. The count field gets
   * 25 arguments and the list field 36. The count is not given limit, page, offset, cursor,
   * userId, promo, withPromo, hasReserve, yearGreaterThen, buildReady or paymentByInstallments.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query GetNewbuildsForSearchResult($langId: Int, $ids: [Int], $districtId: [Int], $cityIds: [Int], $stateId: Int, $roomCount: [Int], $areaMin: Int, $areaMax: Int, $roomsMin: Int, $roomsMax: Int, $priceMax: Int, $priceMin: Int, $priceType: Int, $currencyId: Int, $year: Int, $yearGreaterThen: Int, $buildReady: Boolean, $limit: Int, $page: Int, $offset: Int, $cursor: Int, $userId: Int, $paymentByInstallments: Int, $sortType: Sorting, $promo: Boolean, $buildClass: Int, $renovated: Int, $nearMetro: Int, $underConstruction: Boolean, $planType: String, $commercial: Int, $inspected: Int, $estateType: Int = 1, $withPromo: Boolean, $hasReserve: Boolean) {\n"
      + "  newbuildsCount(estateType: $estateType, withoutSoldMore7Days: 1, langId: $langId, ids: $ids, districtId: $districtId, cityIds: $cityIds, stateId: $stateId, roomCount: $roomCount, areaMin: $areaMin, areaMax: $areaMax, roomsMin: $roomsMin, roomsMax: $roomsMax, priceMax: $priceMax, priceMin: $priceMin, priceType: $priceType, currencyId: $currencyId, year: $year, buildClass: $buildClass, renovated: $renovated, nearMetro: $nearMetro, underConstruction: $underConstruction, planType: $planType, commercial: $commercial, inspected: $inspected, sortType: $sortType)\n"
      + "  newbuilds(estateType: $estateType, withoutSoldMore7Days: 1, langId: $langId, ids: $ids, districtId: $districtId, cityIds: $cityIds, stateId: $stateId, roomCount: $roomCount, areaMin: $areaMin, areaMax: $areaMax, roomsMin: $roomsMin, roomsMax: $roomsMax, priceMax: $priceMax, priceMin: $priceMin, priceType: $priceType, currencyId: $currencyId, year: $year, yearGreaterThen: $yearGreaterThen, buildReady: $buildReady, limit: $limit, page: $page, offset: $offset, cursor: $cursor, userId: $userId, paymentByInstallments: $paymentByInstallments, sortType: $sortType, promo: $promo, buildClass: $buildClass, renovated: $renovated, nearMetro: $nearMetro, underConstruction: $underConstruction, planType: $planType, commercial: $commercial, inspected: $inspected, withPromo: $withPromo, hasReserve: $hasReserve) {\n"
      + "    __typename\n"
      + "    name\n"
      + "    sold\n"
      + "    newbuildId\n"
      + "    cityId\n"
      + "    stateId\n"
      + "    estateType\n"
      + "    commercial\n"
      + "    price\n"
      + "    priceUSD\n"
      + "    priceFormated\n"
      + "    plansUrl\n"
      + "    photos(type: GALLERY, count: 1) {\n"
      + "      __typename\n"
      + "      photoId\n"
      + "    }\n"
      + "    catalogLabelsV2 {\n"
      + "      __typename\n"
      + "      text\n"
      + "      isInspectedIcon\n"
      + "    }\n"
      + "    city {\n"
      + "      __typename\n"
      + "      nominative\n"
      + "    }\n"
      + "    area {\n"
      + "      __typename\n"
      + "      name\n"
      + "    }\n"
      + "    nearestMetroStations {\n"
      + "      __typename\n"
      + "      duration\n"
      + "      metroStation {\n"
      + "        __typename\n"
      + "        name\n"
      + "        alias\n"
      + "        line\n"
      + "      }\n"
      + "      mode\n"
      + "    }\n"
      + "    developerFinal {\n"
      + "      __typename\n"
      + "      localizedName\n"
      + "      notSoldCount\n"
      + "      newbuildCount\n"
      + "      developerUrl\n"
      + "      siteUrl\n"
      + "      logoCircle\n"
      + "      developerId\n"
      + "    }\n"
      + "    release {\n"
      + "      __typename\n"
      + "      quarter\n"
      + "      year\n"
      + "    }\n"
      + "    constructionEnd\n"
      + "    readySectionsCount\n"
      + "    notReadySectionsCount\n"
      + "    flatsCount\n"
      + "    plansCount\n"
      + "    sectionNameId\n"
      + "    advantageItems {\n"
      + "      __typename\n"
      + "      advantage\n"
      + "    }\n"
      + "    noLegalStatus\n"
      + "  }\n"
      + "}");

  /**
   * One shared instance returned by name(), so every query object reports the same name, which is
   * the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetNewbuildsForSearchResult";
    }
  };

  /**
   * Built once in the constructor and never replaced, so the value map and the marshaller output
   * stay fixed for the life of this query object.
   */
  private final GetNewbuildsForSearchResultQuery.Variables variables;

  /**
   * Takes all 35 variables as Input holders, in the order the document declares them. A caller
   * with no value must pass Input.absent(), not null: absent holders are left out of the request,
   * while Input.fromNullable(null) sends an explicit null. Many neighbouring parameters share a
   * type, so a swapped argument still compiles. Builder fills a subset by name and passes absent
   * for the rest.
   */
  public GetNewbuildsForSearchResultQuery(@NotNull Input<Integer> langId,
      @NotNull Input<List<Integer>> ids, @NotNull Input<List<Integer>> districtId,
      @NotNull Input<List<Integer>> cityIds, @NotNull Input<Integer> stateId,
      @NotNull Input<List<Integer>> roomCount, @NotNull Input<Integer> areaMin,
      @NotNull Input<Integer> areaMax, @NotNull Input<Integer> roomsMin,
      @NotNull Input<Integer> roomsMax, @NotNull Input<Integer> priceMax,
      @NotNull Input<Integer> priceMin, @NotNull Input<Integer> priceType,
      @NotNull Input<Integer> currencyId, @NotNull Input<Integer> year,
      @NotNull Input<Integer> yearGreaterThen, @NotNull Input<Boolean> buildReady,
      @NotNull Input<Integer> limit, @NotNull Input<Integer> page, @NotNull Input<Integer> offset,
      @NotNull Input<Integer> cursor, @NotNull Input<Integer> userId,
      @NotNull Input<Integer> paymentByInstallments, @NotNull Input<Sorting> sortType,
      @NotNull Input<Boolean> promo, @NotNull Input<Integer> buildClass,
      @NotNull Input<Integer> renovated, @NotNull Input<Integer> nearMetro,
      @NotNull Input<Boolean> underConstruction, @NotNull Input<String> planType,
      @NotNull Input<Integer> commercial, @NotNull Input<Integer> inspected,
      @NotNull Input<Integer> estateType, @NotNull Input<Boolean> withPromo,
      @NotNull Input<Boolean> hasReserve) {
    // Each check fails before Variables is built and names the offending parameter in its message.
    // It tests the holder itself, not the value inside, which may legitimately be null.
    Utils.checkNotNull(langId, "langId == null");
    Utils.checkNotNull(ids, "ids == null");
    Utils.checkNotNull(districtId, "districtId == null");
    Utils.checkNotNull(cityIds, "cityIds == null");
    Utils.checkNotNull(stateId, "stateId == null");
    Utils.checkNotNull(roomCount, "roomCount == null");
    Utils.checkNotNull(areaMin, "areaMin == null");
    Utils.checkNotNull(areaMax, "areaMax == null");
    Utils.checkNotNull(roomsMin, "roomsMin == null");
    Utils.checkNotNull(roomsMax, "roomsMax == null");
    Utils.checkNotNull(priceMax, "priceMax == null");
    Utils.checkNotNull(priceMin, "priceMin == null");
    Utils.checkNotNull(priceType, "priceType == null");
    Utils.checkNotNull(currencyId, "currencyId == null");
    Utils.checkNotNull(year, "year == null");
    Utils.checkNotNull(yearGreaterThen, "yearGreaterThen == null");
    Utils.checkNotNull(buildReady, "buildReady == null");
    Utils.checkNotNull(limit, "limit == null");
    Utils.checkNotNull(page, "page == null");
    Utils.checkNotNull(offset, "offset == null");
    Utils.checkNotNull(cursor, "cursor == null");
    Utils.checkNotNull(userId, "userId == null");
    Utils.checkNotNull(paymentByInstallments, "paymentByInstallments == null");
    Utils.checkNotNull(sortType, "sortType == null");
    Utils.checkNotNull(promo, "promo == null");
    Utils.checkNotNull(buildClass, "buildClass == null");
    Utils.checkNotNull(renovated, "renovated == null");
    Utils.checkNotNull(nearMetro, "nearMetro == null");
    Utils.checkNotNull(underConstruction, "underConstruction == null");
    Utils.checkNotNull(planType, "planType == null");
    Utils.checkNotNull(commercial, "commercial == null");
    Utils.checkNotNull(inspected, "inspected == null");
    Utils.checkNotNull(estateType, "estateType == null");
    Utils.checkNotNull(withPromo, "withPromo == null");
    Utils.checkNotNull(hasReserve, "hasReserve == null");
    // Variables receives the same 35 holders in the same order and copies the defined ones into
    // its value map straight away, so nothing here can change the map later.
    variables = new GetNewbuildsForSearchResultQuery.Variables(langId, ids, districtId, cityIds, stateId, roomCount, areaMin, areaMax, roomsMin, roomsMax, priceMax, priceMin, priceType, currencyId, year, yearGreaterThen, buildReady, limit, page, offset, cursor, userId, paymentByInstallments, sortType, promo, buildClass, renovated, nearMetro, underConstruction, planType, commercial, inspected, estateType, withPromo, hasReserve);
  }

  @Override
  public String operationId() {
    // Fixed id reported for this operation. The request composer reads it from the operation when
    // building a body, and it matters when autoPersistQueries is true, because the id then
    // identifies the query to the server.
    return "3b063aa625c8f392074c28a087c5803746ef9d954ead6a67dc732dd4f4a94848";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetNewbuildsForSearchResultQuery.Data wrapData(GetNewbuildsForSearchResultQuery.Data data) {
    return data;
  }

  @Override
  public GetNewbuildsForSearchResultQuery.Variables variables() {
    // Hands the library the holder built in the constructor. The composer reads its marshaller to
    // write the variables object of the request body.
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetNewbuildsForSearchResultQuery.Data> responseFieldMapper() {
    // A fresh Data.Mapper is created on each call. It builds one mapper per nested type, so two
    // parses never share mapper instances.
    return new GetNewbuildsForSearchResultQuery.Data.Mapper();
  }

  /**
   * Starts a Builder in which every input is absent; only the variables whose setters the caller
   * invokes become part of the request.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Passes this operation to the library composer. withQueryDocument decides whether the
    // QUERY_DOCUMENT text goes into the body, and autoPersistQueries decides whether the
    // persisted-query id is used. The adapters are forwarded for scalar conversion.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Response<GetNewbuildsForSearchResultQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The central parse path; the other three overloads all end up here. The library parser reads
    // the JSON reply, runs the data object through responseFieldMapper(), and gathers any reported
    // errors into the returned Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetNewbuildsForSearchResultQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a new okio Buffer so they can be read as a BufferedSource by the overload
    // above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetNewbuildsForSearchResultQuery.Data> parse(final BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so the ID custom scalar in newbuildId, photoId and
    // developerId is decoded with the default adapters. The String casts in the mappers rely on
    // those adapters yielding a String.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetNewbuildsForSearchResultQuery.Data> parse(final ByteString byteString) throws IOException {
    // Same defaults, applied to an in-memory byte string. The call goes through the ByteString
    // overload and then the BufferedSource overload.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Fixes autoPersistQueries at false and withQueryDocument at true, so the full query text is
    // included and the persisted-query path is not used.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same fixed flags as the overload above, with the default scalar adapters in place of
    // caller-supplied ones.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * One listing from the newbuilds list: scalar details, the price in three forms, and nested
   * city, area, developer, release, photos, labels, metro stations and advantage items. Instances
   * are created by Newbuild.Mapper while parsing, or by calling the public constructor, and expose
   * their data through package-visible final fields.
   */
  public static class Newbuild {
    /**
     * Describes the 27 selected fields in the order the marshaller and the mapper use, since both
     * address entries by index: 3 is newbuildId, 12 is photos, 26 is noLegalStatus. Only
     * __typename carries false in the nullable slot. The photos entry stores the same literal
     * arguments as the document, with type as the string GALLERY and count 1. Adding or reordering
     * an entry means updating every index below and the constructor order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sold", "sold", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("newbuildId", "newbuildId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("cityId", "cityId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("stateId", "stateId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("estateType", "estateType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("commercial", "commercial", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("price", "price", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("priceUSD", "priceUSD", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("priceFormated", "priceFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("plansUrl", "plansUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("photos", "photos", new UnmodifiableMapBuilder<String, Object>(2)
        .put("type", "GALLERY")
        .put("count", 1)
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("catalogLabelsV2", "catalogLabelsV2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("area", "area", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nearestMetroStations", "nearestMetroStations", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("developerFinal", "developerFinal", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("release", "release", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("constructionEnd", "constructionEnd", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("readySectionsCount", "readySectionsCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("notReadySectionsCount", "notReadySectionsCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("flatsCount", "flatsCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("plansCount", "plansCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("sectionNameId", "sectionNameId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("advantageItems", "advantageItems", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("noLegalStatus", "noLegalStatus", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The only field guaranteed non-null, because the constructor rejects a null type name. equals
     * and hashCode rely on that and call its methods without a guard.
     */
    final @NotNull String __typename;

    final @Nullable String name;

    final @Nullable String sold;

    /**
     * Read through the ID custom scalar and cast to String, unlike cityId and stateId, which are
     * plain Int fields read with readInt.
     */
    final @Nullable String newbuildId;

    final @Nullable Integer cityId;

    final @Nullable Integer stateId;

    final @Nullable Integer estateType;

    final @Nullable Integer commercial;

    /**
     * An Int from the server, while priceUSD and priceFormated arrive as strings. None of the
     * three is parsed or derived from another in this class.
     */
    final @Nullable Integer price;

    final @Nullable String priceUSD;

    final @Nullable String priceFormated;

    final @Nullable String plansUrl;

    /**
     * Lists are stored as passed, without copying. A null list and an empty list are distinct:
     * equals treats null as matching only null, so the two compare unequal.
     */
    final @Nullable List<Photo> photos;

    final @Nullable List<CatalogLabelsV2> catalogLabelsV2;

    final @Nullable City city;

    final @Nullable Area area;

    final @Nullable List<NearestMetroStation> nearestMetroStations;

    final @Nullable DeveloperFinal developerFinal;

    final @Nullable Release release;

    /**
     * Kept as the raw string from the reply; no date parsing happens in this class, and it is
     * separate from the quarter and year in release.
     */
    final @Nullable String constructionEnd;

    /**
     * The section, flat and plan counts are independent nullable Ints. Nothing here checks them
     * against one another or against the developer's counts.
     */
    final @Nullable Integer readySectionsCount;

    final @Nullable Integer notReadySectionsCount;

    final @Nullable Integer flatsCount;

    final @Nullable Integer plansCount;

    final @Nullable Integer sectionNameId;

    final @Nullable List<AdvantageItem> advantageItems;

    /**
     * Declared with forInt in $responseFields and read with readInt, so it holds an Integer rather
     * than a Boolean.
     */
    final @Nullable Integer noLegalStatus;

    /**
     * Cached result of toString. It is transient, so it is left out of serialized state, and
     * volatile, so a string built on one thread is visible to others. Two threads may both build
     * it, but the results are equal because every field is final.
     */
    private transient volatile String $toString;

    /**
     * Meaningful only once $hashCodeMemoized is true. hashCode writes this field first and the
     * flag second, and because both are volatile, a thread that sees the flag set also sees the
     * finished hash.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores each argument by reference; nested objects and lists are not copied. A list must not
     * be changed after it is passed in, or the cached string and hash no longer describe the
     * contents.
     */
    public Newbuild(@NotNull String __typename, @Nullable String name, @Nullable String sold,
        @Nullable String newbuildId, @Nullable Integer cityId, @Nullable Integer stateId,
        @Nullable Integer estateType, @Nullable Integer commercial, @Nullable Integer price,
        @Nullable String priceUSD, @Nullable String priceFormated, @Nullable String plansUrl,
        @Nullable List<Photo> photos, @Nullable List<CatalogLabelsV2> catalogLabelsV2,
        @Nullable City city, @Nullable Area area,
        @Nullable List<NearestMetroStation> nearestMetroStations,
        @Nullable DeveloperFinal developerFinal, @Nullable Release release,
        @Nullable String constructionEnd, @Nullable Integer readySectionsCount,
        @Nullable Integer notReadySectionsCount, @Nullable Integer flatsCount,
        @Nullable Integer plansCount, @Nullable Integer sectionNameId,
        @Nullable List<AdvantageItem> advantageItems, @Nullable Integer noLegalStatus) {
      // A reply object without __typename, or a hand-built instance given null, fails here rather
      // than later in equals or hashCode, which dereference it without a null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.sold = sold;
      this.newbuildId = newbuildId;
      this.cityId = cityId;
      this.stateId = stateId;
      this.estateType = estateType;
      this.commercial = commercial;
      this.price = price;
      this.priceUSD = priceUSD;
      this.priceFormated = priceFormated;
      this.plansUrl = plansUrl;
      this.photos = photos;
      this.catalogLabelsV2 = catalogLabelsV2;
      this.city = city;
      this.area = area;
      this.nearestMetroStations = nearestMetroStations;
      this.developerFinal = developerFinal;
      this.release = release;
      this.constructionEnd = constructionEnd;
      this.readySectionsCount = readySectionsCount;
      this.notReadySectionsCount = notReadySectionsCount;
      this.flatsCount = flatsCount;
      this.plansCount = plansCount;
      this.sectionNameId = sectionNameId;
      this.advantageItems = advantageItems;
      this.noLegalStatus = noLegalStatus;
    }

    /**
     * Returns a callback that writes the fields back in $responseFields order, turning this object
     * into response form again, for example when the library stores it. Nested objects and lists
     * are written through their own marshallers.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], sold);
          // The cast is needed because writeCustom takes a CustomTypeField. Entry 3 was created
          // with forCustomType, so the cast holds as long as the array order is kept.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], newbuildId);
          writer.writeInt($responseFields[4], cityId);
          writer.writeInt($responseFields[5], stateId);
          writer.writeInt($responseFields[6], estateType);
          writer.writeInt($responseFields[7], commercial);
          writer.writeInt($responseFields[8], price);
          writer.writeString($responseFields[9], priceUSD);
          writer.writeString($responseFields[10], priceFormated);
          writer.writeString($responseFields[11], plansUrl);
          writer.writeList($responseFields[12], photos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each element is cast to Photo and asked for its marshaller. The list therefore may
              // hold only non-null Photo objects; any other element fails at the cast or the call.
              for (Object item : items) {
                listItemWriter.writeObject(((Photo) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[13], catalogLabelsV2, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // Same element rule as photos: only non-null CatalogLabelsV2 instances, each
                // written by its own three-field marshaller.
                listItemWriter.writeObject(((CatalogLabelsV2) item).marshaller());
              }
            }
          });
          // Single nested objects are null-checked before their marshaller is requested, so a
          // missing city or area is written as an explicit null instead of throwing.
          writer.writeObject($responseFields[14], city != null ? city.marshaller() : null);
          writer.writeObject($responseFields[15], area != null ? area.marshaller() : null);
          writer.writeList($responseFields[16], nearestMetroStations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // Each station's marshaller in turn writes its nested metroStation, so this loop
                // walks two levels of the tree for every element.
                listItemWriter.writeObject(((NearestMetroStation) item).marshaller());
              }
            }
          });
          // Same null guard for developerFinal and release; both are optional in the reply and in
          // this object.
          writer.writeObject($responseFields[17], developerFinal != null ? developerFinal.marshaller() : null);
          writer.writeObject($responseFields[18], release != null ? release.marshaller() : null);
          writer.writeString($responseFields[19], constructionEnd);
          writer.writeInt($responseFields[20], readySectionsCount);
          writer.writeInt($responseFields[21], notReadySectionsCount);
          writer.writeInt($responseFields[22], flatsCount);
          writer.writeInt($responseFields[23], plansCount);
          writer.writeInt($responseFields[24], sectionNameId);
          writer.writeList($responseFields[25], advantageItems, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // Same element rule as the other lists: non-null AdvantageItem instances only.
                listItemWriter.writeObject(((AdvantageItem) item).marshaller());
              }
            }
          });
          writer.writeInt($responseFields[26], noLegalStatus);
        }
      };
    }

    /**
     * Builds the text once and caches it. Nested objects and lists print through their own
     * toString, so one listing's text includes every photo, label and station. Later calls return
     * the cached string regardless of any in-place change to a list.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Newbuild{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "sold=" + sold + ", "
          + "newbuildId=" + newbuildId + ", "
          + "cityId=" + cityId + ", "
          + "stateId=" + stateId + ", "
          + "estateType=" + estateType + ", "
          + "commercial=" + commercial + ", "
          + "price=" + price + ", "
          + "priceUSD=" + priceUSD + ", "
          + "priceFormated=" + priceFormated + ", "
          + "plansUrl=" + plansUrl + ", "
          + "photos=" + photos + ", "
          + "catalogLabelsV2=" + catalogLabelsV2 + ", "
          + "city=" + city + ", "
          + "area=" + area + ", "
          + "nearestMetroStations=" + nearestMetroStations + ", "
          + "developerFinal=" + developerFinal + ", "
          + "release=" + release + ", "
          + "constructionEnd=" + constructionEnd + ", "
          + "readySectionsCount=" + readySectionsCount + ", "
          + "notReadySectionsCount=" + notReadySectionsCount + ", "
          + "flatsCount=" + flatsCount + ", "
          + "plansCount=" + plansCount + ", "
          + "sectionNameId=" + sectionNameId + ", "
          + "advantageItems=" + advantageItems + ", "
          + "noLegalStatus=" + noLegalStatus
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // The identity shortcut avoids comparing 27 fields when an object is compared with itself,
      // as happens in hash-based collections.
      if (o == this) {
        return true;
      }
      if (o instanceof Newbuild) {
        Newbuild that = (Newbuild) o;
        // __typename needs no null guard because the constructor guarantees it. Every other field
        // uses the ternary, so null matches only null, and the && chain stops at the first
        // mismatch.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.sold == null) ? (that.sold == null) : this.sold.equals(that.sold))
         && ((this.newbuildId == null) ? (that.newbuildId == null) : this.newbuildId.equals(that.newbuildId))
         && ((this.cityId == null) ? (that.cityId == null) : this.cityId.equals(that.cityId))
         && ((this.stateId == null) ? (that.stateId == null) : this.stateId.equals(that.stateId))
         && ((this.estateType == null) ? (that.estateType == null) : this.estateType.equals(that.estateType))
         && ((this.commercial == null) ? (that.commercial == null) : this.commercial.equals(that.commercial))
         && ((this.price == null) ? (that.price == null) : this.price.equals(that.price))
         && ((this.priceUSD == null) ? (that.priceUSD == null) : this.priceUSD.equals(that.priceUSD))
         && ((this.priceFormated == null) ? (that.priceFormated == null) : this.priceFormated.equals(that.priceFormated))
         && ((this.plansUrl == null) ? (that.plansUrl == null) : this.plansUrl.equals(that.plansUrl))
         && ((this.photos == null) ? (that.photos == null) : this.photos.equals(that.photos))
         && ((this.catalogLabelsV2 == null) ? (that.catalogLabelsV2 == null) : this.catalogLabelsV2.equals(that.catalogLabelsV2))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.area == null) ? (that.area == null) : this.area.equals(that.area))
         && ((this.nearestMetroStations == null) ? (that.nearestMetroStations == null) : this.nearestMetroStations.equals(that.nearestMetroStations))
         && ((this.developerFinal == null) ? (that.developerFinal == null) : this.developerFinal.equals(that.developerFinal))
         && ((this.release == null) ? (that.release == null) : this.release.equals(that.release))
         && ((this.constructionEnd == null) ? (that.constructionEnd == null) : this.constructionEnd.equals(that.constructionEnd))
         && ((this.readySectionsCount == null) ? (that.readySectionsCount == null) : this.readySectionsCount.equals(that.readySectionsCount))
         && ((this.notReadySectionsCount == null) ? (that.notReadySectionsCount == null) : this.notReadySectionsCount.equals(that.notReadySectionsCount))
         && ((this.flatsCount == null) ? (that.flatsCount == null) : this.flatsCount.equals(that.flatsCount))
         && ((this.plansCount == null) ? (that.plansCount == null) : this.plansCount.equals(that.plansCount))
         && ((this.sectionNameId == null) ? (that.sectionNameId == null) : this.sectionNameId.equals(that.sectionNameId))
         && ((this.advantageItems == null) ? (that.advantageItems == null) : this.advantageItems.equals(that.advantageItems))
         && ((this.noLegalStatus == null) ? (that.noLegalStatus == null) : this.noLegalStatus.equals(that.noLegalStatus));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines the fields in declaration order. It starts at 1, then for each field multiplies
      // by 1000003 and XORs in that field's hash, or 0 when the field is null. int overflow simply
      // wraps. Equal field values give equal results, which keeps hashCode consistent with equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (sold == null) ? 0 : sold.hashCode();
        h *= 1000003;
        h ^= (newbuildId == null) ? 0 : newbuildId.hashCode();
        h *= 1000003;
        h ^= (cityId == null) ? 0 : cityId.hashCode();
        h *= 1000003;
        h ^= (stateId == null) ? 0 : stateId.hashCode();
        h *= 1000003;
        h ^= (estateType == null) ? 0 : estateType.hashCode();
        h *= 1000003;
        h ^= (commercial == null) ? 0 : commercial.hashCode();
        h *= 1000003;
        h ^= (price == null) ? 0 : price.hashCode();
        h *= 1000003;
        h ^= (priceUSD == null) ? 0 : priceUSD.hashCode();
        h *= 1000003;
        h ^= (priceFormated == null) ? 0 : priceFormated.hashCode();
        h *= 1000003;
        h ^= (plansUrl == null) ? 0 : plansUrl.hashCode();
        h *= 1000003;
        h ^= (photos == null) ? 0 : photos.hashCode();
        h *= 1000003;
        h ^= (catalogLabelsV2 == null) ? 0 : catalogLabelsV2.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (area == null) ? 0 : area.hashCode();
        h *= 1000003;
        h ^= (nearestMetroStations == null) ? 0 : nearestMetroStations.hashCode();
        h *= 1000003;
        h ^= (developerFinal == null) ? 0 : developerFinal.hashCode();
        h *= 1000003;
        h ^= (release == null) ? 0 : release.hashCode();
        h *= 1000003;
        h ^= (constructionEnd == null) ? 0 : constructionEnd.hashCode();
        h *= 1000003;
        h ^= (readySectionsCount == null) ? 0 : readySectionsCount.hashCode();
        h *= 1000003;
        h ^= (notReadySectionsCount == null) ? 0 : notReadySectionsCount.hashCode();
        h *= 1000003;
        h ^= (flatsCount == null) ? 0 : flatsCount.hashCode();
        h *= 1000003;
        h ^= (plansCount == null) ? 0 : plansCount.hashCode();
        h *= 1000003;
        h ^= (sectionNameId == null) ? 0 : sectionNameId.hashCode();
        h *= 1000003;
        h ^= (advantageItems == null) ? 0 : advantageItems.hashCode();
        h *= 1000003;
        h ^= (noLegalStatus == null) ? 0 : noLegalStatus.hashCode();
        // The hash is stored before the flag is set. With the writes reversed, another thread
        // could see the flag and read the initial 0 instead of the hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns one JSON object of the newbuilds list into a Newbuild. The eight nested mappers are
     * created with this mapper, and Data.Mapper keeps a single Newbuild.Mapper, so one parse
     * reuses them for all listings. They hold no per-item state.
     */
    public static final class Mapper implements ResponseFieldMapper<Newbuild> {
      final Photo.Mapper photoFieldMapper = new Photo.Mapper();

      final CatalogLabelsV2.Mapper catalogLabelsV2FieldMapper = new CatalogLabelsV2.Mapper();

      final City.Mapper cityFieldMapper = new City.Mapper();

      final Area.Mapper areaFieldMapper = new Area.Mapper();

      final NearestMetroStation.Mapper nearestMetroStationFieldMapper = new NearestMetroStation.Mapper();

      final DeveloperFinal.Mapper developerFinalFieldMapper = new DeveloperFinal.Mapper();

      final Release.Mapper releaseFieldMapper = new Release.Mapper();

      final AdvantageItem.Mapper advantageItemFieldMapper = new AdvantageItem.Mapper();

      @Override
      public Newbuild map(ResponseReader reader) {
        // Read as an ordinary string; a missing type name is not rejected here but by the
        // constructor call at the end of this method.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String sold = reader.readString($responseFields[2]);
        // The reader converts the ID scalar with the adapters chosen in parse. The String cast
        // assumes the adapter for CustomType.ID returns a String and throws ClassCastException
        // otherwise.
        final String newbuildId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Integer cityId = reader.readInt($responseFields[4]);
        final Integer stateId = reader.readInt($responseFields[5]);
        final Integer estateType = reader.readInt($responseFields[6]);
        final Integer commercial = reader.readInt($responseFields[7]);
        final Integer price = reader.readInt($responseFields[8]);
        final String priceUSD = reader.readString($responseFields[9]);
        final String priceFormated = reader.readString($responseFields[10]);
        final String plansUrl = reader.readString($responseFields[11]);
        // List fields need two callbacks. The ListReader runs once per element and asks for an
        // object, and the ObjectReader hands the element's nested reader to the shared photo
        // mapper.
        final List<Photo> photos = reader.readList($responseFields[12], new ResponseReader.ListReader<Photo>() {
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
        final List<CatalogLabelsV2> catalogLabelsV2 = reader.readList($responseFields[13], new ResponseReader.ListReader<CatalogLabelsV2>() {
          @Override
          public CatalogLabelsV2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CatalogLabelsV2>() {
              @Override
              public CatalogLabelsV2 read(ResponseReader reader) {
                return catalogLabelsV2FieldMapper.map(reader);
              }
            });
          }
        });
        // Single objects skip the ListReader layer and go straight to an ObjectReader with the
        // nested mapper.
        final City city = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<City>() {
          @Override
          public City read(ResponseReader reader) {
            return cityFieldMapper.map(reader);
          }
        });
        final Area area = reader.readObject($responseFields[15], new ResponseReader.ObjectReader<Area>() {
          @Override
          public Area read(ResponseReader reader) {
            return areaFieldMapper.map(reader);
          }
        });
        // Each element is mapped by NearestMetroStation.Mapper, which maps its own metroStation in
        // turn, so station names sit two levels below the listing.
        final List<NearestMetroStation> nearestMetroStations = reader.readList($responseFields[16], new ResponseReader.ListReader<NearestMetroStation>() {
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
        final DeveloperFinal developerFinal = reader.readObject($responseFields[17], new ResponseReader.ObjectReader<DeveloperFinal>() {
          @Override
          public DeveloperFinal read(ResponseReader reader) {
            return developerFinalFieldMapper.map(reader);
          }
        });
        final Release release = reader.readObject($responseFields[18], new ResponseReader.ObjectReader<Release>() {
          @Override
          public Release read(ResponseReader reader) {
            return releaseFieldMapper.map(reader);
          }
        });
        final String constructionEnd = reader.readString($responseFields[19]);
        final Integer readySectionsCount = reader.readInt($responseFields[20]);
        final Integer notReadySectionsCount = reader.readInt($responseFields[21]);
        final Integer flatsCount = reader.readInt($responseFields[22]);
        final Integer plansCount = reader.readInt($responseFields[23]);
        final Integer sectionNameId = reader.readInt($responseFields[24]);
        final List<AdvantageItem> advantageItems = reader.readList($responseFields[25], new ResponseReader.ListReader<AdvantageItem>() {
          @Override
          public AdvantageItem read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<AdvantageItem>() {
              @Override
              public AdvantageItem read(ResponseReader reader) {
                return advantageItemFieldMapper.map(reader);
              }
            });
          }
        });
        // Last entry, index 26; it is read before the constructor call so that every local is
        // ready in one place.
        final Integer noLegalStatus = reader.readInt($responseFields[26]);
        // The arguments must follow the constructor's parameter order exactly. Many neighbours
        // share Integer or String, so a swap would compile and put values in the wrong fields.
        return new Newbuild(__typename, name, sold, newbuildId, cityId, stateId, estateType, commercial, price, priceUSD, priceFormated, plansUrl, photos, catalogLabelsV2, city, area, nearestMetroStations, developerFinal, release, constructionEnd, readySectionsCount, notReadySectionsCount, flatsCount, plansCount, sectionNameId, advantageItems, noLegalStatus);
      }
    }
  }

  /**
   * One entry of a listing's nearestMetroStations list, holding a duration, a mode and the station
   * itself. Duration and mode are plain Ints whose units and codes are not interpreted here.
   */
  public static class NearestMetroStation {
    /**
     * Four entries, indexed 0 to 3 by the marshaller and the mapper. metroStation at index 2 is an
     * object field whose own fields are described by MetroStation.$responseFields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("metroStation", "metroStation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("mode", "mode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer duration;

    final @Nullable MetroStation metroStation;

    final @Nullable Integer mode;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Keeps the nested MetroStation by reference, so equals and hashCode here depend on
     * MetroStation's own equals and hashCode.
     */
    public NearestMetroStation(@NotNull String __typename, @Nullable Integer duration,
        @Nullable MetroStation metroStation, @Nullable Integer mode) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.duration = duration;
      this.metroStation = metroStation;
      this.mode = mode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], duration);
          // A missing station is written as null instead of being dereferenced for a marshaller.
          writer.writeObject($responseFields[2], metroStation != null ? metroStation.marshaller() : null);
          writer.writeInt($responseFields[3], mode);
        }
      };
    }

    @Override
    public String toString() {
      // Cached after the first call. The nested station prints through MetroStation.toString,
      // which keeps its own cache.
      if ($toString == null) {
        $toString = "NearestMetroStation{"
          + "__typename=" + __typename + ", "
          + "duration=" + duration + ", "
          + "metroStation=" + metroStation + ", "
          + "mode=" + mode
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
        // Compares type name, duration, station and mode in that order and stops at the first
        // mismatch; null equals only null.
        return this.__typename.equals(that.__typename)
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
         && ((this.metroStation == null) ? (that.metroStation == null) : this.metroStation.equals(that.metroStation))
         && ((this.mode == null) ? (that.mode == null) : this.mode.equals(that.mode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-by-1000003-and-XOR scheme as the other records, over these four fields in
      // declaration order. A null station contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (metroStation == null) ? 0 : metroStation.hashCode();
        h *= 1000003;
        h ^= (mode == null) ? 0 : mode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one MetroStation.Mapper for its own lifetime, so every station of every listing in one
     * reply is mapped by the same instance.
     */
    public static final class Mapper implements ResponseFieldMapper<NearestMetroStation> {
      final MetroStation.Mapper metroStationFieldMapper = new MetroStation.Mapper();

      @Override
      public NearestMetroStation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer duration = reader.readInt($responseFields[1]);
        // The reader passed to the callback is scoped to the metroStation object, so
        // MetroStation.Mapper reads its fields relative to that object, not to the outer entry.
        final MetroStation metroStation = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<MetroStation>() {
          @Override
          public MetroStation read(ResponseReader reader) {
            return metroStationFieldMapper.map(reader);
          }
        });
        final Integer mode = reader.readInt($responseFields[3]);
        return new NearestMetroStation(__typename, duration, metroStation, mode);
      }
    }
  }

  /**
   * The area a listing belongs to, reduced to its name as selected by area { name } in the query.
   */
  public static class Area {
    /**
     * Two entries: the required type name at index 0 and the optional name at index 1.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the type name is checked; a null name is allowed and kept.
     */
    public Area(@NotNull String __typename, @Nullable String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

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
      if (o instanceof Area) {
        Area that = (Area) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with name null: h starts at 1 and becomes 1000003, is XORed with the type name's
      // hash, is multiplied by 1000003 with int wrap-around, and is XORed with 0. The result
      // therefore depends only on __typename.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no fields and reads the two entries in array order before calling the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Area> {
      @Override
      public Area map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Area(__typename, name);
      }
    }
  }

  /**
   * The listing's city, carrying only the nominative form of its name, the single city field the
   * query selects.
   */
  public static class City {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nominative", "nominative", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String nominative;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * As with Area, only the type name is checked; a null nominative is stored as is.
     */
    public City(@NotNull String __typename, @Nullable String nominative) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nominative = nominative;
    }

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
        // Null fields print as the word null, so a city without a name shows nominative=null in
        // the text.
        $toString = "City{"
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
      if (o instanceof City) {
        City that = (City) o;
        // Equality needs the same type name and the same nominative, with null matching only null.
        return this.__typename.equals(that.__typename)
         && ((this.nominative == null) ? (that.nominative == null) : this.nominative.equals(that.nominative));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Two rounds of the shared scheme: type name hash first, then the nominative hash or 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (nominative == null) ? 0 : nominative.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless reader for the city object; the two reads feed the constructor in parameter order.
     */
    public static final class Mapper implements ResponseFieldMapper<City> {
      @Override
      public City map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String nominative = reader.readString($responseFields[1]);
        return new City(__typename, nominative);
      }
    }
  }

  /**
   * Holds the 35 input holders and a map of the defined ones. It serves two readers: valueMap()
   * for plain Java values keyed by variable name, and marshaller() for writing the JSON variables
   * of the request. Both skip absent holders, so an absent variable appears in neither.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Each field keeps the Input holder rather than the bare value, so the marshaller can still
     * tell absent, which is not sent, from defined but null, which is sent as null.
     */
    private final Input<Integer> langId;

    private final Input<List<Integer>> ids;

    private final Input<List<Integer>> districtId;

    private final Input<List<Integer>> cityIds;

    private final Input<Integer> stateId;

    private final Input<List<Integer>> roomCount;

    private final Input<Integer> areaMin;

    private final Input<Integer> areaMax;

    private final Input<Integer> roomsMin;

    private final Input<Integer> roomsMax;

    private final Input<Integer> priceMax;

    private final Input<Integer> priceMin;

    private final Input<Integer> priceType;

    private final Input<Integer> currencyId;

    private final Input<Integer> year;

    private final Input<Integer> yearGreaterThen;

    private final Input<Boolean> buildReady;

    private final Input<Integer> limit;

    private final Input<Integer> page;

    private final Input<Integer> offset;

    private final Input<Integer> cursor;

    private final Input<Integer> userId;

    private final Input<Integer> paymentByInstallments;

    private final Input<Sorting> sortType;

    private final Input<Boolean> promo;

    private final Input<Integer> buildClass;

    private final Input<Integer> renovated;

    private final Input<Integer> nearMetro;

    private final Input<Boolean> underConstruction;

    private final Input<String> planType;

    private final Input<Integer> commercial;

    private final Input<Integer> inspected;

    private final Input<Integer> estateType;

    private final Input<Boolean> withPromo;

    private final Input<Boolean> hasReserve;

    /**
     * Filled by the constructor in declaration order, which the LinkedHashMap keeps for anyone
     * iterating it. It is transient, so it is not part of serialized state. A Sorting value is
     * stored as the enum itself, not as the raw string the marshaller sends.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and reached through the query constructor, which has already null-checked
     * every holder. The precondition matters because .defined is read on each holder below.
     */
    Variables(@NotNull Input<Integer> langId, @NotNull Input<List<Integer>> ids,
        @NotNull Input<List<Integer>> districtId, @NotNull Input<List<Integer>> cityIds,
        @NotNull Input<Integer> stateId, @NotNull Input<List<Integer>> roomCount,
        @NotNull Input<Integer> areaMin, @NotNull Input<Integer> areaMax,
        @NotNull Input<Integer> roomsMin, @NotNull Input<Integer> roomsMax,
        @NotNull Input<Integer> priceMax, @NotNull Input<Integer> priceMin,
        @NotNull Input<Integer> priceType, @NotNull Input<Integer> currencyId,
        @NotNull Input<Integer> year, @NotNull Input<Integer> yearGreaterThen,
        @NotNull Input<Boolean> buildReady, @NotNull Input<Integer> limit, @NotNull Input<Integer> page,
        @NotNull Input<Integer> offset, @NotNull Input<Integer> cursor, @NotNull Input<Integer> userId,
        @NotNull Input<Integer> paymentByInstallments, @NotNull Input<Sorting> sortType,
        @NotNull Input<Boolean> promo, @NotNull Input<Integer> buildClass,
        @NotNull Input<Integer> renovated, @NotNull Input<Integer> nearMetro,
        @NotNull Input<Boolean> underConstruction, @NotNull Input<String> planType,
        @NotNull Input<Integer> commercial, @NotNull Input<Integer> inspected,
        @NotNull Input<Integer> estateType, @NotNull Input<Boolean> withPromo,
        @NotNull Input<Boolean> hasReserve) {
      this.langId = langId;
      this.ids = ids;
      this.districtId = districtId;
      this.cityIds = cityIds;
      this.stateId = stateId;
      this.roomCount = roomCount;
      this.areaMin = areaMin;
      this.areaMax = areaMax;
      this.roomsMin = roomsMin;
      this.roomsMax = roomsMax;
      this.priceMax = priceMax;
      this.priceMin = priceMin;
      this.priceType = priceType;
      this.currencyId = currencyId;
      this.year = year;
      this.yearGreaterThen = yearGreaterThen;
      this.buildReady = buildReady;
      this.limit = limit;
      this.page = page;
      this.offset = offset;
      this.cursor = cursor;
      this.userId = userId;
      this.paymentByInstallments = paymentByInstallments;
      this.sortType = sortType;
      this.promo = promo;
      this.buildClass = buildClass;
      this.renovated = renovated;
      this.nearMetro = nearMetro;
      this.underConstruction = underConstruction;
      this.planType = planType;
      this.commercial = commercial;
      this.inspected = inspected;
      this.estateType = estateType;
      this.withPromo = withPromo;
      this.hasReserve = hasReserve;
      // Only defined holders reach the map. Example: a Builder with langId(2) and page(null) gives
      // a map of langId=2 then page=null, in that order. estateType stays out of the map, so the
      // document default of 1 applies.
      if (langId.defined) {
        valueMap.put("langId", langId.value);
      }
      if (ids.defined) {
        valueMap.put("ids", ids.value);
      }
      if (districtId.defined) {
        valueMap.put("districtId", districtId.value);
      }
      if (cityIds.defined) {
        valueMap.put("cityIds", cityIds.value);
      }
      if (stateId.defined) {
        valueMap.put("stateId", stateId.value);
      }
      if (roomCount.defined) {
        valueMap.put("roomCount", roomCount.value);
      }
      if (areaMin.defined) {
        valueMap.put("areaMin", areaMin.value);
      }
      if (areaMax.defined) {
        valueMap.put("areaMax", areaMax.value);
      }
      if (roomsMin.defined) {
        valueMap.put("roomsMin", roomsMin.value);
      }
      if (roomsMax.defined) {
        valueMap.put("roomsMax", roomsMax.value);
      }
      if (priceMax.defined) {
        valueMap.put("priceMax", priceMax.value);
      }
      if (priceMin.defined) {
        valueMap.put("priceMin", priceMin.value);
      }
      if (priceType.defined) {
        valueMap.put("priceType", priceType.value);
      }
      if (currencyId.defined) {
        valueMap.put("currencyId", currencyId.value);
      }
      if (year.defined) {
        valueMap.put("year", year.value);
      }
      if (yearGreaterThen.defined) {
        valueMap.put("yearGreaterThen", yearGreaterThen.value);
      }
      if (buildReady.defined) {
        valueMap.put("buildReady", buildReady.value);
      }
      if (limit.defined) {
        valueMap.put("limit", limit.value);
      }
      if (page.defined) {
        valueMap.put("page", page.value);
      }
      if (offset.defined) {
        valueMap.put("offset", offset.value);
      }
      if (cursor.defined) {
        valueMap.put("cursor", cursor.value);
      }
      if (userId.defined) {
        valueMap.put("userId", userId.value);
      }
      if (paymentByInstallments.defined) {
        valueMap.put("paymentByInstallments", paymentByInstallments.value);
      }
      if (sortType.defined) {
        valueMap.put("sortType", sortType.value);
      }
      if (promo.defined) {
        valueMap.put("promo", promo.value);
      }
      if (buildClass.defined) {
        valueMap.put("buildClass", buildClass.value);
      }
      if (renovated.defined) {
        valueMap.put("renovated", renovated.value);
      }
      if (nearMetro.defined) {
        valueMap.put("nearMetro", nearMetro.value);
      }
      if (underConstruction.defined) {
        valueMap.put("underConstruction", underConstruction.value);
      }
      if (planType.defined) {
        valueMap.put("planType", planType.value);
      }
      if (commercial.defined) {
        valueMap.put("commercial", commercial.value);
      }
      if (inspected.defined) {
        valueMap.put("inspected", inspected.value);
      }
      if (estateType.defined) {
        // Same rule for estateType. Only a defined holder, even one holding null, reaches the map;
        // an absent one leaves the document default in force.
        valueMap.put("estateType", estateType.value);
      }
      if (withPromo.defined) {
        valueMap.put("withPromo", withPromo.value);
      }
      if (hasReserve.defined) {
        valueMap.put("hasReserve", hasReserve.value);
      }
    }

    /**
     * Accessors exist only for these filter holders; the other values are reachable through
     * valueMap(). Each accessor returns the holder itself, whose defined flag tells absent from
     * explicit null.
     */
    public Input<List<Integer>> districtId() {
      return districtId;
    }

    public Input<List<Integer>> cityIds() {
      return cityIds;
    }

    public Input<Integer> stateId() {
      return stateId;
    }

    public Input<Integer> areaMin() {
      return areaMin;
    }

    public Input<Integer> areaMax() {
      return areaMax;
    }

    public Input<Integer> roomsMin() {
      return roomsMin;
    }

    public Input<Integer> roomsMax() {
      return roomsMax;
    }

    public Input<Integer> priceMax() {
      return priceMax;
    }

    public Input<Integer> priceMin() {
      return priceMin;
    }

    public Input<Integer> priceType() {
      return priceType;
    }

    public Input<Integer> currencyId() {
      return currencyId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the map filled at construction, not a copy; an attempt to
      // modify it throws UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes each defined variable in declaration order and skips absent ones, following the
      // same rule as the value map. Typed write methods keep Integer, Boolean and String values as
      // their JSON types.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (langId.defined) {
            writer.writeInt("langId", langId.value);
          }
          if (ids.defined) {
            // A list variable needs a callback. When the list is null an explicit null is written;
            // otherwise the callback writes each Integer in order. Example: ids defined as [5, 7]
            // is written as a two-element list, ids defined as null as null, and absent ids not at
            // all.
            writer.writeList("ids", ids.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (Integer $item : ids.value) {
                  listItemWriter.writeInt($item);
                }
              }
            } : null);
          }
          if (districtId.defined) {
            // Same list handling as ids. Note that districtId and roomCount, despite their names,
            // are lists like ids and cityIds.
            writer.writeList("districtId", districtId.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (Integer $item : districtId.value) {
                  listItemWriter.writeInt($item);
                }
              }
            } : null);
          }
          if (cityIds.defined) {
            writer.writeList("cityIds", cityIds.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (Integer $item : cityIds.value) {
                  listItemWriter.writeInt($item);
                }
              }
            } : null);
          }
          if (stateId.defined) {
            // stateId is a single Int, unlike the list-valued district and city filters next to
            // it.
            writer.writeInt("stateId", stateId.value);
          }
          if (roomCount.defined) {
            writer.writeList("roomCount", roomCount.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (Integer $item : roomCount.value) {
                  listItemWriter.writeInt($item);
                }
              }
            } : null);
          }
          if (areaMin.defined) {
            writer.writeInt("areaMin", areaMin.value);
          }
          if (areaMax.defined) {
            writer.writeInt("areaMax", areaMax.value);
          }
          if (roomsMin.defined) {
            writer.writeInt("roomsMin", roomsMin.value);
          }
          if (roomsMax.defined) {
            writer.writeInt("roomsMax", roomsMax.value);
          }
          if (priceMax.defined) {
            writer.writeInt("priceMax", priceMax.value);
          }
          if (priceMin.defined) {
            writer.writeInt("priceMin", priceMin.value);
          }
          if (priceType.defined) {
            writer.writeInt("priceType", priceType.value);
          }
          if (currencyId.defined) {
            writer.writeInt("currencyId", currencyId.value);
          }
          if (year.defined) {
            writer.writeInt("year", year.value);
          }
          if (yearGreaterThen.defined) {
            writer.writeInt("yearGreaterThen", yearGreaterThen.value);
          }
          if (buildReady.defined) {
            // Boolean variables go through writeBoolean, so a defined null is sent as JSON null
            // rather than false.
            writer.writeBoolean("buildReady", buildReady.value);
          }
          if (limit.defined) {
            writer.writeInt("limit", limit.value);
          }
          if (page.defined) {
            writer.writeInt("page", page.value);
          }
          if (offset.defined) {
            writer.writeInt("offset", offset.value);
          }
          if (cursor.defined) {
            writer.writeInt("cursor", cursor.value);
          }
          if (userId.defined) {
            writer.writeInt("userId", userId.value);
          }
          if (paymentByInstallments.defined) {
            writer.writeInt("paymentByInstallments", paymentByInstallments.value);
          }
          if (sortType.defined) {
            // Sorting is sent as its rawValue string. A defined null sortType is written as null
            // without calling rawValue, which would otherwise fail on null.
            writer.writeString("sortType", sortType.value != null ? sortType.value.rawValue() : null);
          }
          if (promo.defined) {
            writer.writeBoolean("promo", promo.value);
          }
          if (buildClass.defined) {
            writer.writeInt("buildClass", buildClass.value);
          }
          if (renovated.defined) {
            writer.writeInt("renovated", renovated.value);
          }
          if (nearMetro.defined) {
            writer.writeInt("nearMetro", nearMetro.value);
          }
          if (underConstruction.defined) {
            writer.writeBoolean("underConstruction", underConstruction.value);
          }
          if (planType.defined) {
            // The only String variable; it is written as given, with no conversion.
            writer.writeString("planType", planType.value);
          }
          if (commercial.defined) {
            writer.writeInt("commercial", commercial.value);
          }
          if (inspected.defined) {
            writer.writeInt("inspected", inspected.value);
          }
          if (estateType.defined) {
            // Sent only when defined; when it is absent the server falls back to the default of 1
            // declared in the document.
            writer.writeInt("estateType", estateType.value);
          }
          if (withPromo.defined) {
            writer.writeBoolean("withPromo", withPromo.value);
          }
          if (hasReserve.defined) {
            writer.writeBoolean("hasReserve", hasReserve.value);
          }
        }
      };
    }
  }

  /**
   * Root of the reply: the newbuildsCount number and the newbuilds list for the current variables.
   * Both are nullable, and Data has no __typename because the query root does not select one.
   */
  public static class Data implements Operation.Data {
    /**
     * Two entries whose argument maps mirror the document. Each argument bound to a variable is
     * recorded as a small map with kind Variable and the variable name, while withoutSoldMore7Days
     * is stored as the literal 1. The library resolves these against the operation's variables
     * when it needs concrete argument values, so these maps must agree with QUERY_DOCUMENT. The
     * map sizes, 25 and 36, equal the argument counts of the two fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forInt("newbuildsCount", "newbuildsCount", new UnmodifiableMapBuilder<String, Object>(25)
        .put("estateType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "estateType")
        .build())
        .put("withoutSoldMore7Days", 1)
        .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "langId")
        .build())
        .put("ids", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "ids")
        .build())
        .put("districtId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "districtId")
        .build())
        .put("cityIds", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "cityIds")
        .build())
        .put("stateId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "stateId")
        .build())
        .put("roomCount", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "roomCount")
        .build())
        .put("areaMin", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "areaMin")
        .build())
        .put("areaMax", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "areaMax")
        .build())
        .put("roomsMin", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "roomsMin")
        .build())
        .put("roomsMax", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "roomsMax")
        .build())
        .put("priceMax", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "priceMax")
        .build())
        .put("priceMin", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "priceMin")
        .build())
        .put("priceType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "priceType")
        .build())
        .put("currencyId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "currencyId")
        .build())
        .put("year", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "year")
        .build())
        .put("buildClass", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "buildClass")
        .build())
        .put("renovated", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "renovated")
        .build())
        .put("nearMetro", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "nearMetro")
        .build())
        .put("underConstruction", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "underConstruction")
        .build())
        .put("planType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "planType")
        .build())
        .put("commercial", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "commercial")
        .build())
        .put("inspected", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "inspected")
        .build())
        .put("sortType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sortType")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("newbuilds", "newbuilds", new UnmodifiableMapBuilder<String, Object>(36)
        .put("estateType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "estateType")
        .build())
        .put("withoutSoldMore7Days", 1)
        .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "langId")
        .build())
        .put("ids", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "ids")
        .build())
        .put("districtId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "districtId")
        .build())
        .put("cityIds", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "cityIds")
        .build())
        .put("stateId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "stateId")
        .build())
        .put("roomCount", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "roomCount")
        .build())
        .put("areaMin", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "areaMin")
        .build())
        .put("areaMax", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "areaMax")
        .build())
        .put("roomsMin", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "roomsMin")
        .build())
        .put("roomsMax", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "roomsMax")
        .build())
        .put("priceMax", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "priceMax")
        .build())
        .put("priceMin", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "priceMin")
        .build())
        .put("priceType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "priceType")
        .build())
        .put("currencyId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "currencyId")
        .build())
        .put("year", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "year")
        .build())
        .put("yearGreaterThen", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "yearGreaterThen")
        .build())
        .put("buildReady", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "buildReady")
        .build())
        .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "limit")
        .build())
        .put("page", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "page")
        .build())
        .put("offset", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "offset")
        .build())
        .put("cursor", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "cursor")
        .build())
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
        .build())
        .put("paymentByInstallments", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "paymentByInstallments")
        .build())
        .put("sortType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sortType")
        .build())
        .put("promo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "promo")
        .build())
        .put("buildClass", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "buildClass")
        .build())
        .put("renovated", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "renovated")
        .build())
        .put("nearMetro", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "nearMetro")
        .build())
        .put("underConstruction", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "underConstruction")
        .build())
        .put("planType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "planType")
        .build())
        .put("commercial", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "commercial")
        .build())
        .put("inspected", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "inspected")
        .build())
        .put("withPromo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "withPromo")
        .build())
        .put("hasReserve", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "hasReserve")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Requested without the paging variables that newbuilds receives (limit, page, offset,
     * cursor), so changing only those leaves this field's arguments unchanged.
     */
    final @Nullable Integer newbuildsCount;

    /**
     * Holds one page of listings in reply order, or null when the reply carries null for the
     * field.
     */
    final @Nullable List<Newbuild> newbuilds;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No checks, since both root fields are optional; a Data built from a reply with neither field
     * holds two nulls.
     */
    public Data(@Nullable Integer newbuildsCount, @Nullable List<Newbuild> newbuilds) {
      this.newbuildsCount = newbuildsCount;
      this.newbuilds = newbuilds;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Writes the count, then the list, passing each listing to Newbuild.marshaller, so the whole
      // reply tree is written through this single call.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeInt($responseFields[0], newbuildsCount);
          writer.writeList($responseFields[1], newbuilds, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Every item must be a non-null Newbuild, because it is cast and asked for its
              // marshaller directly.
              for (Object item : items) {
                listItemWriter.writeObject(((Newbuild) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Prints the count and then the whole list, which expands each listing's own cached text.
        $toString = "Data{"
          + "newbuildsCount=" + newbuildsCount + ", "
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
      if (o instanceof Data) {
        Data that = (Data) o;
        // Equality over the count and the list; the list comparison walks each Newbuild's equals,
        // so it can touch every nested record.
        return ((this.newbuildsCount == null) ? (that.newbuildsCount == null) : this.newbuildsCount.equals(that.newbuildsCount))
         && ((this.newbuilds == null) ? (that.newbuilds == null) : this.newbuilds.equals(that.newbuilds));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example for Data(null, null): h = 1, times 1000003 gives 1000003, XOR 0 leaves 1000003,
      // times 1000003 gives 1000006000009, which wraps in int to -721379959, and XOR 0 leaves
      // -721379959.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (newbuildsCount == null) ? 0 : newbuildsCount.hashCode();
        h *= 1000003;
        h ^= (newbuilds == null) ? 0 : newbuilds.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry point of mapping, created by responseFieldMapper() for each parse. It owns the single
     * Newbuild.Mapper used for every listing in that reply.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Newbuild.Mapper newbuildFieldMapper = new Newbuild.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final Integer newbuildsCount = reader.readInt($responseFields[0]);
        // Each element of the newbuilds array gets its own nested reader and becomes a Newbuild
        // through the shared mapper; the list keeps the order of the array.
        final List<Newbuild> newbuilds = reader.readList($responseFields[1], new ResponseReader.ListReader<Newbuild>() {
          @Override
          public Newbuild read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Newbuild>() {
              @Override
              public Newbuild read(ResponseReader reader) {
                return newbuildFieldMapper.map(reader);
              }
            });
          }
        });
        // The count and the list are not checked against each other; the count field is requested
        // with fewer arguments than the list.
        return new Data(newbuildsCount, newbuilds);
      }
    }
  }

  /**
   * One entry of a listing's advantageItems list, carrying a single advantage string.
   */
  public static class AdvantageItem {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("advantage", "advantage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String advantage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the type name is checked; a null advantage text is kept.
     */
    public AdvantageItem(@NotNull String __typename, @Nullable String advantage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.advantage = advantage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], advantage);
        }
      };
    }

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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AdvantageItem) {
        AdvantageItem that = (AdvantageItem) o;
        // Equal when the type name and the advantage text match, with null matching only null.
        return this.__typename.equals(that.__typename)
         && ((this.advantage == null) ? (that.advantage == null) : this.advantage.equals(that.advantage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds of the shared scheme, over the type name and then the advantage text or 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (advantage == null) ? 0 : advantage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AdvantageItem> {
      @Override
      public AdvantageItem map(ResponseReader reader) {
        // Two reads in array order, then the constructor; the reader for this object comes from
        // Newbuild.Mapper's list callback.
        final String __typename = reader.readString($responseFields[0]);
        final String advantage = reader.readString($responseFields[1]);
        return new AdvantageItem(__typename, advantage);
      }
    }
  }

  /**
   * One gallery photo reference of a listing, holding only its photoId. The listing requests these
   * with type GALLERY and count 1.
   */
  public static class Photo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("photoId", "photoId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * An ID scalar held as a String, like newbuildId and developerId.
     */
    final @Nullable String photoId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Photo(@NotNull String __typename, @Nullable String photoId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.photoId = photoId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Uses writeCustom with the CustomTypeField cast, so the scalar adapters serialize the
          // ID instead of writeString.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], photoId);
        }
      };
    }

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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Photo) {
        Photo that = (Photo) o;
        // Equality over the type name and photoId; two photos with the same id but different type
        // names differ.
        return this.__typename.equals(that.__typename)
         && ((this.photoId == null) ? (that.photoId == null) : this.photoId.equals(that.photoId));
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
        h ^= (photoId == null) ? 0 : photoId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Photo> {
      @Override
      public Photo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Decoded through the custom scalar path and cast to String, so an ID adapter returning
        // another type fails here with a ClassCastException.
        final String photoId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Photo(__typename, photoId);
      }
    }
  }

  /**
   * One catalog label of a listing: its text plus a nullable Boolean isInspectedIcon. A null flag
   * stays null and is not treated as false.
   */
  public static class CatalogLabelsV2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("text", "text", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isInspectedIcon", "isInspectedIcon", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String text;

    /**
     * Boolean wrapper rather than primitive, so a missing flag is kept as null instead of turning
     * into false.
     */
    final @Nullable Boolean isInspectedIcon;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CatalogLabelsV2(@NotNull String __typename, @Nullable String text,
        @Nullable Boolean isInspectedIcon) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.text = text;
      this.isInspectedIcon = isInspectedIcon;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], text);
          // Written with writeBoolean, so a null flag stays null in the written form.
          writer.writeBoolean($responseFields[2], isInspectedIcon);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CatalogLabelsV2{"
          + "__typename=" + __typename + ", "
          + "text=" + text + ", "
          + "isInspectedIcon=" + isInspectedIcon
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CatalogLabelsV2) {
        CatalogLabelsV2 that = (CatalogLabelsV2) o;
        // Equality over type name, text and flag; a null flag equals only another null flag, not
        // false.
        return this.__typename.equals(that.__typename)
         && ((this.text == null) ? (that.text == null) : this.text.equals(that.text))
         && ((this.isInspectedIcon == null) ? (that.isInspectedIcon == null) : this.isInspectedIcon.equals(that.isInspectedIcon));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds of the shared scheme. Boolean.hashCode gives different values for true and
      // false, and a null flag adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (text == null) ? 0 : text.hashCode();
        h *= 1000003;
        h ^= (isInspectedIcon == null) ? 0 : isInspectedIcon.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CatalogLabelsV2> {
      @Override
      public CatalogLabelsV2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String text = reader.readString($responseFields[1]);
        // Read with readBoolean, which yields null when the reply holds null for the flag.
        final Boolean isInspectedIcon = reader.readBoolean($responseFields[2]);
        return new CatalogLabelsV2(__typename, text, isInspectedIcon);
      }
    }
  }

  /**
   * Release period of a listing as a quarter and a year. Both are nullable Ints with no range
   * check here, and they are kept apart from the constructionEnd string of Newbuild.
   */
  public static class Release {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("quarter", "quarter", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("year", "year", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer quarter;

    final @Nullable Integer year;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the type name is checked; quarter and year may be any Integer or null.
     */
    public Release(@NotNull String __typename, @Nullable Integer quarter, @Nullable Integer year) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.quarter = quarter;
      this.year = year;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], quarter);
          writer.writeInt($responseFields[2], year);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Release{"
          + "__typename=" + __typename + ", "
          + "quarter=" + quarter + ", "
          + "year=" + year
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Release) {
        Release that = (Release) o;
        // Equality over type name, quarter and year; a release with only a year differs from one
        // with both values.
        return this.__typename.equals(that.__typename)
         && ((this.quarter == null) ? (that.quarter == null) : this.quarter.equals(that.quarter))
         && ((this.year == null) ? (that.year == null) : this.year.equals(that.year));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example for a release whose quarter and year are both null: after the type name round,
      // each of the two remaining rounds multiplies by 1000003 and XORs in 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (quarter == null) ? 0 : quarter.hashCode();
        h *= 1000003;
        h ^= (year == null) ? 0 : year.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Release> {
      @Override
      public Release map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer quarter = reader.readInt($responseFields[1]);
        final Integer year = reader.readInt($responseFields[2]);
        return new Release(__typename, quarter, year);
      }
    }
  }

  /**
   * The developer attached to a listing: display name, two counts, two URL strings, a logo string
   * and an ID. The URLs and the logo stay plain strings with no validation.
   */
  public static class DeveloperFinal {
    /**
     * Eight entries. developerId, the last, is the only custom-scalar field, which is why the
     * marshaller and the mapper cast index 7 to CustomTypeField.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("localizedName", "localizedName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("notSoldCount", "notSoldCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("newbuildCount", "newbuildCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("developerUrl", "developerUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("siteUrl", "siteUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("logoCircle", "logoCircle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("developerId", "developerId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String localizedName;

    /**
     * notSoldCount and newbuildCount are stored as received; nothing here relates them to each
     * other or to the listing's own counts.
     */
    final @Nullable Integer notSoldCount;

    final @Nullable Integer newbuildCount;

    final @Nullable String developerUrl;

    final @Nullable String siteUrl;

    final @Nullable String logoCircle;

    final @Nullable String developerId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores all seven optional values by reference after checking the type name.
     */
    public DeveloperFinal(@NotNull String __typename, @Nullable String localizedName,
        @Nullable Integer notSoldCount, @Nullable Integer newbuildCount,
        @Nullable String developerUrl, @Nullable String siteUrl, @Nullable String logoCircle,
        @Nullable String developerId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.localizedName = localizedName;
      this.notSoldCount = notSoldCount;
      this.newbuildCount = newbuildCount;
      this.developerUrl = developerUrl;
      this.siteUrl = siteUrl;
      this.logoCircle = logoCircle;
      this.developerId = developerId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], localizedName);
          writer.writeInt($responseFields[2], notSoldCount);
          writer.writeInt($responseFields[3], newbuildCount);
          writer.writeString($responseFields[4], developerUrl);
          writer.writeString($responseFields[5], siteUrl);
          writer.writeString($responseFields[6], logoCircle);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], developerId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeveloperFinal{"
          + "__typename=" + __typename + ", "
          + "localizedName=" + localizedName + ", "
          + "notSoldCount=" + notSoldCount + ", "
          + "newbuildCount=" + newbuildCount + ", "
          + "developerUrl=" + developerUrl + ", "
          + "siteUrl=" + siteUrl + ", "
          + "logoCircle=" + logoCircle + ", "
          + "developerId=" + developerId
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
        // Compares eight fields in declaration order and stops at the first mismatch; null matches
        // only null.
        return this.__typename.equals(that.__typename)
         && ((this.localizedName == null) ? (that.localizedName == null) : this.localizedName.equals(that.localizedName))
         && ((this.notSoldCount == null) ? (that.notSoldCount == null) : this.notSoldCount.equals(that.notSoldCount))
         && ((this.newbuildCount == null) ? (that.newbuildCount == null) : this.newbuildCount.equals(that.newbuildCount))
         && ((this.developerUrl == null) ? (that.developerUrl == null) : this.developerUrl.equals(that.developerUrl))
         && ((this.siteUrl == null) ? (that.siteUrl == null) : this.siteUrl.equals(that.siteUrl))
         && ((this.logoCircle == null) ? (that.logoCircle == null) : this.logoCircle.equals(that.logoCircle))
         && ((this.developerId == null) ? (that.developerId == null) : this.developerId.equals(that.developerId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eight rounds of the shared scheme, with developerId hashed as a String.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (localizedName == null) ? 0 : localizedName.hashCode();
        h *= 1000003;
        h ^= (notSoldCount == null) ? 0 : notSoldCount.hashCode();
        h *= 1000003;
        h ^= (newbuildCount == null) ? 0 : newbuildCount.hashCode();
        h *= 1000003;
        h ^= (developerUrl == null) ? 0 : developerUrl.hashCode();
        h *= 1000003;
        h ^= (siteUrl == null) ? 0 : siteUrl.hashCode();
        h *= 1000003;
        h ^= (logoCircle == null) ? 0 : logoCircle.hashCode();
        h *= 1000003;
        h ^= (developerId == null) ? 0 : developerId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DeveloperFinal> {
      @Override
      public DeveloperFinal map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String localizedName = reader.readString($responseFields[1]);
        final Integer notSoldCount = reader.readInt($responseFields[2]);
        final Integer newbuildCount = reader.readInt($responseFields[3]);
        final String developerUrl = reader.readString($responseFields[4]);
        final String siteUrl = reader.readString($responseFields[5]);
        final String logoCircle = reader.readString($responseFields[6]);
        // Same ID cast as in Newbuild and Photo; the adapter for CustomType.ID must return a
        // String.
        final String developerId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[7]);
        return new DeveloperFinal(__typename, localizedName, notSoldCount, newbuildCount, developerUrl, siteUrl, logoCircle, developerId);
      }
    }
  }

  /**
   * A station reached through NearestMetroStation: name, alias and a line number, the last kept as
   * a plain Int.
   */
  public static class MetroStation {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("alias", "alias", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("line", "line", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    final @Nullable String alias;

    final @Nullable Integer line;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the type name is checked; name, alias and line may each be null.
     */
    public MetroStation(@NotNull String __typename, @Nullable String name, @Nullable String alias,
        @Nullable Integer line) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.alias = alias;
      this.line = line;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], alias);
          writer.writeInt($responseFields[3], line);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Printed inside NearestMetroStation's text whenever a station is present.
        $toString = "MetroStation{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "alias=" + alias + ", "
          + "line=" + line
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MetroStation) {
        MetroStation that = (MetroStation) o;
        // Equality over type name, name, alias and line; two stations with the same name but
        // different lines differ.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.alias == null) ? (that.alias == null) : this.alias.equals(that.alias))
         && ((this.line == null) ? (that.line == null) : this.line.equals(that.line));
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
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (alias == null) ? 0 : alias.hashCode();
        h *= 1000003;
        h ^= (line == null) ? 0 : line.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MetroStation> {
      @Override
      public MetroStation map(ResponseReader reader) {
        // Reads four entries in array order; the reader is the one scoped to the metroStation
        // object by NearestMetroStation.Mapper.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String alias = reader.readString($responseFields[2]);
        final Integer line = reader.readInt($responseFields[3]);
        return new MetroStation(__typename, name, alias, line);
      }
    }
  }

  /**
   * Collects variables by name for the query constructor. It offers setters for nine of the 35
   * variables; every other variable stays Input.absent(). A query built here therefore never
   * sends, for example, roomCount, the price range or the promo flags.
   */
  public static final class Builder {
    /**
     * Every holder starts absent, meaning not sent; the nine setters are the only way to replace
     * that state.
     */
    private Input<Integer> langId = Input.absent();

    private Input<List<Integer>> ids = Input.absent();

    private Input<List<Integer>> districtId = Input.absent();

    private Input<List<Integer>> cityIds = Input.absent();

    private Input<Integer> stateId = Input.absent();

    private Input<List<Integer>> roomCount = Input.absent();

    private Input<Integer> areaMin = Input.absent();

    private Input<Integer> areaMax = Input.absent();

    private Input<Integer> roomsMin = Input.absent();

    private Input<Integer> roomsMax = Input.absent();

    private Input<Integer> priceMax = Input.absent();

    private Input<Integer> priceMin = Input.absent();

    private Input<Integer> priceType = Input.absent();

    private Input<Integer> currencyId = Input.absent();

    private Input<Integer> year = Input.absent();

    private Input<Integer> yearGreaterThen = Input.absent();

    private Input<Boolean> buildReady = Input.absent();

    private Input<Integer> limit = Input.absent();

    private Input<Integer> page = Input.absent();

    private Input<Integer> offset = Input.absent();

    private Input<Integer> cursor = Input.absent();

    private Input<Integer> userId = Input.absent();

    private Input<Integer> paymentByInstallments = Input.absent();

    private Input<Sorting> sortType = Input.absent();

    private Input<Boolean> promo = Input.absent();

    private Input<Integer> buildClass = Input.absent();

    private Input<Integer> renovated = Input.absent();

    private Input<Integer> nearMetro = Input.absent();

    private Input<Boolean> underConstruction = Input.absent();

    private Input<String> planType = Input.absent();

    private Input<Integer> commercial = Input.absent();

    private Input<Integer> inspected = Input.absent();

    private Input<Integer> estateType = Input.absent();

    private Input<Boolean> withPromo = Input.absent();

    private Input<Boolean> hasReserve = Input.absent();

    /**
     * Package-private, so callers outside the package obtain a Builder through
     * GetNewbuildsForSearchResultQuery.builder().
     */
    Builder() {
    }

    public Builder langId(@Nullable Integer langId) {
      // Input.fromNullable marks the holder defined even for null, so langId(null) sends an
      // explicit null rather than leaving langId out. A setter that is never called keeps the
      // absent state.
      this.langId = Input.fromNullable(langId);
      return this;
    }

    public Builder ids(@Nullable List<Integer> ids) {
      // A null list is sent as an explicit null, and the list is stored by reference, not copied.
      this.ids = Input.fromNullable(ids);
      return this;
    }

    public Builder districtId(@Nullable List<Integer> districtId) {
      this.districtId = Input.fromNullable(districtId);
      return this;
    }

    public Builder cityIds(@Nullable List<Integer> cityIds) {
      this.cityIds = Input.fromNullable(cityIds);
      return this;
    }

    public Builder stateId(@Nullable Integer stateId) {
      this.stateId = Input.fromNullable(stateId);
      return this;
    }

    public Builder limit(@Nullable Integer limit) {
      // limit and page are paging arguments of newbuilds only; newbuildsCount does not receive
      // them.
      this.limit = Input.fromNullable(limit);
      return this;
    }

    public Builder page(@Nullable Integer page) {
      this.page = Input.fromNullable(page);
      return this;
    }

    public Builder sortType(@Nullable Sorting sortType) {
      // sortType, unlike limit and page, is passed to both root fields.
      this.sortType = Input.fromNullable(sortType);
      return this;
    }

    public Builder estateType(@Nullable Integer estateType) {
      // Leaving this unset lets the document default of 1 apply. Calling estateType(null) replaces
      // that default with null, so the two cases are not the same.
      this.estateType = Input.fromNullable(estateType);
      return this;
    }

    /**
     * Can be called repeatedly, and each call creates a new query from the current holders. Later
     * setter calls replace the builder's holders and do not touch a query already built.
     */
    public GetNewbuildsForSearchResultQuery build() {
      return new GetNewbuildsForSearchResultQuery(langId, ids, districtId, cityIds, stateId, roomCount, areaMin, areaMax, roomsMin, roomsMax, priceMax, priceMin, priceType, currencyId, year, yearGreaterThen, buildReady, limit, page, offset, cursor, userId, paymentByInstallments, sortType, promo, buildClass, renovated, nearMetro, underConstruction, planType, commercial, inspected, estateType, withPromo, hasReserve);
    }
  }
}
