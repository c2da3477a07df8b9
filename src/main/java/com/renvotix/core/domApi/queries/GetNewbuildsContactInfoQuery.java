/*
 * Builds and runs a GraphQL query that fetches a list of newbuild records, each with contact and
 * display fields, a developer address object and a developer summary object, filtered by an
 * optional language id and an optional list of ids. A caller sets the two inputs through Builder
 * or the constructor, and Variables turns whichever inputs are defined into both a value map and
 * an input marshaller. composeRequestBody hands the query to OperationRequestBodyComposer, and
 * every parse overload ends in SimpleOperationResponseParser, which calls responseFieldMapper.
 * That mapper walks Data.Mapper, then Newbuild.Mapper, then the DeveloperAddress and
 * DeveloperFinal mappers, each reading its fields by position from its own $responseFields table.
 * Each record class also has a marshaller that writes the same fields back in the same table
 * order, and it caches its toString and hashCode results after the first call.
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
 * Data serves as both the raw and the wrapped result type, so wrapData below returns its argument
 * unchanged. Variables supplies the request inputs.
 */
public final class GetNewbuildsContactInfoQuery implements Query<GetNewbuildsContactInfoQuery.Data, GetNewbuildsContactInfoQuery.Data, GetNewbuildsContactInfoQuery.Variables> {
    /**
     * The text is minified once, when the class loads. Every field selected here has a matching
     * entry, in the same order, in the $responseFields table of the record class that reads it. A
     * field added to this text without a table entry and a mapper step is never read. Both
     * variables are nullable in the signature ($langId: Int, $ids: [Int]), which is why the
     * builder may leave either one absent. Each object selects __typename because each record's
     * constructor rejects a null __typename.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query GetNewbuildsContactInfo($langId: Int, $ids: [Int]) {\n"
        + "  newbuilds(ids: $ids, langId: $langId) {\n"
        + "    __typename\n"
        + "    name\n"
        + "    newbuildId\n"
        + "    newbuildUrl\n"
        + "    newbuildUrlRequest\n"
        + "    calls\n"
        + "    commercial\n"
        + "    exclusiveAgency\n"
        + "    hasConsultation\n"
        + "    trafficSiteUrl\n"
        + "    userId\n"
        + "    plansUrl\n"
        + "    showPhone\n"
        + "    showDynamic\n"
        + "    showRequest\n"
        + "    phones\n"
        + "    hasCallback\n"
        + "    callConversionValue\n"
        + "    developerAddress {\n"
        + "      __typename\n"
        + "      address\n"
        + "      isWork\n"
        + "      dayFrom\n"
        + "      dayTo\n"
        + "      timeFrom\n"
        + "      timeTo\n"
        + "      saturdayTimeTo\n"
        + "      saturdayTimeFrom\n"
        + "      sundayTimeTo\n"
        + "      sundayTimeFrom\n"
        + "      schedule\n"
        + "    }\n"
        + "    developerFinal {\n"
        + "      __typename\n"
        + "      localizedName\n"
        + "      notSoldCount\n"
        + "      soldCount\n"
        + "      newbuildCount\n"
        + "      developerUrl\n"
        + "      siteUrl\n"
        + "      logoCircle\n"
        + "      developerId\n"
        + "    }\n"
        + "  }\n"
        + "}"
    );

    /**
     * The name returned here matches the operation name written in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
      @Override
      public String name() {
        return "GetNewbuildsContactInfo";
      }
    };

    /**
     * Assigned once in the constructor. variables() returns it, and OperationRequestBodyComposer
     * uses it when composing the body.
     */
    private final GetNewbuildsContactInfoQuery.Variables variables;

    /**
     * The inputs arrive as Input wrappers rather than plain values, so an absent input can be told
     * apart from an explicit null. checkNotNull rejects only a null wrapper. Input.absent()
     * passes, and so does a wrapper that holds a null value.
     */
    public GetNewbuildsContactInfoQuery(@NotNull Input<Integer> langId,
        @NotNull Input<List<Integer>> ids) {
      Utils.checkNotNull(langId, "langId == null");
      Utils.checkNotNull(ids, "ids == null");
      // Variables is built at once, so its value map is fixed from the inputs given here.
      this.variables = new GetNewbuildsContactInfoQuery.Variables(langId, ids);
    }

    @Override
    public String queryDocument() {
      return QUERY_DOCUMENT;
    }

    @Override
    public GetNewbuildsContactInfoQuery.Variables variables() {
      return variables;
    }

    @Override
    public ResponseFieldMapper<GetNewbuildsContactInfoQuery.Data> responseFieldMapper() {
      // A fresh mapper is created on every call. Data.Mapper owns one Newbuild.Mapper, which owns
      // the two nested mappers, so one mapper tree serves every list element of a single parse.
      return new GetNewbuildsContactInfoQuery.Data.Mapper();
    }

    /**
     * Returns a builder whose two inputs start absent. Calling build() without setters gives a
     * query with no variables at all.
     */
    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      /**
       * While this stays absent, Variables leaves langId out of both the value map and the
       * marshalled variables, instead of sending null.
       */
      private @NotNull Input<Integer> langId = Input.absent();

      private @NotNull Input<List<Integer>> ids = Input.absent();

      Builder() {
      }

      /**
       * Input.fromNullable marks the input as defined even when the argument is null. So
       * langId(null) sends an explicit null, whereas never calling this method omits the variable.
       */
      public Builder langId(@Nullable Integer langId) {
        this.langId = Input.fromNullable(langId);
        return this;
      }

