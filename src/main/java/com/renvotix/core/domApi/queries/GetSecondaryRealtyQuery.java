/*
 * Defines one GraphQL query that fetches a realty listing together with its inspector, owner,
 * agency and district statistics in a single request, and maps the JSON reply into immutable
 * nested value objects. Callers build the query through Builder, which wraps each of five integer
 * ids in an Input. Variables sends the defined ones through valueMap and the request marshaller.
 * On the way back, Data.Mapper reads the five root fields in $responseFields order and hands each
 * object to its own Mapper. That Mapper recurses through lists and child objects, such as Realty's
 * photos or Newbuild's DeveloperAddress. Every value class keeps its $responseFields, marshaller
 * and Mapper indices in step and caches toString and hashCode lazily.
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
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements Apollo's Query with Data as both the parsed and the wrapped type. The outer class
 * holds the request side (document, name, variables and body composition), and its nested classes
 * model the reply.
 */
public final class GetSecondaryRealtyQuery implements Query<GetSecondaryRealtyQuery.Data, GetSecondaryRealtyQuery.Data, GetSecondaryRealtyQuery.Variables> {
  /**
   * Literal returned by operationId(). It is not computed from QUERY_DOCUMENT, so editing the
   * document text leaves this constant unchanged.
   */
  public static final String OPERATION_ID = "fd5e32b4e83c60d15aac5aea79b7bd9c5e21a8bf13f3689cc7da642c6e3fce35";

  /**
   * Five root fields share the variables. realty takes $realtyId, $userId and $langId; inspector
   * takes $realtyId and $langId; ownerData takes $userId; agencyData takes $agencyId; districtStat
   * takes $districtId; the last three also take $langId. Every selection here has a matching entry
   * in a $responseFields array below, and the Mappers read by those arrays. A field added to this
   * text must therefore also be added to the array, constructor, marshaller and Mapper of its
   * class.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetSecondaryRealty($realtyId: Int, $userId: Int, $agencyId: Int, $districtId: Int, $langId: Int) {\n"
        + "  realty(realtyId: $realtyId, userId: $userId, langId: $langId) {\n"
        + "    __typename\n"
        + "    add_form_version\n"
        + "    realty_id\n"
        + "    user_id\n"
        + "    advert_publish_type\n"
        + "    advert_type_id\n"
        + "    newbuildFlatId\n"
        + "    newbuildPlanId\n"
        + "    partner_id\n"
        + "    beautiful_url\n"
        + "    realty_type_id\n"
        + "    realty_type_parent_id\n"
        + "    city_name\n"
        + "    city_id\n"
        + "    state_id\n"
        + "    district_name\n"
        + "    district_id\n"
        + "    district_type_id\n"
        + "    street_name\n"
        + "    building_number_str\n"
        + "    metro_station_name\n"
        + "    floor\n"
        + "    floors_count\n"
        + "    ares_count\n"
        + "    main_photo\n"
        + "    agency_id\n"
        + "    date_end\n"
        + "    publishing_date\n"
        + "    sale_date\n"
        + "    description\n"
        + "    fullAddress\n"
        + "    price\n"
        + "    price_item\n"
        + "    rooms_count\n"
        + "    total_square_meters\n"
        + "    kitchen_square_meters\n"
        + "    living_square_meters\n"
        + "    wall_type\n"
        + "    currency_type\n"
        + "    newbuildId\n"
        + "    latitude\n"
        + "    longitude\n"
        + "    isRadiusLocation\n"
        + "    sleeps_count\n"
        + "    is_delete\n"
        + "    youtube_link\n"
        + "    levels\n"
        + "    levels_expired\n"
        + "    inspected\n"
        + "    inspected_at\n"
        + "    inspected_till\n"
        + "    realty_sale_type\n"
        + "    call_price\n"
        + "    is_calltracking\n"
        + "    plan_ai\n"
        + "    title\n"
        + "    titleV2\n"
        + "    mainchars_title\n"
        + "    photos {\n"
        + "      __typename\n"
        + "      file\n"
        + "    }\n"
        + "    panoramas {\n"
        + "      __typename\n"
        + "      img\n"
        + "      type\n"
        + "    }\n"
        + "    char_values {\n"
        + "      __typename\n"
        + "      key\n"
        + "      value\n"
        + "    }\n"
        + "    realtyViewsCount\n"
        + "    phonesViewsCount\n"
        + "    realtyNotepadCount\n"
        + "    allRealtiesCount\n"
        + "    inspectedRealtiesCount\n"
        + "    prices {\n"
        + "      __typename\n"
        + "      USD\n"
        + "      UAH\n"
        + "      EUR\n"
        + "    }\n"
        + "    plaqueTitles {\n"
        + "      __typename\n"
        + "      title\n"
        + "    }\n"
        + "    mainChars {\n"
        + "      __typename\n"
        + "      name\n"
        + "      value\n"
        + "      values\n"
        + "    }\n"
        + "    additionalChars {\n"
        + "      __typename\n"
        + "      groupName\n"
        + "      items\n"
        + "    }\n"
        + "    utp\n"
        + "    secureKey\n"
        + "    inspectedPlaqueTitle\n"
        + "    inspectedPersonalizeName\n"
        + "    has_digital_inspection\n"
        + "    digitally_inspected\n"
        + "    digitalInspection {\n"
        + "      __typename\n"
        + "      cadastralNumber\n"
        + "      registrationNumber\n"
        + "      inspectedAt\n"
        + "      emptyData\n"
        + "      onlyPlotData\n"
        + "      grouped {\n"
        + "        __typename\n"
        + "        value\n"
        + "        values\n"
        + "        incorrect_value\n"
        + "        incorrect_values\n"
        + "      }\n"
        + "      main {\n"
        + "        __typename\n"
        + "        title\n"
        + "        value\n"
        + "        field\n"
        + "      }\n"
        + "    }\n"
        + "    isInspectionAvailable\n"
        + "    user_newbuild_name\n"
        + "    is_show_street\n"
        + "    is_show_building_no\n"
        + "    duplicate_copy\n"
        + "    duplicate_original\n"
        + "    actualDuplicateCount\n"
        + "    conversionValuePenny\n"
        + "    quality\n"
        + "    levels15TopPosition\n"
        + "    levelsInspectionPosition\n"
        + "    video_inspected\n"
        + "    video_inspected_at\n"
        + "    video_inspected_till\n"
        + "    videoInspection {\n"
        + "      __typename\n"
        + "      inspectedTitle\n"
        + "      plateTitle\n"
        + "      chars {\n"
        + "        __typename\n"
        + "        value\n"
        + "        charId\n"
        + "      }\n"
        + "    }\n"
        + "    buildingInfo {\n"
        + "      __typename\n"
        + "      buildingLocation\n"
        + "      cityName\n"
        + "      districtName\n"
        + "      sections {\n"
        + "        __typename\n"
        + "        header\n"
        + "        sub {\n"
        + "          __typename\n"
        + "          title\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    newbuild {\n"
        + "      __typename\n"
        + "      developerAddress {\n"
        + "        __typename\n"
        + "        address\n"
        + "        dayFrom\n"
        + "        dayTo\n"
        + "        timeFrom\n"
        + "        timeTo\n"
        + "        saturdayTimeTo\n"
        + "        saturdayTimeFrom\n"
        + "        sundayTimeTo\n"
        + "        sundayTimeFrom\n"
        + "        schedule\n"
        + "      }\n"
        + "      name\n"
        + "      newbuildId\n"
        + "      newbuildUrl\n"
        + "      cityId\n"
        + "      stateId\n"
        + "      calls\n"
        + "      commercial\n"
        + "      callConversionValue\n"
        + "      showPhone\n"
        + "      showRequest\n"
        + "    }\n"
        + "  }\n"
        + "  inspector(realtyId: $realtyId, langId: $langId) {\n"
        + "    __typename\n"
        + "    name\n"
        + "    surname\n"
        + "    photo\n"
        + "  }\n"
        + "  ownerData(userId: $userId, langId: $langId) {\n"
        + "    __typename\n"
        + "    user_id\n"
        + "    name\n"
        + "    avatar\n"
        + "    registered_date\n"
        + "    worksWithSite\n"
        + "    isCheckedPhones\n"
        + "    hasCustomCallPrice\n"
        + "    phones {\n"
        + "      __typename\n"
        + "      phone_num\n"
        + "      call_from\n"
        + "      call_till\n"
        + "      call_name\n"
        + "      real_phone_number\n"
        + "      checked\n"
        + "    }\n"
        + "    isInspectedRealtor\n"
        + "    isCheckedByBankId\n"
        + "    asnuVerified\n"
        + "    worksWithSiteMonths\n"
        + "    userTypeName\n"
        + "    userTypeId\n"
        + "    auctionRate\n"
        + "    rateDetails {\n"
        + "      __typename\n"
        + "      id\n"
        + "      title_uk\n"
        + "      title_ru\n"
        + "      max\n"
        + "      value\n"
        + "    }\n"
        + "    rate {\n"
        + "      __typename\n"
        + "      title\n"
        + "      title_uk\n"
        + "      title_ru\n"
        + "      value\n"
        + "      rateMax\n"
        + "    }\n"
        + "    rateTotal\n"
        + "    customGroupId\n"
        + "  }\n"
        + "  agencyData(agencyId: $agencyId, langId: $langId) {\n"
        + "    __typename\n"
        + "    agency_id\n"
        + "    name\n"
        + "    logo\n"
        + "    site_url_visible\n"
        + "    verified\n"
        + "  }\n"
        + "  districtStat(districtId: $districtId, langId: $langId) {\n"
        + "    __typename\n"
        + "    districtId\n"
        + "    name\n"
        + "    reviewReadText\n"
        + "    reviewReadTextV2\n"
        + "    rate\n"
        + "    detailed {\n"
        + "      __typename\n"
        + "      key\n"
        + "      value\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared name object returned by name(). The string matches the operation name declared at the
   * top of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetSecondaryRealty";
    }
  };

  /**
   * Set once in the constructor and never replaced. variables() and the request composer all read
   * this one instance.
   */
  private final GetSecondaryRealtyQuery.Variables variables;

