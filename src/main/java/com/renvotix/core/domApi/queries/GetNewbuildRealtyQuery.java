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

public final class GetNewbuildRealtyQuery implements Query<GetNewbuildRealtyQuery.Data, GetNewbuildRealtyQuery.Data, GetNewbuildRealtyQuery.Variables> {
  public static final String OPERATION_ID = "f1f2468c35974bb924ec51478da7f51d1204883b0e48c7f48a91c8154e9f4a82";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetNewbuildRealty($id: Int, $langId: Int) {\n"
        + "  newbuild(id: $id, langId: $langId) {\n"
        + "    __typename\n"
        + "    userId\n"
        + "    trafficSiteUrl\n"
        + "    siteNotWork\n"
        + "    hasCallback\n"
        + "    hasConsultation\n"
        + "    sold\n"
        + "    area {\n"
        + "      __typename\n"
        + "      name\n"
        + "      shortName\n"
        + "      fullName\n"
        + "    }\n"
        + "    flatCount\n"
        + "    parking\n"
        + "    priceFormated\n"
        + "    city {\n"
        + "      __typename\n"
        + "      nominative\n"
        + "      genitive\n"
        + "    }\n"
        + "    newbuildUrl\n"
        + "    release {\n"
        + "      __typename\n"
        + "      quarter\n"
        + "      year\n"
        + "    }\n"
        + "    sectionNameId\n"
        + "    sectionsCount\n"
        + "    wallsType\n"
        + "    heatingType\n"
        + "    buildClassName\n"
        + "    finishTypeName\n"
        + "    photos {\n"
        + "      __typename\n"
        + "      photoId\n"
        + "    }\n"
        + "    contractTypeTitle\n"
        + "    constructionEnd\n"
        + "    price\n"
        + "    constructionTechnologies {\n"
        + "      __typename\n"
        + "      title\n"
        + "    }\n"
        + "    ceilingHeight\n"
        + "    planTypeName\n"
        + "    planAreaMax\n"
        + "    fullPriceFormated\n"
        + "    fullAreaPriceUsdFormated\n"
        + "    fullPriceUsd\n"
        + "    contractTypeHref\n"
        + "    priceUSD\n"
        + "    callPrice\n"
        + "    clickPrice\n"
        + "    buildClassLink\n"
        + "    floorMax\n"
        + "    catalogNearestMetroStations {\n"
        + "      __typename\n"
        + "      duration\n"
        + "      durationStr\n"
        + "      mode\n"
        + "      metroStation {\n"
        + "        __typename\n"
        + "        name\n"
        + "        line\n"
        + "      }\n"
        + "    }\n"
        + "    nearestMetroStations {\n"
        + "      __typename\n"
        + "      duration\n"
        + "      durationStr\n"
        + "      mode\n"
        + "      metroStation {\n"
        + "        __typename\n"
        + "        name\n"
        + "        line\n"
        + "      }\n"
        + "    }\n"
        + "    areaMin\n"
        + "    planAreaMin\n"
        + "    catalogLabels {\n"
        + "      __typename\n"
        + "      text\n"
        + "      color\n"
        + "    }\n"
        + "    lastPriceDate\n"
        + "    floorMin\n"
        + "    newbuildId\n"
        + "    name\n"
        + "    catalogAddress {\n"
        + "      __typename\n"
        + "      areaName\n"
        + "      cityName\n"
        + "      street\n"
        + "    }\n"
        + "    developerFinal {\n"
        + "      __typename\n"
        + "      notSoldCount\n"
        + "      soldCount\n"
        + "      newbuildCount\n"
        + "      localizedName\n"
        + "      name\n"
        + "      logoCircle\n"
        + "      developerUrl\n"
        + "      siteUrl\n"
        + "      developerId\n"
        + "      rating\n"
        + "    }\n"
        + "    developer {\n"
        + "      __typename\n"
        + "      notSoldCount\n"
        + "      soldCount\n"
        + "      newbuildCount\n"
        + "      localizedName\n"
        + "      name\n"
        + "      logoCircle\n"
        + "      developerUrl\n"
        + "      siteUrl\n"
        + "      developerId\n"
        + "      rating\n"
        + "    }\n"
        + "    plans {\n"
        + "      __typename\n"
        + "      roomCount\n"
        + "      areaMin\n"
        + "      fullAreaPrice\n"
        + "      planUrl\n"
        + "    }\n"
        + "    school\n"
        + "    kindergarten\n"
        + "    hospital\n"
        + "    stores\n"
        + "    park\n"
        + "    transportation\n"
        + "    aboutFull\n"
        + "    user {\n"
        + "      __typename\n"
        + "      registeredDate\n"
        + "    }\n"
        + "    calls\n"
        + "    newbuildUrlRequest\n"
        + "    trafficToDevSite\n"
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
        + "      sundayTimeFrom\n"
        + "      isWork\n"
        + "      schedule\n"
        + "      notWorkTo\n"
        + "      workInWar\n"
        + "    }\n"
        + "    infrastructureItems {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      nearestItems {\n"
        + "        __typename\n"
        + "        duration\n"
        + "        mode\n"
        + "        place {\n"
        + "          __typename\n"
        + "          name\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    commercial\n"
        + "    promoText\n"
        + "    promo\n"
        + "    chatSecureKey\n"
        + "    plansUrl\n"
        + "    planPriceFormated\n"
        + "    plansSiteUrl\n"
        + "    plansCountsTabs {\n"
        + "      __typename\n"
        + "      name\n"
        + "      releaseKey\n"
        + "      plansCounts {\n"
        + "        __typename\n"
        + "        name\n"
        + "        flatsCount\n"
        + "        count\n"
        + "        plansLink\n"
        + "        areaPrice\n"
        + "        areaMin\n"
        + "        areaMax\n"
        + "        areaPriceFormated\n"
        + "        areaPriceSquareFormated\n"
        + "        areaPriceUsdFormated\n"
        + "        fullAreaPriceUsdFormated\n"
        + "        key\n"
        + "      }\n"
        + "    }\n"
        + "    advantageItems {\n"
        + "      __typename\n"
        + "      advantage\n"
        + "      special\n"
        + "    }\n"
        + "    readySectionsCount\n"
        + "    notReadySectionsCount\n"
        + "    soldSectionsCount\n"
        + "    constructionProgressUrl\n"
        + "    latitude\n"
        + "    longitude\n"
        + "    isInspected\n"
        + "    withFlats\n"
        + "    legalInfoUrl\n"
        + "    stateId\n"
        + "    cityId\n"
        + "    callConversionValue\n"
        + "    newbuildCharacteristics {\n"
        + "      __typename\n"
        + "      title\n"
        + "      text\n"
        + "      id\n"
        + "    }\n"
        + "    districtId\n"
        + "    installment {\n"
        + "      __typename\n"
        + "      annualRate\n"
        + "      annualRateType\n"
        + "      firstContribution\n"
        + "      firstContributionType\n"
        + "      paymentTerm\n"
        + "    }\n"
        + "    credit {\n"
        + "      __typename\n"
        + "      annualRate\n"
        + "      annualRateType\n"
        + "      firstContribution\n"
        + "      firstContributionType\n"
        + "      paymentTerm\n"
        + "    }\n"
        + "    sections {\n"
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
        + "    promos {\n"
        + "      __typename\n"
        + "      promoShort\n"
        + "      promoText\n"
        + "      promoStart\n"
        + "      promoEnd\n"
        + "      dayLeftText\n"
        + "    }\n"
        + "    feedbackRating\n"
        + "    feedbacks {\n"
        + "      __typename\n"
        + "      id\n"
        + "      text\n"
        + "      name\n"
        + "      rating\n"
        + "      likeCount\n"
        + "      date\n"
        + "      statusName\n"
        + "    }\n"
        + "    videos {\n"
        + "      __typename\n"
        + "      src\n"
        + "      videoId\n"
        + "      title\n"
        + "      durationFormated\n"
        + "    }\n"
        + "    alsoInterestingNewbuildsTabs {\n"
        + "      __typename\n"
        + "      name\n"
        + "      newbuildCount\n"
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
        + "    lastPriceDateText\n"
        + "    showPhone\n"
        + "    showDynamic\n"
        + "    showRequest\n"
        + "    phones\n"
        + "    riaWinner {\n"
        + "      __typename\n"
        + "      title\n"
        + "      textList\n"
        + "      url\n"
        + "      urlText\n"
        + "    }\n"
        + "    inspectedConstructionProgressDate\n"
        + "    buildProgressList\n"
        + "    estateType\n"
        + "    img\n"
        + "    street\n"
        + "    fullPrice\n"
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
        + "    lastInstallmentChangeDateText\n"
        + "    noLegalStatus\n"
        + "    plansCount\n"
        + "    salesStopped\n"
        + "    noLegalInfo\n"
        + "    noLegalInfoUrl\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetNewbuildRealty";
    }
  };

  private final GetNewbuildRealtyQuery.Variables variables;

  public GetNewbuildRealtyQuery(@NotNull Input<Integer> id, @NotNull Input<Integer> langId) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(langId, "langId == null");
    variables = new GetNewbuildRealtyQuery.Variables(id, langId);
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
  public GetNewbuildRealtyQuery.Data wrapData(GetNewbuildRealtyQuery.Data data) {
    return data;
  }

  @Override
  public GetNewbuildRealtyQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetNewbuildRealtyQuery.Data> responseFieldMapper() {
    return new GetNewbuildRealtyQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetNewbuildRealtyQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetNewbuildRealtyQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetNewbuildRealtyQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetNewbuildRealtyQuery.Data> parse(final ByteString byteString) throws IOException {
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
    private Input<Integer> id = Input.absent();

    private Input<Integer> langId = Input.absent();

    Builder() {
    }

    public Builder id(@Nullable Integer id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder langId(@Nullable Integer langId) {
      this.langId = Input.fromNullable(langId);
      return this;
    }

    public GetNewbuildRealtyQuery build() {
      return new GetNewbuildRealtyQuery(id, langId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<Integer> id;

    private final Input<Integer> langId;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<Integer> id, Input<Integer> langId) {
      this.id = id;
      this.langId = langId;
      if (id.defined) {
        this.valueMap.put("id", id.value);
      }
      if (langId.defined) {
        this.valueMap.put("langId", langId.value);
      }
    }

    public Input<Integer> id() {
      return id;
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
          if (id.defined) {
            writer.writeInt("id", id.value);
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

    final @Nullable Newbuild newbuild;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Newbuild newbuild) {
      this.newbuild = newbuild;
    }

    public @Nullable Newbuild newbuild() {
      return this.newbuild;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], newbuild != null ? newbuild.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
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
      if (o instanceof GetNewbuildRealtyQuery.Data) {
        GetNewbuildRealtyQuery.Data that = (GetNewbuildRealtyQuery.Data) o;
        return ((this.newbuild == null) ? (that.newbuild == null) : this.newbuild.equals(that.newbuild));
      }
      return false;
    }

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

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.Data> {
      final Newbuild.Mapper newbuildFieldMapper = new Newbuild.Mapper();

      @Override
      public GetNewbuildRealtyQuery.Data map(ResponseReader reader) {
        final Newbuild newbuild = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Newbuild>() {
          @Override
          public Newbuild read(ResponseReader reader) {
            return newbuildFieldMapper.map(reader);
          }
        });
        return new GetNewbuildRealtyQuery.Data(newbuild);
      }
    }
  }

  public static class Newbuild {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("userId", "userId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("trafficSiteUrl", "trafficSiteUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("siteNotWork", "siteNotWork", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("hasCallback", "hasCallback", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("hasConsultation", "hasConsultation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sold", "sold", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("area", "area", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("flatCount", "flatCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("parking", "parking", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("priceFormated", "priceFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("newbuildUrl", "newbuildUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("release", "release", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("sectionNameId", "sectionNameId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("sectionsCount", "sectionsCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("wallsType", "wallsType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("heatingType", "heatingType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("buildClassName", "buildClassName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("finishTypeName", "finishTypeName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("photos", "photos", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contractTypeTitle", "contractTypeTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("constructionEnd", "constructionEnd", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("price", "price", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("constructionTechnologies", "constructionTechnologies", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("ceilingHeight", "ceilingHeight", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("planTypeName", "planTypeName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("planAreaMax", "planAreaMax", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullPriceFormated", "fullPriceFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullAreaPriceUsdFormated", "fullAreaPriceUsdFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullPriceUsd", "fullPriceUsd", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contractTypeHref", "contractTypeHref", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("priceUSD", "priceUSD", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("callPrice", "callPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("clickPrice", "clickPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("buildClassLink", "buildClassLink", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("floorMax", "floorMax", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("catalogNearestMetroStations", "catalogNearestMetroStations", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nearestMetroStations", "nearestMetroStations", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("areaMin", "areaMin", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("planAreaMin", "planAreaMin", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("catalogLabels", "catalogLabels", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastPriceDate", "lastPriceDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("floorMin", "floorMin", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("newbuildId", "newbuildId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("catalogAddress", "catalogAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("developerFinal", "developerFinal", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("developer", "developer", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("plans", "plans", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("school", "school", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("kindergarten", "kindergarten", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("hospital", "hospital", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("stores", "stores", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("park", "park", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("transportation", "transportation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("aboutFull", "aboutFull", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("calls", "calls", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("newbuildUrlRequest", "newbuildUrlRequest", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("trafficToDevSite", "trafficToDevSite", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("developerAddress", "developerAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("infrastructureItems", "infrastructureItems", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("commercial", "commercial", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promoText", "promoText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("promo", "promo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("chatSecureKey", "chatSecureKey", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("plansUrl", "plansUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("planPriceFormated", "planPriceFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("plansSiteUrl", "plansSiteUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("plansCountsTabs", "plansCountsTabs", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("advantageItems", "advantageItems", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("readySectionsCount", "readySectionsCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("notReadySectionsCount", "notReadySectionsCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("soldSectionsCount", "soldSectionsCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("constructionProgressUrl", "constructionProgressUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("latitude", "latitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("longitude", "longitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isInspected", "isInspected", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("withFlats", "withFlats", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("legalInfoUrl", "legalInfoUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("stateId", "stateId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("cityId", "cityId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("callConversionValue", "callConversionValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("newbuildCharacteristics", "newbuildCharacteristics", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("districtId", "districtId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("installment", "installment", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("credit", "credit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("sections", "sections", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("promos", "promos", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("feedbackRating", "feedbackRating", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("feedbacks", "feedbacks", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("videos", "videos", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("alsoInterestingNewbuildsTabs", "alsoInterestingNewbuildsTabs", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastPriceDateText", "lastPriceDateText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showPhone", "showPhone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showDynamic", "showDynamic", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showRequest", "showRequest", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("phones", "phones", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("riaWinner", "riaWinner", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inspectedConstructionProgressDate", "inspectedConstructionProgressDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("buildProgressList", "buildProgressList", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("estateType", "estateType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("img", "img", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("street", "street", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullPrice", "fullPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("newbuildsWithPromos", "newbuildsWithPromos", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastInstallmentChangeDateText", "lastInstallmentChangeDateText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("noLegalStatus", "noLegalStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("plansCount", "plansCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("salesStopped", "salesStopped", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("noLegalInfo", "noLegalInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("noLegalInfoUrl", "noLegalInfoUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer userId;

    final @Nullable String trafficSiteUrl;

    final @Nullable Integer siteNotWork;

    final @Nullable Integer hasCallback;

    final @Nullable Integer hasConsultation;

    final @Nullable String sold;

    final @Nullable Area area;

    final @Nullable Integer flatCount;

    final @Nullable String parking;

    final @Nullable String priceFormated;

    final @Nullable City city;

    final @Nullable String newbuildUrl;

    final @Nullable Release release;

    final @Nullable Integer sectionNameId;

    final @Nullable Integer sectionsCount;

    final @Nullable String wallsType;

    final @Nullable String heatingType;

    final @Nullable String buildClassName;

    final @Nullable String finishTypeName;

    final @Nullable List<Photo> photos;

    final @Nullable String contractTypeTitle;

    final @Nullable String constructionEnd;

    final @Nullable Integer price;

    final @Nullable List<ConstructionTechnology> constructionTechnologies;

    final @Nullable Double ceilingHeight;

    final @Nullable String planTypeName;

    final @Nullable Integer planAreaMax;

    final @Nullable String fullPriceFormated;

    final @Nullable String fullAreaPriceUsdFormated;

    final @Nullable String fullPriceUsd;

    final @Nullable String contractTypeHref;

    final @Nullable String priceUSD;

    final @Nullable Integer callPrice;

    final @Nullable Double clickPrice;

    final @Nullable String buildClassLink;

    final @Nullable Integer floorMax;

    final @Nullable List<CatalogNearestMetroStation> catalogNearestMetroStations;

    final @Nullable List<NearestMetroStation> nearestMetroStations;

    final @Nullable Double areaMin;

    final @Nullable Integer planAreaMin;

    final @Nullable List<CatalogLabel> catalogLabels;

    final @Nullable String lastPriceDate;

    final @Nullable Integer floorMin;

    final @Nullable String newbuildId;

    final @Nullable String name;

    final @Nullable CatalogAddress catalogAddress;

    final @Nullable DeveloperFinal developerFinal;

    final @Nullable Developer developer;

    final @Nullable List<Plan> plans;

    final @Nullable Integer school;

    final @Nullable Integer kindergarten;

    final @Nullable Integer hospital;

    final @Nullable Integer stores;

    final @Nullable Integer park;

    final @Nullable Integer transportation;

    final @Nullable String aboutFull;

    final @Nullable User user;

    final @Nullable Integer calls;

    final @Nullable String newbuildUrlRequest;

    final @Nullable Boolean trafficToDevSite;

    final @Nullable DeveloperAddress developerAddress;

    final @Nullable List<InfrastructureItem> infrastructureItems;

    final @Nullable Integer commercial;

    final @Nullable String promoText;

    final @Nullable Integer promo;

    final @Nullable String chatSecureKey;

    final @Nullable String plansUrl;

    final @Nullable String planPriceFormated;

    final @Nullable String plansSiteUrl;

    final @Nullable List<PlansCountsTab> plansCountsTabs;

    final @Nullable List<AdvantageItem> advantageItems;

    final @Nullable Integer readySectionsCount;

    final @Nullable Integer notReadySectionsCount;

    final @Nullable Integer soldSectionsCount;

    final @Nullable String constructionProgressUrl;

    final @Nullable Double latitude;

    final @Nullable Double longitude;

    final @Nullable Boolean isInspected;

    final @Nullable Boolean withFlats;

    final @Nullable String legalInfoUrl;

    final @Nullable Integer stateId;

    final @Nullable Integer cityId;

    final @Nullable Double callConversionValue;

    final @Nullable List<NewbuildCharacteristic> newbuildCharacteristics;

    final @Nullable Integer districtId;

    final @Nullable Installment installment;

    final @Nullable Credit credit;

    final @Nullable List<Section> sections;

    final @Nullable List<Promo> promos;

    final @Nullable Double feedbackRating;

    final @Nullable List<Feedback> feedbacks;

    final @Nullable List<Video> videos;

    final @Nullable List<AlsoInterestingNewbuildsTab> alsoInterestingNewbuildsTabs;

    final @Nullable String lastPriceDateText;

    final @Nullable Boolean showPhone;

    final @Nullable Boolean showDynamic;

    final @Nullable Boolean showRequest;

    final @Nullable List<String> phones;

    final @Nullable RiaWinner riaWinner;

    final @Nullable String inspectedConstructionProgressDate;

    final @Nullable List<String> buildProgressList;

    final @Nullable Integer estateType;

    final @Nullable String img;

    final @Nullable String street;

    final @Nullable String fullPrice;

    final @Nullable List<NewbuildsWithPromo> newbuildsWithPromos;

    final @Nullable String lastInstallmentChangeDateText;

    final @Nullable Integer noLegalStatus;

    final @Nullable Integer plansCount;

    final @Nullable Integer salesStopped;

    final @Nullable String noLegalInfo;

    final @Nullable String noLegalInfoUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Newbuild(@NotNull String __typename, @Nullable Integer userId,
        @Nullable String trafficSiteUrl, @Nullable Integer siteNotWork,
        @Nullable Integer hasCallback, @Nullable Integer hasConsultation, @Nullable String sold,
        @Nullable Area area, @Nullable Integer flatCount, @Nullable String parking,
        @Nullable String priceFormated, @Nullable City city, @Nullable String newbuildUrl,
        @Nullable Release release, @Nullable Integer sectionNameId,
        @Nullable Integer sectionsCount, @Nullable String wallsType, @Nullable String heatingType,
        @Nullable String buildClassName, @Nullable String finishTypeName,
        @Nullable List<Photo> photos, @Nullable String contractTypeTitle,
        @Nullable String constructionEnd, @Nullable Integer price,
        @Nullable List<ConstructionTechnology> constructionTechnologies,
        @Nullable Double ceilingHeight, @Nullable String planTypeName,
        @Nullable Integer planAreaMax, @Nullable String fullPriceFormated,
        @Nullable String fullAreaPriceUsdFormated, @Nullable String fullPriceUsd,
        @Nullable String contractTypeHref, @Nullable String priceUSD, @Nullable Integer callPrice,
        @Nullable Double clickPrice, @Nullable String buildClassLink, @Nullable Integer floorMax,
        @Nullable List<CatalogNearestMetroStation> catalogNearestMetroStations,
        @Nullable List<NearestMetroStation> nearestMetroStations, @Nullable Double areaMin,
        @Nullable Integer planAreaMin, @Nullable List<CatalogLabel> catalogLabels,
        @Nullable String lastPriceDate, @Nullable Integer floorMin, @Nullable String newbuildId,
        @Nullable String name, @Nullable CatalogAddress catalogAddress,
        @Nullable DeveloperFinal developerFinal, @Nullable Developer developer,
        @Nullable List<Plan> plans, @Nullable Integer school, @Nullable Integer kindergarten,
        @Nullable Integer hospital, @Nullable Integer stores, @Nullable Integer park,
        @Nullable Integer transportation, @Nullable String aboutFull, @Nullable User user,
        @Nullable Integer calls, @Nullable String newbuildUrlRequest,
        @Nullable Boolean trafficToDevSite, @Nullable DeveloperAddress developerAddress,
        @Nullable List<InfrastructureItem> infrastructureItems, @Nullable Integer commercial,
        @Nullable String promoText, @Nullable Integer promo, @Nullable String chatSecureKey,
        @Nullable String plansUrl, @Nullable String planPriceFormated,
        @Nullable String plansSiteUrl, @Nullable List<PlansCountsTab> plansCountsTabs,
        @Nullable List<AdvantageItem> advantageItems, @Nullable Integer readySectionsCount,
        @Nullable Integer notReadySectionsCount, @Nullable Integer soldSectionsCount,
        @Nullable String constructionProgressUrl, @Nullable Double latitude,
        @Nullable Double longitude, @Nullable Boolean isInspected, @Nullable Boolean withFlats,
        @Nullable String legalInfoUrl, @Nullable Integer stateId, @Nullable Integer cityId,
        @Nullable Double callConversionValue,
        @Nullable List<NewbuildCharacteristic> newbuildCharacteristics,
        @Nullable Integer districtId, @Nullable Installment installment, @Nullable Credit credit,
        @Nullable List<Section> sections, @Nullable List<Promo> promos,
        @Nullable Double feedbackRating, @Nullable List<Feedback> feedbacks,
        @Nullable List<Video> videos,
        @Nullable List<AlsoInterestingNewbuildsTab> alsoInterestingNewbuildsTabs,
        @Nullable String lastPriceDateText, @Nullable Boolean showPhone,
        @Nullable Boolean showDynamic, @Nullable Boolean showRequest,
        @Nullable List<String> phones, @Nullable RiaWinner riaWinner,
        @Nullable String inspectedConstructionProgressDate,
        @Nullable List<String> buildProgressList, @Nullable Integer estateType,
        @Nullable String img, @Nullable String street, @Nullable String fullPrice,
        @Nullable List<NewbuildsWithPromo> newbuildsWithPromos,
        @Nullable String lastInstallmentChangeDateText, @Nullable Integer noLegalStatus,
        @Nullable Integer plansCount, @Nullable Integer salesStopped, @Nullable String noLegalInfo,
        @Nullable String noLegalInfoUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.userId = userId;
      this.trafficSiteUrl = trafficSiteUrl;
      this.siteNotWork = siteNotWork;
      this.hasCallback = hasCallback;
      this.hasConsultation = hasConsultation;
      this.sold = sold;
      this.area = area;
      this.flatCount = flatCount;
      this.parking = parking;
      this.priceFormated = priceFormated;
      this.city = city;
      this.newbuildUrl = newbuildUrl;
      this.release = release;
      this.sectionNameId = sectionNameId;
      this.sectionsCount = sectionsCount;
      this.wallsType = wallsType;
      this.heatingType = heatingType;
      this.buildClassName = buildClassName;
      this.finishTypeName = finishTypeName;
      this.photos = photos;
      this.contractTypeTitle = contractTypeTitle;
      this.constructionEnd = constructionEnd;
      this.price = price;
      this.constructionTechnologies = constructionTechnologies;
      this.ceilingHeight = ceilingHeight;
      this.planTypeName = planTypeName;
      this.planAreaMax = planAreaMax;
      this.fullPriceFormated = fullPriceFormated;
      this.fullAreaPriceUsdFormated = fullAreaPriceUsdFormated;
      this.fullPriceUsd = fullPriceUsd;
      this.contractTypeHref = contractTypeHref;
      this.priceUSD = priceUSD;
      this.callPrice = callPrice;
      this.clickPrice = clickPrice;
      this.buildClassLink = buildClassLink;
      this.floorMax = floorMax;
      this.catalogNearestMetroStations = catalogNearestMetroStations;
      this.nearestMetroStations = nearestMetroStations;
      this.areaMin = areaMin;
      this.planAreaMin = planAreaMin;
      this.catalogLabels = catalogLabels;
      this.lastPriceDate = lastPriceDate;
      this.floorMin = floorMin;
      this.newbuildId = newbuildId;
      this.name = name;
      this.catalogAddress = catalogAddress;
      this.developerFinal = developerFinal;
      this.developer = developer;
      this.plans = plans;
      this.school = school;
      this.kindergarten = kindergarten;
      this.hospital = hospital;
      this.stores = stores;
      this.park = park;
      this.transportation = transportation;
      this.aboutFull = aboutFull;
      this.user = user;
      this.calls = calls;
      this.newbuildUrlRequest = newbuildUrlRequest;
      this.trafficToDevSite = trafficToDevSite;
      this.developerAddress = developerAddress;
      this.infrastructureItems = infrastructureItems;
      this.commercial = commercial;
      this.promoText = promoText;
      this.promo = promo;
      this.chatSecureKey = chatSecureKey;
      this.plansUrl = plansUrl;
      this.planPriceFormated = planPriceFormated;
      this.plansSiteUrl = plansSiteUrl;
      this.plansCountsTabs = plansCountsTabs;
      this.advantageItems = advantageItems;
      this.readySectionsCount = readySectionsCount;
      this.notReadySectionsCount = notReadySectionsCount;
      this.soldSectionsCount = soldSectionsCount;
      this.constructionProgressUrl = constructionProgressUrl;
      this.latitude = latitude;
      this.longitude = longitude;
      this.isInspected = isInspected;
      this.withFlats = withFlats;
      this.legalInfoUrl = legalInfoUrl;
      this.stateId = stateId;
      this.cityId = cityId;
      this.callConversionValue = callConversionValue;
      this.newbuildCharacteristics = newbuildCharacteristics;
      this.districtId = districtId;
      this.installment = installment;
      this.credit = credit;
      this.sections = sections;
      this.promos = promos;
      this.feedbackRating = feedbackRating;
      this.feedbacks = feedbacks;
      this.videos = videos;
      this.alsoInterestingNewbuildsTabs = alsoInterestingNewbuildsTabs;
      this.lastPriceDateText = lastPriceDateText;
      this.showPhone = showPhone;
      this.showDynamic = showDynamic;
      this.showRequest = showRequest;
      this.phones = phones;
      this.riaWinner = riaWinner;
      this.inspectedConstructionProgressDate = inspectedConstructionProgressDate;
      this.buildProgressList = buildProgressList;
      this.estateType = estateType;
      this.img = img;
      this.street = street;
      this.fullPrice = fullPrice;
      this.newbuildsWithPromos = newbuildsWithPromos;
      this.lastInstallmentChangeDateText = lastInstallmentChangeDateText;
      this.noLegalStatus = noLegalStatus;
      this.plansCount = plansCount;
      this.salesStopped = salesStopped;
      this.noLegalInfo = noLegalInfo;
      this.noLegalInfoUrl = noLegalInfoUrl;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer userId() {
      return this.userId;
    }

    public @Nullable String trafficSiteUrl() {
      return this.trafficSiteUrl;
    }

    public @Nullable Integer siteNotWork() {
      return this.siteNotWork;
    }

    public @Nullable Integer hasCallback() {
      return this.hasCallback;
    }

    public @Nullable Integer hasConsultation() {
      return this.hasConsultation;
    }

    public @Nullable String sold() {
      return this.sold;
    }

    public @Nullable Area area() {
      return this.area;
    }

    public @Nullable Integer flatCount() {
      return this.flatCount;
    }

    public @Nullable String parking() {
      return this.parking;
    }

    public @Nullable String priceFormated() {
      return this.priceFormated;
    }

    public @Nullable City city() {
      return this.city;
    }

    public @Nullable String newbuildUrl() {
      return this.newbuildUrl;
    }

    public @Nullable Release release() {
      return this.release;
    }

    public @Nullable Integer sectionNameId() {
      return this.sectionNameId;
    }

    public @Nullable Integer sectionsCount() {
      return this.sectionsCount;
    }

    public @Nullable String wallsType() {
      return this.wallsType;
    }

    public @Nullable String heatingType() {
      return this.heatingType;
    }

    public @Nullable String buildClassName() {
      return this.buildClassName;
    }

    public @Nullable String finishTypeName() {
      return this.finishTypeName;
    }

    public @Nullable List<Photo> photos() {
      return this.photos;
    }

    public @Nullable String contractTypeTitle() {
      return this.contractTypeTitle;
    }

    public @Nullable String constructionEnd() {
      return this.constructionEnd;
    }

    public @Nullable Integer price() {
      return this.price;
    }

    public @Nullable List<ConstructionTechnology> constructionTechnologies() {
      return this.constructionTechnologies;
    }

    public @Nullable Double ceilingHeight() {
      return this.ceilingHeight;
    }

    public @Nullable String planTypeName() {
      return this.planTypeName;
    }

    public @Nullable Integer planAreaMax() {
      return this.planAreaMax;
    }

    public @Nullable String fullPriceFormated() {
      return this.fullPriceFormated;
    }

    public @Nullable String fullAreaPriceUsdFormated() {
      return this.fullAreaPriceUsdFormated;
    }

    public @Nullable String fullPriceUsd() {
      return this.fullPriceUsd;
    }

    public @Nullable String contractTypeHref() {
      return this.contractTypeHref;
    }

    public @Nullable String priceUSD() {
      return this.priceUSD;
    }

    public @Nullable Integer callPrice() {
      return this.callPrice;
    }

    public @Nullable Double clickPrice() {
      return this.clickPrice;
    }

    public @Nullable String buildClassLink() {
      return this.buildClassLink;
    }

    public @Nullable Integer floorMax() {
      return this.floorMax;
    }

    public @Nullable List<CatalogNearestMetroStation> catalogNearestMetroStations() {
      return this.catalogNearestMetroStations;
    }

    public @Nullable List<NearestMetroStation> nearestMetroStations() {
      return this.nearestMetroStations;
    }

    public @Nullable Double areaMin() {
      return this.areaMin;
    }

    public @Nullable Integer planAreaMin() {
      return this.planAreaMin;
    }

    public @Nullable List<CatalogLabel> catalogLabels() {
      return this.catalogLabels;
    }

    public @Nullable String lastPriceDate() {
      return this.lastPriceDate;
    }

    public @Nullable Integer floorMin() {
      return this.floorMin;
    }

    public @Nullable String newbuildId() {
      return this.newbuildId;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable CatalogAddress catalogAddress() {
      return this.catalogAddress;
    }

    public @Nullable DeveloperFinal developerFinal() {
      return this.developerFinal;
    }

    public @Nullable Developer developer() {
      return this.developer;
    }

    public @Nullable List<Plan> plans() {
      return this.plans;
    }

    public @Nullable Integer school() {
      return this.school;
    }

    public @Nullable Integer kindergarten() {
      return this.kindergarten;
    }

    public @Nullable Integer hospital() {
      return this.hospital;
    }

    public @Nullable Integer stores() {
      return this.stores;
    }

    public @Nullable Integer park() {
      return this.park;
    }

    public @Nullable Integer transportation() {
      return this.transportation;
    }

    public @Nullable String aboutFull() {
      return this.aboutFull;
    }

    public @Nullable User user() {
      return this.user;
    }

    public @Nullable Integer calls() {
      return this.calls;
    }

    public @Nullable String newbuildUrlRequest() {
      return this.newbuildUrlRequest;
    }

    public @Nullable Boolean trafficToDevSite() {
      return this.trafficToDevSite;
    }

    public @Nullable DeveloperAddress developerAddress() {
      return this.developerAddress;
    }

    public @Nullable List<InfrastructureItem> infrastructureItems() {
      return this.infrastructureItems;
    }

    public @Nullable Integer commercial() {
      return this.commercial;
    }

    public @Nullable String promoText() {
      return this.promoText;
    }

    public @Nullable Integer promo() {
      return this.promo;
    }

    public @Nullable String chatSecureKey() {
      return this.chatSecureKey;
    }

    public @Nullable String plansUrl() {
      return this.plansUrl;
    }

    public @Nullable String planPriceFormated() {
      return this.planPriceFormated;
    }

    public @Nullable String plansSiteUrl() {
      return this.plansSiteUrl;
    }

    public @Nullable List<PlansCountsTab> plansCountsTabs() {
      return this.plansCountsTabs;
    }

    public @Nullable List<AdvantageItem> advantageItems() {
      return this.advantageItems;
    }

    public @Nullable Integer readySectionsCount() {
      return this.readySectionsCount;
    }

    public @Nullable Integer notReadySectionsCount() {
      return this.notReadySectionsCount;
    }

    public @Nullable Integer soldSectionsCount() {
      return this.soldSectionsCount;
    }

    public @Nullable String constructionProgressUrl() {
      return this.constructionProgressUrl;
    }

    public @Nullable Double latitude() {
      return this.latitude;
    }

    public @Nullable Double longitude() {
      return this.longitude;
    }

    public @Nullable Boolean isInspected() {
      return this.isInspected;
    }

    public @Nullable Boolean withFlats() {
      return this.withFlats;
    }

    public @Nullable String legalInfoUrl() {
      return this.legalInfoUrl;
    }

    public @Nullable Integer stateId() {
      return this.stateId;
    }

    public @Nullable Integer cityId() {
      return this.cityId;
    }

    public @Nullable Double callConversionValue() {
      return this.callConversionValue;
    }

    public @Nullable List<NewbuildCharacteristic> newbuildCharacteristics() {
      return this.newbuildCharacteristics;
    }

    public @Nullable Integer districtId() {
      return this.districtId;
    }

    public @Nullable Installment installment() {
      return this.installment;
    }

    public @Nullable Credit credit() {
      return this.credit;
    }

    public @Nullable List<Section> sections() {
      return this.sections;
    }

    public @Nullable List<Promo> promos() {
      return this.promos;
    }

    public @Nullable Double feedbackRating() {
      return this.feedbackRating;
    }

    public @Nullable List<Feedback> feedbacks() {
      return this.feedbacks;
    }

    public @Nullable List<Video> videos() {
      return this.videos;
    }

    public @Nullable List<AlsoInterestingNewbuildsTab> alsoInterestingNewbuildsTabs() {
      return this.alsoInterestingNewbuildsTabs;
    }

    public @Nullable String lastPriceDateText() {
      return this.lastPriceDateText;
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

    public @Nullable List<String> phones() {
      return this.phones;
    }

    public @Nullable RiaWinner riaWinner() {
      return this.riaWinner;
    }

    public @Nullable String inspectedConstructionProgressDate() {
      return this.inspectedConstructionProgressDate;
    }

    public @Nullable List<String> buildProgressList() {
      return this.buildProgressList;
    }

    public @Nullable Integer estateType() {
      return this.estateType;
    }

    public @Nullable String img() {
      return this.img;
    }

    public @Nullable String street() {
      return this.street;
    }

    public @Nullable String fullPrice() {
      return this.fullPrice;
    }

    public @Nullable List<NewbuildsWithPromo> newbuildsWithPromos() {
      return this.newbuildsWithPromos;
    }

    public @Nullable String lastInstallmentChangeDateText() {
      return this.lastInstallmentChangeDateText;
    }

    public @Nullable Integer noLegalStatus() {
      return this.noLegalStatus;
    }

    public @Nullable Integer plansCount() {
      return this.plansCount;
    }

    public @Nullable Integer salesStopped() {
      return this.salesStopped;
    }

    public @Nullable String noLegalInfo() {
      return this.noLegalInfo;
    }

    public @Nullable String noLegalInfoUrl() {
      return this.noLegalInfoUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], userId);
          writer.writeString($responseFields[2], trafficSiteUrl);
          writer.writeInt($responseFields[3], siteNotWork);
          writer.writeInt($responseFields[4], hasCallback);
          writer.writeInt($responseFields[5], hasConsultation);
          writer.writeString($responseFields[6], sold);
          writer.writeObject($responseFields[7], area != null ? area.marshaller() : null);
          writer.writeInt($responseFields[8], flatCount);
          writer.writeString($responseFields[9], parking);
          writer.writeString($responseFields[10], priceFormated);
          writer.writeObject($responseFields[11], city != null ? city.marshaller() : null);
          writer.writeString($responseFields[12], newbuildUrl);
          writer.writeObject($responseFields[13], release != null ? release.marshaller() : null);
          writer.writeInt($responseFields[14], sectionNameId);
          writer.writeInt($responseFields[15], sectionsCount);
          writer.writeString($responseFields[16], wallsType);
          writer.writeString($responseFields[17], heatingType);
          writer.writeString($responseFields[18], buildClassName);
          writer.writeString($responseFields[19], finishTypeName);
          writer.writeList($responseFields[20], photos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Photo) item).marshaller());
              }
            }
          });
          writer.writeString($responseFields[21], contractTypeTitle);
          writer.writeString($responseFields[22], constructionEnd);
          writer.writeInt($responseFields[23], price);
          writer.writeList($responseFields[24], constructionTechnologies, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((ConstructionTechnology) item).marshaller());
              }
            }
          });
          writer.writeDouble($responseFields[25], ceilingHeight);
          writer.writeString($responseFields[26], planTypeName);
          writer.writeInt($responseFields[27], planAreaMax);
          writer.writeString($responseFields[28], fullPriceFormated);
          writer.writeString($responseFields[29], fullAreaPriceUsdFormated);
          writer.writeString($responseFields[30], fullPriceUsd);
          writer.writeString($responseFields[31], contractTypeHref);
          writer.writeString($responseFields[32], priceUSD);
          writer.writeInt($responseFields[33], callPrice);
          writer.writeDouble($responseFields[34], clickPrice);
          writer.writeString($responseFields[35], buildClassLink);
          writer.writeInt($responseFields[36], floorMax);
          writer.writeList($responseFields[37], catalogNearestMetroStations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((CatalogNearestMetroStation) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[38], nearestMetroStations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((NearestMetroStation) item).marshaller());
              }
            }
          });
          writer.writeDouble($responseFields[39], areaMin);
          writer.writeInt($responseFields[40], planAreaMin);
          writer.writeList($responseFields[41], catalogLabels, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((CatalogLabel) item).marshaller());
              }
            }
          });
          writer.writeString($responseFields[42], lastPriceDate);
          writer.writeInt($responseFields[43], floorMin);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[44], newbuildId);
          writer.writeString($responseFields[45], name);
          writer.writeObject($responseFields[46], catalogAddress != null ? catalogAddress.marshaller() : null);
          writer.writeObject($responseFields[47], developerFinal != null ? developerFinal.marshaller() : null);
          writer.writeObject($responseFields[48], developer != null ? developer.marshaller() : null);
          writer.writeList($responseFields[49], plans, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Plan) item).marshaller());
              }
            }
          });
          writer.writeInt($responseFields[50], school);
          writer.writeInt($responseFields[51], kindergarten);
          writer.writeInt($responseFields[52], hospital);
          writer.writeInt($responseFields[53], stores);
          writer.writeInt($responseFields[54], park);
          writer.writeInt($responseFields[55], transportation);
          writer.writeString($responseFields[56], aboutFull);
          writer.writeObject($responseFields[57], user != null ? user.marshaller() : null);
          writer.writeInt($responseFields[58], calls);
          writer.writeString($responseFields[59], newbuildUrlRequest);
          writer.writeBoolean($responseFields[60], trafficToDevSite);
          writer.writeObject($responseFields[61], developerAddress != null ? developerAddress.marshaller() : null);
          writer.writeList($responseFields[62], infrastructureItems, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((InfrastructureItem) item).marshaller());
              }
            }
          });
          writer.writeInt($responseFields[63], commercial);
          writer.writeString($responseFields[64], promoText);
          writer.writeInt($responseFields[65], promo);
          writer.writeString($responseFields[66], chatSecureKey);
          writer.writeString($responseFields[67], plansUrl);
          writer.writeString($responseFields[68], planPriceFormated);
          writer.writeString($responseFields[69], plansSiteUrl);
          writer.writeList($responseFields[70], plansCountsTabs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((PlansCountsTab) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[71], advantageItems, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((AdvantageItem) item).marshaller());
              }
            }
          });
          writer.writeInt($responseFields[72], readySectionsCount);
          writer.writeInt($responseFields[73], notReadySectionsCount);
          writer.writeInt($responseFields[74], soldSectionsCount);
          writer.writeString($responseFields[75], constructionProgressUrl);
          writer.writeDouble($responseFields[76], latitude);
          writer.writeDouble($responseFields[77], longitude);
          writer.writeBoolean($responseFields[78], isInspected);
          writer.writeBoolean($responseFields[79], withFlats);
          writer.writeString($responseFields[80], legalInfoUrl);
          writer.writeInt($responseFields[81], stateId);
          writer.writeInt($responseFields[82], cityId);
          writer.writeDouble($responseFields[83], callConversionValue);
          writer.writeList($responseFields[84], newbuildCharacteristics, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((NewbuildCharacteristic) item).marshaller());
              }
            }
          });
          writer.writeInt($responseFields[85], districtId);
          writer.writeObject($responseFields[86], installment != null ? installment.marshaller() : null);
          writer.writeObject($responseFields[87], credit != null ? credit.marshaller() : null);
          writer.writeList($responseFields[88], sections, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Section) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[89], promos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Promo) item).marshaller());
              }
            }
          });
          writer.writeDouble($responseFields[90], feedbackRating);
          writer.writeList($responseFields[91], feedbacks, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Feedback) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[92], videos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Video) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[93], alsoInterestingNewbuildsTabs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((AlsoInterestingNewbuildsTab) item).marshaller());
              }
            }
          });
          writer.writeString($responseFields[94], lastPriceDateText);
          writer.writeBoolean($responseFields[95], showPhone);
          writer.writeBoolean($responseFields[96], showDynamic);
          writer.writeBoolean($responseFields[97], showRequest);
          writer.writeList($responseFields[98], phones, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeObject($responseFields[99], riaWinner != null ? riaWinner.marshaller() : null);
          writer.writeString($responseFields[100], inspectedConstructionProgressDate);
          writer.writeList($responseFields[101], buildProgressList, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeInt($responseFields[102], estateType);
          writer.writeString($responseFields[103], img);
          writer.writeString($responseFields[104], street);
          writer.writeString($responseFields[105], fullPrice);
          writer.writeList($responseFields[106], newbuildsWithPromos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((NewbuildsWithPromo) item).marshaller());
              }
            }
          });
          writer.writeString($responseFields[107], lastInstallmentChangeDateText);
          writer.writeInt($responseFields[108], noLegalStatus);
          writer.writeInt($responseFields[109], plansCount);
          writer.writeInt($responseFields[110], salesStopped);
          writer.writeString($responseFields[111], noLegalInfo);
          writer.writeString($responseFields[112], noLegalInfoUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Newbuild{"
          + "__typename=" + __typename + ", "
          + "userId=" + userId + ", "
          + "trafficSiteUrl=" + trafficSiteUrl + ", "
          + "siteNotWork=" + siteNotWork + ", "
          + "hasCallback=" + hasCallback + ", "
          + "hasConsultation=" + hasConsultation + ", "
          + "sold=" + sold + ", "
          + "area=" + area + ", "
          + "flatCount=" + flatCount + ", "
          + "parking=" + parking + ", "
          + "priceFormated=" + priceFormated + ", "
          + "city=" + city + ", "
          + "newbuildUrl=" + newbuildUrl + ", "
          + "release=" + release + ", "
          + "sectionNameId=" + sectionNameId + ", "
          + "sectionsCount=" + sectionsCount + ", "
          + "wallsType=" + wallsType + ", "
          + "heatingType=" + heatingType + ", "
          + "buildClassName=" + buildClassName + ", "
          + "finishTypeName=" + finishTypeName + ", "
          + "photos=" + photos + ", "
          + "contractTypeTitle=" + contractTypeTitle + ", "
          + "constructionEnd=" + constructionEnd + ", "
          + "price=" + price + ", "
          + "constructionTechnologies=" + constructionTechnologies + ", "
          + "ceilingHeight=" + ceilingHeight + ", "
          + "planTypeName=" + planTypeName + ", "
          + "planAreaMax=" + planAreaMax + ", "
          + "fullPriceFormated=" + fullPriceFormated + ", "
          + "fullAreaPriceUsdFormated=" + fullAreaPriceUsdFormated + ", "
          + "fullPriceUsd=" + fullPriceUsd + ", "
          + "contractTypeHref=" + contractTypeHref + ", "
          + "priceUSD=" + priceUSD + ", "
          + "callPrice=" + callPrice + ", "
          + "clickPrice=" + clickPrice + ", "
          + "buildClassLink=" + buildClassLink + ", "
          + "floorMax=" + floorMax + ", "
          + "catalogNearestMetroStations=" + catalogNearestMetroStations + ", "
          + "nearestMetroStations=" + nearestMetroStations + ", "
          + "areaMin=" + areaMin + ", "
          + "planAreaMin=" + planAreaMin + ", "
          + "catalogLabels=" + catalogLabels + ", "
          + "lastPriceDate=" + lastPriceDate + ", "
          + "floorMin=" + floorMin + ", "
          + "newbuildId=" + newbuildId + ", "
          + "name=" + name + ", "
          + "catalogAddress=" + catalogAddress + ", "
          + "developerFinal=" + developerFinal + ", "
          + "developer=" + developer + ", "
          + "plans=" + plans + ", "
          + "school=" + school + ", "
          + "kindergarten=" + kindergarten + ", "
          + "hospital=" + hospital + ", "
          + "stores=" + stores + ", "
          + "park=" + park + ", "
          + "transportation=" + transportation + ", "
          + "aboutFull=" + aboutFull + ", "
          + "user=" + user + ", "
          + "calls=" + calls + ", "
          + "newbuildUrlRequest=" + newbuildUrlRequest + ", "
          + "trafficToDevSite=" + trafficToDevSite + ", "
          + "developerAddress=" + developerAddress + ", "
          + "infrastructureItems=" + infrastructureItems + ", "
          + "commercial=" + commercial + ", "
          + "promoText=" + promoText + ", "
          + "promo=" + promo + ", "
          + "chatSecureKey=" + chatSecureKey + ", "
          + "plansUrl=" + plansUrl + ", "
          + "planPriceFormated=" + planPriceFormated + ", "
          + "plansSiteUrl=" + plansSiteUrl + ", "
          + "plansCountsTabs=" + plansCountsTabs + ", "
          + "advantageItems=" + advantageItems + ", "
          + "readySectionsCount=" + readySectionsCount + ", "
          + "notReadySectionsCount=" + notReadySectionsCount + ", "
          + "soldSectionsCount=" + soldSectionsCount + ", "
          + "constructionProgressUrl=" + constructionProgressUrl + ", "
          + "latitude=" + latitude + ", "
          + "longitude=" + longitude + ", "
          + "isInspected=" + isInspected + ", "
          + "withFlats=" + withFlats + ", "
          + "legalInfoUrl=" + legalInfoUrl + ", "
          + "stateId=" + stateId + ", "
          + "cityId=" + cityId + ", "
          + "callConversionValue=" + callConversionValue + ", "
          + "newbuildCharacteristics=" + newbuildCharacteristics + ", "
          + "districtId=" + districtId + ", "
          + "installment=" + installment + ", "
          + "credit=" + credit + ", "
          + "sections=" + sections + ", "
          + "promos=" + promos + ", "
          + "feedbackRating=" + feedbackRating + ", "
          + "feedbacks=" + feedbacks + ", "
          + "videos=" + videos + ", "
          + "alsoInterestingNewbuildsTabs=" + alsoInterestingNewbuildsTabs + ", "
          + "lastPriceDateText=" + lastPriceDateText + ", "
          + "showPhone=" + showPhone + ", "
          + "showDynamic=" + showDynamic + ", "
          + "showRequest=" + showRequest + ", "
          + "phones=" + phones + ", "
          + "riaWinner=" + riaWinner + ", "
          + "inspectedConstructionProgressDate=" + inspectedConstructionProgressDate + ", "
          + "buildProgressList=" + buildProgressList + ", "
          + "estateType=" + estateType + ", "
          + "img=" + img + ", "
          + "street=" + street + ", "
          + "fullPrice=" + fullPrice + ", "
          + "newbuildsWithPromos=" + newbuildsWithPromos + ", "
          + "lastInstallmentChangeDateText=" + lastInstallmentChangeDateText + ", "
          + "noLegalStatus=" + noLegalStatus + ", "
          + "plansCount=" + plansCount + ", "
          + "salesStopped=" + salesStopped + ", "
          + "noLegalInfo=" + noLegalInfo + ", "
          + "noLegalInfoUrl=" + noLegalInfoUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildRealtyQuery.Newbuild) {
        GetNewbuildRealtyQuery.Newbuild that = (GetNewbuildRealtyQuery.Newbuild) o;
        return this.__typename.equals(that.__typename)
         && ((this.userId == null) ? (that.userId == null) : this.userId.equals(that.userId))
         && ((this.trafficSiteUrl == null) ? (that.trafficSiteUrl == null) : this.trafficSiteUrl.equals(that.trafficSiteUrl))
         && ((this.siteNotWork == null) ? (that.siteNotWork == null) : this.siteNotWork.equals(that.siteNotWork))
         && ((this.hasCallback == null) ? (that.hasCallback == null) : this.hasCallback.equals(that.hasCallback))
         && ((this.hasConsultation == null) ? (that.hasConsultation == null) : this.hasConsultation.equals(that.hasConsultation))
         && ((this.sold == null) ? (that.sold == null) : this.sold.equals(that.sold))
         && ((this.area == null) ? (that.area == null) : this.area.equals(that.area))
         && ((this.flatCount == null) ? (that.flatCount == null) : this.flatCount.equals(that.flatCount))
         && ((this.parking == null) ? (that.parking == null) : this.parking.equals(that.parking))
         && ((this.priceFormated == null) ? (that.priceFormated == null) : this.priceFormated.equals(that.priceFormated))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.newbuildUrl == null) ? (that.newbuildUrl == null) : this.newbuildUrl.equals(that.newbuildUrl))
         && ((this.release == null) ? (that.release == null) : this.release.equals(that.release))
         && ((this.sectionNameId == null) ? (that.sectionNameId == null) : this.sectionNameId.equals(that.sectionNameId))
         && ((this.sectionsCount == null) ? (that.sectionsCount == null) : this.sectionsCount.equals(that.sectionsCount))
         && ((this.wallsType == null) ? (that.wallsType == null) : this.wallsType.equals(that.wallsType))
         && ((this.heatingType == null) ? (that.heatingType == null) : this.heatingType.equals(that.heatingType))
         && ((this.buildClassName == null) ? (that.buildClassName == null) : this.buildClassName.equals(that.buildClassName))
         && ((this.finishTypeName == null) ? (that.finishTypeName == null) : this.finishTypeName.equals(that.finishTypeName))
         && ((this.photos == null) ? (that.photos == null) : this.photos.equals(that.photos))
         && ((this.contractTypeTitle == null) ? (that.contractTypeTitle == null) : this.contractTypeTitle.equals(that.contractTypeTitle))
         && ((this.constructionEnd == null) ? (that.constructionEnd == null) : this.constructionEnd.equals(that.constructionEnd))
         && ((this.price == null) ? (that.price == null) : this.price.equals(that.price))
         && ((this.constructionTechnologies == null) ? (that.constructionTechnologies == null) : this.constructionTechnologies.equals(that.constructionTechnologies))
         && ((this.ceilingHeight == null) ? (that.ceilingHeight == null) : this.ceilingHeight.equals(that.ceilingHeight))
         && ((this.planTypeName == null) ? (that.planTypeName == null) : this.planTypeName.equals(that.planTypeName))
         && ((this.planAreaMax == null) ? (that.planAreaMax == null) : this.planAreaMax.equals(that.planAreaMax))
         && ((this.fullPriceFormated == null) ? (that.fullPriceFormated == null) : this.fullPriceFormated.equals(that.fullPriceFormated))
         && ((this.fullAreaPriceUsdFormated == null) ? (that.fullAreaPriceUsdFormated == null) : this.fullAreaPriceUsdFormated.equals(that.fullAreaPriceUsdFormated))
         && ((this.fullPriceUsd == null) ? (that.fullPriceUsd == null) : this.fullPriceUsd.equals(that.fullPriceUsd))
         && ((this.contractTypeHref == null) ? (that.contractTypeHref == null) : this.contractTypeHref.equals(that.contractTypeHref))
         && ((this.priceUSD == null) ? (that.priceUSD == null) : this.priceUSD.equals(that.priceUSD))
         && ((this.callPrice == null) ? (that.callPrice == null) : this.callPrice.equals(that.callPrice))
         && ((this.clickPrice == null) ? (that.clickPrice == null) : this.clickPrice.equals(that.clickPrice))
         && ((this.buildClassLink == null) ? (that.buildClassLink == null) : this.buildClassLink.equals(that.buildClassLink))
         && ((this.floorMax == null) ? (that.floorMax == null) : this.floorMax.equals(that.floorMax))
         && ((this.catalogNearestMetroStations == null) ? (that.catalogNearestMetroStations == null) : this.catalogNearestMetroStations.equals(that.catalogNearestMetroStations))
         && ((this.nearestMetroStations == null) ? (that.nearestMetroStations == null) : this.nearestMetroStations.equals(that.nearestMetroStations))
         && ((this.areaMin == null) ? (that.areaMin == null) : this.areaMin.equals(that.areaMin))
         && ((this.planAreaMin == null) ? (that.planAreaMin == null) : this.planAreaMin.equals(that.planAreaMin))
         && ((this.catalogLabels == null) ? (that.catalogLabels == null) : this.catalogLabels.equals(that.catalogLabels))
         && ((this.lastPriceDate == null) ? (that.lastPriceDate == null) : this.lastPriceDate.equals(that.lastPriceDate))
         && ((this.floorMin == null) ? (that.floorMin == null) : this.floorMin.equals(that.floorMin))
         && ((this.newbuildId == null) ? (that.newbuildId == null) : this.newbuildId.equals(that.newbuildId))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.catalogAddress == null) ? (that.catalogAddress == null) : this.catalogAddress.equals(that.catalogAddress))
         && ((this.developerFinal == null) ? (that.developerFinal == null) : this.developerFinal.equals(that.developerFinal))
         && ((this.developer == null) ? (that.developer == null) : this.developer.equals(that.developer))
         && ((this.plans == null) ? (that.plans == null) : this.plans.equals(that.plans))
         && ((this.school == null) ? (that.school == null) : this.school.equals(that.school))
         && ((this.kindergarten == null) ? (that.kindergarten == null) : this.kindergarten.equals(that.kindergarten))
         && ((this.hospital == null) ? (that.hospital == null) : this.hospital.equals(that.hospital))
         && ((this.stores == null) ? (that.stores == null) : this.stores.equals(that.stores))
         && ((this.park == null) ? (that.park == null) : this.park.equals(that.park))
         && ((this.transportation == null) ? (that.transportation == null) : this.transportation.equals(that.transportation))
         && ((this.aboutFull == null) ? (that.aboutFull == null) : this.aboutFull.equals(that.aboutFull))
         && ((this.user == null) ? (that.user == null) : this.user.equals(that.user))
         && ((this.calls == null) ? (that.calls == null) : this.calls.equals(that.calls))
         && ((this.newbuildUrlRequest == null) ? (that.newbuildUrlRequest == null) : this.newbuildUrlRequest.equals(that.newbuildUrlRequest))
         && ((this.trafficToDevSite == null) ? (that.trafficToDevSite == null) : this.trafficToDevSite.equals(that.trafficToDevSite))
         && ((this.developerAddress == null) ? (that.developerAddress == null) : this.developerAddress.equals(that.developerAddress))
         && ((this.infrastructureItems == null) ? (that.infrastructureItems == null) : this.infrastructureItems.equals(that.infrastructureItems))
         && ((this.commercial == null) ? (that.commercial == null) : this.commercial.equals(that.commercial))
         && ((this.promoText == null) ? (that.promoText == null) : this.promoText.equals(that.promoText))
         && ((this.promo == null) ? (that.promo == null) : this.promo.equals(that.promo))
         && ((this.chatSecureKey == null) ? (that.chatSecureKey == null) : this.chatSecureKey.equals(that.chatSecureKey))
         && ((this.plansUrl == null) ? (that.plansUrl == null) : this.plansUrl.equals(that.plansUrl))
         && ((this.planPriceFormated == null) ? (that.planPriceFormated == null) : this.planPriceFormated.equals(that.planPriceFormated))
         && ((this.plansSiteUrl == null) ? (that.plansSiteUrl == null) : this.plansSiteUrl.equals(that.plansSiteUrl))
         && ((this.plansCountsTabs == null) ? (that.plansCountsTabs == null) : this.plansCountsTabs.equals(that.plansCountsTabs))
         && ((this.advantageItems == null) ? (that.advantageItems == null) : this.advantageItems.equals(that.advantageItems))
         && ((this.readySectionsCount == null) ? (that.readySectionsCount == null) : this.readySectionsCount.equals(that.readySectionsCount))
         && ((this.notReadySectionsCount == null) ? (that.notReadySectionsCount == null) : this.notReadySectionsCount.equals(that.notReadySectionsCount))
         && ((this.soldSectionsCount == null) ? (that.soldSectionsCount == null) : this.soldSectionsCount.equals(that.soldSectionsCount))
         && ((this.constructionProgressUrl == null) ? (that.constructionProgressUrl == null) : this.constructionProgressUrl.equals(that.constructionProgressUrl))
         && ((this.latitude == null) ? (that.latitude == null) : this.latitude.equals(that.latitude))
         && ((this.longitude == null) ? (that.longitude == null) : this.longitude.equals(that.longitude))
         && ((this.isInspected == null) ? (that.isInspected == null) : this.isInspected.equals(that.isInspected))
         && ((this.withFlats == null) ? (that.withFlats == null) : this.withFlats.equals(that.withFlats))
         && ((this.legalInfoUrl == null) ? (that.legalInfoUrl == null) : this.legalInfoUrl.equals(that.legalInfoUrl))
         && ((this.stateId == null) ? (that.stateId == null) : this.stateId.equals(that.stateId))
         && ((this.cityId == null) ? (that.cityId == null) : this.cityId.equals(that.cityId))
         && ((this.callConversionValue == null) ? (that.callConversionValue == null) : this.callConversionValue.equals(that.callConversionValue))
         && ((this.newbuildCharacteristics == null) ? (that.newbuildCharacteristics == null) : this.newbuildCharacteristics.equals(that.newbuildCharacteristics))
         && ((this.districtId == null) ? (that.districtId == null) : this.districtId.equals(that.districtId))
         && ((this.installment == null) ? (that.installment == null) : this.installment.equals(that.installment))
         && ((this.credit == null) ? (that.credit == null) : this.credit.equals(that.credit))
         && ((this.sections == null) ? (that.sections == null) : this.sections.equals(that.sections))
         && ((this.promos == null) ? (that.promos == null) : this.promos.equals(that.promos))
         && ((this.feedbackRating == null) ? (that.feedbackRating == null) : this.feedbackRating.equals(that.feedbackRating))
         && ((this.feedbacks == null) ? (that.feedbacks == null) : this.feedbacks.equals(that.feedbacks))
         && ((this.videos == null) ? (that.videos == null) : this.videos.equals(that.videos))
         && ((this.alsoInterestingNewbuildsTabs == null) ? (that.alsoInterestingNewbuildsTabs == null) : this.alsoInterestingNewbuildsTabs.equals(that.alsoInterestingNewbuildsTabs))
         && ((this.lastPriceDateText == null) ? (that.lastPriceDateText == null) : this.lastPriceDateText.equals(that.lastPriceDateText))
         && ((this.showPhone == null) ? (that.showPhone == null) : this.showPhone.equals(that.showPhone))
         && ((this.showDynamic == null) ? (that.showDynamic == null) : this.showDynamic.equals(that.showDynamic))
         && ((this.showRequest == null) ? (that.showRequest == null) : this.showRequest.equals(that.showRequest))
         && ((this.phones == null) ? (that.phones == null) : this.phones.equals(that.phones))
         && ((this.riaWinner == null) ? (that.riaWinner == null) : this.riaWinner.equals(that.riaWinner))
         && ((this.inspectedConstructionProgressDate == null) ? (that.inspectedConstructionProgressDate == null) : this.inspectedConstructionProgressDate.equals(that.inspectedConstructionProgressDate))
         && ((this.buildProgressList == null) ? (that.buildProgressList == null) : this.buildProgressList.equals(that.buildProgressList))
         && ((this.estateType == null) ? (that.estateType == null) : this.estateType.equals(that.estateType))
         && ((this.img == null) ? (that.img == null) : this.img.equals(that.img))
         && ((this.street == null) ? (that.street == null) : this.street.equals(that.street))
         && ((this.fullPrice == null) ? (that.fullPrice == null) : this.fullPrice.equals(that.fullPrice))
         && ((this.newbuildsWithPromos == null) ? (that.newbuildsWithPromos == null) : this.newbuildsWithPromos.equals(that.newbuildsWithPromos))
         && ((this.lastInstallmentChangeDateText == null) ? (that.lastInstallmentChangeDateText == null) : this.lastInstallmentChangeDateText.equals(that.lastInstallmentChangeDateText))
         && ((this.noLegalStatus == null) ? (that.noLegalStatus == null) : this.noLegalStatus.equals(that.noLegalStatus))
         && ((this.plansCount == null) ? (that.plansCount == null) : this.plansCount.equals(that.plansCount))
         && ((this.salesStopped == null) ? (that.salesStopped == null) : this.salesStopped.equals(that.salesStopped))
         && ((this.noLegalInfo == null) ? (that.noLegalInfo == null) : this.noLegalInfo.equals(that.noLegalInfo))
         && ((this.noLegalInfoUrl == null) ? (that.noLegalInfoUrl == null) : this.noLegalInfoUrl.equals(that.noLegalInfoUrl));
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
        h ^= (userId == null) ? 0 : userId.hashCode();
        h *= 1000003;
        h ^= (trafficSiteUrl == null) ? 0 : trafficSiteUrl.hashCode();
        h *= 1000003;
        h ^= (siteNotWork == null) ? 0 : siteNotWork.hashCode();
        h *= 1000003;
        h ^= (hasCallback == null) ? 0 : hasCallback.hashCode();
        h *= 1000003;
        h ^= (hasConsultation == null) ? 0 : hasConsultation.hashCode();
        h *= 1000003;
        h ^= (sold == null) ? 0 : sold.hashCode();
        h *= 1000003;
        h ^= (area == null) ? 0 : area.hashCode();
        h *= 1000003;
        h ^= (flatCount == null) ? 0 : flatCount.hashCode();
        h *= 1000003;
        h ^= (parking == null) ? 0 : parking.hashCode();
        h *= 1000003;
        h ^= (priceFormated == null) ? 0 : priceFormated.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (newbuildUrl == null) ? 0 : newbuildUrl.hashCode();
        h *= 1000003;
        h ^= (release == null) ? 0 : release.hashCode();
        h *= 1000003;
        h ^= (sectionNameId == null) ? 0 : sectionNameId.hashCode();
        h *= 1000003;
        h ^= (sectionsCount == null) ? 0 : sectionsCount.hashCode();
        h *= 1000003;
        h ^= (wallsType == null) ? 0 : wallsType.hashCode();
        h *= 1000003;
        h ^= (heatingType == null) ? 0 : heatingType.hashCode();
        h *= 1000003;
        h ^= (buildClassName == null) ? 0 : buildClassName.hashCode();
        h *= 1000003;
        h ^= (finishTypeName == null) ? 0 : finishTypeName.hashCode();
        h *= 1000003;
        h ^= (photos == null) ? 0 : photos.hashCode();
        h *= 1000003;
        h ^= (contractTypeTitle == null) ? 0 : contractTypeTitle.hashCode();
        h *= 1000003;
        h ^= (constructionEnd == null) ? 0 : constructionEnd.hashCode();
        h *= 1000003;
        h ^= (price == null) ? 0 : price.hashCode();
        h *= 1000003;
        h ^= (constructionTechnologies == null) ? 0 : constructionTechnologies.hashCode();
        h *= 1000003;
        h ^= (ceilingHeight == null) ? 0 : ceilingHeight.hashCode();
        h *= 1000003;
        h ^= (planTypeName == null) ? 0 : planTypeName.hashCode();
        h *= 1000003;
        h ^= (planAreaMax == null) ? 0 : planAreaMax.hashCode();
        h *= 1000003;
        h ^= (fullPriceFormated == null) ? 0 : fullPriceFormated.hashCode();
        h *= 1000003;
        h ^= (fullAreaPriceUsdFormated == null) ? 0 : fullAreaPriceUsdFormated.hashCode();
        h *= 1000003;
        h ^= (fullPriceUsd == null) ? 0 : fullPriceUsd.hashCode();
        h *= 1000003;
        h ^= (contractTypeHref == null) ? 0 : contractTypeHref.hashCode();
        h *= 1000003;
        h ^= (priceUSD == null) ? 0 : priceUSD.hashCode();
        h *= 1000003;
        h ^= (callPrice == null) ? 0 : callPrice.hashCode();
        h *= 1000003;
        h ^= (clickPrice == null) ? 0 : clickPrice.hashCode();
        h *= 1000003;
        h ^= (buildClassLink == null) ? 0 : buildClassLink.hashCode();
        h *= 1000003;
        h ^= (floorMax == null) ? 0 : floorMax.hashCode();
        h *= 1000003;
        h ^= (catalogNearestMetroStations == null) ? 0 : catalogNearestMetroStations.hashCode();
        h *= 1000003;
        h ^= (nearestMetroStations == null) ? 0 : nearestMetroStations.hashCode();
        h *= 1000003;
        h ^= (areaMin == null) ? 0 : areaMin.hashCode();
        h *= 1000003;
        h ^= (planAreaMin == null) ? 0 : planAreaMin.hashCode();
        h *= 1000003;
        h ^= (catalogLabels == null) ? 0 : catalogLabels.hashCode();
        h *= 1000003;
        h ^= (lastPriceDate == null) ? 0 : lastPriceDate.hashCode();
        h *= 1000003;
        h ^= (floorMin == null) ? 0 : floorMin.hashCode();
        h *= 1000003;
        h ^= (newbuildId == null) ? 0 : newbuildId.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (catalogAddress == null) ? 0 : catalogAddress.hashCode();
        h *= 1000003;
        h ^= (developerFinal == null) ? 0 : developerFinal.hashCode();
        h *= 1000003;
        h ^= (developer == null) ? 0 : developer.hashCode();
        h *= 1000003;
        h ^= (plans == null) ? 0 : plans.hashCode();
        h *= 1000003;
        h ^= (school == null) ? 0 : school.hashCode();
        h *= 1000003;
        h ^= (kindergarten == null) ? 0 : kindergarten.hashCode();
        h *= 1000003;
        h ^= (hospital == null) ? 0 : hospital.hashCode();
        h *= 1000003;
        h ^= (stores == null) ? 0 : stores.hashCode();
        h *= 1000003;
        h ^= (park == null) ? 0 : park.hashCode();
        h *= 1000003;
        h ^= (transportation == null) ? 0 : transportation.hashCode();
        h *= 1000003;
        h ^= (aboutFull == null) ? 0 : aboutFull.hashCode();
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        h *= 1000003;
        h ^= (calls == null) ? 0 : calls.hashCode();
        h *= 1000003;
        h ^= (newbuildUrlRequest == null) ? 0 : newbuildUrlRequest.hashCode();
        h *= 1000003;
        h ^= (trafficToDevSite == null) ? 0 : trafficToDevSite.hashCode();
        h *= 1000003;
        h ^= (developerAddress == null) ? 0 : developerAddress.hashCode();
        h *= 1000003;
        h ^= (infrastructureItems == null) ? 0 : infrastructureItems.hashCode();
        h *= 1000003;
        h ^= (commercial == null) ? 0 : commercial.hashCode();
        h *= 1000003;
        h ^= (promoText == null) ? 0 : promoText.hashCode();
        h *= 1000003;
        h ^= (promo == null) ? 0 : promo.hashCode();
        h *= 1000003;
        h ^= (chatSecureKey == null) ? 0 : chatSecureKey.hashCode();
        h *= 1000003;
        h ^= (plansUrl == null) ? 0 : plansUrl.hashCode();
        h *= 1000003;
        h ^= (planPriceFormated == null) ? 0 : planPriceFormated.hashCode();
        h *= 1000003;
        h ^= (plansSiteUrl == null) ? 0 : plansSiteUrl.hashCode();
        h *= 1000003;
        h ^= (plansCountsTabs == null) ? 0 : plansCountsTabs.hashCode();
        h *= 1000003;
        h ^= (advantageItems == null) ? 0 : advantageItems.hashCode();
        h *= 1000003;
        h ^= (readySectionsCount == null) ? 0 : readySectionsCount.hashCode();
        h *= 1000003;
        h ^= (notReadySectionsCount == null) ? 0 : notReadySectionsCount.hashCode();
        h *= 1000003;
        h ^= (soldSectionsCount == null) ? 0 : soldSectionsCount.hashCode();
        h *= 1000003;
        h ^= (constructionProgressUrl == null) ? 0 : constructionProgressUrl.hashCode();
        h *= 1000003;
        h ^= (latitude == null) ? 0 : latitude.hashCode();
        h *= 1000003;
        h ^= (longitude == null) ? 0 : longitude.hashCode();
        h *= 1000003;
        h ^= (isInspected == null) ? 0 : isInspected.hashCode();
        h *= 1000003;
        h ^= (withFlats == null) ? 0 : withFlats.hashCode();
        h *= 1000003;
        h ^= (legalInfoUrl == null) ? 0 : legalInfoUrl.hashCode();
        h *= 1000003;
        h ^= (stateId == null) ? 0 : stateId.hashCode();
        h *= 1000003;
        h ^= (cityId == null) ? 0 : cityId.hashCode();
        h *= 1000003;
        h ^= (callConversionValue == null) ? 0 : callConversionValue.hashCode();
        h *= 1000003;
        h ^= (newbuildCharacteristics == null) ? 0 : newbuildCharacteristics.hashCode();
        h *= 1000003;
        h ^= (districtId == null) ? 0 : districtId.hashCode();
        h *= 1000003;
        h ^= (installment == null) ? 0 : installment.hashCode();
        h *= 1000003;
        h ^= (credit == null) ? 0 : credit.hashCode();
        h *= 1000003;
        h ^= (sections == null) ? 0 : sections.hashCode();
        h *= 1000003;
        h ^= (promos == null) ? 0 : promos.hashCode();
        h *= 1000003;
        h ^= (feedbackRating == null) ? 0 : feedbackRating.hashCode();
        h *= 1000003;
        h ^= (feedbacks == null) ? 0 : feedbacks.hashCode();
        h *= 1000003;
        h ^= (videos == null) ? 0 : videos.hashCode();
        h *= 1000003;
        h ^= (alsoInterestingNewbuildsTabs == null) ? 0 : alsoInterestingNewbuildsTabs.hashCode();
        h *= 1000003;
        h ^= (lastPriceDateText == null) ? 0 : lastPriceDateText.hashCode();
        h *= 1000003;
        h ^= (showPhone == null) ? 0 : showPhone.hashCode();
        h *= 1000003;
        h ^= (showDynamic == null) ? 0 : showDynamic.hashCode();
        h *= 1000003;
        h ^= (showRequest == null) ? 0 : showRequest.hashCode();
        h *= 1000003;
        h ^= (phones == null) ? 0 : phones.hashCode();
        h *= 1000003;
        h ^= (riaWinner == null) ? 0 : riaWinner.hashCode();
        h *= 1000003;
        h ^= (inspectedConstructionProgressDate == null) ? 0 : inspectedConstructionProgressDate.hashCode();
        h *= 1000003;
        h ^= (buildProgressList == null) ? 0 : buildProgressList.hashCode();
        h *= 1000003;
        h ^= (estateType == null) ? 0 : estateType.hashCode();
        h *= 1000003;
        h ^= (img == null) ? 0 : img.hashCode();
        h *= 1000003;
        h ^= (street == null) ? 0 : street.hashCode();
        h *= 1000003;
        h ^= (fullPrice == null) ? 0 : fullPrice.hashCode();
        h *= 1000003;
        h ^= (newbuildsWithPromos == null) ? 0 : newbuildsWithPromos.hashCode();
        h *= 1000003;
        h ^= (lastInstallmentChangeDateText == null) ? 0 : lastInstallmentChangeDateText.hashCode();
        h *= 1000003;
        h ^= (noLegalStatus == null) ? 0 : noLegalStatus.hashCode();
        h *= 1000003;
        h ^= (plansCount == null) ? 0 : plansCount.hashCode();
        h *= 1000003;
        h ^= (salesStopped == null) ? 0 : salesStopped.hashCode();
        h *= 1000003;
        h ^= (noLegalInfo == null) ? 0 : noLegalInfo.hashCode();
        h *= 1000003;
        h ^= (noLegalInfoUrl == null) ? 0 : noLegalInfoUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.Newbuild> {
      final Area.Mapper areaFieldMapper = new Area.Mapper();

      final City.Mapper cityFieldMapper = new City.Mapper();

      final Release.Mapper releaseFieldMapper = new Release.Mapper();

      final Photo.Mapper photoFieldMapper = new Photo.Mapper();

      final ConstructionTechnology.Mapper constructionTechnologyFieldMapper = new ConstructionTechnology.Mapper();

      final CatalogNearestMetroStation.Mapper catalogNearestMetroStationFieldMapper = new CatalogNearestMetroStation.Mapper();

      final NearestMetroStation.Mapper nearestMetroStationFieldMapper = new NearestMetroStation.Mapper();

      final CatalogLabel.Mapper catalogLabelFieldMapper = new CatalogLabel.Mapper();

      final CatalogAddress.Mapper catalogAddressFieldMapper = new CatalogAddress.Mapper();

      final DeveloperFinal.Mapper developerFinalFieldMapper = new DeveloperFinal.Mapper();

      final Developer.Mapper developerFieldMapper = new Developer.Mapper();

      final Plan.Mapper planFieldMapper = new Plan.Mapper();

      final User.Mapper userFieldMapper = new User.Mapper();

      final DeveloperAddress.Mapper developerAddressFieldMapper = new DeveloperAddress.Mapper();

      final InfrastructureItem.Mapper infrastructureItemFieldMapper = new InfrastructureItem.Mapper();

      final PlansCountsTab.Mapper plansCountsTabFieldMapper = new PlansCountsTab.Mapper();

      final AdvantageItem.Mapper advantageItemFieldMapper = new AdvantageItem.Mapper();

      final NewbuildCharacteristic.Mapper newbuildCharacteristicFieldMapper = new NewbuildCharacteristic.Mapper();

      final Installment.Mapper installmentFieldMapper = new Installment.Mapper();

      final Credit.Mapper creditFieldMapper = new Credit.Mapper();

      final Section.Mapper sectionFieldMapper = new Section.Mapper();

      final Promo.Mapper promoFieldMapper = new Promo.Mapper();

      final Feedback.Mapper feedbackFieldMapper = new Feedback.Mapper();

      final Video.Mapper videoFieldMapper = new Video.Mapper();

      final AlsoInterestingNewbuildsTab.Mapper alsoInterestingNewbuildsTabFieldMapper = new AlsoInterestingNewbuildsTab.Mapper();

      final RiaWinner.Mapper riaWinnerFieldMapper = new RiaWinner.Mapper();

      final NewbuildsWithPromo.Mapper newbuildsWithPromoFieldMapper = new NewbuildsWithPromo.Mapper();

      @Override
      public GetNewbuildRealtyQuery.Newbuild map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer userId = reader.readInt($responseFields[1]);
        final String trafficSiteUrl = reader.readString($responseFields[2]);
        final Integer siteNotWork = reader.readInt($responseFields[3]);
        final Integer hasCallback = reader.readInt($responseFields[4]);
        final Integer hasConsultation = reader.readInt($responseFields[5]);
        final String sold = reader.readString($responseFields[6]);
        final Area area = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Area>() {
          @Override
          public Area read(ResponseReader reader) {
            return areaFieldMapper.map(reader);
          }
        });
        final Integer flatCount = reader.readInt($responseFields[8]);
        final String parking = reader.readString($responseFields[9]);
        final String priceFormated = reader.readString($responseFields[10]);
        final City city = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<City>() {
          @Override
          public City read(ResponseReader reader) {
            return cityFieldMapper.map(reader);
          }
        });
        final String newbuildUrl = reader.readString($responseFields[12]);
        final Release release = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<Release>() {
          @Override
          public Release read(ResponseReader reader) {
            return releaseFieldMapper.map(reader);
          }
        });
        final Integer sectionNameId = reader.readInt($responseFields[14]);
        final Integer sectionsCount = reader.readInt($responseFields[15]);
        final String wallsType = reader.readString($responseFields[16]);
        final String heatingType = reader.readString($responseFields[17]);
        final String buildClassName = reader.readString($responseFields[18]);
        final String finishTypeName = reader.readString($responseFields[19]);
        final List<Photo> photos = reader.readList($responseFields[20], new ResponseReader.ListReader<Photo>() {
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
        final String contractTypeTitle = reader.readString($responseFields[21]);
        final String constructionEnd = reader.readString($responseFields[22]);
        final Integer price = reader.readInt($responseFields[23]);
        final List<ConstructionTechnology> constructionTechnologies = reader.readList($responseFields[24], new ResponseReader.ListReader<ConstructionTechnology>() {
          @Override
          public ConstructionTechnology read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ConstructionTechnology>() {
              @Override
              public ConstructionTechnology read(ResponseReader reader) {
                return constructionTechnologyFieldMapper.map(reader);
              }
            });
          }
        });
        final Double ceilingHeight = reader.readDouble($responseFields[25]);
        final String planTypeName = reader.readString($responseFields[26]);
        final Integer planAreaMax = reader.readInt($responseFields[27]);
        final String fullPriceFormated = reader.readString($responseFields[28]);
        final String fullAreaPriceUsdFormated = reader.readString($responseFields[29]);
        final String fullPriceUsd = reader.readString($responseFields[30]);
        final String contractTypeHref = reader.readString($responseFields[31]);
        final String priceUSD = reader.readString($responseFields[32]);
        final Integer callPrice = reader.readInt($responseFields[33]);
        final Double clickPrice = reader.readDouble($responseFields[34]);
        final String buildClassLink = reader.readString($responseFields[35]);
        final Integer floorMax = reader.readInt($responseFields[36]);
        final List<CatalogNearestMetroStation> catalogNearestMetroStations = reader.readList($responseFields[37], new ResponseReader.ListReader<CatalogNearestMetroStation>() {
          @Override
          public CatalogNearestMetroStation read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CatalogNearestMetroStation>() {
              @Override
              public CatalogNearestMetroStation read(ResponseReader reader) {
                return catalogNearestMetroStationFieldMapper.map(reader);
              }
            });
          }
        });
        final List<NearestMetroStation> nearestMetroStations = reader.readList($responseFields[38], new ResponseReader.ListReader<NearestMetroStation>() {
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
        final Double areaMin = reader.readDouble($responseFields[39]);
        final Integer planAreaMin = reader.readInt($responseFields[40]);
        final List<CatalogLabel> catalogLabels = reader.readList($responseFields[41], new ResponseReader.ListReader<CatalogLabel>() {
          @Override
          public CatalogLabel read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CatalogLabel>() {
              @Override
              public CatalogLabel read(ResponseReader reader) {
                return catalogLabelFieldMapper.map(reader);
              }
            });
          }
        });
        final String lastPriceDate = reader.readString($responseFields[42]);
        final Integer floorMin = reader.readInt($responseFields[43]);
        final String newbuildId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[44]);
        final String name = reader.readString($responseFields[45]);
        final CatalogAddress catalogAddress = reader.readObject($responseFields[46], new ResponseReader.ObjectReader<CatalogAddress>() {
          @Override
          public CatalogAddress read(ResponseReader reader) {
            return catalogAddressFieldMapper.map(reader);
          }
        });
        final DeveloperFinal developerFinal = reader.readObject($responseFields[47], new ResponseReader.ObjectReader<DeveloperFinal>() {
          @Override
          public DeveloperFinal read(ResponseReader reader) {
            return developerFinalFieldMapper.map(reader);
          }
        });
        final Developer developer = reader.readObject($responseFields[48], new ResponseReader.ObjectReader<Developer>() {
          @Override
          public Developer read(ResponseReader reader) {
            return developerFieldMapper.map(reader);
          }
        });
        final List<Plan> plans = reader.readList($responseFields[49], new ResponseReader.ListReader<Plan>() {
          @Override
          public Plan read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Plan>() {
              @Override
              public Plan read(ResponseReader reader) {
                return planFieldMapper.map(reader);
              }
            });
          }
        });
        final Integer school = reader.readInt($responseFields[50]);
        final Integer kindergarten = reader.readInt($responseFields[51]);
        final Integer hospital = reader.readInt($responseFields[52]);
        final Integer stores = reader.readInt($responseFields[53]);
        final Integer park = reader.readInt($responseFields[54]);
        final Integer transportation = reader.readInt($responseFields[55]);
        final String aboutFull = reader.readString($responseFields[56]);
        final User user = reader.readObject($responseFields[57], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        final Integer calls = reader.readInt($responseFields[58]);
        final String newbuildUrlRequest = reader.readString($responseFields[59]);
        final Boolean trafficToDevSite = reader.readBoolean($responseFields[60]);
        final DeveloperAddress developerAddress = reader.readObject($responseFields[61], new ResponseReader.ObjectReader<DeveloperAddress>() {
          @Override
          public DeveloperAddress read(ResponseReader reader) {
            return developerAddressFieldMapper.map(reader);
          }
        });
        final List<InfrastructureItem> infrastructureItems = reader.readList($responseFields[62], new ResponseReader.ListReader<InfrastructureItem>() {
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
        final Integer commercial = reader.readInt($responseFields[63]);
        final String promoText = reader.readString($responseFields[64]);
        final Integer promo = reader.readInt($responseFields[65]);
        final String chatSecureKey = reader.readString($responseFields[66]);
        final String plansUrl = reader.readString($responseFields[67]);
        final String planPriceFormated = reader.readString($responseFields[68]);
        final String plansSiteUrl = reader.readString($responseFields[69]);
        final List<PlansCountsTab> plansCountsTabs = reader.readList($responseFields[70], new ResponseReader.ListReader<PlansCountsTab>() {
          @Override
          public PlansCountsTab read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PlansCountsTab>() {
              @Override
              public PlansCountsTab read(ResponseReader reader) {
                return plansCountsTabFieldMapper.map(reader);
              }
            });
          }
        });
        final List<AdvantageItem> advantageItems = reader.readList($responseFields[71], new ResponseReader.ListReader<AdvantageItem>() {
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
        final Integer readySectionsCount = reader.readInt($responseFields[72]);
        final Integer notReadySectionsCount = reader.readInt($responseFields[73]);
        final Integer soldSectionsCount = reader.readInt($responseFields[74]);
        final String constructionProgressUrl = reader.readString($responseFields[75]);
        final Double latitude = reader.readDouble($responseFields[76]);
        final Double longitude = reader.readDouble($responseFields[77]);
        final Boolean isInspected = reader.readBoolean($responseFields[78]);
        final Boolean withFlats = reader.readBoolean($responseFields[79]);
        final String legalInfoUrl = reader.readString($responseFields[80]);
        final Integer stateId = reader.readInt($responseFields[81]);
        final Integer cityId = reader.readInt($responseFields[82]);
        final Double callConversionValue = reader.readDouble($responseFields[83]);
        final List<NewbuildCharacteristic> newbuildCharacteristics = reader.readList($responseFields[84], new ResponseReader.ListReader<NewbuildCharacteristic>() {
          @Override
          public NewbuildCharacteristic read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<NewbuildCharacteristic>() {
              @Override
              public NewbuildCharacteristic read(ResponseReader reader) {
                return newbuildCharacteristicFieldMapper.map(reader);
              }
            });
          }
        });
        final Integer districtId = reader.readInt($responseFields[85]);
        final Installment installment = reader.readObject($responseFields[86], new ResponseReader.ObjectReader<Installment>() {
          @Override
          public Installment read(ResponseReader reader) {
            return installmentFieldMapper.map(reader);
          }
        });
        final Credit credit = reader.readObject($responseFields[87], new ResponseReader.ObjectReader<Credit>() {
          @Override
          public Credit read(ResponseReader reader) {
            return creditFieldMapper.map(reader);
          }
        });
        final List<Section> sections = reader.readList($responseFields[88], new ResponseReader.ListReader<Section>() {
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
        final List<Promo> promos = reader.readList($responseFields[89], new ResponseReader.ListReader<Promo>() {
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
        final Double feedbackRating = reader.readDouble($responseFields[90]);
        final List<Feedback> feedbacks = reader.readList($responseFields[91], new ResponseReader.ListReader<Feedback>() {
          @Override
          public Feedback read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Feedback>() {
              @Override
              public Feedback read(ResponseReader reader) {
                return feedbackFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Video> videos = reader.readList($responseFields[92], new ResponseReader.ListReader<Video>() {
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
        final List<AlsoInterestingNewbuildsTab> alsoInterestingNewbuildsTabs = reader.readList($responseFields[93], new ResponseReader.ListReader<AlsoInterestingNewbuildsTab>() {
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
        final String lastPriceDateText = reader.readString($responseFields[94]);
        final Boolean showPhone = reader.readBoolean($responseFields[95]);
        final Boolean showDynamic = reader.readBoolean($responseFields[96]);
        final Boolean showRequest = reader.readBoolean($responseFields[97]);
        final List<String> phones = reader.readList($responseFields[98], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final RiaWinner riaWinner = reader.readObject($responseFields[99], new ResponseReader.ObjectReader<RiaWinner>() {
          @Override
          public RiaWinner read(ResponseReader reader) {
            return riaWinnerFieldMapper.map(reader);
          }
        });
        final String inspectedConstructionProgressDate = reader.readString($responseFields[100]);
        final List<String> buildProgressList = reader.readList($responseFields[101], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final Integer estateType = reader.readInt($responseFields[102]);
        final String img = reader.readString($responseFields[103]);
        final String street = reader.readString($responseFields[104]);
        final String fullPrice = reader.readString($responseFields[105]);
        final List<NewbuildsWithPromo> newbuildsWithPromos = reader.readList($responseFields[106], new ResponseReader.ListReader<NewbuildsWithPromo>() {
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
        final String lastInstallmentChangeDateText = reader.readString($responseFields[107]);
        final Integer noLegalStatus = reader.readInt($responseFields[108]);
        final Integer plansCount = reader.readInt($responseFields[109]);
        final Integer salesStopped = reader.readInt($responseFields[110]);
        final String noLegalInfo = reader.readString($responseFields[111]);
        final String noLegalInfoUrl = reader.readString($responseFields[112]);
        return new GetNewbuildRealtyQuery.Newbuild(__typename, userId, trafficSiteUrl, siteNotWork, hasCallback, hasConsultation, sold, area, flatCount, parking, priceFormated, city, newbuildUrl, release, sectionNameId, sectionsCount, wallsType, heatingType, buildClassName, finishTypeName, photos, contractTypeTitle, constructionEnd, price, constructionTechnologies, ceilingHeight, planTypeName, planAreaMax, fullPriceFormated, fullAreaPriceUsdFormated, fullPriceUsd, contractTypeHref, priceUSD, callPrice, clickPrice, buildClassLink, floorMax, catalogNearestMetroStations, nearestMetroStations, areaMin, planAreaMin, catalogLabels, lastPriceDate, floorMin, newbuildId, name, catalogAddress, developerFinal, developer, plans, school, kindergarten, hospital, stores, park, transportation, aboutFull, user, calls, newbuildUrlRequest, trafficToDevSite, developerAddress, infrastructureItems, commercial, promoText, promo, chatSecureKey, plansUrl, planPriceFormated, plansSiteUrl, plansCountsTabs, advantageItems, readySectionsCount, notReadySectionsCount, soldSectionsCount, constructionProgressUrl, latitude, longitude, isInspected, withFlats, legalInfoUrl, stateId, cityId, callConversionValue, newbuildCharacteristics, districtId, installment, credit, sections, promos, feedbackRating, feedbacks, videos, alsoInterestingNewbuildsTabs, lastPriceDateText, showPhone, showDynamic, showRequest, phones, riaWinner, inspectedConstructionProgressDate, buildProgressList, estateType, img, street, fullPrice, newbuildsWithPromos, lastInstallmentChangeDateText, noLegalStatus, plansCount, salesStopped, noLegalInfo, noLegalInfoUrl);
      }
    }
  }

  public static class Area {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shortName", "shortName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    final @Nullable String shortName;

    final @Nullable String fullName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Area(@NotNull String __typename, @Nullable String name, @Nullable String shortName,
        @Nullable String fullName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.shortName = shortName;
      this.fullName = fullName;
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

    public @Nullable String fullName() {
      return this.fullName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], shortName);
          writer.writeString($responseFields[3], fullName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Area{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "shortName=" + shortName + ", "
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
      if (o instanceof GetNewbuildRealtyQuery.Area) {
        GetNewbuildRealtyQuery.Area that = (GetNewbuildRealtyQuery.Area) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.shortName == null) ? (that.shortName == null) : this.shortName.equals(that.shortName))
         && ((this.fullName == null) ? (that.fullName == null) : this.fullName.equals(that.fullName));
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
        h *= 1000003;
        h ^= (fullName == null) ? 0 : fullName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.Area> {
      @Override
      public GetNewbuildRealtyQuery.Area map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String shortName = reader.readString($responseFields[2]);
        final String fullName = reader.readString($responseFields[3]);
        return new GetNewbuildRealtyQuery.Area(__typename, name, shortName, fullName);
      }
    }
  }

  public static class City {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nominative", "nominative", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("genitive", "genitive", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String nominative;

    final @Nullable String genitive;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public City(@NotNull String __typename, @Nullable String nominative, @Nullable String genitive) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nominative = nominative;
      this.genitive = genitive;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String nominative() {
      return this.nominative;
    }

    public @Nullable String genitive() {
      return this.genitive;
    }

    public ResponseFieldMarshaller marshaller() {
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
      if (o instanceof GetNewbuildRealtyQuery.City) {
        GetNewbuildRealtyQuery.City that = (GetNewbuildRealtyQuery.City) o;
        return this.__typename.equals(that.__typename)
         && ((this.nominative == null) ? (that.nominative == null) : this.nominative.equals(that.nominative))
         && ((this.genitive == null) ? (that.genitive == null) : this.genitive.equals(that.genitive));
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
        h *= 1000003;
        h ^= (genitive == null) ? 0 : genitive.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.City> {
      @Override
      public GetNewbuildRealtyQuery.City map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String nominative = reader.readString($responseFields[1]);
        final String genitive = reader.readString($responseFields[2]);
        return new GetNewbuildRealtyQuery.City(__typename, nominative, genitive);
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
      if (o instanceof GetNewbuildRealtyQuery.Release) {
        GetNewbuildRealtyQuery.Release that = (GetNewbuildRealtyQuery.Release) o;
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

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.Release> {
      @Override
      public GetNewbuildRealtyQuery.Release map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer quarter = reader.readInt($responseFields[1]);
        final Integer year = reader.readInt($responseFields[2]);
        return new GetNewbuildRealtyQuery.Release(__typename, quarter, year);
      }
    }
  }

  public static class Photo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("photoId", "photoId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String photoId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Photo(@NotNull String __typename, @Nullable String photoId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.photoId = photoId;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String photoId() {
      return this.photoId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], photoId);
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
      if (o instanceof GetNewbuildRealtyQuery.Photo) {
        GetNewbuildRealtyQuery.Photo that = (GetNewbuildRealtyQuery.Photo) o;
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

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.Photo> {
      @Override
      public GetNewbuildRealtyQuery.Photo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String photoId = reader.readString($responseFields[1]);
        return new GetNewbuildRealtyQuery.Photo(__typename, photoId);
      }
    }
  }

  public static class ConstructionTechnology {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ConstructionTechnology(@NotNull String __typename, @Nullable String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String title() {
      return this.title;
    }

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
        $toString = "ConstructionTechnology{"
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
      if (o instanceof GetNewbuildRealtyQuery.ConstructionTechnology) {
        GetNewbuildRealtyQuery.ConstructionTechnology that = (GetNewbuildRealtyQuery.ConstructionTechnology) o;
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.ConstructionTechnology> {
      @Override
      public GetNewbuildRealtyQuery.ConstructionTechnology map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        return new GetNewbuildRealtyQuery.ConstructionTechnology(__typename, title);
      }
    }
  }

  public static class CatalogNearestMetroStation {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("durationStr", "durationStr", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("mode", "mode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("metroStation", "metroStation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer duration;

    final @Nullable String durationStr;

    final @Nullable Integer mode;

    final @Nullable MetroStation metroStation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CatalogNearestMetroStation(@NotNull String __typename, @Nullable Integer duration,
        @Nullable String durationStr, @Nullable Integer mode, @Nullable MetroStation metroStation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.duration = duration;
      this.durationStr = durationStr;
      this.mode = mode;
      this.metroStation = metroStation;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer duration() {
      return this.duration;
    }

    public @Nullable String durationStr() {
      return this.durationStr;
    }

    public @Nullable Integer mode() {
      return this.mode;
    }

    public @Nullable MetroStation metroStation() {
      return this.metroStation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], duration);
          writer.writeString($responseFields[2], durationStr);
          writer.writeInt($responseFields[3], mode);
          writer.writeObject($responseFields[4], metroStation != null ? metroStation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CatalogNearestMetroStation{"
          + "__typename=" + __typename + ", "
          + "duration=" + duration + ", "
          + "durationStr=" + durationStr + ", "
          + "mode=" + mode + ", "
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
      if (o instanceof GetNewbuildRealtyQuery.CatalogNearestMetroStation) {
        GetNewbuildRealtyQuery.CatalogNearestMetroStation that = (GetNewbuildRealtyQuery.CatalogNearestMetroStation) o;
        return this.__typename.equals(that.__typename)
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
         && ((this.durationStr == null) ? (that.durationStr == null) : this.durationStr.equals(that.durationStr))
         && ((this.mode == null) ? (that.mode == null) : this.mode.equals(that.mode))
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
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (durationStr == null) ? 0 : durationStr.hashCode();
        h *= 1000003;
        h ^= (mode == null) ? 0 : mode.hashCode();
        h *= 1000003;
        h ^= (metroStation == null) ? 0 : metroStation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.CatalogNearestMetroStation> {
      final MetroStation.Mapper metroStationFieldMapper = new MetroStation.Mapper();

      @Override
      public GetNewbuildRealtyQuery.CatalogNearestMetroStation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer duration = reader.readInt($responseFields[1]);
        final String durationStr = reader.readString($responseFields[2]);
        final Integer mode = reader.readInt($responseFields[3]);
        final MetroStation metroStation = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<MetroStation>() {
          @Override
          public MetroStation read(ResponseReader reader) {
            return metroStationFieldMapper.map(reader);
          }
        });
        return new GetNewbuildRealtyQuery.CatalogNearestMetroStation(__typename, duration, durationStr, mode, metroStation);
      }
    }
  }

  public static class MetroStation {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("line", "line", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    final @Nullable Integer line;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MetroStation(@NotNull String __typename, @Nullable String name, @Nullable Integer line) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.line = line;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
      return this.name;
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
          writer.writeInt($responseFields[2], line);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MetroStation{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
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
      if (o instanceof GetNewbuildRealtyQuery.MetroStation) {
        GetNewbuildRealtyQuery.MetroStation that = (GetNewbuildRealtyQuery.MetroStation) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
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
        h ^= (line == null) ? 0 : line.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.MetroStation> {
      @Override
      public GetNewbuildRealtyQuery.MetroStation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final Integer line = reader.readInt($responseFields[2]);
        return new GetNewbuildRealtyQuery.MetroStation(__typename, name, line);
      }
    }
  }

  public static class NearestMetroStation {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("durationStr", "durationStr", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("mode", "mode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("metroStation", "metroStation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer duration;

    final @Nullable String durationStr;

    final @Nullable Integer mode;

    final @Nullable MetroStation1 metroStation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NearestMetroStation(@NotNull String __typename, @Nullable Integer duration,
        @Nullable String durationStr, @Nullable Integer mode, @Nullable MetroStation1 metroStation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.duration = duration;
      this.durationStr = durationStr;
      this.mode = mode;
      this.metroStation = metroStation;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer duration() {
      return this.duration;
    }

    public @Nullable String durationStr() {
      return this.durationStr;
    }

    public @Nullable Integer mode() {
      return this.mode;
    }

    public @Nullable MetroStation1 metroStation() {
      return this.metroStation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], duration);
          writer.writeString($responseFields[2], durationStr);
          writer.writeInt($responseFields[3], mode);
          writer.writeObject($responseFields[4], metroStation != null ? metroStation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NearestMetroStation{"
          + "__typename=" + __typename + ", "
          + "duration=" + duration + ", "
          + "durationStr=" + durationStr + ", "
          + "mode=" + mode + ", "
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
      if (o instanceof GetNewbuildRealtyQuery.NearestMetroStation) {
        GetNewbuildRealtyQuery.NearestMetroStation that = (GetNewbuildRealtyQuery.NearestMetroStation) o;
        return this.__typename.equals(that.__typename)
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
         && ((this.durationStr == null) ? (that.durationStr == null) : this.durationStr.equals(that.durationStr))
         && ((this.mode == null) ? (that.mode == null) : this.mode.equals(that.mode))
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
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (durationStr == null) ? 0 : durationStr.hashCode();
        h *= 1000003;
        h ^= (mode == null) ? 0 : mode.hashCode();
        h *= 1000003;
        h ^= (metroStation == null) ? 0 : metroStation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.NearestMetroStation> {
      final MetroStation1.Mapper metroStation1FieldMapper = new MetroStation1.Mapper();

      @Override
      public GetNewbuildRealtyQuery.NearestMetroStation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer duration = reader.readInt($responseFields[1]);
        final String durationStr = reader.readString($responseFields[2]);
        final Integer mode = reader.readInt($responseFields[3]);
        final MetroStation1 metroStation = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<MetroStation1>() {
          @Override
          public MetroStation1 read(ResponseReader reader) {
            return metroStation1FieldMapper.map(reader);
          }
        });
        return new GetNewbuildRealtyQuery.NearestMetroStation(__typename, duration, durationStr, mode, metroStation);
      }
    }
  }

  public static class MetroStation1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("line", "line", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    final @Nullable Integer line;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MetroStation1(@NotNull String __typename, @Nullable String name, @Nullable Integer line) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.line = line;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
      return this.name;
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
          writer.writeInt($responseFields[2], line);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MetroStation1{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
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
      if (o instanceof GetNewbuildRealtyQuery.MetroStation1) {
        GetNewbuildRealtyQuery.MetroStation1 that = (GetNewbuildRealtyQuery.MetroStation1) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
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
        h ^= (line == null) ? 0 : line.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.MetroStation1> {
      @Override
      public GetNewbuildRealtyQuery.MetroStation1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final Integer line = reader.readInt($responseFields[2]);
        return new GetNewbuildRealtyQuery.MetroStation1(__typename, name, line);
      }
    }
  }

  public static class CatalogLabel {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("text", "text", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("color", "color", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String text;

    final @Nullable String color;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CatalogLabel(@NotNull String __typename, @Nullable String text, @Nullable String color) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.text = text;
      this.color = color;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String text() {
      return this.text;
    }

    public @Nullable String color() {
      return this.color;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], text);
          writer.writeString($responseFields[2], color);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CatalogLabel{"
          + "__typename=" + __typename + ", "
          + "text=" + text + ", "
          + "color=" + color
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildRealtyQuery.CatalogLabel) {
        GetNewbuildRealtyQuery.CatalogLabel that = (GetNewbuildRealtyQuery.CatalogLabel) o;
        return this.__typename.equals(that.__typename)
         && ((this.text == null) ? (that.text == null) : this.text.equals(that.text))
         && ((this.color == null) ? (that.color == null) : this.color.equals(that.color));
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
        h ^= (text == null) ? 0 : text.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : color.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.CatalogLabel> {
      @Override
      public GetNewbuildRealtyQuery.CatalogLabel map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String text = reader.readString($responseFields[1]);
        final String color = reader.readString($responseFields[2]);
        return new GetNewbuildRealtyQuery.CatalogLabel(__typename, text, color);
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
      if (o instanceof GetNewbuildRealtyQuery.CatalogAddress) {
        GetNewbuildRealtyQuery.CatalogAddress that = (GetNewbuildRealtyQuery.CatalogAddress) o;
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

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.CatalogAddress> {
      @Override
      public GetNewbuildRealtyQuery.CatalogAddress map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String areaName = reader.readString($responseFields[1]);
        final String cityName = reader.readString($responseFields[2]);
        final String street = reader.readString($responseFields[3]);
        return new GetNewbuildRealtyQuery.CatalogAddress(__typename, areaName, cityName, street);
      }
    }
  }

  public static class DeveloperFinal {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("notSoldCount", "notSoldCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("soldCount", "soldCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("newbuildCount", "newbuildCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("localizedName", "localizedName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("logoCircle", "logoCircle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("developerUrl", "developerUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("siteUrl", "siteUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("developerId", "developerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rating", "rating", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer notSoldCount;

    final @Nullable Integer soldCount;

    final @Nullable Integer newbuildCount;

    final @Nullable String localizedName;

    final @Nullable String name;

    final @Nullable String logoCircle;

    final @Nullable String developerUrl;

    final @Nullable String siteUrl;

    final @Nullable Integer developerId;

    final @Nullable Integer rating;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeveloperFinal(@NotNull String __typename, @Nullable Integer notSoldCount,
        @Nullable Integer soldCount, @Nullable Integer newbuildCount,
        @Nullable String localizedName, @Nullable String name, @Nullable String logoCircle,
        @Nullable String developerUrl, @Nullable String siteUrl, @Nullable Integer developerId,
        @Nullable Integer rating) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.notSoldCount = notSoldCount;
      this.soldCount = soldCount;
      this.newbuildCount = newbuildCount;
      this.localizedName = localizedName;
      this.name = name;
      this.logoCircle = logoCircle;
      this.developerUrl = developerUrl;
      this.siteUrl = siteUrl;
      this.developerId = developerId;
      this.rating = rating;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer notSoldCount() {
      return this.notSoldCount;
    }

    public @Nullable Integer soldCount() {
      return this.soldCount;
    }

    public @Nullable Integer newbuildCount() {
      return this.newbuildCount;
    }

    public @Nullable String localizedName() {
      return this.localizedName;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String logoCircle() {
      return this.logoCircle;
    }

    public @Nullable String developerUrl() {
      return this.developerUrl;
    }

    public @Nullable String siteUrl() {
      return this.siteUrl;
    }

    public @Nullable Integer developerId() {
      return this.developerId;
    }

    public @Nullable Integer rating() {
      return this.rating;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], notSoldCount);
          writer.writeInt($responseFields[2], soldCount);
          writer.writeInt($responseFields[3], newbuildCount);
          writer.writeString($responseFields[4], localizedName);
          writer.writeString($responseFields[5], name);
          writer.writeString($responseFields[6], logoCircle);
          writer.writeString($responseFields[7], developerUrl);
          writer.writeString($responseFields[8], siteUrl);
          writer.writeInt($responseFields[9], developerId);
          writer.writeInt($responseFields[10], rating);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeveloperFinal{"
          + "__typename=" + __typename + ", "
          + "notSoldCount=" + notSoldCount + ", "
          + "soldCount=" + soldCount + ", "
          + "newbuildCount=" + newbuildCount + ", "
          + "localizedName=" + localizedName + ", "
          + "name=" + name + ", "
          + "logoCircle=" + logoCircle + ", "
          + "developerUrl=" + developerUrl + ", "
          + "siteUrl=" + siteUrl + ", "
          + "developerId=" + developerId + ", "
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
      if (o instanceof GetNewbuildRealtyQuery.DeveloperFinal) {
        GetNewbuildRealtyQuery.DeveloperFinal that = (GetNewbuildRealtyQuery.DeveloperFinal) o;
        return this.__typename.equals(that.__typename)
         && ((this.notSoldCount == null) ? (that.notSoldCount == null) : this.notSoldCount.equals(that.notSoldCount))
         && ((this.soldCount == null) ? (that.soldCount == null) : this.soldCount.equals(that.soldCount))
         && ((this.newbuildCount == null) ? (that.newbuildCount == null) : this.newbuildCount.equals(that.newbuildCount))
         && ((this.localizedName == null) ? (that.localizedName == null) : this.localizedName.equals(that.localizedName))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.logoCircle == null) ? (that.logoCircle == null) : this.logoCircle.equals(that.logoCircle))
         && ((this.developerUrl == null) ? (that.developerUrl == null) : this.developerUrl.equals(that.developerUrl))
         && ((this.siteUrl == null) ? (that.siteUrl == null) : this.siteUrl.equals(that.siteUrl))
         && ((this.developerId == null) ? (that.developerId == null) : this.developerId.equals(that.developerId))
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
        h ^= (notSoldCount == null) ? 0 : notSoldCount.hashCode();
        h *= 1000003;
        h ^= (soldCount == null) ? 0 : soldCount.hashCode();
        h *= 1000003;
        h ^= (newbuildCount == null) ? 0 : newbuildCount.hashCode();
        h *= 1000003;
        h ^= (localizedName == null) ? 0 : localizedName.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (logoCircle == null) ? 0 : logoCircle.hashCode();
        h *= 1000003;
        h ^= (developerUrl == null) ? 0 : developerUrl.hashCode();
        h *= 1000003;
        h ^= (siteUrl == null) ? 0 : siteUrl.hashCode();
        h *= 1000003;
        h ^= (developerId == null) ? 0 : developerId.hashCode();
        h *= 1000003;
        h ^= (rating == null) ? 0 : rating.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.DeveloperFinal> {
      @Override
      public GetNewbuildRealtyQuery.DeveloperFinal map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer notSoldCount = reader.readInt($responseFields[1]);
        final Integer soldCount = reader.readInt($responseFields[2]);
        final Integer newbuildCount = reader.readInt($responseFields[3]);
        final String localizedName = reader.readString($responseFields[4]);
        final String name = reader.readString($responseFields[5]);
        final String logoCircle = reader.readString($responseFields[6]);
        final String developerUrl = reader.readString($responseFields[7]);
        final String siteUrl = reader.readString($responseFields[8]);
        final Integer developerId = reader.readInt($responseFields[9]);
        final Integer rating = reader.readInt($responseFields[10]);
        return new GetNewbuildRealtyQuery.DeveloperFinal(__typename, notSoldCount, soldCount, newbuildCount, localizedName, name, logoCircle, developerUrl, siteUrl, developerId, rating);
      }
    }
  }

  public static class Developer {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("notSoldCount", "notSoldCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("soldCount", "soldCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("newbuildCount", "newbuildCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("localizedName", "localizedName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("logoCircle", "logoCircle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("developerUrl", "developerUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("siteUrl", "siteUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("developerId", "developerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rating", "rating", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer notSoldCount;

    final @Nullable Integer soldCount;

    final @Nullable Integer newbuildCount;

    final @Nullable String localizedName;

    final @Nullable String name;

    final @Nullable String logoCircle;

    final @Nullable String developerUrl;

    final @Nullable String siteUrl;

    final @Nullable Integer developerId;

    final @Nullable Integer rating;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Developer(@NotNull String __typename, @Nullable Integer notSoldCount,
        @Nullable Integer soldCount, @Nullable Integer newbuildCount,
        @Nullable String localizedName, @Nullable String name, @Nullable String logoCircle,
        @Nullable String developerUrl, @Nullable String siteUrl, @Nullable Integer developerId,
        @Nullable Integer rating) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.notSoldCount = notSoldCount;
      this.soldCount = soldCount;
      this.newbuildCount = newbuildCount;
      this.localizedName = localizedName;
      this.name = name;
      this.logoCircle = logoCircle;
      this.developerUrl = developerUrl;
      this.siteUrl = siteUrl;
      this.developerId = developerId;
      this.rating = rating;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer notSoldCount() {
      return this.notSoldCount;
    }

    public @Nullable Integer soldCount() {
      return this.soldCount;
    }

    public @Nullable Integer newbuildCount() {
      return this.newbuildCount;
    }

    public @Nullable String localizedName() {
      return this.localizedName;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String logoCircle() {
      return this.logoCircle;
    }

    public @Nullable String developerUrl() {
      return this.developerUrl;
    }

    public @Nullable String siteUrl() {
      return this.siteUrl;
    }

    public @Nullable Integer developerId() {
      return this.developerId;
    }

    public @Nullable Integer rating() {
      return this.rating;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], notSoldCount);
          writer.writeInt($responseFields[2], soldCount);
          writer.writeInt($responseFields[3], newbuildCount);
          writer.writeString($responseFields[4], localizedName);
          writer.writeString($responseFields[5], name);
          writer.writeString($responseFields[6], logoCircle);
          writer.writeString($responseFields[7], developerUrl);
          writer.writeString($responseFields[8], siteUrl);
          writer.writeInt($responseFields[9], developerId);
          writer.writeInt($responseFields[10], rating);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Developer{"
          + "__typename=" + __typename + ", "
          + "notSoldCount=" + notSoldCount + ", "
          + "soldCount=" + soldCount + ", "
          + "newbuildCount=" + newbuildCount + ", "
          + "localizedName=" + localizedName + ", "
          + "name=" + name + ", "
          + "logoCircle=" + logoCircle + ", "
          + "developerUrl=" + developerUrl + ", "
          + "siteUrl=" + siteUrl + ", "
          + "developerId=" + developerId + ", "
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
      if (o instanceof GetNewbuildRealtyQuery.Developer) {
        GetNewbuildRealtyQuery.Developer that = (GetNewbuildRealtyQuery.Developer) o;
        return this.__typename.equals(that.__typename)
         && ((this.notSoldCount == null) ? (that.notSoldCount == null) : this.notSoldCount.equals(that.notSoldCount))
         && ((this.soldCount == null) ? (that.soldCount == null) : this.soldCount.equals(that.soldCount))
         && ((this.newbuildCount == null) ? (that.newbuildCount == null) : this.newbuildCount.equals(that.newbuildCount))
         && ((this.localizedName == null) ? (that.localizedName == null) : this.localizedName.equals(that.localizedName))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.logoCircle == null) ? (that.logoCircle == null) : this.logoCircle.equals(that.logoCircle))
         && ((this.developerUrl == null) ? (that.developerUrl == null) : this.developerUrl.equals(that.developerUrl))
         && ((this.siteUrl == null) ? (that.siteUrl == null) : this.siteUrl.equals(that.siteUrl))
         && ((this.developerId == null) ? (that.developerId == null) : this.developerId.equals(that.developerId))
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
        h ^= (notSoldCount == null) ? 0 : notSoldCount.hashCode();
        h *= 1000003;
        h ^= (soldCount == null) ? 0 : soldCount.hashCode();
        h *= 1000003;
        h ^= (newbuildCount == null) ? 0 : newbuildCount.hashCode();
        h *= 1000003;
        h ^= (localizedName == null) ? 0 : localizedName.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (logoCircle == null) ? 0 : logoCircle.hashCode();
        h *= 1000003;
        h ^= (developerUrl == null) ? 0 : developerUrl.hashCode();
        h *= 1000003;
        h ^= (siteUrl == null) ? 0 : siteUrl.hashCode();
        h *= 1000003;
        h ^= (developerId == null) ? 0 : developerId.hashCode();
        h *= 1000003;
        h ^= (rating == null) ? 0 : rating.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.Developer> {
      @Override
      public GetNewbuildRealtyQuery.Developer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer notSoldCount = reader.readInt($responseFields[1]);
        final Integer soldCount = reader.readInt($responseFields[2]);
        final Integer newbuildCount = reader.readInt($responseFields[3]);
        final String localizedName = reader.readString($responseFields[4]);
        final String name = reader.readString($responseFields[5]);
        final String logoCircle = reader.readString($responseFields[6]);
        final String developerUrl = reader.readString($responseFields[7]);
        final String siteUrl = reader.readString($responseFields[8]);
        final Integer developerId = reader.readInt($responseFields[9]);
        final Integer rating = reader.readInt($responseFields[10]);
        return new GetNewbuildRealtyQuery.Developer(__typename, notSoldCount, soldCount, newbuildCount, localizedName, name, logoCircle, developerUrl, siteUrl, developerId, rating);
      }
    }
  }

  public static class Plan {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("roomCount", "roomCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("areaMin", "areaMin", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("fullAreaPrice", "fullAreaPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("planUrl", "planUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer roomCount;

    final @Nullable Double areaMin;

    final @Nullable Double fullAreaPrice;

    final @Nullable String planUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Plan(@NotNull String __typename, @Nullable Integer roomCount, @Nullable Double areaMin,
        @Nullable Double fullAreaPrice, @Nullable String planUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.roomCount = roomCount;
      this.areaMin = areaMin;
      this.fullAreaPrice = fullAreaPrice;
      this.planUrl = planUrl;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer roomCount() {
      return this.roomCount;
    }

    public @Nullable Double areaMin() {
      return this.areaMin;
    }

    public @Nullable Double fullAreaPrice() {
      return this.fullAreaPrice;
    }

    public @Nullable String planUrl() {
      return this.planUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], roomCount);
          writer.writeDouble($responseFields[2], areaMin);
          writer.writeDouble($responseFields[3], fullAreaPrice);
          writer.writeString($responseFields[4], planUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Plan{"
          + "__typename=" + __typename + ", "
          + "roomCount=" + roomCount + ", "
          + "areaMin=" + areaMin + ", "
          + "fullAreaPrice=" + fullAreaPrice + ", "
          + "planUrl=" + planUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildRealtyQuery.Plan) {
        GetNewbuildRealtyQuery.Plan that = (GetNewbuildRealtyQuery.Plan) o;
        return this.__typename.equals(that.__typename)
         && ((this.roomCount == null) ? (that.roomCount == null) : this.roomCount.equals(that.roomCount))
         && ((this.areaMin == null) ? (that.areaMin == null) : this.areaMin.equals(that.areaMin))
         && ((this.fullAreaPrice == null) ? (that.fullAreaPrice == null) : this.fullAreaPrice.equals(that.fullAreaPrice))
         && ((this.planUrl == null) ? (that.planUrl == null) : this.planUrl.equals(that.planUrl));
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
        h ^= (roomCount == null) ? 0 : roomCount.hashCode();
        h *= 1000003;
        h ^= (areaMin == null) ? 0 : areaMin.hashCode();
        h *= 1000003;
        h ^= (fullAreaPrice == null) ? 0 : fullAreaPrice.hashCode();
        h *= 1000003;
        h ^= (planUrl == null) ? 0 : planUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.Plan> {
      @Override
      public GetNewbuildRealtyQuery.Plan map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer roomCount = reader.readInt($responseFields[1]);
        final Double areaMin = reader.readDouble($responseFields[2]);
        final Double fullAreaPrice = reader.readDouble($responseFields[3]);
        final String planUrl = reader.readString($responseFields[4]);
        return new GetNewbuildRealtyQuery.Plan(__typename, roomCount, areaMin, fullAreaPrice, planUrl);
      }
    }
  }

  public static class User {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("registeredDate", "registeredDate", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String registeredDate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User(@NotNull String __typename, @Nullable String registeredDate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.registeredDate = registeredDate;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String registeredDate() {
      return this.registeredDate;
    }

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
      if (o instanceof GetNewbuildRealtyQuery.User) {
        GetNewbuildRealtyQuery.User that = (GetNewbuildRealtyQuery.User) o;
        return this.__typename.equals(that.__typename)
         && ((this.registeredDate == null) ? (that.registeredDate == null) : this.registeredDate.equals(that.registeredDate));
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.User> {
      @Override
      public GetNewbuildRealtyQuery.User map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String registeredDate = reader.readString($responseFields[1]);
        return new GetNewbuildRealtyQuery.User(__typename, registeredDate);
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

    public DeveloperAddress(@NotNull String __typename, @Nullable String address,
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
      if (o instanceof GetNewbuildRealtyQuery.DeveloperAddress) {
        GetNewbuildRealtyQuery.DeveloperAddress that = (GetNewbuildRealtyQuery.DeveloperAddress) o;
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

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.DeveloperAddress> {
      @Override
      public GetNewbuildRealtyQuery.DeveloperAddress map(ResponseReader reader) {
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
        return new GetNewbuildRealtyQuery.DeveloperAddress(__typename, address, dayFrom, dayTo, timeFrom, timeTo, saturdayTimeTo, saturdayTimeFrom, sundayTimeTo, sundayTimeFrom, isWork, schedule, notWorkTo, workInWar);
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
      if (o instanceof GetNewbuildRealtyQuery.InfrastructureItem) {
        GetNewbuildRealtyQuery.InfrastructureItem that = (GetNewbuildRealtyQuery.InfrastructureItem) o;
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

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.InfrastructureItem> {
      final NearestItem.Mapper nearestItemFieldMapper = new NearestItem.Mapper();

      @Override
      public GetNewbuildRealtyQuery.InfrastructureItem map(ResponseReader reader) {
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
        return new GetNewbuildRealtyQuery.InfrastructureItem(__typename, id, name, nearestItems);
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
      if (o instanceof GetNewbuildRealtyQuery.NearestItem) {
        GetNewbuildRealtyQuery.NearestItem that = (GetNewbuildRealtyQuery.NearestItem) o;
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

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.NearestItem> {
      final Place.Mapper placeFieldMapper = new Place.Mapper();

      @Override
      public GetNewbuildRealtyQuery.NearestItem map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer duration = reader.readInt($responseFields[1]);
        final Integer mode = reader.readInt($responseFields[2]);
        final Place place = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Place>() {
          @Override
          public Place read(ResponseReader reader) {
            return placeFieldMapper.map(reader);
          }
        });
        return new GetNewbuildRealtyQuery.NearestItem(__typename, duration, mode, place);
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
      if (o instanceof GetNewbuildRealtyQuery.Place) {
        GetNewbuildRealtyQuery.Place that = (GetNewbuildRealtyQuery.Place) o;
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

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.Place> {
      @Override
      public GetNewbuildRealtyQuery.Place map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new GetNewbuildRealtyQuery.Place(__typename, name);
      }
    }
  }

  public static class PlansCountsTab {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("releaseKey", "releaseKey", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("plansCounts", "plansCounts", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    final @Nullable String releaseKey;

    final @Nullable List<PlansCount> plansCounts;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PlansCountsTab(@NotNull String __typename, @Nullable String name,
        @Nullable String releaseKey, @Nullable List<PlansCount> plansCounts) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.releaseKey = releaseKey;
      this.plansCounts = plansCounts;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String releaseKey() {
      return this.releaseKey;
    }

    public @Nullable List<PlansCount> plansCounts() {
      return this.plansCounts;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], releaseKey);
          writer.writeList($responseFields[3], plansCounts, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((PlansCount) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PlansCountsTab{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "releaseKey=" + releaseKey + ", "
          + "plansCounts=" + plansCounts
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildRealtyQuery.PlansCountsTab) {
        GetNewbuildRealtyQuery.PlansCountsTab that = (GetNewbuildRealtyQuery.PlansCountsTab) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.releaseKey == null) ? (that.releaseKey == null) : this.releaseKey.equals(that.releaseKey))
         && ((this.plansCounts == null) ? (that.plansCounts == null) : this.plansCounts.equals(that.plansCounts));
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
        h ^= (releaseKey == null) ? 0 : releaseKey.hashCode();
        h *= 1000003;
        h ^= (plansCounts == null) ? 0 : plansCounts.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.PlansCountsTab> {
      final PlansCount.Mapper plansCountFieldMapper = new PlansCount.Mapper();

      @Override
      public GetNewbuildRealtyQuery.PlansCountsTab map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String releaseKey = reader.readString($responseFields[2]);
        final List<PlansCount> plansCounts = reader.readList($responseFields[3], new ResponseReader.ListReader<PlansCount>() {
          @Override
          public PlansCount read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PlansCount>() {
              @Override
              public PlansCount read(ResponseReader reader) {
                return plansCountFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetNewbuildRealtyQuery.PlansCountsTab(__typename, name, releaseKey, plansCounts);
      }
    }
  }

  public static class PlansCount {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("flatsCount", "flatsCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("count", "count", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("plansLink", "plansLink", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("areaPrice", "areaPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("areaMin", "areaMin", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("areaMax", "areaMax", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("areaPriceFormated", "areaPriceFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("areaPriceSquareFormated", "areaPriceSquareFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("areaPriceUsdFormated", "areaPriceUsdFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullAreaPriceUsdFormated", "fullAreaPriceUsdFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("key", "key", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    final @Nullable Integer flatsCount;

    final @Nullable Integer count;

    final @Nullable String plansLink;

    final @Nullable Double areaPrice;

    final @Nullable Double areaMin;

    final @Nullable Double areaMax;

    final @Nullable String areaPriceFormated;

    final @Nullable String areaPriceSquareFormated;

    final @Nullable String areaPriceUsdFormated;

    final @Nullable String fullAreaPriceUsdFormated;

    final @Nullable String key;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PlansCount(@NotNull String __typename, @Nullable String name,
        @Nullable Integer flatsCount, @Nullable Integer count, @Nullable String plansLink,
        @Nullable Double areaPrice, @Nullable Double areaMin, @Nullable Double areaMax,
        @Nullable String areaPriceFormated, @Nullable String areaPriceSquareFormated,
        @Nullable String areaPriceUsdFormated, @Nullable String fullAreaPriceUsdFormated,
        @Nullable String key) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.flatsCount = flatsCount;
      this.count = count;
      this.plansLink = plansLink;
      this.areaPrice = areaPrice;
      this.areaMin = areaMin;
      this.areaMax = areaMax;
      this.areaPriceFormated = areaPriceFormated;
      this.areaPriceSquareFormated = areaPriceSquareFormated;
      this.areaPriceUsdFormated = areaPriceUsdFormated;
      this.fullAreaPriceUsdFormated = fullAreaPriceUsdFormated;
      this.key = key;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable Integer flatsCount() {
      return this.flatsCount;
    }

    public @Nullable Integer count() {
      return this.count;
    }

    public @Nullable String plansLink() {
      return this.plansLink;
    }

    public @Nullable Double areaPrice() {
      return this.areaPrice;
    }

    public @Nullable Double areaMin() {
      return this.areaMin;
    }

    public @Nullable Double areaMax() {
      return this.areaMax;
    }

    public @Nullable String areaPriceFormated() {
      return this.areaPriceFormated;
    }

    public @Nullable String areaPriceSquareFormated() {
      return this.areaPriceSquareFormated;
    }

    public @Nullable String areaPriceUsdFormated() {
      return this.areaPriceUsdFormated;
    }

    public @Nullable String fullAreaPriceUsdFormated() {
      return this.fullAreaPriceUsdFormated;
    }

    public @Nullable String key() {
      return this.key;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeInt($responseFields[2], flatsCount);
          writer.writeInt($responseFields[3], count);
          writer.writeString($responseFields[4], plansLink);
          writer.writeDouble($responseFields[5], areaPrice);
          writer.writeDouble($responseFields[6], areaMin);
          writer.writeDouble($responseFields[7], areaMax);
          writer.writeString($responseFields[8], areaPriceFormated);
          writer.writeString($responseFields[9], areaPriceSquareFormated);
          writer.writeString($responseFields[10], areaPriceUsdFormated);
          writer.writeString($responseFields[11], fullAreaPriceUsdFormated);
          writer.writeString($responseFields[12], key);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PlansCount{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "flatsCount=" + flatsCount + ", "
          + "count=" + count + ", "
          + "plansLink=" + plansLink + ", "
          + "areaPrice=" + areaPrice + ", "
          + "areaMin=" + areaMin + ", "
          + "areaMax=" + areaMax + ", "
          + "areaPriceFormated=" + areaPriceFormated + ", "
          + "areaPriceSquareFormated=" + areaPriceSquareFormated + ", "
          + "areaPriceUsdFormated=" + areaPriceUsdFormated + ", "
          + "fullAreaPriceUsdFormated=" + fullAreaPriceUsdFormated + ", "
          + "key=" + key
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildRealtyQuery.PlansCount) {
        GetNewbuildRealtyQuery.PlansCount that = (GetNewbuildRealtyQuery.PlansCount) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.flatsCount == null) ? (that.flatsCount == null) : this.flatsCount.equals(that.flatsCount))
         && ((this.count == null) ? (that.count == null) : this.count.equals(that.count))
         && ((this.plansLink == null) ? (that.plansLink == null) : this.plansLink.equals(that.plansLink))
         && ((this.areaPrice == null) ? (that.areaPrice == null) : this.areaPrice.equals(that.areaPrice))
         && ((this.areaMin == null) ? (that.areaMin == null) : this.areaMin.equals(that.areaMin))
         && ((this.areaMax == null) ? (that.areaMax == null) : this.areaMax.equals(that.areaMax))
         && ((this.areaPriceFormated == null) ? (that.areaPriceFormated == null) : this.areaPriceFormated.equals(that.areaPriceFormated))
         && ((this.areaPriceSquareFormated == null) ? (that.areaPriceSquareFormated == null) : this.areaPriceSquareFormated.equals(that.areaPriceSquareFormated))
         && ((this.areaPriceUsdFormated == null) ? (that.areaPriceUsdFormated == null) : this.areaPriceUsdFormated.equals(that.areaPriceUsdFormated))
         && ((this.fullAreaPriceUsdFormated == null) ? (that.fullAreaPriceUsdFormated == null) : this.fullAreaPriceUsdFormated.equals(that.fullAreaPriceUsdFormated))
         && ((this.key == null) ? (that.key == null) : this.key.equals(that.key));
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
        h ^= (flatsCount == null) ? 0 : flatsCount.hashCode();
        h *= 1000003;
        h ^= (count == null) ? 0 : count.hashCode();
        h *= 1000003;
        h ^= (plansLink == null) ? 0 : plansLink.hashCode();
        h *= 1000003;
        h ^= (areaPrice == null) ? 0 : areaPrice.hashCode();
        h *= 1000003;
        h ^= (areaMin == null) ? 0 : areaMin.hashCode();
        h *= 1000003;
        h ^= (areaMax == null) ? 0 : areaMax.hashCode();
        h *= 1000003;
        h ^= (areaPriceFormated == null) ? 0 : areaPriceFormated.hashCode();
        h *= 1000003;
        h ^= (areaPriceSquareFormated == null) ? 0 : areaPriceSquareFormated.hashCode();
        h *= 1000003;
        h ^= (areaPriceUsdFormated == null) ? 0 : areaPriceUsdFormated.hashCode();
        h *= 1000003;
        h ^= (fullAreaPriceUsdFormated == null) ? 0 : fullAreaPriceUsdFormated.hashCode();
        h *= 1000003;
        h ^= (key == null) ? 0 : key.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.PlansCount> {
      @Override
      public GetNewbuildRealtyQuery.PlansCount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final Integer flatsCount = reader.readInt($responseFields[2]);
        final Integer count = reader.readInt($responseFields[3]);
        final String plansLink = reader.readString($responseFields[4]);
        final Double areaPrice = reader.readDouble($responseFields[5]);
        final Double areaMin = reader.readDouble($responseFields[6]);
        final Double areaMax = reader.readDouble($responseFields[7]);
        final String areaPriceFormated = reader.readString($responseFields[8]);
        final String areaPriceSquareFormated = reader.readString($responseFields[9]);
        final String areaPriceUsdFormated = reader.readString($responseFields[10]);
        final String fullAreaPriceUsdFormated = reader.readString($responseFields[11]);
        final String key = reader.readString($responseFields[12]);
        return new GetNewbuildRealtyQuery.PlansCount(__typename, name, flatsCount, count, plansLink, areaPrice, areaMin, areaMax, areaPriceFormated, areaPriceSquareFormated, areaPriceUsdFormated, fullAreaPriceUsdFormated, key);
      }
    }
  }

  public static class AdvantageItem {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("advantage", "advantage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("special", "special", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String advantage;

    final @Nullable Boolean special;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AdvantageItem(@NotNull String __typename, @Nullable String advantage,
        @Nullable Boolean special) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.advantage = advantage;
      this.special = special;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String advantage() {
      return this.advantage;
    }

    public @Nullable Boolean special() {
      return this.special;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], advantage);
          writer.writeBoolean($responseFields[2], special);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AdvantageItem{"
          + "__typename=" + __typename + ", "
          + "advantage=" + advantage + ", "
          + "special=" + special
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildRealtyQuery.AdvantageItem) {
        GetNewbuildRealtyQuery.AdvantageItem that = (GetNewbuildRealtyQuery.AdvantageItem) o;
        return this.__typename.equals(that.__typename)
         && ((this.advantage == null) ? (that.advantage == null) : this.advantage.equals(that.advantage))
         && ((this.special == null) ? (that.special == null) : this.special.equals(that.special));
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
        h *= 1000003;
        h ^= (special == null) ? 0 : special.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.AdvantageItem> {
      @Override
      public GetNewbuildRealtyQuery.AdvantageItem map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String advantage = reader.readString($responseFields[1]);
        final Boolean special = reader.readBoolean($responseFields[2]);
        return new GetNewbuildRealtyQuery.AdvantageItem(__typename, advantage, special);
      }
    }
  }

  public static class NewbuildCharacteristic {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("text", "text", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String title;

    final @Nullable String text;

    final @Nullable String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NewbuildCharacteristic(@NotNull String __typename, @Nullable String title,
        @Nullable String text, @Nullable String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.text = text;
      this.id = id;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable String text() {
      return this.text;
    }

    public @Nullable String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], text);
          writer.writeString($responseFields[3], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NewbuildCharacteristic{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "text=" + text + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildRealtyQuery.NewbuildCharacteristic) {
        GetNewbuildRealtyQuery.NewbuildCharacteristic that = (GetNewbuildRealtyQuery.NewbuildCharacteristic) o;
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.text == null) ? (that.text == null) : this.text.equals(that.text))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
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
        h ^= (text == null) ? 0 : text.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.NewbuildCharacteristic> {
      @Override
      public GetNewbuildRealtyQuery.NewbuildCharacteristic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String text = reader.readString($responseFields[2]);
        final String id = reader.readString($responseFields[3]);
        return new GetNewbuildRealtyQuery.NewbuildCharacteristic(__typename, title, text, id);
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
      if (o instanceof GetNewbuildRealtyQuery.Installment) {
        GetNewbuildRealtyQuery.Installment that = (GetNewbuildRealtyQuery.Installment) o;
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

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.Installment> {
      @Override
      public GetNewbuildRealtyQuery.Installment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String annualRate = reader.readString($responseFields[1]);
        final String annualRateType = reader.readString($responseFields[2]);
        final String firstContribution = reader.readString($responseFields[3]);
        final String firstContributionType = reader.readString($responseFields[4]);
        final String paymentTerm = reader.readString($responseFields[5]);
        return new GetNewbuildRealtyQuery.Installment(__typename, annualRate, annualRateType, firstContribution, firstContributionType, paymentTerm);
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
      if (o instanceof GetNewbuildRealtyQuery.Credit) {
        GetNewbuildRealtyQuery.Credit that = (GetNewbuildRealtyQuery.Credit) o;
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

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.Credit> {
      @Override
      public GetNewbuildRealtyQuery.Credit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String annualRate = reader.readString($responseFields[1]);
        final String annualRateType = reader.readString($responseFields[2]);
        final String firstContribution = reader.readString($responseFields[3]);
        final String firstContributionType = reader.readString($responseFields[4]);
        final String paymentTerm = reader.readString($responseFields[5]);
        return new GetNewbuildRealtyQuery.Credit(__typename, annualRate, annualRateType, firstContribution, firstContributionType, paymentTerm);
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

    final @Nullable Installment1 installment;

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
        @Nullable Installment1 installment, @Nullable String constructionEndFormated,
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

    public @Nullable Installment1 installment() {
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
      if (o instanceof GetNewbuildRealtyQuery.Section) {
        GetNewbuildRealtyQuery.Section that = (GetNewbuildRealtyQuery.Section) o;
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

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.Section> {
      final Installment1.Mapper installment1FieldMapper = new Installment1.Mapper();

      final Step.Mapper stepFieldMapper = new Step.Mapper();

      final Photo1.Mapper photo1FieldMapper = new Photo1.Mapper();

      @Override
      public GetNewbuildRealtyQuery.Section map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer sectionId = reader.readInt($responseFields[1]);
        final String sectionName = reader.readString($responseFields[2]);
        final String sectionNumber = reader.readString($responseFields[3]);
        final String sectionUrl = reader.readString($responseFields[4]);
        final Installment1 installment = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Installment1>() {
          @Override
          public Installment1 read(ResponseReader reader) {
            return installment1FieldMapper.map(reader);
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
        return new GetNewbuildRealtyQuery.Section(__typename, sectionId, sectionName, sectionNumber, sectionUrl, installment, constructionEndFormated, constructionTechnologyText, constructionEndLog, duringStepDateFormated, duringStep, duringStepText, duringStepAtNow, duringStepDate, fullAreaPrice, fullAreaPriceUsd, sectionKey, steps, photos);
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
      if (o instanceof GetNewbuildRealtyQuery.Installment1) {
        GetNewbuildRealtyQuery.Installment1 that = (GetNewbuildRealtyQuery.Installment1) o;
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

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.Installment1> {
      @Override
      public GetNewbuildRealtyQuery.Installment1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String annualRate = reader.readString($responseFields[1]);
        final String annualRateType = reader.readString($responseFields[2]);
        final String firstContribution = reader.readString($responseFields[3]);
        final String firstContributionType = reader.readString($responseFields[4]);
        final String paymentTerm = reader.readString($responseFields[5]);
        return new GetNewbuildRealtyQuery.Installment1(__typename, annualRate, annualRateType, firstContribution, firstContributionType, paymentTerm);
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
      if (o instanceof GetNewbuildRealtyQuery.Step) {
        GetNewbuildRealtyQuery.Step that = (GetNewbuildRealtyQuery.Step) o;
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

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.Step> {
      @Override
      public GetNewbuildRealtyQuery.Step map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String aboutStep = reader.readString($responseFields[3]);
        final String date = reader.readString($responseFields[4]);
        final Boolean done = reader.readBoolean($responseFields[5]);
        return new GetNewbuildRealtyQuery.Step(__typename, id, name, aboutStep, date, done);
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
      if (o instanceof GetNewbuildRealtyQuery.Photo1) {
        GetNewbuildRealtyQuery.Photo1 that = (GetNewbuildRealtyQuery.Photo1) o;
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

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.Photo1> {
      @Override
      public GetNewbuildRealtyQuery.Photo1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String photoId = reader.readString($responseFields[1]);
        final String dateAdd = reader.readString($responseFields[2]);
        return new GetNewbuildRealtyQuery.Photo1(__typename, photoId, dateAdd);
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
      if (o instanceof GetNewbuildRealtyQuery.Promo) {
        GetNewbuildRealtyQuery.Promo that = (GetNewbuildRealtyQuery.Promo) o;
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

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.Promo> {
      @Override
      public GetNewbuildRealtyQuery.Promo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String promoShort = reader.readString($responseFields[1]);
        final String promoText = reader.readString($responseFields[2]);
        final String promoStart = reader.readString($responseFields[3]);
        final String promoEnd = reader.readString($responseFields[4]);
        final String dayLeftText = reader.readString($responseFields[5]);
        return new GetNewbuildRealtyQuery.Promo(__typename, promoShort, promoText, promoStart, promoEnd, dayLeftText);
      }
    }
  }

  public static class Feedback {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("text", "text", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("rating", "rating", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("likeCount", "likeCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("statusName", "statusName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer id;

    final @Nullable String text;

    final @Nullable String name;

    final @Nullable Double rating;

    final @Nullable Integer likeCount;

    final @Nullable String date;

    final @Nullable String statusName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Feedback(@NotNull String __typename, @Nullable Integer id, @Nullable String text,
        @Nullable String name, @Nullable Double rating, @Nullable Integer likeCount,
        @Nullable String date, @Nullable String statusName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.text = text;
      this.name = name;
      this.rating = rating;
      this.likeCount = likeCount;
      this.date = date;
      this.statusName = statusName;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer id() {
      return this.id;
    }

    public @Nullable String text() {
      return this.text;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable Double rating() {
      return this.rating;
    }

    public @Nullable Integer likeCount() {
      return this.likeCount;
    }

    public @Nullable String date() {
      return this.date;
    }

    public @Nullable String statusName() {
      return this.statusName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], text);
          writer.writeString($responseFields[3], name);
          writer.writeDouble($responseFields[4], rating);
          writer.writeInt($responseFields[5], likeCount);
          writer.writeString($responseFields[6], date);
          writer.writeString($responseFields[7], statusName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Feedback{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "text=" + text + ", "
          + "name=" + name + ", "
          + "rating=" + rating + ", "
          + "likeCount=" + likeCount + ", "
          + "date=" + date + ", "
          + "statusName=" + statusName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildRealtyQuery.Feedback) {
        GetNewbuildRealtyQuery.Feedback that = (GetNewbuildRealtyQuery.Feedback) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.text == null) ? (that.text == null) : this.text.equals(that.text))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.rating == null) ? (that.rating == null) : this.rating.equals(that.rating))
         && ((this.likeCount == null) ? (that.likeCount == null) : this.likeCount.equals(that.likeCount))
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.statusName == null) ? (that.statusName == null) : this.statusName.equals(that.statusName));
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
        h ^= (text == null) ? 0 : text.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (rating == null) ? 0 : rating.hashCode();
        h *= 1000003;
        h ^= (likeCount == null) ? 0 : likeCount.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (statusName == null) ? 0 : statusName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.Feedback> {
      @Override
      public GetNewbuildRealtyQuery.Feedback map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final String text = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final Double rating = reader.readDouble($responseFields[4]);
        final Integer likeCount = reader.readInt($responseFields[5]);
        final String date = reader.readString($responseFields[6]);
        final String statusName = reader.readString($responseFields[7]);
        return new GetNewbuildRealtyQuery.Feedback(__typename, id, text, name, rating, likeCount, date, statusName);
      }
    }
  }

  public static class Video {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("src", "src", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("videoId", "videoId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("durationFormated", "durationFormated", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String src;

    final @Nullable String videoId;

    final @Nullable String title;

    final @Nullable String durationFormated;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Video(@NotNull String __typename, @Nullable String src, @Nullable String videoId,
        @Nullable String title, @Nullable String durationFormated) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.src = src;
      this.videoId = videoId;
      this.title = title;
      this.durationFormated = durationFormated;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String src() {
      return this.src;
    }

    public @Nullable String videoId() {
      return this.videoId;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable String durationFormated() {
      return this.durationFormated;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], src);
          writer.writeString($responseFields[2], videoId);
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], durationFormated);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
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
      if (o instanceof GetNewbuildRealtyQuery.Video) {
        GetNewbuildRealtyQuery.Video that = (GetNewbuildRealtyQuery.Video) o;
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
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.Video> {
      @Override
      public GetNewbuildRealtyQuery.Video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String src = reader.readString($responseFields[1]);
        final String videoId = reader.readString($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final String durationFormated = reader.readString($responseFields[4]);
        return new GetNewbuildRealtyQuery.Video(__typename, src, videoId, title, durationFormated);
      }
    }
  }

  public static class AlsoInterestingNewbuildsTab {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("newbuildCount", "newbuildCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("newbuilds", "newbuilds", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    final @Nullable Integer newbuildCount;

    final @Nullable List<Newbuild1> newbuilds;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AlsoInterestingNewbuildsTab(@NotNull String __typename, @Nullable String name,
        @Nullable Integer newbuildCount, @Nullable List<Newbuild1> newbuilds) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.newbuildCount = newbuildCount;
      this.newbuilds = newbuilds;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable Integer newbuildCount() {
      return this.newbuildCount;
    }

    public @Nullable List<Newbuild1> newbuilds() {
      return this.newbuilds;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeInt($responseFields[2], newbuildCount);
          writer.writeList($responseFields[3], newbuilds, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Newbuild1) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AlsoInterestingNewbuildsTab{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "newbuildCount=" + newbuildCount + ", "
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
      if (o instanceof GetNewbuildRealtyQuery.AlsoInterestingNewbuildsTab) {
        GetNewbuildRealtyQuery.AlsoInterestingNewbuildsTab that = (GetNewbuildRealtyQuery.AlsoInterestingNewbuildsTab) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.newbuildCount == null) ? (that.newbuildCount == null) : this.newbuildCount.equals(that.newbuildCount))
         && ((this.newbuilds == null) ? (that.newbuilds == null) : this.newbuilds.equals(that.newbuilds));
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
        h ^= (newbuildCount == null) ? 0 : newbuildCount.hashCode();
        h *= 1000003;
        h ^= (newbuilds == null) ? 0 : newbuilds.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.AlsoInterestingNewbuildsTab> {
      final Newbuild1.Mapper newbuild1FieldMapper = new Newbuild1.Mapper();

      @Override
      public GetNewbuildRealtyQuery.AlsoInterestingNewbuildsTab map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final Integer newbuildCount = reader.readInt($responseFields[2]);
        final List<Newbuild1> newbuilds = reader.readList($responseFields[3], new ResponseReader.ListReader<Newbuild1>() {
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
        return new GetNewbuildRealtyQuery.AlsoInterestingNewbuildsTab(__typename, name, newbuildCount, newbuilds);
      }
    }
  }

  public static class Newbuild1 {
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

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

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String newbuildId() {
      return this.newbuildId;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String priceFormated() {
      return this.priceFormated;
    }

    public @Nullable City1 city() {
      return this.city;
    }

    public @Nullable Area1 area() {
      return this.area;
    }

    public @Nullable String img() {
      return this.img;
    }

    public @Nullable String street() {
      return this.street;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], newbuildId);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], priceFormated);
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
      if (o instanceof GetNewbuildRealtyQuery.Newbuild1) {
        GetNewbuildRealtyQuery.Newbuild1 that = (GetNewbuildRealtyQuery.Newbuild1) o;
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
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.Newbuild1> {
      final City1.Mapper city1FieldMapper = new City1.Mapper();

      final Area1.Mapper area1FieldMapper = new Area1.Mapper();

      @Override
      public GetNewbuildRealtyQuery.Newbuild1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String newbuildId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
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
        return new GetNewbuildRealtyQuery.Newbuild1(__typename, newbuildId, name, priceFormated, city, area, img, street);
      }
    }
  }

  public static class City1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nominative", "nominative", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String nominative;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public City1(@NotNull String __typename, @Nullable String nominative) {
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
      if (o instanceof GetNewbuildRealtyQuery.City1) {
        GetNewbuildRealtyQuery.City1 that = (GetNewbuildRealtyQuery.City1) o;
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

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.City1> {
      @Override
      public GetNewbuildRealtyQuery.City1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String nominative = reader.readString($responseFields[1]);
        return new GetNewbuildRealtyQuery.City1(__typename, nominative);
      }
    }
  }

  public static class Area1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String fullName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Area1(@NotNull String __typename, @Nullable String fullName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fullName = fullName;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String fullName() {
      return this.fullName;
    }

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
      if (o instanceof GetNewbuildRealtyQuery.Area1) {
        GetNewbuildRealtyQuery.Area1 that = (GetNewbuildRealtyQuery.Area1) o;
        return this.__typename.equals(that.__typename)
         && ((this.fullName == null) ? (that.fullName == null) : this.fullName.equals(that.fullName));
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
        h ^= (fullName == null) ? 0 : fullName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.Area1> {
      @Override
      public GetNewbuildRealtyQuery.Area1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String fullName = reader.readString($responseFields[1]);
        return new GetNewbuildRealtyQuery.Area1(__typename, fullName);
      }
    }
  }

  public static class RiaWinner {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("textList", "textList", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("urlText", "urlText", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String title;

    final @Nullable List<String> textList;

    final @Nullable String url;

    final @Nullable String urlText;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RiaWinner(@NotNull String __typename, @Nullable String title,
        @Nullable List<String> textList, @Nullable String url, @Nullable String urlText) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.textList = textList;
      this.url = url;
      this.urlText = urlText;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable List<String> textList() {
      return this.textList;
    }

    public @Nullable String url() {
      return this.url;
    }

    public @Nullable String urlText() {
      return this.urlText;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeList($responseFields[2], textList, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeString($responseFields[3], url);
          writer.writeString($responseFields[4], urlText);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RiaWinner{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "textList=" + textList + ", "
          + "url=" + url + ", "
          + "urlText=" + urlText
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNewbuildRealtyQuery.RiaWinner) {
        GetNewbuildRealtyQuery.RiaWinner that = (GetNewbuildRealtyQuery.RiaWinner) o;
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.textList == null) ? (that.textList == null) : this.textList.equals(that.textList))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.urlText == null) ? (that.urlText == null) : this.urlText.equals(that.urlText));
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
        h ^= (textList == null) ? 0 : textList.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (urlText == null) ? 0 : urlText.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.RiaWinner> {
      @Override
      public GetNewbuildRealtyQuery.RiaWinner map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final List<String> textList = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String url = reader.readString($responseFields[3]);
        final String urlText = reader.readString($responseFields[4]);
        return new GetNewbuildRealtyQuery.RiaWinner(__typename, title, textList, url, urlText);
      }
    }
  }

  public static class NewbuildsWithPromo {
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

    final @Nullable List<Promo1> promos;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NewbuildsWithPromo(@NotNull String __typename, @Nullable String newbuildId,
        @Nullable String img, @Nullable String priceFormated, @Nullable String name,
        @Nullable City2 city, @Nullable String street, @Nullable List<Promo1> promos) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.newbuildId = newbuildId;
      this.img = img;
      this.priceFormated = priceFormated;
      this.name = name;
      this.city = city;
      this.street = street;
      this.promos = promos;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String newbuildId() {
      return this.newbuildId;
    }

    public @Nullable String img() {
      return this.img;
    }

    public @Nullable String priceFormated() {
      return this.priceFormated;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable City2 city() {
      return this.city;
    }

    public @Nullable String street() {
      return this.street;
    }

    public @Nullable List<Promo1> promos() {
      return this.promos;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], newbuildId);
          writer.writeString($responseFields[2], img);
          writer.writeString($responseFields[3], priceFormated);
          writer.writeString($responseFields[4], name);
          writer.writeObject($responseFields[5], city != null ? city.marshaller() : null);
          writer.writeString($responseFields[6], street);
          writer.writeList($responseFields[7], promos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Promo1) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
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
      if (o instanceof GetNewbuildRealtyQuery.NewbuildsWithPromo) {
        GetNewbuildRealtyQuery.NewbuildsWithPromo that = (GetNewbuildRealtyQuery.NewbuildsWithPromo) o;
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
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.NewbuildsWithPromo> {
      final City2.Mapper city2FieldMapper = new City2.Mapper();

      final Promo1.Mapper promo1FieldMapper = new Promo1.Mapper();

      @Override
      public GetNewbuildRealtyQuery.NewbuildsWithPromo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String newbuildId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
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
        final List<Promo1> promos = reader.readList($responseFields[7], new ResponseReader.ListReader<Promo1>() {
          @Override
          public Promo1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Promo1>() {
              @Override
              public Promo1 read(ResponseReader reader) {
                return promo1FieldMapper.map(reader);
              }
            });
          }
        });
        return new GetNewbuildRealtyQuery.NewbuildsWithPromo(__typename, newbuildId, img, priceFormated, name, city, street, promos);
      }
    }
  }

  public static class City2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nominative", "nominative", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String nominative;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public City2(@NotNull String __typename, @Nullable String nominative) {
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
      if (o instanceof GetNewbuildRealtyQuery.City2) {
        GetNewbuildRealtyQuery.City2 that = (GetNewbuildRealtyQuery.City2) o;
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

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.City2> {
      @Override
      public GetNewbuildRealtyQuery.City2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String nominative = reader.readString($responseFields[1]);
        return new GetNewbuildRealtyQuery.City2(__typename, nominative);
      }
    }
  }

  public static class Promo1 {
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Promo1(@NotNull String __typename, @Nullable String promoShort,
        @Nullable String promoText, @Nullable String dayLeftText) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.promoShort = promoShort;
      this.promoText = promoText;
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
          writer.writeString($responseFields[3], dayLeftText);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Promo1{"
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
      if (o instanceof GetNewbuildRealtyQuery.Promo1) {
        GetNewbuildRealtyQuery.Promo1 that = (GetNewbuildRealtyQuery.Promo1) o;
        return this.__typename.equals(that.__typename)
         && ((this.promoShort == null) ? (that.promoShort == null) : this.promoShort.equals(that.promoShort))
         && ((this.promoText == null) ? (that.promoText == null) : this.promoText.equals(that.promoText))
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
        h ^= (dayLeftText == null) ? 0 : dayLeftText.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildRealtyQuery.Promo1> {
      @Override
      public GetNewbuildRealtyQuery.Promo1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String promoShort = reader.readString($responseFields[1]);
        final String promoText = reader.readString($responseFields[2]);
        final String dayLeftText = reader.readString($responseFields[3]);
        return new GetNewbuildRealtyQuery.Promo1(__typename, promoShort, promoText, dayLeftText);
      }
    }
  }
}
