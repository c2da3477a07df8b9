/*
 * Builds and decodes a GraphQL query for a list of cities, each with a type name, an ID-typed
 * cityId and a nominative string, narrowed by optional langId and stateId integers and sent with
 * an empty newbuildParams object. The Builder or the constructor wraps both inputs in Variables,
 * which composeRequestBody sends along with the document. parse passes the response to
 * Data.Mapper, which reads the cities list described by Data.$responseFields and decodes each
 * element with City.Mapper. Data and City are immutable holders whose marshallers write them back
 * in the same field order, and both memoise toString and hashCode.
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

public final class GetCitiesNewbuildQuery implements Query<GetCitiesNewbuildQuery.Data, GetCitiesNewbuildQuery.Data, GetCitiesNewbuildQuery.Variables> {
  /**
   * The query document to be used for execution.
   *
   * <p>It is minified from the following:
   *
   * <pre>{@code
   * query GetCitiesNewbuild($langId: Int, $stateId: Int) {
   *   cities(langId: $langId, stateId: $stateId, newbuildParams: {}) {
   *     __typename
   *     cityId
   *     nominative
   *   }
   * }
   * }</pre>
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetCitiesNewbuild($langId: Int, $stateId: Int) {\n"
        + "  cities(langId: $langId, stateId: $stateId, newbuildParams: {}) {\n"
        + "    __typename\n"
        + "    cityId\n"
        + "    nominative\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetCitiesNewbuild";
    }
  };

  /**
   * Fixed when the query is built; changing langId or stateId means building another query.
   */
  private final GetCitiesNewbuildQuery.Variables variables;

  /**
   * The checks apply to the Input wrappers rather than to their values, so an omitted variable
   * must arrive as Input.absent(), not as null.
   */
  public GetCitiesNewbuildQuery(Input<Integer> langId, Input<Integer> stateId) {
    Utils.checkNotNull(langId, "langId == null");
    Utils.checkNotNull(stateId, "stateId == null");
    variables = new GetCitiesNewbuildQuery.Variables(langId, stateId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetCitiesNewbuildQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The library composer assembles the body; the flagless overloads below ask for no automatic
   * persisting and include the document, so the full minified text is sent unless a caller chooses
   * otherwise.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * The other three parse overloads reach this one, either by buffering a ByteString into an okio
   * Buffer or by supplying ScalarTypeAdapters.DEFAULT, which controls how cityId's ID scalar is
   * decoded.
   */
  @Override
  public Response<GetCitiesNewbuildQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetCitiesNewbuildQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetCitiesNewbuildQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetCitiesNewbuildQuery.Data> parse(final ByteString byteString) throws IOException {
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

  /**
   * The constant does not depend on the variables, only on the document text, so any edit to
   * QUERY_DOCUMENT needs a matching change here.
   */
  @Override
  public String operationId() {
    return "1310537335c07315fd17269aaea2e97f32a533ccd7bc34621e959ec331f54e18";
  }

  /**
   * The raw and wrapped data types are the same class here, so the data passes through untouched.
   */
  @Override
  public GetCitiesNewbuildQuery.Data wrapData(GetCitiesNewbuildQuery.Data data) {
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * The cities field takes three arguments: langId and stateId are bound to the operation
     * variables of the same names, newbuildParams is an empty map standing for the {} literal, and
     * true lets the list itself be absent.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("cities", "cities", new UnmodifiableMapBuilder<String, Object>(3)
        .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "langId")
        .build())
        .put("stateId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "stateId")
        .build())
        .put("newbuildParams", new UnmodifiableMapBuilder<String, Object>(0)
        .build())
      .build(), true, Collections.emptyList())
    };

    /**
     * The reference is kept exactly as passed in, with no copy, and null is allowed.
     */
    final List<City> cities;

    /**
     * Not serialised, and shared across threads through volatile; a race between first callers
     * costs only a duplicate computation.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<City> cities) {
      this.cities = cities;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The list is written item by item with each City's own marshaller, so output order
          // follows the list; the unchecked cast relies on every item being a City.
          writer.writeList($responseFields[0], cities, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (City item : (List<City>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // The string is computed once, so if the caller later changes the uncopied cities list, the
      // cached text goes stale.
      if ($toString == null) {
        $toString = "Data{"
          + "cities=" + cities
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
        // Two Data objects with null lists are equal; otherwise the lists must hold equal City
        // objects in the same order.
        return ((this.cities == null) ? (that.cities == null) : this.cities.equals(that.cities));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: for null cities h = 1 * 1000003 = 1000003; for an empty list, whose hash is 1, h
      // = 1000003 ^ 1 = 1000002. The hash is stored before the flag so a reader that observes the
      // flag also observes the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (cities == null) ? 0 : cities.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * The mapper is stateless, so one instance serves every list element.
       */
      final City.Mapper cityFieldMapper = new City.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Invoked once per list entry; each entry is a nested object decoded by cityFieldMapper,
        // and the resulting list keeps response order.
        final List<City> cities = reader.readList($responseFields[0], new ResponseReader.ListReader<City>() {
          @Override
          public City read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<City>() {
              @Override
              public City read(ResponseReader reader) {
                return cityFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(cities);
      }
    }
  }

  public static class City {
    /**
     * Mapper.map and marshaller() both index into this array, so reordering entries breaks both;
     * __typename is the only required field and cityId is decoded through the CustomType.ID
     * adapter.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("cityId", "cityId", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("nominative", "nominative", null, true, Collections.emptyList())
    };

    final String __typename;

    final String cityId;

    final String nominative;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public City(String __typename, String cityId, String nominative) {
      // A response element without __typename makes construction throw, whereas a missing cityId
      // or nominative just stays null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cityId = cityId;
      this.nominative = nominative;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast matches the CustomTypeField created by forCustomType at index 1, which
          // writeCustom requires.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], cityId);
          writer.writeString($responseFields[2], nominative);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "City{"
          + "__typename=" + __typename + ", "
          + "cityId=" + cityId + ", "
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
        // Comparing __typename directly is sound because the constructor never lets it be null.
        return this.__typename.equals(that.__typename)
         && ((this.cityId == null) ? (that.cityId == null) : this.cityId.equals(that.cityId))
         && ((this.nominative == null) ? (that.nominative == null) : this.nominative.equals(that.nominative));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // This mixes three fields the same way Data.hashCode mixes one, multiplying by 1000003
      // before each XOR and contributing 0 for a null cityId or nominative.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (cityId == null) ? 0 : cityId.hashCode();
        h *= 1000003;
        h ^= (nominative == null) ? 0 : nominative.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<City> {
      @Override
      public City map(ResponseReader reader) {
        // The reads follow the index order of $responseFields, and the custom-type value is taken
        // as a String, which the ID adapter has to produce.
        final String __typename = reader.readString($responseFields[0]);
        final String cityId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String nominative = reader.readString($responseFields[2]);
        return new City(__typename, cityId, nominative);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Only defined inputs are stored, in the order langId then stateId.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<Integer> langId;

    private final Input<Integer> stateId;

    Variables(Input<Integer> langId, Input<Integer> stateId) {
      this.langId = langId;
      this.stateId = stateId;
      // A variable whose Input is absent gets no key and is left out of the request, while a
      // defined Input with a null value gets a null entry.
      if (langId.defined) {
        valueMap.put("langId", langId.value);
      }
      if (stateId.defined) {
        valueMap.put("stateId", stateId.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // The returned map cannot be modified by callers, though it stays backed by the internal
      // map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The same defined tests as the constructor apply here, so the written variables always
          // agree with valueMap.
          if (langId.defined) {
            writer.writeInt("langId", langId.value);
          }
          if (stateId.defined) {
            writer.writeInt("stateId", stateId.value);
          }
        }
      };
    }
  }

  public static final class Builder {
    /**
     * Both fields default to absent, so a bare builder produces a query without langId or stateId.
     */
    private Input<Integer> langId = Input.absent();

    private Input<Integer> stateId = Input.absent();

    Builder() {
    }

    public Builder langId(Integer langId) {
      // Unlike an absent input, fromNullable(null) yields a defined input, so passing null sends
      // an explicit null value.
      this.langId = Input.fromNullable(langId);
      return this;
    }

    public Builder stateId(Integer stateId) {
      this.stateId = Input.fromNullable(stateId);
      return this;
    }

    public GetCitiesNewbuildQuery build() {
      return new GetCitiesNewbuildQuery(langId, stateId);
    }
  }
}
