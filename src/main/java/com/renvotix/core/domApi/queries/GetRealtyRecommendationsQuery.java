/*
 * Describes one GraphQL query that asks for realty recommendations by up to three optional
 * variables, and the immutable classes that hold its response. A caller fills the Builder, whose
 * build passes Input wrappers to the constructor, which wraps them in Variables; Variables keeps
 * only the inputs that were set, both in valueMap and in its marshaller. On the way back, every
 * parse overload ends in SimpleOperationResponseParser, which gets Data.Mapper from
 * responseFieldMapper, and that mapper hands each nested object to RealtyRecommendations.Mapper,
 * Item.Mapper and Prices.Mapper in turn. Each response class reads and writes its fields by index
 * into its own $responseFields array, and lazily caches its toString and hashCode.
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
 * Query whose raw data type and wrapped type are both Data, which is why wrapData can return its
 * argument unchanged; Variables carries the inputs sent with the request.
 */
public final class GetRealtyRecommendationsQuery implements Query<GetRealtyRecommendationsQuery.Data, GetRealtyRecommendationsQuery.Data, GetRealtyRecommendationsQuery.Variables> {
  /**
   * Built once when the class loads. Every field selected here needs a matching ResponseField
   * entry in the class that models its level below, because the mappers only read the fields
   * listed there. The three variables are declared nullable, so the request may omit any of them.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetRealtyRecommendations($webId: String, $realtyId: Int, $langId: Int) {\n"
        + "  realtyRecommendations(webId: $webId, realtyId: $realtyId, langId: $langId) {\n"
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
        + "      city\n"
        + "      street\n"
        + "      newBuildName\n"
        + "      metro\n"
        + "      priceSqMeterUah\n"
        + "      priceSqMeterUsd\n"
        + "      utp\n"
        + "      isSold\n"
        + "      city_id\n"
        + "      state_id\n"
        + "      developer_id\n"
        + "      realty_type_id\n"
        + "      commercial\n"
        + "      room_count\n"
        + "      build_ready\n"
        + "    }\n"
        + "  }\n"
        + "}");

  /**
   * Shared stateless instance, returned by name() for every query object of this class.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Matches the operation name written after the query keyword in QUERY_DOCUMENT.
      return "GetRealtyRecommendations";
    }
  };

  /**
   * Set once in the constructor and never replaced, so one query object always sends the same
   * variables.
   */
  private final GetRealtyRecommendationsQuery.Variables variables;

  /**
   * Takes Input wrappers rather than raw values so that a variable left out can be told apart from
   * one set to null. The wrappers themselves must not be null; use Input.absent() to omit a
   * variable.
   */
  public GetRealtyRecommendationsQuery(Input<String> webId,
      Input<Integer> realtyId, Input<Integer> langId) {
    // Utils.checkNotNull throws NullPointerException with the given message, so a null wrapper
    // fails here rather than later inside Variables, where the defined flag is read.
    Utils.checkNotNull(webId, "webId == null");
    Utils.checkNotNull(realtyId, "realtyId == null");
    Utils.checkNotNull(langId, "langId == null");
    // Variables reads each wrapper's defined flag straight away, so its valueMap is fixed from
    // this point on.
    variables = new GetRealtyRecommendationsQuery.Variables(webId, realtyId, langId);
  }

  @Override
  public String operationId() {
    // Returns the same fixed identifier string on every call; OperationRequestBodyComposer reads
    // it through this method when it composes a request body.
    return "fdae89b1c0459cfa6822fe8811f8f353938bf218fdb0d0dbe78ae50438b0e16e";
  }

  @Override
  public String queryDocument() {
    // The minified document, not the multi-line text, is what goes into request bodies.
    return QUERY_DOCUMENT;
  }

