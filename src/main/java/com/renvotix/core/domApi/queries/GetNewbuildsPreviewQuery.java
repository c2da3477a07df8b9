/*
 * Wraps one Apollo GraphQL query that fetches a preview of several newbuilds by a list of integer
 * ids and a language id. Callers build it through Builder or the constructor, which stores the
 * optional inputs in Variables. When the request body is composed, Variables writes only the
 * inputs that were set. A response is parsed by SimpleOperationResponseParser using Data.Mapper,
 * which reads the newbuilds list and hands each element to Newbuild.Mapper and its nested city to
 * City.Mapper. The resulting immutable objects can be written back through their marshallers,
 * which walk the same $responseFields arrays in the same order.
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

public final class GetNewbuildsPreviewQuery implements Query<GetNewbuildsPreviewQuery.Data, GetNewbuildsPreviewQuery.Data, GetNewbuildsPreviewQuery.Variables> {
  /**
   * Returned unchanged by operationId(); nothing else in this class reads it.
   */
  public static final String OPERATION_ID = "8283990184f39e3604dec5ee044160128303e64e6c5cb0750566d8f3d3a2b42e";

  /**
   * Minified once when the class loads. Each field selected here lines up with an entry in
   * Newbuild.$responseFields or City.$responseFields, so adding or removing a field means editing
   * the text, the matching array, the mapper, the marshaller and the value class together.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetNewbuildsPreview($ids: [Int], $langId: Int) {\n"
        + "  newbuilds(ids: $ids, langId: $langId) {\n"
        + "    __typename\n"
        + "    newbuildId\n"
        + "    name\n"
        + "    img\n"
        + "    priceFormated\n"
        + "    city {\n"
        + "      __typename\n"
        + "      nominative\n"
        + "    }\n"
        + "    street\n"
        + "  }\n"
        + "}"
  );

  /**
   * The name it returns must stay equal to the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetNewbuildsPreview";
    }
  };

  private final GetNewbuildsPreviewQuery.Variables variables;

  /**
   * Both wrappers must be non-null or checkNotNull throws; to leave a variable out, pass
   * Input.absent() rather than null.
   */
  public GetNewbuildsPreviewQuery(@NotNull Input<List<Integer>> ids, @NotNull Input<Integer> langId) {
    Utils.checkNotNull(ids, "ids == null");
    Utils.checkNotNull(langId, "langId == null");
    variables = new GetNewbuildsPreviewQuery.Variables(ids, langId);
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
   * Data is both the raw and the wrapped data type of this query, so no conversion is needed.
   */
  @Override
  public GetNewbuildsPreviewQuery.Data wrapData(GetNewbuildsPreviewQuery.Data data) {
    return data;
  }

  @Override
  public GetNewbuildsPreviewQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetNewbuildsPreviewQuery.Data> responseFieldMapper() {
    // A fresh mapper is created on each call, so no reader state is shared between parses.
    return new GetNewbuildsPreviewQuery.Data.Mapper();
  }

  /**
   * Both inputs start as absent, so build() without setters sends a request with no variables at
   * all.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetNewbuildsPreviewQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All other parse overloads end here; the parser drives responseFieldMapper() to build Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetNewbuildsPreviewQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The bytes are copied into a new okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetNewbuildsPreviewQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetNewbuildsPreviewQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults to no automatic persisting and to sending the full query document; the
    // three-argument overload lets the caller choose.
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
    /**
     * Absent means the key is left out of both valueMap and the marshalled body, which differs
     * from sending an explicit null.
     */
    private Input<List<Integer>> ids = Input.absent();

    private Input<Integer> langId = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the input as defined even for null, so ids(null) sends "ids": null
     * while never calling ids() omits the key.
     */
    public Builder ids(@Nullable List<Integer> ids) {
      this.ids = Input.fromNullable(ids);
      return this;
    }

    public Builder langId(@Nullable Integer langId) {
      this.langId = Input.fromNullable(langId);
      return this;
    }

    public GetNewbuildsPreviewQuery build() {
      return new GetNewbuildsPreviewQuery(ids, langId);
    }
  }

  /**
   * Holds the two inputs and exposes them both as a map and as a marshaller; both views skip any
   * input that is not defined.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<List<Integer>> ids;

    private final Input<Integer> langId;

    /**
     * A LinkedHashMap keeps insertion order, so entries always come out as ids then langId;
     * transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<List<Integer>> ids, Input<Integer> langId) {
      this.ids = ids;
      this.langId = langId;
      // Only defined inputs enter the map; an input defined with a null value still gets a key
      // whose value is null.
      if (ids.defined) {
        this.valueMap.put("ids", ids.value);
      }
      if (langId.defined) {
        this.valueMap.put("langId", langId.value);
      }
    }

    public Input<List<Integer>> ids() {
      return ids;
    }

    public Input<Integer> langId() {
      return langId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the variables cannot be changed after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (ids.defined) {
            // A defined but null list is written as null; otherwise the ListWriter is called back
            // to write the elements.
            writer.writeList("ids", ids.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                // Elements are written in list order; an empty list produces an empty JSON array.
                for (Integer $item : ids.value) {
                  listItemWriter.writeInt($item);
                }
              }
            } : null);
          }
          if (langId.defined) {
            // langId.value may be null here when the input was set through fromNullable(null).
            writer.writeInt("langId", langId.value);
          }
        }
      };
    }
  }

  /**
   * Top-level response holder; its only field is the nullable newbuilds list.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map ties the field's ids and langId arguments to the query variables of the
     * same names; the true flag marks the list as optional in the response.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("newbuilds", "newbuilds", new UnmodifiableMapBuilder<String, Object>(2)
        .put("ids", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "ids")
        .build())
        .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "langId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no newbuilds list.
     */
    final @Nullable List<Newbuild> newbuilds;

    /**
     * Cache for toString; with the hash fields below it lets the immutable object compute each
     * value once, and volatile makes a cached value visible to other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<Newbuild> newbuilds) {
      this.newbuilds = newbuilds;
    }

    public @Nullable List<Newbuild> newbuilds() {
      return this.newbuilds;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each list element is cast to Newbuild and written through its own marshaller, so the
          // list must hold only Newbuild objects.
          writer.writeList($responseFields[0], newbuilds, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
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
      // Built on first call and reused; the fields are final, so the cached text never goes stale.
      if ($toString == null) {
        $toString = "Data{"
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
      if (o instanceof GetNewbuildsPreviewQuery.Data) {
        GetNewbuildsPreviewQuery.Data that = (GetNewbuildsPreviewQuery.Data) o;
        // Null-aware comparison: two Data objects with null lists are equal, and a null list never
        // equals a non-null one.
        return ((this.newbuilds == null) ? (that.newbuilds == null) : this.newbuilds.equals(that.newbuilds));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once; for a null list the result is 1 * 1000003 ^ 0 = 1000003, otherwise 1000003
      // XOR the list's own hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (newbuilds == null) ? 0 : newbuilds.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildsPreviewQuery.Data> {
      /**
       * One Newbuild mapper is created per Data mapper and reused for every element of the list.
       */
      final Newbuild.Mapper newbuildFieldMapper = new Newbuild.Mapper();

      @Override
      public GetNewbuildsPreviewQuery.Data map(ResponseReader reader) {
        // readList calls the ListReader once per element, and each element is read as an object
        // through the shared Newbuild mapper.
        final List<Newbuild> newbuilds = reader.readList($responseFields[0], new ResponseReader.ListReader<Newbuild>() {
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
        return new GetNewbuildsPreviewQuery.Data(newbuilds);
      }
    }
  }

  /**
   * One newbuild entry of the response; __typename is required, every other field may be null.
   */
  public static class Newbuild {
    /**
     * The index of each entry is used by the marshaller and the Mapper below, so the order here
     * must not change without updating both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("newbuildId", "newbuildId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("img", "img", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("priceFormated", "priceFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("street", "street", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Declared with CustomType.ID but held as a String; the Mapper casts whatever the scalar
     * adapter returns to String.
     */
    final @Nullable String newbuildId;

    final @Nullable String name;

    final @Nullable String img;

    final @Nullable String priceFormated;

    final @Nullable City city;

    final @Nullable String street;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Newbuild(@NotNull String __typename, @Nullable String newbuildId, @Nullable String name,
        @Nullable String img, @Nullable String priceFormated, @Nullable City city,
        @Nullable String street) {
      // Throws when __typename is null, so a response missing it fails mapping instead of
      // producing a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.newbuildId = newbuildId;
      this.name = name;
      this.img = img;
      this.priceFormated = priceFormated;
      this.city = city;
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

    public @Nullable String img() {
      return this.img;
    }

    public @Nullable String priceFormated() {
      return this.priceFormated;
    }

    public @Nullable City city() {
      return this.city;
    }

    public @Nullable String street() {
      return this.street;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Fields are written in the same index order as $responseFields, matching the order the
          // Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], newbuildId);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], img);
          writer.writeString($responseFields[4], priceFormated);
          // A missing city is written as a null object instead of calling a marshaller on null.
          writer.writeObject($responseFields[5], city != null ? city.marshaller() : null);
          writer.writeString($responseFields[6], street);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached after the first call; nested city prints through City.toString.
        $toString = "Newbuild{"
          + "__typename=" + __typename + ", "
          + "newbuildId=" + newbuildId + ", "
          + "name=" + name + ", "
          + "img=" + img + ", "
          + "priceFormated=" + priceFormated + ", "
          + "city=" + city + ", "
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
      if (o instanceof GetNewbuildsPreviewQuery.Newbuild) {
        GetNewbuildsPreviewQuery.Newbuild that = (GetNewbuildsPreviewQuery.Newbuild) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // other six fields use null-aware checks.
        return this.__typename.equals(that.__typename)
         && ((this.newbuildId == null) ? (that.newbuildId == null) : this.newbuildId.equals(that.newbuildId))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.img == null) ? (that.img == null) : this.img.equals(that.img))
         && ((this.priceFormated == null) ? (that.priceFormated == null) : this.priceFormated.equals(that.priceFormated))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.street == null) ? (that.street == null) : this.street.equals(that.street));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each of the seven fields is folded in by multiplying by 1000003 then XORing its hash, with
      // null counting as 0; starting from h = 1, the first step gives 1000003 XOR __typename's
      // hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (newbuildId == null) ? 0 : newbuildId.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (img == null) ? 0 : img.hashCode();
        h *= 1000003;
        h ^= (priceFormated == null) ? 0 : priceFormated.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (street == null) ? 0 : street.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNewbuildsPreviewQuery.Newbuild> {
      /**
       * One City mapper is created per Newbuild mapper and reused for every newbuild read by it.
       */
      final City.Mapper cityFieldMapper = new City.Mapper();

      @Override
      public GetNewbuildsPreviewQuery.Newbuild map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast to String only holds while the scalar adapter registered for CustomType.ID
        // yields a String; another type would throw ClassCastException here.
        final String newbuildId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String img = reader.readString($responseFields[3]);
        final String priceFormated = reader.readString($responseFields[4]);
        // The nested reader is invoked only when city is present, so city stays null otherwise.
        final City city = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<City>() {
          @Override
          public City read(ResponseReader reader) {
            return cityFieldMapper.map(reader);
          }
        });
        final String street = reader.readString($responseFields[6]);
        // Constructor argument order must match the field order; all string fields share one type,
        // so a swap would compile silently.
        return new GetNewbuildsPreviewQuery.Newbuild(__typename, newbuildId, name, img, priceFormated, city, street);
      }
    }
  }

  /**
   * The city object nested in a newbuild, holding its required __typename and an optional
   * nominative name.
   */
  public static class City {
    /**
     * Index 0 is __typename and index 1 is nominative; the marshaller and Mapper rely on these
     * positions.
     */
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
      // A missing __typename in the city object makes mapping throw here.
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
      if (o instanceof GetNewbuildsPreviewQuery.City) {
        GetNewbuildsPreviewQuery.City that = (GetNewbuildsPreviewQuery.City) o;
        // __typename is never null after construction, so only nominative needs a null check.
        return this.__typename.equals(that.__typename)
         && ((this.nominative == null) ? (that.nominative == null) : this.nominative.equals(that.nominative));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Two rounds of multiply-and-XOR; a null nominative adds 0, giving (1000003 ^ __typename
        // hash) * 1000003.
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
     * Holds no state, so one instance can serve every city read by Newbuild.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<GetNewbuildsPreviewQuery.City> {
      @Override
      public GetNewbuildsPreviewQuery.City map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String nominative = reader.readString($responseFields[1]);
        return new GetNewbuildsPreviewQuery.City(__typename, nominative);
      }
    }
  }
}
