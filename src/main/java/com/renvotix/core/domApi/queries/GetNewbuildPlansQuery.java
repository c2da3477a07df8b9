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

public final class GetNewbuildPlansQuery implements Query<GetNewbuildPlansQuery.Data, GetNewbuildPlansQuery.Data, GetNewbuildPlansQuery.Variables> {
  public static final String OPERATION_ID = "42d3d897cda5447c2e80fc3d67b936e6bbfb5590b59df9e85ce6af10bce4e8ff";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetNewbuildPlans($planId: Int, $langId: Int) {\n"
        + "  plan(planId: $planId, langId: $langId) {\n"
        + "    __typename\n"
        + "    photoIds\n"
        + "    photos {\n"
        + "      __typename\n"
        + "      file\n"
        + "    }\n"
        + "    title\n"
        + "    shortName\n"
        + "    roomCount\n"
        + "    areaMin\n"
        + "    areaPrice\n"
        + "    areaPriceUsd\n"
        + "    fullAreaPrice\n"
        + "    fullAreaPriceUsd\n"
        + "    floorUrl\n"
        + "    section {\n"
        + "      __typename\n"
        + "      sectionId\n"
        + "      sectionName\n"
        + "      sectionNumber\n"
        + "      sectionUrl\n"
        + "      installment {\n"
        + "        __typename\n"
        + "        annualRate\n"
        + "        annualRateType\n"
        + "        firstContribution\n"
        + "        firstContributionType\n"
        + "        paymentTerm\n"
        + "      }\n"
        + "      constructionEndFormated\n"
        + "      constructionTechnologyText\n"
        + "      constructionEndLog\n"
        + "      duringStepDateFormated\n"
        + "      duringStep\n"
        + "      duringStepText\n"
        + "      duringStepAtNow\n"
        + "      duringStepDate\n"
        + "      fullAreaPrice\n"
        + "      fullAreaPriceUsd\n"
        + "      sectionKey\n"
        + "      steps {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "        aboutStep: name(full: true)\n"
        + "        date\n"
        + "        done\n"
        + "      }\n"
        + "      photos {\n"
        + "        __typename\n"
        + "        photoId\n"
        + "        dateAdd\n"
        + "      }\n"
        + "    }\n"
        + "    planUrl\n"
        + "    planUrlRequest\n"
        + "    chatSecureKey\n"
        + "    flats {\n"
        + "      __typename\n"
        + "      flatId\n"
        + "      floor\n"
        + "      roomCount\n"
        + "      areaMin\n"
        + "      areaPriceUsd\n"
        + "      areaPrice\n"
        + "      fullAreaPrice\n"
        + "      fullAreaPriceUsd\n"
        + "      fullAreaPriceFormat\n"
        + "      fullAreaPriceUsdFormat\n"
        + "      accessibility\n"
        + "    }\n"
        + "    similarPlans {\n"
        + "      __typename\n"
        + "      photoIds\n"
        + "      shortName\n"
        + "      fullAreaPrice\n"
        + "      areaPrice\n"
        + "      areaMin\n"
        + "      title\n"
        + "      planId\n"
        + "      sectionId\n"
        + "      newbuild {\n"
        + "        __typename\n"
        + "        release {\n"
        + "          __typename\n"
        + "          quarter\n"
        + "          year\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    newbuild {\n"
        + "      __typename\n"
        + "      newbuildId\n"
        + "      userId\n"
        + "      name\n"
        + "      lastPriceDateFormat\n"
        + "      promos {\n"
        + "        __typename\n"
        + "        promoShort\n"
        + "        promoText\n"
        + "        promoStart\n"
        + "        promoEnd\n"
        + "        dayLeftText\n"
        + "      }\n"
        + "      user {\n"
        + "        __typename\n"
        + "        registeredDate\n"
        + "        workWithRia\n"
        + "      }\n"
        + "      city {\n"
        + "        __typename\n"
        + "        nominative\n"
        + "      }\n"
        + "      area {\n"
        + "        __typename\n"
        + "        name\n"
        + "        shortName\n"
        + "      }\n"
        + "      cityId\n"
        + "      stateId\n"
        + "      street\n"
        + "      withFlats\n"
        + "      trafficSiteUrl\n"
        + "      newbuildUrl\n"
        + "      lastPriceDate\n"
        + "      isInspected\n"
        + "      chatSecureKey\n"
        + "      currencyRate\n"
        + "      consultationRequest\n"
        + "      installment {\n"
        + "        __typename\n"
        + "        annualRate\n"
        + "        annualRateType\n"
        + "        firstContribution\n"
        + "        firstContributionType\n"
        + "        paymentTerm\n"
        + "      }\n"
        + "      credit {\n"
        + "        __typename\n"
        + "        annualRate\n"
        + "        annualRateType\n"
        + "        firstContribution\n"
        + "        firstContributionType\n"
        + "        paymentTerm\n"
        + "      }\n"
        + "      nearestMetroStations {\n"
        + "        __typename\n"
        + "        mode\n"
        + "        duration\n"
        + "        metroStation {\n"
        + "          __typename\n"
        + "          name\n"
        + "          translit\n"
        + "          cityId\n"
        + "          catalogLink\n"
        + "          line\n"
        + "        }\n"
        + "      }\n"
        + "      infrastructureItems {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "        nearestItems {\n"
        + "          __typename\n"
        + "          duration\n"
        + "          mode\n"
        + "          place {\n"
        + "            __typename\n"
        + "            name\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "      sections {\n"
        + "        __typename\n"
        + "        sectionId\n"
        + "        sectionName\n"
        + "        sectionNumber\n"
        + "        sectionUrl\n"
        + "        installment {\n"
        + "          __typename\n"
        + "          annualRate\n"
        + "          annualRateType\n"
        + "          firstContribution\n"
        + "          firstContributionType\n"
        + "          paymentTerm\n"
        + "        }\n"
        + "        constructionEndFormated\n"
        + "        constructionTechnologyText\n"
        + "        constructionEndLog\n"
        + "        duringStepDateFormated\n"
        + "        duringStep\n"
        + "        duringStepText\n"
        + "        duringStepAtNow\n"
        + "        duringStepDate\n"
        + "        fullAreaPrice\n"
        + "        fullAreaPriceUsd\n"
        + "        sectionKey\n"
        + "        steps {\n"
        + "          __typename\n"
        + "          id\n"
        + "          name\n"
        + "          aboutStep: name(full: true)\n"
        + "          date\n"
        + "          done\n"
        + "        }\n"
        + "        photos {\n"
        + "          __typename\n"
        + "          photoId\n"
        + "          dateAdd\n"
        + "        }\n"
        + "      }\n"
        + "      longitude\n"
        + "      latitude\n"
        + "      sold\n"
        + "      developer {\n"
        + "        __typename\n"
        + "        developerId\n"
        + "        name\n"
        + "        logo\n"
        + "        developerUrl\n"
        + "        newbuildCount\n"
        + "        soldCount\n"
        + "        developerAddress {\n"
        + "          __typename\n"
        + "          address\n"
        + "          dayFrom\n"
        + "          dayTo\n"
        + "          timeFrom\n"
        + "          timeTo\n"
        + "          saturdayTimeTo\n"
        + "          saturdayTimeFrom\n"
        + "          sundayTimeFrom\n"
        + "          sundayTimeTo\n"
        + "        }\n"
        + "        notSoldCount\n"
        + "        localizedName\n"
        + "        logoCircle\n"
        + "        siteUrl\n"
        + "        rating\n"
        + "      }\n"
        + "      phones\n"
        + "      callPrice\n"
        + "      hasCallback\n"
        + "      hasConsultation\n"
        + "      catalogAddress {\n"
        + "        __typename\n"
        + "        areaName\n"
        + "        cityName\n"
        + "        street\n"
        + "      }\n"
        + "      fullPriceFormated\n"
        + "      fullPriceUsd\n"
        + "      fullAreaPriceUsdFormated\n"
        + "      price\n"
        + "      priceFormated\n"
        + "      priceUSD\n"
        + "      advantageItems {\n"
        + "        __typename\n"
        + "        advantage\n"
        + "      }\n"
        + "      developerFinal {\n"
        + "        __typename\n"
        + "        developerId\n"
        + "        name\n"
        + "        logo\n"
        + "        developerUrl\n"
        + "        newbuildCount\n"
        + "        soldCount\n"
        + "        developerAddress {\n"
        + "          __typename\n"
        + "          address\n"
        + "          dayFrom\n"
        + "          dayTo\n"
        + "          timeFrom\n"
        + "          timeTo\n"
        + "          saturdayTimeTo\n"
        + "          saturdayTimeFrom\n"
        + "          sundayTimeFrom\n"
        + "          sundayTimeTo\n"
        + "        }\n"
        + "        notSoldCount\n"
        + "        localizedName\n"
        + "        logoCircle\n"
        + "        siteUrl\n"
        + "        rating\n"
        + "      }\n"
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
        + "        isWork\n"
        + "        schedule\n"
        + "        notWorkTo\n"
        + "        workInWar\n"
        + "      }\n"
        + "      districtId\n"
        + "      calls\n"
        + "      commercial\n"
        + "      callConversionValue\n"
        + "      newbuildUrlRequest\n"
        + "      release {\n"
        + "        __typename\n"
        + "        quarter\n"
        + "        year\n"
        + "      }\n"
        + "      inspectedMessages\n"
        + "      communalComponents\n"
        + "      showPhone\n"
        + "      showDynamic\n"
        + "      showRequest\n"
        + "      estateType\n"
        + "      constructionEnd\n"
        + "    }\n"
        + "    planId\n"
        + "    prevPlan {\n"
        + "      __typename\n"
        + "      planId\n"
        + "    }\n"
        + "    nextPlan {\n"
        + "      __typename\n"
        + "      planId\n"
        + "    }\n"
        + "    flatsCount\n"
        + "    titleFlatsInSelling\n"
        + "    titleFlatsCommon\n"
        + "    titleSubFlatsCommon\n"
        + "    titleInRequest\n"
        + "    flatTextInRequest\n"
        + "    areaPriceFormat\n"
        + "    areaPriceUsdFormat\n"
        + "    commercial\n"
        + "    calls\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetNewbuildPlans";
    }
  };

  private final GetNewbuildPlansQuery.Variables variables;

  public GetNewbuildPlansQuery(@NotNull Input<Integer> planId, @NotNull Input<Integer> langId) {
    Utils.checkNotNull(planId, "planId == null");
    Utils.checkNotNull(langId, "langId == null");
    variables = new GetNewbuildPlansQuery.Variables(planId, langId);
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
  public GetNewbuildPlansQuery.Data wrapData(GetNewbuildPlansQuery.Data data) {
    return data;
  }

  @Override
  public GetNewbuildPlansQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetNewbuildPlansQuery.Data> responseFieldMapper() {
    return new GetNewbuildPlansQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetNewbuildPlansQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetNewbuildPlansQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetNewbuildPlansQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetNewbuildPlansQuery.Data> parse(final ByteString byteString) throws IOException {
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
    private Input<Integer> planId = Input.absent();

    private Input<Integer> langId = Input.absent();

    Builder() {
    }

    public Builder planId(@Nullable Integer planId) {
      this.planId = Input.fromNullable(planId);
      return this;
    }

    public Builder langId(@Nullable Integer langId) {
      this.langId = Input.fromNullable(langId);
      return this;
    }

    public GetNewbuildPlansQuery build() {
      return new GetNewbuildPlansQuery(planId, langId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<Integer> planId;

    private final Input<Integer> langId;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<Integer> planId, Input<Integer> langId) {
      this.planId = planId;
      this.langId = langId;
      if (planId.defined) {
        this.valueMap.put("planId", planId.value);
      }
      if (langId.defined) {
        this.valueMap.put("langId", langId.value);
      }
    }

    public Input<Integer> planId() {
      return planId;
    }

    public Input<Integer> langId() {
      return langId;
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
          if (planId.defined) {
            writer.writeInt("planId", planId.value);
          }
          if (langId.defined) {
            writer.writeInt("langId", langId.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("plan", "plan", new UnmodifiableMapBuilder<String, Object>(2)
        .put("planId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "planId")
        .build())
        .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "langId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Plan plan;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Plan plan) {
      this.plan = plan;
    }

    public @Nullable Plan plan() {
      return this.plan;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], plan != null ? plan.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "plan=" + plan
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.Data) {
        GetNewbuildPlansQuery.Data that = (GetNewbuildPlansQuery.Data) o;
        return ((this.plan == null) ? (that.plan == null) : this.plan.equals(that.plan));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (plan == null) ? 0 : plan.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Data> {
      final Plan.Mapper planFieldMapper = new Plan.Mapper();

      @Override
      public GetNewbuildPlansQuery.Data map(ResponseReader reader) {
        final Plan plan = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Plan>() {
          @Override
          public Plan read(ResponseReader reader) {
            return planFieldMapper.map(reader);
          }
        });
        return new GetNewbuildPlansQuery.Data(plan);
      }
    }
  }

  public static class Plan {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("photoIds", "photoIds", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("photos", "photos", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shortName", "shortName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("roomCount", "roomCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("areaMin", "areaMin", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("areaPrice", "areaPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("areaPriceUsd", "areaPriceUsd", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("fullAreaPrice", "fullAreaPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("fullAreaPriceUsd", "fullAreaPriceUsd", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("floorUrl", "floorUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("section", "section", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("planUrl", "planUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("planUrlRequest", "planUrlRequest", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("chatSecureKey", "chatSecureKey", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("flats", "flats", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("similarPlans", "similarPlans", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("newbuild", "newbuild", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("planId", "planId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("prevPlan", "prevPlan", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("nextPlan", "nextPlan", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("flatsCount", "flatsCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("titleFlatsInSelling", "titleFlatsInSelling", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("titleFlatsCommon", "titleFlatsCommon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("titleSubFlatsCommon", "titleSubFlatsCommon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("titleInRequest", "titleInRequest", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("flatTextInRequest", "flatTextInRequest", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("areaPriceFormat", "areaPriceFormat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("areaPriceUsdFormat", "areaPriceUsdFormat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("commercial", "commercial", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("calls", "calls", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Integer> photoIds;

    final @Nullable List<Photo> photos;

    final @Nullable String title;

    final @Nullable String shortName;

    final @Nullable Integer roomCount;

    final @Nullable Double areaMin;

    final @Nullable Double areaPrice;

    final @Nullable Double areaPriceUsd;

    final @Nullable Integer fullAreaPrice;

    final @Nullable Integer fullAreaPriceUsd;

    final @Nullable String floorUrl;

    final @Nullable Section section;

    final @Nullable String planUrl;

    final @Nullable String planUrlRequest;

    final @Nullable String chatSecureKey;

    final @Nullable List<Flat> flats;

    final @Nullable List<SimilarPlan> similarPlans;

    final @Nullable Newbuild1 newbuild;

    final @Nullable Integer planId;

    final @Nullable PrevPlan prevPlan;

    final @Nullable NextPlan nextPlan;

    final @Nullable Integer flatsCount;

    final @Nullable String titleFlatsInSelling;

    final @Nullable String titleFlatsCommon;

    final @Nullable String titleSubFlatsCommon;

    final @Nullable String titleInRequest;

    final @Nullable String flatTextInRequest;

    final @Nullable String areaPriceFormat;

    final @Nullable String areaPriceUsdFormat;

    final @Nullable Integer commercial;

    final @Nullable Integer calls;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Plan(@NotNull String __typename, @Nullable List<Integer> photoIds,
        @Nullable List<Photo> photos, @Nullable String title, @Nullable String shortName,
        @Nullable Integer roomCount, @Nullable Double areaMin, @Nullable Double areaPrice,
        @Nullable Double areaPriceUsd, @Nullable Integer fullAreaPrice,
        @Nullable Integer fullAreaPriceUsd, @Nullable String floorUrl, @Nullable Section section,
        @Nullable String planUrl, @Nullable String planUrlRequest, @Nullable String chatSecureKey,
        @Nullable List<Flat> flats, @Nullable List<SimilarPlan> similarPlans,
        @Nullable Newbuild1 newbuild, @Nullable Integer planId, @Nullable PrevPlan prevPlan,
        @Nullable NextPlan nextPlan, @Nullable Integer flatsCount,
        @Nullable String titleFlatsInSelling, @Nullable String titleFlatsCommon,
        @Nullable String titleSubFlatsCommon, @Nullable String titleInRequest,
        @Nullable String flatTextInRequest, @Nullable String areaPriceFormat,
        @Nullable String areaPriceUsdFormat, @Nullable Integer commercial, @Nullable Integer calls) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.photoIds = photoIds;
      this.photos = photos;
      this.title = title;
      this.shortName = shortName;
      this.roomCount = roomCount;
      this.areaMin = areaMin;
      this.areaPrice = areaPrice;
      this.areaPriceUsd = areaPriceUsd;
      this.fullAreaPrice = fullAreaPrice;
      this.fullAreaPriceUsd = fullAreaPriceUsd;
      this.floorUrl = floorUrl;
      this.section = section;
      this.planUrl = planUrl;
      this.planUrlRequest = planUrlRequest;
      this.chatSecureKey = chatSecureKey;
      this.flats = flats;
      this.similarPlans = similarPlans;
      this.newbuild = newbuild;
      this.planId = planId;
      this.prevPlan = prevPlan;
      this.nextPlan = nextPlan;
      this.flatsCount = flatsCount;
      this.titleFlatsInSelling = titleFlatsInSelling;
      this.titleFlatsCommon = titleFlatsCommon;
      this.titleSubFlatsCommon = titleSubFlatsCommon;
      this.titleInRequest = titleInRequest;
      this.flatTextInRequest = flatTextInRequest;
      this.areaPriceFormat = areaPriceFormat;
      this.areaPriceUsdFormat = areaPriceUsdFormat;
      this.commercial = commercial;
      this.calls = calls;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Integer> photoIds() {
      return this.photoIds;
    }

    public @Nullable List<Photo> photos() {
      return this.photos;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable String shortName() {
      return this.shortName;
    }

    public @Nullable Integer roomCount() {
      return this.roomCount;
    }

    public @Nullable Double areaMin() {
      return this.areaMin;
    }

    public @Nullable Double areaPrice() {
      return this.areaPrice;
    }

    public @Nullable Double areaPriceUsd() {
      return this.areaPriceUsd;
    }

    public @Nullable Integer fullAreaPrice() {
      return this.fullAreaPrice;
    }

    public @Nullable Integer fullAreaPriceUsd() {
      return this.fullAreaPriceUsd;
    }

    public @Nullable String floorUrl() {
      return this.floorUrl;
    }

    public @Nullable Section section() {
      return this.section;
    }

    public @Nullable String planUrl() {
      return this.planUrl;
    }

    public @Nullable String planUrlRequest() {
      return this.planUrlRequest;
    }

    public @Nullable String chatSecureKey() {
      return this.chatSecureKey;
    }

    public @Nullable List<Flat> flats() {
      return this.flats;
    }

    public @Nullable List<SimilarPlan> similarPlans() {
      return this.similarPlans;
    }

    public @Nullable Newbuild1 newbuild() {
      return this.newbuild;
    }

    public @Nullable Integer planId() {
      return this.planId;
    }

    public @Nullable PrevPlan prevPlan() {
      return this.prevPlan;
    }

    public @Nullable NextPlan nextPlan() {
      return this.nextPlan;
    }

    public @Nullable Integer flatsCount() {
      return this.flatsCount;
    }

    public @Nullable String titleFlatsInSelling() {
      return this.titleFlatsInSelling;
    }

    public @Nullable String titleFlatsCommon() {
      return this.titleFlatsCommon;
    }

    public @Nullable String titleSubFlatsCommon() {
      return this.titleSubFlatsCommon;
    }

    public @Nullable String titleInRequest() {
      return this.titleInRequest;
    }

    public @Nullable String flatTextInRequest() {
      return this.flatTextInRequest;
    }

    public @Nullable String areaPriceFormat() {
      return this.areaPriceFormat;
    }

    public @Nullable String areaPriceUsdFormat() {
      return this.areaPriceUsdFormat;
    }

    public @Nullable Integer commercial() {
      return this.commercial;
    }

    public @Nullable Integer calls() {
      return this.calls;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], photoIds, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeInt((Integer) item);
              }
            }
          });
          writer.writeList($responseFields[2], photos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Photo) item).marshaller());
              }
            }
          });
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], shortName);
          writer.writeInt($responseFields[5], roomCount);
          writer.writeDouble($responseFields[6], areaMin);
          writer.writeDouble($responseFields[7], areaPrice);
          writer.writeDouble($responseFields[8], areaPriceUsd);
          writer.writeInt($responseFields[9], fullAreaPrice);
          writer.writeInt($responseFields[10], fullAreaPriceUsd);
          writer.writeString($responseFields[11], floorUrl);
          writer.writeObject($responseFields[12], section != null ? section.marshaller() : null);
          writer.writeString($responseFields[13], planUrl);
          writer.writeString($responseFields[14], planUrlRequest);
          writer.writeString($responseFields[15], chatSecureKey);
          writer.writeList($responseFields[16], flats, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Flat) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[17], similarPlans, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((SimilarPlan) item).marshaller());
              }
            }
          });
          writer.writeObject($responseFields[18], newbuild != null ? newbuild.marshaller() : null);
          writer.writeInt($responseFields[19], planId);
          writer.writeObject($responseFields[20], prevPlan != null ? prevPlan.marshaller() : null);
          writer.writeObject($responseFields[21], nextPlan != null ? nextPlan.marshaller() : null);
          writer.writeInt($responseFields[22], flatsCount);
          writer.writeString($responseFields[23], titleFlatsInSelling);
          writer.writeString($responseFields[24], titleFlatsCommon);
          writer.writeString($responseFields[25], titleSubFlatsCommon);
          writer.writeString($responseFields[26], titleInRequest);
          writer.writeString($responseFields[27], flatTextInRequest);
          writer.writeString($responseFields[28], areaPriceFormat);
          writer.writeString($responseFields[29], areaPriceUsdFormat);
          writer.writeInt($responseFields[30], commercial);
          writer.writeInt($responseFields[31], calls);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Plan{"
          + "__typename=" + __typename + ", "
          + "photoIds=" + photoIds + ", "
          + "photos=" + photos + ", "
          + "title=" + title + ", "
          + "shortName=" + shortName + ", "
          + "roomCount=" + roomCount + ", "
          + "areaMin=" + areaMin + ", "
          + "areaPrice=" + areaPrice + ", "
          + "areaPriceUsd=" + areaPriceUsd + ", "
          + "fullAreaPrice=" + fullAreaPrice + ", "
          + "fullAreaPriceUsd=" + fullAreaPriceUsd + ", "
          + "floorUrl=" + floorUrl + ", "
          + "section=" + section + ", "
          + "planUrl=" + planUrl + ", "
          + "planUrlRequest=" + planUrlRequest + ", "
          + "chatSecureKey=" + chatSecureKey + ", "
          + "flats=" + flats + ", "
          + "similarPlans=" + similarPlans + ", "
          + "newbuild=" + newbuild + ", "
          + "planId=" + planId + ", "
          + "prevPlan=" + prevPlan + ", "
          + "nextPlan=" + nextPlan + ", "
          + "flatsCount=" + flatsCount + ", "
          + "titleFlatsInSelling=" + titleFlatsInSelling + ", "
          + "titleFlatsCommon=" + titleFlatsCommon + ", "
          + "titleSubFlatsCommon=" + titleSubFlatsCommon + ", "
          + "titleInRequest=" + titleInRequest + ", "
          + "flatTextInRequest=" + flatTextInRequest + ", "
          + "areaPriceFormat=" + areaPriceFormat + ", "
          + "areaPriceUsdFormat=" + areaPriceUsdFormat + ", "
          + "commercial=" + commercial + ", "
          + "calls=" + calls
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.Plan) {
        GetNewbuildPlansQuery.Plan that = (GetNewbuildPlansQuery.Plan) o;
        return this.__typename.equals(that.__typename)
         && ((this.photoIds == null) ? (that.photoIds == null) : this.photoIds.equals(that.photoIds))
         && ((this.photos == null) ? (that.photos == null) : this.photos.equals(that.photos))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.shortName == null) ? (that.shortName == null) : this.shortName.equals(that.shortName))
         && ((this.roomCount == null) ? (that.roomCount == null) : this.roomCount.equals(that.roomCount))
         && ((this.areaMin == null) ? (that.areaMin == null) : this.areaMin.equals(that.areaMin))
         && ((this.areaPrice == null) ? (that.areaPrice == null) : this.areaPrice.equals(that.areaPrice))
         && ((this.areaPriceUsd == null) ? (that.areaPriceUsd == null) : this.areaPriceUsd.equals(that.areaPriceUsd))
         && ((this.fullAreaPrice == null) ? (that.fullAreaPrice == null) : this.fullAreaPrice.equals(that.fullAreaPrice))
         && ((this.fullAreaPriceUsd == null) ? (that.fullAreaPriceUsd == null) : this.fullAreaPriceUsd.equals(that.fullAreaPriceUsd))
         && ((this.floorUrl == null) ? (that.floorUrl == null) : this.floorUrl.equals(that.floorUrl))
         && ((this.section == null) ? (that.section == null) : this.section.equals(that.section))
         && ((this.planUrl == null) ? (that.planUrl == null) : this.planUrl.equals(that.planUrl))
         && ((this.planUrlRequest == null) ? (that.planUrlRequest == null) : this.planUrlRequest.equals(that.planUrlRequest))
         && ((this.chatSecureKey == null) ? (that.chatSecureKey == null) : this.chatSecureKey.equals(that.chatSecureKey))
         && ((this.flats == null) ? (that.flats == null) : this.flats.equals(that.flats))
         && ((this.similarPlans == null) ? (that.similarPlans == null) : this.similarPlans.equals(that.similarPlans))
         && ((this.newbuild == null) ? (that.newbuild == null) : this.newbuild.equals(that.newbuild))
         && ((this.planId == null) ? (that.planId == null) : this.planId.equals(that.planId))
         && ((this.prevPlan == null) ? (that.prevPlan == null) : this.prevPlan.equals(that.prevPlan))
         && ((this.nextPlan == null) ? (that.nextPlan == null) : this.nextPlan.equals(that.nextPlan))
         && ((this.flatsCount == null) ? (that.flatsCount == null) : this.flatsCount.equals(that.flatsCount))
         && ((this.titleFlatsInSelling == null) ? (that.titleFlatsInSelling == null) : this.titleFlatsInSelling.equals(that.titleFlatsInSelling))
         && ((this.titleFlatsCommon == null) ? (that.titleFlatsCommon == null) : this.titleFlatsCommon.equals(that.titleFlatsCommon))
         && ((this.titleSubFlatsCommon == null) ? (that.titleSubFlatsCommon == null) : this.titleSubFlatsCommon.equals(that.titleSubFlatsCommon))
         && ((this.titleInRequest == null) ? (that.titleInRequest == null) : this.titleInRequest.equals(that.titleInRequest))
         && ((this.flatTextInRequest == null) ? (that.flatTextInRequest == null) : this.flatTextInRequest.equals(that.flatTextInRequest))
         && ((this.areaPriceFormat == null) ? (that.areaPriceFormat == null) : this.areaPriceFormat.equals(that.areaPriceFormat))
         && ((this.areaPriceUsdFormat == null) ? (that.areaPriceUsdFormat == null) : this.areaPriceUsdFormat.equals(that.areaPriceUsdFormat))
         && ((this.commercial == null) ? (that.commercial == null) : this.commercial.equals(that.commercial))
         && ((this.calls == null) ? (that.calls == null) : this.calls.equals(that.calls));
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
        h ^= (photoIds == null) ? 0 : photoIds.hashCode();
        h *= 1000003;
        h ^= (photos == null) ? 0 : photos.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (shortName == null) ? 0 : shortName.hashCode();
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
        h ^= (floorUrl == null) ? 0 : floorUrl.hashCode();
        h *= 1000003;
        h ^= (section == null) ? 0 : section.hashCode();
        h *= 1000003;
        h ^= (planUrl == null) ? 0 : planUrl.hashCode();
        h *= 1000003;
        h ^= (planUrlRequest == null) ? 0 : planUrlRequest.hashCode();
        h *= 1000003;
        h ^= (chatSecureKey == null) ? 0 : chatSecureKey.hashCode();
        h *= 1000003;
        h ^= (flats == null) ? 0 : flats.hashCode();
        h *= 1000003;
        h ^= (similarPlans == null) ? 0 : similarPlans.hashCode();
        h *= 1000003;
        h ^= (newbuild == null) ? 0 : newbuild.hashCode();
        h *= 1000003;
        h ^= (planId == null) ? 0 : planId.hashCode();
        h *= 1000003;
        h ^= (prevPlan == null) ? 0 : prevPlan.hashCode();
        h *= 1000003;
        h ^= (nextPlan == null) ? 0 : nextPlan.hashCode();
        h *= 1000003;
        h ^= (flatsCount == null) ? 0 : flatsCount.hashCode();
        h *= 1000003;
        h ^= (titleFlatsInSelling == null) ? 0 : titleFlatsInSelling.hashCode();
        h *= 1000003;
        h ^= (titleFlatsCommon == null) ? 0 : titleFlatsCommon.hashCode();
        h *= 1000003;
        h ^= (titleSubFlatsCommon == null) ? 0 : titleSubFlatsCommon.hashCode();
        h *= 1000003;
        h ^= (titleInRequest == null) ? 0 : titleInRequest.hashCode();
        h *= 1000003;
        h ^= (flatTextInRequest == null) ? 0 : flatTextInRequest.hashCode();
        h *= 1000003;
        h ^= (areaPriceFormat == null) ? 0 : areaPriceFormat.hashCode();
        h *= 1000003;
        h ^= (areaPriceUsdFormat == null) ? 0 : areaPriceUsdFormat.hashCode();
        h *= 1000003;
        h ^= (commercial == null) ? 0 : commercial.hashCode();
        h *= 1000003;
        h ^= (calls == null) ? 0 : calls.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Plan> {
      final Photo.Mapper photoFieldMapper = new Photo.Mapper();

      final Section.Mapper sectionFieldMapper = new Section.Mapper();

      final Flat.Mapper flatFieldMapper = new Flat.Mapper();

      final SimilarPlan.Mapper similarPlanFieldMapper = new SimilarPlan.Mapper();

      final Newbuild1.Mapper newbuild1FieldMapper = new Newbuild1.Mapper();

      final PrevPlan.Mapper prevPlanFieldMapper = new PrevPlan.Mapper();

      final NextPlan.Mapper nextPlanFieldMapper = new NextPlan.Mapper();

      @Override
      public GetNewbuildPlansQuery.Plan map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Integer> photoIds = reader.readList($responseFields[1], new ResponseReader.ListReader<Integer>() {
          @Override
          public Integer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readInt();
          }
        });
        final List<Photo> photos = reader.readList($responseFields[2], new ResponseReader.ListReader<Photo>() {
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
        final String title = reader.readString($responseFields[3]);
        final String shortName = reader.readString($responseFields[4]);
        final Integer roomCount = reader.readInt($responseFields[5]);
        final Double areaMin = reader.readDouble($responseFields[6]);
        final Double areaPrice = reader.readDouble($responseFields[7]);
        final Double areaPriceUsd = reader.readDouble($responseFields[8]);
        final Integer fullAreaPrice = reader.readInt($responseFields[9]);
        final Integer fullAreaPriceUsd = reader.readInt($responseFields[10]);
        final String floorUrl = reader.readString($responseFields[11]);
        final Section section = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<Section>() {
          @Override
          public Section read(ResponseReader reader) {
            return sectionFieldMapper.map(reader);
          }
        });
        final String planUrl = reader.readString($responseFields[13]);
        final String planUrlRequest = reader.readString($responseFields[14]);
        final String chatSecureKey = reader.readString($responseFields[15]);
        final List<Flat> flats = reader.readList($responseFields[16], new ResponseReader.ListReader<Flat>() {
          @Override
          public Flat read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Flat>() {
              @Override
              public Flat read(ResponseReader reader) {
                return flatFieldMapper.map(reader);
              }
            });
          }
        });
        final List<SimilarPlan> similarPlans = reader.readList($responseFields[17], new ResponseReader.ListReader<SimilarPlan>() {
          @Override
          public SimilarPlan read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<SimilarPlan>() {
              @Override
              public SimilarPlan read(ResponseReader reader) {
                return similarPlanFieldMapper.map(reader);
              }
            });
          }
        });
        final Newbuild1 newbuild = reader.readObject($responseFields[18], new ResponseReader.ObjectReader<Newbuild1>() {
          @Override
          public Newbuild1 read(ResponseReader reader) {
            return newbuild1FieldMapper.map(reader);
          }
        });
        final Integer planId = reader.readInt($responseFields[19]);
        final PrevPlan prevPlan = reader.readObject($responseFields[20], new ResponseReader.ObjectReader<PrevPlan>() {
          @Override
          public PrevPlan read(ResponseReader reader) {
            return prevPlanFieldMapper.map(reader);
          }
        });
        final NextPlan nextPlan = reader.readObject($responseFields[21], new ResponseReader.ObjectReader<NextPlan>() {
          @Override
          public NextPlan read(ResponseReader reader) {
            return nextPlanFieldMapper.map(reader);
          }
        });
        final Integer flatsCount = reader.readInt($responseFields[22]);
        final String titleFlatsInSelling = reader.readString($responseFields[23]);
        final String titleFlatsCommon = reader.readString($responseFields[24]);
        final String titleSubFlatsCommon = reader.readString($responseFields[25]);
        final String titleInRequest = reader.readString($responseFields[26]);
        final String flatTextInRequest = reader.readString($responseFields[27]);
        final String areaPriceFormat = reader.readString($responseFields[28]);
        final String areaPriceUsdFormat = reader.readString($responseFields[29]);
        final Integer commercial = reader.readInt($responseFields[30]);
        final Integer calls = reader.readInt($responseFields[31]);
        return new GetNewbuildPlansQuery.Plan(__typename, photoIds, photos, title, shortName, roomCount, areaMin, areaPrice, areaPriceUsd, fullAreaPrice, fullAreaPriceUsd, floorUrl, section, planUrl, planUrlRequest, chatSecureKey, flats, similarPlans, newbuild, planId, prevPlan, nextPlan, flatsCount, titleFlatsInSelling, titleFlatsCommon, titleSubFlatsCommon, titleInRequest, flatTextInRequest, areaPriceFormat, areaPriceUsdFormat, commercial, calls);
      }
    }
  }

  public static class Photo {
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
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.file = file;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String file() {
      return this.file;
    }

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
      if (o instanceof GetNewbuildPlansQuery.Photo) {
        GetNewbuildPlansQuery.Photo that = (GetNewbuildPlansQuery.Photo) o;
        return this.__typename.equals(that.__typename)
         && ((this.file == null) ? (that.file == null) : this.file.equals(that.file));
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
        h ^= (file == null) ? 0 : file.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Photo> {
      @Override
      public GetNewbuildPlansQuery.Photo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String file = reader.readString($responseFields[1]);
        return new GetNewbuildPlansQuery.Photo(__typename, file);
      }
    }
  }

  public static class Section {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("sectionId", "sectionId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sectionName", "sectionName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sectionNumber", "sectionNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sectionUrl", "sectionUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("installment", "installment", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("constructionEndFormated", "constructionEndFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("constructionTechnologyText", "constructionTechnologyText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("constructionEndLog", "constructionEndLog", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("duringStepDateFormated", "duringStepDateFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("duringStep", "duringStep", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("duringStepText", "duringStepText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("duringStepAtNow", "duringStepAtNow", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("duringStepDate", "duringStepDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("fullAreaPrice", "fullAreaPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("fullAreaPriceUsd", "fullAreaPriceUsd", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sectionKey", "sectionKey", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("steps", "steps", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("photos", "photos", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer sectionId;

    final @Nullable String sectionName;

    final @Nullable String sectionNumber;

    final @Nullable String sectionUrl;

    final @Nullable Installment installment;

    final @Nullable String constructionEndFormated;

    final @Nullable String constructionTechnologyText;

    final @Nullable List<String> constructionEndLog;

    final @Nullable String duringStepDateFormated;

    final @Nullable String duringStep;

    final @Nullable String duringStepText;

    final @Nullable String duringStepAtNow;

    final @Nullable String duringStepDate;

    final @Nullable Integer fullAreaPrice;

    final @Nullable Integer fullAreaPriceUsd;

    final @Nullable String sectionKey;

    final @Nullable List<Step> steps;

    final @Nullable List<Photo1> photos;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Section(@NotNull String __typename, @Nullable Integer sectionId,
        @Nullable String sectionName, @Nullable String sectionNumber, @Nullable String sectionUrl,
        @Nullable Installment installment, @Nullable String constructionEndFormated,
        @Nullable String constructionTechnologyText, @Nullable List<String> constructionEndLog,
        @Nullable String duringStepDateFormated, @Nullable String duringStep,
        @Nullable String duringStepText, @Nullable String duringStepAtNow,
        @Nullable String duringStepDate, @Nullable Integer fullAreaPrice,
        @Nullable Integer fullAreaPriceUsd, @Nullable String sectionKey,
        @Nullable List<Step> steps, @Nullable List<Photo1> photos) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.sectionId = sectionId;
      this.sectionName = sectionName;
      this.sectionNumber = sectionNumber;
      this.sectionUrl = sectionUrl;
      this.installment = installment;
      this.constructionEndFormated = constructionEndFormated;
      this.constructionTechnologyText = constructionTechnologyText;
      this.constructionEndLog = constructionEndLog;
      this.duringStepDateFormated = duringStepDateFormated;
      this.duringStep = duringStep;
      this.duringStepText = duringStepText;
      this.duringStepAtNow = duringStepAtNow;
      this.duringStepDate = duringStepDate;
      this.fullAreaPrice = fullAreaPrice;
      this.fullAreaPriceUsd = fullAreaPriceUsd;
      this.sectionKey = sectionKey;
      this.steps = steps;
      this.photos = photos;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer sectionId() {
      return this.sectionId;
    }

    public @Nullable String sectionName() {
      return this.sectionName;
    }

    public @Nullable String sectionNumber() {
      return this.sectionNumber;
    }

    public @Nullable String sectionUrl() {
      return this.sectionUrl;
    }

    public @Nullable Installment installment() {
      return this.installment;
    }

    public @Nullable String constructionEndFormated() {
      return this.constructionEndFormated;
    }

    public @Nullable String constructionTechnologyText() {
      return this.constructionTechnologyText;
    }

    public @Nullable List<String> constructionEndLog() {
      return this.constructionEndLog;
    }

    public @Nullable String duringStepDateFormated() {
      return this.duringStepDateFormated;
    }

    public @Nullable String duringStep() {
      return this.duringStep;
    }

    public @Nullable String duringStepText() {
      return this.duringStepText;
    }

    public @Nullable String duringStepAtNow() {
      return this.duringStepAtNow;
    }

    public @Nullable String duringStepDate() {
      return this.duringStepDate;
    }

    public @Nullable Integer fullAreaPrice() {
      return this.fullAreaPrice;
    }

    public @Nullable Integer fullAreaPriceUsd() {
      return this.fullAreaPriceUsd;
    }

    public @Nullable String sectionKey() {
      return this.sectionKey;
    }

    public @Nullable List<Step> steps() {
      return this.steps;
    }

    public @Nullable List<Photo1> photos() {
      return this.photos;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], sectionId);
          writer.writeString($responseFields[2], sectionName);
          writer.writeString($responseFields[3], sectionNumber);
          writer.writeString($responseFields[4], sectionUrl);
          writer.writeObject($responseFields[5], installment != null ? installment.marshaller() : null);
          writer.writeString($responseFields[6], constructionEndFormated);
          writer.writeString($responseFields[7], constructionTechnologyText);
          writer.writeList($responseFields[8], constructionEndLog, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeString($responseFields[9], duringStepDateFormated);
          writer.writeString($responseFields[10], duringStep);
          writer.writeString($responseFields[11], duringStepText);
          writer.writeString($responseFields[12], duringStepAtNow);
          writer.writeString($responseFields[13], duringStepDate);
          writer.writeInt($responseFields[14], fullAreaPrice);
          writer.writeInt($responseFields[15], fullAreaPriceUsd);
          writer.writeString($responseFields[16], sectionKey);
          writer.writeList($responseFields[17], steps, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Step) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[18], photos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Photo1) item).marshaller());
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
          + "sectionId=" + sectionId + ", "
          + "sectionName=" + sectionName + ", "
          + "sectionNumber=" + sectionNumber + ", "
          + "sectionUrl=" + sectionUrl + ", "
          + "installment=" + installment + ", "
          + "constructionEndFormated=" + constructionEndFormated + ", "
          + "constructionTechnologyText=" + constructionTechnologyText + ", "
          + "constructionEndLog=" + constructionEndLog + ", "
          + "duringStepDateFormated=" + duringStepDateFormated + ", "
          + "duringStep=" + duringStep + ", "
          + "duringStepText=" + duringStepText + ", "
          + "duringStepAtNow=" + duringStepAtNow + ", "
          + "duringStepDate=" + duringStepDate + ", "
          + "fullAreaPrice=" + fullAreaPrice + ", "
          + "fullAreaPriceUsd=" + fullAreaPriceUsd + ", "
          + "sectionKey=" + sectionKey + ", "
          + "steps=" + steps + ", "
          + "photos=" + photos
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.Section) {
        GetNewbuildPlansQuery.Section that = (GetNewbuildPlansQuery.Section) o;
        return this.__typename.equals(that.__typename)
         && ((this.sectionId == null) ? (that.sectionId == null) : this.sectionId.equals(that.sectionId))
         && ((this.sectionName == null) ? (that.sectionName == null) : this.sectionName.equals(that.sectionName))
         && ((this.sectionNumber == null) ? (that.sectionNumber == null) : this.sectionNumber.equals(that.sectionNumber))
         && ((this.sectionUrl == null) ? (that.sectionUrl == null) : this.sectionUrl.equals(that.sectionUrl))
         && ((this.installment == null) ? (that.installment == null) : this.installment.equals(that.installment))
         && ((this.constructionEndFormated == null) ? (that.constructionEndFormated == null) : this.constructionEndFormated.equals(that.constructionEndFormated))
         && ((this.constructionTechnologyText == null) ? (that.constructionTechnologyText == null) : this.constructionTechnologyText.equals(that.constructionTechnologyText))
         && ((this.constructionEndLog == null) ? (that.constructionEndLog == null) : this.constructionEndLog.equals(that.constructionEndLog))
         && ((this.duringStepDateFormated == null) ? (that.duringStepDateFormated == null) : this.duringStepDateFormated.equals(that.duringStepDateFormated))
         && ((this.duringStep == null) ? (that.duringStep == null) : this.duringStep.equals(that.duringStep))
         && ((this.duringStepText == null) ? (that.duringStepText == null) : this.duringStepText.equals(that.duringStepText))
         && ((this.duringStepAtNow == null) ? (that.duringStepAtNow == null) : this.duringStepAtNow.equals(that.duringStepAtNow))
         && ((this.duringStepDate == null) ? (that.duringStepDate == null) : this.duringStepDate.equals(that.duringStepDate))
         && ((this.fullAreaPrice == null) ? (that.fullAreaPrice == null) : this.fullAreaPrice.equals(that.fullAreaPrice))
         && ((this.fullAreaPriceUsd == null) ? (that.fullAreaPriceUsd == null) : this.fullAreaPriceUsd.equals(that.fullAreaPriceUsd))
         && ((this.sectionKey == null) ? (that.sectionKey == null) : this.sectionKey.equals(that.sectionKey))
         && ((this.steps == null) ? (that.steps == null) : this.steps.equals(that.steps))
         && ((this.photos == null) ? (that.photos == null) : this.photos.equals(that.photos));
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
        h ^= (sectionId == null) ? 0 : sectionId.hashCode();
        h *= 1000003;
        h ^= (sectionName == null) ? 0 : sectionName.hashCode();
        h *= 1000003;
        h ^= (sectionNumber == null) ? 0 : sectionNumber.hashCode();
        h *= 1000003;
        h ^= (sectionUrl == null) ? 0 : sectionUrl.hashCode();
        h *= 1000003;
        h ^= (installment == null) ? 0 : installment.hashCode();
        h *= 1000003;
        h ^= (constructionEndFormated == null) ? 0 : constructionEndFormated.hashCode();
        h *= 1000003;
        h ^= (constructionTechnologyText == null) ? 0 : constructionTechnologyText.hashCode();
        h *= 1000003;
        h ^= (constructionEndLog == null) ? 0 : constructionEndLog.hashCode();
        h *= 1000003;
        h ^= (duringStepDateFormated == null) ? 0 : duringStepDateFormated.hashCode();
        h *= 1000003;
        h ^= (duringStep == null) ? 0 : duringStep.hashCode();
        h *= 1000003;
        h ^= (duringStepText == null) ? 0 : duringStepText.hashCode();
        h *= 1000003;
        h ^= (duringStepAtNow == null) ? 0 : duringStepAtNow.hashCode();
        h *= 1000003;
        h ^= (duringStepDate == null) ? 0 : duringStepDate.hashCode();
        h *= 1000003;
        h ^= (fullAreaPrice == null) ? 0 : fullAreaPrice.hashCode();
        h *= 1000003;
        h ^= (fullAreaPriceUsd == null) ? 0 : fullAreaPriceUsd.hashCode();
        h *= 1000003;
        h ^= (sectionKey == null) ? 0 : sectionKey.hashCode();
        h *= 1000003;
        h ^= (steps == null) ? 0 : steps.hashCode();
        h *= 1000003;
        h ^= (photos == null) ? 0 : photos.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Section> {
      final Installment.Mapper installmentFieldMapper = new Installment.Mapper();

      final Step.Mapper stepFieldMapper = new Step.Mapper();

      final Photo1.Mapper photo1FieldMapper = new Photo1.Mapper();

      @Override
      public GetNewbuildPlansQuery.Section map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer sectionId = reader.readInt($responseFields[1]);
        final String sectionName = reader.readString($responseFields[2]);
        final String sectionNumber = reader.readString($responseFields[3]);
        final String sectionUrl = reader.readString($responseFields[4]);
        final Installment installment = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Installment>() {
          @Override
          public Installment read(ResponseReader reader) {
            return installmentFieldMapper.map(reader);
          }
        });
        final String constructionEndFormated = reader.readString($responseFields[6]);
        final String constructionTechnologyText = reader.readString($responseFields[7]);
        final List<String> constructionEndLog = reader.readList($responseFields[8], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String duringStepDateFormated = reader.readString($responseFields[9]);
        final String duringStep = reader.readString($responseFields[10]);
        final String duringStepText = reader.readString($responseFields[11]);
        final String duringStepAtNow = reader.readString($responseFields[12]);
        final String duringStepDate = reader.readString($responseFields[13]);
        final Integer fullAreaPrice = reader.readInt($responseFields[14]);
        final Integer fullAreaPriceUsd = reader.readInt($responseFields[15]);
        final String sectionKey = reader.readString($responseFields[16]);
        final List<Step> steps = reader.readList($responseFields[17], new ResponseReader.ListReader<Step>() {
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
        final List<Photo1> photos = reader.readList($responseFields[18], new ResponseReader.ListReader<Photo1>() {
          @Override
          public Photo1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Photo1>() {
              @Override
              public Photo1 read(ResponseReader reader) {
                return photo1FieldMapper.map(reader);
              }
            });
          }
        });
        return new GetNewbuildPlansQuery.Section(__typename, sectionId, sectionName, sectionNumber, sectionUrl, installment, constructionEndFormated, constructionTechnologyText, constructionEndLog, duringStepDateFormated, duringStep, duringStepText, duringStepAtNow, duringStepDate, fullAreaPrice, fullAreaPriceUsd, sectionKey, steps, photos);
      }
    }
  }

  public static class Installment {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("annualRate", "annualRate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("annualRateType", "annualRateType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstContribution", "firstContribution", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstContributionType", "firstContributionType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("paymentTerm", "paymentTerm", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String annualRate;

    final @Nullable String annualRateType;

    final @Nullable String firstContribution;

    final @Nullable String firstContributionType;

    final @Nullable String paymentTerm;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Installment(@NotNull String __typename, @Nullable String annualRate,
        @Nullable String annualRateType, @Nullable String firstContribution,
        @Nullable String firstContributionType, @Nullable String paymentTerm) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.annualRate = annualRate;
      this.annualRateType = annualRateType;
      this.firstContribution = firstContribution;
      this.firstContributionType = firstContributionType;
      this.paymentTerm = paymentTerm;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String annualRate() {
      return this.annualRate;
    }

    public @Nullable String annualRateType() {
      return this.annualRateType;
    }

    public @Nullable String firstContribution() {
      return this.firstContribution;
    }

    public @Nullable String firstContributionType() {
      return this.firstContributionType;
    }

    public @Nullable String paymentTerm() {
      return this.paymentTerm;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], annualRate);
          writer.writeString($responseFields[2], annualRateType);
          writer.writeString($responseFields[3], firstContribution);
          writer.writeString($responseFields[4], firstContributionType);
          writer.writeString($responseFields[5], paymentTerm);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Installment{"
          + "__typename=" + __typename + ", "
          + "annualRate=" + annualRate + ", "
          + "annualRateType=" + annualRateType + ", "
          + "firstContribution=" + firstContribution + ", "
          + "firstContributionType=" + firstContributionType + ", "
          + "paymentTerm=" + paymentTerm
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.Installment) {
        GetNewbuildPlansQuery.Installment that = (GetNewbuildPlansQuery.Installment) o;
        return this.__typename.equals(that.__typename)
         && ((this.annualRate == null) ? (that.annualRate == null) : this.annualRate.equals(that.annualRate))
         && ((this.annualRateType == null) ? (that.annualRateType == null) : this.annualRateType.equals(that.annualRateType))
         && ((this.firstContribution == null) ? (that.firstContribution == null) : this.firstContribution.equals(that.firstContribution))
         && ((this.firstContributionType == null) ? (that.firstContributionType == null) : this.firstContributionType.equals(that.firstContributionType))
         && ((this.paymentTerm == null) ? (that.paymentTerm == null) : this.paymentTerm.equals(that.paymentTerm));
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
        h ^= (annualRate == null) ? 0 : annualRate.hashCode();
        h *= 1000003;
        h ^= (annualRateType == null) ? 0 : annualRateType.hashCode();
        h *= 1000003;
        h ^= (firstContribution == null) ? 0 : firstContribution.hashCode();
        h *= 1000003;
        h ^= (firstContributionType == null) ? 0 : firstContributionType.hashCode();
        h *= 1000003;
        h ^= (paymentTerm == null) ? 0 : paymentTerm.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Installment> {
      @Override
      public GetNewbuildPlansQuery.Installment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String annualRate = reader.readString($responseFields[1]);
        final String annualRateType = reader.readString($responseFields[2]);
        final String firstContribution = reader.readString($responseFields[3]);
        final String firstContributionType = reader.readString($responseFields[4]);
        final String paymentTerm = reader.readString($responseFields[5]);
        return new GetNewbuildPlansQuery.Installment(__typename, annualRate, annualRateType, firstContribution, firstContributionType, paymentTerm);
      }
    }
  }

  public static class Step {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("aboutStep", "name", new UnmodifiableMapBuilder<String, Object>(1)
        .put("full", true)
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("done", "done", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    final @Nullable String name;

    final @Nullable String aboutStep;

    final @Nullable String date;

    final @Nullable Boolean done;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Step(@NotNull String __typename, @Nullable String id, @Nullable String name,
        @Nullable String aboutStep, @Nullable String date, @Nullable Boolean done) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.aboutStep = aboutStep;
      this.date = date;
      this.done = done;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String aboutStep() {
      return this.aboutStep;
    }

    public @Nullable String date() {
      return this.date;
    }

    public @Nullable Boolean done() {
      return this.done;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], aboutStep);
          writer.writeString($responseFields[4], date);
          writer.writeBoolean($responseFields[5], done);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Step{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "aboutStep=" + aboutStep + ", "
          + "date=" + date + ", "
          + "done=" + done
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.Step) {
        GetNewbuildPlansQuery.Step that = (GetNewbuildPlansQuery.Step) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.aboutStep == null) ? (that.aboutStep == null) : this.aboutStep.equals(that.aboutStep))
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.done == null) ? (that.done == null) : this.done.equals(that.done));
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
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (aboutStep == null) ? 0 : aboutStep.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (done == null) ? 0 : done.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Step> {
      @Override
      public GetNewbuildPlansQuery.Step map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String aboutStep = reader.readString($responseFields[3]);
        final String date = reader.readString($responseFields[4]);
        final Boolean done = reader.readBoolean($responseFields[5]);
        return new GetNewbuildPlansQuery.Step(__typename, id, name, aboutStep, date, done);
      }
    }
  }

  public static class Photo1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("photoId", "photoId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dateAdd", "dateAdd", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String photoId;

    final @Nullable String dateAdd;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Photo1(@NotNull String __typename, @Nullable String photoId, @Nullable String dateAdd) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.photoId = photoId;
      this.dateAdd = dateAdd;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String photoId() {
      return this.photoId;
    }

    public @Nullable String dateAdd() {
      return this.dateAdd;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], photoId);
          writer.writeString($responseFields[2], dateAdd);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Photo1{"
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
      if (o instanceof GetNewbuildPlansQuery.Photo1) {
        GetNewbuildPlansQuery.Photo1 that = (GetNewbuildPlansQuery.Photo1) o;
        return this.__typename.equals(that.__typename)
         && ((this.photoId == null) ? (that.photoId == null) : this.photoId.equals(that.photoId))
         && ((this.dateAdd == null) ? (that.dateAdd == null) : this.dateAdd.equals(that.dateAdd));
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
        h *= 1000003;
        h ^= (dateAdd == null) ? 0 : dateAdd.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Photo1> {
      @Override
      public GetNewbuildPlansQuery.Photo1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String photoId = reader.readString($responseFields[1]);
        final String dateAdd = reader.readString($responseFields[2]);
        return new GetNewbuildPlansQuery.Photo1(__typename, photoId, dateAdd);
      }
    }
  }

  public static class Flat {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("flatId", "flatId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("floor", "floor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("roomCount", "roomCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("areaMin", "areaMin", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("areaPriceUsd", "areaPriceUsd", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("areaPrice", "areaPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("fullAreaPrice", "fullAreaPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("fullAreaPriceUsd", "fullAreaPriceUsd", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullAreaPriceFormat", "fullAreaPriceFormat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullAreaPriceUsdFormat", "fullAreaPriceUsdFormat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("accessibility", "accessibility", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer flatId;

    final @Nullable Integer floor;

    final @Nullable Integer roomCount;

    final @Nullable Double areaMin;

    final @Nullable Double areaPriceUsd;

    final @Nullable Double areaPrice;

    final @Nullable Double fullAreaPrice;

    final @Nullable Double fullAreaPriceUsd;

    final @Nullable String fullAreaPriceFormat;

    final @Nullable String fullAreaPriceUsdFormat;

    final @Nullable Integer accessibility;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Flat(@NotNull String __typename, @Nullable Integer flatId, @Nullable Integer floor,
        @Nullable Integer roomCount, @Nullable Double areaMin, @Nullable Double areaPriceUsd,
        @Nullable Double areaPrice, @Nullable Double fullAreaPrice,
        @Nullable Double fullAreaPriceUsd, @Nullable String fullAreaPriceFormat,
        @Nullable String fullAreaPriceUsdFormat, @Nullable Integer accessibility) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.flatId = flatId;
      this.floor = floor;
      this.roomCount = roomCount;
      this.areaMin = areaMin;
      this.areaPriceUsd = areaPriceUsd;
      this.areaPrice = areaPrice;
      this.fullAreaPrice = fullAreaPrice;
      this.fullAreaPriceUsd = fullAreaPriceUsd;
      this.fullAreaPriceFormat = fullAreaPriceFormat;
      this.fullAreaPriceUsdFormat = fullAreaPriceUsdFormat;
      this.accessibility = accessibility;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer flatId() {
      return this.flatId;
    }

    public @Nullable Integer floor() {
      return this.floor;
    }

    public @Nullable Integer roomCount() {
      return this.roomCount;
    }

    public @Nullable Double areaMin() {
      return this.areaMin;
    }

    public @Nullable Double areaPriceUsd() {
      return this.areaPriceUsd;
    }

    public @Nullable Double areaPrice() {
      return this.areaPrice;
    }

    public @Nullable Double fullAreaPrice() {
      return this.fullAreaPrice;
    }

    public @Nullable Double fullAreaPriceUsd() {
      return this.fullAreaPriceUsd;
    }

    public @Nullable String fullAreaPriceFormat() {
      return this.fullAreaPriceFormat;
    }

    public @Nullable String fullAreaPriceUsdFormat() {
      return this.fullAreaPriceUsdFormat;
    }

    public @Nullable Integer accessibility() {
      return this.accessibility;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], flatId);
          writer.writeInt($responseFields[2], floor);
          writer.writeInt($responseFields[3], roomCount);
          writer.writeDouble($responseFields[4], areaMin);
          writer.writeDouble($responseFields[5], areaPriceUsd);
          writer.writeDouble($responseFields[6], areaPrice);
          writer.writeDouble($responseFields[7], fullAreaPrice);
          writer.writeDouble($responseFields[8], fullAreaPriceUsd);
          writer.writeString($responseFields[9], fullAreaPriceFormat);
          writer.writeString($responseFields[10], fullAreaPriceUsdFormat);
          writer.writeInt($responseFields[11], accessibility);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Flat{"
          + "__typename=" + __typename + ", "
          + "flatId=" + flatId + ", "
          + "floor=" + floor + ", "
          + "roomCount=" + roomCount + ", "
          + "areaMin=" + areaMin + ", "
          + "areaPriceUsd=" + areaPriceUsd + ", "
          + "areaPrice=" + areaPrice + ", "
          + "fullAreaPrice=" + fullAreaPrice + ", "
          + "fullAreaPriceUsd=" + fullAreaPriceUsd + ", "
          + "fullAreaPriceFormat=" + fullAreaPriceFormat + ", "
          + "fullAreaPriceUsdFormat=" + fullAreaPriceUsdFormat + ", "
          + "accessibility=" + accessibility
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.Flat) {
        GetNewbuildPlansQuery.Flat that = (GetNewbuildPlansQuery.Flat) o;
        return this.__typename.equals(that.__typename)
         && ((this.flatId == null) ? (that.flatId == null) : this.flatId.equals(that.flatId))
         && ((this.floor == null) ? (that.floor == null) : this.floor.equals(that.floor))
         && ((this.roomCount == null) ? (that.roomCount == null) : this.roomCount.equals(that.roomCount))
         && ((this.areaMin == null) ? (that.areaMin == null) : this.areaMin.equals(that.areaMin))
         && ((this.areaPriceUsd == null) ? (that.areaPriceUsd == null) : this.areaPriceUsd.equals(that.areaPriceUsd))
         && ((this.areaPrice == null) ? (that.areaPrice == null) : this.areaPrice.equals(that.areaPrice))
         && ((this.fullAreaPrice == null) ? (that.fullAreaPrice == null) : this.fullAreaPrice.equals(that.fullAreaPrice))
         && ((this.fullAreaPriceUsd == null) ? (that.fullAreaPriceUsd == null) : this.fullAreaPriceUsd.equals(that.fullAreaPriceUsd))
         && ((this.fullAreaPriceFormat == null) ? (that.fullAreaPriceFormat == null) : this.fullAreaPriceFormat.equals(that.fullAreaPriceFormat))
         && ((this.fullAreaPriceUsdFormat == null) ? (that.fullAreaPriceUsdFormat == null) : this.fullAreaPriceUsdFormat.equals(that.fullAreaPriceUsdFormat))
         && ((this.accessibility == null) ? (that.accessibility == null) : this.accessibility.equals(that.accessibility));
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
        h ^= (flatId == null) ? 0 : flatId.hashCode();
        h *= 1000003;
        h ^= (floor == null) ? 0 : floor.hashCode();
        h *= 1000003;
        h ^= (roomCount == null) ? 0 : roomCount.hashCode();
        h *= 1000003;
        h ^= (areaMin == null) ? 0 : areaMin.hashCode();
        h *= 1000003;
        h ^= (areaPriceUsd == null) ? 0 : areaPriceUsd.hashCode();
        h *= 1000003;
        h ^= (areaPrice == null) ? 0 : areaPrice.hashCode();
        h *= 1000003;
        h ^= (fullAreaPrice == null) ? 0 : fullAreaPrice.hashCode();
        h *= 1000003;
        h ^= (fullAreaPriceUsd == null) ? 0 : fullAreaPriceUsd.hashCode();
        h *= 1000003;
        h ^= (fullAreaPriceFormat == null) ? 0 : fullAreaPriceFormat.hashCode();
        h *= 1000003;
        h ^= (fullAreaPriceUsdFormat == null) ? 0 : fullAreaPriceUsdFormat.hashCode();
        h *= 1000003;
        h ^= (accessibility == null) ? 0 : accessibility.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Flat> {
      @Override
      public GetNewbuildPlansQuery.Flat map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer flatId = reader.readInt($responseFields[1]);
        final Integer floor = reader.readInt($responseFields[2]);
        final Integer roomCount = reader.readInt($responseFields[3]);
        final Double areaMin = reader.readDouble($responseFields[4]);
        final Double areaPriceUsd = reader.readDouble($responseFields[5]);
        final Double areaPrice = reader.readDouble($responseFields[6]);
        final Double fullAreaPrice = reader.readDouble($responseFields[7]);
        final Double fullAreaPriceUsd = reader.readDouble($responseFields[8]);
        final String fullAreaPriceFormat = reader.readString($responseFields[9]);
        final String fullAreaPriceUsdFormat = reader.readString($responseFields[10]);
        final Integer accessibility = reader.readInt($responseFields[11]);
        return new GetNewbuildPlansQuery.Flat(__typename, flatId, floor, roomCount, areaMin, areaPriceUsd, areaPrice, fullAreaPrice, fullAreaPriceUsd, fullAreaPriceFormat, fullAreaPriceUsdFormat, accessibility);
      }
    }
  }

  public static class SimilarPlan {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("photoIds", "photoIds", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shortName", "shortName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("fullAreaPrice", "fullAreaPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("areaPrice", "areaPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("areaMin", "areaMin", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("planId", "planId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("sectionId", "sectionId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("newbuild", "newbuild", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Integer> photoIds;

    final @Nullable String shortName;

    final @Nullable Integer fullAreaPrice;

    final @Nullable Double areaPrice;

    final @Nullable Double areaMin;

    final @Nullable String title;

    final @Nullable Integer planId;

    final @Nullable Integer sectionId;

    final @Nullable Newbuild newbuild;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SimilarPlan(@NotNull String __typename, @Nullable List<Integer> photoIds,
        @Nullable String shortName, @Nullable Integer fullAreaPrice, @Nullable Double areaPrice,
        @Nullable Double areaMin, @Nullable String title, @Nullable Integer planId,
        @Nullable Integer sectionId, @Nullable Newbuild newbuild) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.photoIds = photoIds;
      this.shortName = shortName;
      this.fullAreaPrice = fullAreaPrice;
      this.areaPrice = areaPrice;
      this.areaMin = areaMin;
      this.title = title;
      this.planId = planId;
      this.sectionId = sectionId;
      this.newbuild = newbuild;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Integer> photoIds() {
      return this.photoIds;
    }

    public @Nullable String shortName() {
      return this.shortName;
    }

    public @Nullable Integer fullAreaPrice() {
      return this.fullAreaPrice;
    }

    public @Nullable Double areaPrice() {
      return this.areaPrice;
    }

    public @Nullable Double areaMin() {
      return this.areaMin;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable Integer planId() {
      return this.planId;
    }

    public @Nullable Integer sectionId() {
      return this.sectionId;
    }

    public @Nullable Newbuild newbuild() {
      return this.newbuild;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], photoIds, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeInt((Integer) item);
              }
            }
          });
          writer.writeString($responseFields[2], shortName);
          writer.writeInt($responseFields[3], fullAreaPrice);
          writer.writeDouble($responseFields[4], areaPrice);
          writer.writeDouble($responseFields[5], areaMin);
          writer.writeString($responseFields[6], title);
          writer.writeInt($responseFields[7], planId);
          writer.writeInt($responseFields[8], sectionId);
          writer.writeObject($responseFields[9], newbuild != null ? newbuild.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SimilarPlan{"
          + "__typename=" + __typename + ", "
          + "photoIds=" + photoIds + ", "
          + "shortName=" + shortName + ", "
          + "fullAreaPrice=" + fullAreaPrice + ", "
          + "areaPrice=" + areaPrice + ", "
          + "areaMin=" + areaMin + ", "
          + "title=" + title + ", "
          + "planId=" + planId + ", "
          + "sectionId=" + sectionId + ", "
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
      if (o instanceof GetNewbuildPlansQuery.SimilarPlan) {
        GetNewbuildPlansQuery.SimilarPlan that = (GetNewbuildPlansQuery.SimilarPlan) o;
        return this.__typename.equals(that.__typename)
         && ((this.photoIds == null) ? (that.photoIds == null) : this.photoIds.equals(that.photoIds))
         && ((this.shortName == null) ? (that.shortName == null) : this.shortName.equals(that.shortName))
         && ((this.fullAreaPrice == null) ? (that.fullAreaPrice == null) : this.fullAreaPrice.equals(that.fullAreaPrice))
         && ((this.areaPrice == null) ? (that.areaPrice == null) : this.areaPrice.equals(that.areaPrice))
         && ((this.areaMin == null) ? (that.areaMin == null) : this.areaMin.equals(that.areaMin))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.planId == null) ? (that.planId == null) : this.planId.equals(that.planId))
         && ((this.sectionId == null) ? (that.sectionId == null) : this.sectionId.equals(that.sectionId))
         && ((this.newbuild == null) ? (that.newbuild == null) : this.newbuild.equals(that.newbuild));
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
        h ^= (photoIds == null) ? 0 : photoIds.hashCode();
        h *= 1000003;
        h ^= (shortName == null) ? 0 : shortName.hashCode();
        h *= 1000003;
        h ^= (fullAreaPrice == null) ? 0 : fullAreaPrice.hashCode();
        h *= 1000003;
        h ^= (areaPrice == null) ? 0 : areaPrice.hashCode();
        h *= 1000003;
        h ^= (areaMin == null) ? 0 : areaMin.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (planId == null) ? 0 : planId.hashCode();
        h *= 1000003;
        h ^= (sectionId == null) ? 0 : sectionId.hashCode();
        h *= 1000003;
        h ^= (newbuild == null) ? 0 : newbuild.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.SimilarPlan> {
      final Newbuild.Mapper newbuildFieldMapper = new Newbuild.Mapper();

      @Override
      public GetNewbuildPlansQuery.SimilarPlan map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Integer> photoIds = reader.readList($responseFields[1], new ResponseReader.ListReader<Integer>() {
          @Override
          public Integer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readInt();
          }
        });
        final String shortName = reader.readString($responseFields[2]);
        final Integer fullAreaPrice = reader.readInt($responseFields[3]);
        final Double areaPrice = reader.readDouble($responseFields[4]);
        final Double areaMin = reader.readDouble($responseFields[5]);
        final String title = reader.readString($responseFields[6]);
        final Integer planId = reader.readInt($responseFields[7]);
        final Integer sectionId = reader.readInt($responseFields[8]);
        final Newbuild newbuild = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Newbuild>() {
          @Override
          public Newbuild read(ResponseReader reader) {
            return newbuildFieldMapper.map(reader);
          }
        });
        return new GetNewbuildPlansQuery.SimilarPlan(__typename, photoIds, shortName, fullAreaPrice, areaPrice, areaMin, title, planId, sectionId, newbuild);
      }
    }
  }

  public static class Newbuild {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("release", "release", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Release release;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Newbuild(@NotNull String __typename, @Nullable Release release) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.release = release;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Release release() {
      return this.release;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], release != null ? release.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Newbuild{"
          + "__typename=" + __typename + ", "
          + "release=" + release
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.Newbuild) {
        GetNewbuildPlansQuery.Newbuild that = (GetNewbuildPlansQuery.Newbuild) o;
        return this.__typename.equals(that.__typename)
         && ((this.release == null) ? (that.release == null) : this.release.equals(that.release));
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
        h ^= (release == null) ? 0 : release.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Newbuild> {
      final Release.Mapper releaseFieldMapper = new Release.Mapper();

      @Override
      public GetNewbuildPlansQuery.Newbuild map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Release release = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Release>() {
          @Override
          public Release read(ResponseReader reader) {
            return releaseFieldMapper.map(reader);
          }
        });
        return new GetNewbuildPlansQuery.Newbuild(__typename, release);
      }
    }
  }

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

    public Release(@NotNull String __typename, @Nullable Integer quarter, @Nullable Integer year) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.quarter = quarter;
      this.year = year;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer quarter() {
      return this.quarter;
    }

    public @Nullable Integer year() {
      return this.year;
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
      if (o instanceof GetNewbuildPlansQuery.Release) {
        GetNewbuildPlansQuery.Release that = (GetNewbuildPlansQuery.Release) o;
        return this.__typename.equals(that.__typename)
         && ((this.quarter == null) ? (that.quarter == null) : this.quarter.equals(that.quarter))
         && ((this.year == null) ? (that.year == null) : this.year.equals(that.year));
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
        h ^= (quarter == null) ? 0 : quarter.hashCode();
        h *= 1000003;
        h ^= (year == null) ? 0 : year.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Release> {
      @Override
      public GetNewbuildPlansQuery.Release map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer quarter = reader.readInt($responseFields[1]);
        final Integer year = reader.readInt($responseFields[2]);
        return new GetNewbuildPlansQuery.Release(__typename, quarter, year);
      }
    }
  }

  public static class Newbuild1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("newbuildId", "newbuildId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("userId", "userId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastPriceDateFormat", "lastPriceDateFormat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("promos", "promos", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("area", "area", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("cityId", "cityId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("stateId", "stateId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("street", "street", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("withFlats", "withFlats", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("trafficSiteUrl", "trafficSiteUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("newbuildUrl", "newbuildUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastPriceDate", "lastPriceDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isInspected", "isInspected", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("chatSecureKey", "chatSecureKey", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("currencyRate", "currencyRate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("consultationRequest", "consultationRequest", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("installment", "installment", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("credit", "credit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nearestMetroStations", "nearestMetroStations", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("infrastructureItems", "infrastructureItems", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("sections", "sections", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("longitude", "longitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("latitude", "latitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sold", "sold", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("developer", "developer", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("phones", "phones", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("callPrice", "callPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("hasCallback", "hasCallback", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("hasConsultation", "hasConsultation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("catalogAddress", "catalogAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullPriceFormated", "fullPriceFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullPriceUsd", "fullPriceUsd", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullAreaPriceUsdFormated", "fullAreaPriceUsdFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("price", "price", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("priceFormated", "priceFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("priceUSD", "priceUSD", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("advantageItems", "advantageItems", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("developerFinal", "developerFinal", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("developerAddress", "developerAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("districtId", "districtId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("calls", "calls", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("commercial", "commercial", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("callConversionValue", "callConversionValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("newbuildUrlRequest", "newbuildUrlRequest", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("release", "release", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inspectedMessages", "inspectedMessages", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("communalComponents", "communalComponents", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showPhone", "showPhone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showDynamic", "showDynamic", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showRequest", "showRequest", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("estateType", "estateType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("constructionEnd", "constructionEnd", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer newbuildId;

    final @Nullable Integer userId;

    final @Nullable String name;

    final @Nullable String lastPriceDateFormat;

    final @Nullable List<Promo> promos;

    final @Nullable User user;

    final @Nullable City city;

    final @Nullable Area area;

    final @Nullable Integer cityId;

    final @Nullable Integer stateId;

    final @Nullable String street;

    final @Nullable Boolean withFlats;

    final @Nullable String trafficSiteUrl;

    final @Nullable String newbuildUrl;

    final @Nullable String lastPriceDate;

    final @Nullable Boolean isInspected;

    final @Nullable String chatSecureKey;

    final @Nullable Double currencyRate;

    final @Nullable Integer consultationRequest;

    final @Nullable Installment1 installment;

    final @Nullable Credit credit;

    final @Nullable List<NearestMetroStation> nearestMetroStations;

    final @Nullable List<InfrastructureItem> infrastructureItems;

    final @Nullable List<Section1> sections;

    final @Nullable Double longitude;

    final @Nullable Double latitude;

    final @Nullable String sold;

    final @Nullable Developer developer;

    final @Nullable List<String> phones;

    final @Nullable Integer callPrice;

    final @Nullable Integer hasCallback;

    final @Nullable Integer hasConsultation;

    final @Nullable CatalogAddress catalogAddress;

    final @Nullable String fullPriceFormated;

    final @Nullable String fullPriceUsd;

    final @Nullable String fullAreaPriceUsdFormated;

    final @Nullable String price;

    final @Nullable String priceFormated;

    final @Nullable String priceUSD;

    final @Nullable List<AdvantageItem> advantageItems;

    final @Nullable DeveloperFinal developerFinal;

    final @Nullable DeveloperAddress2 developerAddress;

    final @Nullable Integer districtId;

    final @Nullable Integer calls;

    final @Nullable Integer commercial;

    final @Nullable Double callConversionValue;

    final @Nullable String newbuildUrlRequest;

    final @Nullable Release1 release;

    final @Nullable String inspectedMessages;

    final @Nullable List<String> communalComponents;

    final @Nullable Boolean showPhone;

    final @Nullable Boolean showDynamic;

    final @Nullable Boolean showRequest;

    final @Nullable Integer estateType;

    final @Nullable String constructionEnd;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Newbuild1(@NotNull String __typename, @Nullable Integer newbuildId,
        @Nullable Integer userId, @Nullable String name, @Nullable String lastPriceDateFormat,
        @Nullable List<Promo> promos, @Nullable User user, @Nullable City city,
        @Nullable Area area, @Nullable Integer cityId, @Nullable Integer stateId,
        @Nullable String street, @Nullable Boolean withFlats, @Nullable String trafficSiteUrl,
        @Nullable String newbuildUrl, @Nullable String lastPriceDate,
        @Nullable Boolean isInspected, @Nullable String chatSecureKey,
        @Nullable Double currencyRate, @Nullable Integer consultationRequest,
        @Nullable Installment1 installment, @Nullable Credit credit,
        @Nullable List<NearestMetroStation> nearestMetroStations,
        @Nullable List<InfrastructureItem> infrastructureItems, @Nullable List<Section1> sections,
        @Nullable Double longitude, @Nullable Double latitude, @Nullable String sold,
        @Nullable Developer developer, @Nullable List<String> phones, @Nullable Integer callPrice,
        @Nullable Integer hasCallback, @Nullable Integer hasConsultation,
        @Nullable CatalogAddress catalogAddress, @Nullable String fullPriceFormated,
        @Nullable String fullPriceUsd, @Nullable String fullAreaPriceUsdFormated,
        @Nullable String price, @Nullable String priceFormated, @Nullable String priceUSD,
        @Nullable List<AdvantageItem> advantageItems, @Nullable DeveloperFinal developerFinal,
        @Nullable DeveloperAddress2 developerAddress, @Nullable Integer districtId,
        @Nullable Integer calls, @Nullable Integer commercial,
        @Nullable Double callConversionValue, @Nullable String newbuildUrlRequest,
        @Nullable Release1 release, @Nullable String inspectedMessages,
        @Nullable List<String> communalComponents, @Nullable Boolean showPhone,
        @Nullable Boolean showDynamic, @Nullable Boolean showRequest, @Nullable Integer estateType,
        @Nullable String constructionEnd) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.newbuildId = newbuildId;
      this.userId = userId;
      this.name = name;
      this.lastPriceDateFormat = lastPriceDateFormat;
      this.promos = promos;
      this.user = user;
      this.city = city;
      this.area = area;
      this.cityId = cityId;
      this.stateId = stateId;
      this.street = street;
      this.withFlats = withFlats;
      this.trafficSiteUrl = trafficSiteUrl;
      this.newbuildUrl = newbuildUrl;
      this.lastPriceDate = lastPriceDate;
      this.isInspected = isInspected;
      this.chatSecureKey = chatSecureKey;
      this.currencyRate = currencyRate;
      this.consultationRequest = consultationRequest;
      this.installment = installment;
      this.credit = credit;
      this.nearestMetroStations = nearestMetroStations;
      this.infrastructureItems = infrastructureItems;
      this.sections = sections;
      this.longitude = longitude;
      this.latitude = latitude;
      this.sold = sold;
      this.developer = developer;
      this.phones = phones;
      this.callPrice = callPrice;
      this.hasCallback = hasCallback;
      this.hasConsultation = hasConsultation;
      this.catalogAddress = catalogAddress;
      this.fullPriceFormated = fullPriceFormated;
      this.fullPriceUsd = fullPriceUsd;
      this.fullAreaPriceUsdFormated = fullAreaPriceUsdFormated;
      this.price = price;
      this.priceFormated = priceFormated;
      this.priceUSD = priceUSD;
      this.advantageItems = advantageItems;
      this.developerFinal = developerFinal;
      this.developerAddress = developerAddress;
      this.districtId = districtId;
      this.calls = calls;
      this.commercial = commercial;
      this.callConversionValue = callConversionValue;
      this.newbuildUrlRequest = newbuildUrlRequest;
      this.release = release;
      this.inspectedMessages = inspectedMessages;
      this.communalComponents = communalComponents;
      this.showPhone = showPhone;
      this.showDynamic = showDynamic;
      this.showRequest = showRequest;
      this.estateType = estateType;
      this.constructionEnd = constructionEnd;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer newbuildId() {
      return this.newbuildId;
    }

    public @Nullable Integer userId() {
      return this.userId;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String lastPriceDateFormat() {
      return this.lastPriceDateFormat;
    }

    public @Nullable List<Promo> promos() {
      return this.promos;
    }

    public @Nullable User user() {
      return this.user;
    }

    public @Nullable City city() {
      return this.city;
    }

    public @Nullable Area area() {
      return this.area;
    }

    public @Nullable Integer cityId() {
      return this.cityId;
    }

    public @Nullable Integer stateId() {
      return this.stateId;
    }

    public @Nullable String street() {
      return this.street;
    }

    public @Nullable Boolean withFlats() {
      return this.withFlats;
    }

    public @Nullable String trafficSiteUrl() {
      return this.trafficSiteUrl;
    }

    public @Nullable String newbuildUrl() {
      return this.newbuildUrl;
    }

    public @Nullable String lastPriceDate() {
      return this.lastPriceDate;
    }

    public @Nullable Boolean isInspected() {
      return this.isInspected;
    }

    public @Nullable String chatSecureKey() {
      return this.chatSecureKey;
    }

    public @Nullable Double currencyRate() {
      return this.currencyRate;
    }

    public @Nullable Integer consultationRequest() {
      return this.consultationRequest;
    }

    public @Nullable Installment1 installment() {
      return this.installment;
    }

    public @Nullable Credit credit() {
      return this.credit;
    }

    public @Nullable List<NearestMetroStation> nearestMetroStations() {
      return this.nearestMetroStations;
    }

    public @Nullable List<InfrastructureItem> infrastructureItems() {
      return this.infrastructureItems;
    }

    public @Nullable List<Section1> sections() {
      return this.sections;
    }

    public @Nullable Double longitude() {
      return this.longitude;
    }

    public @Nullable Double latitude() {
      return this.latitude;
    }

    public @Nullable String sold() {
      return this.sold;
    }

    public @Nullable Developer developer() {
      return this.developer;
    }

    public @Nullable List<String> phones() {
      return this.phones;
    }

    public @Nullable Integer callPrice() {
      return this.callPrice;
    }

    public @Nullable Integer hasCallback() {
      return this.hasCallback;
    }

    public @Nullable Integer hasConsultation() {
      return this.hasConsultation;
    }

    public @Nullable CatalogAddress catalogAddress() {
      return this.catalogAddress;
    }

    public @Nullable String fullPriceFormated() {
      return this.fullPriceFormated;
    }

    public @Nullable String fullPriceUsd() {
      return this.fullPriceUsd;
    }

    public @Nullable String fullAreaPriceUsdFormated() {
      return this.fullAreaPriceUsdFormated;
    }

    public @Nullable String price() {
      return this.price;
    }

    public @Nullable String priceFormated() {
      return this.priceFormated;
    }

    public @Nullable String priceUSD() {
      return this.priceUSD;
    }

    public @Nullable List<AdvantageItem> advantageItems() {
      return this.advantageItems;
    }

    public @Nullable DeveloperFinal developerFinal() {
      return this.developerFinal;
    }

    public @Nullable DeveloperAddress2 developerAddress() {
      return this.developerAddress;
    }

    public @Nullable Integer districtId() {
      return this.districtId;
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

    public @Nullable String newbuildUrlRequest() {
      return this.newbuildUrlRequest;
    }

    public @Nullable Release1 release() {
      return this.release;
    }

    public @Nullable String inspectedMessages() {
      return this.inspectedMessages;
    }

    public @Nullable List<String> communalComponents() {
      return this.communalComponents;
    }

    public @Nullable Boolean showPhone() {
      return this.showPhone;
    }

    public @Nullable Boolean showDynamic() {
      return this.showDynamic;
    }

    public @Nullable Boolean showRequest() {
      return this.showRequest;
    }

    public @Nullable Integer estateType() {
      return this.estateType;
    }

    public @Nullable String constructionEnd() {
      return this.constructionEnd;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], newbuildId);
          writer.writeInt($responseFields[2], userId);
          writer.writeString($responseFields[3], name);
          writer.writeString($responseFields[4], lastPriceDateFormat);
          writer.writeList($responseFields[5], promos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Promo) item).marshaller());
              }
            }
          });
          writer.writeObject($responseFields[6], user != null ? user.marshaller() : null);
          writer.writeObject($responseFields[7], city != null ? city.marshaller() : null);
          writer.writeObject($responseFields[8], area != null ? area.marshaller() : null);
          writer.writeInt($responseFields[9], cityId);
          writer.writeInt($responseFields[10], stateId);
          writer.writeString($responseFields[11], street);
          writer.writeBoolean($responseFields[12], withFlats);
          writer.writeString($responseFields[13], trafficSiteUrl);
          writer.writeString($responseFields[14], newbuildUrl);
          writer.writeString($responseFields[15], lastPriceDate);
          writer.writeBoolean($responseFields[16], isInspected);
          writer.writeString($responseFields[17], chatSecureKey);
          writer.writeDouble($responseFields[18], currencyRate);
          writer.writeInt($responseFields[19], consultationRequest);
          writer.writeObject($responseFields[20], installment != null ? installment.marshaller() : null);
          writer.writeObject($responseFields[21], credit != null ? credit.marshaller() : null);
          writer.writeList($responseFields[22], nearestMetroStations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((NearestMetroStation) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[23], infrastructureItems, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((InfrastructureItem) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[24], sections, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Section1) item).marshaller());
              }
            }
          });
          writer.writeDouble($responseFields[25], longitude);
          writer.writeDouble($responseFields[26], latitude);
          writer.writeString($responseFields[27], sold);
          writer.writeObject($responseFields[28], developer != null ? developer.marshaller() : null);
          writer.writeList($responseFields[29], phones, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeInt($responseFields[30], callPrice);
          writer.writeInt($responseFields[31], hasCallback);
          writer.writeInt($responseFields[32], hasConsultation);
          writer.writeObject($responseFields[33], catalogAddress != null ? catalogAddress.marshaller() : null);
          writer.writeString($responseFields[34], fullPriceFormated);
          writer.writeString($responseFields[35], fullPriceUsd);
          writer.writeString($responseFields[36], fullAreaPriceUsdFormated);
          writer.writeString($responseFields[37], price);
          writer.writeString($responseFields[38], priceFormated);
          writer.writeString($responseFields[39], priceUSD);
          writer.writeList($responseFields[40], advantageItems, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((AdvantageItem) item).marshaller());
              }
            }
          });
          writer.writeObject($responseFields[41], developerFinal != null ? developerFinal.marshaller() : null);
          writer.writeObject($responseFields[42], developerAddress != null ? developerAddress.marshaller() : null);
          writer.writeInt($responseFields[43], districtId);
          writer.writeInt($responseFields[44], calls);
          writer.writeInt($responseFields[45], commercial);
          writer.writeDouble($responseFields[46], callConversionValue);
          writer.writeString($responseFields[47], newbuildUrlRequest);
          writer.writeObject($responseFields[48], release != null ? release.marshaller() : null);
          writer.writeString($responseFields[49], inspectedMessages);
          writer.writeList($responseFields[50], communalComponents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeBoolean($responseFields[51], showPhone);
          writer.writeBoolean($responseFields[52], showDynamic);
          writer.writeBoolean($responseFields[53], showRequest);
          writer.writeInt($responseFields[54], estateType);
          writer.writeString($responseFields[55], constructionEnd);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Newbuild1{"
          + "__typename=" + __typename + ", "
          + "newbuildId=" + newbuildId + ", "
          + "userId=" + userId + ", "
          + "name=" + name + ", "
          + "lastPriceDateFormat=" + lastPriceDateFormat + ", "
          + "promos=" + promos + ", "
          + "user=" + user + ", "
          + "city=" + city + ", "
          + "area=" + area + ", "
          + "cityId=" + cityId + ", "
          + "stateId=" + stateId + ", "
          + "street=" + street + ", "
          + "withFlats=" + withFlats + ", "
          + "trafficSiteUrl=" + trafficSiteUrl + ", "
          + "newbuildUrl=" + newbuildUrl + ", "
          + "lastPriceDate=" + lastPriceDate + ", "
          + "isInspected=" + isInspected + ", "
          + "chatSecureKey=" + chatSecureKey + ", "
          + "currencyRate=" + currencyRate + ", "
          + "consultationRequest=" + consultationRequest + ", "
          + "installment=" + installment + ", "
          + "credit=" + credit + ", "
          + "nearestMetroStations=" + nearestMetroStations + ", "
          + "infrastructureItems=" + infrastructureItems + ", "
          + "sections=" + sections + ", "
          + "longitude=" + longitude + ", "
          + "latitude=" + latitude + ", "
          + "sold=" + sold + ", "
          + "developer=" + developer + ", "
          + "phones=" + phones + ", "
          + "callPrice=" + callPrice + ", "
          + "hasCallback=" + hasCallback + ", "
          + "hasConsultation=" + hasConsultation + ", "
          + "catalogAddress=" + catalogAddress + ", "
          + "fullPriceFormated=" + fullPriceFormated + ", "
          + "fullPriceUsd=" + fullPriceUsd + ", "
          + "fullAreaPriceUsdFormated=" + fullAreaPriceUsdFormated + ", "
          + "price=" + price + ", "
          + "priceFormated=" + priceFormated + ", "
          + "priceUSD=" + priceUSD + ", "
          + "advantageItems=" + advantageItems + ", "
          + "developerFinal=" + developerFinal + ", "
          + "developerAddress=" + developerAddress + ", "
          + "districtId=" + districtId + ", "
          + "calls=" + calls + ", "
          + "commercial=" + commercial + ", "
          + "callConversionValue=" + callConversionValue + ", "
          + "newbuildUrlRequest=" + newbuildUrlRequest + ", "
          + "release=" + release + ", "
          + "inspectedMessages=" + inspectedMessages + ", "
          + "communalComponents=" + communalComponents + ", "
          + "showPhone=" + showPhone + ", "
          + "showDynamic=" + showDynamic + ", "
          + "showRequest=" + showRequest + ", "
          + "estateType=" + estateType + ", "
          + "constructionEnd=" + constructionEnd
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.Newbuild1) {
        GetNewbuildPlansQuery.Newbuild1 that = (GetNewbuildPlansQuery.Newbuild1) o;
        return this.__typename.equals(that.__typename)
         && ((this.newbuildId == null) ? (that.newbuildId == null) : this.newbuildId.equals(that.newbuildId))
         && ((this.userId == null) ? (that.userId == null) : this.userId.equals(that.userId))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.lastPriceDateFormat == null) ? (that.lastPriceDateFormat == null) : this.lastPriceDateFormat.equals(that.lastPriceDateFormat))
         && ((this.promos == null) ? (that.promos == null) : this.promos.equals(that.promos))
         && ((this.user == null) ? (that.user == null) : this.user.equals(that.user))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.area == null) ? (that.area == null) : this.area.equals(that.area))
         && ((this.cityId == null) ? (that.cityId == null) : this.cityId.equals(that.cityId))
         && ((this.stateId == null) ? (that.stateId == null) : this.stateId.equals(that.stateId))
         && ((this.street == null) ? (that.street == null) : this.street.equals(that.street))
         && ((this.withFlats == null) ? (that.withFlats == null) : this.withFlats.equals(that.withFlats))
         && ((this.trafficSiteUrl == null) ? (that.trafficSiteUrl == null) : this.trafficSiteUrl.equals(that.trafficSiteUrl))
         && ((this.newbuildUrl == null) ? (that.newbuildUrl == null) : this.newbuildUrl.equals(that.newbuildUrl))
         && ((this.lastPriceDate == null) ? (that.lastPriceDate == null) : this.lastPriceDate.equals(that.lastPriceDate))
         && ((this.isInspected == null) ? (that.isInspected == null) : this.isInspected.equals(that.isInspected))
         && ((this.chatSecureKey == null) ? (that.chatSecureKey == null) : this.chatSecureKey.equals(that.chatSecureKey))
         && ((this.currencyRate == null) ? (that.currencyRate == null) : this.currencyRate.equals(that.currencyRate))
         && ((this.consultationRequest == null) ? (that.consultationRequest == null) : this.consultationRequest.equals(that.consultationRequest))
         && ((this.installment == null) ? (that.installment == null) : this.installment.equals(that.installment))
         && ((this.credit == null) ? (that.credit == null) : this.credit.equals(that.credit))
         && ((this.nearestMetroStations == null) ? (that.nearestMetroStations == null) : this.nearestMetroStations.equals(that.nearestMetroStations))
         && ((this.infrastructureItems == null) ? (that.infrastructureItems == null) : this.infrastructureItems.equals(that.infrastructureItems))
         && ((this.sections == null) ? (that.sections == null) : this.sections.equals(that.sections))
         && ((this.longitude == null) ? (that.longitude == null) : this.longitude.equals(that.longitude))
         && ((this.latitude == null) ? (that.latitude == null) : this.latitude.equals(that.latitude))
         && ((this.sold == null) ? (that.sold == null) : this.sold.equals(that.sold))
         && ((this.developer == null) ? (that.developer == null) : this.developer.equals(that.developer))
         && ((this.phones == null) ? (that.phones == null) : this.phones.equals(that.phones))
         && ((this.callPrice == null) ? (that.callPrice == null) : this.callPrice.equals(that.callPrice))
         && ((this.hasCallback == null) ? (that.hasCallback == null) : this.hasCallback.equals(that.hasCallback))
         && ((this.hasConsultation == null) ? (that.hasConsultation == null) : this.hasConsultation.equals(that.hasConsultation))
         && ((this.catalogAddress == null) ? (that.catalogAddress == null) : this.catalogAddress.equals(that.catalogAddress))
         && ((this.fullPriceFormated == null) ? (that.fullPriceFormated == null) : this.fullPriceFormated.equals(that.fullPriceFormated))
         && ((this.fullPriceUsd == null) ? (that.fullPriceUsd == null) : this.fullPriceUsd.equals(that.fullPriceUsd))
         && ((this.fullAreaPriceUsdFormated == null) ? (that.fullAreaPriceUsdFormated == null) : this.fullAreaPriceUsdFormated.equals(that.fullAreaPriceUsdFormated))
         && ((this.price == null) ? (that.price == null) : this.price.equals(that.price))
         && ((this.priceFormated == null) ? (that.priceFormated == null) : this.priceFormated.equals(that.priceFormated))
         && ((this.priceUSD == null) ? (that.priceUSD == null) : this.priceUSD.equals(that.priceUSD))
         && ((this.advantageItems == null) ? (that.advantageItems == null) : this.advantageItems.equals(that.advantageItems))
         && ((this.developerFinal == null) ? (that.developerFinal == null) : this.developerFinal.equals(that.developerFinal))
         && ((this.developerAddress == null) ? (that.developerAddress == null) : this.developerAddress.equals(that.developerAddress))
         && ((this.districtId == null) ? (that.districtId == null) : this.districtId.equals(that.districtId))
         && ((this.calls == null) ? (that.calls == null) : this.calls.equals(that.calls))
         && ((this.commercial == null) ? (that.commercial == null) : this.commercial.equals(that.commercial))
         && ((this.callConversionValue == null) ? (that.callConversionValue == null) : this.callConversionValue.equals(that.callConversionValue))
         && ((this.newbuildUrlRequest == null) ? (that.newbuildUrlRequest == null) : this.newbuildUrlRequest.equals(that.newbuildUrlRequest))
         && ((this.release == null) ? (that.release == null) : this.release.equals(that.release))
         && ((this.inspectedMessages == null) ? (that.inspectedMessages == null) : this.inspectedMessages.equals(that.inspectedMessages))
         && ((this.communalComponents == null) ? (that.communalComponents == null) : this.communalComponents.equals(that.communalComponents))
         && ((this.showPhone == null) ? (that.showPhone == null) : this.showPhone.equals(that.showPhone))
         && ((this.showDynamic == null) ? (that.showDynamic == null) : this.showDynamic.equals(that.showDynamic))
         && ((this.showRequest == null) ? (that.showRequest == null) : this.showRequest.equals(that.showRequest))
         && ((this.estateType == null) ? (that.estateType == null) : this.estateType.equals(that.estateType))
         && ((this.constructionEnd == null) ? (that.constructionEnd == null) : this.constructionEnd.equals(that.constructionEnd));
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
        h ^= (newbuildId == null) ? 0 : newbuildId.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : userId.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (lastPriceDateFormat == null) ? 0 : lastPriceDateFormat.hashCode();
        h *= 1000003;
        h ^= (promos == null) ? 0 : promos.hashCode();
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (area == null) ? 0 : area.hashCode();
        h *= 1000003;
        h ^= (cityId == null) ? 0 : cityId.hashCode();
        h *= 1000003;
        h ^= (stateId == null) ? 0 : stateId.hashCode();
        h *= 1000003;
        h ^= (street == null) ? 0 : street.hashCode();
        h *= 1000003;
        h ^= (withFlats == null) ? 0 : withFlats.hashCode();
        h *= 1000003;
        h ^= (trafficSiteUrl == null) ? 0 : trafficSiteUrl.hashCode();
        h *= 1000003;
        h ^= (newbuildUrl == null) ? 0 : newbuildUrl.hashCode();
        h *= 1000003;
        h ^= (lastPriceDate == null) ? 0 : lastPriceDate.hashCode();
        h *= 1000003;
        h ^= (isInspected == null) ? 0 : isInspected.hashCode();
        h *= 1000003;
        h ^= (chatSecureKey == null) ? 0 : chatSecureKey.hashCode();
        h *= 1000003;
        h ^= (currencyRate == null) ? 0 : currencyRate.hashCode();
        h *= 1000003;
        h ^= (consultationRequest == null) ? 0 : consultationRequest.hashCode();
        h *= 1000003;
        h ^= (installment == null) ? 0 : installment.hashCode();
        h *= 1000003;
        h ^= (credit == null) ? 0 : credit.hashCode();
        h *= 1000003;
        h ^= (nearestMetroStations == null) ? 0 : nearestMetroStations.hashCode();
        h *= 1000003;
        h ^= (infrastructureItems == null) ? 0 : infrastructureItems.hashCode();
        h *= 1000003;
        h ^= (sections == null) ? 0 : sections.hashCode();
        h *= 1000003;
        h ^= (longitude == null) ? 0 : longitude.hashCode();
        h *= 1000003;
        h ^= (latitude == null) ? 0 : latitude.hashCode();
        h *= 1000003;
        h ^= (sold == null) ? 0 : sold.hashCode();
        h *= 1000003;
        h ^= (developer == null) ? 0 : developer.hashCode();
        h *= 1000003;
        h ^= (phones == null) ? 0 : phones.hashCode();
        h *= 1000003;
        h ^= (callPrice == null) ? 0 : callPrice.hashCode();
        h *= 1000003;
        h ^= (hasCallback == null) ? 0 : hasCallback.hashCode();
        h *= 1000003;
        h ^= (hasConsultation == null) ? 0 : hasConsultation.hashCode();
        h *= 1000003;
        h ^= (catalogAddress == null) ? 0 : catalogAddress.hashCode();
        h *= 1000003;
        h ^= (fullPriceFormated == null) ? 0 : fullPriceFormated.hashCode();
        h *= 1000003;
        h ^= (fullPriceUsd == null) ? 0 : fullPriceUsd.hashCode();
        h *= 1000003;
        h ^= (fullAreaPriceUsdFormated == null) ? 0 : fullAreaPriceUsdFormated.hashCode();
        h *= 1000003;
        h ^= (price == null) ? 0 : price.hashCode();
        h *= 1000003;
        h ^= (priceFormated == null) ? 0 : priceFormated.hashCode();
        h *= 1000003;
        h ^= (priceUSD == null) ? 0 : priceUSD.hashCode();
        h *= 1000003;
        h ^= (advantageItems == null) ? 0 : advantageItems.hashCode();
        h *= 1000003;
        h ^= (developerFinal == null) ? 0 : developerFinal.hashCode();
        h *= 1000003;
        h ^= (developerAddress == null) ? 0 : developerAddress.hashCode();
        h *= 1000003;
        h ^= (districtId == null) ? 0 : districtId.hashCode();
        h *= 1000003;
        h ^= (calls == null) ? 0 : calls.hashCode();
        h *= 1000003;
        h ^= (commercial == null) ? 0 : commercial.hashCode();
        h *= 1000003;
        h ^= (callConversionValue == null) ? 0 : callConversionValue.hashCode();
        h *= 1000003;
        h ^= (newbuildUrlRequest == null) ? 0 : newbuildUrlRequest.hashCode();
        h *= 1000003;
        h ^= (release == null) ? 0 : release.hashCode();
        h *= 1000003;
        h ^= (inspectedMessages == null) ? 0 : inspectedMessages.hashCode();
        h *= 1000003;
        h ^= (communalComponents == null) ? 0 : communalComponents.hashCode();
        h *= 1000003;
        h ^= (showPhone == null) ? 0 : showPhone.hashCode();
        h *= 1000003;
        h ^= (showDynamic == null) ? 0 : showDynamic.hashCode();
        h *= 1000003;
        h ^= (showRequest == null) ? 0 : showRequest.hashCode();
        h *= 1000003;
        h ^= (estateType == null) ? 0 : estateType.hashCode();
        h *= 1000003;
        h ^= (constructionEnd == null) ? 0 : constructionEnd.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Newbuild1> {
      final Promo.Mapper promoFieldMapper = new Promo.Mapper();

      final User.Mapper userFieldMapper = new User.Mapper();

      final City.Mapper cityFieldMapper = new City.Mapper();

      final Area.Mapper areaFieldMapper = new Area.Mapper();

      final Installment1.Mapper installment1FieldMapper = new Installment1.Mapper();

      final Credit.Mapper creditFieldMapper = new Credit.Mapper();

      final NearestMetroStation.Mapper nearestMetroStationFieldMapper = new NearestMetroStation.Mapper();

      final InfrastructureItem.Mapper infrastructureItemFieldMapper = new InfrastructureItem.Mapper();

      final Section1.Mapper section1FieldMapper = new Section1.Mapper();

      final Developer.Mapper developerFieldMapper = new Developer.Mapper();

      final CatalogAddress.Mapper catalogAddressFieldMapper = new CatalogAddress.Mapper();

      final AdvantageItem.Mapper advantageItemFieldMapper = new AdvantageItem.Mapper();

      final DeveloperFinal.Mapper developerFinalFieldMapper = new DeveloperFinal.Mapper();

      final DeveloperAddress2.Mapper developerAddress2FieldMapper = new DeveloperAddress2.Mapper();

      final Release1.Mapper release1FieldMapper = new Release1.Mapper();

      @Override
      public GetNewbuildPlansQuery.Newbuild1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer newbuildId = reader.readInt($responseFields[1]);
        final Integer userId = reader.readInt($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final String lastPriceDateFormat = reader.readString($responseFields[4]);
        final List<Promo> promos = reader.readList($responseFields[5], new ResponseReader.ListReader<Promo>() {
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
        final User user = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        final City city = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<City>() {
          @Override
          public City read(ResponseReader reader) {
            return cityFieldMapper.map(reader);
          }
        });
        final Area area = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Area>() {
          @Override
          public Area read(ResponseReader reader) {
            return areaFieldMapper.map(reader);
          }
        });
        final Integer cityId = reader.readInt($responseFields[9]);
        final Integer stateId = reader.readInt($responseFields[10]);
        final String street = reader.readString($responseFields[11]);
        final Boolean withFlats = reader.readBoolean($responseFields[12]);
        final String trafficSiteUrl = reader.readString($responseFields[13]);
        final String newbuildUrl = reader.readString($responseFields[14]);
        final String lastPriceDate = reader.readString($responseFields[15]);
        final Boolean isInspected = reader.readBoolean($responseFields[16]);
        final String chatSecureKey = reader.readString($responseFields[17]);
        final Double currencyRate = reader.readDouble($responseFields[18]);
        final Integer consultationRequest = reader.readInt($responseFields[19]);
        final Installment1 installment = reader.readObject($responseFields[20], new ResponseReader.ObjectReader<Installment1>() {
          @Override
          public Installment1 read(ResponseReader reader) {
            return installment1FieldMapper.map(reader);
          }
        });
        final Credit credit = reader.readObject($responseFields[21], new ResponseReader.ObjectReader<Credit>() {
          @Override
          public Credit read(ResponseReader reader) {
            return creditFieldMapper.map(reader);
          }
        });
        final List<NearestMetroStation> nearestMetroStations = reader.readList($responseFields[22], new ResponseReader.ListReader<NearestMetroStation>() {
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
        final List<InfrastructureItem> infrastructureItems = reader.readList($responseFields[23], new ResponseReader.ListReader<InfrastructureItem>() {
          @Override
          public InfrastructureItem read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<InfrastructureItem>() {
              @Override
              public InfrastructureItem read(ResponseReader reader) {
                return infrastructureItemFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Section1> sections = reader.readList($responseFields[24], new ResponseReader.ListReader<Section1>() {
          @Override
          public Section1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Section1>() {
              @Override
              public Section1 read(ResponseReader reader) {
                return section1FieldMapper.map(reader);
              }
            });
          }
        });
        final Double longitude = reader.readDouble($responseFields[25]);
        final Double latitude = reader.readDouble($responseFields[26]);
        final String sold = reader.readString($responseFields[27]);
        final Developer developer = reader.readObject($responseFields[28], new ResponseReader.ObjectReader<Developer>() {
          @Override
          public Developer read(ResponseReader reader) {
            return developerFieldMapper.map(reader);
          }
        });
        final List<String> phones = reader.readList($responseFields[29], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final Integer callPrice = reader.readInt($responseFields[30]);
        final Integer hasCallback = reader.readInt($responseFields[31]);
        final Integer hasConsultation = reader.readInt($responseFields[32]);
        final CatalogAddress catalogAddress = reader.readObject($responseFields[33], new ResponseReader.ObjectReader<CatalogAddress>() {
          @Override
          public CatalogAddress read(ResponseReader reader) {
            return catalogAddressFieldMapper.map(reader);
          }
        });
        final String fullPriceFormated = reader.readString($responseFields[34]);
        final String fullPriceUsd = reader.readString($responseFields[35]);
        final String fullAreaPriceUsdFormated = reader.readString($responseFields[36]);
        final String price = reader.readString($responseFields[37]);
        final String priceFormated = reader.readString($responseFields[38]);
        final String priceUSD = reader.readString($responseFields[39]);
        final List<AdvantageItem> advantageItems = reader.readList($responseFields[40], new ResponseReader.ListReader<AdvantageItem>() {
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
        final DeveloperFinal developerFinal = reader.readObject($responseFields[41], new ResponseReader.ObjectReader<DeveloperFinal>() {
          @Override
          public DeveloperFinal read(ResponseReader reader) {
            return developerFinalFieldMapper.map(reader);
          }
        });
        final DeveloperAddress2 developerAddress = reader.readObject($responseFields[42], new ResponseReader.ObjectReader<DeveloperAddress2>() {
          @Override
          public DeveloperAddress2 read(ResponseReader reader) {
            return developerAddress2FieldMapper.map(reader);
          }
        });
        final Integer districtId = reader.readInt($responseFields[43]);
        final Integer calls = reader.readInt($responseFields[44]);
        final Integer commercial = reader.readInt($responseFields[45]);
        final Double callConversionValue = reader.readDouble($responseFields[46]);
        final String newbuildUrlRequest = reader.readString($responseFields[47]);
        final Release1 release = reader.readObject($responseFields[48], new ResponseReader.ObjectReader<Release1>() {
          @Override
          public Release1 read(ResponseReader reader) {
            return release1FieldMapper.map(reader);
          }
        });
        final String inspectedMessages = reader.readString($responseFields[49]);
        final List<String> communalComponents = reader.readList($responseFields[50], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final Boolean showPhone = reader.readBoolean($responseFields[51]);
        final Boolean showDynamic = reader.readBoolean($responseFields[52]);
        final Boolean showRequest = reader.readBoolean($responseFields[53]);
        final Integer estateType = reader.readInt($responseFields[54]);
        final String constructionEnd = reader.readString($responseFields[55]);
        return new GetNewbuildPlansQuery.Newbuild1(__typename, newbuildId, userId, name, lastPriceDateFormat, promos, user, city, area, cityId, stateId, street, withFlats, trafficSiteUrl, newbuildUrl, lastPriceDate, isInspected, chatSecureKey, currencyRate, consultationRequest, installment, credit, nearestMetroStations, infrastructureItems, sections, longitude, latitude, sold, developer, phones, callPrice, hasCallback, hasConsultation, catalogAddress, fullPriceFormated, fullPriceUsd, fullAreaPriceUsdFormated, price, priceFormated, priceUSD, advantageItems, developerFinal, developerAddress, districtId, calls, commercial, callConversionValue, newbuildUrlRequest, release, inspectedMessages, communalComponents, showPhone, showDynamic, showRequest, estateType, constructionEnd);
      }
    }
  }

  public static class Promo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promoShort", "promoShort", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promoText", "promoText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promoStart", "promoStart", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promoEnd", "promoEnd", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dayLeftText", "dayLeftText", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String promoShort;

    final @Nullable String promoText;

    final @Nullable String promoStart;

    final @Nullable String promoEnd;

    final @Nullable String dayLeftText;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Promo(@NotNull String __typename, @Nullable String promoShort,
        @Nullable String promoText, @Nullable String promoStart, @Nullable String promoEnd,
        @Nullable String dayLeftText) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.promoShort = promoShort;
      this.promoText = promoText;
      this.promoStart = promoStart;
      this.promoEnd = promoEnd;
      this.dayLeftText = dayLeftText;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String promoShort() {
      return this.promoShort;
    }

    public @Nullable String promoText() {
      return this.promoText;
    }

    public @Nullable String promoStart() {
      return this.promoStart;
    }

    public @Nullable String promoEnd() {
      return this.promoEnd;
    }

    public @Nullable String dayLeftText() {
      return this.dayLeftText;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], promoShort);
          writer.writeString($responseFields[2], promoText);
          writer.writeString($responseFields[3], promoStart);
          writer.writeString($responseFields[4], promoEnd);
          writer.writeString($responseFields[5], dayLeftText);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Promo{"
          + "__typename=" + __typename + ", "
          + "promoShort=" + promoShort + ", "
          + "promoText=" + promoText + ", "
          + "promoStart=" + promoStart + ", "
          + "promoEnd=" + promoEnd + ", "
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
      if (o instanceof GetNewbuildPlansQuery.Promo) {
        GetNewbuildPlansQuery.Promo that = (GetNewbuildPlansQuery.Promo) o;
        return this.__typename.equals(that.__typename)
         && ((this.promoShort == null) ? (that.promoShort == null) : this.promoShort.equals(that.promoShort))
         && ((this.promoText == null) ? (that.promoText == null) : this.promoText.equals(that.promoText))
         && ((this.promoStart == null) ? (that.promoStart == null) : this.promoStart.equals(that.promoStart))
         && ((this.promoEnd == null) ? (that.promoEnd == null) : this.promoEnd.equals(that.promoEnd))
         && ((this.dayLeftText == null) ? (that.dayLeftText == null) : this.dayLeftText.equals(that.dayLeftText));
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
        h ^= (promoShort == null) ? 0 : promoShort.hashCode();
        h *= 1000003;
        h ^= (promoText == null) ? 0 : promoText.hashCode();
        h *= 1000003;
        h ^= (promoStart == null) ? 0 : promoStart.hashCode();
        h *= 1000003;
        h ^= (promoEnd == null) ? 0 : promoEnd.hashCode();
        h *= 1000003;
        h ^= (dayLeftText == null) ? 0 : dayLeftText.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Promo> {
      @Override
      public GetNewbuildPlansQuery.Promo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String promoShort = reader.readString($responseFields[1]);
        final String promoText = reader.readString($responseFields[2]);
        final String promoStart = reader.readString($responseFields[3]);
        final String promoEnd = reader.readString($responseFields[4]);
        final String dayLeftText = reader.readString($responseFields[5]);
        return new GetNewbuildPlansQuery.Promo(__typename, promoShort, promoText, promoStart, promoEnd, dayLeftText);
      }
    }
  }

  public static class User {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("registeredDate", "registeredDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("workWithRia", "workWithRia", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String registeredDate;

    final @Nullable String workWithRia;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User(@NotNull String __typename, @Nullable String registeredDate,
        @Nullable String workWithRia) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.registeredDate = registeredDate;
      this.workWithRia = workWithRia;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String registeredDate() {
      return this.registeredDate;
    }

    public @Nullable String workWithRia() {
      return this.workWithRia;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], registeredDate);
          writer.writeString($responseFields[2], workWithRia);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + __typename + ", "
          + "registeredDate=" + registeredDate + ", "
          + "workWithRia=" + workWithRia
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.User) {
        GetNewbuildPlansQuery.User that = (GetNewbuildPlansQuery.User) o;
        return this.__typename.equals(that.__typename)
         && ((this.registeredDate == null) ? (that.registeredDate == null) : this.registeredDate.equals(that.registeredDate))
         && ((this.workWithRia == null) ? (that.workWithRia == null) : this.workWithRia.equals(that.workWithRia));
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
        h ^= (registeredDate == null) ? 0 : registeredDate.hashCode();
        h *= 1000003;
        h ^= (workWithRia == null) ? 0 : workWithRia.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.User> {
      @Override
      public GetNewbuildPlansQuery.User map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String registeredDate = reader.readString($responseFields[1]);
        final String workWithRia = reader.readString($responseFields[2]);
        return new GetNewbuildPlansQuery.User(__typename, registeredDate, workWithRia);
      }
    }
  }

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

    public City(@NotNull String __typename, @Nullable String nominative) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nominative = nominative;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String nominative() {
      return this.nominative;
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
      if (o instanceof GetNewbuildPlansQuery.City) {
        GetNewbuildPlansQuery.City that = (GetNewbuildPlansQuery.City) o;
        return this.__typename.equals(that.__typename)
         && ((this.nominative == null) ? (that.nominative == null) : this.nominative.equals(that.nominative));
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
        h ^= (nominative == null) ? 0 : nominative.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.City> {
      @Override
      public GetNewbuildPlansQuery.City map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String nominative = reader.readString($responseFields[1]);
        return new GetNewbuildPlansQuery.City(__typename, nominative);
      }
    }
  }

  public static class Area {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shortName", "shortName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    final @Nullable String shortName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Area(@NotNull String __typename, @Nullable String name, @Nullable String shortName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.shortName = shortName;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String shortName() {
      return this.shortName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], shortName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Area{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "shortName=" + shortName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.Area) {
        GetNewbuildPlansQuery.Area that = (GetNewbuildPlansQuery.Area) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.shortName == null) ? (that.shortName == null) : this.shortName.equals(that.shortName));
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
        h ^= (shortName == null) ? 0 : shortName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Area> {
      @Override
      public GetNewbuildPlansQuery.Area map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String shortName = reader.readString($responseFields[2]);
        return new GetNewbuildPlansQuery.Area(__typename, name, shortName);
      }
    }
  }

  public static class Installment1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("annualRate", "annualRate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("annualRateType", "annualRateType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstContribution", "firstContribution", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstContributionType", "firstContributionType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("paymentTerm", "paymentTerm", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String annualRate;

    final @Nullable String annualRateType;

    final @Nullable String firstContribution;

    final @Nullable String firstContributionType;

    final @Nullable String paymentTerm;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Installment1(@NotNull String __typename, @Nullable String annualRate,
        @Nullable String annualRateType, @Nullable String firstContribution,
        @Nullable String firstContributionType, @Nullable String paymentTerm) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.annualRate = annualRate;
      this.annualRateType = annualRateType;
      this.firstContribution = firstContribution;
      this.firstContributionType = firstContributionType;
      this.paymentTerm = paymentTerm;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String annualRate() {
      return this.annualRate;
    }

    public @Nullable String annualRateType() {
      return this.annualRateType;
    }

    public @Nullable String firstContribution() {
      return this.firstContribution;
    }

    public @Nullable String firstContributionType() {
      return this.firstContributionType;
    }

    public @Nullable String paymentTerm() {
      return this.paymentTerm;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], annualRate);
          writer.writeString($responseFields[2], annualRateType);
          writer.writeString($responseFields[3], firstContribution);
          writer.writeString($responseFields[4], firstContributionType);
          writer.writeString($responseFields[5], paymentTerm);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Installment1{"
          + "__typename=" + __typename + ", "
          + "annualRate=" + annualRate + ", "
          + "annualRateType=" + annualRateType + ", "
          + "firstContribution=" + firstContribution + ", "
          + "firstContributionType=" + firstContributionType + ", "
          + "paymentTerm=" + paymentTerm
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.Installment1) {
        GetNewbuildPlansQuery.Installment1 that = (GetNewbuildPlansQuery.Installment1) o;
        return this.__typename.equals(that.__typename)
         && ((this.annualRate == null) ? (that.annualRate == null) : this.annualRate.equals(that.annualRate))
         && ((this.annualRateType == null) ? (that.annualRateType == null) : this.annualRateType.equals(that.annualRateType))
         && ((this.firstContribution == null) ? (that.firstContribution == null) : this.firstContribution.equals(that.firstContribution))
         && ((this.firstContributionType == null) ? (that.firstContributionType == null) : this.firstContributionType.equals(that.firstContributionType))
         && ((this.paymentTerm == null) ? (that.paymentTerm == null) : this.paymentTerm.equals(that.paymentTerm));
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
        h ^= (annualRate == null) ? 0 : annualRate.hashCode();
        h *= 1000003;
        h ^= (annualRateType == null) ? 0 : annualRateType.hashCode();
        h *= 1000003;
        h ^= (firstContribution == null) ? 0 : firstContribution.hashCode();
        h *= 1000003;
        h ^= (firstContributionType == null) ? 0 : firstContributionType.hashCode();
        h *= 1000003;
        h ^= (paymentTerm == null) ? 0 : paymentTerm.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Installment1> {
      @Override
      public GetNewbuildPlansQuery.Installment1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String annualRate = reader.readString($responseFields[1]);
        final String annualRateType = reader.readString($responseFields[2]);
        final String firstContribution = reader.readString($responseFields[3]);
        final String firstContributionType = reader.readString($responseFields[4]);
        final String paymentTerm = reader.readString($responseFields[5]);
        return new GetNewbuildPlansQuery.Installment1(__typename, annualRate, annualRateType, firstContribution, firstContributionType, paymentTerm);
      }
    }
  }

  public static class Credit {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("annualRate", "annualRate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("annualRateType", "annualRateType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstContribution", "firstContribution", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstContributionType", "firstContributionType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("paymentTerm", "paymentTerm", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String annualRate;

    final @Nullable String annualRateType;

    final @Nullable String firstContribution;

    final @Nullable String firstContributionType;

    final @Nullable String paymentTerm;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Credit(@NotNull String __typename, @Nullable String annualRate,
        @Nullable String annualRateType, @Nullable String firstContribution,
        @Nullable String firstContributionType, @Nullable String paymentTerm) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.annualRate = annualRate;
      this.annualRateType = annualRateType;
      this.firstContribution = firstContribution;
      this.firstContributionType = firstContributionType;
      this.paymentTerm = paymentTerm;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String annualRate() {
      return this.annualRate;
    }

    public @Nullable String annualRateType() {
      return this.annualRateType;
    }

    public @Nullable String firstContribution() {
      return this.firstContribution;
    }

    public @Nullable String firstContributionType() {
      return this.firstContributionType;
    }

    public @Nullable String paymentTerm() {
      return this.paymentTerm;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], annualRate);
          writer.writeString($responseFields[2], annualRateType);
          writer.writeString($responseFields[3], firstContribution);
          writer.writeString($responseFields[4], firstContributionType);
          writer.writeString($responseFields[5], paymentTerm);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Credit{"
          + "__typename=" + __typename + ", "
          + "annualRate=" + annualRate + ", "
          + "annualRateType=" + annualRateType + ", "
          + "firstContribution=" + firstContribution + ", "
          + "firstContributionType=" + firstContributionType + ", "
          + "paymentTerm=" + paymentTerm
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.Credit) {
        GetNewbuildPlansQuery.Credit that = (GetNewbuildPlansQuery.Credit) o;
        return this.__typename.equals(that.__typename)
         && ((this.annualRate == null) ? (that.annualRate == null) : this.annualRate.equals(that.annualRate))
         && ((this.annualRateType == null) ? (that.annualRateType == null) : this.annualRateType.equals(that.annualRateType))
         && ((this.firstContribution == null) ? (that.firstContribution == null) : this.firstContribution.equals(that.firstContribution))
         && ((this.firstContributionType == null) ? (that.firstContributionType == null) : this.firstContributionType.equals(that.firstContributionType))
         && ((this.paymentTerm == null) ? (that.paymentTerm == null) : this.paymentTerm.equals(that.paymentTerm));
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
        h ^= (annualRate == null) ? 0 : annualRate.hashCode();
        h *= 1000003;
        h ^= (annualRateType == null) ? 0 : annualRateType.hashCode();
        h *= 1000003;
        h ^= (firstContribution == null) ? 0 : firstContribution.hashCode();
        h *= 1000003;
        h ^= (firstContributionType == null) ? 0 : firstContributionType.hashCode();
        h *= 1000003;
        h ^= (paymentTerm == null) ? 0 : paymentTerm.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Credit> {
      @Override
      public GetNewbuildPlansQuery.Credit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String annualRate = reader.readString($responseFields[1]);
        final String annualRateType = reader.readString($responseFields[2]);
        final String firstContribution = reader.readString($responseFields[3]);
        final String firstContributionType = reader.readString($responseFields[4]);
        final String paymentTerm = reader.readString($responseFields[5]);
        return new GetNewbuildPlansQuery.Credit(__typename, annualRate, annualRateType, firstContribution, firstContributionType, paymentTerm);
      }
    }
  }

  public static class NearestMetroStation {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("mode", "mode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("metroStation", "metroStation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer mode;

    final @Nullable Integer duration;

    final @Nullable MetroStation metroStation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NearestMetroStation(@NotNull String __typename, @Nullable Integer mode,
        @Nullable Integer duration, @Nullable MetroStation metroStation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.mode = mode;
      this.duration = duration;
      this.metroStation = metroStation;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer mode() {
      return this.mode;
    }

    public @Nullable Integer duration() {
      return this.duration;
    }

    public @Nullable MetroStation metroStation() {
      return this.metroStation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], mode);
          writer.writeInt($responseFields[2], duration);
          writer.writeObject($responseFields[3], metroStation != null ? metroStation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NearestMetroStation{"
          + "__typename=" + __typename + ", "
          + "mode=" + mode + ", "
          + "duration=" + duration + ", "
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
      if (o instanceof GetNewbuildPlansQuery.NearestMetroStation) {
        GetNewbuildPlansQuery.NearestMetroStation that = (GetNewbuildPlansQuery.NearestMetroStation) o;
        return this.__typename.equals(that.__typename)
         && ((this.mode == null) ? (that.mode == null) : this.mode.equals(that.mode))
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
         && ((this.metroStation == null) ? (that.metroStation == null) : this.metroStation.equals(that.metroStation));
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
        h ^= (mode == null) ? 0 : mode.hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (metroStation == null) ? 0 : metroStation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.NearestMetroStation> {
      final MetroStation.Mapper metroStationFieldMapper = new MetroStation.Mapper();

      @Override
      public GetNewbuildPlansQuery.NearestMetroStation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer mode = reader.readInt($responseFields[1]);
        final Integer duration = reader.readInt($responseFields[2]);
        final MetroStation metroStation = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<MetroStation>() {
          @Override
          public MetroStation read(ResponseReader reader) {
            return metroStationFieldMapper.map(reader);
          }
        });
        return new GetNewbuildPlansQuery.NearestMetroStation(__typename, mode, duration, metroStation);
      }
    }
  }

  public static class MetroStation {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("translit", "translit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("cityId", "cityId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("catalogLink", "catalogLink", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("line", "line", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    final @Nullable String translit;

    final @Nullable Integer cityId;

    final @Nullable String catalogLink;

    final @Nullable Integer line;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MetroStation(@NotNull String __typename, @Nullable String name,
        @Nullable String translit, @Nullable Integer cityId, @Nullable String catalogLink,
        @Nullable Integer line) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.translit = translit;
      this.cityId = cityId;
      this.catalogLink = catalogLink;
      this.line = line;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String translit() {
      return this.translit;
    }

    public @Nullable Integer cityId() {
      return this.cityId;
    }

    public @Nullable String catalogLink() {
      return this.catalogLink;
    }

    public @Nullable Integer line() {
      return this.line;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], translit);
          writer.writeInt($responseFields[3], cityId);
          writer.writeString($responseFields[4], catalogLink);
          writer.writeInt($responseFields[5], line);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MetroStation{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "translit=" + translit + ", "
          + "cityId=" + cityId + ", "
          + "catalogLink=" + catalogLink + ", "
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
      if (o instanceof GetNewbuildPlansQuery.MetroStation) {
        GetNewbuildPlansQuery.MetroStation that = (GetNewbuildPlansQuery.MetroStation) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.translit == null) ? (that.translit == null) : this.translit.equals(that.translit))
         && ((this.cityId == null) ? (that.cityId == null) : this.cityId.equals(that.cityId))
         && ((this.catalogLink == null) ? (that.catalogLink == null) : this.catalogLink.equals(that.catalogLink))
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
        h ^= (translit == null) ? 0 : translit.hashCode();
        h *= 1000003;
        h ^= (cityId == null) ? 0 : cityId.hashCode();
        h *= 1000003;
        h ^= (catalogLink == null) ? 0 : catalogLink.hashCode();
        h *= 1000003;
        h ^= (line == null) ? 0 : line.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.MetroStation> {
      @Override
      public GetNewbuildPlansQuery.MetroStation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String translit = reader.readString($responseFields[2]);
        final Integer cityId = reader.readInt($responseFields[3]);
        final String catalogLink = reader.readString($responseFields[4]);
        final Integer line = reader.readInt($responseFields[5]);
        return new GetNewbuildPlansQuery.MetroStation(__typename, name, translit, cityId, catalogLink, line);
      }
    }
  }

  public static class InfrastructureItem {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nearestItems", "nearestItems", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    final @Nullable String name;

    final @Nullable List<NearestItem> nearestItems;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public InfrastructureItem(@NotNull String __typename, @Nullable String id,
        @Nullable String name, @Nullable List<NearestItem> nearestItems) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.nearestItems = nearestItems;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable List<NearestItem> nearestItems() {
      return this.nearestItems;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeList($responseFields[3], nearestItems, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((NearestItem) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "InfrastructureItem{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "nearestItems=" + nearestItems
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.InfrastructureItem) {
        GetNewbuildPlansQuery.InfrastructureItem that = (GetNewbuildPlansQuery.InfrastructureItem) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.nearestItems == null) ? (that.nearestItems == null) : this.nearestItems.equals(that.nearestItems));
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
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (nearestItems == null) ? 0 : nearestItems.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.InfrastructureItem> {
      final NearestItem.Mapper nearestItemFieldMapper = new NearestItem.Mapper();

      @Override
      public GetNewbuildPlansQuery.InfrastructureItem map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final List<NearestItem> nearestItems = reader.readList($responseFields[3], new ResponseReader.ListReader<NearestItem>() {
          @Override
          public NearestItem read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<NearestItem>() {
              @Override
              public NearestItem read(ResponseReader reader) {
                return nearestItemFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetNewbuildPlansQuery.InfrastructureItem(__typename, id, name, nearestItems);
      }
    }
  }

  public static class NearestItem {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("mode", "mode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("place", "place", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer duration;

    final @Nullable Integer mode;

    final @Nullable Place place;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NearestItem(@NotNull String __typename, @Nullable Integer duration,
        @Nullable Integer mode, @Nullable Place place) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.duration = duration;
      this.mode = mode;
      this.place = place;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer duration() {
      return this.duration;
    }

    public @Nullable Integer mode() {
      return this.mode;
    }

    public @Nullable Place place() {
      return this.place;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], duration);
          writer.writeInt($responseFields[2], mode);
          writer.writeObject($responseFields[3], place != null ? place.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NearestItem{"
          + "__typename=" + __typename + ", "
          + "duration=" + duration + ", "
          + "mode=" + mode + ", "
          + "place=" + place
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.NearestItem) {
        GetNewbuildPlansQuery.NearestItem that = (GetNewbuildPlansQuery.NearestItem) o;
        return this.__typename.equals(that.__typename)
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
         && ((this.mode == null) ? (that.mode == null) : this.mode.equals(that.mode))
         && ((this.place == null) ? (that.place == null) : this.place.equals(that.place));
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
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (mode == null) ? 0 : mode.hashCode();
        h *= 1000003;
        h ^= (place == null) ? 0 : place.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.NearestItem> {
      final Place.Mapper placeFieldMapper = new Place.Mapper();

      @Override
      public GetNewbuildPlansQuery.NearestItem map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer duration = reader.readInt($responseFields[1]);
        final Integer mode = reader.readInt($responseFields[2]);
        final Place place = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Place>() {
          @Override
          public Place read(ResponseReader reader) {
            return placeFieldMapper.map(reader);
          }
        });
        return new GetNewbuildPlansQuery.NearestItem(__typename, duration, mode, place);
      }
    }
  }

  public static class Place {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Place(@NotNull String __typename, @Nullable String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
      return this.name;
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
        $toString = "Place{"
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
      if (o instanceof GetNewbuildPlansQuery.Place) {
        GetNewbuildPlansQuery.Place that = (GetNewbuildPlansQuery.Place) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Place> {
      @Override
      public GetNewbuildPlansQuery.Place map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new GetNewbuildPlansQuery.Place(__typename, name);
      }
    }
  }

  public static class Section1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("sectionId", "sectionId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sectionName", "sectionName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sectionNumber", "sectionNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sectionUrl", "sectionUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("installment", "installment", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("constructionEndFormated", "constructionEndFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("constructionTechnologyText", "constructionTechnologyText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("constructionEndLog", "constructionEndLog", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("duringStepDateFormated", "duringStepDateFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("duringStep", "duringStep", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("duringStepText", "duringStepText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("duringStepAtNow", "duringStepAtNow", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("duringStepDate", "duringStepDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("fullAreaPrice", "fullAreaPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("fullAreaPriceUsd", "fullAreaPriceUsd", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sectionKey", "sectionKey", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("steps", "steps", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("photos", "photos", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer sectionId;

    final @Nullable String sectionName;

    final @Nullable String sectionNumber;

    final @Nullable String sectionUrl;

    final @Nullable Installment2 installment;

    final @Nullable String constructionEndFormated;

    final @Nullable String constructionTechnologyText;

    final @Nullable List<String> constructionEndLog;

    final @Nullable String duringStepDateFormated;

    final @Nullable String duringStep;

    final @Nullable String duringStepText;

    final @Nullable String duringStepAtNow;

    final @Nullable String duringStepDate;

    final @Nullable Integer fullAreaPrice;

    final @Nullable Integer fullAreaPriceUsd;

    final @Nullable String sectionKey;

    final @Nullable List<Step1> steps;

    final @Nullable List<Photo2> photos;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Section1(@NotNull String __typename, @Nullable Integer sectionId,
        @Nullable String sectionName, @Nullable String sectionNumber, @Nullable String sectionUrl,
        @Nullable Installment2 installment, @Nullable String constructionEndFormated,
        @Nullable String constructionTechnologyText, @Nullable List<String> constructionEndLog,
        @Nullable String duringStepDateFormated, @Nullable String duringStep,
        @Nullable String duringStepText, @Nullable String duringStepAtNow,
        @Nullable String duringStepDate, @Nullable Integer fullAreaPrice,
        @Nullable Integer fullAreaPriceUsd, @Nullable String sectionKey,
        @Nullable List<Step1> steps, @Nullable List<Photo2> photos) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.sectionId = sectionId;
      this.sectionName = sectionName;
      this.sectionNumber = sectionNumber;
      this.sectionUrl = sectionUrl;
      this.installment = installment;
      this.constructionEndFormated = constructionEndFormated;
      this.constructionTechnologyText = constructionTechnologyText;
      this.constructionEndLog = constructionEndLog;
      this.duringStepDateFormated = duringStepDateFormated;
      this.duringStep = duringStep;
      this.duringStepText = duringStepText;
      this.duringStepAtNow = duringStepAtNow;
      this.duringStepDate = duringStepDate;
      this.fullAreaPrice = fullAreaPrice;
      this.fullAreaPriceUsd = fullAreaPriceUsd;
      this.sectionKey = sectionKey;
      this.steps = steps;
      this.photos = photos;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer sectionId() {
      return this.sectionId;
    }

    public @Nullable String sectionName() {
      return this.sectionName;
    }

    public @Nullable String sectionNumber() {
      return this.sectionNumber;
    }

    public @Nullable String sectionUrl() {
      return this.sectionUrl;
    }

    public @Nullable Installment2 installment() {
      return this.installment;
    }

    public @Nullable String constructionEndFormated() {
      return this.constructionEndFormated;
    }

    public @Nullable String constructionTechnologyText() {
      return this.constructionTechnologyText;
    }

    public @Nullable List<String> constructionEndLog() {
      return this.constructionEndLog;
    }

    public @Nullable String duringStepDateFormated() {
      return this.duringStepDateFormated;
    }

    public @Nullable String duringStep() {
      return this.duringStep;
    }

    public @Nullable String duringStepText() {
      return this.duringStepText;
    }

    public @Nullable String duringStepAtNow() {
      return this.duringStepAtNow;
    }

    public @Nullable String duringStepDate() {
      return this.duringStepDate;
    }

    public @Nullable Integer fullAreaPrice() {
      return this.fullAreaPrice;
    }

    public @Nullable Integer fullAreaPriceUsd() {
      return this.fullAreaPriceUsd;
    }

    public @Nullable String sectionKey() {
      return this.sectionKey;
    }

    public @Nullable List<Step1> steps() {
      return this.steps;
    }

    public @Nullable List<Photo2> photos() {
      return this.photos;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], sectionId);
          writer.writeString($responseFields[2], sectionName);
          writer.writeString($responseFields[3], sectionNumber);
          writer.writeString($responseFields[4], sectionUrl);
          writer.writeObject($responseFields[5], installment != null ? installment.marshaller() : null);
          writer.writeString($responseFields[6], constructionEndFormated);
          writer.writeString($responseFields[7], constructionTechnologyText);
          writer.writeList($responseFields[8], constructionEndLog, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeString($responseFields[9], duringStepDateFormated);
          writer.writeString($responseFields[10], duringStep);
          writer.writeString($responseFields[11], duringStepText);
          writer.writeString($responseFields[12], duringStepAtNow);
          writer.writeString($responseFields[13], duringStepDate);
          writer.writeInt($responseFields[14], fullAreaPrice);
          writer.writeInt($responseFields[15], fullAreaPriceUsd);
          writer.writeString($responseFields[16], sectionKey);
          writer.writeList($responseFields[17], steps, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Step1) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[18], photos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Photo2) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Section1{"
          + "__typename=" + __typename + ", "
          + "sectionId=" + sectionId + ", "
          + "sectionName=" + sectionName + ", "
          + "sectionNumber=" + sectionNumber + ", "
          + "sectionUrl=" + sectionUrl + ", "
          + "installment=" + installment + ", "
          + "constructionEndFormated=" + constructionEndFormated + ", "
          + "constructionTechnologyText=" + constructionTechnologyText + ", "
          + "constructionEndLog=" + constructionEndLog + ", "
          + "duringStepDateFormated=" + duringStepDateFormated + ", "
          + "duringStep=" + duringStep + ", "
          + "duringStepText=" + duringStepText + ", "
          + "duringStepAtNow=" + duringStepAtNow + ", "
          + "duringStepDate=" + duringStepDate + ", "
          + "fullAreaPrice=" + fullAreaPrice + ", "
          + "fullAreaPriceUsd=" + fullAreaPriceUsd + ", "
          + "sectionKey=" + sectionKey + ", "
          + "steps=" + steps + ", "
          + "photos=" + photos
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.Section1) {
        GetNewbuildPlansQuery.Section1 that = (GetNewbuildPlansQuery.Section1) o;
        return this.__typename.equals(that.__typename)
         && ((this.sectionId == null) ? (that.sectionId == null) : this.sectionId.equals(that.sectionId))
         && ((this.sectionName == null) ? (that.sectionName == null) : this.sectionName.equals(that.sectionName))
         && ((this.sectionNumber == null) ? (that.sectionNumber == null) : this.sectionNumber.equals(that.sectionNumber))
         && ((this.sectionUrl == null) ? (that.sectionUrl == null) : this.sectionUrl.equals(that.sectionUrl))
         && ((this.installment == null) ? (that.installment == null) : this.installment.equals(that.installment))
         && ((this.constructionEndFormated == null) ? (that.constructionEndFormated == null) : this.constructionEndFormated.equals(that.constructionEndFormated))
         && ((this.constructionTechnologyText == null) ? (that.constructionTechnologyText == null) : this.constructionTechnologyText.equals(that.constructionTechnologyText))
         && ((this.constructionEndLog == null) ? (that.constructionEndLog == null) : this.constructionEndLog.equals(that.constructionEndLog))
         && ((this.duringStepDateFormated == null) ? (that.duringStepDateFormated == null) : this.duringStepDateFormated.equals(that.duringStepDateFormated))
         && ((this.duringStep == null) ? (that.duringStep == null) : this.duringStep.equals(that.duringStep))
         && ((this.duringStepText == null) ? (that.duringStepText == null) : this.duringStepText.equals(that.duringStepText))
         && ((this.duringStepAtNow == null) ? (that.duringStepAtNow == null) : this.duringStepAtNow.equals(that.duringStepAtNow))
         && ((this.duringStepDate == null) ? (that.duringStepDate == null) : this.duringStepDate.equals(that.duringStepDate))
         && ((this.fullAreaPrice == null) ? (that.fullAreaPrice == null) : this.fullAreaPrice.equals(that.fullAreaPrice))
         && ((this.fullAreaPriceUsd == null) ? (that.fullAreaPriceUsd == null) : this.fullAreaPriceUsd.equals(that.fullAreaPriceUsd))
         && ((this.sectionKey == null) ? (that.sectionKey == null) : this.sectionKey.equals(that.sectionKey))
         && ((this.steps == null) ? (that.steps == null) : this.steps.equals(that.steps))
         && ((this.photos == null) ? (that.photos == null) : this.photos.equals(that.photos));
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
        h ^= (sectionId == null) ? 0 : sectionId.hashCode();
        h *= 1000003;
        h ^= (sectionName == null) ? 0 : sectionName.hashCode();
        h *= 1000003;
        h ^= (sectionNumber == null) ? 0 : sectionNumber.hashCode();
        h *= 1000003;
        h ^= (sectionUrl == null) ? 0 : sectionUrl.hashCode();
        h *= 1000003;
        h ^= (installment == null) ? 0 : installment.hashCode();
        h *= 1000003;
        h ^= (constructionEndFormated == null) ? 0 : constructionEndFormated.hashCode();
        h *= 1000003;
        h ^= (constructionTechnologyText == null) ? 0 : constructionTechnologyText.hashCode();
        h *= 1000003;
        h ^= (constructionEndLog == null) ? 0 : constructionEndLog.hashCode();
        h *= 1000003;
        h ^= (duringStepDateFormated == null) ? 0 : duringStepDateFormated.hashCode();
        h *= 1000003;
        h ^= (duringStep == null) ? 0 : duringStep.hashCode();
        h *= 1000003;
        h ^= (duringStepText == null) ? 0 : duringStepText.hashCode();
        h *= 1000003;
        h ^= (duringStepAtNow == null) ? 0 : duringStepAtNow.hashCode();
        h *= 1000003;
        h ^= (duringStepDate == null) ? 0 : duringStepDate.hashCode();
        h *= 1000003;
        h ^= (fullAreaPrice == null) ? 0 : fullAreaPrice.hashCode();
        h *= 1000003;
        h ^= (fullAreaPriceUsd == null) ? 0 : fullAreaPriceUsd.hashCode();
        h *= 1000003;
        h ^= (sectionKey == null) ? 0 : sectionKey.hashCode();
        h *= 1000003;
        h ^= (steps == null) ? 0 : steps.hashCode();
        h *= 1000003;
        h ^= (photos == null) ? 0 : photos.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Section1> {
      final Installment2.Mapper installment2FieldMapper = new Installment2.Mapper();

      final Step1.Mapper step1FieldMapper = new Step1.Mapper();

      final Photo2.Mapper photo2FieldMapper = new Photo2.Mapper();

      @Override
      public GetNewbuildPlansQuery.Section1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer sectionId = reader.readInt($responseFields[1]);
        final String sectionName = reader.readString($responseFields[2]);
        final String sectionNumber = reader.readString($responseFields[3]);
        final String sectionUrl = reader.readString($responseFields[4]);
        final Installment2 installment = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Installment2>() {
          @Override
          public Installment2 read(ResponseReader reader) {
            return installment2FieldMapper.map(reader);
          }
        });
        final String constructionEndFormated = reader.readString($responseFields[6]);
        final String constructionTechnologyText = reader.readString($responseFields[7]);
        final List<String> constructionEndLog = reader.readList($responseFields[8], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String duringStepDateFormated = reader.readString($responseFields[9]);
        final String duringStep = reader.readString($responseFields[10]);
        final String duringStepText = reader.readString($responseFields[11]);
        final String duringStepAtNow = reader.readString($responseFields[12]);
        final String duringStepDate = reader.readString($responseFields[13]);
        final Integer fullAreaPrice = reader.readInt($responseFields[14]);
        final Integer fullAreaPriceUsd = reader.readInt($responseFields[15]);
        final String sectionKey = reader.readString($responseFields[16]);
        final List<Step1> steps = reader.readList($responseFields[17], new ResponseReader.ListReader<Step1>() {
          @Override
          public Step1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Step1>() {
              @Override
              public Step1 read(ResponseReader reader) {
                return step1FieldMapper.map(reader);
              }
            });
          }
        });
        final List<Photo2> photos = reader.readList($responseFields[18], new ResponseReader.ListReader<Photo2>() {
          @Override
          public Photo2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Photo2>() {
              @Override
              public Photo2 read(ResponseReader reader) {
                return photo2FieldMapper.map(reader);
              }
            });
          }
        });
        return new GetNewbuildPlansQuery.Section1(__typename, sectionId, sectionName, sectionNumber, sectionUrl, installment, constructionEndFormated, constructionTechnologyText, constructionEndLog, duringStepDateFormated, duringStep, duringStepText, duringStepAtNow, duringStepDate, fullAreaPrice, fullAreaPriceUsd, sectionKey, steps, photos);
      }
    }
  }

  public static class Installment2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("annualRate", "annualRate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("annualRateType", "annualRateType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstContribution", "firstContribution", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstContributionType", "firstContributionType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("paymentTerm", "paymentTerm", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String annualRate;

    final @Nullable String annualRateType;

    final @Nullable String firstContribution;

    final @Nullable String firstContributionType;

    final @Nullable String paymentTerm;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Installment2(@NotNull String __typename, @Nullable String annualRate,
        @Nullable String annualRateType, @Nullable String firstContribution,
        @Nullable String firstContributionType, @Nullable String paymentTerm) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.annualRate = annualRate;
      this.annualRateType = annualRateType;
      this.firstContribution = firstContribution;
      this.firstContributionType = firstContributionType;
      this.paymentTerm = paymentTerm;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String annualRate() {
      return this.annualRate;
    }

    public @Nullable String annualRateType() {
      return this.annualRateType;
    }

    public @Nullable String firstContribution() {
      return this.firstContribution;
    }

    public @Nullable String firstContributionType() {
      return this.firstContributionType;
    }

    public @Nullable String paymentTerm() {
      return this.paymentTerm;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], annualRate);
          writer.writeString($responseFields[2], annualRateType);
          writer.writeString($responseFields[3], firstContribution);
          writer.writeString($responseFields[4], firstContributionType);
          writer.writeString($responseFields[5], paymentTerm);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Installment2{"
          + "__typename=" + __typename + ", "
          + "annualRate=" + annualRate + ", "
          + "annualRateType=" + annualRateType + ", "
          + "firstContribution=" + firstContribution + ", "
          + "firstContributionType=" + firstContributionType + ", "
          + "paymentTerm=" + paymentTerm
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.Installment2) {
        GetNewbuildPlansQuery.Installment2 that = (GetNewbuildPlansQuery.Installment2) o;
        return this.__typename.equals(that.__typename)
         && ((this.annualRate == null) ? (that.annualRate == null) : this.annualRate.equals(that.annualRate))
         && ((this.annualRateType == null) ? (that.annualRateType == null) : this.annualRateType.equals(that.annualRateType))
         && ((this.firstContribution == null) ? (that.firstContribution == null) : this.firstContribution.equals(that.firstContribution))
         && ((this.firstContributionType == null) ? (that.firstContributionType == null) : this.firstContributionType.equals(that.firstContributionType))
         && ((this.paymentTerm == null) ? (that.paymentTerm == null) : this.paymentTerm.equals(that.paymentTerm));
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
        h ^= (annualRate == null) ? 0 : annualRate.hashCode();
        h *= 1000003;
        h ^= (annualRateType == null) ? 0 : annualRateType.hashCode();
        h *= 1000003;
        h ^= (firstContribution == null) ? 0 : firstContribution.hashCode();
        h *= 1000003;
        h ^= (firstContributionType == null) ? 0 : firstContributionType.hashCode();
        h *= 1000003;
        h ^= (paymentTerm == null) ? 0 : paymentTerm.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Installment2> {
      @Override
      public GetNewbuildPlansQuery.Installment2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String annualRate = reader.readString($responseFields[1]);
        final String annualRateType = reader.readString($responseFields[2]);
        final String firstContribution = reader.readString($responseFields[3]);
        final String firstContributionType = reader.readString($responseFields[4]);
        final String paymentTerm = reader.readString($responseFields[5]);
        return new GetNewbuildPlansQuery.Installment2(__typename, annualRate, annualRateType, firstContribution, firstContributionType, paymentTerm);
      }
    }
  }

  public static class Step1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("aboutStep", "name", new UnmodifiableMapBuilder<String, Object>(1)
        .put("full", true)
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("done", "done", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    final @Nullable String name;

    final @Nullable String aboutStep;

    final @Nullable String date;

    final @Nullable Boolean done;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Step1(@NotNull String __typename, @Nullable String id, @Nullable String name,
        @Nullable String aboutStep, @Nullable String date, @Nullable Boolean done) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.aboutStep = aboutStep;
      this.date = date;
      this.done = done;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String aboutStep() {
      return this.aboutStep;
    }

    public @Nullable String date() {
      return this.date;
    }

    public @Nullable Boolean done() {
      return this.done;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], aboutStep);
          writer.writeString($responseFields[4], date);
          writer.writeBoolean($responseFields[5], done);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Step1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "aboutStep=" + aboutStep + ", "
          + "date=" + date + ", "
          + "done=" + done
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.Step1) {
        GetNewbuildPlansQuery.Step1 that = (GetNewbuildPlansQuery.Step1) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.aboutStep == null) ? (that.aboutStep == null) : this.aboutStep.equals(that.aboutStep))
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.done == null) ? (that.done == null) : this.done.equals(that.done));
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
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (aboutStep == null) ? 0 : aboutStep.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (done == null) ? 0 : done.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Step1> {
      @Override
      public GetNewbuildPlansQuery.Step1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String aboutStep = reader.readString($responseFields[3]);
        final String date = reader.readString($responseFields[4]);
        final Boolean done = reader.readBoolean($responseFields[5]);
        return new GetNewbuildPlansQuery.Step1(__typename, id, name, aboutStep, date, done);
      }
    }
  }

  public static class Photo2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("photoId", "photoId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dateAdd", "dateAdd", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String photoId;

    final @Nullable String dateAdd;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Photo2(@NotNull String __typename, @Nullable String photoId, @Nullable String dateAdd) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.photoId = photoId;
      this.dateAdd = dateAdd;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String photoId() {
      return this.photoId;
    }

    public @Nullable String dateAdd() {
      return this.dateAdd;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], photoId);
          writer.writeString($responseFields[2], dateAdd);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Photo2{"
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
      if (o instanceof GetNewbuildPlansQuery.Photo2) {
        GetNewbuildPlansQuery.Photo2 that = (GetNewbuildPlansQuery.Photo2) o;
        return this.__typename.equals(that.__typename)
         && ((this.photoId == null) ? (that.photoId == null) : this.photoId.equals(that.photoId))
         && ((this.dateAdd == null) ? (that.dateAdd == null) : this.dateAdd.equals(that.dateAdd));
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
        h *= 1000003;
        h ^= (dateAdd == null) ? 0 : dateAdd.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Photo2> {
      @Override
      public GetNewbuildPlansQuery.Photo2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String photoId = reader.readString($responseFields[1]);
        final String dateAdd = reader.readString($responseFields[2]);
        return new GetNewbuildPlansQuery.Photo2(__typename, photoId, dateAdd);
      }
    }
  }

  public static class Developer {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("developerId", "developerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("logo", "logo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("developerUrl", "developerUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("newbuildCount", "newbuildCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("soldCount", "soldCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("developerAddress", "developerAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("notSoldCount", "notSoldCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("localizedName", "localizedName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("logoCircle", "logoCircle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("siteUrl", "siteUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rating", "rating", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer developerId;

    final @Nullable String name;

    final @Nullable String logo;

    final @Nullable String developerUrl;

    final @Nullable Integer newbuildCount;

    final @Nullable Integer soldCount;

    final @Nullable DeveloperAddress developerAddress;

    final @Nullable Integer notSoldCount;

    final @Nullable String localizedName;

    final @Nullable String logoCircle;

    final @Nullable String siteUrl;

    final @Nullable Integer rating;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Developer(@NotNull String __typename, @Nullable Integer developerId,
        @Nullable String name, @Nullable String logo, @Nullable String developerUrl,
        @Nullable Integer newbuildCount, @Nullable Integer soldCount,
        @Nullable DeveloperAddress developerAddress, @Nullable Integer notSoldCount,
        @Nullable String localizedName, @Nullable String logoCircle, @Nullable String siteUrl,
        @Nullable Integer rating) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.developerId = developerId;
      this.name = name;
      this.logo = logo;
      this.developerUrl = developerUrl;
      this.newbuildCount = newbuildCount;
      this.soldCount = soldCount;
      this.developerAddress = developerAddress;
      this.notSoldCount = notSoldCount;
      this.localizedName = localizedName;
      this.logoCircle = logoCircle;
      this.siteUrl = siteUrl;
      this.rating = rating;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer developerId() {
      return this.developerId;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String logo() {
      return this.logo;
    }

    public @Nullable String developerUrl() {
      return this.developerUrl;
    }

    public @Nullable Integer newbuildCount() {
      return this.newbuildCount;
    }

    public @Nullable Integer soldCount() {
      return this.soldCount;
    }

    public @Nullable DeveloperAddress developerAddress() {
      return this.developerAddress;
    }

    public @Nullable Integer notSoldCount() {
      return this.notSoldCount;
    }

    public @Nullable String localizedName() {
      return this.localizedName;
    }

    public @Nullable String logoCircle() {
      return this.logoCircle;
    }

    public @Nullable String siteUrl() {
      return this.siteUrl;
    }

    public @Nullable Integer rating() {
      return this.rating;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], developerId);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], logo);
          writer.writeString($responseFields[4], developerUrl);
          writer.writeInt($responseFields[5], newbuildCount);
          writer.writeInt($responseFields[6], soldCount);
          writer.writeObject($responseFields[7], developerAddress != null ? developerAddress.marshaller() : null);
          writer.writeInt($responseFields[8], notSoldCount);
          writer.writeString($responseFields[9], localizedName);
          writer.writeString($responseFields[10], logoCircle);
          writer.writeString($responseFields[11], siteUrl);
          writer.writeInt($responseFields[12], rating);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Developer{"
          + "__typename=" + __typename + ", "
          + "developerId=" + developerId + ", "
          + "name=" + name + ", "
          + "logo=" + logo + ", "
          + "developerUrl=" + developerUrl + ", "
          + "newbuildCount=" + newbuildCount + ", "
          + "soldCount=" + soldCount + ", "
          + "developerAddress=" + developerAddress + ", "
          + "notSoldCount=" + notSoldCount + ", "
          + "localizedName=" + localizedName + ", "
          + "logoCircle=" + logoCircle + ", "
          + "siteUrl=" + siteUrl + ", "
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
      if (o instanceof GetNewbuildPlansQuery.Developer) {
        GetNewbuildPlansQuery.Developer that = (GetNewbuildPlansQuery.Developer) o;
        return this.__typename.equals(that.__typename)
         && ((this.developerId == null) ? (that.developerId == null) : this.developerId.equals(that.developerId))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo))
         && ((this.developerUrl == null) ? (that.developerUrl == null) : this.developerUrl.equals(that.developerUrl))
         && ((this.newbuildCount == null) ? (that.newbuildCount == null) : this.newbuildCount.equals(that.newbuildCount))
         && ((this.soldCount == null) ? (that.soldCount == null) : this.soldCount.equals(that.soldCount))
         && ((this.developerAddress == null) ? (that.developerAddress == null) : this.developerAddress.equals(that.developerAddress))
         && ((this.notSoldCount == null) ? (that.notSoldCount == null) : this.notSoldCount.equals(that.notSoldCount))
         && ((this.localizedName == null) ? (that.localizedName == null) : this.localizedName.equals(that.localizedName))
         && ((this.logoCircle == null) ? (that.logoCircle == null) : this.logoCircle.equals(that.logoCircle))
         && ((this.siteUrl == null) ? (that.siteUrl == null) : this.siteUrl.equals(that.siteUrl))
         && ((this.rating == null) ? (that.rating == null) : this.rating.equals(that.rating));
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
        h ^= (developerId == null) ? 0 : developerId.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (logo == null) ? 0 : logo.hashCode();
        h *= 1000003;
        h ^= (developerUrl == null) ? 0 : developerUrl.hashCode();
        h *= 1000003;
        h ^= (newbuildCount == null) ? 0 : newbuildCount.hashCode();
        h *= 1000003;
        h ^= (soldCount == null) ? 0 : soldCount.hashCode();
        h *= 1000003;
        h ^= (developerAddress == null) ? 0 : developerAddress.hashCode();
        h *= 1000003;
        h ^= (notSoldCount == null) ? 0 : notSoldCount.hashCode();
        h *= 1000003;
        h ^= (localizedName == null) ? 0 : localizedName.hashCode();
        h *= 1000003;
        h ^= (logoCircle == null) ? 0 : logoCircle.hashCode();
        h *= 1000003;
        h ^= (siteUrl == null) ? 0 : siteUrl.hashCode();
        h *= 1000003;
        h ^= (rating == null) ? 0 : rating.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Developer> {
      final DeveloperAddress.Mapper developerAddressFieldMapper = new DeveloperAddress.Mapper();

      @Override
      public GetNewbuildPlansQuery.Developer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer developerId = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String logo = reader.readString($responseFields[3]);
        final String developerUrl = reader.readString($responseFields[4]);
        final Integer newbuildCount = reader.readInt($responseFields[5]);
        final Integer soldCount = reader.readInt($responseFields[6]);
        final DeveloperAddress developerAddress = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<DeveloperAddress>() {
          @Override
          public DeveloperAddress read(ResponseReader reader) {
            return developerAddressFieldMapper.map(reader);
          }
        });
        final Integer notSoldCount = reader.readInt($responseFields[8]);
        final String localizedName = reader.readString($responseFields[9]);
        final String logoCircle = reader.readString($responseFields[10]);
        final String siteUrl = reader.readString($responseFields[11]);
        final Integer rating = reader.readInt($responseFields[12]);
        return new GetNewbuildPlansQuery.Developer(__typename, developerId, name, logo, developerUrl, newbuildCount, soldCount, developerAddress, notSoldCount, localizedName, logoCircle, siteUrl, rating);
      }
    }
  }

  public static class DeveloperAddress {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("dayFrom", "dayFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("dayTo", "dayTo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("timeFrom", "timeFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("timeTo", "timeTo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("saturdayTimeTo", "saturdayTimeTo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("saturdayTimeFrom", "saturdayTimeFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sundayTimeFrom", "sundayTimeFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sundayTimeTo", "sundayTimeTo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String address;

    final @Nullable Integer dayFrom;

    final @Nullable Integer dayTo;

    final @Nullable String timeFrom;

    final @Nullable String timeTo;

    final @Nullable String saturdayTimeTo;

    final @Nullable String saturdayTimeFrom;

    final @Nullable String sundayTimeFrom;

    final @Nullable String sundayTimeTo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeveloperAddress(@NotNull String __typename, @Nullable String address,
        @Nullable Integer dayFrom, @Nullable Integer dayTo, @Nullable String timeFrom,
        @Nullable String timeTo, @Nullable String saturdayTimeTo,
        @Nullable String saturdayTimeFrom, @Nullable String sundayTimeFrom,
        @Nullable String sundayTimeTo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.address = address;
      this.dayFrom = dayFrom;
      this.dayTo = dayTo;
      this.timeFrom = timeFrom;
      this.timeTo = timeTo;
      this.saturdayTimeTo = saturdayTimeTo;
      this.saturdayTimeFrom = saturdayTimeFrom;
      this.sundayTimeFrom = sundayTimeFrom;
      this.sundayTimeTo = sundayTimeTo;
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

    public @Nullable String sundayTimeFrom() {
      return this.sundayTimeFrom;
    }

    public @Nullable String sundayTimeTo() {
      return this.sundayTimeTo;
    }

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
          writer.writeString($responseFields[8], sundayTimeFrom);
          writer.writeString($responseFields[9], sundayTimeTo);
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
          + "sundayTimeFrom=" + sundayTimeFrom + ", "
          + "sundayTimeTo=" + sundayTimeTo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.DeveloperAddress) {
        GetNewbuildPlansQuery.DeveloperAddress that = (GetNewbuildPlansQuery.DeveloperAddress) o;
        return this.__typename.equals(that.__typename)
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
         && ((this.dayFrom == null) ? (that.dayFrom == null) : this.dayFrom.equals(that.dayFrom))
         && ((this.dayTo == null) ? (that.dayTo == null) : this.dayTo.equals(that.dayTo))
         && ((this.timeFrom == null) ? (that.timeFrom == null) : this.timeFrom.equals(that.timeFrom))
         && ((this.timeTo == null) ? (that.timeTo == null) : this.timeTo.equals(that.timeTo))
         && ((this.saturdayTimeTo == null) ? (that.saturdayTimeTo == null) : this.saturdayTimeTo.equals(that.saturdayTimeTo))
         && ((this.saturdayTimeFrom == null) ? (that.saturdayTimeFrom == null) : this.saturdayTimeFrom.equals(that.saturdayTimeFrom))
         && ((this.sundayTimeFrom == null) ? (that.sundayTimeFrom == null) : this.sundayTimeFrom.equals(that.sundayTimeFrom))
         && ((this.sundayTimeTo == null) ? (that.sundayTimeTo == null) : this.sundayTimeTo.equals(that.sundayTimeTo));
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
        h ^= (sundayTimeFrom == null) ? 0 : sundayTimeFrom.hashCode();
        h *= 1000003;
        h ^= (sundayTimeTo == null) ? 0 : sundayTimeTo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.DeveloperAddress> {
      @Override
      public GetNewbuildPlansQuery.DeveloperAddress map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String address = reader.readString($responseFields[1]);
        final Integer dayFrom = reader.readInt($responseFields[2]);
        final Integer dayTo = reader.readInt($responseFields[3]);
        final String timeFrom = reader.readString($responseFields[4]);
        final String timeTo = reader.readString($responseFields[5]);
        final String saturdayTimeTo = reader.readString($responseFields[6]);
        final String saturdayTimeFrom = reader.readString($responseFields[7]);
        final String sundayTimeFrom = reader.readString($responseFields[8]);
        final String sundayTimeTo = reader.readString($responseFields[9]);
        return new GetNewbuildPlansQuery.DeveloperAddress(__typename, address, dayFrom, dayTo, timeFrom, timeTo, saturdayTimeTo, saturdayTimeFrom, sundayTimeFrom, sundayTimeTo);
      }
    }
  }

  public static class CatalogAddress {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("areaName", "areaName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cityName", "cityName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("street", "street", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String areaName;

    final @Nullable String cityName;

    final @Nullable String street;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CatalogAddress(@NotNull String __typename, @Nullable String areaName,
        @Nullable String cityName, @Nullable String street) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.areaName = areaName;
      this.cityName = cityName;
      this.street = street;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String areaName() {
      return this.areaName;
    }

    public @Nullable String cityName() {
      return this.cityName;
    }

    public @Nullable String street() {
      return this.street;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], areaName);
          writer.writeString($responseFields[2], cityName);
          writer.writeString($responseFields[3], street);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CatalogAddress{"
          + "__typename=" + __typename + ", "
          + "areaName=" + areaName + ", "
          + "cityName=" + cityName + ", "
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
      if (o instanceof GetNewbuildPlansQuery.CatalogAddress) {
        GetNewbuildPlansQuery.CatalogAddress that = (GetNewbuildPlansQuery.CatalogAddress) o;
        return this.__typename.equals(that.__typename)
         && ((this.areaName == null) ? (that.areaName == null) : this.areaName.equals(that.areaName))
         && ((this.cityName == null) ? (that.cityName == null) : this.cityName.equals(that.cityName))
         && ((this.street == null) ? (that.street == null) : this.street.equals(that.street));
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
        h ^= (areaName == null) ? 0 : areaName.hashCode();
        h *= 1000003;
        h ^= (cityName == null) ? 0 : cityName.hashCode();
        h *= 1000003;
        h ^= (street == null) ? 0 : street.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.CatalogAddress> {
      @Override
      public GetNewbuildPlansQuery.CatalogAddress map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String areaName = reader.readString($responseFields[1]);
        final String cityName = reader.readString($responseFields[2]);
        final String street = reader.readString($responseFields[3]);
        return new GetNewbuildPlansQuery.CatalogAddress(__typename, areaName, cityName, street);
      }
    }
  }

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

    public AdvantageItem(@NotNull String __typename, @Nullable String advantage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.advantage = advantage;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String advantage() {
      return this.advantage;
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
      if (o instanceof GetNewbuildPlansQuery.AdvantageItem) {
        GetNewbuildPlansQuery.AdvantageItem that = (GetNewbuildPlansQuery.AdvantageItem) o;
        return this.__typename.equals(that.__typename)
         && ((this.advantage == null) ? (that.advantage == null) : this.advantage.equals(that.advantage));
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
        h ^= (advantage == null) ? 0 : advantage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.AdvantageItem> {
      @Override
      public GetNewbuildPlansQuery.AdvantageItem map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String advantage = reader.readString($responseFields[1]);
        return new GetNewbuildPlansQuery.AdvantageItem(__typename, advantage);
      }
    }
  }

  public static class DeveloperFinal {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("developerId", "developerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("logo", "logo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("developerUrl", "developerUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("newbuildCount", "newbuildCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("soldCount", "soldCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("developerAddress", "developerAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("notSoldCount", "notSoldCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("localizedName", "localizedName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("logoCircle", "logoCircle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("siteUrl", "siteUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rating", "rating", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer developerId;

    final @Nullable String name;

    final @Nullable String logo;

    final @Nullable String developerUrl;

    final @Nullable Integer newbuildCount;

    final @Nullable Integer soldCount;

    final @Nullable DeveloperAddress1 developerAddress;

    final @Nullable Integer notSoldCount;

    final @Nullable String localizedName;

    final @Nullable String logoCircle;

    final @Nullable String siteUrl;

    final @Nullable Integer rating;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeveloperFinal(@NotNull String __typename, @Nullable Integer developerId,
        @Nullable String name, @Nullable String logo, @Nullable String developerUrl,
        @Nullable Integer newbuildCount, @Nullable Integer soldCount,
        @Nullable DeveloperAddress1 developerAddress, @Nullable Integer notSoldCount,
        @Nullable String localizedName, @Nullable String logoCircle, @Nullable String siteUrl,
        @Nullable Integer rating) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.developerId = developerId;
      this.name = name;
      this.logo = logo;
      this.developerUrl = developerUrl;
      this.newbuildCount = newbuildCount;
      this.soldCount = soldCount;
      this.developerAddress = developerAddress;
      this.notSoldCount = notSoldCount;
      this.localizedName = localizedName;
      this.logoCircle = logoCircle;
      this.siteUrl = siteUrl;
      this.rating = rating;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer developerId() {
      return this.developerId;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String logo() {
      return this.logo;
    }

    public @Nullable String developerUrl() {
      return this.developerUrl;
    }

    public @Nullable Integer newbuildCount() {
      return this.newbuildCount;
    }

    public @Nullable Integer soldCount() {
      return this.soldCount;
    }

    public @Nullable DeveloperAddress1 developerAddress() {
      return this.developerAddress;
    }

    public @Nullable Integer notSoldCount() {
      return this.notSoldCount;
    }

    public @Nullable String localizedName() {
      return this.localizedName;
    }

    public @Nullable String logoCircle() {
      return this.logoCircle;
    }

    public @Nullable String siteUrl() {
      return this.siteUrl;
    }

    public @Nullable Integer rating() {
      return this.rating;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], developerId);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], logo);
          writer.writeString($responseFields[4], developerUrl);
          writer.writeInt($responseFields[5], newbuildCount);
          writer.writeInt($responseFields[6], soldCount);
          writer.writeObject($responseFields[7], developerAddress != null ? developerAddress.marshaller() : null);
          writer.writeInt($responseFields[8], notSoldCount);
          writer.writeString($responseFields[9], localizedName);
          writer.writeString($responseFields[10], logoCircle);
          writer.writeString($responseFields[11], siteUrl);
          writer.writeInt($responseFields[12], rating);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeveloperFinal{"
          + "__typename=" + __typename + ", "
          + "developerId=" + developerId + ", "
          + "name=" + name + ", "
          + "logo=" + logo + ", "
          + "developerUrl=" + developerUrl + ", "
          + "newbuildCount=" + newbuildCount + ", "
          + "soldCount=" + soldCount + ", "
          + "developerAddress=" + developerAddress + ", "
          + "notSoldCount=" + notSoldCount + ", "
          + "localizedName=" + localizedName + ", "
          + "logoCircle=" + logoCircle + ", "
          + "siteUrl=" + siteUrl + ", "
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
      if (o instanceof GetNewbuildPlansQuery.DeveloperFinal) {
        GetNewbuildPlansQuery.DeveloperFinal that = (GetNewbuildPlansQuery.DeveloperFinal) o;
        return this.__typename.equals(that.__typename)
         && ((this.developerId == null) ? (that.developerId == null) : this.developerId.equals(that.developerId))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo))
         && ((this.developerUrl == null) ? (that.developerUrl == null) : this.developerUrl.equals(that.developerUrl))
         && ((this.newbuildCount == null) ? (that.newbuildCount == null) : this.newbuildCount.equals(that.newbuildCount))
         && ((this.soldCount == null) ? (that.soldCount == null) : this.soldCount.equals(that.soldCount))
         && ((this.developerAddress == null) ? (that.developerAddress == null) : this.developerAddress.equals(that.developerAddress))
         && ((this.notSoldCount == null) ? (that.notSoldCount == null) : this.notSoldCount.equals(that.notSoldCount))
         && ((this.localizedName == null) ? (that.localizedName == null) : this.localizedName.equals(that.localizedName))
         && ((this.logoCircle == null) ? (that.logoCircle == null) : this.logoCircle.equals(that.logoCircle))
         && ((this.siteUrl == null) ? (that.siteUrl == null) : this.siteUrl.equals(that.siteUrl))
         && ((this.rating == null) ? (that.rating == null) : this.rating.equals(that.rating));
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
        h ^= (developerId == null) ? 0 : developerId.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (logo == null) ? 0 : logo.hashCode();
        h *= 1000003;
        h ^= (developerUrl == null) ? 0 : developerUrl.hashCode();
        h *= 1000003;
        h ^= (newbuildCount == null) ? 0 : newbuildCount.hashCode();
        h *= 1000003;
        h ^= (soldCount == null) ? 0 : soldCount.hashCode();
        h *= 1000003;
        h ^= (developerAddress == null) ? 0 : developerAddress.hashCode();
        h *= 1000003;
        h ^= (notSoldCount == null) ? 0 : notSoldCount.hashCode();
        h *= 1000003;
        h ^= (localizedName == null) ? 0 : localizedName.hashCode();
        h *= 1000003;
        h ^= (logoCircle == null) ? 0 : logoCircle.hashCode();
        h *= 1000003;
        h ^= (siteUrl == null) ? 0 : siteUrl.hashCode();
        h *= 1000003;
        h ^= (rating == null) ? 0 : rating.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.DeveloperFinal> {
      final DeveloperAddress1.Mapper developerAddress1FieldMapper = new DeveloperAddress1.Mapper();

      @Override
      public GetNewbuildPlansQuery.DeveloperFinal map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer developerId = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String logo = reader.readString($responseFields[3]);
        final String developerUrl = reader.readString($responseFields[4]);
        final Integer newbuildCount = reader.readInt($responseFields[5]);
        final Integer soldCount = reader.readInt($responseFields[6]);
        final DeveloperAddress1 developerAddress = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<DeveloperAddress1>() {
          @Override
          public DeveloperAddress1 read(ResponseReader reader) {
            return developerAddress1FieldMapper.map(reader);
          }
        });
        final Integer notSoldCount = reader.readInt($responseFields[8]);
        final String localizedName = reader.readString($responseFields[9]);
        final String logoCircle = reader.readString($responseFields[10]);
        final String siteUrl = reader.readString($responseFields[11]);
        final Integer rating = reader.readInt($responseFields[12]);
        return new GetNewbuildPlansQuery.DeveloperFinal(__typename, developerId, name, logo, developerUrl, newbuildCount, soldCount, developerAddress, notSoldCount, localizedName, logoCircle, siteUrl, rating);
      }
    }
  }

  public static class DeveloperAddress1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("dayFrom", "dayFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("dayTo", "dayTo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("timeFrom", "timeFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("timeTo", "timeTo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("saturdayTimeTo", "saturdayTimeTo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("saturdayTimeFrom", "saturdayTimeFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sundayTimeFrom", "sundayTimeFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sundayTimeTo", "sundayTimeTo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String address;

    final @Nullable Integer dayFrom;

    final @Nullable Integer dayTo;

    final @Nullable String timeFrom;

    final @Nullable String timeTo;

    final @Nullable String saturdayTimeTo;

    final @Nullable String saturdayTimeFrom;

    final @Nullable String sundayTimeFrom;

    final @Nullable String sundayTimeTo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeveloperAddress1(@NotNull String __typename, @Nullable String address,
        @Nullable Integer dayFrom, @Nullable Integer dayTo, @Nullable String timeFrom,
        @Nullable String timeTo, @Nullable String saturdayTimeTo,
        @Nullable String saturdayTimeFrom, @Nullable String sundayTimeFrom,
        @Nullable String sundayTimeTo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.address = address;
      this.dayFrom = dayFrom;
      this.dayTo = dayTo;
      this.timeFrom = timeFrom;
      this.timeTo = timeTo;
      this.saturdayTimeTo = saturdayTimeTo;
      this.saturdayTimeFrom = saturdayTimeFrom;
      this.sundayTimeFrom = sundayTimeFrom;
      this.sundayTimeTo = sundayTimeTo;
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

    public @Nullable String sundayTimeFrom() {
      return this.sundayTimeFrom;
    }

    public @Nullable String sundayTimeTo() {
      return this.sundayTimeTo;
    }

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
          writer.writeString($responseFields[8], sundayTimeFrom);
          writer.writeString($responseFields[9], sundayTimeTo);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeveloperAddress1{"
          + "__typename=" + __typename + ", "
          + "address=" + address + ", "
          + "dayFrom=" + dayFrom + ", "
          + "dayTo=" + dayTo + ", "
          + "timeFrom=" + timeFrom + ", "
          + "timeTo=" + timeTo + ", "
          + "saturdayTimeTo=" + saturdayTimeTo + ", "
          + "saturdayTimeFrom=" + saturdayTimeFrom + ", "
          + "sundayTimeFrom=" + sundayTimeFrom + ", "
          + "sundayTimeTo=" + sundayTimeTo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.DeveloperAddress1) {
        GetNewbuildPlansQuery.DeveloperAddress1 that = (GetNewbuildPlansQuery.DeveloperAddress1) o;
        return this.__typename.equals(that.__typename)
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
         && ((this.dayFrom == null) ? (that.dayFrom == null) : this.dayFrom.equals(that.dayFrom))
         && ((this.dayTo == null) ? (that.dayTo == null) : this.dayTo.equals(that.dayTo))
         && ((this.timeFrom == null) ? (that.timeFrom == null) : this.timeFrom.equals(that.timeFrom))
         && ((this.timeTo == null) ? (that.timeTo == null) : this.timeTo.equals(that.timeTo))
         && ((this.saturdayTimeTo == null) ? (that.saturdayTimeTo == null) : this.saturdayTimeTo.equals(that.saturdayTimeTo))
         && ((this.saturdayTimeFrom == null) ? (that.saturdayTimeFrom == null) : this.saturdayTimeFrom.equals(that.saturdayTimeFrom))
         && ((this.sundayTimeFrom == null) ? (that.sundayTimeFrom == null) : this.sundayTimeFrom.equals(that.sundayTimeFrom))
         && ((this.sundayTimeTo == null) ? (that.sundayTimeTo == null) : this.sundayTimeTo.equals(that.sundayTimeTo));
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
        h ^= (sundayTimeFrom == null) ? 0 : sundayTimeFrom.hashCode();
        h *= 1000003;
        h ^= (sundayTimeTo == null) ? 0 : sundayTimeTo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.DeveloperAddress1> {
      @Override
      public GetNewbuildPlansQuery.DeveloperAddress1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String address = reader.readString($responseFields[1]);
        final Integer dayFrom = reader.readInt($responseFields[2]);
        final Integer dayTo = reader.readInt($responseFields[3]);
        final String timeFrom = reader.readString($responseFields[4]);
        final String timeTo = reader.readString($responseFields[5]);
        final String saturdayTimeTo = reader.readString($responseFields[6]);
        final String saturdayTimeFrom = reader.readString($responseFields[7]);
        final String sundayTimeFrom = reader.readString($responseFields[8]);
        final String sundayTimeTo = reader.readString($responseFields[9]);
        return new GetNewbuildPlansQuery.DeveloperAddress1(__typename, address, dayFrom, dayTo, timeFrom, timeTo, saturdayTimeTo, saturdayTimeFrom, sundayTimeFrom, sundayTimeTo);
      }
    }
  }

  public static class DeveloperAddress2 {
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
      ResponseField.forBoolean("isWork", "isWork", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("schedule", "schedule", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("notWorkTo", "notWorkTo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("workInWar", "workInWar", null, true, Collections.<ResponseField.Condition>emptyList())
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

    final @Nullable Boolean isWork;

    final @Nullable List<List<String>> schedule;

    final @Nullable String notWorkTo;

    final @Nullable Boolean workInWar;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeveloperAddress2(@NotNull String __typename, @Nullable String address,
        @Nullable Integer dayFrom, @Nullable Integer dayTo, @Nullable String timeFrom,
        @Nullable String timeTo, @Nullable String saturdayTimeTo,
        @Nullable String saturdayTimeFrom, @Nullable String sundayTimeTo,
        @Nullable String sundayTimeFrom, @Nullable Boolean isWork,
        @Nullable List<List<String>> schedule, @Nullable String notWorkTo,
        @Nullable Boolean workInWar) {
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
      this.isWork = isWork;
      this.schedule = schedule;
      this.notWorkTo = notWorkTo;
      this.workInWar = workInWar;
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

    public @Nullable Boolean isWork() {
      return this.isWork;
    }

    public @Nullable List<List<String>> schedule() {
      return this.schedule;
    }

    public @Nullable String notWorkTo() {
      return this.notWorkTo;
    }

    public @Nullable Boolean workInWar() {
      return this.workInWar;
    }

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
          writer.writeBoolean($responseFields[10], isWork);
          writer.writeList($responseFields[11], schedule, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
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
          writer.writeString($responseFields[12], notWorkTo);
          writer.writeBoolean($responseFields[13], workInWar);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeveloperAddress2{"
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
          + "isWork=" + isWork + ", "
          + "schedule=" + schedule + ", "
          + "notWorkTo=" + notWorkTo + ", "
          + "workInWar=" + workInWar
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.DeveloperAddress2) {
        GetNewbuildPlansQuery.DeveloperAddress2 that = (GetNewbuildPlansQuery.DeveloperAddress2) o;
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
         && ((this.isWork == null) ? (that.isWork == null) : this.isWork.equals(that.isWork))
         && ((this.schedule == null) ? (that.schedule == null) : this.schedule.equals(that.schedule))
         && ((this.notWorkTo == null) ? (that.notWorkTo == null) : this.notWorkTo.equals(that.notWorkTo))
         && ((this.workInWar == null) ? (that.workInWar == null) : this.workInWar.equals(that.workInWar));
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
        h ^= (isWork == null) ? 0 : isWork.hashCode();
        h *= 1000003;
        h ^= (schedule == null) ? 0 : schedule.hashCode();
        h *= 1000003;
        h ^= (notWorkTo == null) ? 0 : notWorkTo.hashCode();
        h *= 1000003;
        h ^= (workInWar == null) ? 0 : workInWar.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.DeveloperAddress2> {
      @Override
      public GetNewbuildPlansQuery.DeveloperAddress2 map(ResponseReader reader) {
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
        final Boolean isWork = reader.readBoolean($responseFields[10]);
        final List<List<String>> schedule = reader.readList($responseFields[11], new ResponseReader.ListReader<List<String>>() {
          @Override
          public List<String> read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readList(new ResponseReader.ListReader<String>() {
              @Override
              public String read(ResponseReader.ListItemReader listItemReader2) {
                return listItemReader2.readString();
              }
            });
          }
        });
        final String notWorkTo = reader.readString($responseFields[12]);
        final Boolean workInWar = reader.readBoolean($responseFields[13]);
        return new GetNewbuildPlansQuery.DeveloperAddress2(__typename, address, dayFrom, dayTo, timeFrom, timeTo, saturdayTimeTo, saturdayTimeFrom, sundayTimeTo, sundayTimeFrom, isWork, schedule, notWorkTo, workInWar);
      }
    }
  }

  public static class Release1 {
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

    public Release1(@NotNull String __typename, @Nullable Integer quarter, @Nullable Integer year) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.quarter = quarter;
      this.year = year;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer quarter() {
      return this.quarter;
    }

    public @Nullable Integer year() {
      return this.year;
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
        $toString = "Release1{"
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
      if (o instanceof GetNewbuildPlansQuery.Release1) {
        GetNewbuildPlansQuery.Release1 that = (GetNewbuildPlansQuery.Release1) o;
        return this.__typename.equals(that.__typename)
         && ((this.quarter == null) ? (that.quarter == null) : this.quarter.equals(that.quarter))
         && ((this.year == null) ? (that.year == null) : this.year.equals(that.year));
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
        h ^= (quarter == null) ? 0 : quarter.hashCode();
        h *= 1000003;
        h ^= (year == null) ? 0 : year.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.Release1> {
      @Override
      public GetNewbuildPlansQuery.Release1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer quarter = reader.readInt($responseFields[1]);
        final Integer year = reader.readInt($responseFields[2]);
        return new GetNewbuildPlansQuery.Release1(__typename, quarter, year);
      }
    }
  }

  public static class PrevPlan {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("planId", "planId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer planId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PrevPlan(@NotNull String __typename, @Nullable Integer planId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.planId = planId;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer planId() {
      return this.planId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], planId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PrevPlan{"
          + "__typename=" + __typename + ", "
          + "planId=" + planId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.PrevPlan) {
        GetNewbuildPlansQuery.PrevPlan that = (GetNewbuildPlansQuery.PrevPlan) o;
        return this.__typename.equals(that.__typename)
         && ((this.planId == null) ? (that.planId == null) : this.planId.equals(that.planId));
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
        h ^= (planId == null) ? 0 : planId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.PrevPlan> {
      @Override
      public GetNewbuildPlansQuery.PrevPlan map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer planId = reader.readInt($responseFields[1]);
        return new GetNewbuildPlansQuery.PrevPlan(__typename, planId);
      }
    }
  }

  public static class NextPlan {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("planId", "planId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer planId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NextPlan(@NotNull String __typename, @Nullable Integer planId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.planId = planId;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer planId() {
      return this.planId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], planId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NextPlan{"
          + "__typename=" + __typename + ", "
          + "planId=" + planId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildPlansQuery.NextPlan) {
        GetNewbuildPlansQuery.NextPlan that = (GetNewbuildPlansQuery.NextPlan) o;
        return this.__typename.equals(that.__typename)
         && ((this.planId == null) ? (that.planId == null) : this.planId.equals(that.planId));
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
        h ^= (planId == null) ? 0 : planId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildPlansQuery.NextPlan> {
      @Override
      public GetNewbuildPlansQuery.NextPlan map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer planId = reader.readInt($responseFields[1]);
        return new GetNewbuildPlansQuery.NextPlan(__typename, planId);
      }
    }
  }
}
