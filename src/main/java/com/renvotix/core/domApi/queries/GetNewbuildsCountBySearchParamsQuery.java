/*
 * Builds one GraphQL query for the Apollo runtime that asks the server for a single nullable
 * integer, newbuildsCount, filtered by up to 24 optional search variables. Callers fill a Builder
 * or call the constructor directly, and every filter arrives wrapped in an Input. The constructor
 * passes those wrappers to Variables, which keeps only the defined ones, both in a name-to-value
 * map and in a marshaller that writes them into the request JSON. The runtime composes the request
 * body from this object and parses the reply through Data.Mapper into a Data holding the count.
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
import com.renvotix.core.domApi.type.Sorting;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * The same Data type is both the parsed data and the value handed to callers, which is why
 * wrapData returns its argument unchanged.
 */
public final class GetNewbuildsCountBySearchParamsQuery implements Query<GetNewbuildsCountBySearchParamsQuery.Data, GetNewbuildsCountBySearchParamsQuery.Data, GetNewbuildsCountBySearchParamsQuery.Variables> {
  /**
   * Minified once when the class loads. Every variable is nullable, and estateType alone has a
   * default of 1, so under GraphQL rules a request that leaves estateType out is run with 1.
   * withoutSoldMore7Days is always the literal 1 and cannot be set by callers. The variable names
   * here must stay in step with the keys written by Variables and with the argument map in
   * Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetNewbuildsCountBySearchParams($langId: Int, $ids: [Int], $districtId: [Int], $cityIds: [Int], $stateId: Int, $roomCount: [Int], $areaMin: Int, $areaMax: Int, $roomsMin: Int, $roomsMax: Int, $priceMax: Int, $priceMin: Int, $priceType: Int, $currencyId: Int, $year: Int, $buildClass: Int, $renovated: Int, $nearMetro: Int, $underConstruction: Boolean, $planType: String, $commercial: Int, $inspected: Int, $estateType: Int = 1, $sortType: Sorting) {\n"
      + "  newbuildsCount(estateType: $estateType, withoutSoldMore7Days: 1, langId: $langId, ids: $ids, districtId: $districtId, cityIds: $cityIds, stateId: $stateId, roomCount: $roomCount, areaMin: $areaMin, areaMax: $areaMax, roomsMin: $roomsMin, roomsMax: $roomsMax, priceMax: $priceMax, priceMin: $priceMin, priceType: $priceType, currencyId: $currencyId, year: $year, buildClass: $buildClass, renovated: $renovated, nearMetro: $nearMetro, underConstruction: $underConstruction, planType: $planType, commercial: $commercial, inspected: $inspected, sortType: $sortType)\n"
      + "}"
  );

  /**
   * One shared instance; name() returns this same object for every query.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetNewbuildsCountBySearchParams";
    }
  };

  /**
   * Built once in the constructor and returned unchanged by variables().
   */
  private final GetNewbuildsCountBySearchParamsQuery.Variables variables;

  /**
   * Each argument must be a non-null Input wrapper. The wrapper itself may carry a null value,
   * which is sent as an explicit GraphQL null. Input.absent() leaves the variable out of the
   * request altogether.
   */
  public GetNewbuildsCountBySearchParamsQuery(Input<Integer> langId,
      Input<List<Integer>> ids, Input<List<Integer>> districtId,
      Input<List<Integer>> cityIds, Input<Integer> stateId,
      Input<List<Integer>> roomCount, Input<Integer> areaMin,
      Input<Integer> areaMax, Input<Integer> roomsMin,
      Input<Integer> roomsMax, Input<Integer> priceMax,
      Input<Integer> priceMin, Input<Integer> priceType,
      Input<Integer> currencyId, Input<Integer> year,
      Input<Integer> buildClass, Input<Integer> renovated,
      Input<Integer> nearMetro, Input<Boolean> underConstruction,
      Input<String> planType, Input<Integer> commercial,
      Input<Integer> inspected, Input<Integer> estateType,
      Input<Sorting> sortType) {
    // Utils.checkNotNull throws with the given message when a wrapper is null, so a bad argument
    // fails here before any Variables object exists.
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
    Utils.checkNotNull(buildClass, "buildClass == null");
    Utils.checkNotNull(renovated, "renovated == null");
    Utils.checkNotNull(nearMetro, "nearMetro == null");
    Utils.checkNotNull(underConstruction, "underConstruction == null");
    Utils.checkNotNull(planType, "planType == null");
    Utils.checkNotNull(commercial, "commercial == null");
    Utils.checkNotNull(inspected, "inspected == null");
    Utils.checkNotNull(estateType, "estateType == null");
    Utils.checkNotNull(sortType, "sortType == null");
    // The wrappers are stored as passed, and Variables decides which of them go into the request.
    variables = new GetNewbuildsCountBySearchParamsQuery.Variables(langId, ids, districtId, cityIds, stateId, roomCount, areaMin, areaMax, roomsMin, roomsMax, priceMax, priceMin, priceType, currencyId, year, buildClass, renovated, nearMetro, underConstruction, planType, commercial, inspected, estateType, sortType);
  }

