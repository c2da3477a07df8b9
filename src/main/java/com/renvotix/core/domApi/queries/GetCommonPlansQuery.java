/*
 * Builds a single GraphQL request for the getCommonPlans operation and turns its JSON response
 * back into typed, immutable objects. Callers set up to seven optional variables through Builder.
 * Variables turns them into both a plain map and an InputFieldMarshaller. The library composes the
 * request body from the query document, operation id and variables. On the way back, Data.Mapper
 * walks the response top-down through CommonPlans, PlanBlock, Plan, Photo, Section and Newbuild.
 * Each nested class keeps a $responseFields array that its mapper and its marshaller index in the
 * same order, so the array, mapper, marshaller and constructor must change together.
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

/**
 * Implements Query with Data as both the raw and the wrapped result type, which is why wrapData
 * can hand its argument straight back. The query holds no mutable state after construction, so a
 * single instance can be parsed against or re-sent any number of times.
 */
@SuppressWarnings("all")
public final class GetCommonPlansQuery implements Query<GetCommonPlansQuery.Data, GetCommonPlansQuery.Data, GetCommonPlansQuery.Variables> {
  /**
   * Minified once, when the class loads. Every field selected here must have a matching
   * ResponseField entry in the nested class that reads it, because the mappers look values up by
   * response name. Both root fields, commonPlans and newbuild, take their id and langId from the
   * same $id and $langId variables, so one id value drives both lookups.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getCommonPlans($id: Int, $sectionFilter: [String], $releaseFilter: [String], $roomFilter: [String], $priceTo: Int, $currency: String, $langId: Int) {\n"
        + "  commonPlans(id: $id, sectionFilter: $sectionFilter, releaseFilter: $releaseFilter, roomFilter: $roomFilter, priceTo: $priceTo, currency: $currency, langId: $langId) {\n"
        + "    __typename\n"
        + "    count\n"
        + "    planBlock {\n"
        + "      __typename\n"
        + "      name\n"
        + "      plans {\n"
        + "        __typename\n"
        + "        roomCount\n"
        + "        sectionId\n"
        + "        newbuildId\n"
        + "        photos {\n"
        + "          __typename\n"
        + "          photoId\n"
        + "        }\n"
        + "        planId\n"
        + "        sectionId\n"
        + "        newbuildId\n"
        + "        fullAreaPriceUsdFormat\n"
        + "        areaPriceUsdFormat\n"
        + "        areaPriceFormat\n"
        + "        fullAreaPriceFormat\n"
        + "        fullAreaPrice\n"
        + "        areaMin\n"
        + "        section {\n"
        + "          __typename\n"
        + "          constructionEndFormated\n"
        + "          constructionEnd\n"
        + "        }\n"
        + "        titleFlatsInSelling\n"
        + "        flatsCount\n"
        + "        inNotepad\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "  newbuild(id: $id, langId: $langId) {\n"
        + "    __typename\n"
        + "    lastPriceDateText\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance for every query object. The name it returns matches the operation name
   * declared at the top of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getCommonPlans";
    }
  };

  /**
   * Set once by the constructor and never replaced. Both the variables map and the request body
   * are derived from it.
   */
  private final GetCommonPlansQuery.Variables variables;

  /**
   * Each argument must be an Input object, never a Java null. A variable that should be left out
   * of the request is passed as Input.absent(), and a variable that should be sent as null is
   * passed as a defined Input holding null.
   */
  public GetCommonPlansQuery(@Nullable Input<Integer> id,
      @Nullable Input<List<String>> sectionFilter,
      @Nullable Input<List<String>> releaseFilter,
      @Nullable Input<List<String>> roomFilter, @Nullable Input<Integer> priceTo,
      @Nullable Input<String> currency, @Nullable Input<Integer> langId) {
    // Utils.checkNotNull throws a NullPointerException carrying the given message, so a null
    // wrapper fails here, before any request is built.
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(sectionFilter, "sectionFilter == null");
    Utils.checkNotNull(releaseFilter, "releaseFilter == null");
    Utils.checkNotNull(roomFilter, "roomFilter == null");
    Utils.checkNotNull(priceTo, "priceTo == null");
    Utils.checkNotNull(currency, "currency == null");
    Utils.checkNotNull(langId, "langId == null");
    // Argument order must match the Variables constructor, because all three list parameters share
    // the type Input<List<String>> and a swap would still compile.
    variables = new GetCommonPlansQuery.Variables(id, sectionFilter, releaseFilter, roomFilter, priceTo, currency, langId);
  }

