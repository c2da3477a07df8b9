/*
 * Builds and decodes a GraphQL query that fetches a list of areas, each with a type name, an
 * ID-typed areaId and a shortName, filtered by optional langId and cityId integers and always sent
 * with an empty newbuildParams object. Callers construct it through Builder or the constructor,
 * which pack the two inputs into Variables. composeRequestBody serialises the document together
 * with those variables, and parse hands the response to Data.Mapper. Data.Mapper reads the list
 * described by Data.$responseFields and passes each element to Area.Mapper. Data and Area are
 * immutable value holders that their marshallers can write back out, and both memoise toString and
 * hashCode in volatile fields.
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

public final class GetAreasNewbuildQuery implements Query<GetAreasNewbuildQuery.Data, GetAreasNewbuildQuery.Data, GetAreasNewbuildQuery.Variables> {
  /**
   * The query document to be used for execution.
   *
   * <p>It is minified from the following:
   *
   * <pre>{@code
   * query GetAreasNewbuild($langId: Int, $cityId: Int) {
   *   areas(langId: $langId, cityId: $cityId, newbuildParams: {}) {
   *     __typename
   *     areaId
   *     shortName
   *   }
   * }
   * }</pre>
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetAreasNewbuild($langId: Int, $cityId: Int) {\n"
        + "  areas(langId: $langId, cityId: $cityId, newbuildParams: {}) {\n"
        + "    __typename\n"
        + "    areaId\n"
        + "    shortName\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetAreasNewbuild";
    }
  };

  /**
   * Set once at construction with no setter, so different langId or cityId values need a new query
   * instance.
   */
  private final GetAreasNewbuildQuery.Variables variables;

  /**
   * Only the Input wrappers are null-checked, not their values; pass Input.absent() to leave a
   * variable out, since a plain null here throws.
   */
  public GetAreasNewbuildQuery(Input<Integer> langId, Input<Integer> cityId) {
    Utils.checkNotNull(langId, "langId == null");
    Utils.checkNotNull(cityId, "cityId == null");
    variables = new GetAreasNewbuildQuery.Variables(langId, cityId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetAreasNewbuildQuery.Variables variables() {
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
   * All body building is delegated to the library composer; the overloads without flags call it
   * with autoPersistQueries false and withQueryDocument true, so by default the full minified
   * document is sent.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * Every parse overload ends here: the ByteString forms first wrap the bytes in an okio Buffer,
   * and the forms without adapters use ScalarTypeAdapters.DEFAULT, which decides how the ID custom
   * scalar is decoded.
   */
  @Override
  public Response<GetAreasNewbuildQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetAreasNewbuildQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetAreasNewbuildQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetAreasNewbuildQuery.Data> parse(final ByteString byteString) throws IOException {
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
   * The same constant is returned whatever the variables are, because it identifies the document
   * text; it has to be kept in step with QUERY_DOCUMENT whenever that text changes.
   */
  @Override
  public String operationId() {
    return "93e3d4959f9d5f6dfcae46dff0e78c88427004d6f4c6d1c54f8559414cf85ade";
  }

  /**
   * Data serves as both the response type and the wrapped type of this Query, so no conversion is
   * needed.
   */
  @Override
  public GetAreasNewbuildQuery.Data wrapData(GetAreasNewbuildQuery.Data data) {
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * The single entry describes the areas list: each argument that names a variable maps to kind
     * Variable plus its variableName, newbuildParams maps to an empty map matching the {} literal
     * in the document, and true marks the list as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("areas", "areas", new UnmodifiableMapBuilder<String, Object>(3)
        .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "langId")
        .build())
        .put("cityId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "cityId")
        .build())
        .put("newbuildParams", new UnmodifiableMapBuilder<String, Object>(0)
        .build())
      .build(), true, Collections.emptyList())
    };

    /**
     * The list is stored as given, not copied, and may be null.
     */
    final List<Area> areas;

    /**
     * The cache fields are transient so they are never serialised, and volatile so a value stored
     * by one thread is seen by others; two threads racing at worst both compute it.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Area> areas) {
      this.areas = areas;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each Area is written through its own marshaller in list order; the unchecked cast
          // assumes every element is an Area.
          writer.writeList($responseFields[0], areas, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Area item : (List<Area>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and then reused, so later changes to the uncopied areas list do
      // not show up in the cached string.
      if ($toString == null) {
        $toString = "Data{"
          + "areas=" + areas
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
        // A null areas equals only another null areas; non-null lists compare element by element
        // through Area.equals.
        return ((this.areas == null) ? (that.areas == null) : this.areas.equals(that.areas));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: an empty list hashes to 1, so h = 1 * 1000003 = 1000003, then 1000003 ^ 1 =
      // 1000002; with null areas h stays 1000003. $hashCode is written before the flag, so a
      // thread that sees the flag true also sees the finished hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (areas == null) ? 0 : areas.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Holds no state, so one instance decodes every element of the list.
       */
      final Area.Mapper areaFieldMapper = new Area.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader calls this ListReader once per element; each element is read as a nested
        // object and decoded by areaFieldMapper, keeping response order.
        final List<Area> areas = reader.readList($responseFields[0], new ResponseReader.ListReader<Area>() {
          @Override
          public Area read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Area>() {
              @Override
              public Area read(ResponseReader reader) {
                return areaFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(areas);
      }
    }
  }

  public static class Area {
    /**
     * The fields are accessed by index, so this order must match both Mapper.map and marshaller();
     * only __typename is non-optional, and areaId goes through the CustomType.ID scalar adapter.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("areaId", "areaId", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("shortName", "shortName", null, true, Collections.emptyList())
    };

    final String __typename;

    final String areaId;

    final String shortName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Area(String __typename, String areaId, String shortName) {
      // A null __typename throws here, so a response element without it fails to map, while a
      // missing areaId or shortName is kept as null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.areaId = areaId;
      this.shortName = shortName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeCustom needs a CustomTypeField, which is what forCustomType built at index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], areaId);
          writer.writeString($responseFields[2], shortName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Area{"
          + "__typename=" + __typename + ", "
          + "areaId=" + areaId + ", "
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
      if (o instanceof Area) {
        Area that = (Area) o;
        // __typename needs no null check because the constructor rejects null.
        return this.__typename.equals(that.__typename)
         && ((this.areaId == null) ? (that.areaId == null) : this.areaId.equals(that.areaId))
         && ((this.shortName == null) ? (that.shortName == null) : this.shortName.equals(that.shortName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // This uses the same scheme as Data.hashCode over three fields: each step multiplies by
      // 1000003 and XORs in the next field's hash, with 0 standing for a null areaId or shortName.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (areaId == null) ? 0 : areaId.hashCode();
        h *= 1000003;
        h ^= (shortName == null) ? 0 : shortName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Area> {
      @Override
      public Area map(ResponseReader reader) {
        // The fields are read in $responseFields index order; the readCustomType result is
        // assigned to String, so the ID adapter must yield a String.
        final String __typename = reader.readString($responseFields[0]);
        final String areaId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String shortName = reader.readString($responseFields[2]);
        return new Area(__typename, areaId, shortName);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * The map holds only the defined inputs, keeping insertion order langId then cityId.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<Integer> langId;

    private final Input<Integer> cityId;

    Variables(Input<Integer> langId, Input<Integer> cityId) {
      this.langId = langId;
      this.cityId = cityId;
      // An absent Input leaves the key out, so the variable is omitted from the request; a defined
      // Input whose value is null still adds an entry.
      if (langId.defined) {
        valueMap.put("langId", langId.value);
      }
      if (cityId.defined) {
        valueMap.put("cityId", cityId.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // The view is read-only, so callers cannot alter the variables through it, but it still
      // reflects the live map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The same defined checks as the constructor keep the serialised variables consistent
          // with valueMap.
          if (langId.defined) {
            writer.writeInt("langId", langId.value);
          }
          if (cityId.defined) {
            writer.writeInt("cityId", cityId.value);
          }
        }
      };
    }
  }

  public static final class Builder {
    /**
     * Both inputs start absent, so calling build() with no setters sends neither variable.
     */
    private Input<Integer> langId = Input.absent();

    private Input<Integer> cityId = Input.absent();

    Builder() {
    }

    public Builder langId(Integer langId) {
      // Input.fromNullable marks the input as defined even for null, so langId(null) sends an
      // explicit null instead of omitting the variable.
      this.langId = Input.fromNullable(langId);
      return this;
    }

    public Builder cityId(Integer cityId) {
      this.cityId = Input.fromNullable(cityId);
      return this;
    }

    public GetAreasNewbuildQuery build() {
      return new GetAreasNewbuildQuery(langId, cityId);
    }
  }
}
