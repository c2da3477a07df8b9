/*
 * Defines one Apollo GraphQL query that fetches realty recommendations for up to three optional
 * arguments, together with the immutable value types its response is mapped into. Callers fill a
 * Builder, which wraps each argument in an Input; Variables turns those Inputs into a variable map
 * and a marshaller, and composeRequestBody hands the query to Apollo's request composer. On the
 * way back, parse passes the response to SimpleOperationResponseParser, which starts Data.Mapper,
 * which calls RealtyRecommendations.Mapper, Item.Mapper and Prices.Mapper in turn down the tree.
 * Each value type has a $responseFields array, and its positions must match the mapper, the
 * marshaller and the query text.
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

/**
 * Implements Apollo's Query with the same Data type for the raw and the wrapped result, so
 * wrapData returns its argument unchanged. The only per-instance state is the Variables object
 * created in the constructor, and nothing here replaces it afterwards.
 */
public final class GetRealtyRecommendationsByCityQuery implements Query<GetRealtyRecommendationsByCityQuery.Data, GetRealtyRecommendationsByCityQuery.Data, GetRealtyRecommendationsByCityQuery.Variables> {
  /**
   * Returned unchanged by operationId(), which Apollo's request composer reads when it builds a
   * request body; nothing in this file derives it from QUERY_DOCUMENT, so editing the document
   * text leaves this value as it is.
   */
  public static final String OPERATION_ID = "0bd46d2b716de106e1ee31cc27473010f254824d9d6bf8b4f57c3670526c0874";

