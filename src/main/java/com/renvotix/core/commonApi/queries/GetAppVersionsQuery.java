/*
 * Defines a GraphQL query with no variables that fetches one optional object of app version
 * strings, and maps the JSON reply into immutable value objects. A caller gets an instance through
 * builder(). The Apollo runtime builds the request with composeRequestBody, and parse hands the
 * reply to SimpleOperationResponseParser, which uses responseFieldMapper. Data.Mapper reads the
 * top-level field and passes the nested object to GetAppVersions.Mapper, while each marshaller
 * writes the same fields back in the same order. Both value classes cache their toString and
 * hashCode after first use.
 */
package com.renvotix.core.commonApi.queries;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;
import com.renvotix.core.commonApi.type.CustomType;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data is both the raw and the wrapped data type, so wrapData can return its argument unchanged.
 * Operation.Variables is used because the query takes no arguments.
 */
public final class GetAppVersionsQuery implements Query<GetAppVersionsQuery.Data, GetAppVersionsQuery.Data, Operation.Variables> {
    /**
     * Returned by operationId() and passed to OperationRequestBodyComposer. It is a fixed string
     * and is not computed from QUERY_DOCUMENT here, so editing the document does not change it.
     */
    public static final String OPERATION_ID = "4f3293f766031b9fa9ee7f8bdbf399ba616d9c17f2a943425a53ca678510fab7";
    /**
     * Minified once at class load. The field names listed here must match
     * GetAppVersions.$responseFields, because the mappers read by those entries and not by this
     * text.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query getAppVersions {\n  getAppVersions {\n    __typename\n    id\n    androidVersion\n    iphoneVersion\n    iphoneAutoRiaVersion\n    androidAutoRiaVersion\n    androidDomRiaVersion\n  }\n}");
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "getAppVersions";
        }
    };
    /**
     * Always the shared empty instance, so no variable values are ever supplied for this query.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    public static class Data implements Operation.Data {
        /**
         * The single entry is marked optional (the fourth argument is true), so the reply may
         * leave getAppVersions null, and Data keeps that null.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject("getAppVersions", "getAppVersions", null, true, Collections.emptyList())};
        final GetAppVersions getAppVersions;

        /**
         * These cache hashCode and are transient, so a deserialized copy starts unmemoized and
         * recomputes. Two threads may both compute the value the first time, but the hashed field
         * is final, so they store the same number.
         */
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * One nested mapper is created per Data.Mapper and reused for every object it reads.
             */
            final GetAppVersions.Mapper getAppVersionsFieldMapper = new GetAppVersions.Mapper();