  @Override
  public String operationId() {
    // Fixed operation id string, returned as is; the request composer can use it to identify the
    // query when QUERY_DOCUMENT is left out of the body.
    return "5e7dbd1611f6b331a2bfcfd68839496c82d030f5f8cc3af834ea7c8aba597d89";
  }

  @Override
  public String queryDocument() {
    // Static text shared by all instances; the variable values travel separately in the request
    // body.
    return QUERY_DOCUMENT;
  }

  @Override
  public GetNewbuildsCountBySearchParamsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetNewbuildsCountBySearchParamsQuery.Data> responseFieldMapper() {
    // A new stateless Mapper on each call; it reads only the one field described in
    // Data.$responseFields.
    return new GetNewbuildsCountBySearchParamsQuery.Data.Mapper();
  }

  @Override
  public GetNewbuildsCountBySearchParamsQuery.Data wrapData(GetNewbuildsCountBySearchParamsQuery.Data data) {
    // Identity, because the parsed Data is already the type callers receive.
    return data;
  }

  /**
   * The returned Builder starts with every variable absent. A query built with no setter calls
   * therefore sends no variables, and only the query's own values apply: estateType defaults to 1
   * and withoutSoldMore7Days is fixed at 1.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ByteString composeRequestBody(boolean withQueryDocument, boolean withAutoPersistQueryInfo,
      ScalarTypeAdapters scalarTypeAdapters) {
    // The two flags choose whether the full QUERY_DOCUMENT text and the auto-persisted-query info
    // go into the JSON body. scalarTypeAdapters controls how scalar values are written.
    return OperationRequestBodyComposer.compose(this, withQueryDocument, withAutoPersistQueryInfo, scalarTypeAdapters
    );
  }

  @Override
  public Response<GetNewbuildsCountBySearchParamsQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. SimpleOperationResponseParser reads the JSON and hands the
    // data object to the Mapper from responseFieldMapper(), then wraps the result in a Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetNewbuildsCountBySearchParamsQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The ByteString is written into an okio Buffer so that the BufferedSource overload can read
    // it.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetNewbuildsCountBySearchParamsQuery.Data> parse(final BufferedSource source) throws IOException {
    // The default adapters are enough here, because the query uses only Int, Boolean, String and
    // the Sorting enum, with no custom scalars.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetNewbuildsCountBySearchParamsQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Leaves out the query text but asks for the auto-persisted-query info, the same as calling
    // the three-argument form with false and true.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, using ScalarTypeAdapters.DEFAULT.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Each field starts as Input.absent(), meaning "leave out of the request", and each setter
   * replaces it. Setters return this so calls can be chained before build().
   */
  public static final class Builder {
    /**
     * Input.absent() marks a variable as undefined, so Variables skips it entirely rather than
     * sending null.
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

    private Input<Integer> buildClass = Input.absent();

    private Input<Integer> renovated = Input.absent();

    private Input<Integer> nearMetro = Input.absent();

    private Input<Boolean> underConstruction = Input.absent();

    private Input<String> planType = Input.absent();

    private Input<Integer> commercial = Input.absent();

    private Input<Integer> inspected = Input.absent();

    /**
     * estateType has no setter here. Through the Builder it stays absent, and the query's default
     * of 1 applies.
     */
    private Input<Integer> estateType = Input.absent();