  /**
   * Minified once at class load, so every call to queryDocument() returns the same string. The
   * fields listed under items must stay in step with Item.$responseFields, and the server argument
   * city_id is fed from the variable $cityId, which is why the names differ between the argument
   * map in Data and the keys in Variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetRealtyRecommendationsByCity($webId: String, $cityId: Int, $langId: Int) {\n"
        + "  realtyRecommendations(webId: $webId, city_id: $cityId, langId: $langId) {\n"
        + "    __typename\n"
        + "    items {\n"
        + "      __typename\n"
        + "      is_newbuild\n"
        + "      title\n"
        + "      realty_id\n"
        + "      advert_type_id\n"
        + "      planId\n"
        + "      sectionId\n"
        + "      user_id\n"
        + "      agency_id\n"
        + "      prices {\n"
        + "        __typename\n"
        + "        USD\n"
        + "        UAH\n"
        + "        EUR\n"
        + "      }\n"
        + "      inspected\n"
        + "      main_photo\n"
        + "      photosFiles\n"
        + "      options\n"
        + "      district_id\n"
        + "      inspectedPlaqueTitle\n"
        + "      newbuildId\n"
        + "      district\n"
        + "      street\n"
        + "      newBuildName\n"
        + "      metro\n"
        + "      priceSqMeterUah\n"
        + "      priceSqMeterUsd\n"
        + "      utp\n"
        + "      isSold\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared anonymous instance that name() returns; the name it reports is the operation name
   * written at the top of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetRealtyRecommendationsByCity";
    }
  };

  private final GetRealtyRecommendationsByCityQuery.Variables variables;

  /**
   * Called by Builder.build(). The checks reject null Input wrappers, not null values: pass
   * Input.absent() to leave an argument out, and pass a defined Input holding null to send an
   * explicit null.
   */
  public GetRealtyRecommendationsByCityQuery(Input<String> webId,
      Input<Integer> cityId, Input<Integer> langId) {
    Utils.checkNotNull(webId, "webId == null");
    Utils.checkNotNull(cityId, "cityId == null");
    Utils.checkNotNull(langId, "langId == null");
    variables = new GetRealtyRecommendationsByCityQuery.Variables(webId, cityId, langId);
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
  public GetRealtyRecommendationsByCityQuery.Data wrapData(
      GetRealtyRecommendationsByCityQuery.Data data) {
    return data;
  }

  @Override
  public GetRealtyRecommendationsByCityQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call; the parser uses it as the root mapper, and it creates
   * the nested mappers the lower levels need.
   */
  @Override
  public ResponseFieldMapper<GetRealtyRecommendationsByCityQuery.Data> responseFieldMapper() {
    return new GetRealtyRecommendationsByCityQuery.Data.Mapper();
  }

  /**
   * Delegates entirely to Apollo's composer; the two flags choose whether the request is marked
   * for automatic query persistence and whether the document text is included.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Response<GetRealtyRecommendationsByCityQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an okio Buffer so that parsing from a ByteString goes through the
   * BufferedSource overload above.
   */
  @Override
  public Response<GetRealtyRecommendationsByCityQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT; every field this query reads is a String, Int, Boolean,
   * object or list, and none is declared as a custom scalar type.
   */
  @Override
  public Response<GetRealtyRecommendationsByCityQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetRealtyRecommendationsByCityQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Fixes the flags to no persistence and document included, so requests built through this
   * overload and the no-argument one below carry the full QUERY_DOCUMENT text.
   */
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Each of the three arguments starts absent, so a query built without calling any setter sends
   * an empty variable map.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Mutable collector for the three arguments. Its constructor is package-private, so callers
   * outside the package obtain it through builder(). Each build() call makes a new query from the
   * current values, so one Builder can produce several queries.
   */
  public static final class Builder {
    private Input<String> webId = Input.absent();

    private Input<Integer> cityId = Input.absent();

    private Input<Integer> langId = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the input as defined even when the value is null, so webId(null)
     * sends webId as an explicit null instead of leaving it out; an argument stays absent only if
     * its setter is never called.
     */
    public Builder webId(String webId) {
      this.webId = Input.fromNullable(webId);
      return this;
    }

    /**
     * Same rule as webId: cityId(null) sends an explicit null. The value is written with writeInt
     * and bound to the server argument city_id.
     */
    public Builder cityId(Integer cityId) {
      this.cityId = Input.fromNullable(cityId);
      return this;
    }

    public Builder langId(Integer langId) {
      this.langId = Input.fromNullable(langId);
      return this;
    }

    /**
     * Passes the current Inputs straight to the constructor; they are never null here because each
     * field starts as Input.absent() and the setters replace it with another Input.
     */
    public GetRealtyRecommendationsByCityQuery build() {
      return new GetRealtyRecommendationsByCityQuery(webId, cityId, langId);
    }
  }

  /**
   * Holds the three Inputs and two views of them: a map for inspection and a marshaller for the
   * request body. Both views skip any Input that is not defined. An absent argument therefore adds
   * no key, while an explicit null adds the key with a null value.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient, so Java serialization of this object leaves it out. The LinkedHashMap keeps keys
     * in insertion order, which is webId, cityId, langId. It is filled only by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> webId;

    private final Input<Integer> cityId;

    private final Input<Integer> langId;

    /**
     * Example: webId defined as "a", cityId absent and langId defined as null give valueMap
     * {webId=a, langId=null}, and the marshaller writes webId and langId but not cityId.
     */
    Variables(Input<String> webId, Input<Integer> cityId,
        Input<Integer> langId) {
      this.webId = webId;
      this.cityId = cityId;
      this.langId = langId;
      if (webId.defined) {
        this.valueMap.put("webId", webId.value);
      }
      if (cityId.defined) {
        this.valueMap.put("cityId", cityId.value);
      }
      if (langId.defined) {
        this.valueMap.put("langId", langId.value);
      }
    }

    /**
     * Returns a read-only view backed by the internal map rather than a copy; callers cannot add
     * or remove variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Builds a fresh marshaller on each call. It reads the Input fields directly rather than
     * valueMap, so the two views agree only because both apply the same defined checks to the same
     * three fields.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (webId.defined) {
            writer.writeString("webId", webId.value);
          }
          if (cityId.defined) {
            writer.writeInt("cityId", cityId.value);
          }
          if (langId.defined) {
            writer.writeInt("langId", langId.value);
          }
        }
      };
    }
  }

  /**
   * Root of the response, holding one optional realtyRecommendations object. Instances do not
   * change after construction, apart from the lazily filled toString and hashCode caches.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single root field and its arguments. Each argument entry is a map with kind
     * Variable and the variable's name, so city_id is resolved from the cityId variable when the
     * request is built. The true flag marks the field as optional, which matches the null handling
     * in marshaller, equals and hashCode.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("realtyRecommendations", "realtyRecommendations", new UnmodifiableMapBuilder<String, Object>(3)
        .put("webId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "webId")
        .build())
        .put("city_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "cityId")
        .build())
        .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "langId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final RealtyRecommendations realtyRecommendations;

    /**
     * Filled on the first toString call. Two threads may both build it, but they produce the same
     * string from the same final fields.
     */
    private volatile String $toString;

    /**
     * Meaningful only once $hashCodeMemoized is true. hashCode writes this value before it sets
     * the flag, and both fields are volatile, so a thread that sees the flag as true also sees the
     * stored hash.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(RealtyRecommendations realtyRecommendations) {
      this.realtyRecommendations = realtyRecommendations;
    }

    /**
     * Writes the one root field. A null object is passed as null, so marshaller() is never called
     * on it.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], realtyRecommendations != null ? realtyRecommendations.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "realtyRecommendations=" + realtyRecommendations
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof also accepts subclasses of Data, and two Data values are equal when both hold
      // null or their realtyRecommendations are equal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.realtyRecommendations == null) ? (that.realtyRecommendations == null) : this.realtyRecommendations.equals(that.realtyRecommendations));
      }
      return false;
    }

    /**
     * Example: with realtyRecommendations null, h = 1 * 1000003 ^ 0 = 1000003, and that value is
     * cached for later calls.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (realtyRecommendations == null) ? 0 : realtyRecommendations.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The RealtyRecommendations mapper is created once per Mapper instance and reused on every map
     * call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final RealtyRecommendations.Mapper realtyRecommendationsFieldMapper = new RealtyRecommendations.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the inner ObjectReader a reader for the realtyRecommendations object,
        // and the result is passed to Data unchanged, null included.
        final RealtyRecommendations realtyRecommendations = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RealtyRecommendations>() {
          @Override
          public RealtyRecommendations read(ResponseReader reader) {
            return realtyRecommendationsFieldMapper.map(reader);
          }
        });
        return new Data(realtyRecommendations);
      }
    }
  }

  /**
   * One object holding a required __typename and an optional list of items, matching the false and
   * true flags in $responseFields.
   */
  public static class RealtyRecommendations {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Item> items;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * A null __typename makes Utils.checkNotNull throw, so a response without it fails while it is
     * being mapped; items is stored as given, including null.
     */
    public RealtyRecommendations(String __typename, List<Item> items) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.items = items;
    }

    /**
     * Writes __typename and then items, in $responseFields order. Every element of items must be
     * non-null, because the loop calls marshaller() on each element directly.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], items, new ResponseWriter.ListWriter() {
            @Override
            public void write(final List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Item $item : (List<Item>) items) {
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
        $toString = "RealtyRecommendations{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof RealtyRecommendations) {
        RealtyRecommendations that = (RealtyRecommendations) o;
        return this.__typename.equals(that.__typename)
         && ((this.items == null) ? (that.items == null) : this.items.equals(that.items));
      }
      return false;
    }

    /**
     * Folds each field in turn: multiply by 1000003, letting int overflow wrap around, then XOR in
     * the field's hash, with null counting as 0. Item and Prices use the same scheme, so equal
     * values give equal hashes, as equals requires.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and then items. Every list element is mapped by the one Item.Mapper held in
     * this Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<RealtyRecommendations> {
      final Item.Mapper itemFieldMapper = new Item.Mapper();

      @Override
      public RealtyRecommendations map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader is called once per element, and it wraps the element in an ObjectReader
        // so that Item.Mapper gets a reader for that element alone.
        final List<Item> items = reader.readList($responseFields[1], new ResponseReader.ListReader<Item>() {
          @Override
          public Item read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Item>() {
              @Override
              public Item read(ResponseReader reader) {
                return itemFieldMapper.map(reader);
              }
            });
          }
        });
        return new RealtyRecommendations(__typename, items);
      }
    }
  }

  /**
   * One recommended listing with 25 response fields. Only __typename is required; every other
   * field, including the nested Prices and the three string lists, may be null.
   */
  public static class Item {
    /**
     * Position matters here: marshaller and Mapper address these entries by index (prices is 9,
     * photosFiles 12, options 13, utp 23, isSold 24). Inserting a field shifts every later index
     * in both places, and the field also has to be added to QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("is_newbuild", "is_newbuild", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("realty_id", "realty_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("advert_type_id", "advert_type_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("planId", "planId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("sectionId", "sectionId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("user_id", "user_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("agency_id", "agency_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("prices", "prices", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("inspected", "inspected", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("main_photo", "main_photo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("photosFiles", "photosFiles", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("options", "options", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("district_id", "district_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inspectedPlaqueTitle", "inspectedPlaqueTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("newbuildId", "newbuildId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("district", "district", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("street", "street", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("newBuildName", "newBuildName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("metro", "metro", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("priceSqMeterUah", "priceSqMeterUah", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("priceSqMeterUsd", "priceSqMeterUsd", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("utp", "utp", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSold", "isSold", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean is_newbuild;

    final String title;

    final Integer realty_id;

    final Integer advert_type_id;

    final Integer planId;

    final Integer sectionId;

    final Integer user_id;

    final Integer agency_id;

    final Prices prices;

    final Integer inspected;

    final String main_photo;

    final List<String> photosFiles;

    final List<String> options;

    final Integer district_id;

    final String inspectedPlaqueTitle;

    final Integer newbuildId;

    final String district;

    final String street;

    final String newBuildName;

    final String metro;

    final Integer priceSqMeterUah;

    final Integer priceSqMeterUsd;

    final List<String> utp;

    final Boolean isSold;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameters follow the $responseFields order, which is also the order Mapper passes its
     * values in. Only __typename is checked for null.
     */
    public Item(String __typename, Boolean is_newbuild, String title,
        Integer realty_id, Integer advert_type_id, Integer planId,
        Integer sectionId, Integer user_id, Integer agency_id,
        Prices prices, Integer inspected, String main_photo,
        List<String> photosFiles, List<String> options,
        Integer district_id, String inspectedPlaqueTitle,
        Integer newbuildId, String district, String street,
        String newBuildName, String metro, Integer priceSqMeterUah,
        Integer priceSqMeterUsd, List<String> utp, Boolean isSold) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.is_newbuild = is_newbuild;
      this.title = title;
      this.realty_id = realty_id;
      this.advert_type_id = advert_type_id;
      this.planId = planId;
      this.sectionId = sectionId;
      this.user_id = user_id;
      this.agency_id = agency_id;
      this.prices = prices;
      this.inspected = inspected;
      this.main_photo = main_photo;
      this.photosFiles = photosFiles;
      this.options = options;
      this.district_id = district_id;
      this.inspectedPlaqueTitle = inspectedPlaqueTitle;
      this.newbuildId = newbuildId;
      this.district = district;
      this.street = street;
      this.newBuildName = newBuildName;
      this.metro = metro;
      this.priceSqMeterUah = priceSqMeterUah;
      this.priceSqMeterUsd = priceSqMeterUsd;
      this.utp = utp;
      this.isSold = isSold;
    }

    /**
     * Writes all 25 fields in index order. A null prices is written as null, and marshaller() is
     * never called on it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], is_newbuild);
          writer.writeString($responseFields[2], title);
          writer.writeInt($responseFields[3], realty_id);
          writer.writeInt($responseFields[4], advert_type_id);
          writer.writeInt($responseFields[5], planId);
          writer.writeInt($responseFields[6], sectionId);
          writer.writeInt($responseFields[7], user_id);
          writer.writeInt($responseFields[8], agency_id);
          writer.writeObject($responseFields[9], prices != null ? prices.marshaller() : null);
          writer.writeInt($responseFields[10], inspected);
          writer.writeString($responseFields[11], main_photo);
          // The ListWriter gets the list back as a raw List and casts it to List<String>. Each
          // element is then written as a string, and options and utp are handled the same way
          // below.
          writer.writeList($responseFields[12], photosFiles, new ResponseWriter.ListWriter() {
            @Override
            public void write(final List photosFiles, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) photosFiles) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeList($responseFields[13], options, new ResponseWriter.ListWriter() {
            @Override
            public void write(final List options, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) options) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeInt($responseFields[14], district_id);
          writer.writeString($responseFields[15], inspectedPlaqueTitle);
          writer.writeInt($responseFields[16], newbuildId);
          writer.writeString($responseFields[17], district);
          writer.writeString($responseFields[18], street);
          writer.writeString($responseFields[19], newBuildName);
          writer.writeString($responseFields[20], metro);
          writer.writeInt($responseFields[21], priceSqMeterUah);
          writer.writeInt($responseFields[22], priceSqMeterUsd);
          writer.writeList($responseFields[23], utp, new ResponseWriter.ListWriter() {
            @Override
            public void write(final List utp, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) utp) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeBoolean($responseFields[24], isSold);
        }
      };
    }

    /**
     * Built on the first call and then cached; prices and the lists are printed through their own
     * toString methods.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Item{"
          + "__typename=" + __typename + ", "
          + "is_newbuild=" + is_newbuild + ", "
          + "title=" + title + ", "
          + "realty_id=" + realty_id + ", "
          + "advert_type_id=" + advert_type_id + ", "
          + "planId=" + planId + ", "
          + "sectionId=" + sectionId + ", "
          + "user_id=" + user_id + ", "
          + "agency_id=" + agency_id + ", "
          + "prices=" + prices + ", "
          + "inspected=" + inspected + ", "
          + "main_photo=" + main_photo + ", "
          + "photosFiles=" + photosFiles + ", "
          + "options=" + options + ", "
          + "district_id=" + district_id + ", "
          + "inspectedPlaqueTitle=" + inspectedPlaqueTitle + ", "
          + "newbuildId=" + newbuildId + ", "
          + "district=" + district + ", "
          + "street=" + street + ", "
          + "newBuildName=" + newBuildName + ", "
          + "metro=" + metro + ", "
          + "priceSqMeterUah=" + priceSqMeterUah + ", "
          + "priceSqMeterUsd=" + priceSqMeterUsd + ", "
          + "utp=" + utp + ", "
          + "isSold=" + isSold
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all 25 fields and treats two nulls as equal. __typename needs no null guard because
     * the constructor rejects null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Item) {
        Item that = (Item) o;
        return this.__typename.equals(that.__typename)
         && ((this.is_newbuild == null) ? (that.is_newbuild == null) : this.is_newbuild.equals(that.is_newbuild))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.realty_id == null) ? (that.realty_id == null) : this.realty_id.equals(that.realty_id))
         && ((this.advert_type_id == null) ? (that.advert_type_id == null) : this.advert_type_id.equals(that.advert_type_id))
         && ((this.planId == null) ? (that.planId == null) : this.planId.equals(that.planId))
         && ((this.sectionId == null) ? (that.sectionId == null) : this.sectionId.equals(that.sectionId))
         && ((this.user_id == null) ? (that.user_id == null) : this.user_id.equals(that.user_id))
         && ((this.agency_id == null) ? (that.agency_id == null) : this.agency_id.equals(that.agency_id))
         && ((this.prices == null) ? (that.prices == null) : this.prices.equals(that.prices))
         && ((this.inspected == null) ? (that.inspected == null) : this.inspected.equals(that.inspected))
         && ((this.main_photo == null) ? (that.main_photo == null) : this.main_photo.equals(that.main_photo))
         && ((this.photosFiles == null) ? (that.photosFiles == null) : this.photosFiles.equals(that.photosFiles))
         && ((this.options == null) ? (that.options == null) : this.options.equals(that.options))
         && ((this.district_id == null) ? (that.district_id == null) : this.district_id.equals(that.district_id))
         && ((this.inspectedPlaqueTitle == null) ? (that.inspectedPlaqueTitle == null) : this.inspectedPlaqueTitle.equals(that.inspectedPlaqueTitle))
         && ((this.newbuildId == null) ? (that.newbuildId == null) : this.newbuildId.equals(that.newbuildId))
         && ((this.district == null) ? (that.district == null) : this.district.equals(that.district))
         && ((this.street == null) ? (that.street == null) : this.street.equals(that.street))
         && ((this.newBuildName == null) ? (that.newBuildName == null) : this.newBuildName.equals(that.newBuildName))
         && ((this.metro == null) ? (that.metro == null) : this.metro.equals(that.metro))
         && ((this.priceSqMeterUah == null) ? (that.priceSqMeterUah == null) : this.priceSqMeterUah.equals(that.priceSqMeterUah))
         && ((this.priceSqMeterUsd == null) ? (that.priceSqMeterUsd == null) : this.priceSqMeterUsd.equals(that.priceSqMeterUsd))
         && ((this.utp == null) ? (that.utp == null) : this.utp.equals(that.utp))
         && ((this.isSold == null) ? (that.isSold == null) : this.isSold.equals(that.isSold));
      }
      return false;
    }

    /**
     * Applies the multiply-and-XOR fold described on RealtyRecommendations.hashCode to all 25
     * fields in declaration order. A null field contributes 0 after the multiplication.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (is_newbuild == null) ? 0 : is_newbuild.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (realty_id == null) ? 0 : realty_id.hashCode();
        h *= 1000003;
        h ^= (advert_type_id == null) ? 0 : advert_type_id.hashCode();
        h *= 1000003;
        h ^= (planId == null) ? 0 : planId.hashCode();
        h *= 1000003;
        h ^= (sectionId == null) ? 0 : sectionId.hashCode();
        h *= 1000003;
        h ^= (user_id == null) ? 0 : user_id.hashCode();
        h *= 1000003;
        h ^= (agency_id == null) ? 0 : agency_id.hashCode();
        h *= 1000003;
        h ^= (prices == null) ? 0 : prices.hashCode();
        h *= 1000003;
        h ^= (inspected == null) ? 0 : inspected.hashCode();
        h *= 1000003;
        h ^= (main_photo == null) ? 0 : main_photo.hashCode();
        h *= 1000003;
        h ^= (photosFiles == null) ? 0 : photosFiles.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : options.hashCode();
        h *= 1000003;
        h ^= (district_id == null) ? 0 : district_id.hashCode();
        h *= 1000003;
        h ^= (inspectedPlaqueTitle == null) ? 0 : inspectedPlaqueTitle.hashCode();
        h *= 1000003;
        h ^= (newbuildId == null) ? 0 : newbuildId.hashCode();
        h *= 1000003;
        h ^= (district == null) ? 0 : district.hashCode();
        h *= 1000003;
        h ^= (street == null) ? 0 : street.hashCode();
        h *= 1000003;
        h ^= (newBuildName == null) ? 0 : newBuildName.hashCode();
        h *= 1000003;
        h ^= (metro == null) ? 0 : metro.hashCode();
        h *= 1000003;
        h ^= (priceSqMeterUah == null) ? 0 : priceSqMeterUah.hashCode();
        h *= 1000003;
        h ^= (priceSqMeterUsd == null) ? 0 : priceSqMeterUsd.hashCode();
        h *= 1000003;
        h ^= (utp == null) ? 0 : utp.hashCode();
        h *= 1000003;
        h ^= (isSold == null) ? 0 : isSold.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the fields in $responseFields order and passes them to the constructor in that same
     * order. One Prices.Mapper is created per Item.Mapper and reused for every item.
     */
    public static final class Mapper implements ResponseFieldMapper<Item> {
      final Prices.Mapper pricesFieldMapper = new Prices.Mapper();

      @Override
      public Item map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean is_newbuild = reader.readBoolean($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final Integer realty_id = reader.readInt($responseFields[3]);
        final Integer advert_type_id = reader.readInt($responseFields[4]);
        final Integer planId = reader.readInt($responseFields[5]);
        final Integer sectionId = reader.readInt($responseFields[6]);
        final Integer user_id = reader.readInt($responseFields[7]);
        final Integer agency_id = reader.readInt($responseFields[8]);
        // The prices object is read through a reader handed to Prices.Mapper; a null result is
        // accepted by the Item constructor.
        final Prices prices = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Prices>() {
          @Override
          public Prices read(ResponseReader reader) {
            return pricesFieldMapper.map(reader);
          }
        });
        final Integer inspected = reader.readInt($responseFields[10]);
        final String main_photo = reader.readString($responseFields[11]);
        // Each element of photosFiles, options and utp is read as a plain string; the three list
        // readers differ only in the field they are given.
        final List<String> photosFiles = reader.readList($responseFields[12], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> options = reader.readList($responseFields[13], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final Integer district_id = reader.readInt($responseFields[14]);
        final String inspectedPlaqueTitle = reader.readString($responseFields[15]);
        final Integer newbuildId = reader.readInt($responseFields[16]);
        final String district = reader.readString($responseFields[17]);
        final String street = reader.readString($responseFields[18]);
        final String newBuildName = reader.readString($responseFields[19]);
        final String metro = reader.readString($responseFields[20]);
        final Integer priceSqMeterUah = reader.readInt($responseFields[21]);
        final Integer priceSqMeterUsd = reader.readInt($responseFields[22]);
        final List<String> utp = reader.readList($responseFields[23], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final Boolean isSold = reader.readBoolean($responseFields[24]);
        return new Item(__typename, is_newbuild, title, realty_id, advert_type_id, planId, sectionId, user_id, agency_id, prices, inspected, main_photo, photosFiles, options, district_id, inspectedPlaqueTitle, newbuildId, district, street, newBuildName, metro, priceSqMeterUah, priceSqMeterUsd, utp, isSold);
      }
    }
  }

  /**
   * Holds one string per currency key, USD, UAH and EUR, each read with forString. Nothing here
   * parses or converts them, so any numeric handling is left to the code that reads them.
   */
  public static class Prices {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("USD", "USD", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("UAH", "UAH", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("EUR", "EUR", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String USD;

    final String UAH;

    final String EUR;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; any of the three currency strings may be null.
     */
    public Prices(String __typename, String USD, String UAH,
        String EUR) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.USD = USD;
      this.UAH = UAH;
      this.EUR = EUR;
    }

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
      if (o instanceof Prices) {
        Prices that = (Prices) o;
        return this.__typename.equals(that.__typename)
         && ((this.USD == null) ? (that.USD == null) : this.USD.equals(that.USD))
         && ((this.UAH == null) ? (that.UAH == null) : this.UAH.equals(that.UAH))
         && ((this.EUR == null) ? (that.EUR == null) : this.EUR.equals(that.EUR));
      }
      return false;
    }

    /**
     * Example of the fold: if all three currencies are null and t is the typename hash, h ends as
     * (1000003 ^ t) multiplied by 1000003 three times, with int overflow wrapping, because each
     * null XORs in 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
     * Reads the four string fields in index order and builds the value. Unlike the other mappers,
     * it needs no nested mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Prices> {
      @Override
      public Prices map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String USD = reader.readString($responseFields[1]);
        final String UAH = reader.readString($responseFields[2]);
        final String EUR = reader.readString($responseFields[3]);
        return new Prices(__typename, USD, UAH, EUR);
      }
    }
  }
}
