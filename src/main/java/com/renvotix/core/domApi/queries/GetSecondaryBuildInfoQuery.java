/*
 * Defines a GraphQL query that asks for one realty item's building details, selected by an
 * optional realty id and language id, and turns the JSON reply into a tree of immutable value
 * objects. Callers build the query through Builder or the constructor, which packs the two ids
 * into Variables; the client then composes the request body from the minified document and those
 * variables. Replies are parsed by SimpleOperationResponseParser, which drives Data.Mapper, which
 * hands each nested object to Realty.Mapper, BuildingInfo.Mapper, Section.Mapper and Sub.Mapper in
 * turn. Each value class can also write itself back out through its marshaller, and it caches its
 * string form and hash code.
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

public final class GetSecondaryBuildInfoQuery implements Query<GetSecondaryBuildInfoQuery.Data, GetSecondaryBuildInfoQuery.Data, GetSecondaryBuildInfoQuery.Variables> {
  /**
   * The document is minified once, at class load. Its field names must match the ResponseField
   * entries of the nested classes, because the mappers read the reply by those names. Neither
   * variable carries a non-null marker, so the query itself allows either to be left out.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetSecondaryBuildInfo($realtyId: Int, $langId: Int) {\n"
        + "  realty(realtyId: $realtyId, langId: $langId) {\n"
        + "    __typename\n"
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
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance that name() returns; its string matches the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetSecondaryBuildInfo";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final GetSecondaryBuildInfoQuery.Variables variables;

  /**
   * Rejects a null Input wrapper, but not a null value inside one; pass Input.absent() to leave a
   * variable out of the request. For example, new
   * GetSecondaryBuildInfoQuery(Input.fromNullable(5), Input.absent()) sends only realtyId = 5.
   */
  public GetSecondaryBuildInfoQuery(Input<Integer> realtyId, Input<Integer> langId) {
    Utils.checkNotNull(realtyId, "realtyId == null");
    Utils.checkNotNull(langId, "langId == null");
    variables = new GetSecondaryBuildInfoQuery.Variables(realtyId, langId);
  }

  @Override
  public String operationId() {
    // A fixed identifier string that is handed to OperationRequestBodyComposer along with the
    // document; it does not change with the variables.
    return "af1dbc7598533c1793b54d8717641421393e6416dc1cbfdae7600c1c34c89c17";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetSecondaryBuildInfoQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetSecondaryBuildInfoQuery.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call, and each mapper builds its own chain of nested mappers,
    // so no mapper is shared between parses.
    return new GetSecondaryBuildInfoQuery.Data.Mapper();
  }

  @Override
  public GetSecondaryBuildInfoQuery.Data wrapData(GetSecondaryBuildInfoQuery.Data data) {
    // Data serves as both the operation's data type and its wrapped type, so no conversion is
    // needed here.
    return data;
  }

  /**
   * Starting point for building a query; the returned builder has both ids absent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two ids before building. Both start absent, so an id that is never set is left
   * out of the request variables entirely.
   */
  public static final class Builder {
    private Input<Integer> realtyId = Input.absent();

    private Input<Integer> langId = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as given even when realtyId is null, so passing null
     * sends an explicit null instead of omitting the variable.
     */
    public Builder realtyId(Integer realtyId) {
      this.realtyId = Input.fromNullable(realtyId);
      return this;
    }

    /**
     * Follows the same rule as realtyId: a null argument still counts as set.
     */
    public Builder langId(Integer langId) {
      this.langId = Input.fromNullable(langId);
      return this;
    }

    public GetSecondaryBuildInfoQuery build() {
      // Can be called more than once; each call makes a new query from the values the setters
      // currently hold.
      return new GetSecondaryBuildInfoQuery(realtyId, langId);
    }
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Passes both flags through unchanged; this class adds nothing of its own to the body layout.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Response<GetSecondaryBuildInfoQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Core parse path. The parser reads the JSON and uses responseFieldMapper() to turn the data
    // part into Data. The other parse overloads all lead into this one.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetSecondaryBuildInfoQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an in-memory Buffer so that the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetSecondaryBuildInfoQuery.Data> parse(final BufferedSource source) throws IOException {
    // Falls back to the default scalar adapters. The query uses only the built-in Int and String
    // types, so it needs no custom adapter.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetSecondaryBuildInfoQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Equivalent to the three-argument form with auto-persisting off and the document text
    // included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the previous overload, but with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Root of the reply tree; holds the single realty object, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry for the realty field, which passes the query variables realtyId and langId as its
     * arguments; the true flag marks the field as nullable. Both the mapper and the marshaller
     * address this entry by index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("realty", "realty", new UnmodifiableMapBuilder<String, Object>(2)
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

    final Realty realty;

    /**
     * Caches for toString and hashCode. They are volatile so that other threads see a filled-in
     * value. If two threads race, both compute the same result, which is harmless because all data
     * fields are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Realty realty) {
      this.realty = realty;
    }

    public Realty realty() {
      return this.realty;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null realty as null; otherwise the nested marshaller writes realty's fields.
          writer.writeObject($responseFields[0], realty != null ? realty.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call only. Building it calls the nested objects' toString, and they
      // cache their own results too.
      if ($toString == null) {
        $toString = "Data{"
          + "realty=" + realty
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSecondaryBuildInfoQuery.Data) {
        GetSecondaryBuildInfoQuery.Data that = (GetSecondaryBuildInfoQuery.Data) o;
        // Compares realty null-safely, so two Data objects that both lack a realty are equal.
        return ((this.realty == null) ? (that.realty == null) : this.realty.equals(that.realty));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag is set, so a thread that sees the flag as true also
      // sees the finished hash. Worked example: with realty null, h = 1 * 1000003 = 1000003, and
      // XOR with 0 leaves 1000003. The multiplication may overflow int, which does not matter for
      // a hash value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (realty == null) ? 0 : realty.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetSecondaryBuildInfoQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for the realty object.
       */
      final Realty.Mapper realtyFieldMapper = new Realty.Mapper();

      @Override
      public GetSecondaryBuildInfoQuery.Data map(ResponseReader reader) {
        // readObject gives the inner reader access to the realty object; the nested mapper then
        // does the field-by-field work.
        Realty realty = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Realty>() {
          @Override
          public Realty read(ResponseReader reader) {
            return realtyFieldMapper.map(reader);
          }
        });

        return new GetSecondaryBuildInfoQuery.Data(realty);
      }
    }
  }

  /**
   * The realty node; the query requests only its typename and its building info.
   */
  public static class Realty {
    /**
     * __typename is marked non-nullable (false) and buildingInfo nullable (true). The mapper and
     * marshaller below use indexes 0 and 1 into this array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("buildingInfo", "buildingInfo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final BuildingInfo buildingInfo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Realty(String __typename, BuildingInfo buildingInfo) {
      // Throws NullPointerException when __typename is missing, so no Realty is built without one.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.buildingInfo = buildingInfo;
    }

    /**
     * Строение
     */
    public BuildingInfo buildingInfo() {
      return this.buildingInfo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the same order as $responseFields.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], buildingInfo != null ? buildingInfo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Realty{"
          + "__typename=" + __typename + ", "
          + "buildingInfo=" + buildingInfo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Realty) {
        Realty that = (Realty) o;
        // Compares __typename directly because the constructor guarantees it is non-null, and
        // compares buildingInfo null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.buildingInfo == null) ? (that.buildingInfo == null) : this.buildingInfo.equals(that.buildingInfo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A two-field version of the Data hash. Each field is mixed in by multiplying by 1000003 and
      // then XOR-ing its hash, so the order of the fields affects the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (buildingInfo == null) ? 0 : buildingInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Realty> {
      final BuildingInfo.Mapper buildingInfoFieldMapper = new BuildingInfo.Mapper();

      @Override
      public Realty map(ResponseReader reader) {
        // Reads the fields in the order they are declared in $responseFields.
        String __typename = reader.readString($responseFields[0]);
        BuildingInfo buildingInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<BuildingInfo>() {
          @Override
          public BuildingInfo read(ResponseReader reader) {
            return buildingInfoFieldMapper.map(reader);
          }
        });

        return new Realty(__typename, buildingInfo);
      }
    }
  }

  /**
   * Building details: location, city and district texts and a list of sections, each of which may
   * be null.
   */
  public static class BuildingInfo {
    /**
     * The mapper and marshaller use indexes 0 to 4 into this array; reordering it without updating
     * them would read or write the wrong fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("buildingLocation", "buildingLocation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cityName", "cityName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("districtName", "districtName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("sections", "sections", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String buildingLocation;

    final String cityName;

    final String districtName;

    /**
     * The constructor keeps the list reference it is given. The list is null when the reply has no
     * sections.
     */
    final List<Section> sections;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public BuildingInfo(String __typename, String buildingLocation, String cityName, String districtName, List<Section> sections) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.buildingLocation = buildingLocation;
      this.cityName = cityName;
      this.districtName = districtName;
      this.sections = sections;
    }

    /**
     * Местоположение строения
     */
    public String buildingLocation() {
      return this.buildingLocation;
    }

    /**
     * Город
     */
    public String cityName() {
      return this.cityName;
    }

    /**
     * Район
     */
    public String districtName() {
      return this.districtName;
    }

    /**
     * Секции
     */
    public List<Section> sections() {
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
          // Each Section in the list writes itself through its own marshaller, in list order.
          writer.writeList($responseFields[4], sections, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Section sections : (List<Section>) items) {
                listItemWriter.writeObject(sections.marshaller());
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
      if (o instanceof BuildingInfo) {
        BuildingInfo that = (BuildingInfo) o;
        // All five fields must match. __typename is compared directly and the rest null-safely.
        // sections uses List.equals, which compares element by element with Section.equals.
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
      // Five rounds of multiply-and-XOR, one per field in declaration order; a null field adds 0.
      if (!$hashCodeMemoized) {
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

    public static final class Mapper implements ResponseFieldMapper<BuildingInfo> {
      /**
       * One Section mapper, shared by every list item in this parse.
       */
      final Section.Mapper sectionFieldMapper = new Section.Mapper();

      @Override
      public BuildingInfo map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String buildingLocation = reader.readString($responseFields[1]);
        String cityName = reader.readString($responseFields[2]);
        String districtName = reader.readString($responseFields[3]);
        // readList calls the list reader once per element. Each element is an object, so it is
        // read with readObject and mapped by the shared section mapper.
        List<Section> sections = reader.readList($responseFields[4], new ResponseReader.ListReader<Section>() {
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

        return new BuildingInfo(__typename, buildingLocation, cityName, districtName, sections);
      }
    }
  }

  /**
   * One titled group of parameters within the building info.
   */
  public static class Section {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("header", "header", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("sub", "sub", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String header;

    /**
     * Nested list of parameter rows; null when the reply omits it.
     */
    final List<Sub> sub;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Section(String __typename, String header, List<Sub> sub) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.header = header;
      this.sub = sub;
    }

    /**
     * Заголовок
     */
    public String header() {
      return this.header;
    }

    /**
     * Параметры секции
     */
    public List<Sub> sub() {
      return this.sub;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], header);
          // Writes the sub list item by item, through each Sub's marshaller.
          writer.writeList($responseFields[2], sub, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Sub sub : (List<Sub>) items) {
                listItemWriter.writeObject(sub.marshaller());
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
      if (o instanceof Section) {
        Section that = (Section) o;
        // Lists are compared with List.equals, so the order of the sub entries matters.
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
        h ^= (sub == null) ? 0 : sub.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Section> {
      final Sub.Mapper subFieldMapper = new Sub.Mapper();

      @Override
      public Section map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String header = reader.readString($responseFields[1]);
        // Follows the same list pattern as sections in BuildingInfo.Mapper, mapping one Sub per
        // element.
        List<Sub> sub = reader.readList($responseFields[2], new ResponseReader.ListReader<Sub>() {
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

        return new Section(__typename, header, sub);
      }
    }
  }

  /**
   * Leaf of the reply tree: a single parameter row with its title text.
   */
  public static class Sub {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; title may be null.
     */
    public Sub(String __typename, String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
    }

    /**
     * Наименование параметра и значение
     */
    public String title() {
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
      if (o instanceof Sub) {
        Sub that = (Sub) o;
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

    public static final class Mapper implements ResponseFieldMapper<Sub> {
      /**
       * A leaf mapper with no nested objects, so it keeps no child mappers.
       */
      @Override
      public Sub map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String title = reader.readString($responseFields[1]);

        return new Sub(__typename, title);
      }
    }
  }

  /**
   * Holds the two query variables and exposes them both as a map and as a marshaller. Both views
   * include a variable only when its Input is defined.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps the insertion order, realtyId then langId. The field is transient, so
     * Java serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<Integer> realtyId;

    private final Input<Integer> langId;

    Variables(Input<Integer> realtyId, Input<Integer> langId) {
      this.realtyId = realtyId;
      this.langId = langId;
      // An absent Input adds no key, so valueMap() may hold zero, one or two entries. For example,
      // realtyId = 7 with langId absent gives {realtyId=7}.
      if (realtyId.defined) {
        valueMap.put("realtyId", realtyId.value);
      }

      if (langId.defined) {
        valueMap.put("langId", langId.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the internal map; callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Follows the same rules as valueMap: only defined inputs are written, and a defined
          // null value is written as a null Int.
          if (realtyId.defined) {
            writer.writeInt("realtyId", realtyId.value);
          }
          if (langId.defined) {
            writer.writeInt("langId", langId.value);
          }
        }
      };
    }
  }
}