    private Input<Sorting> sortType = Input.absent();

    /**
     * Package-private, so outside code obtains a Builder through
     * GetNewbuildsCountBySearchParamsQuery.builder().
     */
    Builder() {
    }

    /**
     * Input.fromNullable marks the variable as defined even for null. Passing null therefore sends
     * "langId": null instead of leaving the variable out. No setter turns a variable back to
     * absent, so omitting it again takes a new Builder.
     */
    public Builder langId(Integer langId) {
      this.langId = Input.fromNullable(langId);
      return this;
    }

    /**
     * A null list is sent as null. An empty list is sent as [], because the marshaller writes
     * whatever elements the list holds.
     */
    public Builder districtId(List<Integer> districtId) {
      this.districtId = Input.fromNullable(districtId);
      return this;
    }

    public Builder cityIds(List<Integer> cityIds) {
      this.cityIds = Input.fromNullable(cityIds);
      return this;
    }

    public Builder stateId(Integer stateId) {
      this.stateId = Input.fromNullable(stateId);
      return this;
    }

    public Builder areaMin(Integer areaMin) {
      this.areaMin = Input.fromNullable(areaMin);
      return this;
    }

    public Builder areaMax(Integer areaMax) {
      this.areaMax = Input.fromNullable(areaMax);
      return this;
    }

    public Builder roomsMin(Integer roomsMin) {
      this.roomsMin = Input.fromNullable(roomsMin);
      return this;
    }

    public Builder roomsMax(Integer roomsMax) {
      this.roomsMax = Input.fromNullable(roomsMax);
      return this;
    }

    /**
     * priceMax and priceMin are passed on as given; nothing here checks that the minimum is below
     * the maximum.
     */
    public Builder priceMax(Integer priceMax) {
      this.priceMax = Input.fromNullable(priceMax);
      return this;
    }

    public Builder priceMin(Integer priceMin) {
      this.priceMin = Input.fromNullable(priceMin);
      return this;
    }

    public Builder priceType(Integer priceType) {
      this.priceType = Input.fromNullable(priceType);
      return this;
    }

    public Builder currencyId(Integer currencyId) {
      this.currencyId = Input.fromNullable(currencyId);
      return this;
    }

    /**
     * The enum goes over the wire as its rawValue string, written by the Variables marshaller.
     */
    public Builder sortType(Sorting sortType) {
      this.sortType = Input.fromNullable(sortType);
      return this;
    }

    /**
     * ids, roomCount, year, buildClass, renovated, nearMetro, underConstruction, planType,
     * commercial, inspected and estateType have no setter here, so they reach the constructor
     * still absent.
     */
    public GetNewbuildsCountBySearchParamsQuery build() {
      // The argument order must match the constructor's parameter list exactly. Many neighbouring
      // parameters share the type Input<Integer>, so a swap would still compile and silently send
      // values under the wrong names.
      return new GetNewbuildsCountBySearchParamsQuery(langId, ids, districtId, cityIds, stateId, roomCount, areaMin, areaMax, roomsMin, roomsMax, priceMax, priceMin, priceType, currencyId, year, buildClass, renovated, nearMetro, underConstruction, planType, commercial, inspected, estateType, sortType);
    }
  }