      /**
       * Works the same way as langId. ids(null) records a defined input with a null value, which
       * Variables later writes as a null list.
       */
      public Builder ids(@Nullable List<Integer> ids) {
        this.ids = Input.fromNullable(ids);
        return this;
      }

      /**
       * Each setter replaces the field with a new Input rather than changing the old one, so a
       * query built earlier keeps its own inputs when the builder is reused and built again.
       */
      public GetNewbuildsContactInfoQuery build() {
        return new GetNewbuildsContactInfoQuery(langId, ids);
      }
    }

    @Override
    public OperationName name() {
      return OPERATION_NAME;
    }

    /**
     * The two flags and the scalar adapters are passed straight through. Whether the body carries
     * the full query text, the persisted-query data, or both is decided inside
     * OperationRequestBodyComposer.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
        ScalarTypeAdapters scalarTypeAdapters) {
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * The parser reads the response from the source and builds the Data tree through
     * responseFieldMapper. The adapters supplied here are the ones the mappers use to convert the
     * custom ID fields.
     */
    @Override
    public Response<GetNewbuildsContactInfoQuery.Data> parse(final BufferedSource source,
            final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<GetNewbuildsContactInfoQuery.Data> parse(final ByteString byteString,
            final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in an okio Buffer so that byte input follows the same source-based path
        // as the overload above.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<GetNewbuildsContactInfoQuery.Data> parse(final BufferedSource source) throws IOException {
        // For callers with no custom scalar adapters, this uses ScalarTypeAdapters.DEFAULT.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<GetNewbuildsContactInfoQuery.Data> parse(final ByteString byteString) throws IOException {
        // Same default as the source overload. The bytes are then wrapped in a Buffer by the
        // two-argument version.
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        // Fixing autoPersistQueries to false and withQueryDocument to true means the body always
        // carries the full QUERY_DOCUMENT text along with the variables.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Same as the one-argument overload, but with ScalarTypeAdapters.DEFAULT as the adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public String operationId() {
      // Returns a fixed string that does not depend on the variables, so every instance of this
      // query reports the same id.
      return "e948ec3fd21cebe81c04ea68af3c07baf13ce7caf139e2352f7bc74e70733c75";
    }

    @Override
    public GetNewbuildsContactInfoQuery.Data wrapData(GetNewbuildsContactInfoQuery.Data data) {
      // Returns the same instance, because Data is also the type handed back to callers.
      return data;
    }

    /**
     * Root of the response. It holds only the top-level list that the query selects.
     */
    public static class Data implements Operation.Data {
      /**
       * A single entry at index 0, shared by Mapper.map and marshaller(). The argument map marks
       * both ids and langId as kind Variable, so their values come from the operation's variables
       * named ids and langId rather than from literal values. The true flag marks the list itself
       * as nullable.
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
       * Null when the response carries null for the list. Otherwise it holds the elements in
       * response order, as returned by the reader.
       */
      final @Nullable List<Newbuild> newbuilds;

      /**
       * Filled on the first toString call and never rebuilt. It is transient so it stays out of
       * serialized form. It is volatile so one thread sees a string another thread cached; a race
       * at most builds the same text twice.
       */
      private transient volatile String $toString;

      /**
       * Kept separately from the flag below so that a computed hash of 0 is still treated as
       * cached.
       */
      private transient volatile int $hashCode;

      /**
       * hashCode writes $hashCode before setting this volatile flag, so a thread that reads the
       * flag as true also sees the stored value.
       */
      private transient volatile boolean $hashCodeMemoized;

      /**
       * Stores the list reference exactly as given, with null allowed. The constructor makes no
       * copy.
       */
      public Data(@Nullable List<Newbuild> newbuilds) {
        this.newbuilds = newbuilds;
      }

      @Override
      public ResponseFieldMarshaller marshaller() {
        // Writes this object back out in the response shape, using the same field entry that map()
        // reads.
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeList($responseFields[0], newbuilds, new ResponseWriter.ListWriter() {
              @Override
              public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                // Each element's own marshaller writes its fields. Elements are expected to be
                // non-null here, because marshaller() is called on each one directly.
                for (Newbuild $item : (List<Newbuild>) items) {
                  listItemWriter.writeObject($item.marshaller());
                }
              }
            });
          }
        };
      }

      @Override
      public String toString() {
        // Built lazily. The list prints through its own toString, which calls Newbuild.toString
        // for each element.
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
        if (o instanceof GetNewbuildsContactInfoQuery.Data) {
          GetNewbuildsContactInfoQuery.Data that = (GetNewbuildsContactInfoQuery.Data) o;
          // Null-safe comparison. List.equals compares elements in order using Newbuild.equals, so
          // the same records in a different order are not equal.
          return ((this.newbuilds == null) ? (that.newbuilds == null) : this.newbuilds.equals(that.newbuilds));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // The hash starts at 1, is multiplied by 1000003, and is XORed with the field's hash. With
        // a null list this gives 1 * 1000003 ^ 0 = 1000003. The flag guards the memo because 0 is
        // a valid hash result.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (newbuilds == null) ? 0 : newbuilds.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<GetNewbuildsContactInfoQuery.Data> {
        /**
         * Reused for every element. Newbuild.Mapper keeps only final mapper fields and works in
         * local variables, so no state carries over from one element to the next.
         */
        final Newbuild.Mapper newbuildFieldMapper = new Newbuild.Mapper();

        @Override
        public GetNewbuildsContactInfoQuery.Data map(ResponseReader reader) {
          // The reader finds the list by the entry's response name. Each item is read as an
          // object, and that object is handed to the shared Newbuild mapper.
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
          // Wraps whatever list the reader produced, including null, without further checks.
          return new GetNewbuildsContactInfoQuery.Data(newbuilds);
        }
      }
    }

    /**
     * One element of the newbuilds list: the newbuild's own scalar fields, a phone list and two
     * nested objects.
     */
    public static class Newbuild {
      /**
       * The table has twenty entries, in the same order as the selection in QUERY_DOCUMENT. map()
       * and marshaller() both address fields by these indexes, so an entry inserted or removed
       * shifts every later index and both methods must change with it. Index 2 is a CustomType.ID
       * field and must stay castable to CustomTypeField. Index 0 (__typename) is the only entry
       * marked non-nullable.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("newbuildId", "newbuildId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("newbuildUrl", "newbuildUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("newbuildUrlRequest", "newbuildUrlRequest", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("calls", "calls", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("commercial", "commercial", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("exclusiveAgency", "exclusiveAgency", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("hasConsultation", "hasConsultation", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("trafficSiteUrl", "trafficSiteUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("userId", "userId", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("plansUrl", "plansUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("showPhone", "showPhone", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("showDynamic", "showDynamic", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("showRequest", "showRequest", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("phones", "phones", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("hasCallback", "hasCallback", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("callConversionValue", "callConversionValue", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("developerAddress", "developerAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("developerFinal", "developerFinal", null, true, Collections.<ResponseField.Condition>emptyList())
      };

      /**
       * The only field guaranteed non-null. The constructor enforces this, and equals and hashCode
       * rely on it by calling its methods directly.
       */
      final @NotNull String __typename;

      final @Nullable String name;

      /**
       * Declared as a CustomType.ID field but held as a String. It is read and written through the
       * custom-type calls, which use the scalar adapters given to parse.
       */
      final @Nullable String newbuildId;

      final @Nullable String newbuildUrl;

      final @Nullable String newbuildUrlRequest;

      /**
       * Like the other Integer fields here, it holds the integer exactly as read, or null. No
       * conversion happens in this class.
       */
      final @Nullable Integer calls;

      final @Nullable Integer commercial;

      final @Nullable Integer exclusiveAgency;

      final @Nullable Integer hasConsultation;

      final @Nullable String trafficSiteUrl;

      final @Nullable Integer userId;

      final @Nullable String plansUrl;

      final @Nullable Boolean showPhone;

      final @Nullable Boolean showDynamic;

      final @Nullable Boolean showRequest;

      /**
       * Null when the response has no list. Otherwise it holds the strings in response order.
       */
      final @Nullable List<String> phones;

      final @Nullable Integer hasCallback;

      /**
       * Read with readDouble. equals compares it with Double.equals, so NaN equals NaN, but 0.0
       * and -0.0 are unequal.
       */
      final @Nullable Double callConversionValue;

      /**
       * Null when the response carries null for the object. Otherwise it is built by
       * DeveloperAddress.Mapper.
       */
      final @Nullable DeveloperAddress developerAddress;

      /**
       * Null when the response carries null for the object. Otherwise it is built by
       * DeveloperFinal.Mapper.
       */
      final @Nullable DeveloperFinal developerFinal;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * The parameters follow the same order as the table and as map()'s final call. Lists and
       * nested objects are stored by reference, not copied.
       */
      public Newbuild(@NotNull String __typename, @Nullable String name,
          @Nullable String newbuildId, @Nullable String newbuildUrl,
          @Nullable String newbuildUrlRequest, @Nullable Integer calls,
          @Nullable Integer commercial, @Nullable Integer exclusiveAgency,
          @Nullable Integer hasConsultation, @Nullable String trafficSiteUrl,
          @Nullable Integer userId, @Nullable String plansUrl, @Nullable Boolean showPhone,
          @Nullable Boolean showDynamic, @Nullable Boolean showRequest,
          @Nullable List<String> phones, @Nullable Integer hasCallback,
          @Nullable Double callConversionValue, @Nullable DeveloperAddress developerAddress,
          @Nullable DeveloperFinal developerFinal) {
        // Throws at once, with the given message, if __typename is null. Every later use of
        // __typename depends on this check.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.name = name;
        this.newbuildId = newbuildId;
        this.newbuildUrl = newbuildUrl;
        this.newbuildUrlRequest = newbuildUrlRequest;
        this.calls = calls;
        this.commercial = commercial;
        this.exclusiveAgency = exclusiveAgency;
        this.hasConsultation = hasConsultation;
        this.trafficSiteUrl = trafficSiteUrl;
        this.userId = userId;
        this.plansUrl = plansUrl;
        this.showPhone = showPhone;
        this.showDynamic = showDynamic;
        this.showRequest = showRequest;
        this.phones = phones;
        this.hasCallback = hasCallback;
        this.callConversionValue = callConversionValue;
        this.developerAddress = developerAddress;
        this.developerFinal = developerFinal;
      }

      /**
       * Writes the fields in table order, index 0 to 19, mirroring map(). Each call returns a new
       * marshaller over this record's final fields.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
            writer.writeString($responseFields[1], name);
            // The cast is needed because writeCustom takes a CustomTypeField, while the table is
            // typed as plain ResponseField.
            writer.writeCustom(((ResponseField.CustomTypeField) $responseFields[2]), newbuildId);
            writer.writeString($responseFields[3], newbuildUrl);
            writer.writeString($responseFields[4], newbuildUrlRequest);
            writer.writeInt($responseFields[5], calls);
            writer.writeInt($responseFields[6], commercial);
            writer.writeInt($responseFields[7], exclusiveAgency);
            writer.writeInt($responseFields[8], hasConsultation);
            writer.writeString($responseFields[9], trafficSiteUrl);
            writer.writeInt($responseFields[10], userId);
            writer.writeString($responseFields[11], plansUrl);
            writer.writeBoolean($responseFields[12], showPhone);
            writer.writeBoolean($responseFields[13], showDynamic);
            writer.writeBoolean($responseFields[14], showRequest);
            // Each phone is written as a separate string item within the list.
            writer.writeList($responseFields[15], phones, new ResponseWriter.ListWriter() {
              @Override
              public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (String $item : (List<String>) items) {
                  listItemWriter.writeString($item);
                }
              }
            });
            writer.writeInt($responseFields[16], hasCallback);
            writer.writeDouble($responseFields[17], callConversionValue);
            // A missing nested object is passed as a null marshaller, so the writer records null
            // for that field instead of calling a marshaller.
            writer.writeObject($responseFields[18], developerAddress != null ? developerAddress.marshaller() : null);
            writer.writeObject($responseFields[19], developerFinal != null ? developerFinal.marshaller() : null);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          // The string lists every field in table order and is cached after the first call. Nested
          // objects print through their own toString.
          $toString = "Newbuild{"
            + "__typename=" + __typename + ", "
            + "name=" + name + ", "
            + "newbuildId=" + newbuildId + ", "
            + "newbuildUrl=" + newbuildUrl + ", "
            + "newbuildUrlRequest=" + newbuildUrlRequest + ", "
            + "calls=" + calls + ", "
            + "commercial=" + commercial + ", "
            + "exclusiveAgency=" + exclusiveAgency + ", "
            + "hasConsultation=" + hasConsultation + ", "
            + "trafficSiteUrl=" + trafficSiteUrl + ", "
            + "userId=" + userId + ", "
            + "plansUrl=" + plansUrl + ", "
            + "showPhone=" + showPhone + ", "
            + "showDynamic=" + showDynamic + ", "
            + "showRequest=" + showRequest + ", "
            + "phones=" + phones + ", "
            + "hasCallback=" + hasCallback + ", "
            + "callConversionValue=" + callConversionValue + ", "
            + "developerAddress=" + developerAddress + ", "
            + "developerFinal=" + developerFinal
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
          // __typename is compared directly because the constructor guarantees it is non-null.
          // Each other field is compared null-safely, so two nulls count as equal and a null never
          // equals a value.
          return this.__typename.equals(that.__typename)
            && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
            && ((this.newbuildId == null) ? (that.newbuildId == null) : this.newbuildId.equals(that.newbuildId))
            && ((this.newbuildUrl == null) ? (that.newbuildUrl == null) : this.newbuildUrl.equals(that.newbuildUrl))
            && ((this.newbuildUrlRequest == null) ? (that.newbuildUrlRequest == null) : this.newbuildUrlRequest.equals(that.newbuildUrlRequest))
            && ((this.calls == null) ? (that.calls == null) : this.calls.equals(that.calls))
            && ((this.commercial == null) ? (that.commercial == null) : this.commercial.equals(that.commercial))
            && ((this.exclusiveAgency == null) ? (that.exclusiveAgency == null) : this.exclusiveAgency.equals(that.exclusiveAgency))
            && ((this.hasConsultation == null) ? (that.hasConsultation == null) : this.hasConsultation.equals(that.hasConsultation))
            && ((this.trafficSiteUrl == null) ? (that.trafficSiteUrl == null) : this.trafficSiteUrl.equals(that.trafficSiteUrl))
            && ((this.userId == null) ? (that.userId == null) : this.userId.equals(that.userId))
            && ((this.plansUrl == null) ? (that.plansUrl == null) : this.plansUrl.equals(that.plansUrl))
            && ((this.showPhone == null) ? (that.showPhone == null) : this.showPhone.equals(that.showPhone))
            && ((this.showDynamic == null) ? (that.showDynamic == null) : this.showDynamic.equals(that.showDynamic))
            && ((this.showRequest == null) ? (that.showRequest == null) : this.showRequest.equals(that.showRequest))
            && ((this.phones == null) ? (that.phones == null) : this.phones.equals(that.phones))
            && ((this.hasCallback == null) ? (that.hasCallback == null) : this.hasCallback.equals(that.hasCallback))
            && ((this.callConversionValue == null) ? (that.callConversionValue == null) : this.callConversionValue.equals(that.callConversionValue))
            && ((this.developerAddress == null) ? (that.developerAddress == null) : this.developerAddress.equals(that.developerAddress))
            && ((this.developerFinal == null) ? (that.developerFinal == null) : this.developerFinal.equals(that.developerFinal));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Twenty rounds of multiplying by 1000003 and XORing one field's hash, in table order. The
        // first round gives 1000003 ^ __typename.hashCode(). Overflow wraps in int arithmetic.
        // Equal records feed identical field hashes, so their results agree.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= __typename.hashCode();
          h *= 1000003;
          h ^= (name == null) ? 0 : name.hashCode();
          h *= 1000003;
          h ^= (newbuildId == null) ? 0 : newbuildId.hashCode();
          h *= 1000003;
          h ^= (newbuildUrl == null) ? 0 : newbuildUrl.hashCode();
          h *= 1000003;
          h ^= (newbuildUrlRequest == null) ? 0 : newbuildUrlRequest.hashCode();
          h *= 1000003;
          h ^= (calls == null) ? 0 : calls.hashCode();
          h *= 1000003;
          h ^= (commercial == null) ? 0 : commercial.hashCode();
          h *= 1000003;
          h ^= (exclusiveAgency == null) ? 0 : exclusiveAgency.hashCode();
          h *= 1000003;
          h ^= (hasConsultation == null) ? 0 : hasConsultation.hashCode();
          h *= 1000003;
          h ^= (trafficSiteUrl == null) ? 0 : trafficSiteUrl.hashCode();
          h *= 1000003;
          h ^= (userId == null) ? 0 : userId.hashCode();
          h *= 1000003;
          h ^= (plansUrl == null) ? 0 : plansUrl.hashCode();
          h *= 1000003;
          h ^= (showPhone == null) ? 0 : showPhone.hashCode();
          h *= 1000003;
          h ^= (showDynamic == null) ? 0 : showDynamic.hashCode();
          h *= 1000003;
          h ^= (showRequest == null) ? 0 : showRequest.hashCode();
          h *= 1000003;
          h ^= (phones == null) ? 0 : phones.hashCode();
          h *= 1000003;
          h ^= (hasCallback == null) ? 0 : hasCallback.hashCode();
          h *= 1000003;
          h ^= (callConversionValue == null) ? 0 : callConversionValue.hashCode();
          h *= 1000003;
          h ^= (developerAddress == null) ? 0 : developerAddress.hashCode();
          h *= 1000003;
          h ^= (developerFinal == null) ? 0 : developerFinal.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Newbuild> {
        /**
         * One instance per Newbuild.Mapper, reused for every element's address.
         */
        final DeveloperAddress.Mapper developerAddressFieldMapper = new DeveloperAddress.Mapper();

        /**
         * Same reuse as the address mapper, applied to the developer summary.
         */
        final DeveloperFinal.Mapper developerFinalFieldMapper = new DeveloperFinal.Mapper();

        @Override
        public Newbuild map(ResponseReader reader) {
          // Reads follow table order. If the reader yields null here, the constructor call at the
          // end throws.
          final String __typename = reader.readString($responseFields[0]);
          final String name = reader.readString($responseFields[1]);
          // Converts the ID through the adapters given to parse. The result is held as a String.
          final String newbuildId = reader.readCustomType(((ResponseField.CustomTypeField) $responseFields[2]));
          final String newbuildUrl = reader.readString($responseFields[3]);
          final String newbuildUrlRequest = reader.readString($responseFields[4]);
          final Integer calls = reader.readInt($responseFields[5]);
          final Integer commercial = reader.readInt($responseFields[6]);
          final Integer exclusiveAgency = reader.readInt($responseFields[7]);
          final Integer hasConsultation = reader.readInt($responseFields[8]);
          final String trafficSiteUrl = reader.readString($responseFields[9]);
          final Integer userId = reader.readInt($responseFields[10]);
          final String plansUrl = reader.readString($responseFields[11]);
          final Boolean showPhone = reader.readBoolean($responseFields[12]);
          final Boolean showDynamic = reader.readBoolean($responseFields[13]);
          final Boolean showRequest = reader.readBoolean($responseFields[14]);
          // Each list item is read as a plain string. The reader passes back a null list
          // unchanged.
          final List<String> phones = reader.readList($responseFields[15], new ResponseReader.ListReader<String>() {
            @Override
            public String read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readString();
            }
          });
          final Integer hasCallback = reader.readInt($responseFields[16]);
          final Double callConversionValue = reader.readDouble($responseFields[17]);
          // The nested mapper receives a reader scoped to the developerAddress object and builds
          // it field by field.
          final DeveloperAddress developerAddress = reader.readObject($responseFields[18], new ResponseReader.ObjectReader<DeveloperAddress>() {
            @Override
            public DeveloperAddress read(ResponseReader reader) {
              return developerAddressFieldMapper.map(reader);
            }
          });
          // Same pattern as the address: the shared DeveloperFinal mapper builds the object from a
          // scoped reader.
          final DeveloperFinal developerFinal = reader.readObject($responseFields[19], new ResponseReader.ObjectReader<DeveloperFinal>() {
            @Override
            public DeveloperFinal read(ResponseReader reader) {
              return developerFinalFieldMapper.map(reader);
            }
          });
          // The arguments must follow the constructor's parameter order. Many neighbours share a
          // type (String, Integer, Boolean), so two swapped arguments would still compile and
          // would silently move values into the wrong fields.
          return new Newbuild(__typename, name, newbuildId, newbuildUrl, newbuildUrlRequest, calls, commercial, exclusiveAgency, hasConsultation, trafficSiteUrl, userId, plansUrl, showPhone, showDynamic, showRequest, phones, hasCallback, callConversionValue, developerAddress, developerFinal);
        }
      }
    }

    /**
     * Nested address object of a newbuild: an address string, day and time fields kept as
     * received, and a two-level schedule list.
     */
    public static class DeveloperAddress {
      /**
       * Twelve entries in QUERY_DOCUMENT order. The saturday and sunday entries put To before
       * From, and the constructor and map() use that same order, so a reordering must be applied
       * to all three places.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("isWork", "isWork", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("dayFrom", "dayFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("dayTo", "dayTo", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("timeFrom", "timeFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("timeTo", "timeTo", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("saturdayTimeTo", "saturdayTimeTo", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("saturdayTimeFrom", "saturdayTimeFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("sundayTimeTo", "sundayTimeTo", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("sundayTimeFrom", "sundayTimeFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("schedule", "schedule", null, true, Collections.<ResponseField.Condition>emptyList())
      };

      final @NotNull String __typename;

      final @Nullable String address;

      /**
       * Boolean as read, or null. The class does no further checking.
       */
      final @Nullable Boolean isWork;

      /**
       * Held as the raw integer from the response, or null. Nothing here checks its range against
       * dayTo.
       */
      final @Nullable Integer dayFrom;

      final @Nullable Integer dayTo;

      /**
       * Time values stay as strings exactly as received. No parsing or validation happens in this
       * class.
       */
      final @Nullable String timeFrom;

      final @Nullable String timeTo;

      final @Nullable String saturdayTimeTo;

      final @Nullable String saturdayTimeFrom;

      final @Nullable String sundayTimeTo;

      final @Nullable String sundayTimeFrom;

      /**
       * A list of string lists. The outer list or any inner list can be read as null when the
       * response carries null.
       */
      final @Nullable List<List<String>> schedule;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Parameter order matches the table, including saturdayTimeTo before saturdayTimeFrom.
       */
      public DeveloperAddress(@NotNull String __typename, @Nullable String address,
          @Nullable Boolean isWork, @Nullable Integer dayFrom, @Nullable Integer dayTo,
          @Nullable String timeFrom, @Nullable String timeTo, @Nullable String saturdayTimeTo,
          @Nullable String saturdayTimeFrom, @Nullable String sundayTimeTo,
          @Nullable String sundayTimeFrom, @Nullable List<List<String>> schedule) {
        // Same fail-fast rule as Newbuild: a null __typename throws here.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.address = address;
        this.isWork = isWork;
        this.dayFrom = dayFrom;
        this.dayTo = dayTo;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
        this.saturdayTimeTo = saturdayTimeTo;
        this.saturdayTimeFrom = saturdayTimeFrom;
        this.sundayTimeTo = sundayTimeTo;
        this.sundayTimeFrom = sundayTimeFrom;
        this.schedule = schedule;
      }

      /**
       * Writes the twelve fields in table order, mirroring Mapper.map.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
            writer.writeString($responseFields[1], address);
            writer.writeBoolean($responseFields[2], isWork);
            writer.writeInt($responseFields[3], dayFrom);
            writer.writeInt($responseFields[4], dayTo);
            writer.writeString($responseFields[5], timeFrom);
            writer.writeString($responseFields[6], timeTo);
            writer.writeString($responseFields[7], saturdayTimeTo);
            writer.writeString($responseFields[8], saturdayTimeFrom);
            writer.writeString($responseFields[9], sundayTimeTo);
            writer.writeString($responseFields[10], sundayTimeFrom);
            // Each outer item is itself written as a list through an inner ListWriter. The inner
            // anonymous class reuses the names items, listItemWriter and $item, so inside it those
            // names refer to the inner list.
            writer.writeList($responseFields[11], schedule, new ResponseWriter.ListWriter() {
              @Override
              public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (List $item : (List<List<String>>) items) {
                  listItemWriter.writeList($item, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                      // Writes the strings of one inner list, in order, into that inner list's
                      // item writer.
                      for (String $item : (List<String>) items) {
                        listItemWriter.writeString($item);
                      }
                    }
                  });
                }
              }
            });
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          // Cached after the first call. The nested schedule lists print in standard List form.
          $toString = "DeveloperAddress{"
            + "__typename=" + __typename + ", "
            + "address=" + address + ", "
            + "isWork=" + isWork + ", "
            + "dayFrom=" + dayFrom + ", "
            + "dayTo=" + dayTo + ", "
            + "timeFrom=" + timeFrom + ", "
            + "timeTo=" + timeTo + ", "
            + "saturdayTimeTo=" + saturdayTimeTo + ", "
            + "saturdayTimeFrom=" + saturdayTimeFrom + ", "
            + "sundayTimeTo=" + sundayTimeTo + ", "
            + "sundayTimeFrom=" + sundayTimeFrom + ", "
            + "schedule=" + schedule
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DeveloperAddress) {
          DeveloperAddress that = (DeveloperAddress) o;
          // schedule is compared with List.equals, which compares each inner list element by
          // element, so order matters at both levels.
          return this.__typename.equals(that.__typename)
            && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
            && ((this.isWork == null) ? (that.isWork == null) : this.isWork.equals(that.isWork))
            && ((this.dayFrom == null) ? (that.dayFrom == null) : this.dayFrom.equals(that.dayFrom))
            && ((this.dayTo == null) ? (that.dayTo == null) : this.dayTo.equals(that.dayTo))
            && ((this.timeFrom == null) ? (that.timeFrom == null) : this.timeFrom.equals(that.timeFrom))
            && ((this.timeTo == null) ? (that.timeTo == null) : this.timeTo.equals(that.timeTo))
            && ((this.saturdayTimeTo == null) ? (that.saturdayTimeTo == null) : this.saturdayTimeTo.equals(that.saturdayTimeTo))
            && ((this.saturdayTimeFrom == null) ? (that.saturdayTimeFrom == null) : this.saturdayTimeFrom.equals(that.saturdayTimeFrom))
            && ((this.sundayTimeTo == null) ? (that.sundayTimeTo == null) : this.sundayTimeTo.equals(that.sundayTimeTo))
            && ((this.sundayTimeFrom == null) ? (that.sundayTimeFrom == null) : this.sundayTimeFrom.equals(that.sundayTimeFrom))
            && ((this.schedule == null) ? (that.schedule == null) : this.schedule.equals(that.schedule));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Twelve rounds of the same multiply-then-XOR scheme used in Newbuild. A List's hashCode
        // depends on its elements, so the nested schedule lists feed the result as well.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= __typename.hashCode();
          h *= 1000003;
          h ^= (address == null) ? 0 : address.hashCode();
          h *= 1000003;
          h ^= (isWork == null) ? 0 : isWork.hashCode();
          h *= 1000003;
          h ^= (dayFrom == null) ? 0 : dayFrom.hashCode();
          h *= 1000003;
          h ^= (dayTo == null) ? 0 : dayTo.hashCode();
          h *= 1000003;
          h ^= (timeFrom == null) ? 0 : timeFrom.hashCode();
          h *= 1000003;
          h ^= (timeTo == null) ? 0 : timeTo.hashCode();
          h *= 1000003;
          h ^= (saturdayTimeTo == null) ? 0 : saturdayTimeTo.hashCode();
          h *= 1000003;
          h ^= (saturdayTimeFrom == null) ? 0 : saturdayTimeFrom.hashCode();
          h *= 1000003;
          h ^= (sundayTimeTo == null) ? 0 : sundayTimeTo.hashCode();
          h *= 1000003;
          h ^= (sundayTimeFrom == null) ? 0 : sundayTimeFrom.hashCode();
          h *= 1000003;
          h ^= (schedule == null) ? 0 : schedule.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Holds no fields, because this object contains no nested objects that need their own
       * mapper.
       */
      public static final class Mapper implements ResponseFieldMapper<DeveloperAddress> {
        @Override
        public DeveloperAddress map(ResponseReader reader) {
          // Reads follow the table indexes, from 0 through 11.
          final String __typename = reader.readString($responseFields[0]);
          final String address = reader.readString($responseFields[1]);
          final Boolean isWork = reader.readBoolean($responseFields[2]);
          final Integer dayFrom = reader.readInt($responseFields[3]);
          final Integer dayTo = reader.readInt($responseFields[4]);
          final String timeFrom = reader.readString($responseFields[5]);
          final String timeTo = reader.readString($responseFields[6]);
          final String saturdayTimeTo = reader.readString($responseFields[7]);
          final String saturdayTimeFrom = reader.readString($responseFields[8]);
          final String sundayTimeTo = reader.readString($responseFields[9]);
          final String sundayTimeFrom = reader.readString($responseFields[10]);
          // The outer reader reads each item as an inner list, and the inner reader reads that
          // list's strings, giving List<List<String>>.
          final List<List<String>> schedule = reader.readList($responseFields[11], new ResponseReader.ListReader<List<String>>() {
            @Override
            public List<String> read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readList(new ResponseReader.ListReader<String>() {
                @Override
                public String read(ResponseReader.ListItemReader listItemReader) {
                  return listItemReader.readString();
                }
              });
            }
          });
          // Argument order follows the constructor, with each To value before its From value,
          // exactly as in the table.
          return new DeveloperAddress(__typename, address, isWork, dayFrom, dayTo, timeFrom, timeTo, saturdayTimeTo, saturdayTimeFrom, sundayTimeTo, sundayTimeFrom, schedule);
        }
      }
    }

    /**
     * Nested developer summary of a newbuild: a name, three integer counts, three strings and a
     * custom ID.
     */
    public static class DeveloperFinal {
      /**
       * Nine entries in QUERY_DOCUMENT order. Index 8 is a CustomType.ID field and must remain
       * castable to CustomTypeField in both map() and marshaller().
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("localizedName", "localizedName", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("notSoldCount", "notSoldCount", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("soldCount", "soldCount", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("newbuildCount", "newbuildCount", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("developerUrl", "developerUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("siteUrl", "siteUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("logoCircle", "logoCircle", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("developerId", "developerId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
      };

      final @NotNull String __typename;

      final @Nullable String localizedName;

      /**
       * This count, soldCount and newbuildCount are stored as read. Nothing in this class checks
       * how they relate to one another.
       */
      final @Nullable Integer notSoldCount;

      final @Nullable Integer soldCount;

      final @Nullable Integer newbuildCount;

      final @Nullable String developerUrl;

      final @Nullable String siteUrl;

      final @Nullable String logoCircle;

      /**
       * A custom ID held as a String, converted through the scalar adapters passed to parse.
       */
      final @Nullable String developerId;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Parameter order matches the table. Only __typename is checked.
       */
      public DeveloperFinal(@NotNull String __typename, @Nullable String localizedName,
          @Nullable Integer notSoldCount, @Nullable Integer soldCount,
          @Nullable Integer newbuildCount, @Nullable String developerUrl,
          @Nullable String siteUrl, @Nullable String logoCircle,
          @Nullable String developerId) {
        // Throws if __typename is null, so equals and hashCode can use it without a null check.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.localizedName = localizedName;
        this.notSoldCount = notSoldCount;
        this.soldCount = soldCount;
        this.newbuildCount = newbuildCount;
        this.developerUrl = developerUrl;
        this.siteUrl = siteUrl;
        this.logoCircle = logoCircle;
        this.developerId = developerId;
      }

      /**
       * Writes all nine fields in table order, ending with the custom ID.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
            writer.writeString($responseFields[1], localizedName);
            writer.writeInt($responseFields[2], notSoldCount);
            writer.writeInt($responseFields[3], soldCount);
            writer.writeInt($responseFields[4], newbuildCount);
            writer.writeString($responseFields[5], developerUrl);
            writer.writeString($responseFields[6], siteUrl);
            writer.writeString($responseFields[7], logoCircle);
            // The cast to CustomTypeField is required by writeCustom. It matches the forCustomType
            // entry at this index.
            writer.writeCustom(((ResponseField.CustomTypeField) $responseFields[8]), developerId);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          // Cached after the first call. Fields print in table order.
          $toString = "DeveloperFinal{"
            + "__typename=" + __typename + ", "
            + "localizedName=" + localizedName + ", "
            + "notSoldCount=" + notSoldCount + ", "
            + "soldCount=" + soldCount + ", "
            + "newbuildCount=" + newbuildCount + ", "
            + "developerUrl=" + developerUrl + ", "
            + "siteUrl=" + siteUrl + ", "
            + "logoCircle=" + logoCircle + ", "
            + "developerId=" + developerId
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DeveloperFinal) {
          DeveloperFinal that = (DeveloperFinal) o;
          // __typename is compared directly. The other eight fields are compared null-safely, so a
          // null only ever equals a null.
          return this.__typename.equals(that.__typename)
            && ((this.localizedName == null) ? (that.localizedName == null) : this.localizedName.equals(that.localizedName))
            && ((this.notSoldCount == null) ? (that.notSoldCount == null) : this.notSoldCount.equals(that.notSoldCount))
            && ((this.soldCount == null) ? (that.soldCount == null) : this.soldCount.equals(that.soldCount))
            && ((this.newbuildCount == null) ? (that.newbuildCount == null) : this.newbuildCount.equals(that.newbuildCount))
            && ((this.developerUrl == null) ? (that.developerUrl == null) : this.developerUrl.equals(that.developerUrl))
            && ((this.siteUrl == null) ? (that.siteUrl == null) : this.siteUrl.equals(that.siteUrl))
            && ((this.logoCircle == null) ? (that.logoCircle == null) : this.logoCircle.equals(that.logoCircle))
            && ((this.developerId == null) ? (that.developerId == null) : this.developerId.equals(that.developerId));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Nine rounds of multiplying by 1000003 and XORing, starting from 1. A record with every
        // nullable field null still differs in hash by its __typename.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= __typename.hashCode();
          h *= 1000003;
          h ^= (localizedName == null) ? 0 : localizedName.hashCode();
          h *= 1000003;
          h ^= (notSoldCount == null) ? 0 : notSoldCount.hashCode();
          h *= 1000003;
          h ^= (soldCount == null) ? 0 : soldCount.hashCode();
          h *= 1000003;
          h ^= (newbuildCount == null) ? 0 : newbuildCount.hashCode();
          h *= 1000003;
          h ^= (developerUrl == null) ? 0 : developerUrl.hashCode();
          h *= 1000003;
          h ^= (siteUrl == null) ? 0 : siteUrl.hashCode();
          h *= 1000003;
          h ^= (logoCircle == null) ? 0 : logoCircle.hashCode();
          h *= 1000003;
          h ^= (developerId == null) ? 0 : developerId.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Holds no nested mapper, because every field here is a scalar.
       */
      public static final class Mapper implements ResponseFieldMapper<DeveloperFinal> {
        @Override
        public DeveloperFinal map(ResponseReader reader) {
          // Reads follow the table indexes in order.
          final String __typename = reader.readString($responseFields[0]);
          final String localizedName = reader.readString($responseFields[1]);
          final Integer notSoldCount = reader.readInt($responseFields[2]);
          final Integer soldCount = reader.readInt($responseFields[3]);
          final Integer newbuildCount = reader.readInt($responseFields[4]);
          final String developerUrl = reader.readString($responseFields[5]);
          final String siteUrl = reader.readString($responseFields[6]);
          final String logoCircle = reader.readString($responseFields[7]);
          // Uses the same custom-type path as Newbuild's id, so the adapters given to parse decide
          // the conversion.
          final String developerId = reader.readCustomType(((ResponseField.CustomTypeField) $responseFields[8]));
          // The arguments must stay in constructor order. Several neighbours share a type and
          // would compile if swapped.
          return new DeveloperFinal(__typename, localizedName, notSoldCount, soldCount, newbuildCount, developerUrl, siteUrl, logoCircle, developerId);
        }
      }
    }

    /**
     * Holds the two inputs and exposes them two ways: as a value map, and as a marshaller that
     * writes the JSON variables. Both include only the inputs marked defined.
     */
    public static final class Variables extends Operation.Variables {
      private final @NotNull Input<Integer> langId;

      private final @NotNull Input<List<Integer>> ids;

      /**
       * transient, so it stays out of serialized form. LinkedHashMap keeps insertion order, so
       * langId always comes before ids when both are present.
       */
      private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

      /**
       * Package-private, so outside the package it is reached only through the query's
       * constructor, which has already rejected null wrappers.
       */
      Variables(@NotNull Input<Integer> langId, @NotNull Input<List<Integer>> ids) {
        this.langId = langId;
        this.ids = ids;
        // An absent input adds no key. A defined null adds the key with a null value. For example,
        // builder().ids(null).build() gives the map {ids=null} with no langId key.
        if (langId.defined) {
          this.valueMap.put("langId", langId.value);
        }
        // For builder().langId(2).ids(Arrays.asList(5, 7)).build(), the map ends up as {langId=2,
        // ids=[5, 7]}.
        if (ids.defined) {
          this.valueMap.put("ids", ids.value);
        }
      }

      @Override
      public Map<String, Object> valueMap() {
        // Callers receive a read-only view, so the stored map cannot be changed through it.
        return Collections.unmodifiableMap(valueMap);
      }

      @Override
      public InputFieldMarshaller marshaller() {
        // Applies the same defined checks as the constructor, so the variables sent match valueMap
        // key for key.
        return new InputFieldMarshaller() {
          @Override
          public void marshal(InputFieldWriter writer) throws IOException {
            if (langId.defined) {
              // When langId was set to null, the value passed here is null, and the writer
              // receives null for this key.
              writer.writeInt("langId", langId.value);
            }
            if (ids.defined) {
              // A defined null list passes a null ListWriter, so the writer records null. A
              // non-null list is written through the ListWriter below.
              writer.writeList("ids", ids.value != null ? new InputFieldWriter.ListWriter() {
                @Override
                public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                  // Each element is written as an int in list order. The list is read at marshal
                  // time, not when the Variables object was built.
                  for (Integer $item : ids.value) {
                    listItemWriter.writeInt($item);
                  }
                }
              } : null);
            }
          }
        };
      }
    }
}