            public Data map(ResponseReader responseReader) {
                // The anonymous ObjectReader forwards the nested reader to
                // getAppVersionsFieldMapper, and whatever readObject returns goes straight into
                // Data's constructor.
                return new Data(responseReader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<GetAppVersions>() {
                    public GetAppVersions read(ResponseReader reader) {
                        return Mapper.this.getAppVersionsFieldMapper.map(reader);
                    }
                }));
            }
        }

        public Data(GetAppVersions getAppVersions2) {
            this.getAppVersions = getAppVersions2;
        }

        public GetAppVersions getAppVersions() {
            return this.getAppVersions;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // A null nested object is written as a null field instead of calling
                    // marshaller() on null.
                    writer.writeObject(Data.$responseFields[0], Data.this.getAppVersions != null ? Data.this.getAppVersions.marshaller() : null);
                }
            };
        }

        public String toString() {
            // Built on the first call and then reused; all fields are final, so the cached text
            // cannot go stale.
            if (this.$toString == null) {
                this.$toString = "Data{getAppVersions=" + this.getAppVersions + "}";
            }
            return this.$toString;
        }

        /**
         * Two Data objects are equal when both nested objects are null, or when the nested objects
         * are equal by GetAppVersions.equals.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                GetAppVersions getAppVersions2 = this.getAppVersions;
                GetAppVersions getAppVersions3 = ((Data) o).getAppVersions;
                if (getAppVersions2 != null) {
                    if (!getAppVersions2.equals(getAppVersions3)) {
                        return false;
                    }
                } else if (getAppVersions3 != null) {
                    return false;
                }
                return true;
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Example: with a null nested object the result is 1000003 ^ 0 = 1000003.
                this.$hashCode = 1000003 ^ (this.getAppVersions == null ? 0 : this.getAppVersions.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Holds the fields of the nested object. Every field except __typename may be null, matching
     * the optional flags in $responseFields.
     */
    public static class GetAppVersions {
        /**
         * Index order matters. Mapper reads entries 0 to 6 by position, and the constructor takes
         * its arguments in the same order, so reordering this array without changing both would
         * put values into the wrong fields. id uses CustomType.ID, so it is read through the
         * scalar adapters and not as a plain string.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()), ResponseField.forString("androidVersion", "androidVersion", null, true, Collections.emptyList()), ResponseField.forString("iphoneVersion", "iphoneVersion", null, true, Collections.emptyList()), ResponseField.forString("iphoneAutoRiaVersion", "iphoneAutoRiaVersion", null, true, Collections.emptyList()), ResponseField.forString("androidAutoRiaVersion", "androidAutoRiaVersion", null, true, Collections.emptyList()), ResponseField.forString("androidDomRiaVersion", "androidDomRiaVersion", null, true, Collections.emptyList())};
        final String __typename;
        final String androidAutoRiaVersion;
        final String androidDomRiaVersion;
        final String androidVersion;

        final String id;
        final String iphoneAutoRiaVersion;

        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final String iphoneVersion;

        public static final class Mapper implements ResponseFieldMapper<GetAppVersions> {
            public GetAppVersions map(ResponseReader reader) {
                // Casts the custom-type value to String. If the ScalarTypeAdapters in use decode
                // ID to another Java type, this cast throws ClassCastException.
                return new GetAppVersions(reader.readString(GetAppVersions.$responseFields[0]), (String) reader.readCustomType((ResponseField.CustomTypeField) GetAppVersions.$responseFields[1]), reader.readString(GetAppVersions.$responseFields[2]), reader.readString(GetAppVersions.$responseFields[3]), reader.readString(GetAppVersions.$responseFields[4]), reader.readString(GetAppVersions.$responseFields[5]), reader.readString(GetAppVersions.$responseFields[6]));
            }
        }

        public GetAppVersions(String __typename2, String id2, String androidVersion2, String iphoneVersion2, String iphoneAutoRiaVersion2, String androidAutoRiaVersion2, String androidDomRiaVersion2) {
            // __typename is the only required field, and a null here throws with the message
            // "__typename == null".
            this.__typename = Utils.checkNotNull(__typename2, "__typename == null");
            this.id = id2;
            this.androidVersion = androidVersion2;
            this.iphoneVersion = iphoneVersion2;
            this.iphoneAutoRiaVersion = iphoneAutoRiaVersion2;
            this.androidAutoRiaVersion = androidAutoRiaVersion2;
            this.androidDomRiaVersion = androidDomRiaVersion2;
        }

        public String androidDomRiaVersion() {
            return this.androidDomRiaVersion;
        }

        /**
         * Writes the seven fields back in $responseFields order. id goes through writeCustom, so
         * the scalar adapter for ID is applied on the way out as well.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetAppVersions.$responseFields[0], GetAppVersions.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) GetAppVersions.$responseFields[1], GetAppVersions.this.id);
                    writer.writeString(GetAppVersions.$responseFields[2], GetAppVersions.this.androidVersion);
                    writer.writeString(GetAppVersions.$responseFields[3], GetAppVersions.this.iphoneVersion);
                    writer.writeString(GetAppVersions.$responseFields[4], GetAppVersions.this.iphoneAutoRiaVersion);
                    writer.writeString(GetAppVersions.$responseFields[5], GetAppVersions.this.androidAutoRiaVersion);
                    writer.writeString(GetAppVersions.$responseFields[6], GetAppVersions.this.androidDomRiaVersion);
                }
            };
        }

        /**
         * Cached like Data.toString; null fields print as "null".
         */
        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("GetAppVersions{__typename=");
                sb.append(this.__typename);
                sb.append(", id=");
                sb.append(this.id);
                sb.append(", androidVersion=");
                sb.append(this.androidVersion);
                sb.append(", iphoneVersion=");
                sb.append(this.iphoneVersion);
                sb.append(", iphoneAutoRiaVersion=");
                sb.append(this.iphoneAutoRiaVersion);
                sb.append(", androidAutoRiaVersion=");
                sb.append(this.androidAutoRiaVersion);
                sb.append(", androidDomRiaVersion=");
                sb.append(this.androidDomRiaVersion);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        /**
         * Compares __typename directly, because the constructor rules out null. It then checks
         * each nullable field in turn, where two nulls count as equal. The first mismatch falls
         * through to the final false.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetAppVersions) {
                GetAppVersions that = (GetAppVersions) o;
                if (this.__typename.equals(that.__typename)) {
                    String str = this.id;
                    if (str != null ? str.equals(that.id) : that.id == null) {
                        String str2 = this.androidVersion;
                        if (str2 != null ? str2.equals(that.androidVersion) : that.androidVersion == null) {
                            String str3 = this.iphoneVersion;
                            if (str3 != null ? str3.equals(that.iphoneVersion) : that.iphoneVersion == null) {
                                String str4 = this.iphoneAutoRiaVersion;
                                if (str4 != null ? str4.equals(that.iphoneAutoRiaVersion) : that.iphoneAutoRiaVersion == null) {
                                    String str5 = this.androidAutoRiaVersion;
                                    if (str5 != null ? str5.equals(that.androidAutoRiaVersion) : that.androidAutoRiaVersion == null) {
                                        String str6 = this.androidDomRiaVersion;
                                        String str7 = that.androidDomRiaVersion;
                                        if (str6 == null ? str7 == null : str6.equals(str7)) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }

        public int hashCode() {
            // i stays 0 when androidDomRiaVersion is null, so a null last field adds nothing.
            int i = 0;
            if (!this.$hashCodeMemoized) {
                // Each step computes h = (h ^ fieldHash) * 1000003, using 0 for a null field and
                // starting from __typename's hash ^ 1000003. int multiplication overflows and
                // wraps silently, which changes only the number and not the agreement with equals.
                // The fields used are exactly those compared in equals, so equal objects get equal
                // hashes.
                int hashCode = (((this.__typename.hashCode() ^ 1000003) * 1000003) ^ (this.id == null ? 0 : this.id.hashCode())) * 1000003;
                String str = this.androidVersion;
                int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
                String str2 = this.iphoneVersion;
                int hashCode3 = (hashCode2 ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
                String str3 = this.iphoneAutoRiaVersion;
                int hashCode4 = (hashCode3 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
                String str4 = this.androidAutoRiaVersion;
                int hashCode5 = (hashCode4 ^ (str4 == null ? 0 : str4.hashCode())) * 1000003;
                String str5 = this.androidDomRiaVersion;
                if (str5 != null) {
                    i = str5.hashCode();
                }
                // The last field is XORed in without a final multiply.
                this.$hashCode = hashCode5 ^ i;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static final class Builder {
        /**
         * Package-private constructor, so code outside the package must go through builder().
         */
        Builder() {
        }

        /**
         * There are no variables to set, so every built query is equivalent to every other.
         */
        public GetAppVersionsQuery build() {
            return new GetAppVersionsQuery();
        }
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public Data wrapData(Data data) {
        return data;
    }

    public Variables variables() {
        return this.variables;
    }

    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a fresh mapper on each call; it holds only its own nested mapper, so nothing is
        // shared between parses.
        return new Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * Passes both flags through unchanged to OperationRequestBodyComposer, which builds the body
     * from this query's document, id, name and empty variables.
     */
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Response<GetAppVersionsQuery.Data> parse(final BufferedSource source,
            final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<GetAppVersionsQuery.Data> parse(final ByteString byteString,
            final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an okio Buffer, so all parsing goes through the BufferedSource
        // overload.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<GetAppVersionsQuery.Data> parse(final BufferedSource source) throws IOException {
        // Falls back to ScalarTypeAdapters.DEFAULT, so the ID value is decoded by the default
        // adapters and must still come out as a String for the mapper's cast.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<GetAppVersionsQuery.Data> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        // Uses fixed flags: automatic persisting off and the full query document included.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Same as the overload above, but with ScalarTypeAdapters.DEFAULT.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }
}