  /**
   * Takes five Input wrappers instead of raw Integers, so that a variable left out of the request
   * can be told apart from one that was set. Each wrapper must itself be non-null.
   */
  public GetSecondaryRealtyQuery(@NotNull Input<Integer> realtyId, @NotNull Input<Integer> userId,
      @NotNull Input<Integer> agencyId, @NotNull Input<Integer> districtId,
      @NotNull Input<Integer> langId) {
    // A null wrapper fails at the matching check, before Variables is built. To omit a variable,
    // pass Input.absent(), as Builder does by default.
    Utils.checkNotNull(realtyId, "realtyId == null");
    Utils.checkNotNull(userId, "userId == null");
    Utils.checkNotNull(agencyId, "agencyId == null");
    Utils.checkNotNull(districtId, "districtId == null");
    Utils.checkNotNull(langId, "langId == null");
    // The wrappers pass through unchanged. Variables alone decides which of them reach valueMap
    // and the marshaller.
    variables = new GetSecondaryRealtyQuery.Variables(realtyId, userId, agencyId, districtId, langId);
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
  public GetSecondaryRealtyQuery.Data wrapData(GetSecondaryRealtyQuery.Data data) {
    // No conversion is needed, because the data type and the wrapped type are both Data.
    return data;
  }

  @Override
  public GetSecondaryRealtyQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetSecondaryRealtyQuery.Data> responseFieldMapper() {
    // Each call returns a new Data.Mapper, and with it a new set of child mappers for every nested
    // type, so mapper instances are never shared between calls.
    return new GetSecondaryRealtyQuery.Data.Mapper();
  }

  /**
   * Builder's constructor is package-private, so outside code starts here, with every variable set
   * to Input.absent().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetSecondaryRealtyQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All four parse overloads end here. The query passes itself to SimpleOperationResponseParser,
    // giving the parser access to responseFieldMapper and so to Data. An IOException from the
    // source is not caught.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetSecondaryRealtyQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The ByteString is copied into a new okio Buffer so that the BufferedSource overload can read
    // it.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetSecondaryRealtyQuery.Data> parse(final BufferedSource source) throws IOException {
    // ScalarTypeAdapters.DEFAULT is used when no adapters are given. Every field in this query is
    // read as a String, Int, Double, Boolean, object or list; none is a custom scalar type.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetSecondaryRealtyQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Fixes autoPersistQueries at false and withQueryDocument at true, the same pair as the
    // no-argument overload, so the body carries the full document text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload that lets the caller choose both flags; the other two delegate here with
    // false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable collector for the five ids. Each setter replaces one Input and returns this for
   * chaining. build() can be called repeatedly, and each call yields a new query from the values
   * set so far.
   */
  public static final class Builder {
    /**
     * Starts absent, like the four fields below, so an id whose setter is never called produces
     * neither a valueMap key nor a written variable.
     */
    private Input<Integer> realtyId = Input.absent();

    private Input<Integer> userId = Input.absent();

    private Input<Integer> agencyId = Input.absent();

    private Input<Integer> districtId = Input.absent();

    private Input<Integer> langId = Input.absent();

    Builder() {
    }

    public Builder realtyId(@Nullable Integer realtyId) {
      // Input.fromNullable wraps whatever value arrives. When choosing what to send, Variables
      // looks only at the wrapper's defined flag, not at the value inside.
      this.realtyId = Input.fromNullable(realtyId);
      return this;
    }

    public Builder userId(@Nullable Integer userId) {
      this.userId = Input.fromNullable(userId);
      return this;
    }

    public Builder agencyId(@Nullable Integer agencyId) {
      this.agencyId = Input.fromNullable(agencyId);
      return this;
    }

    public Builder districtId(@Nullable Integer districtId) {
      this.districtId = Input.fromNullable(districtId);
      return this;
    }

    /**
     * The same langId is bound to all five root fields in QUERY_DOCUMENT, so this one setter
     * affects realty, inspector, ownerData, agencyData and districtStat together.
     */
    public Builder langId(@Nullable Integer langId) {
      this.langId = Input.fromNullable(langId);
      return this;
    }

    public GetSecondaryRealtyQuery build() {
      // Passes the current wrappers. A later setter call assigns a new Input to this Builder and
      // does not touch a query already built.
      return new GetSecondaryRealtyQuery(realtyId, userId, agencyId, districtId, langId);
    }
  }

  /**
   * Keeps the five Input wrappers and derives two views from them: valueMap, filled once in the
   * constructor, and a marshaller that writes the same entries into the request. Both skip any
   * Input whose defined flag is false.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<Integer> realtyId;

    private final Input<Integer> userId;

    private final Input<Integer> agencyId;

    private final Input<Integer> districtId;

    private final Input<Integer> langId;

    /**
     * LinkedHashMap keeps insertion order, so present keys always appear as realtyId, userId,
     * agencyId, districtId, langId. transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<Integer> realtyId, Input<Integer> userId, Input<Integer> agencyId,
        Input<Integer> districtId, Input<Integer> langId) {
      this.realtyId = realtyId;
      this.userId = userId;
      this.agencyId = agencyId;
      this.districtId = districtId;
      this.langId = langId;
      // Example: builder().realtyId(42).langId(2).build() yields {realtyId=42, langId=2}. userId,
      // agencyId and districtId stay absent and get no key at all, not even one mapped to null.
      if (realtyId.defined) {
        this.valueMap.put("realtyId", realtyId.value);
      }
      if (userId.defined) {
        this.valueMap.put("userId", userId.value);
      }
      if (agencyId.defined) {
        this.valueMap.put("agencyId", agencyId.value);
      }
      if (districtId.defined) {
        this.valueMap.put("districtId", districtId.value);
      }
      if (langId.defined) {
        this.valueMap.put("langId", langId.value);
      }
    }

    public Input<Integer> realtyId() {
      return realtyId;
    }

    public Input<Integer> userId() {
      return userId;
    }

    public Input<Integer> agencyId() {
      return agencyId;
    }

    public Input<Integer> districtId() {
      return districtId;
    }

    public Input<Integer> langId() {
      return langId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the map filled in the constructor. Attempts to modify it fail, so
      // the variables stay as built.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes each defined input with writeInt, in the same order as valueMap. When a variable is
      // added, both this marshaller and the constructor need the same check, or the two views
      // disagree.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The test is on defined, not on the value, so a defined input is written whatever value
          // it holds, while an absent one leaves no entry.
          if (realtyId.defined) {
            writer.writeInt("realtyId", realtyId.value);
          }
          if (userId.defined) {
            writer.writeInt("userId", userId.value);
          }
          if (agencyId.defined) {
            writer.writeInt("agencyId", agencyId.value);
          }
          if (districtId.defined) {
            writer.writeInt("districtId", districtId.value);
          }
          if (langId.defined) {
            writer.writeInt("langId", langId.value);
          }
        }
      };
    }
  }

  /**
   * Root of the reply, with one nullable object per root field. The five are independent, so a
   * reply may carry realty without ownerData, or any other mix; nothing here checks them against
   * each other.
   */
  public static class Data implements Operation.Data {
    /**
     * Index order is the contract for the marshaller and Mapper: 0 realty, 1 inspector, 2
     * ownerData, 3 agencyData, 4 districtStat. Each argument map names the operation variable
     * behind a field argument, matching the arguments written in QUERY_DOCUMENT. The true flag
     * marks every root field optional.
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
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("inspector", "inspector", new UnmodifiableMapBuilder<String, Object>(2)
        .put("realtyId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "realtyId")
        .build())
        .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "langId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("ownerData", "ownerData", new UnmodifiableMapBuilder<String, Object>(2)
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
        .build())
        .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "langId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("agencyData", "agencyData", new UnmodifiableMapBuilder<String, Object>(2)
        .put("agencyId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "agencyId")
        .build())
        .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "langId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("districtStat", "districtStat", new UnmodifiableMapBuilder<String, Object>(2)
        .put("districtId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "districtId")
        .build())
        .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "langId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Realty realty;

    final @Nullable Inspector inspector;

    final @Nullable OwnerData ownerData;

    final @Nullable AgencyData agencyData;

    final @Nullable DistrictStat districtStat;

    /**
     * Built on the first toString() call. transient keeps it out of serialization, and volatile
     * publishes the finished string to other threads. Two threads may both build it, but from
     * final fields they produce the same text.
     */
    private transient volatile String $toString;

    /**
     * Holds the cached hash. It is meaningful only once $hashCodeMemoized is true, and transient
     * keeps it out of serialization.
     */
    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legitimate hash value and so cannot mark an empty
     * cache.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Realty realty, @Nullable Inspector inspector,
        @Nullable OwnerData ownerData, @Nullable AgencyData agencyData,
        @Nullable DistrictStat districtStat) {
      this.realty = realty;
      this.inspector = inspector;
      this.ownerData = ownerData;
      this.agencyData = agencyData;
      this.districtStat = districtStat;
    }

    public @Nullable Realty realty() {
      return this.realty;
    }

    public @Nullable Inspector inspector() {
      return this.inspector;
    }

    public @Nullable OwnerData ownerData() {
      return this.ownerData;
    }

    public @Nullable AgencyData agencyData() {
      return this.agencyData;
    }

    public @Nullable DistrictStat districtStat() {
      return this.districtStat;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Writes the five root objects in index order. Each nested object writes itself through its
      // own marshaller, and a missing one is passed as a null marshaller instead of being
      // dereferenced.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], realty != null ? realty.marshaller() : null);
          writer.writeObject($responseFields[1], inspector != null ? inspector.marshaller() : null);
          writer.writeObject($responseFields[2], ownerData != null ? ownerData.marshaller() : null);
          writer.writeObject($responseFields[3], agencyData != null ? agencyData.marshaller() : null);
          writer.writeObject($responseFields[4], districtStat != null ? districtStat.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused. Each nested object contributes its own cached toString, so the
      // first call walks the whole reply tree and later calls do not.
      if ($toString == null) {
        $toString = "Data{"
          + "realty=" + realty + ", "
          + "inspector=" + inspector + ", "
          + "ownerData=" + ownerData + ", "
          + "agencyData=" + agencyData + ", "
          + "districtStat=" + districtStat
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.Data) {
        GetSecondaryRealtyQuery.Data that = (GetSecondaryRealtyQuery.Data) o;
        // Equal when each of the five root objects is either null on both sides or equal by value.
        // Nested equals compares field by field, so two separately parsed identical replies
        // compare equal.
        return ((this.realty == null) ? (that.realty == null) : this.realty.equals(that.realty))
         && ((this.inspector == null) ? (that.inspector == null) : this.inspector.equals(that.inspector))
         && ((this.ownerData == null) ? (that.ownerData == null) : this.ownerData.equals(that.ownerData))
         && ((this.agencyData == null) ? (that.agencyData == null) : this.agencyData.equals(that.agencyData))
         && ((this.districtStat == null) ? (that.districtStat == null) : this.districtStat.equals(that.districtStat));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003, letting int overflow wrap, then XORs in the next child's
      // hash, or 0 for null. With all five null, h is 1000003 after the first step. After the
      // second it is 1000003 × 1000003 = 1000006000009, which wraps to -721379959.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (realty == null) ? 0 : realty.hashCode();
        h *= 1000003;
        h ^= (inspector == null) ? 0 : inspector.hashCode();
        h *= 1000003;
        h ^= (ownerData == null) ? 0 : ownerData.hashCode();
        h *= 1000003;
        h ^= (agencyData == null) ? 0 : agencyData.hashCode();
        h *= 1000003;
        h ^= (districtStat == null) ? 0 : districtStat.hashCode();
        $hashCode = h;
        // The value is written before the flag. With both fields volatile, a thread that sees the
        // flag as true reads the finished hash rather than an unset 0.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Owns one child Mapper per root object type. Each is created with this Mapper and reused on
     * every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.Data> {
      final Realty.Mapper realtyFieldMapper = new Realty.Mapper();

      final Inspector.Mapper inspectorFieldMapper = new Inspector.Mapper();

      final OwnerData.Mapper ownerDataFieldMapper = new OwnerData.Mapper();

      final AgencyData.Mapper agencyDataFieldMapper = new AgencyData.Mapper();

      final DistrictStat.Mapper districtStatFieldMapper = new DistrictStat.Mapper();

      @Override
      public GetSecondaryRealtyQuery.Data map(ResponseReader reader) {
        // Root fields are read in index order, 0 to 4. Each readObject gets an ObjectReader that
        // delegates to the matching child mapper, so a nested object is only ever built through
        // that mapper.
        final Realty realty = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Realty>() {
          @Override
          public Realty read(ResponseReader reader) {
            return realtyFieldMapper.map(reader);
          }
        });
        final Inspector inspector = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Inspector>() {
          @Override
          public Inspector read(ResponseReader reader) {
            return inspectorFieldMapper.map(reader);
          }
        });
        final OwnerData ownerData = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<OwnerData>() {
          @Override
          public OwnerData read(ResponseReader reader) {
            return ownerDataFieldMapper.map(reader);
          }
        });
        final AgencyData agencyData = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<AgencyData>() {
          @Override
          public AgencyData read(ResponseReader reader) {
            return agencyDataFieldMapper.map(reader);
          }
        });
        final DistrictStat districtStat = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<DistrictStat>() {
          @Override
          public DistrictStat read(ResponseReader reader) {
            return districtStatFieldMapper.map(reader);
          }
        });
        // Root objects may come back null and are passed on as they are, since Data's constructor
        // accepts null for all five.
        return new GetSecondaryRealtyQuery.Data(realty, inspector, ownerData, agencyData, districtStat);
      }
    }
  }

  /**
   * Largest object of the reply, with 94 selections running from __typename at index 0 to newbuild
   * at index 93. They are scalars, lists of strings, single nested objects and lists of nested
   * objects.
   */
  public static class Realty {
    /**
     * Position i in this array is the index that the marshaller and Mapper use for the same field,
     * so no entry can be moved or removed on its own. Only __typename is marked non-optional; the
     * other 93 are optional, and their Java fields are nullable. No entry carries arguments,
     * unlike the root fields in Data.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("add_form_version", "add_form_version", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("realty_id", "realty_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("user_id", "user_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("advert_publish_type", "advert_publish_type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("advert_type_id", "advert_type_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("newbuildFlatId", "newbuildFlatId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("newbuildPlanId", "newbuildPlanId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("partner_id", "partner_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("beautiful_url", "beautiful_url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("realty_type_id", "realty_type_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("realty_type_parent_id", "realty_type_parent_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city_name", "city_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("city_id", "city_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("state_id", "state_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("district_name", "district_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("district_id", "district_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("district_type_id", "district_type_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("street_name", "street_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("building_number_str", "building_number_str", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("metro_station_name", "metro_station_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("floor", "floor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("floors_count", "floors_count", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("ares_count", "ares_count", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("main_photo", "main_photo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("agency_id", "agency_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date_end", "date_end", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("publishing_date", "publishing_date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sale_date", "sale_date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullAddress", "fullAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("price", "price", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("price_item", "price_item", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rooms_count", "rooms_count", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("total_square_meters", "total_square_meters", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("kitchen_square_meters", "kitchen_square_meters", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("living_square_meters", "living_square_meters", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("wall_type", "wall_type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currency_type", "currency_type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("newbuildId", "newbuildId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("latitude", "latitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("longitude", "longitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isRadiusLocation", "isRadiusLocation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("sleeps_count", "sleeps_count", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("is_delete", "is_delete", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("youtube_link", "youtube_link", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("levels", "levels", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("levels_expired", "levels_expired", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("inspected", "inspected", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inspected_at", "inspected_at", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inspected_till", "inspected_till", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("realty_sale_type", "realty_sale_type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("call_price", "call_price", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("is_calltracking", "is_calltracking", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("plan_ai", "plan_ai", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("titleV2", "titleV2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mainchars_title", "mainchars_title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("photos", "photos", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("panoramas", "panoramas", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("char_values", "char_values", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("realtyViewsCount", "realtyViewsCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("phonesViewsCount", "phonesViewsCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("realtyNotepadCount", "realtyNotepadCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("allRealtiesCount", "allRealtiesCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("inspectedRealtiesCount", "inspectedRealtiesCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("prices", "prices", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("plaqueTitles", "plaqueTitles", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("mainChars", "mainChars", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("additionalChars", "additionalChars", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("utp", "utp", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("secureKey", "secureKey", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inspectedPlaqueTitle", "inspectedPlaqueTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inspectedPersonalizeName", "inspectedPersonalizeName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("has_digital_inspection", "has_digital_inspection", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("digitally_inspected", "digitally_inspected", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("digitalInspection", "digitalInspection", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isInspectionAvailable", "isInspectionAvailable", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("user_newbuild_name", "user_newbuild_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("is_show_street", "is_show_street", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("is_show_building_no", "is_show_building_no", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("duplicate_copy", "duplicate_copy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("duplicate_original", "duplicate_original", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("actualDuplicateCount", "actualDuplicateCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("conversionValuePenny", "conversionValuePenny", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("quality", "quality", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("levels15TopPosition", "levels15TopPosition", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("levelsInspectionPosition", "levelsInspectionPosition", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("video_inspected", "video_inspected", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("video_inspected_at", "video_inspected_at", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("video_inspected_till", "video_inspected_till", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("videoInspection", "videoInspection", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("buildingInfo", "buildingInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("newbuild", "newbuild", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer add_form_version;

    /**
     * A String, unlike user_id, agency_id and the other ids of this class, which are Integers.
     * Index 2 is read with readString and written with writeString to match.
     */
    final @Nullable String realty_id;

    final @Nullable Integer user_id;

    final @Nullable Integer advert_publish_type;

    final @Nullable Integer advert_type_id;

    final @Nullable Integer newbuildFlatId;

    final @Nullable Integer newbuildPlanId;

    final @Nullable Integer partner_id;

    final @Nullable String beautiful_url;

    final @Nullable Integer realty_type_id;

    final @Nullable Integer realty_type_parent_id;

    final @Nullable String city_name;

    final @Nullable Integer city_id;

    final @Nullable Integer state_id;

    final @Nullable String district_name;

    final @Nullable Integer district_id;

    final @Nullable Integer district_type_id;

    final @Nullable String street_name;

    final @Nullable String building_number_str;

    final @Nullable String metro_station_name;

    /**
     * floor is a Double, read with readDouble at index 21, while floors_count beside it is an
     * Integer at index 22.
     */
    final @Nullable Double floor;

    final @Nullable Integer floors_count;

    /**
     * ares_count is also a Double, at index 23, and goes through readDouble and writeDouble.
     */
    final @Nullable Double ares_count;

    final @Nullable String main_photo;

    final @Nullable Integer agency_id;

    final @Nullable String date_end;

    final @Nullable String publishing_date;

    final @Nullable String sale_date;

    final @Nullable String description;

    final @Nullable String fullAddress;

    /**
     * price and price_item are Doubles, whereas the per-currency amounts in the prices object at
     * index 66 arrive as Strings.
     */
    final @Nullable Double price;

    final @Nullable Double price_item;

    final @Nullable Integer rooms_count;

    final @Nullable Double total_square_meters;

    final @Nullable Double kitchen_square_meters;

    final @Nullable Double living_square_meters;

    final @Nullable String wall_type;

    final @Nullable String currency_type;

    final @Nullable Integer newbuildId;

    final @Nullable Double latitude;

    final @Nullable Double longitude;

    /**
     * isRadiusLocation is a real Boolean, at index 42, read with readBoolean.
     */
    final @Nullable Boolean isRadiusLocation;

    final @Nullable Integer sleeps_count;

    /**
     * is_delete is an Integer, like inspected, is_calltracking, is_show_street and
     * is_show_building_no. These come through readInt, so callers compare numbers, not true or
     * false.
     */
    final @Nullable Integer is_delete;

    final @Nullable String youtube_link;

    final @Nullable Integer levels;

    final @Nullable String levels_expired;

    final @Nullable Integer inspected;

    final @Nullable String inspected_at;

    final @Nullable String inspected_till;

    final @Nullable String realty_sale_type;

    final @Nullable Integer call_price;

    final @Nullable Integer is_calltracking;

    final @Nullable String plan_ai;

    final @Nullable String title;

    final @Nullable String titleV2;

    final @Nullable String mainchars_title;

    /**
     * A list of nested objects. Each element is built by photoFieldMapper, and the constructor
     * stores whatever list the Mapper passes, null included.
     */
    final @Nullable List<Photo> photos;

    final @Nullable List<Panorama> panoramas;

    final @Nullable List<CharValue> char_values;

    final @Nullable Integer realtyViewsCount;

    final @Nullable Integer phonesViewsCount;

    final @Nullable Integer realtyNotepadCount;

    final @Nullable Integer allRealtiesCount;

    final @Nullable Integer inspectedRealtiesCount;

    /**
     * A single object rather than a list, at index 66, read through pricesFieldMapper.
     */
    final @Nullable Prices prices;

    final @Nullable List<PlaqueTitle> plaqueTitles;

    final @Nullable List<MainChar> mainChars;

    final @Nullable List<AdditionalChar> additionalChars;

    /**
     * A list of plain strings, read and written item by item with no nested Mapper. duplicate_copy
     * at index 81 works the same way.
     */
    final @Nullable List<String> utp;

    final @Nullable String secureKey;

    final @Nullable String inspectedPlaqueTitle;

    final @Nullable String inspectedPersonalizeName;

    final @Nullable Integer has_digital_inspection;

    final @Nullable Integer digitally_inspected;

    /**
     * A single nested object at index 76 that carries lists of its own, grouped and main.
     */
    final @Nullable DigitalInspection digitalInspection;

    final @Nullable Boolean isInspectionAvailable;

    final @Nullable String user_newbuild_name;

    final @Nullable Integer is_show_street;

    final @Nullable Integer is_show_building_no;

    final @Nullable List<String> duplicate_copy;

    final @Nullable Integer duplicate_original;

    final @Nullable Integer actualDuplicateCount;

    /**
     * conversionValuePenny is a Double at index 84, written with writeDouble.
     */
    final @Nullable Double conversionValuePenny;

    final @Nullable Integer quality;

    final @Nullable Integer levels15TopPosition;

    final @Nullable Integer levelsInspectionPosition;

    final @Nullable Integer video_inspected;

    final @Nullable String video_inspected_at;

    final @Nullable String video_inspected_till;

    final @Nullable VideoInspection videoInspection;

    final @Nullable BuildingInfo buildingInfo;

    final @Nullable Newbuild newbuild;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Takes all 94 values positionally, in $responseFields order. Only __typename is checked.
     * Every other argument, lists included, is stored by reference without a copy.
     */
    public Realty(@NotNull String __typename, @Nullable Integer add_form_version,
        @Nullable String realty_id, @Nullable Integer user_id,
        @Nullable Integer advert_publish_type, @Nullable Integer advert_type_id,
        @Nullable Integer newbuildFlatId, @Nullable Integer newbuildPlanId,
        @Nullable Integer partner_id, @Nullable String beautiful_url,
        @Nullable Integer realty_type_id, @Nullable Integer realty_type_parent_id,
        @Nullable String city_name, @Nullable Integer city_id, @Nullable Integer state_id,
        @Nullable String district_name, @Nullable Integer district_id,
        @Nullable Integer district_type_id, @Nullable String street_name,
        @Nullable String building_number_str, @Nullable String metro_station_name,
        @Nullable Double floor, @Nullable Integer floors_count, @Nullable Double ares_count,
        @Nullable String main_photo, @Nullable Integer agency_id, @Nullable String date_end,
        @Nullable String publishing_date, @Nullable String sale_date, @Nullable String description,
        @Nullable String fullAddress, @Nullable Double price, @Nullable Double price_item,
        @Nullable Integer rooms_count, @Nullable Double total_square_meters,
        @Nullable Double kitchen_square_meters, @Nullable Double living_square_meters,
        @Nullable String wall_type, @Nullable String currency_type, @Nullable Integer newbuildId,
        @Nullable Double latitude, @Nullable Double longitude, @Nullable Boolean isRadiusLocation,
        @Nullable Integer sleeps_count, @Nullable Integer is_delete, @Nullable String youtube_link,
        @Nullable Integer levels, @Nullable String levels_expired, @Nullable Integer inspected,
        @Nullable String inspected_at, @Nullable String inspected_till,
        @Nullable String realty_sale_type, @Nullable Integer call_price,
        @Nullable Integer is_calltracking, @Nullable String plan_ai, @Nullable String title,
        @Nullable String titleV2, @Nullable String mainchars_title, @Nullable List<Photo> photos,
        @Nullable List<Panorama> panoramas, @Nullable List<CharValue> char_values,
        @Nullable Integer realtyViewsCount, @Nullable Integer phonesViewsCount,
        @Nullable Integer realtyNotepadCount, @Nullable Integer allRealtiesCount,
        @Nullable Integer inspectedRealtiesCount, @Nullable Prices prices,
        @Nullable List<PlaqueTitle> plaqueTitles, @Nullable List<MainChar> mainChars,
        @Nullable List<AdditionalChar> additionalChars, @Nullable List<String> utp,
        @Nullable String secureKey, @Nullable String inspectedPlaqueTitle,
        @Nullable String inspectedPersonalizeName, @Nullable Integer has_digital_inspection,
        @Nullable Integer digitally_inspected, @Nullable DigitalInspection digitalInspection,
        @Nullable Boolean isInspectionAvailable, @Nullable String user_newbuild_name,
        @Nullable Integer is_show_street, @Nullable Integer is_show_building_no,
        @Nullable List<String> duplicate_copy, @Nullable Integer duplicate_original,
        @Nullable Integer actualDuplicateCount, @Nullable Double conversionValuePenny,
        @Nullable Integer quality, @Nullable Integer levels15TopPosition,
        @Nullable Integer levelsInspectionPosition, @Nullable Integer video_inspected,
        @Nullable String video_inspected_at, @Nullable String video_inspected_till,
        @Nullable VideoInspection videoInspection, @Nullable BuildingInfo buildingInfo,
        @Nullable Newbuild newbuild) {
      // __typename is required; a null here fails before any other field is assigned.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.add_form_version = add_form_version;
      this.realty_id = realty_id;
      this.user_id = user_id;
      this.advert_publish_type = advert_publish_type;
      this.advert_type_id = advert_type_id;
      this.newbuildFlatId = newbuildFlatId;
      this.newbuildPlanId = newbuildPlanId;
      this.partner_id = partner_id;
      this.beautiful_url = beautiful_url;
      this.realty_type_id = realty_type_id;
      this.realty_type_parent_id = realty_type_parent_id;
      this.city_name = city_name;
      this.city_id = city_id;
      this.state_id = state_id;
      this.district_name = district_name;
      this.district_id = district_id;
      this.district_type_id = district_type_id;
      this.street_name = street_name;
      this.building_number_str = building_number_str;
      this.metro_station_name = metro_station_name;
      this.floor = floor;
      this.floors_count = floors_count;
      this.ares_count = ares_count;
      this.main_photo = main_photo;
      this.agency_id = agency_id;
      this.date_end = date_end;
      this.publishing_date = publishing_date;
      this.sale_date = sale_date;
      this.description = description;
      this.fullAddress = fullAddress;
      this.price = price;
      this.price_item = price_item;
      this.rooms_count = rooms_count;
      this.total_square_meters = total_square_meters;
      this.kitchen_square_meters = kitchen_square_meters;
      this.living_square_meters = living_square_meters;
      this.wall_type = wall_type;
      this.currency_type = currency_type;
      this.newbuildId = newbuildId;
      this.latitude = latitude;
      this.longitude = longitude;
      this.isRadiusLocation = isRadiusLocation;
      this.sleeps_count = sleeps_count;
      this.is_delete = is_delete;
      this.youtube_link = youtube_link;
      this.levels = levels;
      this.levels_expired = levels_expired;
      this.inspected = inspected;
      this.inspected_at = inspected_at;
      this.inspected_till = inspected_till;
      this.realty_sale_type = realty_sale_type;
      this.call_price = call_price;
      this.is_calltracking = is_calltracking;
      this.plan_ai = plan_ai;
      this.title = title;
      this.titleV2 = titleV2;
      this.mainchars_title = mainchars_title;
      this.photos = photos;
      this.panoramas = panoramas;
      this.char_values = char_values;
      this.realtyViewsCount = realtyViewsCount;
      this.phonesViewsCount = phonesViewsCount;
      this.realtyNotepadCount = realtyNotepadCount;
      this.allRealtiesCount = allRealtiesCount;
      this.inspectedRealtiesCount = inspectedRealtiesCount;
      this.prices = prices;
      this.plaqueTitles = plaqueTitles;
      this.mainChars = mainChars;
      this.additionalChars = additionalChars;
      this.utp = utp;
      this.secureKey = secureKey;
      this.inspectedPlaqueTitle = inspectedPlaqueTitle;
      this.inspectedPersonalizeName = inspectedPersonalizeName;
      this.has_digital_inspection = has_digital_inspection;
      this.digitally_inspected = digitally_inspected;
      this.digitalInspection = digitalInspection;
      this.isInspectionAvailable = isInspectionAvailable;
      this.user_newbuild_name = user_newbuild_name;
      this.is_show_street = is_show_street;
      this.is_show_building_no = is_show_building_no;
      this.duplicate_copy = duplicate_copy;
      this.duplicate_original = duplicate_original;
      this.actualDuplicateCount = actualDuplicateCount;
      this.conversionValuePenny = conversionValuePenny;
      this.quality = quality;
      this.levels15TopPosition = levels15TopPosition;
      this.levelsInspectionPosition = levelsInspectionPosition;
      this.video_inspected = video_inspected;
      this.video_inspected_at = video_inspected_at;
      this.video_inspected_till = video_inspected_till;
      this.videoInspection = videoInspection;
      this.buildingInfo = buildingInfo;
      this.newbuild = newbuild;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer add_form_version() {
      return this.add_form_version;
    }

    public @Nullable String realty_id() {
      return this.realty_id;
    }

    public @Nullable Integer user_id() {
      return this.user_id;
    }

    public @Nullable Integer advert_publish_type() {
      return this.advert_publish_type;
    }

    public @Nullable Integer advert_type_id() {
      return this.advert_type_id;
    }

    public @Nullable Integer newbuildFlatId() {
      return this.newbuildFlatId;
    }

    public @Nullable Integer newbuildPlanId() {
      return this.newbuildPlanId;
    }

    public @Nullable Integer partner_id() {
      return this.partner_id;
    }

    public @Nullable String beautiful_url() {
      return this.beautiful_url;
    }

    public @Nullable Integer realty_type_id() {
      return this.realty_type_id;
    }

    public @Nullable Integer realty_type_parent_id() {
      return this.realty_type_parent_id;
    }

    public @Nullable String city_name() {
      return this.city_name;
    }

    public @Nullable Integer city_id() {
      return this.city_id;
    }

    public @Nullable Integer state_id() {
      return this.state_id;
    }

    public @Nullable String district_name() {
      return this.district_name;
    }

    public @Nullable Integer district_id() {
      return this.district_id;
    }

    public @Nullable Integer district_type_id() {
      return this.district_type_id;
    }

    public @Nullable String street_name() {
      return this.street_name;
    }

    public @Nullable String building_number_str() {
      return this.building_number_str;
    }

    public @Nullable String metro_station_name() {
      return this.metro_station_name;
    }

    public @Nullable Double floor() {
      return this.floor;
    }

    public @Nullable Integer floors_count() {
      return this.floors_count;
    }

    public @Nullable Double ares_count() {
      return this.ares_count;
    }

    public @Nullable String main_photo() {
      return this.main_photo;
    }

    public @Nullable Integer agency_id() {
      return this.agency_id;
    }

    public @Nullable String date_end() {
      return this.date_end;
    }

    public @Nullable String publishing_date() {
      return this.publishing_date;
    }

    public @Nullable String sale_date() {
      return this.sale_date;
    }

    public @Nullable String description() {
      return this.description;
    }

    public @Nullable String fullAddress() {
      return this.fullAddress;
    }

    public @Nullable Double price() {
      return this.price;
    }

    public @Nullable Double price_item() {
      return this.price_item;
    }

    public @Nullable Integer rooms_count() {
      return this.rooms_count;
    }

    public @Nullable Double total_square_meters() {
      return this.total_square_meters;
    }

    public @Nullable Double kitchen_square_meters() {
      return this.kitchen_square_meters;
    }

    public @Nullable Double living_square_meters() {
      return this.living_square_meters;
    }

    public @Nullable String wall_type() {
      return this.wall_type;
    }

    public @Nullable String currency_type() {
      return this.currency_type;
    }

    public @Nullable Integer newbuildId() {
      return this.newbuildId;
    }

    public @Nullable Double latitude() {
      return this.latitude;
    }

    public @Nullable Double longitude() {
      return this.longitude;
    }

    public @Nullable Boolean isRadiusLocation() {
      return this.isRadiusLocation;
    }

    public @Nullable Integer sleeps_count() {
      return this.sleeps_count;
    }

    public @Nullable Integer is_delete() {
      return this.is_delete;
    }

    public @Nullable String youtube_link() {
      return this.youtube_link;
    }

    public @Nullable Integer levels() {
      return this.levels;
    }

    public @Nullable String levels_expired() {
      return this.levels_expired;
    }

    public @Nullable Integer inspected() {
      return this.inspected;
    }

    public @Nullable String inspected_at() {
      return this.inspected_at;
    }

    public @Nullable String inspected_till() {
      return this.inspected_till;
    }

    public @Nullable String realty_sale_type() {
      return this.realty_sale_type;
    }

    public @Nullable Integer call_price() {
      return this.call_price;
    }

    public @Nullable Integer is_calltracking() {
      return this.is_calltracking;
    }

    public @Nullable String plan_ai() {
      return this.plan_ai;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable String titleV2() {
      return this.titleV2;
    }

    public @Nullable String mainchars_title() {
      return this.mainchars_title;
    }

    public @Nullable List<Photo> photos() {
      return this.photos;
    }

    public @Nullable List<Panorama> panoramas() {
      return this.panoramas;
    }

    public @Nullable List<CharValue> char_values() {
      return this.char_values;
    }

    public @Nullable Integer realtyViewsCount() {
      return this.realtyViewsCount;
    }

    public @Nullable Integer phonesViewsCount() {
      return this.phonesViewsCount;
    }

    public @Nullable Integer realtyNotepadCount() {
      return this.realtyNotepadCount;
    }

    public @Nullable Integer allRealtiesCount() {
      return this.allRealtiesCount;
    }

    public @Nullable Integer inspectedRealtiesCount() {
      return this.inspectedRealtiesCount;
    }

    public @Nullable Prices prices() {
      return this.prices;
    }

    public @Nullable List<PlaqueTitle> plaqueTitles() {
      return this.plaqueTitles;
    }

    public @Nullable List<MainChar> mainChars() {
      return this.mainChars;
    }

    public @Nullable List<AdditionalChar> additionalChars() {
      return this.additionalChars;
    }

    public @Nullable List<String> utp() {
      return this.utp;
    }

    public @Nullable String secureKey() {
      return this.secureKey;
    }

    public @Nullable String inspectedPlaqueTitle() {
      return this.inspectedPlaqueTitle;
    }

    public @Nullable String inspectedPersonalizeName() {
      return this.inspectedPersonalizeName;
    }

    public @Nullable Integer has_digital_inspection() {
      return this.has_digital_inspection;
    }

    public @Nullable Integer digitally_inspected() {
      return this.digitally_inspected;
    }

    public @Nullable DigitalInspection digitalInspection() {
      return this.digitalInspection;
    }

    public @Nullable Boolean isInspectionAvailable() {
      return this.isInspectionAvailable;
    }

    public @Nullable String user_newbuild_name() {
      return this.user_newbuild_name;
    }

    public @Nullable Integer is_show_street() {
      return this.is_show_street;
    }

    public @Nullable Integer is_show_building_no() {
      return this.is_show_building_no;
    }

    public @Nullable List<String> duplicate_copy() {
      return this.duplicate_copy;
    }

    public @Nullable Integer duplicate_original() {
      return this.duplicate_original;
    }

    public @Nullable Integer actualDuplicateCount() {
      return this.actualDuplicateCount;
    }

    public @Nullable Double conversionValuePenny() {
      return this.conversionValuePenny;
    }

    public @Nullable Integer quality() {
      return this.quality;
    }

    public @Nullable Integer levels15TopPosition() {
      return this.levels15TopPosition;
    }

    public @Nullable Integer levelsInspectionPosition() {
      return this.levelsInspectionPosition;
    }

    public @Nullable Integer video_inspected() {
      return this.video_inspected;
    }

    public @Nullable String video_inspected_at() {
      return this.video_inspected_at;
    }

    public @Nullable String video_inspected_till() {
      return this.video_inspected_till;
    }

    public @Nullable VideoInspection videoInspection() {
      return this.videoInspection;
    }

    public @Nullable BuildingInfo buildingInfo() {
      return this.buildingInfo;
    }

    public @Nullable Newbuild newbuild() {
      return this.newbuild;
    }

    /**
     * Writes all 94 fields in index order. For each field it uses writeString, writeInt,
     * writeDouble or writeBoolean to match the type of the same $responseFields entry. Nested
     * objects and lists delegate to their own marshallers.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], add_form_version);
          writer.writeString($responseFields[2], realty_id);
          writer.writeInt($responseFields[3], user_id);
          writer.writeInt($responseFields[4], advert_publish_type);
          writer.writeInt($responseFields[5], advert_type_id);
          writer.writeInt($responseFields[6], newbuildFlatId);
          writer.writeInt($responseFields[7], newbuildPlanId);
          writer.writeInt($responseFields[8], partner_id);
          writer.writeString($responseFields[9], beautiful_url);
          writer.writeInt($responseFields[10], realty_type_id);
          writer.writeInt($responseFields[11], realty_type_parent_id);
          writer.writeString($responseFields[12], city_name);
          writer.writeInt($responseFields[13], city_id);
          writer.writeInt($responseFields[14], state_id);
          writer.writeString($responseFields[15], district_name);
          writer.writeInt($responseFields[16], district_id);
          writer.writeInt($responseFields[17], district_type_id);
          writer.writeString($responseFields[18], street_name);
          writer.writeString($responseFields[19], building_number_str);
          writer.writeString($responseFields[20], metro_station_name);
          writer.writeDouble($responseFields[21], floor);
          writer.writeInt($responseFields[22], floors_count);
          writer.writeDouble($responseFields[23], ares_count);
          writer.writeString($responseFields[24], main_photo);
          writer.writeInt($responseFields[25], agency_id);
          writer.writeString($responseFields[26], date_end);
          writer.writeString($responseFields[27], publishing_date);
          writer.writeString($responseFields[28], sale_date);
          writer.writeString($responseFields[29], description);
          writer.writeString($responseFields[30], fullAddress);
          writer.writeDouble($responseFields[31], price);
          writer.writeDouble($responseFields[32], price_item);
          writer.writeInt($responseFields[33], rooms_count);
          writer.writeDouble($responseFields[34], total_square_meters);
          writer.writeDouble($responseFields[35], kitchen_square_meters);
          writer.writeDouble($responseFields[36], living_square_meters);
          writer.writeString($responseFields[37], wall_type);
          writer.writeString($responseFields[38], currency_type);
          writer.writeInt($responseFields[39], newbuildId);
          writer.writeDouble($responseFields[40], latitude);
          writer.writeDouble($responseFields[41], longitude);
          writer.writeBoolean($responseFields[42], isRadiusLocation);
          writer.writeInt($responseFields[43], sleeps_count);
          writer.writeInt($responseFields[44], is_delete);
          writer.writeString($responseFields[45], youtube_link);
          writer.writeInt($responseFields[46], levels);
          writer.writeString($responseFields[47], levels_expired);
          writer.writeInt($responseFields[48], inspected);
          writer.writeString($responseFields[49], inspected_at);
          writer.writeString($responseFields[50], inspected_till);
          writer.writeString($responseFields[51], realty_sale_type);
          writer.writeInt($responseFields[52], call_price);
          writer.writeInt($responseFields[53], is_calltracking);
          writer.writeString($responseFields[54], plan_ai);
          writer.writeString($responseFields[55], title);
          writer.writeString($responseFields[56], titleV2);
          writer.writeString($responseFields[57], mainchars_title);
          // The list writer receives the raw list and casts each item back to Photo. The field is
          // declared List<Photo>, so the cast matches what the constructor accepted. The other
          // object lists below follow the same pattern with their own types.
          writer.writeList($responseFields[58], photos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Photo) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[59], panoramas, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Panorama) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[60], char_values, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((CharValue) item).marshaller());
              }
            }
          });
          writer.writeInt($responseFields[61], realtyViewsCount);
          writer.writeInt($responseFields[62], phonesViewsCount);
          writer.writeInt($responseFields[63], realtyNotepadCount);
          writer.writeInt($responseFields[64], allRealtiesCount);
          writer.writeInt($responseFields[65], inspectedRealtiesCount);
          // prices is written as a single object, with a null marshaller when it is missing.
          writer.writeObject($responseFields[66], prices != null ? prices.marshaller() : null);
          writer.writeList($responseFields[67], plaqueTitles, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((PlaqueTitle) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[68], mainChars, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((MainChar) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[69], additionalChars, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((AdditionalChar) item).marshaller());
              }
            }
          });
          // String lists write each item with writeString; no nested marshaller is involved.
          writer.writeList($responseFields[70], utp, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeString($responseFields[71], secureKey);
          writer.writeString($responseFields[72], inspectedPlaqueTitle);
          writer.writeString($responseFields[73], inspectedPersonalizeName);
          writer.writeInt($responseFields[74], has_digital_inspection);
          writer.writeInt($responseFields[75], digitally_inspected);
          // digitalInspection writes itself through its own marshaller, including its grouped and
          // main lists.
          writer.writeObject($responseFields[76], digitalInspection != null ? digitalInspection.marshaller() : null);
          writer.writeBoolean($responseFields[77], isInspectionAvailable);
          writer.writeString($responseFields[78], user_newbuild_name);
          writer.writeInt($responseFields[79], is_show_street);
          writer.writeInt($responseFields[80], is_show_building_no);
          writer.writeList($responseFields[81], duplicate_copy, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeInt($responseFields[82], duplicate_original);
          writer.writeInt($responseFields[83], actualDuplicateCount);
          writer.writeDouble($responseFields[84], conversionValuePenny);
          writer.writeInt($responseFields[85], quality);
          writer.writeInt($responseFields[86], levels15TopPosition);
          writer.writeInt($responseFields[87], levelsInspectionPosition);
          writer.writeInt($responseFields[88], video_inspected);
          writer.writeString($responseFields[89], video_inspected_at);
          writer.writeString($responseFields[90], video_inspected_till);
          // The last three entries, indices 91 to 93, are nested objects, each written through its
          // own marshaller or as null.
          writer.writeObject($responseFields[91], videoInspection != null ? videoInspection.marshaller() : null);
          writer.writeObject($responseFields[92], buildingInfo != null ? buildingInfo.marshaller() : null);
          writer.writeObject($responseFields[93], newbuild != null ? newbuild.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Concatenates every field once, with nested objects and lists going through their own
        // toString. Later calls return the cached text.
        $toString = "Realty{"
          + "__typename=" + __typename + ", "
          + "add_form_version=" + add_form_version + ", "
          + "realty_id=" + realty_id + ", "
          + "user_id=" + user_id + ", "
          + "advert_publish_type=" + advert_publish_type + ", "
          + "advert_type_id=" + advert_type_id + ", "
          + "newbuildFlatId=" + newbuildFlatId + ", "
          + "newbuildPlanId=" + newbuildPlanId + ", "
          + "partner_id=" + partner_id + ", "
          + "beautiful_url=" + beautiful_url + ", "
          + "realty_type_id=" + realty_type_id + ", "
          + "realty_type_parent_id=" + realty_type_parent_id + ", "
          + "city_name=" + city_name + ", "
          + "city_id=" + city_id + ", "
          + "state_id=" + state_id + ", "
          + "district_name=" + district_name + ", "
          + "district_id=" + district_id + ", "
          + "district_type_id=" + district_type_id + ", "
          + "street_name=" + street_name + ", "
          + "building_number_str=" + building_number_str + ", "
          + "metro_station_name=" + metro_station_name + ", "
          + "floor=" + floor + ", "
          + "floors_count=" + floors_count + ", "
          + "ares_count=" + ares_count + ", "
          + "main_photo=" + main_photo + ", "
          + "agency_id=" + agency_id + ", "
          + "date_end=" + date_end + ", "
          + "publishing_date=" + publishing_date + ", "
          + "sale_date=" + sale_date + ", "
          + "description=" + description + ", "
          + "fullAddress=" + fullAddress + ", "
          + "price=" + price + ", "
          + "price_item=" + price_item + ", "
          + "rooms_count=" + rooms_count + ", "
          + "total_square_meters=" + total_square_meters + ", "
          + "kitchen_square_meters=" + kitchen_square_meters + ", "
          + "living_square_meters=" + living_square_meters + ", "
          + "wall_type=" + wall_type + ", "
          + "currency_type=" + currency_type + ", "
          + "newbuildId=" + newbuildId + ", "
          + "latitude=" + latitude + ", "
          + "longitude=" + longitude + ", "
          + "isRadiusLocation=" + isRadiusLocation + ", "
          + "sleeps_count=" + sleeps_count + ", "
          + "is_delete=" + is_delete + ", "
          + "youtube_link=" + youtube_link + ", "
          + "levels=" + levels + ", "
          + "levels_expired=" + levels_expired + ", "
          + "inspected=" + inspected + ", "
          + "inspected_at=" + inspected_at + ", "
          + "inspected_till=" + inspected_till + ", "
          + "realty_sale_type=" + realty_sale_type + ", "
          + "call_price=" + call_price + ", "
          + "is_calltracking=" + is_calltracking + ", "
          + "plan_ai=" + plan_ai + ", "
          + "title=" + title + ", "
          + "titleV2=" + titleV2 + ", "
          + "mainchars_title=" + mainchars_title + ", "
          + "photos=" + photos + ", "
          + "panoramas=" + panoramas + ", "
          + "char_values=" + char_values + ", "
          + "realtyViewsCount=" + realtyViewsCount + ", "
          + "phonesViewsCount=" + phonesViewsCount + ", "
          + "realtyNotepadCount=" + realtyNotepadCount + ", "
          + "allRealtiesCount=" + allRealtiesCount + ", "
          + "inspectedRealtiesCount=" + inspectedRealtiesCount + ", "
          + "prices=" + prices + ", "
          + "plaqueTitles=" + plaqueTitles + ", "
          + "mainChars=" + mainChars + ", "
          + "additionalChars=" + additionalChars + ", "
          + "utp=" + utp + ", "
          + "secureKey=" + secureKey + ", "
          + "inspectedPlaqueTitle=" + inspectedPlaqueTitle + ", "
          + "inspectedPersonalizeName=" + inspectedPersonalizeName + ", "
          + "has_digital_inspection=" + has_digital_inspection + ", "
          + "digitally_inspected=" + digitally_inspected + ", "
          + "digitalInspection=" + digitalInspection + ", "
          + "isInspectionAvailable=" + isInspectionAvailable + ", "
          + "user_newbuild_name=" + user_newbuild_name + ", "
          + "is_show_street=" + is_show_street + ", "
          + "is_show_building_no=" + is_show_building_no + ", "
          + "duplicate_copy=" + duplicate_copy + ", "
          + "duplicate_original=" + duplicate_original + ", "
          + "actualDuplicateCount=" + actualDuplicateCount + ", "
          + "conversionValuePenny=" + conversionValuePenny + ", "
          + "quality=" + quality + ", "
          + "levels15TopPosition=" + levels15TopPosition + ", "
          + "levelsInspectionPosition=" + levelsInspectionPosition + ", "
          + "video_inspected=" + video_inspected + ", "
          + "video_inspected_at=" + video_inspected_at + ", "
          + "video_inspected_till=" + video_inspected_till + ", "
          + "videoInspection=" + videoInspection + ", "
          + "buildingInfo=" + buildingInfo + ", "
          + "newbuild=" + newbuild
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.Realty) {
        GetSecondaryRealtyQuery.Realty that = (GetSecondaryRealtyQuery.Realty) o;
        // __typename is compared directly because the constructor guarantees it is non-null; every
        // other field is compared null-safely. Double fields such as price use Double.equals,
        // which treats 0.0 and -0.0 as different and NaN as equal to itself. Lists compare element
        // by element.
        return this.__typename.equals(that.__typename)
         && ((this.add_form_version == null) ? (that.add_form_version == null) : this.add_form_version.equals(that.add_form_version))
         && ((this.realty_id == null) ? (that.realty_id == null) : this.realty_id.equals(that.realty_id))
         && ((this.user_id == null) ? (that.user_id == null) : this.user_id.equals(that.user_id))
         && ((this.advert_publish_type == null) ? (that.advert_publish_type == null) : this.advert_publish_type.equals(that.advert_publish_type))
         && ((this.advert_type_id == null) ? (that.advert_type_id == null) : this.advert_type_id.equals(that.advert_type_id))
         && ((this.newbuildFlatId == null) ? (that.newbuildFlatId == null) : this.newbuildFlatId.equals(that.newbuildFlatId))
         && ((this.newbuildPlanId == null) ? (that.newbuildPlanId == null) : this.newbuildPlanId.equals(that.newbuildPlanId))
         && ((this.partner_id == null) ? (that.partner_id == null) : this.partner_id.equals(that.partner_id))
         && ((this.beautiful_url == null) ? (that.beautiful_url == null) : this.beautiful_url.equals(that.beautiful_url))
         && ((this.realty_type_id == null) ? (that.realty_type_id == null) : this.realty_type_id.equals(that.realty_type_id))
         && ((this.realty_type_parent_id == null) ? (that.realty_type_parent_id == null) : this.realty_type_parent_id.equals(that.realty_type_parent_id))
         && ((this.city_name == null) ? (that.city_name == null) : this.city_name.equals(that.city_name))
         && ((this.city_id == null) ? (that.city_id == null) : this.city_id.equals(that.city_id))
         && ((this.state_id == null) ? (that.state_id == null) : this.state_id.equals(that.state_id))
         && ((this.district_name == null) ? (that.district_name == null) : this.district_name.equals(that.district_name))
         && ((this.district_id == null) ? (that.district_id == null) : this.district_id.equals(that.district_id))
         && ((this.district_type_id == null) ? (that.district_type_id == null) : this.district_type_id.equals(that.district_type_id))
         && ((this.street_name == null) ? (that.street_name == null) : this.street_name.equals(that.street_name))
         && ((this.building_number_str == null) ? (that.building_number_str == null) : this.building_number_str.equals(that.building_number_str))
         && ((this.metro_station_name == null) ? (that.metro_station_name == null) : this.metro_station_name.equals(that.metro_station_name))
         && ((this.floor == null) ? (that.floor == null) : this.floor.equals(that.floor))
         && ((this.floors_count == null) ? (that.floors_count == null) : this.floors_count.equals(that.floors_count))
         && ((this.ares_count == null) ? (that.ares_count == null) : this.ares_count.equals(that.ares_count))
         && ((this.main_photo == null) ? (that.main_photo == null) : this.main_photo.equals(that.main_photo))
         && ((this.agency_id == null) ? (that.agency_id == null) : this.agency_id.equals(that.agency_id))
         && ((this.date_end == null) ? (that.date_end == null) : this.date_end.equals(that.date_end))
         && ((this.publishing_date == null) ? (that.publishing_date == null) : this.publishing_date.equals(that.publishing_date))
         && ((this.sale_date == null) ? (that.sale_date == null) : this.sale_date.equals(that.sale_date))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.fullAddress == null) ? (that.fullAddress == null) : this.fullAddress.equals(that.fullAddress))
         && ((this.price == null) ? (that.price == null) : this.price.equals(that.price))
         && ((this.price_item == null) ? (that.price_item == null) : this.price_item.equals(that.price_item))
         && ((this.rooms_count == null) ? (that.rooms_count == null) : this.rooms_count.equals(that.rooms_count))
         && ((this.total_square_meters == null) ? (that.total_square_meters == null) : this.total_square_meters.equals(that.total_square_meters))
         && ((this.kitchen_square_meters == null) ? (that.kitchen_square_meters == null) : this.kitchen_square_meters.equals(that.kitchen_square_meters))
         && ((this.living_square_meters == null) ? (that.living_square_meters == null) : this.living_square_meters.equals(that.living_square_meters))
         && ((this.wall_type == null) ? (that.wall_type == null) : this.wall_type.equals(that.wall_type))
         && ((this.currency_type == null) ? (that.currency_type == null) : this.currency_type.equals(that.currency_type))
         && ((this.newbuildId == null) ? (that.newbuildId == null) : this.newbuildId.equals(that.newbuildId))
         && ((this.latitude == null) ? (that.latitude == null) : this.latitude.equals(that.latitude))
         && ((this.longitude == null) ? (that.longitude == null) : this.longitude.equals(that.longitude))
         && ((this.isRadiusLocation == null) ? (that.isRadiusLocation == null) : this.isRadiusLocation.equals(that.isRadiusLocation))
         && ((this.sleeps_count == null) ? (that.sleeps_count == null) : this.sleeps_count.equals(that.sleeps_count))
         && ((this.is_delete == null) ? (that.is_delete == null) : this.is_delete.equals(that.is_delete))
         && ((this.youtube_link == null) ? (that.youtube_link == null) : this.youtube_link.equals(that.youtube_link))
         && ((this.levels == null) ? (that.levels == null) : this.levels.equals(that.levels))
         && ((this.levels_expired == null) ? (that.levels_expired == null) : this.levels_expired.equals(that.levels_expired))
         && ((this.inspected == null) ? (that.inspected == null) : this.inspected.equals(that.inspected))
         && ((this.inspected_at == null) ? (that.inspected_at == null) : this.inspected_at.equals(that.inspected_at))
         && ((this.inspected_till == null) ? (that.inspected_till == null) : this.inspected_till.equals(that.inspected_till))
         && ((this.realty_sale_type == null) ? (that.realty_sale_type == null) : this.realty_sale_type.equals(that.realty_sale_type))
         && ((this.call_price == null) ? (that.call_price == null) : this.call_price.equals(that.call_price))
         && ((this.is_calltracking == null) ? (that.is_calltracking == null) : this.is_calltracking.equals(that.is_calltracking))
         && ((this.plan_ai == null) ? (that.plan_ai == null) : this.plan_ai.equals(that.plan_ai))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.titleV2 == null) ? (that.titleV2 == null) : this.titleV2.equals(that.titleV2))
         && ((this.mainchars_title == null) ? (that.mainchars_title == null) : this.mainchars_title.equals(that.mainchars_title))
         && ((this.photos == null) ? (that.photos == null) : this.photos.equals(that.photos))
         && ((this.panoramas == null) ? (that.panoramas == null) : this.panoramas.equals(that.panoramas))
         && ((this.char_values == null) ? (that.char_values == null) : this.char_values.equals(that.char_values))
         && ((this.realtyViewsCount == null) ? (that.realtyViewsCount == null) : this.realtyViewsCount.equals(that.realtyViewsCount))
         && ((this.phonesViewsCount == null) ? (that.phonesViewsCount == null) : this.phonesViewsCount.equals(that.phonesViewsCount))
         && ((this.realtyNotepadCount == null) ? (that.realtyNotepadCount == null) : this.realtyNotepadCount.equals(that.realtyNotepadCount))
         && ((this.allRealtiesCount == null) ? (that.allRealtiesCount == null) : this.allRealtiesCount.equals(that.allRealtiesCount))
         && ((this.inspectedRealtiesCount == null) ? (that.inspectedRealtiesCount == null) : this.inspectedRealtiesCount.equals(that.inspectedRealtiesCount))
         && ((this.prices == null) ? (that.prices == null) : this.prices.equals(that.prices))
         && ((this.plaqueTitles == null) ? (that.plaqueTitles == null) : this.plaqueTitles.equals(that.plaqueTitles))
         && ((this.mainChars == null) ? (that.mainChars == null) : this.mainChars.equals(that.mainChars))
         && ((this.additionalChars == null) ? (that.additionalChars == null) : this.additionalChars.equals(that.additionalChars))
         && ((this.utp == null) ? (that.utp == null) : this.utp.equals(that.utp))
         && ((this.secureKey == null) ? (that.secureKey == null) : this.secureKey.equals(that.secureKey))
         && ((this.inspectedPlaqueTitle == null) ? (that.inspectedPlaqueTitle == null) : this.inspectedPlaqueTitle.equals(that.inspectedPlaqueTitle))
         && ((this.inspectedPersonalizeName == null) ? (that.inspectedPersonalizeName == null) : this.inspectedPersonalizeName.equals(that.inspectedPersonalizeName))
         && ((this.has_digital_inspection == null) ? (that.has_digital_inspection == null) : this.has_digital_inspection.equals(that.has_digital_inspection))
         && ((this.digitally_inspected == null) ? (that.digitally_inspected == null) : this.digitally_inspected.equals(that.digitally_inspected))
         && ((this.digitalInspection == null) ? (that.digitalInspection == null) : this.digitalInspection.equals(that.digitalInspection))
         && ((this.isInspectionAvailable == null) ? (that.isInspectionAvailable == null) : this.isInspectionAvailable.equals(that.isInspectionAvailable))
         && ((this.user_newbuild_name == null) ? (that.user_newbuild_name == null) : this.user_newbuild_name.equals(that.user_newbuild_name))
         && ((this.is_show_street == null) ? (that.is_show_street == null) : this.is_show_street.equals(that.is_show_street))
         && ((this.is_show_building_no == null) ? (that.is_show_building_no == null) : this.is_show_building_no.equals(that.is_show_building_no))
         && ((this.duplicate_copy == null) ? (that.duplicate_copy == null) : this.duplicate_copy.equals(that.duplicate_copy))
         && ((this.duplicate_original == null) ? (that.duplicate_original == null) : this.duplicate_original.equals(that.duplicate_original))
         && ((this.actualDuplicateCount == null) ? (that.actualDuplicateCount == null) : this.actualDuplicateCount.equals(that.actualDuplicateCount))
         && ((this.conversionValuePenny == null) ? (that.conversionValuePenny == null) : this.conversionValuePenny.equals(that.conversionValuePenny))
         && ((this.quality == null) ? (that.quality == null) : this.quality.equals(that.quality))
         && ((this.levels15TopPosition == null) ? (that.levels15TopPosition == null) : this.levels15TopPosition.equals(that.levels15TopPosition))
         && ((this.levelsInspectionPosition == null) ? (that.levelsInspectionPosition == null) : this.levelsInspectionPosition.equals(that.levelsInspectionPosition))
         && ((this.video_inspected == null) ? (that.video_inspected == null) : this.video_inspected.equals(that.video_inspected))
         && ((this.video_inspected_at == null) ? (that.video_inspected_at == null) : this.video_inspected_at.equals(that.video_inspected_at))
         && ((this.video_inspected_till == null) ? (that.video_inspected_till == null) : this.video_inspected_till.equals(that.video_inspected_till))
         && ((this.videoInspection == null) ? (that.videoInspection == null) : this.videoInspection.equals(that.videoInspection))
         && ((this.buildingInfo == null) ? (that.buildingInfo == null) : this.buildingInfo.equals(that.buildingInfo))
         && ((this.newbuild == null) ? (that.newbuild == null) : this.newbuild.equals(that.newbuild));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds 94 hashes with the same multiply-by-1000003-then-XOR step as Data. __typename is
        // never null, so the first step yields 1000003 XOR __typename.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (add_form_version == null) ? 0 : add_form_version.hashCode();
        h *= 1000003;
        h ^= (realty_id == null) ? 0 : realty_id.hashCode();
        h *= 1000003;
        h ^= (user_id == null) ? 0 : user_id.hashCode();
        h *= 1000003;
        h ^= (advert_publish_type == null) ? 0 : advert_publish_type.hashCode();
        h *= 1000003;
        h ^= (advert_type_id == null) ? 0 : advert_type_id.hashCode();
        h *= 1000003;
        h ^= (newbuildFlatId == null) ? 0 : newbuildFlatId.hashCode();
        h *= 1000003;
        h ^= (newbuildPlanId == null) ? 0 : newbuildPlanId.hashCode();
        h *= 1000003;
        h ^= (partner_id == null) ? 0 : partner_id.hashCode();
        h *= 1000003;
        h ^= (beautiful_url == null) ? 0 : beautiful_url.hashCode();
        h *= 1000003;
        h ^= (realty_type_id == null) ? 0 : realty_type_id.hashCode();
        h *= 1000003;
        h ^= (realty_type_parent_id == null) ? 0 : realty_type_parent_id.hashCode();
        h *= 1000003;
        h ^= (city_name == null) ? 0 : city_name.hashCode();
        h *= 1000003;
        h ^= (city_id == null) ? 0 : city_id.hashCode();
        h *= 1000003;
        h ^= (state_id == null) ? 0 : state_id.hashCode();
        h *= 1000003;
        h ^= (district_name == null) ? 0 : district_name.hashCode();
        h *= 1000003;
        h ^= (district_id == null) ? 0 : district_id.hashCode();
        h *= 1000003;
        h ^= (district_type_id == null) ? 0 : district_type_id.hashCode();
        h *= 1000003;
        h ^= (street_name == null) ? 0 : street_name.hashCode();
        h *= 1000003;
        h ^= (building_number_str == null) ? 0 : building_number_str.hashCode();
        h *= 1000003;
        h ^= (metro_station_name == null) ? 0 : metro_station_name.hashCode();
        h *= 1000003;
        h ^= (floor == null) ? 0 : floor.hashCode();
        h *= 1000003;
        h ^= (floors_count == null) ? 0 : floors_count.hashCode();
        h *= 1000003;
        h ^= (ares_count == null) ? 0 : ares_count.hashCode();
        h *= 1000003;
        h ^= (main_photo == null) ? 0 : main_photo.hashCode();
        h *= 1000003;
        h ^= (agency_id == null) ? 0 : agency_id.hashCode();
        h *= 1000003;
        h ^= (date_end == null) ? 0 : date_end.hashCode();
        h *= 1000003;
        h ^= (publishing_date == null) ? 0 : publishing_date.hashCode();
        h *= 1000003;
        h ^= (sale_date == null) ? 0 : sale_date.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (fullAddress == null) ? 0 : fullAddress.hashCode();
        h *= 1000003;
        h ^= (price == null) ? 0 : price.hashCode();
        h *= 1000003;
        h ^= (price_item == null) ? 0 : price_item.hashCode();
        h *= 1000003;
        // An Integer contributes its own value: rooms_count 3 XORs 3 into h. An Integer 0
        // contributes the same 0 as null, although equals still tells the two apart.
        h ^= (rooms_count == null) ? 0 : rooms_count.hashCode();
        h *= 1000003;
        h ^= (total_square_meters == null) ? 0 : total_square_meters.hashCode();
        h *= 1000003;
        h ^= (kitchen_square_meters == null) ? 0 : kitchen_square_meters.hashCode();
        h *= 1000003;
        h ^= (living_square_meters == null) ? 0 : living_square_meters.hashCode();
        h *= 1000003;
        h ^= (wall_type == null) ? 0 : wall_type.hashCode();
        h *= 1000003;
        h ^= (currency_type == null) ? 0 : currency_type.hashCode();
        h *= 1000003;
        h ^= (newbuildId == null) ? 0 : newbuildId.hashCode();
        h *= 1000003;
        h ^= (latitude == null) ? 0 : latitude.hashCode();
        h *= 1000003;
        h ^= (longitude == null) ? 0 : longitude.hashCode();
        h *= 1000003;
        // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237, so both states differ from a null
        // isRadiusLocation, which adds 0.
        h ^= (isRadiusLocation == null) ? 0 : isRadiusLocation.hashCode();
        h *= 1000003;
        h ^= (sleeps_count == null) ? 0 : sleeps_count.hashCode();
        h *= 1000003;
        h ^= (is_delete == null) ? 0 : is_delete.hashCode();
        h *= 1000003;
        h ^= (youtube_link == null) ? 0 : youtube_link.hashCode();
        h *= 1000003;
        h ^= (levels == null) ? 0 : levels.hashCode();
        h *= 1000003;
        h ^= (levels_expired == null) ? 0 : levels_expired.hashCode();
        h *= 1000003;
        h ^= (inspected == null) ? 0 : inspected.hashCode();
        h *= 1000003;
        h ^= (inspected_at == null) ? 0 : inspected_at.hashCode();
        h *= 1000003;
        h ^= (inspected_till == null) ? 0 : inspected_till.hashCode();
        h *= 1000003;
        h ^= (realty_sale_type == null) ? 0 : realty_sale_type.hashCode();
        h *= 1000003;
        h ^= (call_price == null) ? 0 : call_price.hashCode();
        h *= 1000003;
        h ^= (is_calltracking == null) ? 0 : is_calltracking.hashCode();
        h *= 1000003;
        h ^= (plan_ai == null) ? 0 : plan_ai.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (titleV2 == null) ? 0 : titleV2.hashCode();
        h *= 1000003;
        h ^= (mainchars_title == null) ? 0 : mainchars_title.hashCode();
        h *= 1000003;
        h ^= (photos == null) ? 0 : photos.hashCode();
        h *= 1000003;
        h ^= (panoramas == null) ? 0 : panoramas.hashCode();
        h *= 1000003;
        h ^= (char_values == null) ? 0 : char_values.hashCode();
        h *= 1000003;
        h ^= (realtyViewsCount == null) ? 0 : realtyViewsCount.hashCode();
        h *= 1000003;
        h ^= (phonesViewsCount == null) ? 0 : phonesViewsCount.hashCode();
        h *= 1000003;
        h ^= (realtyNotepadCount == null) ? 0 : realtyNotepadCount.hashCode();
        h *= 1000003;
        h ^= (allRealtiesCount == null) ? 0 : allRealtiesCount.hashCode();
        h *= 1000003;
        h ^= (inspectedRealtiesCount == null) ? 0 : inspectedRealtiesCount.hashCode();
        h *= 1000003;
        h ^= (prices == null) ? 0 : prices.hashCode();
        h *= 1000003;
        h ^= (plaqueTitles == null) ? 0 : plaqueTitles.hashCode();
        h *= 1000003;
        h ^= (mainChars == null) ? 0 : mainChars.hashCode();
        h *= 1000003;
        h ^= (additionalChars == null) ? 0 : additionalChars.hashCode();
        h *= 1000003;
        h ^= (utp == null) ? 0 : utp.hashCode();
        h *= 1000003;
        h ^= (secureKey == null) ? 0 : secureKey.hashCode();
        h *= 1000003;
        h ^= (inspectedPlaqueTitle == null) ? 0 : inspectedPlaqueTitle.hashCode();
        h *= 1000003;
        h ^= (inspectedPersonalizeName == null) ? 0 : inspectedPersonalizeName.hashCode();
        h *= 1000003;
        h ^= (has_digital_inspection == null) ? 0 : has_digital_inspection.hashCode();
        h *= 1000003;
        h ^= (digitally_inspected == null) ? 0 : digitally_inspected.hashCode();
        h *= 1000003;
        h ^= (digitalInspection == null) ? 0 : digitalInspection.hashCode();
        h *= 1000003;
        h ^= (isInspectionAvailable == null) ? 0 : isInspectionAvailable.hashCode();
        h *= 1000003;
        h ^= (user_newbuild_name == null) ? 0 : user_newbuild_name.hashCode();
        h *= 1000003;
        h ^= (is_show_street == null) ? 0 : is_show_street.hashCode();
        h *= 1000003;
        h ^= (is_show_building_no == null) ? 0 : is_show_building_no.hashCode();
        h *= 1000003;
        h ^= (duplicate_copy == null) ? 0 : duplicate_copy.hashCode();
        h *= 1000003;
        h ^= (duplicate_original == null) ? 0 : duplicate_original.hashCode();
        h *= 1000003;
        h ^= (actualDuplicateCount == null) ? 0 : actualDuplicateCount.hashCode();
        h *= 1000003;
        h ^= (conversionValuePenny == null) ? 0 : conversionValuePenny.hashCode();
        h *= 1000003;
        h ^= (quality == null) ? 0 : quality.hashCode();
        h *= 1000003;
        h ^= (levels15TopPosition == null) ? 0 : levels15TopPosition.hashCode();
        h *= 1000003;
        h ^= (levelsInspectionPosition == null) ? 0 : levelsInspectionPosition.hashCode();
        h *= 1000003;
        h ^= (video_inspected == null) ? 0 : video_inspected.hashCode();
        h *= 1000003;
        h ^= (video_inspected_at == null) ? 0 : video_inspected_at.hashCode();
        h *= 1000003;
        h ^= (video_inspected_till == null) ? 0 : video_inspected_till.hashCode();
        h *= 1000003;
        h ^= (videoInspection == null) ? 0 : videoInspection.hashCode();
        h *= 1000003;
        h ^= (buildingInfo == null) ? 0 : buildingInfo.hashCode();
        h *= 1000003;
        h ^= (newbuild == null) ? 0 : newbuild.hashCode();
        $hashCode = h;
        // The flag is set only after the value, so a concurrent reader never takes the unset 0 for
        // the hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds eleven child mappers, one per nested type reachable from Realty: Photo, Panorama,
     * CharValue, Prices, PlaqueTitle, MainChar, AdditionalChar, DigitalInspection,
     * VideoInspection, BuildingInfo and Newbuild. Each is reused for every element of its list.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.Realty> {
      final Photo.Mapper photoFieldMapper = new Photo.Mapper();

      final Panorama.Mapper panoramaFieldMapper = new Panorama.Mapper();

      final CharValue.Mapper charValueFieldMapper = new CharValue.Mapper();

      final Prices.Mapper pricesFieldMapper = new Prices.Mapper();

      final PlaqueTitle.Mapper plaqueTitleFieldMapper = new PlaqueTitle.Mapper();

      final MainChar.Mapper mainCharFieldMapper = new MainChar.Mapper();

      final AdditionalChar.Mapper additionalCharFieldMapper = new AdditionalChar.Mapper();

      final DigitalInspection.Mapper digitalInspectionFieldMapper = new DigitalInspection.Mapper();

      final VideoInspection.Mapper videoInspectionFieldMapper = new VideoInspection.Mapper();

      final BuildingInfo.Mapper buildingInfoFieldMapper = new BuildingInfo.Mapper();

      final Newbuild.Mapper newbuildFieldMapper = new Newbuild.Mapper();

      @Override
      public GetSecondaryRealtyQuery.Realty map(ResponseReader reader) {
        // Reads run strictly from index 0 to 93, and the values go to the constructor in that
        // order. A reply without __typename makes the constructor fail.
        final String __typename = reader.readString($responseFields[0]);
        final Integer add_form_version = reader.readInt($responseFields[1]);
        final String realty_id = reader.readString($responseFields[2]);
        final Integer user_id = reader.readInt($responseFields[3]);
        final Integer advert_publish_type = reader.readInt($responseFields[4]);
        final Integer advert_type_id = reader.readInt($responseFields[5]);
        final Integer newbuildFlatId = reader.readInt($responseFields[6]);
        final Integer newbuildPlanId = reader.readInt($responseFields[7]);
        final Integer partner_id = reader.readInt($responseFields[8]);
        final String beautiful_url = reader.readString($responseFields[9]);
        final Integer realty_type_id = reader.readInt($responseFields[10]);
        final Integer realty_type_parent_id = reader.readInt($responseFields[11]);
        final String city_name = reader.readString($responseFields[12]);
        final Integer city_id = reader.readInt($responseFields[13]);
        final Integer state_id = reader.readInt($responseFields[14]);
        final String district_name = reader.readString($responseFields[15]);
        final Integer district_id = reader.readInt($responseFields[16]);
        final Integer district_type_id = reader.readInt($responseFields[17]);
        final String street_name = reader.readString($responseFields[18]);
        final String building_number_str = reader.readString($responseFields[19]);
        final String metro_station_name = reader.readString($responseFields[20]);
        final Double floor = reader.readDouble($responseFields[21]);
        final Integer floors_count = reader.readInt($responseFields[22]);
        final Double ares_count = reader.readDouble($responseFields[23]);
        final String main_photo = reader.readString($responseFields[24]);
        final Integer agency_id = reader.readInt($responseFields[25]);
        final String date_end = reader.readString($responseFields[26]);
        final String publishing_date = reader.readString($responseFields[27]);
        final String sale_date = reader.readString($responseFields[28]);
        final String description = reader.readString($responseFields[29]);
        final String fullAddress = reader.readString($responseFields[30]);
        final Double price = reader.readDouble($responseFields[31]);
        final Double price_item = reader.readDouble($responseFields[32]);
        final Integer rooms_count = reader.readInt($responseFields[33]);
        final Double total_square_meters = reader.readDouble($responseFields[34]);
        final Double kitchen_square_meters = reader.readDouble($responseFields[35]);
        final Double living_square_meters = reader.readDouble($responseFields[36]);
        final String wall_type = reader.readString($responseFields[37]);
        final String currency_type = reader.readString($responseFields[38]);
        final Integer newbuildId = reader.readInt($responseFields[39]);
        final Double latitude = reader.readDouble($responseFields[40]);
        final Double longitude = reader.readDouble($responseFields[41]);
        final Boolean isRadiusLocation = reader.readBoolean($responseFields[42]);
        final Integer sleeps_count = reader.readInt($responseFields[43]);
        final Integer is_delete = reader.readInt($responseFields[44]);
        final String youtube_link = reader.readString($responseFields[45]);
        final Integer levels = reader.readInt($responseFields[46]);
        final String levels_expired = reader.readString($responseFields[47]);
        final Integer inspected = reader.readInt($responseFields[48]);
        final String inspected_at = reader.readString($responseFields[49]);
        final String inspected_till = reader.readString($responseFields[50]);
        final String realty_sale_type = reader.readString($responseFields[51]);
        final Integer call_price = reader.readInt($responseFields[52]);
        final Integer is_calltracking = reader.readInt($responseFields[53]);
        final String plan_ai = reader.readString($responseFields[54]);
        final String title = reader.readString($responseFields[55]);
        final String titleV2 = reader.readString($responseFields[56]);
        final String mainchars_title = reader.readString($responseFields[57]);
        // readList calls the ListReader once per element. Each element is read as an object and
        // turned into a Photo by photoFieldMapper. panoramas and char_values below follow the same
        // pattern.
        final List<Photo> photos = reader.readList($responseFields[58], new ResponseReader.ListReader<Photo>() {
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
        final List<Panorama> panoramas = reader.readList($responseFields[59], new ResponseReader.ListReader<Panorama>() {
          @Override
          public Panorama read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Panorama>() {
              @Override
              public Panorama read(ResponseReader reader) {
                return panoramaFieldMapper.map(reader);
              }
            });
          }
        });
        final List<CharValue> char_values = reader.readList($responseFields[60], new ResponseReader.ListReader<CharValue>() {
          @Override
          public CharValue read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CharValue>() {
              @Override
              public CharValue read(ResponseReader reader) {
                return charValueFieldMapper.map(reader);
              }
            });
          }
        });
        final Integer realtyViewsCount = reader.readInt($responseFields[61]);
        final Integer phonesViewsCount = reader.readInt($responseFields[62]);
        final Integer realtyNotepadCount = reader.readInt($responseFields[63]);
        final Integer allRealtiesCount = reader.readInt($responseFields[64]);
        final Integer inspectedRealtiesCount = reader.readInt($responseFields[65]);
        // prices is read once, as an object rather than a list, through pricesFieldMapper.
        final Prices prices = reader.readObject($responseFields[66], new ResponseReader.ObjectReader<Prices>() {
          @Override
          public Prices read(ResponseReader reader) {
            return pricesFieldMapper.map(reader);
          }
        });
        final List<PlaqueTitle> plaqueTitles = reader.readList($responseFields[67], new ResponseReader.ListReader<PlaqueTitle>() {
          @Override
          public PlaqueTitle read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PlaqueTitle>() {
              @Override
              public PlaqueTitle read(ResponseReader reader) {
                return plaqueTitleFieldMapper.map(reader);
              }
            });
          }
        });
        final List<MainChar> mainChars = reader.readList($responseFields[68], new ResponseReader.ListReader<MainChar>() {
          @Override
          public MainChar read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<MainChar>() {
              @Override
              public MainChar read(ResponseReader reader) {
                return mainCharFieldMapper.map(reader);
              }
            });
          }
        });
        final List<AdditionalChar> additionalChars = reader.readList($responseFields[69], new ResponseReader.ListReader<AdditionalChar>() {
          @Override
          public AdditionalChar read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<AdditionalChar>() {
              @Override
              public AdditionalChar read(ResponseReader reader) {
                return additionalCharFieldMapper.map(reader);
              }
            });
          }
        });
        // Plain string lists read each element with readString, so no nested Mapper is needed.
        final List<String> utp = reader.readList($responseFields[70], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String secureKey = reader.readString($responseFields[71]);
        final String inspectedPlaqueTitle = reader.readString($responseFields[72]);
        final String inspectedPersonalizeName = reader.readString($responseFields[73]);
        final Integer has_digital_inspection = reader.readInt($responseFields[74]);
        final Integer digitally_inspected = reader.readInt($responseFields[75]);
        // DigitalInspection.Mapper in turn reads that object's own nested lists.
        final DigitalInspection digitalInspection = reader.readObject($responseFields[76], new ResponseReader.ObjectReader<DigitalInspection>() {
          @Override
          public DigitalInspection read(ResponseReader reader) {
            return digitalInspectionFieldMapper.map(reader);
          }
        });
        final Boolean isInspectionAvailable = reader.readBoolean($responseFields[77]);
        final String user_newbuild_name = reader.readString($responseFields[78]);
        final Integer is_show_street = reader.readInt($responseFields[79]);
        final Integer is_show_building_no = reader.readInt($responseFields[80]);
        final List<String> duplicate_copy = reader.readList($responseFields[81], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final Integer duplicate_original = reader.readInt($responseFields[82]);
        final Integer actualDuplicateCount = reader.readInt($responseFields[83]);
        final Double conversionValuePenny = reader.readDouble($responseFields[84]);
        final Integer quality = reader.readInt($responseFields[85]);
        final Integer levels15TopPosition = reader.readInt($responseFields[86]);
        final Integer levelsInspectionPosition = reader.readInt($responseFields[87]);
        final Integer video_inspected = reader.readInt($responseFields[88]);
        final String video_inspected_at = reader.readString($responseFields[89]);
        final String video_inspected_till = reader.readString($responseFields[90]);
        final VideoInspection videoInspection = reader.readObject($responseFields[91], new ResponseReader.ObjectReader<VideoInspection>() {
          @Override
          public VideoInspection read(ResponseReader reader) {
            return videoInspectionFieldMapper.map(reader);
          }
        });
        // Two more levels follow inside: sections, and within each section a list of Sub.
        final BuildingInfo buildingInfo = reader.readObject($responseFields[92], new ResponseReader.ObjectReader<BuildingInfo>() {
          @Override
          public BuildingInfo read(ResponseReader reader) {
            return buildingInfoFieldMapper.map(reader);
          }
        });
        // Newbuild.Mapper goes on to read a DeveloperAddress, which holds a list of string lists.
        final Newbuild newbuild = reader.readObject($responseFields[93], new ResponseReader.ObjectReader<Newbuild>() {
          @Override
          public Newbuild read(ResponseReader reader) {
            return newbuildFieldMapper.map(reader);
          }
        });
        // 94 positional arguments in constructor order. Adjacent arguments of the same type, such
        // as two Integers, would still compile if swapped and would silently exchange values, so
        // this call must stay aligned with the reads above.
        return new GetSecondaryRealtyQuery.Realty(__typename, add_form_version, realty_id, user_id, advert_publish_type, advert_type_id, newbuildFlatId, newbuildPlanId, partner_id, beautiful_url, realty_type_id, realty_type_parent_id, city_name, city_id, state_id, district_name, district_id, district_type_id, street_name, building_number_str, metro_station_name, floor, floors_count, ares_count, main_photo, agency_id, date_end, publishing_date, sale_date, description, fullAddress, price, price_item, rooms_count, total_square_meters, kitchen_square_meters, living_square_meters, wall_type, currency_type, newbuildId, latitude, longitude, isRadiusLocation, sleeps_count, is_delete, youtube_link, levels, levels_expired, inspected, inspected_at, inspected_till, realty_sale_type, call_price, is_calltracking, plan_ai, title, titleV2, mainchars_title, photos, panoramas, char_values, realtyViewsCount, phonesViewsCount, realtyNotepadCount, allRealtiesCount, inspectedRealtiesCount, prices, plaqueTitles, mainChars, additionalChars, utp, secureKey, inspectedPlaqueTitle, inspectedPersonalizeName, has_digital_inspection, digitally_inspected, digitalInspection, isInspectionAvailable, user_newbuild_name, is_show_street, is_show_building_no, duplicate_copy, duplicate_original, actualDuplicateCount, conversionValuePenny, quality, levels15TopPosition, levelsInspectionPosition, video_inspected, video_inspected_at, video_inspected_till, videoInspection, buildingInfo, newbuild);
      }
    }
  }

  /**
   * Element of Realty.photos: a required __typename and a nullable file string.
   */
  public static class Photo {
    /**
     * Index 0 is __typename, marked non-optional; index 1 is file, optional. The marshaller and
     * Mapper below address the fields by these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("file", "file", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String file;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Photo(@NotNull String __typename, @Nullable String file) {
      // A list element without __typename fails here; file may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.file = file;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String file() {
      return this.file;
    }

    /**
     * Writes __typename, then file, in the order of $responseFields.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], file);
        }
      };
    }

    @Override
    public String toString() {
      // The text takes the form Photo{__typename=..., file=...}, with a null file printed as null.
      // It is built once and cached.
      if ($toString == null) {
        $toString = "Photo{"
          + "__typename=" + __typename + ", "
          + "file=" + file
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.Photo) {
        GetSecondaryRealtyQuery.Photo that = (GetSecondaryRealtyQuery.Photo) o;
        // Equal when __typename matches and the two file values are both null or equal.
        return this.__typename.equals(that.__typename)
         && ((this.file == null) ? (that.file == null) : this.file.equals(that.file));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked case with file null: h goes from 1 to 1000003, then to 1000003 XOR __typename's
        // hash, then that value times 1000003 with int wrap. The final XOR with 0 leaves it
        // unchanged.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (file == null) ? 0 : file.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * A single instance, held by Realty.Mapper, builds every element of the photos list. It keeps
     * no state between calls.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.Photo> {
      @Override
      public GetSecondaryRealtyQuery.Photo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String file = reader.readString($responseFields[1]);
        // Only the two values just read reach the constructor, in index order.
        return new GetSecondaryRealtyQuery.Photo(__typename, file);
      }
    }
  }

  /**
   * Element of Realty.panoramas: img and type strings next to the required __typename.
   */
  public static class Panorama {
    /**
     * Three entries: __typename at 0 (required), img at 1 and type at 2 (both optional). Writing
     * and reading both follow these indices.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("img", "img", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String img;

    final @Nullable String type;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Panorama(@NotNull String __typename, @Nullable String img, @Nullable String type) {
      // The only check is on __typename; img and type are stored as given, null or not.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.img = img;
      this.type = type;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String img() {
      return this.img;
    }

    public @Nullable String type() {
      return this.type;
    }

    /**
     * Writes the three strings in index order, each with writeString.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], img);
          writer.writeString($responseFields[2], type);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Produces Panorama{__typename=..., img=..., type=...} once and reuses it.
        $toString = "Panorama{"
          + "__typename=" + __typename + ", "
          + "img=" + img + ", "
          + "type=" + type
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.Panorama) {
        GetSecondaryRealtyQuery.Panorama that = (GetSecondaryRealtyQuery.Panorama) o;
        // Compares __typename directly, then img and type null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.img == null) ? (that.img == null) : this.img.equals(that.img))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Three multiply-and-XOR steps. A null img or type adds 0 at its step, but the multiply
        // still runs, so a null img with a set type hashes differently from the reverse.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (img == null) ? 0 : img.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shared by all panorama elements; it reads indices 0, 1 and 2 in turn.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.Panorama> {
      @Override
      public GetSecondaryRealtyQuery.Panorama map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String img = reader.readString($responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        // The three strings go to the constructor in index order; since all three are Strings, a
        // swapped argument would still compile.
        return new GetSecondaryRealtyQuery.Panorama(__typename, img, type);
      }
    }
  }

  /**
   * Element of Realty.char_values, pairing an Integer key with a String value.
   */
  public static class CharValue {
    /**
     * key is declared with forInt at index 1 and value with forString at index 2. The
     * writeInt/readInt and writeString/readString calls below must keep the same types.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("key", "key", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Integer, not String, so a numeric comparison is needed to look a key up.
     */
    final @Nullable Integer key;

    final @Nullable String value;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CharValue(@NotNull String __typename, @Nullable Integer key, @Nullable String value) {
      // Only __typename is required; key and value may each be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.key = key;
      this.value = value;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer key() {
      return this.key;
    }

    public @Nullable String value() {
      return this.value;
    }

    /**
     * Writes key through writeInt and value through writeString, matching their declared types.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], key);
          writer.writeString($responseFields[2], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CharValue{"
          + "__typename=" + __typename + ", "
          + "key=" + key + ", "
          + "value=" + value
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.CharValue) {
        GetSecondaryRealtyQuery.CharValue that = (GetSecondaryRealtyQuery.CharValue) o;
        // Integer keys compare by value through Integer.equals, so two separate Integer objects
        // holding 5 are equal.
        return this.__typename.equals(that.__typename)
         && ((this.key == null) ? (that.key == null) : this.key.equals(that.key))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value));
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
        // An Integer key contributes its value directly: key 7 XORs 7 into h. A key of 0 adds the
        // same 0 as a null key, which equals still tells apart.
        h ^= (key == null) ? 0 : key.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shared by every element of char_values; it reads key with readInt and value with readString.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.CharValue> {
      @Override
      public GetSecondaryRealtyQuery.CharValue map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer key = reader.readInt($responseFields[1]);
        final String value = reader.readString($responseFields[2]);
        return new GetSecondaryRealtyQuery.CharValue(__typename, key, value);
      }
    }
  }

  /**
   * The single prices object of a Realty. It holds USD, UAH and EUR amounts as nullable Strings,
   * not numbers, so any arithmetic on them needs parsing by the caller.
   */
  public static class Prices {
    /**
     * Four string entries: __typename at 0, then USD, UAH and EUR at 1 to 3. All but the first are
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("USD", "USD", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("UAH", "UAH", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("EUR", "EUR", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Kept as text exactly as received; no numeric conversion happens anywhere in this class.
     */
    final @Nullable String USD;

    final @Nullable String UAH;

    final @Nullable String EUR;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Prices(@NotNull String __typename, @Nullable String USD, @Nullable String UAH,
        @Nullable String EUR) {
      // Any of the three amounts may be null independently; only __typename is checked.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.USD = USD;
      this.UAH = UAH;
      this.EUR = EUR;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String USD() {
      return this.USD;
    }

    public @Nullable String UAH() {
      return this.UAH;
    }

    public @Nullable String EUR() {
      return this.EUR;
    }

    /**
     * Writes the three amounts as strings in index order, after __typename.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], USD);
          writer.writeString($responseFields[2], UAH);
          writer.writeString($responseFields[3], EUR);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Prices{"
          + "__typename=" + __typename + ", "
          + "USD=" + USD + ", "
          + "UAH=" + UAH + ", "
          + "EUR=" + EUR
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.Prices) {
        GetSecondaryRealtyQuery.Prices that = (GetSecondaryRealtyQuery.Prices) o;
        // Amounts compare as text, so "100" and "100.0" count as different prices.
        return this.__typename.equals(that.__typename)
         && ((this.USD == null) ? (that.USD == null) : this.USD.equals(that.USD))
         && ((this.UAH == null) ? (that.UAH == null) : this.UAH.equals(that.UAH))
         && ((this.EUR == null) ? (that.EUR == null) : this.EUR.equals(that.EUR));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Four steps of multiply-then-XOR. Because the amounts are Strings, their hashes come from
        // String.hashCode; for example, "1" contributes 49.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (USD == null) ? 0 : USD.hashCode();
        h *= 1000003;
        h ^= (UAH == null) ? 0 : UAH.hashCode();
        h *= 1000003;
        h ^= (EUR == null) ? 0 : EUR.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Realty.Mapper calls this once per Realty, through reader.readObject at index 66.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.Prices> {
      @Override
      public GetSecondaryRealtyQuery.Prices map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String USD = reader.readString($responseFields[1]);
        final String UAH = reader.readString($responseFields[2]);
        final String EUR = reader.readString($responseFields[3]);
        return new GetSecondaryRealtyQuery.Prices(__typename, USD, UAH, EUR);
      }
    }
  }

  /**
   * Element of Realty.plaqueTitles, holding one nullable title.
   */
  public static class PlaqueTitle {
    /**
     * __typename at index 0 (required) and title at index 1 (optional).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PlaqueTitle(@NotNull String __typename, @Nullable String title) {
      // A null title is accepted; a null __typename is not.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String title() {
      return this.title;
    }

    /**
     * Writes __typename and title in index order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Produces PlaqueTitle{__typename=..., title=...} once per instance.
        $toString = "PlaqueTitle{"
          + "__typename=" + __typename + ", "
          + "title=" + title
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.PlaqueTitle) {
        GetSecondaryRealtyQuery.PlaqueTitle that = (GetSecondaryRealtyQuery.PlaqueTitle) o;
        // Equal when __typename matches and the two titles are both null or equal.
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With title "a", the last step XORs in 97, the hash of that one-character string, after
        // the multiply.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One instance serves every element of plaqueTitles.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.PlaqueTitle> {
      @Override
      public GetSecondaryRealtyQuery.PlaqueTitle map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        return new GetSecondaryRealtyQuery.PlaqueTitle(__typename, title);
      }
    }
  }

  /**
   * Element of Realty.mainChars, carrying a name with both a single value and a values list of
   * strings. Any of the three may be null.
   */
  public static class MainChar {
    /**
     * values at index 3 is declared with forList. Its items are plain strings, so no nested Mapper
     * is involved.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("values", "values", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    final @Nullable String value;

    /**
     * Holds the multi-valued form alongside value; nothing here requires one of the two to be set.
     */
    final @Nullable List<String> values;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MainChar(@NotNull String __typename, @Nullable String name, @Nullable String value,
        @Nullable List<String> values) {
      // The values list is stored by reference, without a copy.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.value = value;
      this.values = values;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String value() {
      return this.value;
    }

    public @Nullable List<String> values() {
      return this.values;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], value);
          // Each list item is cast to String and written with writeString.
          writer.writeList($responseFields[3], values, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MainChar{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "value=" + value + ", "
          + "values=" + values
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.MainChar) {
        GetSecondaryRealtyQuery.MainChar that = (GetSecondaryRealtyQuery.MainChar) o;
        // The values lists compare element by element, so order matters: [x, y] and [y, x] are not
        // equal.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.values == null) ? (that.values == null) : this.values.equals(that.values));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The values list hashes through List.hashCode, which depends on element order just as
      // equals does.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (values == null) ? 0 : values.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.MainChar> {
      @Override
      public GetSecondaryRealtyQuery.MainChar map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String value = reader.readString($responseFields[2]);
        // The ListReader reads each element of values with readString, and the list keeps those
        // strings.
        final List<String> values = reader.readList($responseFields[3], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new GetSecondaryRealtyQuery.MainChar(__typename, name, value, values);
      }
    }
  }

  /**
   * Element of Realty.additionalChars: a groupName and an items list of strings.
   */
  public static class AdditionalChar {
    /**
     * items at index 2 is a list of plain strings; the two earlier entries are __typename and
     * groupName.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("groupName", "groupName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String groupName;

    final @Nullable List<String> items;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AdditionalChar(@NotNull String __typename, @Nullable String groupName,
        @Nullable List<String> items) {
      // items is kept as passed, null or not.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.groupName = groupName;
      this.items = items;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String groupName() {
      return this.groupName;
    }

    public @Nullable List<String> items() {
      return this.items;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], groupName);
          // Inside write, the parameter named items shadows the field of the same name and refers
          // to the list handed to the writer.
          writer.writeList($responseFields[2], items, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AdditionalChar{"
          + "__typename=" + __typename + ", "
          + "groupName=" + groupName + ", "
          + "items=" + items
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.AdditionalChar) {
        GetSecondaryRealtyQuery.AdditionalChar that = (GetSecondaryRealtyQuery.AdditionalChar) o;
        // Compares __typename, then groupName and items null-safely, with items compared element
        // by element.
        return this.__typename.equals(that.__typename)
         && ((this.groupName == null) ? (that.groupName == null) : this.groupName.equals(that.groupName))
         && ((this.items == null) ? (that.items == null) : this.items.equals(that.items));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // A null items list adds 0 at the last step, while an empty list adds List.hashCode of an
        // empty list, which is 1, so the two hash differently.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (groupName == null) ? 0 : groupName.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads groupName, then the items list, one string per element.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.AdditionalChar> {
      @Override
      public GetSecondaryRealtyQuery.AdditionalChar map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String groupName = reader.readString($responseFields[1]);
        // A ListReader of strings; each element comes from readString.
        final List<String> items = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new GetSecondaryRealtyQuery.AdditionalChar(__typename, groupName, items);
      }
    }
  }

  /**
   * The digitalInspection object of a Realty. It has two string lists, cadastralNumber and
   * registrationNumber, an inspectedAt string, two Boolean flags and two object lists, grouped and
   * main.
   */
  public static class DigitalInspection {
    /**
     * Eight entries in order: __typename, cadastralNumber, registrationNumber, inspectedAt,
     * emptyData, onlyPlotData, grouped, main. Indices 1, 2, 6 and 7 are lists.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("cadastralNumber", "cadastralNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("registrationNumber", "registrationNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inspectedAt", "inspectedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("emptyData", "emptyData", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("onlyPlotData", "onlyPlotData", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("grouped", "grouped", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("main", "main", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * cadastralNumber is a list, not a single string, and is read with readList at index 1.
     */
    final @Nullable List<String> cadastralNumber;

    final @Nullable List<String> registrationNumber;

    final @Nullable String inspectedAt;

    /**
     * emptyData and onlyPlotData are Booleans, so null is a third state distinct from false.
     */
    final @Nullable Boolean emptyData;

    final @Nullable Boolean onlyPlotData;

    final @Nullable List<Grouped> grouped;

    final @Nullable List<Main> main;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DigitalInspection(@NotNull String __typename, @Nullable List<String> cadastralNumber,
        @Nullable List<String> registrationNumber, @Nullable String inspectedAt,
        @Nullable Boolean emptyData, @Nullable Boolean onlyPlotData,
        @Nullable List<Grouped> grouped, @Nullable List<Main> main) {
      // Only __typename is checked. The four lists are stored by reference, without a copy.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cadastralNumber = cadastralNumber;
      this.registrationNumber = registrationNumber;
      this.inspectedAt = inspectedAt;
      this.emptyData = emptyData;
      this.onlyPlotData = onlyPlotData;
      this.grouped = grouped;
      this.main = main;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<String> cadastralNumber() {
      return this.cadastralNumber;
    }

    public @Nullable List<String> registrationNumber() {
      return this.registrationNumber;
    }

    public @Nullable String inspectedAt() {
      return this.inspectedAt;
    }

    public @Nullable Boolean emptyData() {
      return this.emptyData;
    }

    public @Nullable Boolean onlyPlotData() {
      return this.onlyPlotData;
    }

    public @Nullable List<Grouped> grouped() {
      return this.grouped;
    }

    public @Nullable List<Main> main() {
      return this.main;
    }

    /**
     * Writes the two string lists, then the scalars, then the two object lists, each nested
     * element through its own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], cadastralNumber, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeList($responseFields[2], registrationNumber, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeString($responseFields[3], inspectedAt);
          writer.writeBoolean($responseFields[4], emptyData);
          writer.writeBoolean($responseFields[5], onlyPlotData);
          writer.writeList($responseFields[6], grouped, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Grouped) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[7], main, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Main) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DigitalInspection{"
          + "__typename=" + __typename + ", "
          + "cadastralNumber=" + cadastralNumber + ", "
          + "registrationNumber=" + registrationNumber + ", "
          + "inspectedAt=" + inspectedAt + ", "
          + "emptyData=" + emptyData + ", "
          + "onlyPlotData=" + onlyPlotData + ", "
          + "grouped=" + grouped + ", "
          + "main=" + main
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.DigitalInspection) {
        GetSecondaryRealtyQuery.DigitalInspection that = (GetSecondaryRealtyQuery.DigitalInspection) o;
        // All eight fields must match. The object lists compare through Grouped.equals and
        // Main.equals, element by element.
        return this.__typename.equals(that.__typename)
         && ((this.cadastralNumber == null) ? (that.cadastralNumber == null) : this.cadastralNumber.equals(that.cadastralNumber))
         && ((this.registrationNumber == null) ? (that.registrationNumber == null) : this.registrationNumber.equals(that.registrationNumber))
         && ((this.inspectedAt == null) ? (that.inspectedAt == null) : this.inspectedAt.equals(that.inspectedAt))
         && ((this.emptyData == null) ? (that.emptyData == null) : this.emptyData.equals(that.emptyData))
         && ((this.onlyPlotData == null) ? (that.onlyPlotData == null) : this.onlyPlotData.equals(that.onlyPlotData))
         && ((this.grouped == null) ? (that.grouped == null) : this.grouped.equals(that.grouped))
         && ((this.main == null) ? (that.main == null) : this.main.equals(that.main));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eight multiply-and-XOR steps. At its step, emptyData adds 1231 for TRUE, 1237 for FALSE
      // and 0 for null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (cadastralNumber == null) ? 0 : cadastralNumber.hashCode();
        h *= 1000003;
        h ^= (registrationNumber == null) ? 0 : registrationNumber.hashCode();
        h *= 1000003;
        h ^= (inspectedAt == null) ? 0 : inspectedAt.hashCode();
        h *= 1000003;
        h ^= (emptyData == null) ? 0 : emptyData.hashCode();
        h *= 1000003;
        h ^= (onlyPlotData == null) ? 0 : onlyPlotData.hashCode();
        h *= 1000003;
        h ^= (grouped == null) ? 0 : grouped.hashCode();
        h *= 1000003;
        h ^= (main == null) ? 0 : main.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Owns the Grouped and Main mappers, reused across all elements of those two lists.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.DigitalInspection> {
      final Grouped.Mapper groupedFieldMapper = new Grouped.Mapper();

      final Main.Mapper mainFieldMapper = new Main.Mapper();

      @Override
      public GetSecondaryRealtyQuery.DigitalInspection map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The string lists at indices 1 and 2 are read element by element with readString.
        final List<String> cadastralNumber = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> registrationNumber = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String inspectedAt = reader.readString($responseFields[3]);
        final Boolean emptyData = reader.readBoolean($responseFields[4]);
        final Boolean onlyPlotData = reader.readBoolean($responseFields[5]);
        // Each grouped element is read as an object and built by groupedFieldMapper; main at index
        // 7 follows the same pattern with mainFieldMapper.
        final List<Grouped> grouped = reader.readList($responseFields[6], new ResponseReader.ListReader<Grouped>() {
          @Override
          public Grouped read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Grouped>() {
              @Override
              public Grouped read(ResponseReader reader) {
                return groupedFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Main> main = reader.readList($responseFields[7], new ResponseReader.ListReader<Main>() {
          @Override
          public Main read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Main>() {
              @Override
              public Main read(ResponseReader reader) {
                return mainFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetSecondaryRealtyQuery.DigitalInspection(__typename, cadastralNumber, registrationNumber, inspectedAt, emptyData, onlyPlotData, grouped, main);
      }
    }
  }

  /**
   * Element of DigitalInspection.grouped. It holds value and values, plus incorrect_value and
   * incorrect_values; each pair is one string and one string list.
   */
  public static class Grouped {
    /**
     * Five entries: __typename, value, values, incorrect_value, incorrect_values. Indices 2 and 4
     * are lists.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("values", "values", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("incorrect_value", "incorrect_value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("incorrect_values", "incorrect_values", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String value;

    final @Nullable List<String> values;

    /**
     * Paired with incorrect_values below, in the same way that value pairs with values.
     */
    final @Nullable String incorrect_value;

    final @Nullable List<String> incorrect_values;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Grouped(@NotNull String __typename, @Nullable String value,
        @Nullable List<String> values, @Nullable String incorrect_value,
        @Nullable List<String> incorrect_values) {
      // All four data fields may be null; only __typename is required.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
      this.values = values;
      this.incorrect_value = incorrect_value;
      this.incorrect_values = incorrect_values;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String value() {
      return this.value;
    }

    public @Nullable List<String> values() {
      return this.values;
    }

    public @Nullable String incorrect_value() {
      return this.incorrect_value;
    }

    public @Nullable List<String> incorrect_values() {
      return this.incorrect_values;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], value);
          // values and incorrect_values use the same item-by-item string writer.
          writer.writeList($responseFields[2], values, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeString($responseFields[3], incorrect_value);
          writer.writeList($responseFields[4], incorrect_values, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Grouped{"
          + "__typename=" + __typename + ", "
          + "value=" + value + ", "
          + "values=" + values + ", "
          + "incorrect_value=" + incorrect_value + ", "
          + "incorrect_values=" + incorrect_values
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.Grouped) {
        GetSecondaryRealtyQuery.Grouped that = (GetSecondaryRealtyQuery.Grouped) o;
        // Compares all five fields, with the lists compared element by element.
        return this.__typename.equals(that.__typename)
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.values == null) ? (that.values == null) : this.values.equals(that.values))
         && ((this.incorrect_value == null) ? (that.incorrect_value == null) : this.incorrect_value.equals(that.incorrect_value))
         && ((this.incorrect_values == null) ? (that.incorrect_values == null) : this.incorrect_values.equals(that.incorrect_values));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Five steps. The two lists hash through List.hashCode, so element order changes the
        // result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (values == null) ? 0 : values.hashCode();
        h *= 1000003;
        h ^= (incorrect_value == null) ? 0 : incorrect_value.hashCode();
        h *= 1000003;
        h ^= (incorrect_values == null) ? 0 : incorrect_values.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads in index order: string, list, string, list.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.Grouped> {
      @Override
      public GetSecondaryRealtyQuery.Grouped map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String value = reader.readString($responseFields[1]);
        final List<String> values = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String incorrect_value = reader.readString($responseFields[3]);
        // incorrect_values uses its own ListReader of strings, the same shape as the one for
        // values.
        final List<String> incorrect_values = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new GetSecondaryRealtyQuery.Grouped(__typename, value, values, incorrect_value, incorrect_values);
      }
    }
  }

  /**
   * Element of DigitalInspection.main, with title, value and field strings.
   */
  public static class Main {
    /**
     * Four string entries: __typename required at 0, and title, value and field optional at 1 to
     * 3.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("field", "field", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String title;

    final @Nullable String value;

    final @Nullable String field;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Main(@NotNull String __typename, @Nullable String title, @Nullable String value,
        @Nullable String field) {
      // title, value and field are stored as given, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.value = value;
      this.field = field;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable String value() {
      return this.value;
    }

    public @Nullable String field() {
      return this.field;
    }

    /**
     * Writes the four strings in index order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], value);
          writer.writeString($responseFields[3], field);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Main{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "value=" + value + ", "
          + "field=" + field
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.Main) {
        GetSecondaryRealtyQuery.Main that = (GetSecondaryRealtyQuery.Main) o;
        // Equal when all four strings match, with nulls matching nulls.
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.field == null) ? (that.field == null) : this.field.equals(that.field));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Four steps over String hashes. Two Main objects with title and value swapped will
        // usually hash apart, because each position is multiplied a different number of times.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (field == null) ? 0 : field.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four strings by index and builds one Main per list element.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.Main> {
      @Override
      public GetSecondaryRealtyQuery.Main map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String value = reader.readString($responseFields[2]);
        final String field = reader.readString($responseFields[3]);
        return new GetSecondaryRealtyQuery.Main(__typename, title, value, field);
      }
    }
  }

  /**
   * The videoInspection object of a Realty: inspectedTitle, plateTitle and a chars list of Char
   * objects.
   */
  public static class VideoInspection {
    /**
     * chars at index 3 is a list of objects, each read through Char.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inspectedTitle", "inspectedTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("plateTitle", "plateTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("chars", "chars", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String inspectedTitle;

    final @Nullable String plateTitle;

    /**
     * Each element is a Char holding a value string and an Integer charId.
     */
    final @Nullable List<Char> chars;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public VideoInspection(@NotNull String __typename, @Nullable String inspectedTitle,
        @Nullable String plateTitle, @Nullable List<Char> chars) {
      // chars is stored by reference, null or not.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.inspectedTitle = inspectedTitle;
      this.plateTitle = plateTitle;
      this.chars = chars;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String inspectedTitle() {
      return this.inspectedTitle;
    }

    public @Nullable String plateTitle() {
      return this.plateTitle;
    }

    public @Nullable List<Char> chars() {
      return this.chars;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], inspectedTitle);
          writer.writeString($responseFields[2], plateTitle);
          // After the two strings, each Char in chars writes itself through its own marshaller.
          writer.writeList($responseFields[3], chars, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Char) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "VideoInspection{"
          + "__typename=" + __typename + ", "
          + "inspectedTitle=" + inspectedTitle + ", "
          + "plateTitle=" + plateTitle + ", "
          + "chars=" + chars
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.VideoInspection) {
        GetSecondaryRealtyQuery.VideoInspection that = (GetSecondaryRealtyQuery.VideoInspection) o;
        // Compares __typename, the two titles and the chars list, which is compared Char by Char.
        return this.__typename.equals(that.__typename)
         && ((this.inspectedTitle == null) ? (that.inspectedTitle == null) : this.inspectedTitle.equals(that.inspectedTitle))
         && ((this.plateTitle == null) ? (that.plateTitle == null) : this.plateTitle.equals(that.plateTitle))
         && ((this.chars == null) ? (that.chars == null) : this.chars.equals(that.chars));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Four steps. The chars contribution is List.hashCode over each Char's cached hash.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (inspectedTitle == null) ? 0 : inspectedTitle.hashCode();
        h *= 1000003;
        h ^= (plateTitle == null) ? 0 : plateTitle.hashCode();
        h *= 1000003;
        h ^= (chars == null) ? 0 : chars.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Char.Mapper, reused for every element of chars.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.VideoInspection> {
      final Char.Mapper charFieldMapper = new Char.Mapper();

      @Override
      public GetSecondaryRealtyQuery.VideoInspection map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String inspectedTitle = reader.readString($responseFields[1]);
        final String plateTitle = reader.readString($responseFields[2]);
        // Each element of chars is read as an object and built by charFieldMapper.
        final List<Char> chars = reader.readList($responseFields[3], new ResponseReader.ListReader<Char>() {
          @Override
          public Char read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Char>() {
              @Override
              public Char read(ResponseReader reader) {
                return charFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetSecondaryRealtyQuery.VideoInspection(__typename, inspectedTitle, plateTitle, chars);
      }
    }
  }

  /**
   * Element of VideoInspection.chars, pairing a String value with an Integer charId: the reverse
   * of CharValue's key and value types.
   */
  public static class Char {
    /**
     * value is forString at index 1 and charId is forInt at index 2.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("charId", "charId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String value;

    final @Nullable Integer charId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Char(@NotNull String __typename, @Nullable String value, @Nullable Integer charId) {
      // value and charId may be null; __typename may not.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
      this.charId = charId;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String value() {
      return this.value;
    }

    public @Nullable Integer charId() {
      return this.charId;
    }

    /**
     * Writes value as a string and charId as an int, matching the declared types.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], value);
          writer.writeInt($responseFields[2], charId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Char{"
          + "__typename=" + __typename + ", "
          + "value=" + value + ", "
          + "charId=" + charId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.Char) {
        GetSecondaryRealtyQuery.Char that = (GetSecondaryRealtyQuery.Char) o;
        // charId compares through Integer.equals, that is, by value.
        return this.__typename.equals(that.__typename)
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.charId == null) ? (that.charId == null) : this.charId.equals(that.charId));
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
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        // charId 12 XORs 12 into h at this final step, and a charId of 0 adds the same 0 as null.
        h ^= (charId == null) ? 0 : charId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads value, then charId, and builds the Char.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.Char> {
      @Override
      public GetSecondaryRealtyQuery.Char map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String value = reader.readString($responseFields[1]);
        final Integer charId = reader.readInt($responseFields[2]);
        return new GetSecondaryRealtyQuery.Char(__typename, value, charId);
      }
    }
  }

  /**
   * The buildingInfo object of a Realty: buildingLocation, cityName, districtName and a sections
   * list whose elements hold their own Sub lists.
   */
  public static class BuildingInfo {
    /**
     * Five entries; sections at index 4 is a list of objects.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("buildingLocation", "buildingLocation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cityName", "cityName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("districtName", "districtName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("sections", "sections", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String buildingLocation;

    final @Nullable String cityName;

    final @Nullable String districtName;

    final @Nullable List<Section> sections;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public BuildingInfo(@NotNull String __typename, @Nullable String buildingLocation,
        @Nullable String cityName, @Nullable String districtName, @Nullable List<Section> sections) {
      // The three strings and sections are stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.buildingLocation = buildingLocation;
      this.cityName = cityName;
      this.districtName = districtName;
      this.sections = sections;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String buildingLocation() {
      return this.buildingLocation;
    }

    public @Nullable String cityName() {
      return this.cityName;
    }

    public @Nullable String districtName() {
      return this.districtName;
    }

    public @Nullable List<Section> sections() {
      return this.sections;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], buildingLocation);
          writer.writeString($responseFields[2], cityName);
          writer.writeString($responseFields[3], districtName);
          // Each Section writes itself through its own marshaller, including its sub list.
          writer.writeList($responseFields[4], sections, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Section) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BuildingInfo{"
          + "__typename=" + __typename + ", "
          + "buildingLocation=" + buildingLocation + ", "
          + "cityName=" + cityName + ", "
          + "districtName=" + districtName + ", "
          + "sections=" + sections
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.BuildingInfo) {
        GetSecondaryRealtyQuery.BuildingInfo that = (GetSecondaryRealtyQuery.BuildingInfo) o;
        // Compares all five fields. sections compare Section by Section, and each Section compares
        // its Sub list.
        return this.__typename.equals(that.__typename)
         && ((this.buildingLocation == null) ? (that.buildingLocation == null) : this.buildingLocation.equals(that.buildingLocation))
         && ((this.cityName == null) ? (that.cityName == null) : this.cityName.equals(that.cityName))
         && ((this.districtName == null) ? (that.districtName == null) : this.districtName.equals(that.districtName))
         && ((this.sections == null) ? (that.sections == null) : this.sections.equals(that.sections));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Five steps. Through the nested hashCode calls, the sections contribution reaches down to
        // every Sub's hash, each cached after its first use.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (buildingLocation == null) ? 0 : buildingLocation.hashCode();
        h *= 1000003;
        h ^= (cityName == null) ? 0 : cityName.hashCode();
        h *= 1000003;
        h ^= (districtName == null) ? 0 : districtName.hashCode();
        h *= 1000003;
        h ^= (sections == null) ? 0 : sections.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Section.Mapper, which in turn holds a Sub.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.BuildingInfo> {
      final Section.Mapper sectionFieldMapper = new Section.Mapper();

      @Override
      public GetSecondaryRealtyQuery.BuildingInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String buildingLocation = reader.readString($responseFields[1]);
        final String cityName = reader.readString($responseFields[2]);
        final String districtName = reader.readString($responseFields[3]);
        // Each section element is read as an object through sectionFieldMapper.
        final List<Section> sections = reader.readList($responseFields[4], new ResponseReader.ListReader<Section>() {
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
        return new GetSecondaryRealtyQuery.BuildingInfo(__typename, buildingLocation, cityName, districtName, sections);
      }
    }
  }

  /**
   * Element of BuildingInfo.sections: a header string and a sub list of Sub objects.
   */
  public static class Section {
    /**
     * header at index 1 is a string and sub at index 2 is a list of objects.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("header", "header", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("sub", "sub", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String header;

    final @Nullable List<Sub> sub;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Section(@NotNull String __typename, @Nullable String header, @Nullable List<Sub> sub) {
      // header and sub may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.header = header;
      this.sub = sub;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String header() {
      return this.header;
    }

    public @Nullable List<Sub> sub() {
      return this.sub;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], header);
          // Writes each Sub through its own marshaller, after header.
          writer.writeList($responseFields[2], sub, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Sub) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Section{"
          + "__typename=" + __typename + ", "
          + "header=" + header + ", "
          + "sub=" + sub
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.Section) {
        GetSecondaryRealtyQuery.Section that = (GetSecondaryRealtyQuery.Section) o;
        // Compares __typename, header and the sub list, element by element.
        return this.__typename.equals(that.__typename)
         && ((this.header == null) ? (that.header == null) : this.header.equals(that.header))
         && ((this.sub == null) ? (that.sub == null) : this.sub.equals(that.sub));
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
        h ^= (header == null) ? 0 : header.hashCode();
        h *= 1000003;
        // A null sub list adds 0 at this last step, while an empty one adds 1.
        h ^= (sub == null) ? 0 : sub.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One Sub.Mapper serves every element of sub, across all sections built by this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.Section> {
      final Sub.Mapper subFieldMapper = new Sub.Mapper();

      @Override
      public GetSecondaryRealtyQuery.Section map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String header = reader.readString($responseFields[1]);
        // Each sub element is read as an object through subFieldMapper.
        final List<Sub> sub = reader.readList($responseFields[2], new ResponseReader.ListReader<Sub>() {
          @Override
          public Sub read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Sub>() {
              @Override
              public Sub read(ResponseReader reader) {
                return subFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetSecondaryRealtyQuery.Section(__typename, header, sub);
      }
    }
  }

  /**
   * Innermost element under BuildingInfo: a single nullable title inside Section.sub.
   */
  public static class Sub {
    /**
     * __typename at index 0 and title at index 1.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Sub(@NotNull String __typename, @Nullable String title) {
      // title may be null; __typename may not.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String title() {
      return this.title;
    }

    /**
     * Writes __typename, then title.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Produces Sub{__typename=..., title=...} once per instance.
        $toString = "Sub{"
          + "__typename=" + __typename + ", "
          + "title=" + title
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.Sub) {
        GetSecondaryRealtyQuery.Sub that = (GetSecondaryRealtyQuery.Sub) o;
        // Equal when both fields match, with nulls counting as equal to nulls.
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two steps. With title null, the result is (1000003 XOR __typename's hash) multiplied by
      // 1000003, with int wrap.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two strings and builds the Sub.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.Sub> {
      @Override
      public GetSecondaryRealtyQuery.Sub map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        return new GetSecondaryRealtyQuery.Sub(__typename, title);
      }
    }
  }

  /**
   * The newbuild object of a Realty. It holds a nested developerAddress plus name, ids, a URL,
   * Integer counters, a Double callConversionValue and two Boolean flags.
   */
  public static class Newbuild {
    /**
     * Twelve entries. developerAddress at index 1 is the only nested object; the rest are scalars
     * of four types.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("developerAddress", "developerAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("newbuildId", "newbuildId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("newbuildUrl", "newbuildUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("cityId", "cityId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("stateId", "stateId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("calls", "calls", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("commercial", "commercial", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("callConversionValue", "callConversionValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showPhone", "showPhone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showRequest", "showRequest", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * A single nested object, read through DeveloperAddress.Mapper.
     */
    final @Nullable DeveloperAddress developerAddress;

    final @Nullable String name;

    /**
     * This newbuildId is separate from Realty.newbuildId. The two are read independently, and
     * nothing here ties them together.
     */
    final @Nullable Integer newbuildId;

    final @Nullable String newbuildUrl;

    final @Nullable Integer cityId;

    final @Nullable Integer stateId;

    final @Nullable Integer calls;

    final @Nullable Integer commercial;

    final @Nullable Double callConversionValue;

    final @Nullable Boolean showPhone;

    final @Nullable Boolean showRequest;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Newbuild(@NotNull String __typename, @Nullable DeveloperAddress developerAddress,
        @Nullable String name, @Nullable Integer newbuildId, @Nullable String newbuildUrl,
        @Nullable Integer cityId, @Nullable Integer stateId, @Nullable Integer calls,
        @Nullable Integer commercial, @Nullable Double callConversionValue,
        @Nullable Boolean showPhone, @Nullable Boolean showRequest) {
      // Only __typename is checked; developerAddress and all scalars may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.developerAddress = developerAddress;
      this.name = name;
      this.newbuildId = newbuildId;
      this.newbuildUrl = newbuildUrl;
      this.cityId = cityId;
      this.stateId = stateId;
      this.calls = calls;
      this.commercial = commercial;
      this.callConversionValue = callConversionValue;
      this.showPhone = showPhone;
      this.showRequest = showRequest;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable DeveloperAddress developerAddress() {
      return this.developerAddress;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable Integer newbuildId() {
      return this.newbuildId;
    }

    public @Nullable String newbuildUrl() {
      return this.newbuildUrl;
    }

    public @Nullable Integer cityId() {
      return this.cityId;
    }

    public @Nullable Integer stateId() {
      return this.stateId;
    }

    public @Nullable Integer calls() {
      return this.calls;
    }

    public @Nullable Integer commercial() {
      return this.commercial;
    }

    public @Nullable Double callConversionValue() {
      return this.callConversionValue;
    }

    public @Nullable Boolean showPhone() {
      return this.showPhone;
    }

    public @Nullable Boolean showRequest() {
      return this.showRequest;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes developerAddress through its own marshaller, or as null, before the scalars.
          writer.writeObject($responseFields[1], developerAddress != null ? developerAddress.marshaller() : null);
          writer.writeString($responseFields[2], name);
          writer.writeInt($responseFields[3], newbuildId);
          writer.writeString($responseFields[4], newbuildUrl);
          writer.writeInt($responseFields[5], cityId);
          writer.writeInt($responseFields[6], stateId);
          writer.writeInt($responseFields[7], calls);
          writer.writeInt($responseFields[8], commercial);
          writer.writeDouble($responseFields[9], callConversionValue);
          writer.writeBoolean($responseFields[10], showPhone);
          writer.writeBoolean($responseFields[11], showRequest);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Newbuild{"
          + "__typename=" + __typename + ", "
          + "developerAddress=" + developerAddress + ", "
          + "name=" + name + ", "
          + "newbuildId=" + newbuildId + ", "
          + "newbuildUrl=" + newbuildUrl + ", "
          + "cityId=" + cityId + ", "
          + "stateId=" + stateId + ", "
          + "calls=" + calls + ", "
          + "commercial=" + commercial + ", "
          + "callConversionValue=" + callConversionValue + ", "
          + "showPhone=" + showPhone + ", "
          + "showRequest=" + showRequest
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.Newbuild) {
        GetSecondaryRealtyQuery.Newbuild that = (GetSecondaryRealtyQuery.Newbuild) o;
        // All twelve fields must match. callConversionValue uses Double.equals, so 0.0 and -0.0
        // differ.
        return this.__typename.equals(that.__typename)
         && ((this.developerAddress == null) ? (that.developerAddress == null) : this.developerAddress.equals(that.developerAddress))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.newbuildId == null) ? (that.newbuildId == null) : this.newbuildId.equals(that.newbuildId))
         && ((this.newbuildUrl == null) ? (that.newbuildUrl == null) : this.newbuildUrl.equals(that.newbuildUrl))
         && ((this.cityId == null) ? (that.cityId == null) : this.cityId.equals(that.cityId))
         && ((this.stateId == null) ? (that.stateId == null) : this.stateId.equals(that.stateId))
         && ((this.calls == null) ? (that.calls == null) : this.calls.equals(that.calls))
         && ((this.commercial == null) ? (that.commercial == null) : this.commercial.equals(that.commercial))
         && ((this.callConversionValue == null) ? (that.callConversionValue == null) : this.callConversionValue.equals(that.callConversionValue))
         && ((this.showPhone == null) ? (that.showPhone == null) : this.showPhone.equals(that.showPhone))
         && ((this.showRequest == null) ? (that.showRequest == null) : this.showRequest.equals(that.showRequest));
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
        h ^= (developerAddress == null) ? 0 : developerAddress.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (newbuildId == null) ? 0 : newbuildId.hashCode();
        h *= 1000003;
        h ^= (newbuildUrl == null) ? 0 : newbuildUrl.hashCode();
        h *= 1000003;
        h ^= (cityId == null) ? 0 : cityId.hashCode();
        h *= 1000003;
        h ^= (stateId == null) ? 0 : stateId.hashCode();
        h *= 1000003;
        h ^= (calls == null) ? 0 : calls.hashCode();
        h *= 1000003;
        h ^= (commercial == null) ? 0 : commercial.hashCode();
        h *= 1000003;
        h ^= (callConversionValue == null) ? 0 : callConversionValue.hashCode();
        h *= 1000003;
        // showPhone adds 1231 for TRUE, 1237 for FALSE and 0 for null; showRequest follows the
        // same rule at the next step.
        h ^= (showPhone == null) ? 0 : showPhone.hashCode();
        h *= 1000003;
        h ^= (showRequest == null) ? 0 : showRequest.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the DeveloperAddress mapper, used once per Newbuild.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.Newbuild> {
      final DeveloperAddress.Mapper developerAddressFieldMapper = new DeveloperAddress.Mapper();

      @Override
      public GetSecondaryRealtyQuery.Newbuild map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // developerAddress is read second, right after __typename, to keep the index order.
        final DeveloperAddress developerAddress = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<DeveloperAddress>() {
          @Override
          public DeveloperAddress read(ResponseReader reader) {
            return developerAddressFieldMapper.map(reader);
          }
        });
        final String name = reader.readString($responseFields[2]);
        final Integer newbuildId = reader.readInt($responseFields[3]);
        final String newbuildUrl = reader.readString($responseFields[4]);
        final Integer cityId = reader.readInt($responseFields[5]);
        final Integer stateId = reader.readInt($responseFields[6]);
        final Integer calls = reader.readInt($responseFields[7]);
        final Integer commercial = reader.readInt($responseFields[8]);
        final Double callConversionValue = reader.readDouble($responseFields[9]);
        final Boolean showPhone = reader.readBoolean($responseFields[10]);
        final Boolean showRequest = reader.readBoolean($responseFields[11]);
        // Twelve positional arguments. cityId, stateId, calls and commercial are adjacent
        // Integers, so swapping them would compile silently.
        return new GetSecondaryRealtyQuery.Newbuild(__typename, developerAddress, name, newbuildId, newbuildUrl, cityId, stateId, calls, commercial, callConversionValue, showPhone, showRequest);
      }
    }
  }

  /**
   * The developerAddress of a Newbuild: an address, Integer dayFrom and dayTo, six time strings,
   * and a schedule held as a list of string lists.
   */
  public static class DeveloperAddress {
    /**
     * Eleven entries; schedule at index 10 is the only list. saturdayTimeTo comes before
     * saturdayTimeFrom, and sundayTimeTo before sundayTimeFrom; the constructor and Mapper follow
     * that order.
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
      ResponseField.forString("sundayTimeFrom", "sundayTimeFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("schedule", "schedule", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String address;

    final @Nullable Integer dayFrom;

    final @Nullable Integer dayTo;

    final @Nullable String timeFrom;

    final @Nullable String timeTo;

    final @Nullable String saturdayTimeTo;

    final @Nullable String saturdayTimeFrom;

    final @Nullable String sundayTimeTo;

    final @Nullable String sundayTimeFrom;

    /**
     * A list of lists of strings. Both the outer and the inner lists are read and written element
     * by element.
     */
    final @Nullable List<List<String>> schedule;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeveloperAddress(@NotNull String __typename, @Nullable String address,
        @Nullable Integer dayFrom, @Nullable Integer dayTo, @Nullable String timeFrom,
        @Nullable String timeTo, @Nullable String saturdayTimeTo,
        @Nullable String saturdayTimeFrom, @Nullable String sundayTimeTo,
        @Nullable String sundayTimeFrom, @Nullable List<List<String>> schedule) {
      // All ten data fields may be null. schedule is stored by reference, without a copy.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.address = address;
      this.dayFrom = dayFrom;
      this.dayTo = dayTo;
      this.timeFrom = timeFrom;
      this.timeTo = timeTo;
      this.saturdayTimeTo = saturdayTimeTo;
      this.saturdayTimeFrom = saturdayTimeFrom;
      this.sundayTimeTo = sundayTimeTo;
      this.sundayTimeFrom = sundayTimeFrom;
      this.schedule = schedule;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String address() {
      return this.address;
    }

    public @Nullable Integer dayFrom() {
      return this.dayFrom;
    }

    public @Nullable Integer dayTo() {
      return this.dayTo;
    }

    public @Nullable String timeFrom() {
      return this.timeFrom;
    }

    public @Nullable String timeTo() {
      return this.timeTo;
    }

    public @Nullable String saturdayTimeTo() {
      return this.saturdayTimeTo;
    }

    public @Nullable String saturdayTimeFrom() {
      return this.saturdayTimeFrom;
    }

    public @Nullable String sundayTimeTo() {
      return this.sundayTimeTo;
    }

    public @Nullable String sundayTimeFrom() {
      return this.sundayTimeFrom;
    }

    public @Nullable List<List<String>> schedule() {
      return this.schedule;
    }

    /**
     * Writes the scalars in index order, keeping the To-before-From order of the weekend times,
     * then schedule.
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
          writer.writeString($responseFields[9], sundayTimeFrom);
          writer.writeList($responseFields[10], schedule, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // For each inner list, the outer writer opens a nested list. $item names the inner
                // element so it does not clash with the outer loop's item.
                listItemWriter.writeList((List) item, new ResponseWriter.ListWriter() {
                  @Override
                  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                    for (Object $item : items) {
                      listItemWriter.writeString((String) $item);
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
          + "sundayTimeFrom=" + sundayTimeFrom + ", "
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
      if (o instanceof GetSecondaryRealtyQuery.DeveloperAddress) {
        GetSecondaryRealtyQuery.DeveloperAddress that = (GetSecondaryRealtyQuery.DeveloperAddress) o;
        // Compares eleven fields; schedule is compared list by list and string by string.
        return this.__typename.equals(that.__typename)
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
         && ((this.dayFrom == null) ? (that.dayFrom == null) : this.dayFrom.equals(that.dayFrom))
         && ((this.dayTo == null) ? (that.dayTo == null) : this.dayTo.equals(that.dayTo))
         && ((this.timeFrom == null) ? (that.timeFrom == null) : this.timeFrom.equals(that.timeFrom))
         && ((this.timeTo == null) ? (that.timeTo == null) : this.timeTo.equals(that.timeTo))
         && ((this.saturdayTimeTo == null) ? (that.saturdayTimeTo == null) : this.saturdayTimeTo.equals(that.saturdayTimeTo))
         && ((this.saturdayTimeFrom == null) ? (that.saturdayTimeFrom == null) : this.saturdayTimeFrom.equals(that.saturdayTimeFrom))
         && ((this.sundayTimeTo == null) ? (that.sundayTimeTo == null) : this.sundayTimeTo.equals(that.sundayTimeTo))
         && ((this.sundayTimeFrom == null) ? (that.sundayTimeFrom == null) : this.sundayTimeFrom.equals(that.sundayTimeFrom))
         && ((this.schedule == null) ? (that.schedule == null) : this.schedule.equals(that.schedule));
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
        h ^= (sundayTimeFrom == null) ? 0 : sundayTimeFrom.hashCode();
        h *= 1000003;
        // schedule hashes through nested List.hashCode, so both the outer and the inner order
        // matter.
        h ^= (schedule == null) ? 0 : schedule.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.DeveloperAddress> {
      @Override
      public GetSecondaryRealtyQuery.DeveloperAddress map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String address = reader.readString($responseFields[1]);
        final Integer dayFrom = reader.readInt($responseFields[2]);
        final Integer dayTo = reader.readInt($responseFields[3]);
        final String timeFrom = reader.readString($responseFields[4]);
        final String timeTo = reader.readString($responseFields[5]);
        final String saturdayTimeTo = reader.readString($responseFields[6]);
        final String saturdayTimeFrom = reader.readString($responseFields[7]);
        final String sundayTimeTo = reader.readString($responseFields[8]);
        final String sundayTimeFrom = reader.readString($responseFields[9]);
        // The outer ListReader reads each element as a list, through a nested ListReader of
        // strings.
        final List<List<String>> schedule = reader.readList($responseFields[10], new ResponseReader.ListReader<List<String>>() {
          @Override
          public List<String> read(ResponseReader.ListItemReader listItemReader) {
            // listItemReader2 is the inner reader, named apart from the outer one so that each
            // level reads its own items.
            return listItemReader.readList(new ResponseReader.ListReader<String>() {
              @Override
              public String read(ResponseReader.ListItemReader listItemReader2) {
                return listItemReader2.readString();
              }
            });
          }
        });
        // The four weekend times are passed as saturdayTimeTo, saturdayTimeFrom, sundayTimeTo,
        // sundayTimeFrom, matching the constructor's parameter order. All are Strings, so a swap
        // would compile unnoticed.
        return new GetSecondaryRealtyQuery.DeveloperAddress(__typename, address, dayFrom, dayTo, timeFrom, timeTo, saturdayTimeTo, saturdayTimeFrom, sundayTimeTo, sundayTimeFrom, schedule);
      }
    }
  }

  /**
   * Root object from the inspector field, fetched with $realtyId and $langId: name, surname and
   * photo strings.
   */
  public static class Inspector {
    /**
     * Four string entries; only __typename, at 0, is non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("surname", "surname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("photo", "photo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    final @Nullable String surname;

    final @Nullable String photo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Inspector(@NotNull String __typename, @Nullable String name, @Nullable String surname,
        @Nullable String photo) {
      // name, surname and photo may each be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.surname = surname;
      this.photo = photo;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String surname() {
      return this.surname;
    }

    public @Nullable String photo() {
      return this.photo;
    }

    /**
     * Writes the four strings in index order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], surname);
          writer.writeString($responseFields[3], photo);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Produces Inspector{__typename=..., name=..., surname=..., photo=...} once.
        $toString = "Inspector{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "surname=" + surname + ", "
          + "photo=" + photo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.Inspector) {
        GetSecondaryRealtyQuery.Inspector that = (GetSecondaryRealtyQuery.Inspector) o;
        // Equal when all four strings match.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.surname == null) ? (that.surname == null) : this.surname.equals(that.surname))
         && ((this.photo == null) ? (that.photo == null) : this.photo.equals(that.photo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Four steps over String hashes, with 0 for each null.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (surname == null) ? 0 : surname.hashCode();
        h *= 1000003;
        h ^= (photo == null) ? 0 : photo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Data.Mapper uses one instance of this for the root field at index 1.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.Inspector> {
      @Override
      public GetSecondaryRealtyQuery.Inspector map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String surname = reader.readString($responseFields[2]);
        final String photo = reader.readString($responseFields[3]);
        return new GetSecondaryRealtyQuery.Inspector(__typename, name, surname, photo);
      }
    }
  }

  /**
   * Root object from the ownerData field, fetched with $userId and $langId. It mixes scalars of
   * four types with a phones list, a rateDetails list and a single rate object.
   */
  public static class OwnerData {
    /**
     * Twenty entries. phones at 8 and rateDetails at 16 are lists of objects; rate at 17 is a
     * single object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("user_id", "user_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatar", "avatar", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("registered_date", "registered_date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("worksWithSite", "worksWithSite", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isCheckedPhones", "isCheckedPhones", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasCustomCallPrice", "hasCustomCallPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("phones", "phones", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isInspectedRealtor", "isInspectedRealtor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("isCheckedByBankId", "isCheckedByBankId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("asnuVerified", "asnuVerified", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("worksWithSiteMonths", "worksWithSiteMonths", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userTypeName", "userTypeName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userTypeId", "userTypeId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("auctionRate", "auctionRate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("rateDetails", "rateDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("rate", "rate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("rateTotal", "rateTotal", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("customGroupId", "customGroupId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer user_id;

    final @Nullable String name;

    final @Nullable String avatar;

    final @Nullable String registered_date;

    final @Nullable String worksWithSite;

    /**
     * isCheckedPhones is a Boolean, while isCheckedByBankId below is an Integer. Each is read with
     * the reader matching its type.
     */
    final @Nullable Boolean isCheckedPhones;

    final @Nullable Boolean hasCustomCallPrice;

    final @Nullable List<Phone> phones;

    final @Nullable Boolean isInspectedRealtor;

    /**
     * Integer, read with readInt at index 10, so callers compare numbers here rather than true or
     * false.
     */
    final @Nullable Integer isCheckedByBankId;

    final @Nullable Boolean asnuVerified;

    final @Nullable Integer worksWithSiteMonths;

    final @Nullable String userTypeName;

    /**
     * userTypeId is a String, whereas user_id is an Integer.
     */
    final @Nullable String userTypeId;

    final @Nullable Integer auctionRate;

    final @Nullable List<RateDetail> rateDetails;

    final @Nullable Rate rate;

    /**
     * rateTotal is a Double, at index 18.
     */
    final @Nullable Double rateTotal;

    final @Nullable Integer customGroupId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public OwnerData(@NotNull String __typename, @Nullable Integer user_id, @Nullable String name,
        @Nullable String avatar, @Nullable String registered_date, @Nullable String worksWithSite,
        @Nullable Boolean isCheckedPhones, @Nullable Boolean hasCustomCallPrice,
        @Nullable List<Phone> phones, @Nullable Boolean isInspectedRealtor,
        @Nullable Integer isCheckedByBankId, @Nullable Boolean asnuVerified,
        @Nullable Integer worksWithSiteMonths, @Nullable String userTypeName,
        @Nullable String userTypeId, @Nullable Integer auctionRate,
        @Nullable List<RateDetail> rateDetails, @Nullable Rate rate, @Nullable Double rateTotal,
        @Nullable Integer customGroupId) {
      // Only __typename is checked. The phones and rateDetails lists are stored by reference.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.user_id = user_id;
      this.name = name;
      this.avatar = avatar;
      this.registered_date = registered_date;
      this.worksWithSite = worksWithSite;
      this.isCheckedPhones = isCheckedPhones;
      this.hasCustomCallPrice = hasCustomCallPrice;
      this.phones = phones;
      this.isInspectedRealtor = isInspectedRealtor;
      this.isCheckedByBankId = isCheckedByBankId;
      this.asnuVerified = asnuVerified;
      this.worksWithSiteMonths = worksWithSiteMonths;
      this.userTypeName = userTypeName;
      this.userTypeId = userTypeId;
      this.auctionRate = auctionRate;
      this.rateDetails = rateDetails;
      this.rate = rate;
      this.rateTotal = rateTotal;
      this.customGroupId = customGroupId;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer user_id() {
      return this.user_id;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String avatar() {
      return this.avatar;
    }

    public @Nullable String registered_date() {
      return this.registered_date;
    }

    public @Nullable String worksWithSite() {
      return this.worksWithSite;
    }

    public @Nullable Boolean isCheckedPhones() {
      return this.isCheckedPhones;
    }

    public @Nullable Boolean hasCustomCallPrice() {
      return this.hasCustomCallPrice;
    }

    public @Nullable List<Phone> phones() {
      return this.phones;
    }

    public @Nullable Boolean isInspectedRealtor() {
      return this.isInspectedRealtor;
    }

    public @Nullable Integer isCheckedByBankId() {
      return this.isCheckedByBankId;
    }

    public @Nullable Boolean asnuVerified() {
      return this.asnuVerified;
    }

    public @Nullable Integer worksWithSiteMonths() {
      return this.worksWithSiteMonths;
    }

    public @Nullable String userTypeName() {
      return this.userTypeName;
    }

    public @Nullable String userTypeId() {
      return this.userTypeId;
    }

    public @Nullable Integer auctionRate() {
      return this.auctionRate;
    }

    public @Nullable List<RateDetail> rateDetails() {
      return this.rateDetails;
    }

    public @Nullable Rate rate() {
      return this.rate;
    }

    public @Nullable Double rateTotal() {
      return this.rateTotal;
    }

    public @Nullable Integer customGroupId() {
      return this.customGroupId;
    }

    /**
     * Writes the twenty fields in index order; phones, rateDetails and rate go through their own
     * marshallers.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], user_id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatar);
          writer.writeString($responseFields[4], registered_date);
          writer.writeString($responseFields[5], worksWithSite);
          writer.writeBoolean($responseFields[6], isCheckedPhones);
          writer.writeBoolean($responseFields[7], hasCustomCallPrice);
          writer.writeList($responseFields[8], phones, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Phone) item).marshaller());
              }
            }
          });
          writer.writeBoolean($responseFields[9], isInspectedRealtor);
          writer.writeInt($responseFields[10], isCheckedByBankId);
          writer.writeBoolean($responseFields[11], asnuVerified);
          writer.writeInt($responseFields[12], worksWithSiteMonths);
          writer.writeString($responseFields[13], userTypeName);
          writer.writeString($responseFields[14], userTypeId);
          writer.writeInt($responseFields[15], auctionRate);
          writer.writeList($responseFields[16], rateDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((RateDetail) item).marshaller());
              }
            }
          });
          // rate is a single object, written with a null marshaller when missing.
          writer.writeObject($responseFields[17], rate != null ? rate.marshaller() : null);
          writer.writeDouble($responseFields[18], rateTotal);
          writer.writeInt($responseFields[19], customGroupId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OwnerData{"
          + "__typename=" + __typename + ", "
          + "user_id=" + user_id + ", "
          + "name=" + name + ", "
          + "avatar=" + avatar + ", "
          + "registered_date=" + registered_date + ", "
          + "worksWithSite=" + worksWithSite + ", "
          + "isCheckedPhones=" + isCheckedPhones + ", "
          + "hasCustomCallPrice=" + hasCustomCallPrice + ", "
          + "phones=" + phones + ", "
          + "isInspectedRealtor=" + isInspectedRealtor + ", "
          + "isCheckedByBankId=" + isCheckedByBankId + ", "
          + "asnuVerified=" + asnuVerified + ", "
          + "worksWithSiteMonths=" + worksWithSiteMonths + ", "
          + "userTypeName=" + userTypeName + ", "
          + "userTypeId=" + userTypeId + ", "
          + "auctionRate=" + auctionRate + ", "
          + "rateDetails=" + rateDetails + ", "
          + "rate=" + rate + ", "
          + "rateTotal=" + rateTotal + ", "
          + "customGroupId=" + customGroupId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.OwnerData) {
        GetSecondaryRealtyQuery.OwnerData that = (GetSecondaryRealtyQuery.OwnerData) o;
        // Compares all twenty fields; phones and rateDetails are compared element by element.
        return this.__typename.equals(that.__typename)
         && ((this.user_id == null) ? (that.user_id == null) : this.user_id.equals(that.user_id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar))
         && ((this.registered_date == null) ? (that.registered_date == null) : this.registered_date.equals(that.registered_date))
         && ((this.worksWithSite == null) ? (that.worksWithSite == null) : this.worksWithSite.equals(that.worksWithSite))
         && ((this.isCheckedPhones == null) ? (that.isCheckedPhones == null) : this.isCheckedPhones.equals(that.isCheckedPhones))
         && ((this.hasCustomCallPrice == null) ? (that.hasCustomCallPrice == null) : this.hasCustomCallPrice.equals(that.hasCustomCallPrice))
         && ((this.phones == null) ? (that.phones == null) : this.phones.equals(that.phones))
         && ((this.isInspectedRealtor == null) ? (that.isInspectedRealtor == null) : this.isInspectedRealtor.equals(that.isInspectedRealtor))
         && ((this.isCheckedByBankId == null) ? (that.isCheckedByBankId == null) : this.isCheckedByBankId.equals(that.isCheckedByBankId))
         && ((this.asnuVerified == null) ? (that.asnuVerified == null) : this.asnuVerified.equals(that.asnuVerified))
         && ((this.worksWithSiteMonths == null) ? (that.worksWithSiteMonths == null) : this.worksWithSiteMonths.equals(that.worksWithSiteMonths))
         && ((this.userTypeName == null) ? (that.userTypeName == null) : this.userTypeName.equals(that.userTypeName))
         && ((this.userTypeId == null) ? (that.userTypeId == null) : this.userTypeId.equals(that.userTypeId))
         && ((this.auctionRate == null) ? (that.auctionRate == null) : this.auctionRate.equals(that.auctionRate))
         && ((this.rateDetails == null) ? (that.rateDetails == null) : this.rateDetails.equals(that.rateDetails))
         && ((this.rate == null) ? (that.rate == null) : this.rate.equals(that.rate))
         && ((this.rateTotal == null) ? (that.rateTotal == null) : this.rateTotal.equals(that.rateTotal))
         && ((this.customGroupId == null) ? (that.customGroupId == null) : this.customGroupId.equals(that.customGroupId));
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
        h ^= (user_id == null) ? 0 : user_id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (avatar == null) ? 0 : avatar.hashCode();
        h *= 1000003;
        h ^= (registered_date == null) ? 0 : registered_date.hashCode();
        h *= 1000003;
        h ^= (worksWithSite == null) ? 0 : worksWithSite.hashCode();
        h *= 1000003;
        h ^= (isCheckedPhones == null) ? 0 : isCheckedPhones.hashCode();
        h *= 1000003;
        h ^= (hasCustomCallPrice == null) ? 0 : hasCustomCallPrice.hashCode();
        h *= 1000003;
        h ^= (phones == null) ? 0 : phones.hashCode();
        h *= 1000003;
        h ^= (isInspectedRealtor == null) ? 0 : isInspectedRealtor.hashCode();
        h *= 1000003;
        h ^= (isCheckedByBankId == null) ? 0 : isCheckedByBankId.hashCode();
        h *= 1000003;
        // asnuVerified adds 1231 for TRUE, 1237 for FALSE and 0 for null, while an Integer such as
        // worksWithSiteMonths adds its own value.
        h ^= (asnuVerified == null) ? 0 : asnuVerified.hashCode();
        h *= 1000003;
        h ^= (worksWithSiteMonths == null) ? 0 : worksWithSiteMonths.hashCode();
        h *= 1000003;
        h ^= (userTypeName == null) ? 0 : userTypeName.hashCode();
        h *= 1000003;
        h ^= (userTypeId == null) ? 0 : userTypeId.hashCode();
        h *= 1000003;
        h ^= (auctionRate == null) ? 0 : auctionRate.hashCode();
        h *= 1000003;
        h ^= (rateDetails == null) ? 0 : rateDetails.hashCode();
        h *= 1000003;
        h ^= (rate == null) ? 0 : rate.hashCode();
        h *= 1000003;
        h ^= (rateTotal == null) ? 0 : rateTotal.hashCode();
        h *= 1000003;
        h ^= (customGroupId == null) ? 0 : customGroupId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the Phone, RateDetail and Rate mappers; the first two are reused across every element
     * of their lists.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.OwnerData> {
      final Phone.Mapper phoneFieldMapper = new Phone.Mapper();

      final RateDetail.Mapper rateDetailFieldMapper = new RateDetail.Mapper();

      final Rate.Mapper rateFieldMapper = new Rate.Mapper();

      @Override
      public GetSecondaryRealtyQuery.OwnerData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer user_id = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatar = reader.readString($responseFields[3]);
        final String registered_date = reader.readString($responseFields[4]);
        final String worksWithSite = reader.readString($responseFields[5]);
        final Boolean isCheckedPhones = reader.readBoolean($responseFields[6]);
        final Boolean hasCustomCallPrice = reader.readBoolean($responseFields[7]);
        // Each phones element is read as an object and built by phoneFieldMapper.
        final List<Phone> phones = reader.readList($responseFields[8], new ResponseReader.ListReader<Phone>() {
          @Override
          public Phone read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Phone>() {
              @Override
              public Phone read(ResponseReader reader) {
                return phoneFieldMapper.map(reader);
              }
            });
          }
        });
        final Boolean isInspectedRealtor = reader.readBoolean($responseFields[9]);
        final Integer isCheckedByBankId = reader.readInt($responseFields[10]);
        final Boolean asnuVerified = reader.readBoolean($responseFields[11]);
        final Integer worksWithSiteMonths = reader.readInt($responseFields[12]);
        final String userTypeName = reader.readString($responseFields[13]);
        final String userTypeId = reader.readString($responseFields[14]);
        final Integer auctionRate = reader.readInt($responseFields[15]);
        final List<RateDetail> rateDetails = reader.readList($responseFields[16], new ResponseReader.ListReader<RateDetail>() {
          @Override
          public RateDetail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<RateDetail>() {
              @Override
              public RateDetail read(ResponseReader reader) {
                return rateDetailFieldMapper.map(reader);
              }
            });
          }
        });
        // rate is read once, as an object, at index 17.
        final Rate rate = reader.readObject($responseFields[17], new ResponseReader.ObjectReader<Rate>() {
          @Override
          public Rate read(ResponseReader reader) {
            return rateFieldMapper.map(reader);
          }
        });
        final Double rateTotal = reader.readDouble($responseFields[18]);
        final Integer customGroupId = reader.readInt($responseFields[19]);
        // Twenty positional arguments in index order. The adjacent Booleans isCheckedPhones and
        // hasCustomCallPrice would swap silently if reordered.
        return new GetSecondaryRealtyQuery.OwnerData(__typename, user_id, name, avatar, registered_date, worksWithSite, isCheckedPhones, hasCustomCallPrice, phones, isInspectedRealtor, isCheckedByBankId, asnuVerified, worksWithSiteMonths, userTypeName, userTypeId, auctionRate, rateDetails, rate, rateTotal, customGroupId);
      }
    }
  }

  /**
   * Element of OwnerData.phones: the strings phone_num, call_from, call_till, call_name and
   * real_phone_number, plus a Boolean checked.
   */
  public static class Phone {
    /**
     * Seven entries; checked at index 6 is the only one that is not a string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone_num", "phone_num", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("call_from", "call_from", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("call_till", "call_till", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("call_name", "call_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("real_phone_number", "real_phone_number", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("checked", "checked", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String phone_num;

    final @Nullable String call_from;

    final @Nullable String call_till;

    final @Nullable String call_name;

    final @Nullable String real_phone_number;

    /**
     * A Boolean, so null, true and false are three distinct states.
     */
    final @Nullable Boolean checked;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Phone(@NotNull String __typename, @Nullable String phone_num,
        @Nullable String call_from, @Nullable String call_till, @Nullable String call_name,
        @Nullable String real_phone_number, @Nullable Boolean checked) {
      // All six data fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.phone_num = phone_num;
      this.call_from = call_from;
      this.call_till = call_till;
      this.call_name = call_name;
      this.real_phone_number = real_phone_number;
      this.checked = checked;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String phone_num() {
      return this.phone_num;
    }

    public @Nullable String call_from() {
      return this.call_from;
    }

    public @Nullable String call_till() {
      return this.call_till;
    }

    public @Nullable String call_name() {
      return this.call_name;
    }

    public @Nullable String real_phone_number() {
      return this.real_phone_number;
    }

    public @Nullable Boolean checked() {
      return this.checked;
    }

    /**
     * Writes the five strings, then checked with writeBoolean.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], phone_num);
          writer.writeString($responseFields[2], call_from);
          writer.writeString($responseFields[3], call_till);
          writer.writeString($responseFields[4], call_name);
          writer.writeString($responseFields[5], real_phone_number);
          writer.writeBoolean($responseFields[6], checked);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Phone{"
          + "__typename=" + __typename + ", "
          + "phone_num=" + phone_num + ", "
          + "call_from=" + call_from + ", "
          + "call_till=" + call_till + ", "
          + "call_name=" + call_name + ", "
          + "real_phone_number=" + real_phone_number + ", "
          + "checked=" + checked
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.Phone) {
        GetSecondaryRealtyQuery.Phone that = (GetSecondaryRealtyQuery.Phone) o;
        // Compares all seven fields. phone_num and real_phone_number are compared as exact text.
        return this.__typename.equals(that.__typename)
         && ((this.phone_num == null) ? (that.phone_num == null) : this.phone_num.equals(that.phone_num))
         && ((this.call_from == null) ? (that.call_from == null) : this.call_from.equals(that.call_from))
         && ((this.call_till == null) ? (that.call_till == null) : this.call_till.equals(that.call_till))
         && ((this.call_name == null) ? (that.call_name == null) : this.call_name.equals(that.call_name))
         && ((this.real_phone_number == null) ? (that.real_phone_number == null) : this.real_phone_number.equals(that.real_phone_number))
         && ((this.checked == null) ? (that.checked == null) : this.checked.equals(that.checked));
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
        h ^= (phone_num == null) ? 0 : phone_num.hashCode();
        h *= 1000003;
        h ^= (call_from == null) ? 0 : call_from.hashCode();
        h *= 1000003;
        h ^= (call_till == null) ? 0 : call_till.hashCode();
        h *= 1000003;
        h ^= (call_name == null) ? 0 : call_name.hashCode();
        h *= 1000003;
        h ^= (real_phone_number == null) ? 0 : real_phone_number.hashCode();
        h *= 1000003;
        // checked adds 1231 for TRUE, 1237 for FALSE and 0 for null.
        h ^= (checked == null) ? 0 : checked.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.Phone> {
      @Override
      public GetSecondaryRealtyQuery.Phone map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String phone_num = reader.readString($responseFields[1]);
        final String call_from = reader.readString($responseFields[2]);
        final String call_till = reader.readString($responseFields[3]);
        final String call_name = reader.readString($responseFields[4]);
        final String real_phone_number = reader.readString($responseFields[5]);
        final Boolean checked = reader.readBoolean($responseFields[6]);
        // Five adjacent String arguments; a swap among them would compile unnoticed.
        return new GetSecondaryRealtyQuery.Phone(__typename, phone_num, call_from, call_till, call_name, real_phone_number, checked);
      }
    }
  }

  /**
   * Element of OwnerData.rateDetails: an id string, title_uk and title_ru strings, and the Doubles
   * max and value.
   */
  public static class RateDetail {
    /**
     * Six entries; max and value, at 4 and 5, use forDouble.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title_uk", "title_uk", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title_ru", "title_ru", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("max", "max", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * id is a String here and is compared as text.
     */
    final @Nullable String id;

    final @Nullable String title_uk;

    final @Nullable String title_ru;

    final @Nullable Double max;

    final @Nullable Double value;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RateDetail(@NotNull String __typename, @Nullable String id, @Nullable String title_uk,
        @Nullable String title_ru, @Nullable Double max, @Nullable Double value) {
      // Only __typename is checked.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title_uk = title_uk;
      this.title_ru = title_ru;
      this.max = max;
      this.value = value;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public @Nullable String title_uk() {
      return this.title_uk;
    }

    public @Nullable String title_ru() {
      return this.title_ru;
    }

    public @Nullable Double max() {
      return this.max;
    }

    public @Nullable Double value() {
      return this.value;
    }

    /**
     * Writes the strings, then max and value with writeDouble.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], title_uk);
          writer.writeString($responseFields[3], title_ru);
          writer.writeDouble($responseFields[4], max);
          writer.writeDouble($responseFields[5], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RateDetail{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title_uk=" + title_uk + ", "
          + "title_ru=" + title_ru + ", "
          + "max=" + max + ", "
          + "value=" + value
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.RateDetail) {
        GetSecondaryRealtyQuery.RateDetail that = (GetSecondaryRealtyQuery.RateDetail) o;
        // max and value compare with Double.equals, so 0.0 and -0.0 are unequal and NaN equals
        // NaN.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title_uk == null) ? (that.title_uk == null) : this.title_uk.equals(that.title_uk))
         && ((this.title_ru == null) ? (that.title_ru == null) : this.title_ru.equals(that.title_ru))
         && ((this.max == null) ? (that.max == null) : this.max.equals(that.max))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title_uk == null) ? 0 : title_uk.hashCode();
        h *= 1000003;
        h ^= (title_ru == null) ? 0 : title_ru.hashCode();
        h *= 1000003;
        // A max of 1.0 contributes Double.hashCode(1.0) = 1072693248, while 0.0 contributes 0, the
        // same as null.
        h ^= (max == null) ? 0 : max.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the six fields in index order.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.RateDetail> {
      @Override
      public GetSecondaryRealtyQuery.RateDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String title_uk = reader.readString($responseFields[2]);
        final String title_ru = reader.readString($responseFields[3]);
        final Double max = reader.readDouble($responseFields[4]);
        final Double value = reader.readDouble($responseFields[5]);
        return new GetSecondaryRealtyQuery.RateDetail(__typename, id, title_uk, title_ru, max, value);
      }
    }
  }

  /**
   * The single rate object of OwnerData: title, title_uk and title_ru strings, with the Doubles
   * value and rateMax.
   */
  public static class Rate {
    /**
     * Six entries; value at 4 and rateMax at 5 are Doubles.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title_uk", "title_uk", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title_ru", "title_ru", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("rateMax", "rateMax", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String title;

    final @Nullable String title_uk;

    final @Nullable String title_ru;

    final @Nullable Double value;

    final @Nullable Double rateMax;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Rate(@NotNull String __typename, @Nullable String title, @Nullable String title_uk,
        @Nullable String title_ru, @Nullable Double value, @Nullable Double rateMax) {
      // value and rateMax may be null independently.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.title_uk = title_uk;
      this.title_ru = title_ru;
      this.value = value;
      this.rateMax = rateMax;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable String title_uk() {
      return this.title_uk;
    }

    public @Nullable String title_ru() {
      return this.title_ru;
    }

    public @Nullable Double value() {
      return this.value;
    }

    public @Nullable Double rateMax() {
      return this.rateMax;
    }

    /**
     * Writes the strings first, then the two Doubles with writeDouble.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], title_uk);
          writer.writeString($responseFields[3], title_ru);
          writer.writeDouble($responseFields[4], value);
          writer.writeDouble($responseFields[5], rateMax);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Rate{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "title_uk=" + title_uk + ", "
          + "title_ru=" + title_ru + ", "
          + "value=" + value + ", "
          + "rateMax=" + rateMax
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.Rate) {
        GetSecondaryRealtyQuery.Rate that = (GetSecondaryRealtyQuery.Rate) o;
        // Compares all six fields; value and rateMax use Double.equals.
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.title_uk == null) ? (that.title_uk == null) : this.title_uk.equals(that.title_uk))
         && ((this.title_ru == null) ? (that.title_ru == null) : this.title_ru.equals(that.title_ru))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.rateMax == null) ? (that.rateMax == null) : this.rateMax.equals(that.rateMax));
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
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (title_uk == null) ? 0 : title_uk.hashCode();
        h *= 1000003;
        h ^= (title_ru == null) ? 0 : title_ru.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        // A rateMax of 0.0 adds the same 0 as a null one, though equals tells the two apart.
        h ^= (rateMax == null) ? 0 : rateMax.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Read once per OwnerData, through rateFieldMapper.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.Rate> {
      @Override
      public GetSecondaryRealtyQuery.Rate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String title_uk = reader.readString($responseFields[2]);
        final String title_ru = reader.readString($responseFields[3]);
        final Double value = reader.readDouble($responseFields[4]);
        final Double rateMax = reader.readDouble($responseFields[5]);
        // value and rateMax are adjacent Doubles, so swapping them here would compile unnoticed.
        return new GetSecondaryRealtyQuery.Rate(__typename, title, title_uk, title_ru, value, rateMax);
      }
    }
  }

  /**
   * Root object from the agencyData field, fetched with $agencyId and $langId: agency_id, name,
   * logo, site_url_visible and a Boolean verified.
   */
  public static class AgencyData {
    /**
     * agency_id at index 1 is declared a String here, whereas Realty.agency_id and the agencyId
     * variable are Ints.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("agency_id", "agency_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("logo", "logo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("site_url_visible", "site_url_visible", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("verified", "verified", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Compared and hashed as text, so an agency_id of "7" does not equal an Integer 7 held
     * elsewhere.
     */
    final @Nullable String agency_id;

    final @Nullable String name;

    final @Nullable String logo;

    final @Nullable String site_url_visible;

    final @Nullable Boolean verified;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AgencyData(@NotNull String __typename, @Nullable String agency_id,
        @Nullable String name, @Nullable String logo, @Nullable String site_url_visible,
        @Nullable Boolean verified) {
      // Only __typename is checked.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.agency_id = agency_id;
      this.name = name;
      this.logo = logo;
      this.site_url_visible = site_url_visible;
      this.verified = verified;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String agency_id() {
      return this.agency_id;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String logo() {
      return this.logo;
    }

    public @Nullable String site_url_visible() {
      return this.site_url_visible;
    }

    public @Nullable Boolean verified() {
      return this.verified;
    }

    /**
     * Writes four strings, then verified as a Boolean.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], agency_id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], logo);
          writer.writeString($responseFields[4], site_url_visible);
          writer.writeBoolean($responseFields[5], verified);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AgencyData{"
          + "__typename=" + __typename + ", "
          + "agency_id=" + agency_id + ", "
          + "name=" + name + ", "
          + "logo=" + logo + ", "
          + "site_url_visible=" + site_url_visible + ", "
          + "verified=" + verified
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.AgencyData) {
        GetSecondaryRealtyQuery.AgencyData that = (GetSecondaryRealtyQuery.AgencyData) o;
        // Equal when all six fields match.
        return this.__typename.equals(that.__typename)
         && ((this.agency_id == null) ? (that.agency_id == null) : this.agency_id.equals(that.agency_id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo))
         && ((this.site_url_visible == null) ? (that.site_url_visible == null) : this.site_url_visible.equals(that.site_url_visible))
         && ((this.verified == null) ? (that.verified == null) : this.verified.equals(that.verified));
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
        h ^= (agency_id == null) ? 0 : agency_id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (logo == null) ? 0 : logo.hashCode();
        h *= 1000003;
        h ^= (site_url_visible == null) ? 0 : site_url_visible.hashCode();
        h *= 1000003;
        // verified adds 1231 for TRUE, 1237 for FALSE, or 0 for null.
        h ^= (verified == null) ? 0 : verified.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the six fields in index order.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.AgencyData> {
      @Override
      public GetSecondaryRealtyQuery.AgencyData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String agency_id = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String logo = reader.readString($responseFields[3]);
        final String site_url_visible = reader.readString($responseFields[4]);
        final Boolean verified = reader.readBoolean($responseFields[5]);
        // Four adjacent Strings follow __typename, so a swap would compile unnoticed.
        return new GetSecondaryRealtyQuery.AgencyData(__typename, agency_id, name, logo, site_url_visible, verified);
      }
    }
  }

  /**
   * Root object from the districtStat field, fetched with $districtId and $langId: an Integer
   * districtId, a name, two review texts, a Double rate and a detailed list.
   */
  public static class DistrictStat {
    /**
     * Seven entries; detailed at index 6 is a list of objects.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("districtId", "districtId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reviewReadText", "reviewReadText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reviewReadTextV2", "reviewReadTextV2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("rate", "rate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("detailed", "detailed", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer districtId;

    final @Nullable String name;

    final @Nullable String reviewReadText;

    final @Nullable String reviewReadTextV2;

    /**
     * A Double, unlike Realty's Integer fields, and written with writeDouble.
     */
    final @Nullable Double rate;

    final @Nullable List<Detailed> detailed;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DistrictStat(@NotNull String __typename, @Nullable Integer districtId,
        @Nullable String name, @Nullable String reviewReadText, @Nullable String reviewReadTextV2,
        @Nullable Double rate, @Nullable List<Detailed> detailed) {
      // Only __typename is checked; detailed is stored by reference.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.districtId = districtId;
      this.name = name;
      this.reviewReadText = reviewReadText;
      this.reviewReadTextV2 = reviewReadTextV2;
      this.rate = rate;
      this.detailed = detailed;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer districtId() {
      return this.districtId;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String reviewReadText() {
      return this.reviewReadText;
    }

    public @Nullable String reviewReadTextV2() {
      return this.reviewReadTextV2;
    }

    public @Nullable Double rate() {
      return this.rate;
    }

    public @Nullable List<Detailed> detailed() {
      return this.detailed;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], districtId);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], reviewReadText);
          writer.writeString($responseFields[4], reviewReadTextV2);
          writer.writeDouble($responseFields[5], rate);
          // Writes each Detailed through its own marshaller, after the scalars.
          writer.writeList($responseFields[6], detailed, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Detailed) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DistrictStat{"
          + "__typename=" + __typename + ", "
          + "districtId=" + districtId + ", "
          + "name=" + name + ", "
          + "reviewReadText=" + reviewReadText + ", "
          + "reviewReadTextV2=" + reviewReadTextV2 + ", "
          + "rate=" + rate + ", "
          + "detailed=" + detailed
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.DistrictStat) {
        GetSecondaryRealtyQuery.DistrictStat that = (GetSecondaryRealtyQuery.DistrictStat) o;
        // Compares all seven fields, with detailed compared element by element.
        return this.__typename.equals(that.__typename)
         && ((this.districtId == null) ? (that.districtId == null) : this.districtId.equals(that.districtId))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.reviewReadText == null) ? (that.reviewReadText == null) : this.reviewReadText.equals(that.reviewReadText))
         && ((this.reviewReadTextV2 == null) ? (that.reviewReadTextV2 == null) : this.reviewReadTextV2.equals(that.reviewReadTextV2))
         && ((this.rate == null) ? (that.rate == null) : this.rate.equals(that.rate))
         && ((this.detailed == null) ? (that.detailed == null) : this.detailed.equals(that.detailed));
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
        // districtId contributes its own value; for example, 15 XORs 15 into h.
        h ^= (districtId == null) ? 0 : districtId.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (reviewReadText == null) ? 0 : reviewReadText.hashCode();
        h *= 1000003;
        h ^= (reviewReadTextV2 == null) ? 0 : reviewReadTextV2.hashCode();
        h *= 1000003;
        h ^= (rate == null) ? 0 : rate.hashCode();
        h *= 1000003;
        h ^= (detailed == null) ? 0 : detailed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Detailed.Mapper, reused for each element.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.DistrictStat> {
      final Detailed.Mapper detailedFieldMapper = new Detailed.Mapper();

      @Override
      public GetSecondaryRealtyQuery.DistrictStat map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer districtId = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String reviewReadText = reader.readString($responseFields[3]);
        final String reviewReadTextV2 = reader.readString($responseFields[4]);
        final Double rate = reader.readDouble($responseFields[5]);
        // Each detailed element is read as an object through detailedFieldMapper.
        final List<Detailed> detailed = reader.readList($responseFields[6], new ResponseReader.ListReader<Detailed>() {
          @Override
          public Detailed read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Detailed>() {
              @Override
              public Detailed read(ResponseReader reader) {
                return detailedFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetSecondaryRealtyQuery.DistrictStat(__typename, districtId, name, reviewReadText, reviewReadTextV2, rate, detailed);
      }
    }
  }

  /**
   * Element of DistrictStat.detailed, pairing a String key with a Double value.
   */
  public static class Detailed {
    /**
     * key is forString at index 1 and value is forDouble at index 2.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("key", "key", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String key;

    final @Nullable Double value;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Detailed(@NotNull String __typename, @Nullable String key, @Nullable Double value) {
      // key and value may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.key = key;
      this.value = value;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String key() {
      return this.key;
    }

    public @Nullable Double value() {
      return this.value;
    }

    /**
     * Writes key as a string and value as a double.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], key);
          writer.writeDouble($responseFields[2], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Detailed{"
          + "__typename=" + __typename + ", "
          + "key=" + key + ", "
          + "value=" + value
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryRealtyQuery.Detailed) {
        GetSecondaryRealtyQuery.Detailed that = (GetSecondaryRealtyQuery.Detailed) o;
        // value compares with Double.equals, so 0.0 and -0.0 differ.
        return this.__typename.equals(that.__typename)
         && ((this.key == null) ? (that.key == null) : this.key.equals(that.key))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value));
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
        h ^= (key == null) ? 0 : key.hashCode();
        h *= 1000003;
        // A value of 1.0 adds 1072693248 at this final step, while 0.0 adds the same 0 as null.
        h ^= (value == null) ? 0 : value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads key, then value, and builds the Detailed.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSecondaryRealtyQuery.Detailed> {
      @Override
      public GetSecondaryRealtyQuery.Detailed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String key = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        return new GetSecondaryRealtyQuery.Detailed(__typename, key, value);
      }
    }
  }
}