  /**
   * Holds the 24 wrappers and turns the defined ones into two views: valueMap for reading values
   * by name, and the marshaller for writing the request JSON.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps the insertion order set in the constructor. transient keeps the map out
     * of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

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

    private final Input<Integer> buildClass;

    private final Input<Integer> renovated;

    private final Input<Integer> nearMetro;

    private final Input<Boolean> underConstruction;

    private final Input<String> planType;

    private final Input<Integer> commercial;

    private final Input<Integer> inspected;

    private final Input<Integer> estateType;

    private final Input<Sorting> sortType;

    /**
     * Package-private and called by the enclosing constructor after it has rejected null wrappers,
     * so the .defined reads below never meet a null wrapper on that path.
     */
    Variables(Input<Integer> langId, Input<List<Integer>> ids,
        Input<List<Integer>> districtId, Input<List<Integer>> cityIds,
        Input<Integer> stateId, Input<List<Integer>> roomCount,
        Input<Integer> areaMin, Input<Integer> areaMax,
        Input<Integer> roomsMin, Input<Integer> roomsMax,
        Input<Integer> priceMax, Input<Integer> priceMin,
        Input<Integer> priceType, Input<Integer> currencyId,
        Input<Integer> year, Input<Integer> buildClass,
        Input<Integer> renovated, Input<Integer> nearMetro,
        Input<Boolean> underConstruction, Input<String> planType,
        Input<Integer> commercial, Input<Integer> inspected,
        Input<Integer> estateType, Input<Sorting> sortType) {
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
      this.buildClass = buildClass;
      this.renovated = renovated;
      this.nearMetro = nearMetro;
      this.underConstruction = underConstruction;
      this.planType = planType;
      this.commercial = commercial;
      this.inspected = inspected;
      this.estateType = estateType;
      this.sortType = sortType;
      // Only defined inputs become map entries. A defined input with a null value still adds its
      // key: langId(null) gives {"langId": null}, while an untouched langId adds no key.
      if (langId.defined) {
        this.valueMap.put("langId", langId.value);
      }
      if (ids.defined) {
        this.valueMap.put("ids", ids.value);
      }
      if (districtId.defined) {
        this.valueMap.put("districtId", districtId.value);
      }
      if (cityIds.defined) {
        this.valueMap.put("cityIds", cityIds.value);
      }
      if (stateId.defined) {
        this.valueMap.put("stateId", stateId.value);
      }
      if (roomCount.defined) {
        this.valueMap.put("roomCount", roomCount.value);
      }
      if (areaMin.defined) {
        this.valueMap.put("areaMin", areaMin.value);
      }
      if (areaMax.defined) {
        this.valueMap.put("areaMax", areaMax.value);
      }
      if (roomsMin.defined) {
        this.valueMap.put("roomsMin", roomsMin.value);
      }
      if (roomsMax.defined) {
        this.valueMap.put("roomsMax", roomsMax.value);
      }
      if (priceMax.defined) {
        this.valueMap.put("priceMax", priceMax.value);
      }
      if (priceMin.defined) {
        this.valueMap.put("priceMin", priceMin.value);
      }
      if (priceType.defined) {
        this.valueMap.put("priceType", priceType.value);
      }
      if (currencyId.defined) {
        this.valueMap.put("currencyId", currencyId.value);
      }
      if (year.defined) {
        this.valueMap.put("year", year.value);
      }
      if (buildClass.defined) {
        this.valueMap.put("buildClass", buildClass.value);
      }
      if (renovated.defined) {
        this.valueMap.put("renovated", renovated.value);
      }
      if (nearMetro.defined) {
        this.valueMap.put("nearMetro", nearMetro.value);
      }
      if (underConstruction.defined) {
        this.valueMap.put("underConstruction", underConstruction.value);
      }
      if (planType.defined) {
        this.valueMap.put("planType", planType.value);
      }
      if (commercial.defined) {
        this.valueMap.put("commercial", commercial.value);
      }
      if (inspected.defined) {
        this.valueMap.put("inspected", inspected.value);
      }
      // When estateType is absent, no key is added here, leaving the value to the query's default
      // of 1.
      if (estateType.defined) {
        this.valueMap.put("estateType", estateType.value);
      }
      if (sortType.defined) {
        this.valueMap.put("sortType", sortType.value);
      }
    }

