/*
 * Builds a GraphQL query for the Apollo client that asks the server's commonPlans field for its
 * count, narrowed by seven optional filter variables, and turns the reply back into Java objects.
 * Callers fill a Builder, whose build() hands the collected Input wrappers to the constructor,
 * which stores them in an immutable Variables object. Variables supplies both a map of the defined
 * values and a marshaller that writes them into the request body. The body is assembled by
 * OperationRequestBodyComposer, and parse passes the reply to SimpleOperationResponseParser, which
 * uses Data.Mapper and then CommonPlans.Mapper to read __typename and count. Data and CommonPlans
 * cache their toString and hashCode results on first use.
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

public final class GetCommonPlansCounterQuery implements Query<GetCommonPlansCounterQuery.Data, GetCommonPlansCounterQuery.Data, GetCommonPlansCounterQuery.Variables> {
  /**
   * Minified once when the class loads. No variable type carries a "!", so each one may be left
   * out or sent as null, which matches the Input wrappers used below. The selected field names
   * must stay in step with the names in the $responseFields arrays, or the mappers will not find
   * them.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetCommonPlansCounter($id: Int, $sectionFilter: [String], $releaseFilter: [String], $roomFilter: [String], $priceTo: Int, $currency: String, $langId: Int) {\n"
        + "  commonPlans(id: $id, sectionFilter: $sectionFilter, releaseFilter: $releaseFilter, roomFilter: $roomFilter, priceTo: $priceTo, currency: $currency, langId: $langId) {\n"
        + "    __typename\n"
        + "    count\n"
        + "  }\n"
        + "}");

  /**
   * Shared by every instance and returned by name(), so all instances report the same operation
   * name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetCommonPlansCounter";
    }
  };

  /**
   * Set once in the constructor and never replaced, so the variables of a built query cannot
   * change afterwards.
   */
  private final GetCommonPlansCounterQuery.Variables variables;

  /**
   * Each wrapper must be non-null, but the value inside may be absent or null. Absent leaves the
   * variable out of the request entirely, while a defined null sends it as an explicit null.
   */
  public GetCommonPlansCounterQuery(@NotNull Input<Integer> id, @NotNull Input<List<String>> sectionFilter,
      @NotNull Input<List<String>> releaseFilter, @NotNull Input<List<String>> roomFilter,
      @NotNull Input<Integer> priceTo, @NotNull Input<String> currency, @NotNull Input<Integer> langId) {
    // These checks reject a null wrapper with the given message before Variables is built, so
    // Variables can read .defined without guarding.
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(sectionFilter, "sectionFilter == null");
    Utils.checkNotNull(releaseFilter, "releaseFilter == null");
    Utils.checkNotNull(roomFilter, "roomFilter == null");
    Utils.checkNotNull(priceTo, "priceTo == null");
    Utils.checkNotNull(currency, "currency == null");
    Utils.checkNotNull(langId, "langId == null");
    variables = new GetCommonPlansCounterQuery.Variables(id, sectionFilter, releaseFilter, roomFilter, priceTo, currency, langId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetCommonPlansCounterQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetCommonPlansCounterQuery.Data> responseFieldMapper() {
    // A new mapper is made on each call. It holds its own nested CommonPlans mapper, which is then
    // reused for every map call on it.
    return new GetCommonPlansCounterQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @NotNull @Override public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Lets the caller choose whether persisted-query mode is used and whether the full document text
   * goes into the body.
   */
  @NotNull @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Response<GetCommonPlansCounterQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetCommonPlansCounterQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that all parse overloads end in the same
    // BufferedSource path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetCommonPlansCounterQuery.Data> parse(final BufferedSource source) throws IOException {
    // Default adapters are enough here because the query uses only the built-in Int and String
    // scalars.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetCommonPlansCounterQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Both overloads without flags send the full document and turn persisted-query mode off.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * A fixed identifier that the request composer can send in place of the document text when
   * persisted queries are enabled.
   */
  @NotNull @Override public String operationId() {
    return "79245c020dbd92b22522e29820ab64c302570b32627b0914aa4091acf4140c0f";
  }

  /**
   * Data is used for both type parameters, so no conversion is needed and the same object is
   * returned.
   */
  @Override public Data wrapData(Data data) {
    return data;
  }

  /**
   * Every field starts absent, so a setter that is never called leaves that variable out of both
   * valueMap and the written request.
   */
  public static final class Builder {
    private @NotNull Input<Integer> id = Input.absent();

    private @NotNull Input<List<String>> sectionFilter = Input.absent();

    private @NotNull Input<List<String>> releaseFilter = Input.absent();

    private @NotNull Input<List<String>> roomFilter = Input.absent();

    private @NotNull Input<Integer> priceTo = Input.absent();

    private @NotNull Input<String> currency = Input.absent();

    private @NotNull Input<Integer> langId = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the input as defined even when given null, so id(null) sends an
     * explicit null rather than leaving id out. Each setter works the same way.
     */
    public Builder id(@Nullable Integer id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder sectionFilter(@Nullable List<String> sectionFilter) {
      this.sectionFilter = Input.fromNullable(sectionFilter);
      return this;
    }

    public Builder releaseFilter(@Nullable List<String> releaseFilter) {
      this.releaseFilter = Input.fromNullable(releaseFilter);
      return this;
    }

    public Builder roomFilter(@Nullable List<String> roomFilter) {
      this.roomFilter = Input.fromNullable(roomFilter);
      return this;
    }

    public Builder priceTo(@Nullable Integer priceTo) {
      this.priceTo = Input.fromNullable(priceTo);
      return this;
    }

    public Builder currency(@Nullable String currency) {
      this.currency = Input.fromNullable(currency);
      return this;
    }

    public Builder langId(@Nullable Integer langId) {
      this.langId = Input.fromNullable(langId);
      return this;
    }

    /**
     * Takes a snapshot of the current inputs. The builder can be changed and build() called again
     * to make another independent query.
     */
    public GetCommonPlansCounterQuery build() {
      return new GetCommonPlansCounterQuery(id, sectionFilter, releaseFilter, roomFilter, priceTo, currency, langId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull Input<Integer> id;

    private final @NotNull Input<List<String>> sectionFilter;

    private final @NotNull Input<List<String>> releaseFilter;

    private final @NotNull Input<List<String>> roomFilter;

    private final @NotNull Input<Integer> priceTo;

    private final @NotNull Input<String> currency;

    private final @NotNull Input<Integer> langId;

    /**
     * Insertion order follows the order of the checks below (id first, langId last), so iterating
     * the map gives a stable variable order. The field is transient, so it is not serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull Input<Integer> id, @NotNull Input<List<String>> sectionFilter,
        @NotNull Input<List<String>> releaseFilter, @NotNull Input<List<String>> roomFilter,
        @NotNull Input<Integer> priceTo, @NotNull Input<String> currency, @NotNull Input<Integer> langId) {
      this.id = id;
      this.sectionFilter = sectionFilter;
      this.releaseFilter = releaseFilter;
      this.roomFilter = roomFilter;
      this.priceTo = priceTo;
      this.currency = currency;
      this.langId = langId;
      // Only defined inputs go into the map, but a defined input whose value is null is still put
      // in, with a null value.
      if (id.defined) {
        this.valueMap.put("id", id.value);
      }
      if (sectionFilter.defined) {
        this.valueMap.put("sectionFilter", sectionFilter.value);
      }
      if (releaseFilter.defined) {
        this.valueMap.put("releaseFilter", releaseFilter.value);
      }
      if (roomFilter.defined) {
        this.valueMap.put("roomFilter", roomFilter.value);
      }
      if (priceTo.defined) {
        this.valueMap.put("priceTo", priceTo.value);
      }
      if (currency.defined) {
        this.valueMap.put("currency", currency.value);
      }
      if (langId.defined) {
        this.valueMap.put("langId", langId.value);
      }
    }

    /**
     * Returns a read-only view, so callers cannot add or remove variables.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same set of defined inputs, in the same order, that the constructor put into
     * valueMap, so the request body and valueMap agree. Each call makes a new marshaller.
     */
    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          // A defined-but-null value reaches the writer as null rather than being skipped.
          if (id.defined) {
            writer.writeInt("id", id.value);
          }
          if (sectionFilter.defined) {
            // For a defined null list, a null ListWriter is passed so that the variable is written
            // as null. Otherwise each string is written in list order; for example, ["A","B"] is
            // written as two items, A then B.
            writer.writeList("sectionFilter", sectionFilter.value != null ? new InputFieldWriter.ListWriter() {
              @Override public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : sectionFilter.value) {
                  listItemWriter.writeString($item);
                }
              }
            } : null);
          }
          if (releaseFilter.defined) {
            writer.writeList("releaseFilter", releaseFilter.value != null ? new InputFieldWriter.ListWriter() {
              @Override public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : releaseFilter.value) {
                  listItemWriter.writeString($item);
                }
              }
            } : null);
          }
          if (roomFilter.defined) {
            writer.writeList("roomFilter", roomFilter.value != null ? new InputFieldWriter.ListWriter() {
              @Override public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : roomFilter.value) {
                  listItemWriter.writeString($item);
                }
              }
            } : null);
          }
          if (priceTo.defined) {
            writer.writeInt("priceTo", priceTo.value);
          }
          if (currency.defined) {
            writer.writeString("currency", currency.value);
          }
          if (langId.defined) {
            writer.writeInt("langId", langId.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single entry describes commonPlans as an object field. Each argument maps to a Variable
     * reference by name, so its value is looked up in the operation's variables instead of being a
     * literal. The true flag marks the field as optional, which is why commonPlans may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("commonPlans", "commonPlans", new UnmodifiableMapBuilder<String, Object>(7)
              .put("id",
                      new UnmodifiableMapBuilder(2)
                              .put("kind", "Variable")
                              .put("variableName", "id")
                              .build())

              .put("sectionFilter",
                      new UnmodifiableMapBuilder(2)
                              .put("kind", "Variable")
                              .put("variableName", "sectionFilter")
                              .build())

              .put("releaseFilter",
                      new UnmodifiableMapBuilder(2)
                              .put("kind", "Variable")
                              .put("variableName", "releaseFilter")
                              .build())

              .put("roomFilter",
                      new UnmodifiableMapBuilder(2)
                              .put("kind", "Variable")
                              .put("variableName", "roomFilter")
                              .build())

              .put("priceTo",
                      new UnmodifiableMapBuilder(2)
                              .put("kind", "Variable")
                              .put("variableName", "priceTo")
                              .build())

              .put("currency",
                      new UnmodifiableMapBuilder(2)
                              .put("kind", "Variable")
                              .put("variableName", "currency")
                              .build())

              .put("langId",
                      new UnmodifiableMapBuilder(2)
                              .put("kind", "Variable")
                              .put("variableName", "langId")
                              .build())

              .build(),
              true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply has no commonPlans object.
     */
    final @Nullable CommonPlans commonPlans;

    /**
     * These caches are filled on first use. The fields they depend on are final, so a race between
     * threads can only compute the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CommonPlans commonPlans) {
      this.commonPlans = commonPlans;
    }

    public @Nullable CommonPlans commonPlans() {
      return this.commonPlans;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When commonPlans is null, null is written in place of a nested marshaller.
          writer.writeObject($responseFields[0], commonPlans != null ? commonPlans.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
            + "commonPlans=" + commonPlans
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
        // Two Data objects are equal when both commonPlans are null or the two compare equal.
        return ((this.commonPlans == null) ? (that.commonPlans == null) : this.commonPlans.equals(that.commonPlans));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts from 1, multiplies by 1000003, then XORs in the field hash. With a null
        // commonPlans the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (commonPlans == null) ? 0 : commonPlans.hashCode();
        // The hash is stored before the volatile flag is set, so a thread that sees the flag as
        // true also sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested object it reads.
       */
      final CommonPlans.Mapper commonPlansFieldMapper = new CommonPlans.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the commonPlans object using the field description above and passes the nested
        // reader to the CommonPlans mapper.
        final CommonPlans commonPlans = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CommonPlans>() {
          @Override
          public CommonPlans read(ResponseReader reader) {
            return commonPlansFieldMapper.map(reader);
          }
        });
        return new Data(commonPlans);
      }
    }
  }

  public static class CommonPlans {
    /**
     * __typename is marked required (optional = false) and count optional, matching the not-null
     * and nullable fields below. The index of each entry is used by the marshaller and the mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("count", "count", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer count;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CommonPlans(@NotNull String __typename, @Nullable Integer count) {
      // A missing __typename is rejected here with the given message, while a null count is
      // accepted.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.count = count;
    }

    public @Nullable Integer count() {
      return this.count;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // count may be null and is passed through as is.
          writer.writeInt($responseFields[1], count);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CommonPlans{"
            + "__typename=" + __typename + ", "
            + "count=" + count
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CommonPlans) {
        CommonPlans that = (CommonPlans) o;
        // Both fields must match. __typename is never null here, so it is compared directly, while
        // count needs a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.count == null) ? (that.count == null) : this.count.equals(that.count));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds both fields in the same way as Data: h = ((1 * 1000003) ^ typenameHash) * 1000003
        // ^ countHash, where countHash is 0 for a null count.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (count == null) ? 0 : count.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CommonPlans> {
      @Override
      public CommonPlans map(ResponseReader reader) {
        // Reads use the same indices as the field array, and the result goes through the
        // constructor, so a null __typename from the reader is rejected there.
        final String __typename = reader.readString($responseFields[0]);
        final Integer count = reader.readInt($responseFields[1]);
        return new CommonPlans(__typename, count);
      }
    }
  }
}