  @Override
  public GetRealtyRecommendationsQuery.Variables variables() {
    // Returns the shared instance itself, not a copy; its valueMap view cannot be changed by
    // callers.
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetRealtyRecommendationsQuery.Data> responseFieldMapper() {
    // A new Data.Mapper is made on each call, and it builds its own chain of child mappers, so no
    // mapper state is shared between parses.
    return new GetRealtyRecommendationsQuery.Data.Mapper();
  }

  @Override
  public GetRealtyRecommendationsQuery.Data wrapData(
      GetRealtyRecommendationsQuery.Data data) {
    // Identity, because this query's data type and wrapped type are the same Data class.
    return data;
  }

  public static Builder builder() {
    // Every variable in a fresh Builder starts absent, so build() with no setter calls sends no
    // variables at all.
    return new Builder();
  }

  @Override
  public OperationName name() {
    // Returns the static OPERATION_NAME, the same object for every instance.
    return OPERATION_NAME;
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // The two flags are passed through unchanged, so the caller decides whether the body carries
    // the full document, the persisted-query identifier, or both.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Response<GetRealtyRecommendationsQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON from source and uses responseFieldMapper to turn the data object
    // into Data; the adapters are needed only for custom scalar fields.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetRealtyRecommendationsQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an Okio Buffer, which is a BufferedSource, so both input forms share
    // the one parsing path above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetRealtyRecommendationsQuery.Data> parse(final BufferedSource source) throws IOException {
    // This query declares no custom scalar fields, so the default adapters cover everything its
    // mappers read.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetRealtyRecommendationsQuery.Data> parse(final ByteString byteString) throws IOException {
    // Goes through the ByteString overload, which then wraps the bytes and reaches the
    // BufferedSource parser.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Fixed flags: no automatic persisted query and the full document included, so the server
    // needs no prior knowledge of the operation.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same flags as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Mutable holder for the three variables; each setter returns this so calls can be chained, and
   * build() may be called more than once, each time making a new query from the current values.
   */
  public static final class Builder {
    /**
     * Absent means the variable is left out of both valueMap and the marshalled request, which is
     * different from sending an explicit null.
     */
    private Input<String> webId = Input.absent();

    private Input<Integer> realtyId = Input.absent();

    private Input<Integer> langId = Input.absent();

    /**
     * Package-private, so code outside this package starts from
     * GetRealtyRecommendationsQuery.builder().
     */
    Builder() {
    }

    public Builder webId(String webId) {
      // Input.fromNullable marks the input as defined even when the argument is null, so
      // webId(null) sends an explicit null, while not calling webId leaves the variable out.
      this.webId = Input.fromNullable(webId);
      return this;
    }

    public Builder realtyId(Integer realtyId) {
      // Same rule as webId: realtyId(null) yields a defined input with a null value, sent to the
      // server as null.
      this.realtyId = Input.fromNullable(realtyId);
      return this;
    }

    public Builder langId(Integer langId) {
      // Same rule as the other setters; the last call wins, since each call replaces the stored
      // Input.
      this.langId = Input.fromNullable(langId);
      return this;
    }

    public GetRealtyRecommendationsQuery build() {
      // Passes the current wrappers as they stand; none of them can be null here, because the
      // fields start absent and the setters always assign a new Input.
      return new GetRealtyRecommendationsQuery(webId, realtyId, langId);
    }
  }

  /**
   * Holds the operation's inputs in two forms: a name-to-value map and a marshaller that writes
   * them as JSON, both built only from defined inputs.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> webId;

    private final Input<Integer> realtyId;

    private final Input<Integer> langId;

    /**
     * LinkedHashMap keeps insertion order, so entries always come out as webId, realtyId, langId
     * for those that are present; transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> webId, Input<Integer> realtyId,
        Input<Integer> langId) {
      this.webId = webId;
      this.realtyId = realtyId;
      this.langId = langId;
      // Only defined inputs become entries. Example: builder().realtyId(5).build() gives a map of
      // just {realtyId=5}, while realtyId(null) would give {realtyId=null}.
      if (webId.defined) {
        this.valueMap.put("webId", webId.value);
      }
      if (realtyId.defined) {
        this.valueMap.put("realtyId", realtyId.value);
      }
      if (langId.defined) {
        this.valueMap.put("langId", langId.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the internal map; callers that try to modify it get
      // UnsupportedOperationException, and the map is never changed after the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same defined inputs as valueMap, in the same order, so the JSON variables
      // object and the map always agree.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (webId.defined) {
            // The cast only restores the generic type; the value may still be null when the caller
            // set the input to null, and it is written as such.
            writer.writeString("webId", (String) webId.value);
          }
          if (realtyId.defined) {
            // writeInt receives the boxed Integer, which is null when realtyId was explicitly set
            // to null.
            writer.writeInt("realtyId", (Integer) realtyId.value);
          }
          if (langId.defined) {
            writer.writeInt("langId", (Integer) langId.value);
          }
        }
      };
    }
  }

  /**
   * Models the realtyRecommendations object: its GraphQL type name and an optional list of items,
   * each read and written through Item.
   */
  public static class RealtyRecommendations  {
    /**
     * Index 0 is __typename, marked non-optional by the false flag; index 1 is items, marked
     * optional. The marshaller and Mapper refer to these entries by position.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
    } ;

    /**
     * Never null: the constructor rejects null.
     */
    final String __typename;

    /**
     * May be null when the server returns no list; equals and hashCode treat null as its own
     * value.
     */
    final List<Item> items;

    /**
     * Built on first toString call. Two threads may both build it, but they produce equal strings,
     * so the race only costs repeated work.
     */
    private transient volatile String $toString;

    /**
     * Holds the cached hash; it is only trusted after $hashCodeMemoized becomes true.
     */
    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, and both are volatile, so a thread that sees true here also sees
     * the finished hash value.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * The list is stored as given, not copied, so later changes to it by the caller show up in
     * this object and can stale the cached toString and hashCode.
     */
    public RealtyRecommendations(String __typename, List<Item> items) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.items = items;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<GetRealtyRecommendationsQuery.Item> items() {
      return this.items;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the type name first, under the same response key the reader uses.
          writer.writeString($responseFields[0], __typename);
          // The writer hands the list back to the ListWriter as a raw List, so the loop below
          // casts it to restore the element type.
          writer.writeList($responseFields[1], items, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Item item : (List<Item>)items) {
                // Each item is written as a nested object through its own marshaller, which writes
                // all 33 of its fields.
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Caches on first use; with 33 fields in each Item this can be a long string.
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
        // __typename is never null, so its equals call needs no null guard, while items is
        // compared null-safely.
        return this.__typename.equals(that.__typename)
                && ((this.items == null) ? (that.items == null) : this.items.equals(that.items));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme in every class here: start at 1, and for each field multiply by 1000003 then
      // XOR the field's hash, using 0 for null. With items null and a type name hash of t, the
      // result is (1000003 ^ t) * 1000003, wrapped to 32 bits.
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
     * Keeps one Item.Mapper, which is reused for every element of the list.
     */
    public static final class Mapper implements ResponseFieldMapper<RealtyRecommendations> {
      final GetRealtyRecommendationsQuery.Item.Mapper itemFieldMapper = new Item.Mapper();

      @Override
      public GetRealtyRecommendationsQuery.RealtyRecommendations map(ResponseReader reader) {
        // __typename is read through the non-optional field entry.
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as a nested object and built by the shared itemFieldMapper, so
        // the resulting list keeps the server's element order.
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
        // The constructor's null check applies here, so a response missing __typename fails at
        // this point.
        return new RealtyRecommendations(__typename, items);
      }
    }
  }

  /**
   * One recommended listing: 33 response fields, all nullable except __typename, including a
   * nested Prices object and three string lists.
   */
  public static class Item  {
    /**
     * 33 entries, indexes 0 to 32, in the same order as the selection in QUERY_DOCUMENT. The
     * marshaller and Mapper refer to them by number, so inserting or removing an entry shifts
     * every later index and needs both updated together.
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
            ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("street", "street", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("newBuildName", "newBuildName", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("metro", "metro", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("priceSqMeterUah", "priceSqMeterUah", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("priceSqMeterUsd", "priceSqMeterUsd", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("utp", "utp", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("isSold", "isSold", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("city_id", "city_id", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("state_id", "state_id", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("developer_id", "developer_id", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("realty_type_id", "realty_type_id", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("commercial", "commercial", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("room_count", "room_count", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("build_ready", "build_ready", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null: the constructor checks it. Every other field in this class may be null.
     */
    final String __typename;

    final Boolean is_newbuild;

    final String title;

    final Integer realty_id;

    final Integer advert_type_id;

    final Integer planId;

    final Integer sectionId;

    final Integer user_id;

    final Integer agency_id;

    /**
     * Nested object read through Prices.Mapper; null when the server returns no prices.
     */
    final Prices prices;

    final Integer inspected;

    final String main_photo;

    /**
     * This list and the options and utp lists are stored as given, without a copy.
     */
    final List<String> photosFiles;

    final List<String> options;

    final Integer district_id;

    final String inspectedPlaqueTitle;

    final Integer newbuildId;

    final String district;

    final String city;

    final String street;

    final String newBuildName;

    final String metro;

    final Integer priceSqMeterUah;

    final Integer priceSqMeterUsd;

    final List<String> utp;

    final Boolean isSold;

    final Integer city_id;

    final Integer state_id;

    final Integer developer_id;

    final Integer realty_type_id;

    final Integer commercial;

    final Integer room_count;

    final Integer build_ready;

    /**
     * Lazily built toString cache, with the same benign race as in RealtyRecommendations.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set after $hashCode; both volatile, so seeing true guarantees the stored hash is complete.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Parameter order follows $responseFields exactly, and Mapper.map passes its locals in that
     * order; with so many same-typed Integer parameters, a swapped argument would still compile,
     * so keep the two in step.
     */
    public Item(String __typename, Boolean is_newbuild, String title,
                Integer realty_id, Integer advert_type_id, Integer planId,
                Integer sectionId, Integer user_id, Integer agency_id,
                Prices prices, Integer inspected, String main_photo,
                List<String> photosFiles, List<String> options, Integer district_id,
                String inspectedPlaqueTitle, Integer newbuildId, String district,
                String city, String street, String newBuildName,
                String metro, Integer priceSqMeterUah, Integer priceSqMeterUsd,
                List<String> utp, Boolean isSold, Integer city_id,
                Integer state_id, Integer developer_id, Integer realty_type_id,
                Integer commercial, Integer room_count, Integer build_ready) {
      // The only field rejected when null, matching the single non-optional entry at index 0.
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
      this.city = city;
      this.street = street;
      this.newBuildName = newBuildName;
      this.metro = metro;
      this.priceSqMeterUah = priceSqMeterUah;
      this.priceSqMeterUsd = priceSqMeterUsd;
      this.utp = utp;
      this.isSold = isSold;
      this.city_id = city_id;
      this.state_id = state_id;
      this.developer_id = developer_id;
      this.realty_type_id = realty_type_id;
      this.commercial = commercial;
      this.room_count = room_count;
      this.build_ready = build_ready;
    }

    /**
     * Accessors exist for only some fields; title, photosFiles, newbuildId, priceSqMeterUah,
     * city_id and a few others are reached only through marshaller, toString and equals in this
     * file.
     */
    public Boolean is_newbuild() {
      return this.is_newbuild;
    }

    public Integer realty_id() {
      return this.realty_id;
    }

    public Integer advert_type_id() {
      return this.advert_type_id;
    }

    public Integer planId() {
      return this.planId;
    }

    public Integer sectionId() {
      return this.sectionId;
    }

    public Integer user_id() {
      return this.user_id;
    }

    public Integer agency_id() {
      return this.agency_id;
    }

    public Prices prices() {
      return this.prices;
    }

    public Integer inspected() {
      return this.inspected;
    }

    public String main_photo() {
      return this.main_photo;
    }

    public List<String> options() {
      return this.options;
    }

    public Integer district_id() {
      return this.district_id;
    }

    public String inspectedPlaqueTitle() {
      return this.inspectedPlaqueTitle;
    }

    public String district() {
      return this.district;
    }

    public String city() {
      return this.city;
    }

    public String street() {
      return this.street;
    }

    public String newBuildName() {
      return this.newBuildName;
    }

    public String metro() {
      return this.metro;
    }

    public Integer priceSqMeterUsd() {
      return this.priceSqMeterUsd;
    }

    public List<String> utp() {
      return this.utp;
    }

    public Boolean isSold() {
      return this.isSold;
    }

    /**
     * Writes every field in array order, from index 0 to 32, using the same descriptors the Mapper
     * reads with.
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
          // Checks for null before asking for a marshaller, so a missing prices object is written
          // as null instead of raising NullPointerException.
          writer.writeObject($responseFields[9], prices != null ? prices.marshaller() : null);
          writer.writeInt($responseFields[10], inspected);
          writer.writeString($responseFields[11], main_photo);
          // Strings in photosFiles are written one by one, in list order, as plain string items.
          writer.writeList($responseFields[12], photosFiles, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>)items) {
                listItemWriter.writeString(item);
              }
            }
          });
          // Same element handling as photosFiles, for the options list at index 13.
          writer.writeList($responseFields[13], options, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>)items) {
                listItemWriter.writeString(item);
              }
            }
          });
          writer.writeInt($responseFields[14], district_id);
          writer.writeString($responseFields[15], inspectedPlaqueTitle);
          writer.writeInt($responseFields[16], newbuildId);
          writer.writeString($responseFields[17], district);
          writer.writeString($responseFields[18], city);
          writer.writeString($responseFields[19], street);
          writer.writeString($responseFields[20], newBuildName);
          writer.writeString($responseFields[21], metro);
          writer.writeInt($responseFields[22], priceSqMeterUah);
          writer.writeInt($responseFields[23], priceSqMeterUsd);
          // utp at index 24 uses the same per-string writing as the two lists above.
          writer.writeList($responseFields[24], utp, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>)items) {
                listItemWriter.writeString(item);
              }
            }
          });
          // The Boolean is written as given, including null.
          writer.writeBoolean($responseFields[25], isSold);
          writer.writeInt($responseFields[26], city_id);
          writer.writeInt($responseFields[27], state_id);
          writer.writeInt($responseFields[28], developer_id);
          writer.writeInt($responseFields[29], realty_type_id);
          writer.writeInt($responseFields[30], commercial);
          writer.writeInt($responseFields[31], room_count);
          // Last entry, index 32; any field appended to the array must also be added after this
          // line.
          writer.writeInt($responseFields[32], build_ready);
        }
      };
    }

    @Override
    public String toString() {
      // Built once from all 33 fields; nested prices and lists appear through their own toString.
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
                + "city=" + city + ", "
                + "street=" + street + ", "
                + "newBuildName=" + newBuildName + ", "
                + "metro=" + metro + ", "
                + "priceSqMeterUah=" + priceSqMeterUah + ", "
                + "priceSqMeterUsd=" + priceSqMeterUsd + ", "
                + "utp=" + utp + ", "
                + "isSold=" + isSold + ", "
                + "city_id=" + city_id + ", "
                + "state_id=" + state_id + ", "
                + "developer_id=" + developer_id + ", "
                + "realty_type_id=" + realty_type_id + ", "
                + "commercial=" + commercial + ", "
                + "room_count=" + room_count + ", "
                + "build_ready=" + build_ready
                + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Item) {
        GetRealtyRecommendationsQuery.Item that = (GetRealtyRecommendationsQuery.Item) o;
        // Compares all 33 fields. __typename needs no null guard, and each other field counts as
        // equal when both sides are null or when equals matches.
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
                && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
                && ((this.street == null) ? (that.street == null) : this.street.equals(that.street))
                && ((this.newBuildName == null) ? (that.newBuildName == null) : this.newBuildName.equals(that.newBuildName))
                && ((this.metro == null) ? (that.metro == null) : this.metro.equals(that.metro))
                && ((this.priceSqMeterUah == null) ? (that.priceSqMeterUah == null) : this.priceSqMeterUah.equals(that.priceSqMeterUah))
                && ((this.priceSqMeterUsd == null) ? (that.priceSqMeterUsd == null) : this.priceSqMeterUsd.equals(that.priceSqMeterUsd))
                && ((this.utp == null) ? (that.utp == null) : this.utp.equals(that.utp))
                && ((this.isSold == null) ? (that.isSold == null) : this.isSold.equals(that.isSold))
                && ((this.city_id == null) ? (that.city_id == null) : this.city_id.equals(that.city_id))
                && ((this.state_id == null) ? (that.state_id == null) : this.state_id.equals(that.state_id))
                && ((this.developer_id == null) ? (that.developer_id == null) : this.developer_id.equals(that.developer_id))
                && ((this.realty_type_id == null) ? (that.realty_type_id == null) : this.realty_type_id.equals(that.realty_type_id))
                && ((this.commercial == null) ? (that.commercial == null) : this.commercial.equals(that.commercial))
                && ((this.room_count == null) ? (that.room_count == null) : this.room_count.equals(that.room_count))
                && ((this.build_ready == null) ? (that.build_ready == null) : this.build_ready.equals(that.build_ready));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR scheme over all 33 fields, in declaration order; null fields
      // contribute 0 to the XOR step, but the multiply still runs, so a field's position still
      // affects the result.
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
        h ^= (city == null) ? 0 : city.hashCode();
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
        h *= 1000003;
        h ^= (city_id == null) ? 0 : city_id.hashCode();
        h *= 1000003;
        h ^= (state_id == null) ? 0 : state_id.hashCode();
        h *= 1000003;
        h ^= (developer_id == null) ? 0 : developer_id.hashCode();
        h *= 1000003;
        h ^= (realty_type_id == null) ? 0 : realty_type_id.hashCode();
        h *= 1000003;
        h ^= (commercial == null) ? 0 : commercial.hashCode();
        h *= 1000003;
        h ^= (room_count == null) ? 0 : room_count.hashCode();
        h *= 1000003;
        h ^= (build_ready == null) ? 0 : build_ready.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Prices.Mapper, reused for each Item this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Item> {
      final GetRealtyRecommendationsQuery.Prices.Mapper pricesFieldMapper = new Prices.Mapper();

      @Override
      public GetRealtyRecommendationsQuery.Item map(ResponseReader reader) {
        // Reads the fields in index order into locals, then builds the Item in one constructor
        // call.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean is_newbuild = reader.readBoolean($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final Integer realty_id = reader.readInt($responseFields[3]);
        final Integer advert_type_id = reader.readInt($responseFields[4]);
        final Integer planId = reader.readInt($responseFields[5]);
        final Integer sectionId = reader.readInt($responseFields[6]);
        final Integer user_id = reader.readInt($responseFields[7]);
        final Integer agency_id = reader.readInt($responseFields[8]);
        // Reads the nested prices object with pricesFieldMapper; the ObjectReader is invoked only
        // when the response holds an object for this key.
        final Prices prices = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Prices>() {
          @Override
          public Prices read(ResponseReader reader) {
            return pricesFieldMapper.map(reader);
          }
        });
        final Integer inspected = reader.readInt($responseFields[10]);
        final String main_photo = reader.readString($responseFields[11]);
        // Each element of photosFiles is read as a plain string, in the order the server sent.
        final List<String> photosFiles = reader.readList($responseFields[12], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // Same per-element reading as photosFiles, for the options list.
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
        final String city = reader.readString($responseFields[18]);
        final String street = reader.readString($responseFields[19]);
        final String newBuildName = reader.readString($responseFields[20]);
        final String metro = reader.readString($responseFields[21]);
        final Integer priceSqMeterUah = reader.readInt($responseFields[22]);
        final Integer priceSqMeterUsd = reader.readInt($responseFields[23]);
        // utp is read like the other string lists.
        final List<String> utp = reader.readList($responseFields[24], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final Boolean isSold = reader.readBoolean($responseFields[25]);
        final Integer city_id = reader.readInt($responseFields[26]);
        final Integer state_id = reader.readInt($responseFields[27]);
        final Integer developer_id = reader.readInt($responseFields[28]);
        final Integer realty_type_id = reader.readInt($responseFields[29]);
        final Integer commercial = reader.readInt($responseFields[30]);
        final Integer room_count = reader.readInt($responseFields[31]);
        final Integer build_ready = reader.readInt($responseFields[32]);
        // Argument order must match the constructor's parameter list exactly, since many
        // neighbouring parameters share the Integer or String type.
        return new Item(__typename, is_newbuild, title, realty_id, advert_type_id, planId, sectionId, user_id, agency_id, prices, inspected, main_photo, photosFiles, options, district_id, inspectedPlaqueTitle, newbuildId, district, city, street, newBuildName, metro, priceSqMeterUah, priceSqMeterUsd, utp, isSold, city_id, state_id, developer_id, realty_type_id, commercial, room_count, build_ready);
      }
    }
  }

  /**
   * Root of the response: holds only the realtyRecommendations object, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map mirrors QUERY_DOCUMENT: each argument is described as kind Variable with a
     * variableName, so its value comes from the operation's variables rather than being fixed
     * here. The final true marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forObject("realtyRecommendations", "realtyRecommendations", new UnmodifiableMapBuilder<String, Object>(3)
                    .put("webId", new UnmodifiableMapBuilder<String, Object>(2)
                            .put("kind", "Variable")
                            .put("variableName", "webId")
                            .build())
                    .put("realtyId", new UnmodifiableMapBuilder<String, Object>(2)
                            .put("kind", "Variable")
                            .put("variableName", "realtyId")
                            .build())
                    .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
                            .put("kind", "Variable")
                            .put("variableName", "langId")
                            .build())
                    .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for realtyRecommendations.
     */
    final RealtyRecommendations realtyRecommendations;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check, unlike the nested classes, since the root field is optional.
     */
    public Data(RealtyRecommendations realtyRecommendations) {
      this.realtyRecommendations = realtyRecommendations;
    }

    /**
     * Returns null when the server sent no realtyRecommendations object.
     */
    public RealtyRecommendations realtyRecommendations() {
      return this.realtyRecommendations;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when realtyRecommendations is missing, rather than calling a marshaller on
          // null.
          writer.writeObject($responseFields[0], realtyRecommendations != null ? realtyRecommendations.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Caches the text on first use; the nested object's own toString is also cached, so
        // repeated calls stay cheap.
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
      if (o instanceof Data) {
        GetRealtyRecommendationsQuery.Data that = (GetRealtyRecommendationsQuery.Data) o;
        // Two Data objects are equal exactly when their realtyRecommendations are equal, or both
        // are null.
        return ((this.realtyRecommendations == null) ? (that.realtyRecommendations == null) : this.realtyRecommendations.equals(that.realtyRecommendations));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With one field: for a null realtyRecommendations the result is 1 * 1000003 ^ 0 =
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (realtyRecommendations == null) ? 0 : realtyRecommendations.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry point of the mapper chain; responseFieldMapper returns a new one of these for each
     * parse.
     */
    public static final class Mapper implements ResponseFieldMapper<GetRealtyRecommendationsQuery.Data> {
      final RealtyRecommendations.Mapper realtyRecommendationsFieldMapper = new RealtyRecommendations.Mapper();

      @Override
      public GetRealtyRecommendationsQuery.Data map(ResponseReader reader) {
        // The nested object is built by RealtyRecommendations.Mapper, which in turn uses
        // Item.Mapper for every list element.
        final RealtyRecommendations realtyRecommendations = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RealtyRecommendations>() {
          @Override
          public RealtyRecommendations read(ResponseReader reader) {
            return realtyRecommendationsFieldMapper.map(reader);
          }
        });
        // Wraps whatever was read, including null, so an empty result still yields a Data
        // instance.
        return new GetRealtyRecommendationsQuery.Data(realtyRecommendations);
      }
    }
  }

  /**
   * Price amounts in three currencies, each kept as a nullable String exactly as the server sent
   * it, with no number parsing.
   */
  public static class Prices  {
    /**
     * Index 0 is the required __typename; indexes 1 to 3 are the optional USD, UAH and EUR
     * strings.
     */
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null; the three amounts are stored as given.
     */
    public Prices(String __typename, String USD, String UAH, String EUR) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.USD = USD;
      this.UAH = UAH;
      this.EUR = EUR;
    }

    /**
     * Returns the raw string; callers that need a number must parse it themselves and handle null.
     */
    public String USD() {
      return this.USD;
    }

    public String UAH() {
      return this.UAH;
    }

    /**
     * Writes the four fields in array order, matching what Mapper reads.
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
        // Caches the four-field text on first call.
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
        GetRealtyRecommendationsQuery.Prices that = (GetRealtyRecommendationsQuery.Prices) o;
        // Compares the type name directly and the three amounts null-safely.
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
        // Four rounds of multiply-then-XOR; null amounts contribute 0 at their step.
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
     * Holds no state, so one instance can map any number of Prices objects.
     */
    public static final class Mapper implements ResponseFieldMapper<Prices> {
      @Override
      public GetRealtyRecommendationsQuery.Prices map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String USD = reader.readString($responseFields[1]);
        final String UAH = reader.readString($responseFields[2]);
        final String EUR = reader.readString($responseFields[3]);
        // A missing __typename makes the constructor throw NullPointerException here.
        return new Prices(__typename, USD, UAH, EUR);
      }
    }
  }
}