    public Map<String, Object> valueMap() {
      // Read-only view over the live map, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Each call returns a new marshaller that reads the final fields, so every call writes the
     * same variables in the same order as valueMap.
     */
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Follows the same defined-only rule as valueMap: absent inputs write nothing, and a
          // defined null writes a JSON null.
          if (langId.defined) {
            writer.writeInt("langId", langId.value);
          }
          if (ids.defined) {
            // A null list is passed as a null ListWriter, so the writer emits null for that name.
            // Otherwise the anonymous ListWriter streams each element in list order; for example,
            // ids [3, 7] becomes [3,7].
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
          if (buildClass.defined) {
            writer.writeInt("buildClass", buildClass.value);
          }
          if (renovated.defined) {
            writer.writeInt("renovated", renovated.value);
          }
          if (nearMetro.defined) {
            writer.writeInt("nearMetro", nearMetro.value);
          }
          // underConstruction goes through writeBoolean and planType through writeString below,
          // matching the Boolean and String types declared for them in QUERY_DOCUMENT.
          if (underConstruction.defined) {
            writer.writeBoolean("underConstruction", underConstruction.value);
          }
          if (planType.defined) {
            writer.writeString("planType", planType.value);
          }
          if (commercial.defined) {
            writer.writeInt("commercial", commercial.value);
          }
          if (inspected.defined) {
            writer.writeInt("inspected", inspected.value);
          }
          if (estateType.defined) {
            writer.writeInt("estateType", estateType.value);
          }
          if (sortType.defined) {
            // The enum value is sent as its rawValue text. A null Sorting becomes an explicit JSON
            // null instead of causing a dereference.
            writer.writeString("sortType", sortType.value != null ? sortType.value.rawValue() : null);
          }
        }
      };
    }
  }

  /**
   * query newbuildsCount
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the only selected field: an Int named newbuildsCount, marked optional (true) and
     * with no conditions, plus its arguments. Each argument entry of kind Variable points at the
     * variable of the same name, and withoutSoldMore7Days holds the literal 1, mirroring
     * QUERY_DOCUMENT. The map builder is sized for those 25 entries.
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
      .build(), true, Collections.emptyList())
    };

    /**
     * Null when the server returns null for the field, since it is declared optional in
     * $responseFields.
     */
    final Integer newbuildsCount;

    /**
     * Lazily built cache for toString(). volatile makes a value written by one thread visible to
     * others; a race only means the same string is built twice.
     */
    private transient volatile String $toString;

    /**
     * Cached result of hashCode(), valid only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * Set after $hashCode is stored, so a thread that reads true here also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null count is allowed and is kept as is.
     */
    public Data(Integer newbuildsCount) {
      this.newbuildsCount = newbuildsCount;
    }

    public Integer newbuildsCount() {
      return this.newbuildsCount;
    }

    /**
     * Writes newbuildsCount under $responseFields[0], the reverse of what Mapper.map reads.
     */
    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeInt($responseFields[0], newbuildsCount);
        }
      };
    }

    @Override
    public String toString() {
      // The first call builds the string and later calls return the cached one. A count of 42
      // gives "Data{newbuildsCount=42}", and null gives "Data{newbuildsCount=null}".
      if ($toString == null) {
        $toString = "Data{"
          + "newbuildsCount=" + newbuildsCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares only newbuildsCount and treats two nulls as equal, so Data(null) equals
      // Data(null) and Data(5) equals Data(5), while Data(5) and Data(null) differ.
      if (o instanceof GetNewbuildsCountBySearchParamsQuery.Data) {
        GetNewbuildsCountBySearchParamsQuery.Data that = (GetNewbuildsCountBySearchParamsQuery.Data) o;
        return ((this.newbuildsCount == null) ? (that.newbuildsCount == null) : this.newbuildsCount.equals(that.newbuildsCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The seed 1000003 is XORed with the count's hash. A count of 5 gives 1000003 ^ 5 =
        // 1000006, and null gives 1000003, which agrees with equals.
        int h = 1000003;
        h ^= (newbuildsCount == null) ? 0 : newbuildsCount.hashCode();
        // Stored before the flag is raised, so no thread sees the flag set with a stale hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless. map builds one Data per call from the reader it is given.
     */
    public static final class Mapper implements ResponseFieldMapper<GetNewbuildsCountBySearchParamsQuery.Data> {
      @Override
      public GetNewbuildsCountBySearchParamsQuery.Data map(ResponseReader reader) {
        // Reads the field described by $responseFields[0]. A null value in the response gives a
        // Data whose count is null.
        final Integer newbuildsCount = reader.readInt($responseFields[0]);
        return new GetNewbuildsCountBySearchParamsQuery.Data(newbuildsCount);
      }
    }
  }
}