  /**
   * Returns a fixed identifier string unchanged. The request composer can send it to name the
   * operation when persisted queries are used, instead of or alongside the full document.
   */
  @Override
  public String operationId() {
    return "4d4e69b0e8744d759051671cc8e1bf077272a610a3179c6eb62ee2ab4312d0cb";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetCommonPlansQuery.Variables variables() {
    return variables;
  }

  /**
   * A fresh Data.Mapper is built on each call. It creates the whole chain of nested mappers once,
   * and that chain is reused for every object in a single response.
   */
  @Override
  public ResponseFieldMapper<GetCommonPlansQuery.Data> responseFieldMapper() {
    return new GetCommonPlansQuery.Data.Mapper();
  }

  /**
   * No conversion is needed, because the raw and wrapped data types are the same class.
   */
  @Override
  public GetCommonPlansQuery.Data wrapData(GetCommonPlansQuery.Data data) {
    return data;
  }

  /**
   * The only route to a query whose inputs all default to absent. The Builder constructor is
   * package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * All request-body variants delegate to OperationRequestBodyComposer, which reads
   * queryDocument(), operationId(), name() and variables() from this object.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Response<GetCommonPlansQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // SimpleOperationResponseParser reads the JSON and feeds the data part through
    // responseFieldMapper(). That means Data.Mapper is the entry point of every parse path below.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetCommonPlansQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so that this overload and the BufferedSource overload
    // share one parsing path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetCommonPlansQuery.Data> parse(final BufferedSource source) throws IOException {
    // ScalarTypeAdapters.DEFAULT is used when the caller supplies no adapters, and it governs how
    // the ID-typed planId and photoId fields are decoded.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetCommonPlansQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // With autoPersistQueries false and withQueryDocument true, the body always carries the full
    // query text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Mutable, single-use collector for the seven variables. Each setter replaces the field's Input
   * and returns this, so calls can be chained in any order, and a later call for the same variable
   * wins.
   */
  public static final class Builder {
    /**
     * Absent until its setter runs. A variable whose setter is never called is left out of both
     * valueMap() and the request body.
     */
    private Input<Integer> id = Input.absent();

    private Input<List<String>> sectionFilter = Input.absent();

    private Input<List<String>> releaseFilter = Input.absent();

    private Input<List<String>> roomFilter = Input.absent();

    private Input<Integer> priceTo = Input.absent();

    private Input<String> currency = Input.absent();

    private Input<Integer> langId = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. For example, id(null)
     * sends "id": null, while skipping id(...) omits the key entirely.
     */
    public Builder id(@Nullable Integer id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    /**
     * The list is stored as given, without copying. Changing the caller's list before the request
     * body is composed changes what gets sent.
     */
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

    /**
     * Takes an Integer, so a price bound beyond the int range cannot be expressed through this
     * builder.
     */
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
     * Can be called more than once. Each call makes a new query from the current field values,
     * which later setter calls do not affect because the Builder's fields are reassigned rather
     * than mutated.
     */
    public GetCommonPlansQuery build() {
      return new GetCommonPlansQuery(id, sectionFilter, releaseFilter, roomFilter, priceTo, currency, langId);
    }
  }

  /**
   * Immutable holder of the seven inputs. It offers two views of the same defined subset:
   * valueMap() for code that wants plain values, and marshaller() for writing the JSON variables
   * object.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<Integer> id;

    private final Input<List<String>> sectionFilter;

    private final Input<List<String>> releaseFilter;

    private final Input<List<String>> roomFilter;

    private final Input<Integer> priceTo;

    private final Input<String> currency;

    private final Input<Integer> langId;

    /**
     * Transient and rebuilt only in the constructor. LinkedHashMap keeps insertion order, so the
     * keys always come out in declaration order, from id through langId.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable Input<Integer> id, @Nullable Input<List<String>> sectionFilter,
        @Nullable Input<List<String>> releaseFilter,
        @Nullable Input<List<String>> roomFilter, @Nullable Input<Integer> priceTo,
        @Nullable Input<String> currency, @Nullable Input<Integer> langId) {
      this.id = id;
      this.sectionFilter = sectionFilter;
      this.releaseFilter = releaseFilter;
      this.roomFilter = roomFilter;
      this.priceTo = priceTo;
      this.currency = currency;
      this.langId = langId;
      // Only defined inputs get a key. A defined input holding null still gets a key, mapped to
      // null, so the map can tell "omitted" from "sent as null".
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
     * Returns a read-only view. Callers cannot add or remove variables, but the view reflects the
     * same map this object holds.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same defined subset as valueMap(), in the same order. A variable that is absent
      // produces no JSON key at all.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (id.defined) {
            // writeInt receives the boxed value, so a defined id holding null is written as a JSON
            // null.
            writer.writeInt("id", id.value);
          }
          if (sectionFilter.defined) {
            // A defined but null list is passed on as a null ListWriter, which writes
            // sectionFilter as JSON null. A non-null list writes each string element in list
            // order, and an empty list writes [].
            writer.writeList("sectionFilter", sectionFilter.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String _item : sectionFilter.value) {
                  listItemWriter.writeString(_item);
                }
              }
            } : null);
          }
          if (releaseFilter.defined) {
            // Same rule as sectionFilter: null becomes JSON null, and otherwise each element is
            // written in order.
            writer.writeList("releaseFilter", releaseFilter.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String _item : releaseFilter.value) {
                  listItemWriter.writeString(_item);
                }
              }
            } : null);
          }
          if (roomFilter.defined) {
            // Same rule as the other two list filters.
            writer.writeList("roomFilter", roomFilter.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String _item : roomFilter.value) {
                  listItemWriter.writeString(_item);
                }
              }
            } : null);
          }
          if (priceTo.defined) {
            // Written under the name priceTo to match the $priceTo variable in QUERY_DOCUMENT.
            writer.writeInt("priceTo", priceTo.value);
          }
          if (currency.defined) {
            // A defined currency holding null is written as JSON null, like the other scalar
            // variables.
            writer.writeString("currency", currency.value);
          }
          if (langId.defined) {
            writer.writeInt("langId", langId.value);
          }
        }
      };
    }
  }

  /**
   * Root of the response: one optional commonPlans object and one optional newbuild object. Either
   * can be null when the server returns null for that field.
   */
  public static class Data implements Operation.Data {
    /**
     * Index 0 is commonPlans and index 1 is newbuild. The mapper and the marshaller both use these
     * positions. Each argument map says that the argument of the same name is bound to a query
     * variable ("kind": "Variable"), and the library resolves that binding against Variables. The
     * true flag marks the field as optional, so a null value is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("commonPlans", "commonPlans", new UnmodifiableMapBuilder<String, Object>(7)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
        .put("sectionFilter", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sectionFilter")
        .build())
        .put("releaseFilter", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "releaseFilter")
        .build())
        .put("roomFilter", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "roomFilter")
        .build())
        .put("priceTo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "priceTo")
        .build())
        .put("currency", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "currency")
        .build())
        .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "langId")
        .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList()),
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

    /**
     * The data flow never assigns it after construction. There is no public getter for newbuild in
     * this class, so code in the same package reads the field directly.
     */
    final @Nullable CommonPlans commonPlans;

    final @Nullable Newbuild newbuild;

    /**
     * Cached string, hash and flag. They are volatile so a value computed on one thread is seen by
     * others. They are transient, so they are rebuilt rather than restored.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CommonPlans commonPlans, @Nullable Newbuild newbuild) {
      this.commonPlans = commonPlans;
      this.newbuild = newbuild;
    }

    public @Nullable CommonPlans commonPlans() {
      return this.commonPlans;
    }

    /**
     * Writes the object back in the same shape and field order it was read in. A null child is
     * written as a null object instead of calling marshaller() on it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], commonPlans != null ? commonPlans.marshaller() : null);
          writer.writeObject($responseFields[1], newbuild != null ? newbuild.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use and then reused. Two threads racing here may each build the string, but
      // both produce the same text, so whichever write lands is correct.
      if ($toString == null) {
        $toString = "Data{"
          + "commonPlans=" + commonPlans + ", "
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
      // The instanceof test means the comparison covers only the two child objects, field by
      // field, with null equal only to null.
      if (o instanceof Data) {
        GetCommonPlansQuery.Data that = (GetCommonPlansQuery.Data) o;
        return ((this.commonPlans == null) ? (that.commonPlans == null) : this.commonPlans.equals(that.commonPlans))
         && ((this.newbuild == null) ? (that.newbuild == null) : this.newbuild.equals(that.newbuild));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hash starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
      // with 0 for null. With both fields null: 1×1000003 = 1000003, XOR 0 stays 1000003, then
      // ×1000003 overflows int and wraps to −721379959, and XOR 0 gives the final hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (commonPlans == null) ? 0 : commonPlans.hashCode();
        h *= 1000003;
        h ^= (newbuild == null) ? 0 : newbuild.hashCode();
        $hashCode = h;
        // $hashCode is stored before the flag is set. A thread that sees the flag as true
        // therefore also sees the finished hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper for each child type. They are reused for every object this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CommonPlans.Mapper commonPlansFieldMapper = new CommonPlans.Mapper();

      final Newbuild.Mapper newbuildFieldMapper = new Newbuild.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // For a null commonPlans in the response, the reader returns null without calling the
        // ObjectReader. Otherwise it hands a reader positioned inside the object to
        // CommonPlans.Mapper.
        final CommonPlans commonPlans = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CommonPlans>() {
          @Override
          public CommonPlans read(ResponseReader reader) {
            return commonPlansFieldMapper.map(reader);
          }
        });
        // Read after commonPlans, using index 1 of the same array, so both root fields of one
        // response land in a single Data.
        final Newbuild newbuild = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Newbuild>() {
          @Override
          public Newbuild read(ResponseReader reader) {
            return newbuildFieldMapper.map(reader);
          }
        });
        return new Data(commonPlans, newbuild);
      }
    }
  }

  /**
   * Body of commonPlans: a required __typename, an optional count and an optional list of plan
   * blocks.
   */
  public static class CommonPlans {
    /**
     * The false flag on __typename makes it required, and every other entry is optional. Index
     * order here is the order the mapper reads and the marshaller writes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("count", "count", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("planBlock", "planBlock", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer count;

    final @Nullable List<PlanBlock> planBlock;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CommonPlans(@NotNull String __typename, @Nullable Integer count,
        @Nullable List<PlanBlock> planBlock) {
      // A response object without __typename fails here with a NullPointerException, so a
      // CommonPlans never holds a null type name.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.count = count;
      this.planBlock = planBlock;
    }

    public @Nullable List<PlanBlock> planBlock() {
      return this.planBlock;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], count);
          // Passes the list as received. The writer handles a null planBlock list, and for a
          // non-null list the ListWriter below writes each block through its own marshaller.
          writer.writeList($responseFields[2], planBlock, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List from the callback is cast back to List<PlanBlock>. This holds because
              // the list passed in at the line above is always this object's planBlock.
              for (PlanBlock $item : (List<PlanBlock>) items) {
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
        $toString = "CommonPlans{"
          + "__typename=" + __typename + ", "
          + "count=" + count + ", "
          + "planBlock=" + planBlock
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
        GetCommonPlansQuery.CommonPlans that = (GetCommonPlansQuery.CommonPlans) o;
        // __typename is compared without a null check, which the constructor's checkNotNull makes
        // sound. The list comparison uses List.equals, so block order matters.
        return this.__typename.equals(that.__typename)
         && ((this.count == null) ? (that.count == null) : this.count.equals(that.count))
         && ((this.planBlock == null) ? (that.planBlock == null) : this.planBlock.equals(that.planBlock));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme as Data.hashCode, over three fields in the order __typename,
      // count, planBlock.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (count == null) ? 0 : count.hashCode();
        h *= 1000003;
        h ^= (planBlock == null) ? 0 : planBlock.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CommonPlans> {
      /**
       * One PlanBlock mapper, shared across every element of the planBlock list.
       */
      final PlanBlock.Mapper planBlockFieldMapper = new PlanBlock.Mapper();

      @Override
      public CommonPlans map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer count = reader.readInt($responseFields[1]);
        // A null planBlock field yields a null list. Otherwise each element is read as an object
        // and mapped in response order.
        final List<PlanBlock> planBlock = reader.readList($responseFields[2], new ResponseReader.ListReader<PlanBlock>() {
          @Override
          public PlanBlock read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PlanBlock>() {
              @Override
              public PlanBlock read(ResponseReader reader) {
                return planBlockFieldMapper.map(reader);
              }
            });
          }
        });
        return new CommonPlans(__typename, count, planBlock);
      }
    }
  }

  /**
   * One named group of plans inside commonPlans: a required __typename, an optional name and an
   * optional list of Plan objects.
   */
  public static class PlanBlock {
    /**
     * Index 0 is __typename (required), 1 is name and 2 is plans. The mapper and the marshaller
     * below depend on these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("plans", "plans", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    final @Nullable List<Plan> plans;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PlanBlock(@NotNull String __typename, @Nullable String name, @Nullable List<Plan> plans) {
      // Fails fast on a missing type name, as in the other response classes.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.plans = plans;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable List<Plan> plans() {
      return this.plans;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          // A null plans list is passed on as is. Each non-null list is written element by element
          // through Plan's marshaller.
          writer.writeList($responseFields[2], plans, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Plan $item : (List<Plan>) items) {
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
        $toString = "PlanBlock{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "plans=" + plans
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlanBlock) {
        GetCommonPlansQuery.PlanBlock that = (GetCommonPlansQuery.PlanBlock) o;
        // Plans are compared with List.equals, so two blocks holding the same plans in a different
        // order are not equal.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.plans == null) ? (that.plans == null) : this.plans.equals(that.plans));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as CommonPlans.hashCode, over __typename, name and plans in that order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (plans == null) ? 0 : plans.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PlanBlock> {
      /**
       * Created once per PlanBlock.Mapper and reused for every plan in every block that mapper
       * reads.
       */
      final Plan.Mapper planFieldMapper = new Plan.Mapper();

      @Override
      public PlanBlock map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        // Each list element is read as an object and turned into a Plan. A null list stays null.
        final List<Plan> plans = reader.readList($responseFields[2], new ResponseReader.ListReader<Plan>() {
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
        return new PlanBlock(__typename, name, plans);
      }
    }
  }

  /**
   * One plan entry with sixteen response fields. Each position in $responseFields below matches a
   * constructor parameter, a getter, a line in the mapper and a line in the marshaller.
   */
  public static class Plan {
    /**
     * Positions: 0 __typename, 1 roomCount, 2 sectionId, 3 newbuildId, 4 photos, 5 planId, 6–9 the
     * four formatted price strings, 10 fullAreaPrice, 11 areaMin, 12 section, 13
     * titleFlatsInSelling, 14 flatsCount, 15 inNotepad. Only __typename is required. sectionId and
     * newbuildId appear twice in QUERY_DOCUMENT but only once here, so each is read once.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("roomCount", "roomCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("sectionId", "sectionId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("newbuildId", "newbuildId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("photos", "photos", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("planId", "planId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullAreaPriceUsdFormat", "fullAreaPriceUsdFormat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("areaPriceUsdFormat", "areaPriceUsdFormat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("areaPriceFormat", "areaPriceFormat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullAreaPriceFormat", "fullAreaPriceFormat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("fullAreaPrice", "fullAreaPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("areaMin", "areaMin", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("section", "section", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("titleFlatsInSelling", "titleFlatsInSelling", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("flatsCount", "flatsCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("inNotepad", "inNotepad", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer roomCount;

    final @Nullable Integer sectionId;

    final @Nullable Integer newbuildId;

    final @Nullable List<Photo> photos;

    /**
     * Declared as a String even though its field type is CustomType.ID. The scalar adapters
     * convert the ID value to and from this String.
     */
    final @Nullable String planId;

    final @Nullable String fullAreaPriceUsdFormat;

    final @Nullable String areaPriceUsdFormat;

    final @Nullable String areaPriceFormat;

    final @Nullable String fullAreaPriceFormat;

    /**
     * Read with readInt, so the server value must fit in a Java int.
     */
    final @Nullable Integer fullAreaPrice;

    /**
     * The only floating-point field. It is read and written as a Double.
     */
    final @Nullable Double areaMin;

    /**
     * Nested object with its own mapper. It is null when the server returns no section.
     */
    final @Nullable Section section;

    final @Nullable String titleFlatsInSelling;

    final @Nullable Integer flatsCount;

    final @Nullable Boolean inNotepad;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Plan(@NotNull String __typename, @Nullable Integer roomCount,
        @Nullable Integer sectionId, @Nullable Integer newbuildId, @Nullable List<Photo> photos,
        @Nullable String planId, @Nullable String fullAreaPriceUsdFormat,
        @Nullable String areaPriceUsdFormat, @Nullable String areaPriceFormat,
        @Nullable String fullAreaPriceFormat, @Nullable Integer fullAreaPrice,
        @Nullable Double areaMin, @Nullable Section section,
        @Nullable String titleFlatsInSelling, @Nullable Integer flatsCount,
        @Nullable Boolean inNotepad) {
      // Only __typename is checked. Every other parameter may be null, matching the optional flags
      // in $responseFields.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.roomCount = roomCount;
      this.sectionId = sectionId;
      this.newbuildId = newbuildId;
      this.photos = photos;
      this.planId = planId;
      this.fullAreaPriceUsdFormat = fullAreaPriceUsdFormat;
      this.areaPriceUsdFormat = areaPriceUsdFormat;
      this.areaPriceFormat = areaPriceFormat;
      this.fullAreaPriceFormat = fullAreaPriceFormat;
      this.fullAreaPrice = fullAreaPrice;
      this.areaMin = areaMin;
      this.section = section;
      this.titleFlatsInSelling = titleFlatsInSelling;
      this.flatsCount = flatsCount;
      this.inNotepad = inNotepad;
    }

    public @Nullable Integer roomCount() {
      return this.roomCount;
    }

    public @Nullable Integer sectionId() {
      return this.sectionId;
    }

    public @Nullable Integer newbuildId() {
      return this.newbuildId;
    }

    public @Nullable List<Photo> photos() {
      return this.photos;
    }

    public @Nullable String planId() {
      return this.planId;
    }

    public @Nullable String fullAreaPriceUsdFormat() {
      return this.fullAreaPriceUsdFormat;
    }

    public @Nullable String areaPriceUsdFormat() {
      return this.areaPriceUsdFormat;
    }

    public @Nullable String areaPriceFormat() {
      return this.areaPriceFormat;
    }

    public @Nullable String fullAreaPriceFormat() {
      return this.fullAreaPriceFormat;
    }

    public @Nullable Integer fullAreaPrice() {
      return this.fullAreaPrice;
    }

    public @Nullable Double areaMin() {
      return this.areaMin;
    }

    public @Nullable Section section() {
      return this.section;
    }

    public @Nullable String titleFlatsInSelling() {
      return this.titleFlatsInSelling;
    }

    public @Nullable Integer flatsCount() {
      return this.flatsCount;
    }

    public @Nullable Boolean inNotepad() {
      return this.inNotepad;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], roomCount);
          writer.writeInt($responseFields[2], sectionId);
          writer.writeInt($responseFields[3], newbuildId);
          // Photos are written through each Photo's own marshaller, in list order.
          writer.writeList($responseFields[4], photos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Photo $item : (List<Photo>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // The cast is needed because writeCustom takes a CustomTypeField. Entry 5 was built with
          // forCustomType, so the cast holds as long as the array order stays as it is.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], planId);
          writer.writeString($responseFields[6], fullAreaPriceUsdFormat);
          writer.writeString($responseFields[7], areaPriceUsdFormat);
          writer.writeString($responseFields[8], areaPriceFormat);
          writer.writeString($responseFields[9], fullAreaPriceFormat);
          writer.writeInt($responseFields[10], fullAreaPrice);
          writer.writeDouble($responseFields[11], areaMin);
          // A null section is written as a null object, so section.marshaller() is never called on
          // null.
          writer.writeObject($responseFields[12], section != null ? section.marshaller() : null);
          writer.writeString($responseFields[13], titleFlatsInSelling);
          writer.writeInt($responseFields[14], flatsCount);
          writer.writeBoolean($responseFields[15], inNotepad);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and cached. Nested section and photos print through their own cached toString
        // methods.
        $toString = "Plan{"
          + "__typename=" + __typename + ", "
          + "roomCount=" + roomCount + ", "
          + "sectionId=" + sectionId + ", "
          + "newbuildId=" + newbuildId + ", "
          + "photos=" + photos + ", "
          + "planId=" + planId + ", "
          + "fullAreaPriceUsdFormat=" + fullAreaPriceUsdFormat + ", "
          + "areaPriceUsdFormat=" + areaPriceUsdFormat + ", "
          + "areaPriceFormat=" + areaPriceFormat + ", "
          + "fullAreaPriceFormat=" + fullAreaPriceFormat + ", "
          + "fullAreaPrice=" + fullAreaPrice + ", "
          + "areaMin=" + areaMin + ", "
          + "section=" + section + ", "
          + "titleFlatsInSelling=" + titleFlatsInSelling + ", "
          + "flatsCount=" + flatsCount + ", "
          + "inNotepad=" + inNotepad
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Plan) {
        GetCommonPlansQuery.Plan that = (GetCommonPlansQuery.Plan) o;
        // Compares all sixteen fields. The boxed numbers use their own equals, so an Integer 3
        // never equals a Double 3.0 or a different Integer.
        return this.__typename.equals(that.__typename)
         && ((this.roomCount == null) ? (that.roomCount == null) : this.roomCount.equals(that.roomCount))
         && ((this.sectionId == null) ? (that.sectionId == null) : this.sectionId.equals(that.sectionId))
         && ((this.newbuildId == null) ? (that.newbuildId == null) : this.newbuildId.equals(that.newbuildId))
         && ((this.photos == null) ? (that.photos == null) : this.photos.equals(that.photos))
         && ((this.planId == null) ? (that.planId == null) : this.planId.equals(that.planId))
         && ((this.fullAreaPriceUsdFormat == null) ? (that.fullAreaPriceUsdFormat == null) : this.fullAreaPriceUsdFormat.equals(that.fullAreaPriceUsdFormat))
         && ((this.areaPriceUsdFormat == null) ? (that.areaPriceUsdFormat == null) : this.areaPriceUsdFormat.equals(that.areaPriceUsdFormat))
         && ((this.areaPriceFormat == null) ? (that.areaPriceFormat == null) : this.areaPriceFormat.equals(that.areaPriceFormat))
         && ((this.fullAreaPriceFormat == null) ? (that.fullAreaPriceFormat == null) : this.fullAreaPriceFormat.equals(that.fullAreaPriceFormat))
         && ((this.fullAreaPrice == null) ? (that.fullAreaPrice == null) : this.fullAreaPrice.equals(that.fullAreaPrice))
         && ((this.areaMin == null) ? (that.areaMin == null) : this.areaMin.equals(that.areaMin))
         && ((this.section == null) ? (that.section == null) : this.section.equals(that.section))
         && ((this.titleFlatsInSelling == null) ? (that.titleFlatsInSelling == null) : this.titleFlatsInSelling.equals(that.titleFlatsInSelling))
         && ((this.flatsCount == null) ? (that.flatsCount == null) : this.flatsCount.equals(that.flatsCount))
         && ((this.inNotepad == null) ? (that.inNotepad == null) : this.inNotepad.equals(that.inNotepad));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme, applied over all sixteen fields in declaration order.
      // Changing that order changes every Plan hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (roomCount == null) ? 0 : roomCount.hashCode();
        h *= 1000003;
        h ^= (sectionId == null) ? 0 : sectionId.hashCode();
        h *= 1000003;
        h ^= (newbuildId == null) ? 0 : newbuildId.hashCode();
        h *= 1000003;
        h ^= (photos == null) ? 0 : photos.hashCode();
        h *= 1000003;
        h ^= (planId == null) ? 0 : planId.hashCode();
        h *= 1000003;
        h ^= (fullAreaPriceUsdFormat == null) ? 0 : fullAreaPriceUsdFormat.hashCode();
        h *= 1000003;
        h ^= (areaPriceUsdFormat == null) ? 0 : areaPriceUsdFormat.hashCode();
        h *= 1000003;
        h ^= (areaPriceFormat == null) ? 0 : areaPriceFormat.hashCode();
        h *= 1000003;
        h ^= (fullAreaPriceFormat == null) ? 0 : fullAreaPriceFormat.hashCode();
        h *= 1000003;
        h ^= (fullAreaPrice == null) ? 0 : fullAreaPrice.hashCode();
        h *= 1000003;
        h ^= (areaMin == null) ? 0 : areaMin.hashCode();
        h *= 1000003;
        h ^= (section == null) ? 0 : section.hashCode();
        h *= 1000003;
        h ^= (titleFlatsInSelling == null) ? 0 : titleFlatsInSelling.hashCode();
        h *= 1000003;
        h ^= (flatsCount == null) ? 0 : flatsCount.hashCode();
        h *= 1000003;
        h ^= (inNotepad == null) ? 0 : inNotepad.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Plan> {
      /**
       * Both child mappers are created once with this Plan.Mapper and reused for every plan it
       * reads.
       */
      final Photo.Mapper photoFieldMapper = new Photo.Mapper();

      final Section.Mapper sectionFieldMapper = new Section.Mapper();

      @Override
      public Plan map(ResponseReader reader) {
        // Fields are read in array index order, and each value goes to the constructor position
        // that matches it.
        final String __typename = reader.readString($responseFields[0]);
        final Integer roomCount = reader.readInt($responseFields[1]);
        final Integer sectionId = reader.readInt($responseFields[2]);
        final Integer newbuildId = reader.readInt($responseFields[3]);
        // A null photos field yields null. Otherwise each element is read as an object and mapped
        // by the shared Photo mapper.
        final List<Photo> photos = reader.readList($responseFields[4], new ResponseReader.ListReader<Photo>() {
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
        // The read goes through the scalar adapters for the ID type, so the adapters passed to
        // parse decide how the value becomes a String.
        final String planId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String fullAreaPriceUsdFormat = reader.readString($responseFields[6]);
        final String areaPriceUsdFormat = reader.readString($responseFields[7]);
        final String areaPriceFormat = reader.readString($responseFields[8]);
        final String fullAreaPriceFormat = reader.readString($responseFields[9]);
        final Integer fullAreaPrice = reader.readInt($responseFields[10]);
        final Double areaMin = reader.readDouble($responseFields[11]);
        // For a null section the reader returns null and Section.Mapper is not called.
        final Section section = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<Section>() {
          @Override
          public Section read(ResponseReader reader) {
            return sectionFieldMapper.map(reader);
          }
        });
        final String titleFlatsInSelling = reader.readString($responseFields[13]);
        final Integer flatsCount = reader.readInt($responseFields[14]);
        final Boolean inNotepad = reader.readBoolean($responseFields[15]);
        // Argument order must follow the constructor exactly. Several neighbouring parameters
        // share the types String and Integer, so a swap would still compile.
        return new Plan(__typename, roomCount, sectionId, newbuildId, photos, planId, fullAreaPriceUsdFormat, areaPriceUsdFormat, areaPriceFormat, fullAreaPriceFormat, fullAreaPrice, areaMin, section, titleFlatsInSelling, flatsCount, inNotepad);
      }
    }
  }

  /**
   * One photo reference: a required __typename and an optional photoId of the ID custom type, kept
   * as a String.
   */
  public static class Photo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("photoId", "photoId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String photoId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Photo(@NotNull String __typename, @Nullable String photoId) {
      // Like the other response classes, it rejects a null type name and accepts a null photoId.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.photoId = photoId;
    }

    public @Nullable String photoId() {
      return this.photoId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes through the custom-type path, so the same adapters that read photoId turn it
          // back into JSON.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], photoId);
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
      if (o instanceof Photo) {
        GetCommonPlansQuery.Photo that = (GetCommonPlansQuery.Photo) o;
        // Two photos are equal when both the type name and photoId match, with null photoIds equal
        // only to each other.
        return this.__typename.equals(that.__typename)
         && ((this.photoId == null) ? (that.photoId == null) : this.photoId.equals(that.photoId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme, over the two fields __typename and photoId.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (photoId == null) ? 0 : photoId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Photo> {
      @Override
      public Photo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Cast and read the same way as planId in Plan.Mapper, using index 1 of Photo's own array.
        final String photoId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Photo(__typename, photoId);
      }
    }
  }

  /**
   * Nested section of a plan: a required __typename plus two optional strings about construction
   * end, both read as plain Strings.
   */
  public static class Section {
    /**
     * Index 0 is __typename (required), 1 is constructionEndFormated and 2 is constructionEnd. The
     * mapper and the marshaller rely on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("constructionEndFormated", "constructionEndFormated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("constructionEnd", "constructionEnd", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String constructionEndFormated;

    final @Nullable String constructionEnd;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Section(@NotNull String __typename, @Nullable String constructionEndFormated,
        @Nullable String constructionEnd) {
      // A missing type name fails here. Both construction-end strings may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.constructionEndFormated = constructionEndFormated;
      this.constructionEnd = constructionEnd;
    }

    public @Nullable String constructionEndFormated() {
      return this.constructionEndFormated;
    }

    public @Nullable String constructionEnd() {
      return this.constructionEnd;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Both values are written as plain strings, exactly as they were read, with no date
          // parsing in either direction.
          writer.writeString($responseFields[1], constructionEndFormated);
          writer.writeString($responseFields[2], constructionEnd);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Section{"
          + "__typename=" + __typename + ", "
          + "constructionEndFormated=" + constructionEndFormated + ", "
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
      if (o instanceof Section) {
        GetCommonPlansQuery.Section that = (GetCommonPlansQuery.Section) o;
        // Compares all three fields, with null equal only to null.
        return this.__typename.equals(that.__typename)
         && ((this.constructionEndFormated == null) ? (that.constructionEndFormated == null) : this.constructionEndFormated.equals(that.constructionEndFormated))
         && ((this.constructionEnd == null) ? (that.constructionEnd == null) : this.constructionEnd.equals(that.constructionEnd));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme, over __typename, constructionEndFormated and
      // constructionEnd.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (constructionEndFormated == null) ? 0 : constructionEndFormated.hashCode();
        h *= 1000003;
        h ^= (constructionEnd == null) ? 0 : constructionEnd.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Section> {
      @Override
      public Section map(ResponseReader reader) {
        // Reads the three fields in index order and builds the Section directly. It needs no child
        // mappers.
        final String __typename = reader.readString($responseFields[0]);
        final String constructionEndFormated = reader.readString($responseFields[1]);
        final String constructionEnd = reader.readString($responseFields[2]);
        return new Section(__typename, constructionEndFormated, constructionEnd);
      }
    }
  }

  /**
   * Second root field, fetched in the same request as commonPlans with the same id and langId
   * variables. It carries a required __typename and an optional lastPriceDateText string.
   */
  public static class Newbuild {
    /**
     * Index 0 is __typename (required) and index 1 is lastPriceDateText (optional). The mapper and
     * the marshaller both depend on these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastPriceDateText", "lastPriceDateText", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String lastPriceDateText;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Newbuild(@NotNull String __typename, @Nullable String lastPriceDateText) {
      // A missing type name fails here, and lastPriceDateText may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lastPriceDateText = lastPriceDateText;
    }

    /**
     * Writes the two fields back in index order. Data.marshaller calls this only when newbuild is
     * non-null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], lastPriceDateText);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Newbuild{"
          + "__typename=" + __typename + ", "
          + "lastPriceDateText=" + lastPriceDateText
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Newbuild) {
        GetCommonPlansQuery.Newbuild that = (GetCommonPlansQuery.Newbuild) o;
        // Equality covers both fields, with a null lastPriceDateText equal only to another null.
        return this.__typename.equals(that.__typename)
         && ((this.lastPriceDateText == null) ? (that.lastPriceDateText == null) : this.lastPriceDateText.equals(that.lastPriceDateText));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme, over __typename and lastPriceDateText.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (lastPriceDateText == null) ? 0 : lastPriceDateText.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Newbuild> {
      @Override
      public Newbuild map(ResponseReader reader) {
        // Reads both strings in index order. There are no child objects to map.
        final String __typename = reader.readString($responseFields[0]);
        final String lastPriceDateText = reader.readString($responseFields[1]);
        return new Newbuild(__typename, lastPriceDateText);
      }
    }
  }
}
