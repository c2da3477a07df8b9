/*
 * Defines one GraphQL read operation for an Apollo-style client: it asks the server for a realty
 * record, selected by realty id and language id, together with the attached new-build data such as
 * metro stations, infrastructure, plans, loan terms and promotions. A caller builds the query
 * through the Builder or the constructor, which wraps the two inputs in an immutable Variables
 * object. The client then serializes the request with composeRequestBody and turns the server's
 * JSON back into typed objects through parse, which drives Data.Mapper and, from it, the chain of
 * nested Mappers down to the leaf types. Each nested class pairs a static $responseFields table
 * with a Mapper that reads fields in table order and a marshaller that writes them back in the
 * same order. Each value class also caches its toString and hashCode lazily in transient volatile
 * fields.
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

/**
 * Uses Data both as the raw response type and as the wrapped type, so wrapData has nothing to
 * convert. An instance carries only its immutable Variables, so one query object can be composed
 * and parsed any number of times.
 */
public final class GetSecondaryRealtyWithNewbuildsQuery implements Query<GetSecondaryRealtyWithNewbuildsQuery.Data, GetSecondaryRealtyWithNewbuildsQuery.Data, GetSecondaryRealtyWithNewbuildsQuery.Variables> {
  /**
   * The document is minified once, when the class is loaded. Every selection in it must line up
   * with an entry in the matching nested class's $responseFields table, or the mappers will read
   * fields the server never sent. __typename is requested at every object level because each
   * nested constructor rejects a null type name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query GetSecondaryRealtyWithNewbuilds($realtyId: Int, $langId: Int) {\n"
      + "  realty(realtyId: $realtyId, langId: $langId) {\n"
      + "    __typename\n"
      + "    newbuild {\n"
      + "      __typename\n"
      + "      name\n"
      + "      street\n"
      + "      newbuildUrl\n"
      + "      nearestMetroStations {\n"
      + "        __typename\n"
      + "        mode\n"
      + "        duration\n"
      + "        metroStation {\n"
      + "          __typename\n"
      + "          name\n"
      + "          translit\n"
      + "          cityId\n"
      + "          catalogLink\n"
      + "          line\n"
      + "        }\n"
      + "      }\n"
      + "      infrastructureItems {\n"
      + "        __typename\n"
      + "        id\n"
      + "        name\n"
      + "        nearestItems {\n"
      + "          __typename\n"
      + "          duration\n"
      + "          mode\n"
      + "          place {\n"
      + "            __typename\n"
      + "            name\n"
      + "          }\n"
      + "        }\n"
      + "      }\n"
      + "      newbuildUrl\n"
      + "      newbuildCharacteristics {\n"
      + "        __typename\n"
      + "        id\n"
      + "        text\n"
      + "        title\n"
      + "        link\n"
      + "      }\n"
      + "      advantageItems {\n"
      + "        __typename\n"
      + "        advantage\n"
      + "      }\n"
      + "      plans {\n"
      + "        __typename\n"
      + "        flats {\n"
      + "          __typename\n"
      + "          floor\n"
      + "          areaMin\n"
      + "          areaPrice\n"
      + "          fullAreaPriceUsd\n"
      + "        }\n"
      + "        planUrl\n"
      + "      }\n"
      + "      installment {\n"
      + "        __typename\n"
      + "        paymentTerm\n"
      + "        firstContribution\n"
      + "        firstContributionType\n"
      + "        annualRate\n"
      + "        annualRateType\n"
      + "      }\n"
      + "      credit {\n"
      + "        __typename\n"
      + "        paymentTerm\n"
      + "        firstContribution\n"
      + "        firstContributionType\n"
      + "        annualRate\n"
      + "        annualRateType\n"
      + "      }\n"
      + "      promo\n"
      + "      promoText\n"
      + "      promos {\n"
      + "        __typename\n"
      + "        promoShort\n"
      + "        promoText\n"
      + "        promoStart\n"
      + "        promoEnd\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * Anonymous singleton whose name matches the operation name declared in QUERY_DOCUMENT; name()
   * hands out this same instance for every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetSecondaryRealtyWithNewbuilds";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() and the request composer always
   * see the values the query was built with.
   */
  private final GetSecondaryRealtyWithNewbuildsQuery.Variables variables;

  /**
   * Both arguments must be Input wrappers, never null references; an omitted variable is expressed
   * as Input.absent(), which the Builder uses by default. For example, new
   * GetSecondaryRealtyWithNewbuildsQuery(Input.fromNullable(42), Input.absent()) sends only
   * realtyId.
   */
  public GetSecondaryRealtyWithNewbuildsQuery(Input<Integer> realtyId,
      Input<Integer> langId) {
    // Fails fast with the given message before Variables is built, because Variables reads the
    // defined flag of each Input without a null check.
    Utils.checkNotNull(realtyId, "realtyId == null");
    Utils.checkNotNull(langId, "langId == null");
    variables = new GetSecondaryRealtyWithNewbuildsQuery.Variables(realtyId, langId);
  }

  /**
   * Returns a fixed identifier string that is the same for every instance of this query, whatever
   * its variables are.
   */
  @Override
  public String operationId() {
    return "a80c3cd0709a099d9b54b3853868882a0855834cac101e7651a34d2a60376857";
  }

  @Override
  public String queryDocument() {
    // Returns the minified form built at class load, not the indented source text, so the request
    // carries the compact document.
    return QUERY_DOCUMENT;
  }

  @Override
  public GetSecondaryRealtyWithNewbuildsQuery.Variables variables() {
    return variables;
  }

  /**
   * A new Mapper is created on every call; its nested mappers are built once per Mapper and then
   * reused for every object and list element it reads during that parse.
   */
  @Override
  public ResponseFieldMapper<GetSecondaryRealtyWithNewbuildsQuery.Data> responseFieldMapper() {
    return new GetSecondaryRealtyWithNewbuildsQuery.Data.Mapper();
  }

