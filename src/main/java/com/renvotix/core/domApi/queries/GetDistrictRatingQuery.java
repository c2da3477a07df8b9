/*
 * Describes one GraphQL query that fetches a district's rating summary, optionally for a language,
 * and converts between its JSON reply and immutable Java objects. Callers build an instance
 * through Builder or the constructor, and the two Input values become a Variables object that
 * serializes only the arguments that were defined. To read a reply, parse hands the bytes to the
 * library's response parser, which walks Data.Mapper, then DistrictStat.Mapper, then
 * Detailed.Mapper once for each list item, each reading by index from its class's static
 * $responseFields table. The marshaller methods walk the same tables in the same index order to
 * write objects back out, so each table, its reader and its writer must stay aligned.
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

public final class GetDistrictRatingQuery implements Query<GetDistrictRatingQuery.Data, GetDistrictRatingQuery.Data, GetDistrictRatingQuery.Variables> {
    /**
     * Minified once when the class loads and sent whenever a request body is composed with the
     * document included. The field selection here must match the $responseFields tables below,
     * because the mappers read only the names listed there.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query GetDistrictRating($districtId: Int, $langId: Int) {\n"
                    + "  districtStat(districtId:  $districtId, langId:  $langId) {\n"
                    + "    __typename\n"
                    + "    districtId\n"
                    + "    name\n"
                    + "    reviewReadText\n"
                    + "    reviewReadTextV2\n"
                    + "    rate\n"
                    + "    detailed {\n"
                    + "      __typename\n"
                    + "      key\n"
                    + "      value\n"
                    + "    }\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * Shared single instance naming the operation; name() returns this same object for every query
     * instance.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "GetDistrictRating";
        }
    };

    /**
     * Built once in the constructor and never replaced, so every call to variables() returns the
     * same object.
     */
    private final GetDistrictRatingQuery.Variables variables;

    /**
     * Both wrappers must be non-null; an unset argument is expressed as Input.absent(), not as
     * null, and Utils.checkNotNull rejects null with the given message.
     */
    public GetDistrictRatingQuery(@NotNull Input<Integer> districtId, @NotNull Input<Integer> langId) {
        Utils.checkNotNull(districtId, "districtId == null");
        Utils.checkNotNull(langId, "langId == null");
        variables = new GetDistrictRatingQuery.Variables(districtId, langId);
    }

    @NotNull
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @NotNull
    public GetDistrictRatingQuery.Variables variables() {
        return variables;
    }

    @NotNull
    public ResponseFieldMapper<GetDistrictRatingQuery.Data> responseFieldMapper() {
        // A new mapper is made on each call, and it holds its own nested DistrictStat and Detailed
        // mappers for the whole tree.
        return new GetDistrictRatingQuery.Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both arguments start absent, so any argument whose setter is never called is left out of the
     * request entirely.
     */
    public static final class Builder {
        private Input<Integer> districtId = Input.absent();

        private Input<Integer> langId = Input.absent();

        Builder() {
        }

        public Builder districtId(@Nullable Integer districtId) {
            // Input.fromNullable marks the input as defined even when it is given null, so
            // districtId(null) sends an explicit null, whereas never calling this setter omits the
            // argument.
            this.districtId = Input.fromNullable(districtId);
            return this;
        }

        public Builder langId(@Nullable Integer langId) {
            this.langId = Input.fromNullable(langId);
            return this;
        }

        public GetDistrictRatingQuery build() {
            return new GetDistrictRatingQuery(districtId, langId);
        }
    }

    /**
     * Keeps the Input wrappers for the marshaller and a plain map for valueMap; both check defined
     * in the same order, so they always agree on which keys are present.
     */
    public static final class Variables extends Operation.Variables {
        private final Input<Integer> districtId;

        private final Input<Integer> langId;

        /**
         * A LinkedHashMap keeps insertion order, so districtId always comes before langId when
         * both are defined.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        Variables(@NotNull Input<Integer> districtId, @NotNull Input<Integer> langId) {
            this.districtId = districtId;
            this.langId = langId;
            // Example: districtId defined as 5 and langId absent gives the map {districtId=5},
            // with no langId key at all.
            if (districtId.defined) {
                this.valueMap.put("districtId", districtId.value);
            }
            if (langId.defined) {
                this.valueMap.put("langId", langId.value);
            }
        }

        @NotNull
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so the map built in the constructor cannot be changed
            // through it.
            return Collections.unmodifiableMap(this.valueMap);
        }
        @NotNull
        public InputFieldMarshaller marshaller() {
            // Writes the same keys as valueMap, in the same order; an argument defined with a null
            // value is written as an explicit null.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    if (districtId.defined) {
                        writer.writeInt("districtId", districtId.value);
                    }
                    if (langId.defined) {
                        writer.writeInt("langId", langId.value);
                    }
                }
            };
        }
    }

    /**
     * Root of the reply, holding the single nullable districtStat object; the library builds it
     * through Data.Mapper.
     */
    public static class Data implements Operation.Data {
        /**
         * The one entry describes districtStat as an object field whose two arguments are bound to
         * the operation's variables rather than literal values. The true flag marks the field
         * optional, so a null reply value is accepted; both the marshaller and the Mapper address
         * this entry as index 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("districtStat", "districtStat",
                        new UnmodifiableMapBuilder<String, Object>(2)
                                .put("districtId",
                                        new UnmodifiableMapBuilder<>(2)
                                                .put("kind", "Variable")
                                                .put("variableName", "districtId")
                                                .build()
                                )
                                .put("langId",
                                        new UnmodifiableMapBuilder<>(2)
                                                .put("kind", "Variable")
                                                .put("variableName", "langId")
                                                .build()
                                )
                                .build(),
                        true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        final GetDistrictRatingQuery.DistrictStat districtStat;
        /**
         * These three cache fields are filled lazily by toString and hashCode; a racing second
         * thread may compute the same value again, but it stores an identical result.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable GetDistrictRatingQuery.DistrictStat districtStat) {
            this.districtStat = districtStat;
        }

        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null districtStat passes a null marshaller, so the writer records the
                    // field as null instead of writing a nested object.
                    writer.writeObject(Data.$responseFields[0],
                            Data.this.districtStat != null ? Data.this.districtStat.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{"
                        + "districtStat=" + this.districtStat
                        + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetDistrictRatingQuery.Data) {
                GetDistrictRatingQuery.Data that = (GetDistrictRatingQuery.Data) o;
                // Null-aware comparison: two Data objects with null districtStat are equal,
                // otherwise DistrictStat.equals decides.
                return ((this.districtStat == null) ? (that.districtStat == null) : this.districtStat.equals(that.districtStat));
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Worked example: with districtStat null, h starts at 1, becomes 1000003 after the
                // multiply, and stays 1000003 after xor with 0.
                int h = 1;
                h *= 1000003;
                h ^= (this.districtStat == null) ? 0 : this.districtStat.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetDistrictRatingQuery.Data> {
            final GetDistrictRatingQuery.DistrictStat.Mapper districtStatFieldMapper = new GetDistrictRatingQuery.DistrictStat.Mapper();

            public GetDistrictRatingQuery.Data map(ResponseReader reader) {
                // Reads the districtStat object described at index 0 and delegates its contents to
                // the shared DistrictStat mapper held by this Mapper.
                return new GetDistrictRatingQuery.Data((GetDistrictRatingQuery.DistrictStat) reader
                        .readObject(GetDistrictRatingQuery.Data.$responseFields[0],
                                new ResponseReader.ObjectReader<GetDistrictRatingQuery.DistrictStat>() {
                                    public GetDistrictRatingQuery.DistrictStat read(ResponseReader reader) {
                                        return GetDistrictRatingQuery.Data.Mapper.this.districtStatFieldMapper
                                                .map(reader);
                                    }
                                }));
            }
        }
    }

        public static class DistrictStat {
            /**
             * Index order 0 to 6 is what the marshaller and the Mapper rely on, so reordering
             * entries breaks both. Only __typename is marked non-optional (false); districtId is
             * read through the adapter for CustomType.ID, and detailed is a list of nested
             * objects.
             */
            static final ResponseField[] $responseFields = {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forCustomType("districtId", "districtId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forString("reviewReadText", "reviewReadText", null, true, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forString("reviewReadTextV2", "reviewReadTextV2", null, true, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forDouble("rate", "rate", null, true, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forList("detailed", "detailed", null, true, Collections.<ResponseField.Condition>emptyList())
            };

            @NotNull
            final String __typename;
            @Nullable
            final String districtId;
            @Nullable
            final String name;
            @Nullable
            final String reviewReadText;
            @Nullable
            final String reviewReadTextV2;
            @Nullable
            final Double rate;
            @Nullable
            final List<GetDistrictRatingQuery.Detailed> detailed;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public DistrictStat(@NotNull String __typename, @Nullable String districtId, @Nullable String name,
                                @Nullable String reviewReadText, @Nullable String reviewReadTextV2, @Nullable Double rate,
                                @Nullable List<GetDistrictRatingQuery.Detailed> detailed) {
                // __typename is the one required field; rejecting null here is what lets equals
                // and hashCode call methods on it without a null check.
                this.__typename = Utils.checkNotNull(__typename, "__typename == null");
                this.districtId = districtId;
                this.name = name;
                this.reviewReadText = reviewReadText;
                this.reviewReadTextV2 = reviewReadTextV2;
                this.rate = rate;
                this.detailed = detailed;
            }

            @NotNull
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeString(GetDistrictRatingQuery.DistrictStat.$responseFields[0],
                                GetDistrictRatingQuery.DistrictStat.this.__typename);
                        // The cast is needed because writeCustom takes the CustomTypeField
                        // subtype, which forCustomType produced for index 1.
                        writer.writeCustom((ResponseField.CustomTypeField)
                                GetDistrictRatingQuery.DistrictStat.$responseFields[1],
                                GetDistrictRatingQuery.DistrictStat.this.districtId);
                        writer.writeString(GetDistrictRatingQuery.DistrictStat.$responseFields[2],
                                GetDistrictRatingQuery.DistrictStat.this.name);
                        writer.writeString(GetDistrictRatingQuery.DistrictStat.$responseFields[3],
                                GetDistrictRatingQuery.DistrictStat.this.reviewReadText);
                        writer.writeString(GetDistrictRatingQuery.DistrictStat.$responseFields[4],
                                GetDistrictRatingQuery.DistrictStat.this.reviewReadTextV2);
                        writer.writeDouble(GetDistrictRatingQuery.DistrictStat.$responseFields[5],
                                GetDistrictRatingQuery.DistrictStat.this.rate);
                        writer.writeList(GetDistrictRatingQuery.DistrictStat.$responseFields[6],
                                GetDistrictRatingQuery.DistrictStat.this.detailed,
                                new ResponseWriter.ListWriter() {
                                    @Override
                                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                                        // Each item is cast to Detailed and written through its
                                        // own marshaller, so the list may only hold Detailed
                                        // objects.
                                        for (Object anItem : items) {
                                            listItemWriter.writeObject(((GetDistrictRatingQuery.Detailed) anItem).marshaller());
                                        }
                                    }
                                });
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    // Built once on first call and reused afterwards.
                    this.$toString = "DistrictStat{" +
                            "__typename=" + this.__typename + ", " +
                            "districtId=" + this.districtId + ", " +
                            "name=" + this.name + ", " +
                            "reviewReadText=" + this.reviewReadText + ", " +
                            "reviewReadTextV2=" + this.reviewReadTextV2 + ", " +
                            "rate=" + this.rate + ", " +
                            "detailed=" + this.detailed +
                            "}";
                }
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof GetDistrictRatingQuery.DistrictStat) {
                    GetDistrictRatingQuery.DistrictStat that = (GetDistrictRatingQuery.DistrictStat) o;
                    // __typename is compared directly because the constructor guarantees it is
                    // non-null; the other fields are compared null-aware, and detailed uses
                    // List.equals, which compares element by element with Detailed.equals.
                    return ((this.__typename.equals(that.__typename)) &&
                            ((this.districtId == null) ? (that.districtId == null) : this.districtId.equals(that.districtId)) &&
                            ((this.name == null) ? (that.name == null) : this.name.equals(that.name)) &&
                            ((this.reviewReadText == null) ? (that.reviewReadText == null) : this.reviewReadText.equals(that.reviewReadText)) &&
                            ((this.reviewReadTextV2 == null) ? (that.reviewReadTextV2 == null) : this.reviewReadTextV2.equals(that.reviewReadTextV2)) &&
                            ((this.rate == null) ? (that.rate == null) : this.rate.equals(that.rate)) &&
                            ((this.detailed == null) ? (that.detailed == null) : this.detailed.equals(that.detailed)));
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // Each field is folded in by multiplying by 1000003 and then xoring the
                    // field's hash, or 0 for null; int overflow wraps silently, which is harmless
                    // for hashing.
                    int h = 1;
                    h *= 1000003;
                    h ^= this.__typename.hashCode();
                    h *= 1000003;
                    h ^= (this.districtId == null) ? 0 : this.districtId.hashCode();
                    h *= 1000003;
                    h ^= (this.name == null) ? 0 : this.name.hashCode();
                    h *= 1000003;
                    h ^= (this.reviewReadText == null) ? 0 : this.reviewReadText.hashCode();
                    h *= 1000003;
                    h ^= (this.reviewReadTextV2 == null) ? 0 : this.reviewReadTextV2.hashCode();
                    h *= 1000003;
                    h ^= (this.rate == null) ? 0 : this.rate.hashCode();
                    h *= 1000003;
                    h ^= (this.detailed == null) ? 0 : this.detailed.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<GetDistrictRatingQuery.DistrictStat> {
                /**
                 * One Detailed mapper is created per DistrictStat mapper and reused for every list
                 * item.
                 */
                final GetDistrictRatingQuery.Detailed.Mapper detailedFieldMapper = new GetDistrictRatingQuery.Detailed.Mapper();

                public GetDistrictRatingQuery.DistrictStat map(ResponseReader reader) {
                    // Arguments are read in table order, which matches the constructor's parameter
                    // order: typename, id, name, the two review texts, rate, then the list.
                    return new GetDistrictRatingQuery.DistrictStat(
                            reader.readString(GetDistrictRatingQuery.DistrictStat.$responseFields[0]),
                            (String) reader.readCustomType((ResponseField.CustomTypeField)
                                    GetDistrictRatingQuery.DistrictStat.$responseFields[1]),
                            reader.readString(GetDistrictRatingQuery.DistrictStat.$responseFields[2]),
                            reader.readString(GetDistrictRatingQuery.DistrictStat.$responseFields[3]),
                            reader.readString(GetDistrictRatingQuery.DistrictStat.$responseFields[4]),
                            reader.readDouble(GetDistrictRatingQuery.DistrictStat.$responseFields[5]),
                            reader.readList(GetDistrictRatingQuery.DistrictStat.$responseFields[6],
                                    new ResponseReader.ListReader<GetDistrictRatingQuery.Detailed>() {
                                        // Each list element is read as a nested object and handed
                                        // to the shared detailedFieldMapper.
                                        public GetDistrictRatingQuery.Detailed read(ResponseReader.ListItemReader reader) {
                                            return (GetDistrictRatingQuery.Detailed) reader
                                                    .readObject(new ResponseReader.ObjectReader<GetDistrictRatingQuery.Detailed>() {
                                                        public GetDistrictRatingQuery.Detailed read(ResponseReader reader) {
                                                            return GetDistrictRatingQuery.DistrictStat.Mapper.this.detailedFieldMapper.map(reader);
                                                        }
                                                    });
                                        }
                                    }));
                }
            }
        }

        /**
         * One key and value pair from the detailed list, where value is a nullable double.
         */
        public static class Detailed {
            /**
             * Indices 0 to 2 are used by the marshaller and the Mapper alike; only __typename is
             * non-optional.
             */
            static final ResponseField[] $responseFields = {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forString("key", "key", null, true, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList())
            };
            @NotNull
            final String __typename;
            @Nullable
            final String key;
            @Nullable
            final Double value;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public Detailed(@NotNull String __typename, @Nullable String key, @Nullable Double value) {
                // A missing __typename in the reply makes construction fail here instead of
                // producing an object that equals and hashCode cannot handle.
                this.__typename = Utils.checkNotNull(__typename, "__typename == null");
                this.key = key;
                this.value = value;
            }

            @NotNull
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeString(GetDistrictRatingQuery.Detailed.$responseFields[0],
                                GetDistrictRatingQuery.Detailed.this.__typename);
                        writer.writeString(GetDistrictRatingQuery.Detailed.$responseFields[1],
                                GetDistrictRatingQuery.Detailed.this.key);
                        writer.writeDouble(GetDistrictRatingQuery.Detailed.$responseFields[2],
                                GetDistrictRatingQuery.Detailed.this.value);
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Detailed{" +
                            "__typename=" + this.__typename + ", " +
                            "key=" + this.key + ", " +
                            "value=" + this.value +
                            "}";
                }
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof GetDistrictRatingQuery.Detailed) {
                    GetDistrictRatingQuery.Detailed that = (GetDistrictRatingQuery.Detailed) o;
                    return ((this.__typename.equals(that.__typename)) &&
                            ((this.key == null) ? (that.key == null) : this.key.equals(that.key)) &&
                            ((this.value == null) ? (that.value == null) : this.value.equals(that.value)));
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // Worked example with key and value null: 1 times 1000003 is 1000003, xor the
                    // typename hash, then two more multiply steps that wrap on overflow, each
                    // followed by an xor with 0.
                    int h = 1;
                    h *= 1000003;
                    h ^= this.__typename.hashCode();
                    h *= 1000003;
                    h ^= (this.key == null) ? 0 : this.key.hashCode();
                    h *= 1000003;
                    h ^= (this.value == null) ? 0 : this.value.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<GetDistrictRatingQuery.Detailed> {
                public GetDistrictRatingQuery.Detailed map(ResponseReader reader) {
                    // Reads in table order, which matches the constructor's typename, key, value
                    // parameters.
                    return new GetDistrictRatingQuery.Detailed(
                            reader.readString(GetDistrictRatingQuery.Detailed.$responseFields[0]),
                            reader.readString(GetDistrictRatingQuery.Detailed.$responseFields[1]),
                            reader.readDouble(GetDistrictRatingQuery.Detailed.$responseFields[2]));
                }
            }
        }

    @NotNull
    public String operationId() {
        // Returns a fixed identifier string for this operation; it does not vary with the
        // variables.
        return "2f4362796b0739b6114ba8d764b6dae3142df6a6202abc08bf3a7ae8cee8bea6";
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                         @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Passes both flags straight through, so the caller decides whether the full document goes
        // into the body.
        return OperationRequestBodyComposer
                .compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Response<GetDistrictRatingQuery.Data> parse(final BufferedSource source,
            final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Core parser that the other overloads funnel into; it reads the reply with this query's
        // responseFieldMapper and the given scalar adapters.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<GetDistrictRatingQuery.Data> parse(final ByteString byteString,
            final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into a fresh Buffer so the BufferedSource overload can do the work.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<GetDistrictRatingQuery.Data> parse(final BufferedSource source) throws IOException {
        // Falls back to the library's default scalar adapters.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<GetDistrictRatingQuery.Data> parse(final ByteString byteString) throws IOException {
        // Same default adapters as the BufferedSource overload.
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        // Uses false for autoPersistQueries and true for withQueryDocument, so the full query
        // document is always sent.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Same as the adapter overload above, but with the library's default scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Identity, because this query uses Data both as the raw response type and as the wrapped
     * type.
     */
    public GetDistrictRatingQuery.Data wrapData(GetDistrictRatingQuery.Data data) {
        return data;
    }
}