  /**
   * Identity conversion, since the raw and wrapped data types are the same Data class.
   */
  @Override
  public GetSecondaryRealtyWithNewbuildsQuery.Data wrapData(
      GetSecondaryRealtyWithNewbuildsQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Full form of the request composer; the two flags are passed through unchanged, so the caller
   * decides whether the query document and persisted-query handling are included.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Main parse entry point, which the other three parse overloads end up calling. The shared
   * parser reads the response envelope and hands the data object to the mapper returned by
   * responseFieldMapper.
   */
  @Override
  public Response<GetSecondaryRealtyWithNewbuildsQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the byte string into an in-memory okio Buffer so it can be read through the
   * BufferedSource overload; the behaviour is otherwise identical.
   */
  @Override
  public Response<GetSecondaryRealtyWithNewbuildsQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses the default scalar adapters; the custom ID scalar read for infrastructure items then
   * decodes with whatever the default set provides for it.
   */
  @Override
  public Response<GetSecondaryRealtyWithNewbuildsQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Combines the two shortcuts above: bytes are wrapped in a Buffer and decoded with the default
   * adapters.
   */
  @Override
  public Response<GetSecondaryRealtyWithNewbuildsQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so the body always contains
   * the full query document.
   */
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same fixed flags as the overload above, but with the default scalar adapters.
   */
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Starts a Builder whose two variables begin as absent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable helper with no synchronization; each setter returns the same Builder so calls can be
   * chained. It can be reused, and each build() sees whatever values were set last.
   */
  public static final class Builder {
    /**
     * Absent by default, so a query built without calling realtyId(...) leaves this key out of
     * both the variables map and the marshalled request.
     */
    private Input<Integer> realtyId = Input.absent();

    /**
     * Also absent by default; when it stays unset, langId is neither put in the variables map nor
     * written to the request.
     */
    private Input<Integer> langId = Input.absent();

    Builder() {
    }

    /**
     * Wraps the value with Input.fromNullable, which marks the input as defined even when the
     * value passed is null. Passing null here therefore sends an explicit null realtyId, unlike
     * never calling the setter.
     */
    public Builder realtyId(Integer realtyId) {
      this.realtyId = Input.fromNullable(realtyId);
      return this;
    }

    /**
     * Same wrapping as realtyId: after this call the language id is always defined, and null
     * becomes an explicit null in the request.
     */
    public Builder langId(Integer langId) {
      this.langId = Input.fromNullable(langId);
      return this;
    }

    /**
     * Goes through the public constructor, so the same not-null checks apply to the Input
     * wrappers, which the Builder never leaves null.
     */
    public GetSecondaryRealtyWithNewbuildsQuery build() {
      return new GetSecondaryRealtyWithNewbuildsQuery(realtyId, langId);
    }
  }

  /**
   * Holds the operation's two variables and exposes them in two forms that must stay in agreement:
   * a map for inspection and a marshaller that writes the request.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient and insertion-ordered, so keys come out in the order they were added (realtyId
     * before langId) and the map is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Kept alongside valueMap because the marshaller reads these wrappers directly rather than the
     * map.
     */
    private final Input<Integer> realtyId;

    private final Input<Integer> langId;

    /**
     * Copies only defined inputs into valueMap. Example: realtyId defined as 42 and langId absent
     * gives {realtyId=42}; both defined, with langId holding null, gives {realtyId=42,
     * langId=null}.
     */
    Variables(Input<Integer> realtyId, Input<Integer> langId) {
      this.realtyId = realtyId;
      this.langId = langId;
      if (realtyId.defined) {
        this.valueMap.put("realtyId", realtyId.value);
      }
      if (langId.defined) {
        this.valueMap.put("langId", langId.value);
      }
    }

    /**
     * Returns a read-only view, so callers cannot add or drop variables after construction; writes
     * through the view throw UnsupportedOperationException.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same keys, under the same defined checks and in the same order, as the
     * constructor uses for valueMap. A change to one must be mirrored in the other, or the map and
     * the request body will disagree.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // An input that is defined but holds null reaches writeInt with a null value; an absent
          // input is skipped entirely.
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

  /**
   * Root of the parsed response; it holds the single top-level realty field and can be marshalled
   * back to the response shape.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry, realty, with an argument map that binds the field arguments realtyId and langId
     * to the operation variables of the same names. The kind "Variable" marks each argument as a
     * reference to a variable rather than a literal. The true flag marks the field as optional.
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

    /**
     * Null when the server returns no realty for the given ids, since the field is declared
     * optional.
     */
    final Realty realty;

    /**
     * Lazily built description; with fields that never change, two threads racing here compute
     * equal strings, so an extra computation is harmless.
     */
    private transient volatile String $toString;

    /**
     * Memoized hash, valid only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * Written after $hashCode. Because both are volatile, a thread that reads true here also sees
     * the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Realty realty) {
      this.realty = realty;
    }

    /**
     * Writes the one field back; a null realty is passed as a null marshaller, so the writer
     * records the field as null rather than as an empty object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], realty != null ? realty.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards, so nested toString calls run only once per
      // object.
      if ($toString == null) {
        $toString = "Data{"
          + "realty=" + realty
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data objects are equal when their realty values are both null or equal by Realty.equals;
     * the cached fields play no part.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison: null equals only null, otherwise the nested equals decides.
        return ((this.realty == null) ? (that.realty == null) : this.realty.equals(that.realty));
      }
      return false;
    }

    /**
     * Uses the multiply-then-xor scheme shared by every class here, starting from 1 with
     * multiplier 1000003. Example: with realty null, h = 1 * 1000003 = 1000003, then 1000003 ^ 0 =
     * 1000003, which is the cached result.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (realty == null) ? 0 : realty.hashCode();
        $hashCode = h;
        // Set last so that a concurrent reader never treats an unwritten $hashCode as final.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the top-level response object into Data by reading its only field.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every realty it reads.
       */
      final Realty.Mapper realtyFieldMapper = new Realty.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the realty field from the response object, delegating the nested object to the
        // Realty mapper through an anonymous ObjectReader.
        final Realty realty = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Realty>() {
          @Override
          public Realty read(ResponseReader reader) {
            return realtyFieldMapper.map(reader);
          }
        });
        return new Data(realty);
      }
    }
  }

  /**
   * A realty object as returned by the query; it carries its GraphQL type name and, optionally,
   * the new-build it belongs to.
   */
  public static class Realty {
    /**
     * Index 0 is the required __typename (the false flag), and index 1 is the optional newbuild
     * object. The marshaller and the mapper both address fields by these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("newbuild", "newbuild", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null; the constructor enforces this, which is why equals and hashCode dereference it
     * directly.
     */
    final String __typename;

    /**
     * Optional; null when the realty has no newbuild in the response.
     */
    final Newbuild newbuild;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws with the message "__typename == null" if the type name is missing. A response lacking
     * __typename at this level therefore fails during mapping instead of producing a partial
     * object.
     */
    public Realty(String __typename, Newbuild newbuild) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.newbuild = newbuild;
    }

    /**
     * Writes the fields in table order, type name first, then the nested newbuild through its own
     * marshaller or as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], newbuild != null ? newbuild.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached after the first call; it embeds Newbuild's own cached string, so the whole tree
        // is described once.
        $toString = "Realty{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Realty) {
        Realty that = (Realty) o;
        // The type name is compared without a null check, relying on the constructor guarantee;
        // newbuild uses the null-safe pattern.
        return this.__typename.equals(that.__typename)
         && ((this.newbuild == null) ? (that.newbuild == null) : this.newbuild.equals(that.newbuild));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two fields are mixed in, type name then newbuild: h = (1000003 ^ typenameHash) * 1000003 ^
      // newbuildHash, with int overflow wrapping silently as Java defines.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (newbuild == null) ? 0 : newbuild.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one realty object; a single Newbuild.Mapper serves every realty this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Realty> {
      final Newbuild.Mapper newbuildFieldMapper = new Newbuild.Mapper();

      @Override
      public Realty map(ResponseReader reader) {
        // Read first, matching index 0 of the table; a null here later makes the constructor
        // throw.
        final String __typename = reader.readString($responseFields[0]);
        final Newbuild newbuild = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Newbuild>() {
          @Override
          public Newbuild read(ResponseReader reader) {
            return newbuildFieldMapper.map(reader);
          }
        });
        // The constructor runs only after both fields are read, so a missing type name is reported
        // only after the nested newbuild has been mapped.
        return new Realty(__typename, newbuild);
      }
    }
  }

  /**
   * The new-build record: name, street and URL, several nested lists, two loan-term objects and
   * promotion data. Everything except the type name may be null.
   */
  public static class Newbuild {
    /**
     * Fourteen entries whose positions (0 to 13) are hard-coded in the marshaller and mapper
     * below. Inserting a field means renumbering every later index in both places. Lists use
     * forList, the two loan objects use forObject, and promo is the only integer.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("street", "street", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("newbuildUrl", "newbuildUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nearestMetroStations", "nearestMetroStations", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("infrastructureItems", "infrastructureItems", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("newbuildCharacteristics", "newbuildCharacteristics", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("advantageItems", "advantageItems", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("plans", "plans", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("installment", "installment", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("credit", "credit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("promo", "promo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promoText", "promoText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("promos", "promos", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String street;

    final String newbuildUrl;

    /**
     * Element order is kept exactly as read from the response list; null when the field itself is
     * null.
     */
    final List<NearestMetroStation> nearestMetroStations;

    final List<InfrastructureItem> infrastructureItems;

    final List<NewbuildCharacteristic> newbuildCharacteristics;

    final List<AdvantageItem> advantageItems;

    final List<Plan> plans;

    final Installment installment;

    final Credit credit;

    /**
     * Boxed Integer so that a JSON null stays distinguishable from 0.
     */
    final Integer promo;

    final String promoText;

    final List<Promo> promos;

    /**
     * Caches the description of all fourteen fields, including every nested list's string, built
     * on the first toString call.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the lists are stored as the references passed in. The cached
     * string and hash therefore assume those lists are not modified after construction.
     */
    public Newbuild(String __typename, String name, String street,
        String newbuildUrl, List<NearestMetroStation> nearestMetroStations,
        List<InfrastructureItem> infrastructureItems,
        List<NewbuildCharacteristic> newbuildCharacteristics,
        List<AdvantageItem> advantageItems, List<Plan> plans,
        Installment installment, Credit credit, Integer promo,
        String promoText, List<Promo> promos) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.street = street;
      this.newbuildUrl = newbuildUrl;
      this.nearestMetroStations = nearestMetroStations;
      this.infrastructureItems = infrastructureItems;
      this.newbuildCharacteristics = newbuildCharacteristics;
      this.advantageItems = advantageItems;
      this.plans = plans;
      this.installment = installment;
      this.credit = credit;
      this.promo = promo;
      this.promoText = promoText;
      this.promos = promos;
    }

    /**
     * Writes the fields in index order, matching the table, so the output has the same field order
     * as the mapper reads.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], street);
          writer.writeString($responseFields[3], newbuildUrl);
          // For each list field the writer calls back with the items, and each item is cast to its
          // element type before writing its nested marshaller. Putting an element of another type
          // in the list would fail with ClassCastException here.
          writer.writeList($responseFields[4], nearestMetroStations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((NearestMetroStation) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[5], infrastructureItems, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((InfrastructureItem) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[6], newbuildCharacteristics, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((NewbuildCharacteristic) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[7], advantageItems, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((AdvantageItem) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[8], plans, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Plan) item).marshaller());
              }
            }
          });
          // Loan-term objects are optional: null becomes a null field, otherwise the object's own
          // marshaller writes its six string fields.
          writer.writeObject($responseFields[9], installment != null ? installment.marshaller() : null);
          writer.writeObject($responseFields[10], credit != null ? credit.marshaller() : null);
          // A null promo is passed through to writeInt as null, not as 0.
          writer.writeInt($responseFields[11], promo);
          writer.writeString($responseFields[12], promoText);
          // Last entry, index 13; its writer casts each element to Promo, just as the earlier list
          // writers cast to their own types.
          writer.writeList($responseFields[13], promos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Promo) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Field order in the description follows the declaration order, which is also the table
        // order.
        $toString = "Newbuild{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "street=" + street + ", "
          + "newbuildUrl=" + newbuildUrl + ", "
          + "nearestMetroStations=" + nearestMetroStations + ", "
          + "infrastructureItems=" + infrastructureItems + ", "
          + "newbuildCharacteristics=" + newbuildCharacteristics + ", "
          + "advantageItems=" + advantageItems + ", "
          + "plans=" + plans + ", "
          + "installment=" + installment + ", "
          + "credit=" + credit + ", "
          + "promo=" + promo + ", "
          + "promoText=" + promoText + ", "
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
      if (o instanceof Newbuild) {
        Newbuild that = (Newbuild) o;
        // Equal only when all fourteen fields match. Lists compare element by element in order
        // through List.equals, so the same items in another order are not equal.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.street == null) ? (that.street == null) : this.street.equals(that.street))
         && ((this.newbuildUrl == null) ? (that.newbuildUrl == null) : this.newbuildUrl.equals(that.newbuildUrl))
         && ((this.nearestMetroStations == null) ? (that.nearestMetroStations == null) : this.nearestMetroStations.equals(that.nearestMetroStations))
         && ((this.infrastructureItems == null) ? (that.infrastructureItems == null) : this.infrastructureItems.equals(that.infrastructureItems))
         && ((this.newbuildCharacteristics == null) ? (that.newbuildCharacteristics == null) : this.newbuildCharacteristics.equals(that.newbuildCharacteristics))
         && ((this.advantageItems == null) ? (that.advantageItems == null) : this.advantageItems.equals(that.advantageItems))
         && ((this.plans == null) ? (that.plans == null) : this.plans.equals(that.plans))
         && ((this.installment == null) ? (that.installment == null) : this.installment.equals(that.installment))
         && ((this.credit == null) ? (that.credit == null) : this.credit.equals(that.credit))
         && ((this.promo == null) ? (that.promo == null) : this.promo.equals(that.promo))
         && ((this.promoText == null) ? (that.promoText == null) : this.promoText.equals(that.promoText))
         && ((this.promos == null) ? (that.promos == null) : this.promos.equals(that.promos));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Fourteen rounds of multiply-by-1000003 then xor, one per field in declaration order, with
      // null fields contributing 0. Swapping two fields' values therefore usually changes the
      // hash, because each value is mixed in at a different step.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (street == null) ? 0 : street.hashCode();
        h *= 1000003;
        h ^= (newbuildUrl == null) ? 0 : newbuildUrl.hashCode();
        h *= 1000003;
        h ^= (nearestMetroStations == null) ? 0 : nearestMetroStations.hashCode();
        h *= 1000003;
        h ^= (infrastructureItems == null) ? 0 : infrastructureItems.hashCode();
        h *= 1000003;
        h ^= (newbuildCharacteristics == null) ? 0 : newbuildCharacteristics.hashCode();
        h *= 1000003;
        h ^= (advantageItems == null) ? 0 : advantageItems.hashCode();
        h *= 1000003;
        h ^= (plans == null) ? 0 : plans.hashCode();
        h *= 1000003;
        h ^= (installment == null) ? 0 : installment.hashCode();
        h *= 1000003;
        h ^= (credit == null) ? 0 : credit.hashCode();
        h *= 1000003;
        h ^= (promo == null) ? 0 : promo.hashCode();
        h *= 1000003;
        h ^= (promoText == null) ? 0 : promoText.hashCode();
        h *= 1000003;
        h ^= (promos == null) ? 0 : promos.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one child mapper per nested object type; each is reused for every element of its list,
     * so mapping a list of n stations builds n objects with one mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Newbuild> {
      final NearestMetroStation.Mapper nearestMetroStationFieldMapper = new NearestMetroStation.Mapper();

      final InfrastructureItem.Mapper infrastructureItemFieldMapper = new InfrastructureItem.Mapper();

      final NewbuildCharacteristic.Mapper newbuildCharacteristicFieldMapper = new NewbuildCharacteristic.Mapper();

      final AdvantageItem.Mapper advantageItemFieldMapper = new AdvantageItem.Mapper();

      final Plan.Mapper planFieldMapper = new Plan.Mapper();

      final Installment.Mapper installmentFieldMapper = new Installment.Mapper();

      final Credit.Mapper creditFieldMapper = new Credit.Mapper();

      final Promo.Mapper promoFieldMapper = new Promo.Mapper();

      @Override
      public Newbuild map(ResponseReader reader) {
        // Fields are read in table order, from index 0 to 13, and the constructor runs only after
        // all of them are read.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String street = reader.readString($responseFields[2]);
        final String newbuildUrl = reader.readString($responseFields[3]);
        // Each list element goes through two readers: the list reader hands out one element, and
        // the object reader maps it with the shared child mapper. The result keeps the response's
        // element order.
        final List<NearestMetroStation> nearestMetroStations = reader.readList($responseFields[4], new ResponseReader.ListReader<NearestMetroStation>() {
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
        // Infrastructure items are read the same way; each element's own nested list of nearest
        // items is read by InfrastructureItem.Mapper.
        final List<InfrastructureItem> infrastructureItems = reader.readList($responseFields[5], new ResponseReader.ListReader<InfrastructureItem>() {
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
        // A characteristic with a null title makes NewbuildCharacteristic's constructor throw, and
        // that failure stops the whole newbuild mapping.
        final List<NewbuildCharacteristic> newbuildCharacteristics = reader.readList($responseFields[6], new ResponseReader.ListReader<NewbuildCharacteristic>() {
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
        final List<AdvantageItem> advantageItems = reader.readList($responseFields[7], new ResponseReader.ListReader<AdvantageItem>() {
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
        final List<Plan> plans = reader.readList($responseFields[8], new ResponseReader.ListReader<Plan>() {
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
        // Installment and Credit have the same shape, but each has its own mapper and class, so
        // their values are never interchangeable.
        final Installment installment = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Installment>() {
          @Override
          public Installment read(ResponseReader reader) {
            return installmentFieldMapper.map(reader);
          }
        });
        final Credit credit = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Credit>() {
          @Override
          public Credit read(ResponseReader reader) {
            return creditFieldMapper.map(reader);
          }
        });
        // Read as a boxed Integer; a JSON null stays null.
        final Integer promo = reader.readInt($responseFields[11]);
        final String promoText = reader.readString($responseFields[12]);
        final List<Promo> promos = reader.readList($responseFields[13], new ResponseReader.ListReader<Promo>() {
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
        // Arguments are passed in declaration order; installment and credit are both of
        // string-only types, so swapping them here would still compile.
        return new Newbuild(__typename, name, street, newbuildUrl, nearestMetroStations, infrastructureItems, newbuildCharacteristics, advantageItems, plans, installment, credit, promo, promoText, promos);
      }
    }
  }

  /**
   * One nearby metro entry: two integer fields, mode and duration, plus an optional nested
   * station.
   */
  public static class NearestMetroStation {
    /**
     * Index 0 is the required type name, 1 and 2 are optional integers, and 3 is the optional
     * station object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("mode", "mode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("metroStation", "metroStation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Integer kept boxed so that null and 0 stay distinct.
     */
    final Integer mode;

    final Integer duration;

    final MetroStation metroStation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NearestMetroStation(String __typename, Integer mode,
        Integer duration, MetroStation metroStation) {
      // Only the type name is required; the integers and the station may all be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.mode = mode;
      this.duration = duration;
      this.metroStation = metroStation;
    }

    /**
     * Writes in table order: type name, mode, duration, then the station or null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], mode);
          writer.writeInt($responseFields[2], duration);
          writer.writeObject($responseFields[3], metroStation != null ? metroStation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Integers print as their numbers, and a null prints as "null", through string
        // concatenation.
        $toString = "NearestMetroStation{"
          + "__typename=" + __typename + ", "
          + "mode=" + mode + ", "
          + "duration=" + duration + ", "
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
      if (o instanceof NearestMetroStation) {
        NearestMetroStation that = (NearestMetroStation) o;
        // Integer.equals compares values, so two separately boxed 300s still compare equal.
        return this.__typename.equals(that.__typename)
         && ((this.mode == null) ? (that.mode == null) : this.mode.equals(that.mode))
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
         && ((this.metroStation == null) ? (that.metroStation == null) : this.metroStation.equals(that.metroStation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Integer.hashCode is the value itself, so, for example, mode = 3 xors exactly 3 into h
      // after the second multiply, and a null mode xors 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (mode == null) ? 0 : mode.hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (metroStation == null) ? 0 : metroStation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Maps one station entry; the MetroStation mapper is created once per instance and reused for
     * each element.
     */
    public static final class Mapper implements ResponseFieldMapper<NearestMetroStation> {
      final MetroStation.Mapper metroStationFieldMapper = new MetroStation.Mapper();

      @Override
      public NearestMetroStation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer mode = reader.readInt($responseFields[1]);
        final Integer duration = reader.readInt($responseFields[2]);
        // The nested station is delegated to MetroStation.Mapper; the integers above are read
        // directly.
        final MetroStation metroStation = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<MetroStation>() {
          @Override
          public MetroStation read(ResponseReader reader) {
            return metroStationFieldMapper.map(reader);
          }
        });
        return new NearestMetroStation(__typename, mode, duration, metroStation);
      }
    }
  }

  /**
   * Leaf type with no nested objects: a station's name, transliterated name, city id, catalog link
   * and line number, all optional apart from the type name.
   */
  public static class MetroStation {
    /**
     * Six entries: strings at 1, 2 and 4, integers at 3 and 5. The marshaller must call
     * writeString or writeInt to match each entry's type.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("translit", "translit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("cityId", "cityId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("catalogLink", "catalogLink", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("line", "line", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String translit;

    final Integer cityId;

    final String catalogLink;

    final Integer line;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * As in every type here, the only check is on __typename; the five data fields accept null.
     */
    public MetroStation(String __typename, String name,
        String translit, Integer cityId, String catalogLink,
        Integer line) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.translit = translit;
      this.cityId = cityId;
      this.catalogLink = catalogLink;
      this.line = line;
    }

    /**
     * Writes in table order with the typed writer each entry needs: strings through writeString,
     * cityId and line through writeInt.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], translit);
          writer.writeInt($responseFields[3], cityId);
          writer.writeString($responseFields[4], catalogLink);
          writer.writeInt($responseFields[5], line);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Describes all six fields in declaration order, built once and reused.
        $toString = "MetroStation{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "translit=" + translit + ", "
          + "cityId=" + cityId + ", "
          + "catalogLink=" + catalogLink + ", "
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
      if (o instanceof MetroStation) {
        MetroStation that = (MetroStation) o;
        // Compares the type name directly and the other five fields null-safely, in declaration
        // order.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.translit == null) ? (that.translit == null) : this.translit.equals(that.translit))
         && ((this.cityId == null) ? (that.cityId == null) : this.cityId.equals(that.cityId))
         && ((this.catalogLink == null) ? (that.catalogLink == null) : this.catalogLink.equals(that.catalogLink))
         && ((this.line == null) ? (that.line == null) : this.line.equals(that.line));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six mixing rounds; with every optional field null, h after the type name is multiplied by
      // 1000003 five more times with nothing xored in.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (translit == null) ? 0 : translit.hashCode();
        h *= 1000003;
        h ^= (cityId == null) ? 0 : cityId.hashCode();
        h *= 1000003;
        h ^= (catalogLink == null) ? 0 : catalogLink.hashCode();
        h *= 1000003;
        h ^= (line == null) ? 0 : line.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no child mappers because the station holds only scalars.
     */
    public static final class Mapper implements ResponseFieldMapper<MetroStation> {
      @Override
      public MetroStation map(ResponseReader reader) {
        // Reads the six fields in table order with the reader that matches each declared type.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String translit = reader.readString($responseFields[2]);
        final Integer cityId = reader.readInt($responseFields[3]);
        final String catalogLink = reader.readString($responseFields[4]);
        final Integer line = reader.readInt($responseFields[5]);
        return new MetroStation(__typename, name, translit, cityId, catalogLink, line);
      }
    }
  }

  /**
   * One kind of infrastructure near the new-build, carrying an id, a name and its own list of
   * nearest places.
   */
  public static class InfrastructureItem {
    /**
     * The id uses forCustomType with CustomType.ID, so reading and writing it goes through the
     * scalar adapters passed to parse or composeRequestBody rather than plain string handling.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nearestItems", "nearestItems", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Stored as a String, which the mapper obtains by casting the custom-scalar result.
     */
    final String id;

    final String name;

    final List<NearestItem> nearestItems;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public InfrastructureItem(String __typename, String id,
        String name, List<NearestItem> nearestItems) {
      // Only the type name is required; the nearestItems list is kept as passed in.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.nearestItems = nearestItems;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The table entry is cast to CustomTypeField because writeCustom needs the custom type
          // to pick a scalar adapter; the entry was created with forCustomType, so the cast holds.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          // Each element of nearestItems is cast to NearestItem and written through its own
          // marshaller.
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
        // The description includes the nearest-items list, and with it each NearestItem's cached
        // string.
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
      if (o instanceof InfrastructureItem) {
        InfrastructureItem that = (InfrastructureItem) o;
        // The id is compared as a plain String after mapping, so ids that differ only in their raw
        // JSON form but decode to the same string are equal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.nearestItems == null) ? (that.nearestItems == null) : this.nearestItems.equals(that.nearestItems));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four rounds in declaration order: type name, id, name, nearestItems.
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

    /**
     * Maps an infrastructure item and its list of nearest places, using one NearestItem mapper for
     * every element.
     */
    public static final class Mapper implements ResponseFieldMapper<InfrastructureItem> {
      final NearestItem.Mapper nearestItemFieldMapper = new NearestItem.Mapper();

      @Override
      public InfrastructureItem map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The custom-scalar reader returns an Object, which is cast to String. This works only
        // when the adapter in use decodes the ID type to a String; any other result makes the cast
        // throw ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // Each element of the list is mapped with the shared NearestItem mapper, keeping response
        // order.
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
        return new InfrastructureItem(__typename, id, name, nearestItems);
      }
    }
  }

  /**
   * One nearby place entry: duration and mode as integers, plus the place object. Its fields are
   * in the same kind of pair as NearestMetroStation's but declared in the opposite order, duration
   * first.
   */
  public static class NearestItem {
    /**
     * Index 1 is duration and index 2 is mode, the reverse of NearestMetroStation's table. The
     * marshaller and mapper below follow this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("mode", "mode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("place", "place", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer duration;

    final Integer mode;

    final Place place;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The parameter order is duration then mode; both are Integer, so a call with the two swapped
     * still compiles.
     */
    public NearestItem(String __typename, Integer duration,
        Integer mode, Place place) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.duration = duration;
      this.mode = mode;
      this.place = place;
    }

    /**
     * Writes duration before mode, matching the table positions.
     */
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
        // Lists the fields in declaration order, so duration appears before mode.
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
      if (o instanceof NearestItem) {
        NearestItem that = (NearestItem) o;
        // Null-safe comparison across all four fields after the required type name.
        return this.__typename.equals(that.__typename)
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
         && ((this.mode == null) ? (that.mode == null) : this.mode.equals(that.mode))
         && ((this.place == null) ? (that.place == null) : this.place.equals(that.place));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes duration before mode. Example: duration 5 and mode 2 mix 5 in first; swapping the
      // two values produces a different hash because each value enters at a different round.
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

    /**
     * Reads one place entry, delegating the place object to a shared Place mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<NearestItem> {
      final Place.Mapper placeFieldMapper = new Place.Mapper();

      @Override
      public NearestItem map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads index 1 as duration and index 2 as mode, matching the table.
        final Integer duration = reader.readInt($responseFields[1]);
        final Integer mode = reader.readInt($responseFields[2]);
        final Place place = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Place>() {
          @Override
          public Place read(ResponseReader reader) {
            return placeFieldMapper.map(reader);
          }
        });
        return new NearestItem(__typename, duration, mode, place);
      }
    }
  }

  /**
   * Smallest value type here: a required type name and an optional place name.
   */
  public static class Place {
    /**
     * Two entries: index 0 is required and index 1 is optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a missing type name; the name may be null.
     */
    public Place(String __typename, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    /**
     * Writes both strings in table order.
     */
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
        // Cached after the first call, like every other toString here.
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
      if (o instanceof Place) {
        Place that = (Place) o;
        // Equal when the type names match and the names are both null or equal strings.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with name null, h = ((1 * 1000003) ^ typenameHash) * 1000003, and the final xor
      // with 0 leaves it unchanged.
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

    /**
     * Leaf mapper with no nested readers.
     */
    public static final class Mapper implements ResponseFieldMapper<Place> {
      @Override
      public Place map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Place(__typename, name);
      }
    }
  }

  /**
   * A labelled characteristic of the new-build. Unlike the other types, a second field, title, is
   * required besides the type name.
   */
  public static class NewbuildCharacteristic {
    /**
     * title is declared with the optional flag false, the only non-type-name field in the query
     * marked that way. The constructor's check below enforces it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("text", "text", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("link", "link", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String text;

    final String title;

    final String link;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NewbuildCharacteristic(String __typename, String id,
        String text, String title, String link) {
      // Both the type name and the title are checked. A null title in any list element therefore
      // aborts mapping of the enclosing Newbuild.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.text = text;
      // Because of this check, equals and hashCode below can use title without guarding against
      // null.
      this.title = Utils.checkNotNull(title, "title == null");
      this.link = link;
    }

    /**
     * Writes all five strings in table order; id here is a plain string field, not the custom ID
     * type used by InfrastructureItem.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], text);
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], link);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Describes the five fields in declaration order.
        $toString = "NewbuildCharacteristic{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "text=" + text + ", "
          + "title=" + title + ", "
          + "link=" + link
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NewbuildCharacteristic) {
        NewbuildCharacteristic that = (NewbuildCharacteristic) o;
        // title is compared directly, like the type name, while id, text and link use the
        // null-safe pattern.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.text == null) ? (that.text == null) : this.text.equals(that.text))
         && this.title.equals(that.title)
         && ((this.link == null) ? (that.link == null) : this.link.equals(that.link));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five rounds; title contributes its hash directly at the fourth round, with no null branch.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (text == null) ? 0 : text.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (link == null) ? 0 : link.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads five strings in order; a null title reaches the constructor and makes it throw.
     */
    public static final class Mapper implements ResponseFieldMapper<NewbuildCharacteristic> {
      @Override
      public NewbuildCharacteristic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String text = reader.readString($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final String link = reader.readString($responseFields[4]);
        return new NewbuildCharacteristic(__typename, id, text, title, link);
      }
    }
  }

  /**
   * A single advantage text attached to the new-build, with the required type name.
   */
  public static class AdvantageItem {
    /**
     * Two string entries: the required type name and the optional advantage text.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("advantage", "advantage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String advantage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the type name is checked; advantage may be null.
     */
    public AdvantageItem(String __typename, String advantage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.advantage = advantage;
    }

    /**
     * Writes the type name and then the advantage text.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], advantage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Caches the two-field description on the first call.
        $toString = "AdvantageItem{"
          + "__typename=" + __typename + ", "
          + "advantage=" + advantage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AdvantageItem) {
        AdvantageItem that = (AdvantageItem) o;
        // Null-safe comparison of the advantage text after the required type name.
        return this.__typename.equals(that.__typename)
         && ((this.advantage == null) ? (that.advantage == null) : this.advantage.equals(that.advantage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds, same as Place: the type name, then the advantage text or 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (advantage == null) ? 0 : advantage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Leaf mapper reading two strings.
     */
    public static final class Mapper implements ResponseFieldMapper<AdvantageItem> {
      @Override
      public AdvantageItem map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String advantage = reader.readString($responseFields[1]);
        return new AdvantageItem(__typename, advantage);
      }
    }
  }

  /**
   * A floor plan, holding its list of flats and an optional URL.
   */
  public static class Plan {
    /**
     * Index 1 is the flats list and index 2 the plan URL; the list comes before the string in both
     * the marshaller and the mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("flats", "flats", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("planUrl", "planUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Flat> flats;

    final String planUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The flats list is stored as passed; null means the response had no flats field value.
     */
    public Plan(String __typename, List<Flat> flats,
        String planUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.flats = flats;
      this.planUrl = planUrl;
    }

    /**
     * Writes the type name, then each flat through a cast to Flat, then the URL.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], flats, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Flat) item).marshaller());
              }
            }
          });
          writer.writeString($responseFields[2], planUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The description includes each Flat's own cached string.
        $toString = "Plan{"
          + "__typename=" + __typename + ", "
          + "flats=" + flats + ", "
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
      if (o instanceof Plan) {
        Plan that = (Plan) o;
        // Flats compare in order through List.equals, so the same flats in a different order are
        // not equal.
        return this.__typename.equals(that.__typename)
         && ((this.flats == null) ? (that.flats == null) : this.flats.equals(that.flats))
         && ((this.planUrl == null) ? (that.planUrl == null) : this.planUrl.equals(that.planUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds: type name, flats list hash, then planUrl.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (flats == null) ? 0 : flats.hashCode();
        h *= 1000003;
        h ^= (planUrl == null) ? 0 : planUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One Flat mapper serves every flat in every plan this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Plan> {
      final Flat.Mapper flatFieldMapper = new Flat.Mapper();

      @Override
      public Plan map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is mapped by the shared Flat mapper, keeping response order.
        final List<Flat> flats = reader.readList($responseFields[1], new ResponseReader.ListReader<Flat>() {
          @Override
          public Flat read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Flat>() {
              @Override
              public Flat read(ResponseReader reader) {
                return flatFieldMapper.map(reader);
              }
            });
          }
        });
        // The URL is read after the list, matching index 2.
        final String planUrl = reader.readString($responseFields[2]);
        return new Plan(__typename, flats, planUrl);
      }
    }
  }

  /**
   * One flat within a plan: floor as an Integer and three Double measurements, all optional.
   */
  public static class Flat {
    /**
     * areaMin, areaPrice and fullAreaPriceUsd use forDouble, so they must be read with readDouble
     * and written with writeDouble.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("floor", "floor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("areaMin", "areaMin", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("areaPrice", "areaPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("fullAreaPriceUsd", "fullAreaPriceUsd", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer floor;

    /**
     * Boxed Double; null means the server sent no value, which is different from 0.0.
     */
    final Double areaMin;

    final Double areaPrice;

    final Double fullAreaPriceUsd;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All four numeric fields may be null; only the type name is checked.
     */
    public Flat(String __typename, Integer floor, Double areaMin,
        Double areaPrice, Double fullAreaPriceUsd) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.floor = floor;
      this.areaMin = areaMin;
      this.areaPrice = areaPrice;
      this.fullAreaPriceUsd = fullAreaPriceUsd;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the floor through writeInt and the three measurements through writeDouble, in
          // table order.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], floor);
          writer.writeDouble($responseFields[2], areaMin);
          writer.writeDouble($responseFields[3], areaPrice);
          writer.writeDouble($responseFields[4], fullAreaPriceUsd);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Doubles print through string concatenation in Java's default form, so 1500.0 appears as
        // "1500.0".
        $toString = "Flat{"
          + "__typename=" + __typename + ", "
          + "floor=" + floor + ", "
          + "areaMin=" + areaMin + ", "
          + "areaPrice=" + areaPrice + ", "
          + "fullAreaPriceUsd=" + fullAreaPriceUsd
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Flat) {
        Flat that = (Flat) o;
        // Double.equals compares bit patterns, so NaN equals NaN here while 0.0 does not equal
        // -0.0, unlike the == operator.
        return this.__typename.equals(that.__typename)
         && ((this.floor == null) ? (that.floor == null) : this.floor.equals(that.floor))
         && ((this.areaMin == null) ? (that.areaMin == null) : this.areaMin.equals(that.areaMin))
         && ((this.areaPrice == null) ? (that.areaPrice == null) : this.areaPrice.equals(that.areaPrice))
         && ((this.fullAreaPriceUsd == null) ? (that.fullAreaPriceUsd == null) : this.fullAreaPriceUsd.equals(that.fullAreaPriceUsd));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Double.hashCode folds the 64-bit pattern into an int, so 0.0 and -0.0 give different
      // hashes, consistent with equals above.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (floor == null) ? 0 : floor.hashCode();
        h *= 1000003;
        h ^= (areaMin == null) ? 0 : areaMin.hashCode();
        h *= 1000003;
        h ^= (areaPrice == null) ? 0 : areaPrice.hashCode();
        h *= 1000003;
        h ^= (fullAreaPriceUsd == null) ? 0 : fullAreaPriceUsd.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Leaf mapper for one flat.
     */
    public static final class Mapper implements ResponseFieldMapper<Flat> {
      @Override
      public Flat map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer floor = reader.readInt($responseFields[1]);
        // The three doubles are read in table order, from index 2 to 4.
        final Double areaMin = reader.readDouble($responseFields[2]);
        final Double areaPrice = reader.readDouble($responseFields[3]);
        final Double fullAreaPriceUsd = reader.readDouble($responseFields[4]);
        return new Flat(__typename, floor, areaMin, areaPrice, fullAreaPriceUsd);
      }
    }
  }

  /**
   * Installment terms attached to the new-build. All five values are kept as strings, exactly as
   * the server sends them, with no numeric parsing.
   */
  public static class Installment {
    /**
     * Six string entries: the required type name and five optional term fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("paymentTerm", "paymentTerm", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstContribution", "firstContribution", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstContributionType", "firstContributionType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("annualRate", "annualRate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("annualRateType", "annualRateType", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String paymentTerm;

    /**
     * Kept as text even though it describes an amount; any numeric interpretation is left to the
     * caller.
     */
    final String firstContribution;

    final String firstContributionType;

    final String annualRate;

    final String annualRateType;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Same shape as Credit's constructor, but the two are separate classes and cannot substitute
     * for each other.
     */
    public Installment(String __typename, String paymentTerm,
        String firstContribution, String firstContributionType,
        String annualRate, String annualRateType) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.paymentTerm = paymentTerm;
      this.firstContribution = firstContribution;
      this.firstContributionType = firstContributionType;
      this.annualRate = annualRate;
      this.annualRateType = annualRateType;
    }

    /**
     * Writes all six strings in table order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], paymentTerm);
          writer.writeString($responseFields[2], firstContribution);
          writer.writeString($responseFields[3], firstContributionType);
          writer.writeString($responseFields[4], annualRate);
          writer.writeString($responseFields[5], annualRateType);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Describes the six fields, built on the first call.
        $toString = "Installment{"
          + "__typename=" + __typename + ", "
          + "paymentTerm=" + paymentTerm + ", "
          + "firstContribution=" + firstContribution + ", "
          + "firstContributionType=" + firstContributionType + ", "
          + "annualRate=" + annualRate + ", "
          + "annualRateType=" + annualRateType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Installment) {
        Installment that = (Installment) o;
        // The instanceof check means an Installment is never equal to a Credit, even when every
        // field value matches.
        return this.__typename.equals(that.__typename)
         && ((this.paymentTerm == null) ? (that.paymentTerm == null) : this.paymentTerm.equals(that.paymentTerm))
         && ((this.firstContribution == null) ? (that.firstContribution == null) : this.firstContribution.equals(that.firstContribution))
         && ((this.firstContributionType == null) ? (that.firstContributionType == null) : this.firstContributionType.equals(that.firstContributionType))
         && ((this.annualRate == null) ? (that.annualRate == null) : this.annualRate.equals(that.annualRate))
         && ((this.annualRateType == null) ? (that.annualRateType == null) : this.annualRateType.equals(that.annualRateType));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six rounds over the string fields in declaration order, with nulls contributing 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (paymentTerm == null) ? 0 : paymentTerm.hashCode();
        h *= 1000003;
        h ^= (firstContribution == null) ? 0 : firstContribution.hashCode();
        h *= 1000003;
        h ^= (firstContributionType == null) ? 0 : firstContributionType.hashCode();
        h *= 1000003;
        h ^= (annualRate == null) ? 0 : annualRate.hashCode();
        h *= 1000003;
        h ^= (annualRateType == null) ? 0 : annualRateType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the six strings in table order and builds the object.
     */
    public static final class Mapper implements ResponseFieldMapper<Installment> {
      @Override
      public Installment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String paymentTerm = reader.readString($responseFields[1]);
        final String firstContribution = reader.readString($responseFields[2]);
        final String firstContributionType = reader.readString($responseFields[3]);
        final String annualRate = reader.readString($responseFields[4]);
        final String annualRateType = reader.readString($responseFields[5]);
        return new Installment(__typename, paymentTerm, firstContribution, firstContributionType, annualRate, annualRateType);
      }
    }
  }

  /**
   * Credit terms with the same six string fields as Installment, kept as a distinct type.
   */
  public static class Credit {
    /**
     * Entries mirror Installment's table one for one, so the two mappers read identical field
     * positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("paymentTerm", "paymentTerm", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstContribution", "firstContribution", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstContributionType", "firstContributionType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("annualRate", "annualRate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("annualRateType", "annualRateType", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required, enforced by the constructor, like every type-name field here.
     */
    final String __typename;

    final String paymentTerm;

    final String firstContribution;

    final String firstContributionType;

    final String annualRate;

    final String annualRateType;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the type name is checked; all five terms may be null.
     */
    public Credit(String __typename, String paymentTerm,
        String firstContribution, String firstContributionType,
        String annualRate, String annualRateType) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.paymentTerm = paymentTerm;
      this.firstContribution = firstContribution;
      this.firstContributionType = firstContributionType;
      this.annualRate = annualRate;
      this.annualRateType = annualRateType;
    }

    /**
     * Writes the same six fields as Installment, in the same order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], paymentTerm);
          writer.writeString($responseFields[2], firstContribution);
          writer.writeString($responseFields[3], firstContributionType);
          writer.writeString($responseFields[4], annualRate);
          writer.writeString($responseFields[5], annualRateType);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Starts with "Credit{", which is the only visible difference from an Installment with the
        // same values.
        $toString = "Credit{"
          + "__typename=" + __typename + ", "
          + "paymentTerm=" + paymentTerm + ", "
          + "firstContribution=" + firstContribution + ", "
          + "firstContributionType=" + firstContributionType + ", "
          + "annualRate=" + annualRate + ", "
          + "annualRateType=" + annualRateType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Credit) {
        Credit that = (Credit) o;
        // Compares only against other Credit objects, field by field, with null-safe checks on the
        // five terms.
        return this.__typename.equals(that.__typename)
         && ((this.paymentTerm == null) ? (that.paymentTerm == null) : this.paymentTerm.equals(that.paymentTerm))
         && ((this.firstContribution == null) ? (that.firstContribution == null) : this.firstContribution.equals(that.firstContribution))
         && ((this.firstContributionType == null) ? (that.firstContributionType == null) : this.firstContributionType.equals(that.firstContributionType))
         && ((this.annualRate == null) ? (that.annualRate == null) : this.annualRate.equals(that.annualRate))
         && ((this.annualRateType == null) ? (that.annualRateType == null) : this.annualRateType.equals(that.annualRateType));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same computation as Installment's, so equal field values give equal hash codes across
      // the two types, while equals still keeps them apart.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (paymentTerm == null) ? 0 : paymentTerm.hashCode();
        h *= 1000003;
        h ^= (firstContribution == null) ? 0 : firstContribution.hashCode();
        h *= 1000003;
        h ^= (firstContributionType == null) ? 0 : firstContributionType.hashCode();
        h *= 1000003;
        h ^= (annualRate == null) ? 0 : annualRate.hashCode();
        h *= 1000003;
        h ^= (annualRateType == null) ? 0 : annualRateType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the six strings in table order.
     */
    public static final class Mapper implements ResponseFieldMapper<Credit> {
      @Override
      public Credit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String paymentTerm = reader.readString($responseFields[1]);
        final String firstContribution = reader.readString($responseFields[2]);
        final String firstContributionType = reader.readString($responseFields[3]);
        final String annualRate = reader.readString($responseFields[4]);
        final String annualRateType = reader.readString($responseFields[5]);
        return new Credit(__typename, paymentTerm, firstContribution, firstContributionType, annualRate, annualRateType);
      }
    }
  }

  /**
   * One promotion entry, with short text, full text and start and end values, all kept as raw
   * strings.
   */
  public static class Promo {
    /**
     * Five string entries; promoStart and promoEnd are declared as strings, so no date conversion
     * happens during mapping.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promoShort", "promoShort", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promoText", "promoText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promoStart", "promoStart", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promoEnd", "promoEnd", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String promoShort;

    final String promoText;

    /**
     * Stored exactly as the server sent it; comparing or ordering promotions by this value is
     * string comparison unless the caller parses it.
     */
    final String promoStart;

    final String promoEnd;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the type name is required; any of the four promotion texts may be null.
     */
    public Promo(String __typename, String promoShort,
        String promoText, String promoStart, String promoEnd) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.promoShort = promoShort;
      this.promoText = promoText;
      this.promoStart = promoStart;
      this.promoEnd = promoEnd;
    }

    /**
     * Writes the five strings in table order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], promoShort);
          writer.writeString($responseFields[2], promoText);
          writer.writeString($responseFields[3], promoStart);
          writer.writeString($responseFields[4], promoEnd);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Describes all five fields, built on the first call.
        $toString = "Promo{"
          + "__typename=" + __typename + ", "
          + "promoShort=" + promoShort + ", "
          + "promoText=" + promoText + ", "
          + "promoStart=" + promoStart + ", "
          + "promoEnd=" + promoEnd
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Promo) {
        Promo that = (Promo) o;
        // Two promotions are equal only when all four texts match null-safely, together with the
        // type name.
        return this.__typename.equals(that.__typename)
         && ((this.promoShort == null) ? (that.promoShort == null) : this.promoShort.equals(that.promoShort))
         && ((this.promoText == null) ? (that.promoText == null) : this.promoText.equals(that.promoText))
         && ((this.promoStart == null) ? (that.promoStart == null) : this.promoStart.equals(that.promoStart))
         && ((this.promoEnd == null) ? (that.promoEnd == null) : this.promoEnd.equals(that.promoEnd));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five rounds, in declaration order, over the type name and the four promotion strings.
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Leaf mapper used through Newbuild.Mapper's shared Promo mapper, once per element of the
     * promos list.
     */
    public static final class Mapper implements ResponseFieldMapper<Promo> {
      @Override
      public Promo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String promoShort = reader.readString($responseFields[1]);
        final String promoText = reader.readString($responseFields[2]);
        final String promoStart = reader.readString($responseFields[3]);
        final String promoEnd = reader.readString($responseFields[4]);
        // Builds the promotion from the five strings read in table order; a missing type name
        // makes the constructor throw.
        return new Promo(__typename, promoShort, promoText, promoStart, promoEnd);
      }
    }
  }
}
