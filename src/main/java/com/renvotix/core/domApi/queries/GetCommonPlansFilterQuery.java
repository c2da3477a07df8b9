/*
 * Builds a GraphQL query that fetches one commonPlansFilter object for optional id and langId
 * arguments, and turns the JSON reply into immutable value objects. A caller sets the arguments
 * through Builder, which stores each one as an Input. Variables copies only the defined Inputs
 * into the request, and the request body is composed from the minified document plus those
 * variables. On the way back, parse hands the bytes to the response parser, which calls
 * Data.Mapper; that mapper drives CommonPlansFilter.Mapper and the four per-list item mappers. The
 * marshallers walk the same $responseFields tables to write objects back out, so readers and
 * writers must index those tables identically.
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

/**
 * The response type and the wrapped type are both Data, so wrapData can pass the parsed value
 * through unchanged.
 */
public final class GetCommonPlansFilterQuery implements Query<GetCommonPlansFilterQuery.Data, GetCommonPlansFilterQuery.Data, GetCommonPlansFilterQuery.Variables> {
    /**
     * Minified once at class load by collapsing whitespace. Every selected field here has a
     * matching entry in one of the $responseFields tables below. If a field is added to or removed
     * from this text without the same change to those tables, the mappers would read keys the
     * server never returns.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query GetCommonPlansFilter($id: Int, $langId: Int) {\n" +
                    "  commonPlansFilter(id:$id, langId: $langId) {\n" +
                    "    __typename\n" +
                    "    sectionFilter {\n" +
                    "      __typename\n" +
                    "      key\n" +
                    "      value\n" +
                    "    }\n" +
                    "    releaseFilter {\n" +
                    "      __typename\n" +
                    "      key\n" +
                    "      value\n" +
                    "    }\n" +
                    "    roomFilter {\n" +
                    "      __typename\n" +
                    "      key\n" +
                    "      value\n" +
                    "    }\n" +
                    "    currencyFilter {\n" +
                    "      __typename\n" +
                    "      key\n" +
                    "      value\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
    );

    /**
     * A single shared instance, so every query object reports the same name regardless of its
     * variables.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "GetCommonPlansFilter";
        }
    };

    private final GetCommonPlansFilterQuery.Variables variables;

    /**
     * Both Input references must be non-null, or checkNotNull fails. To leave an argument out,
     * pass Input.absent() rather than null.
     */
    public GetCommonPlansFilterQuery(Input<Integer> id, Input<Integer> langId) {
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(langId, "langId == null");
        this.variables = new GetCommonPlansFilterQuery.Variables(id, langId);
    }

    /**
     * A fixed string that is the same for every instance, whatever variables it carries; only the
     * document text and the variables differ between requests.
     */
    public String operationId() {
        return "c35beab193153e3cf4e5d6aa36df5ac196440fa8398ca8cf64a4e653990304d0";
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Identity mapping, since the parsed data and the wrapped data share one type.
     */
    public GetCommonPlansFilterQuery.Data wrapData(GetCommonPlansFilterQuery.Data data) {
        return data;
    }

    public GetCommonPlansFilterQuery.Variables variables() {
        return variables;
    }

    /**
     * A fresh mapper per call; a mapper holds nothing but its child mappers, so nothing leaks
     * between parses.
     */
    public ResponseFieldMapper<GetCommonPlansFilterQuery.Data> responseFieldMapper() {
        return new GetCommonPlansFilterQuery.Data.Mapper();
    }

    public static GetCommonPlansFilterQuery.Builder builder() {
        return new GetCommonPlansFilterQuery.Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Passes the caller's flags straight to the library composer; the no-flag overloads below fix
     * them instead.
     */
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Response<GetCommonPlansFilterQuery.Data> parse(final BufferedSource source,
            final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Every other parse overload ends up here, so custom parsing behaviour only needs to
        // change in this one place.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<GetCommonPlansFilterQuery.Data> parse(final ByteString byteString,
            final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an okio Buffer so byte input goes through the same streaming path
        // as source input.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<GetCommonPlansFilterQuery.Data> parse(final BufferedSource source) throws IOException {
        // The default adapters are enough here because the query only uses built-in Int and String
        // scalars.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<GetCommonPlansFilterQuery.Data> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        // Fixed to no automatic persisting and with the full document included, so the server
        // receives the query text every time.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Same as the overload above, with the default scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Both fields start absent. A query built without calling either setter therefore sends no
     * variables, and its valueMap is empty.
     */
    public static final class Builder {
        private Input<Integer> id = Input.absent();

        private Input<Integer> langId = Input.absent();

        Builder() {

        }

        public GetCommonPlansFilterQuery.Builder id(Integer id) {
            // fromNullable marks the argument as defined even when given null. So id(null) sends
            // "id": null, while never calling id() leaves the key out entirely.
            this.id = Input.fromNullable(id);
            return this;
        }

        public GetCommonPlansFilterQuery.Builder langId(Integer langId) {
            // Same rule as id: langId(null) sends an explicit null, and skipping the call omits
            // the argument.
            this.langId = Input.fromNullable(langId);
            return this;
        }

        /**
         * May be called more than once; each call yields a separate query that shares the current
         * Input objects.
         */
        public GetCommonPlansFilterQuery build() {
            return new GetCommonPlansFilterQuery(id, langId);
        }

    }

    /**
     * Holds the two arguments and presents them two ways: as a map for callers, and as a
     * marshaller that writes the request JSON.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Filled only in the constructor. Insertion order is kept, so id always comes before
         * langId when both are present. It is transient, so it is left out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final Input<Integer> id;

        private final Input<Integer> langId;

        Variables(Input<Integer> id, Input<Integer> langId) {
            this.id = id;
            this.langId = langId;
            // Only defined inputs become map entries. For example, id=5 with langId absent gives
            // {id=5}, and id(null) with langId=2 gives {id=null, langId=2}.
            if (id.defined) {
                this.valueMap.put("id", id.value);
            }
            if (langId.defined) {
                this.valueMap.put("langId", langId.value);
            }
        }

        /**
         * Returns a read-only view over the internal map, not a copy.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                // Uses the same defined checks as the constructor, so the map and the written JSON
                // always list the same keys. A defined Input holding null is written as an
                // explicit null value.
                public void marshal(InputFieldWriter writer) throws IOException {
                    if (Variables.this.id.defined) {
                        writer.writeInt("id", id.value);
                    }
                    if (Variables.this.langId.defined) {
                        writer.writeInt("langId", langId.value);
                    }
                }
            };
        }
    }

    /**
     * Root of the parsed reply. It holds the single commonPlansFilter field, which may be null.
     */
    public static class Data implements Operation.Data {
        /**
         * One entry. Its argument map points the field's id and langId arguments at the variables
         * of the same names, so these names must match the keys that Variables writes. The true
         * flag marks the field as nullable.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("commonPlansFilter", "commonPlansFilter", new UnmodifiableMapBuilder<String, Object>(2)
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
         * Null when the server returns null for the field, which the nullable flag above allows.
         */
        final CommonPlansFilter commonPlansFilter;

        /**
         * Caches for toString and hashCode. The first computed value is kept for the object's
         * lifetime, and the volatile fields let other threads see it. A race only means the same
         * value is computed twice.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(CommonPlansFilter commonPlansFilter) {
            this.commonPlansFilter = commonPlansFilter;
        }

        public CommonPlansFilter commonPlansFilter() {
            return this.commonPlansFilter;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // A null field is written as null instead of calling a marshaller on a missing
                    // object.
                    writer.writeObject($responseFields[0], commonPlansFilter != null ? commonPlansFilter.marshaller() : null);
                }
            };
        }

        /**
         * Built on the first call and reused afterwards. Nested objects contribute their own
         * cached strings.
         */
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "commonPlansFilter=" + commonPlansFilter
                        + "}";
            }
            return $toString;
        }

        /**
         * Uses instanceof rather than an exact class check, and treats two null fields as equal.
         */
        public boolean equals(Object o) {
            boolean result = true;
            if (o == this) {
                result = true;
            } else if (o instanceof Data) {
                Data that = (Data) o;
                result = ((this.commonPlansFilter == null) ? (that.commonPlansFilter == null) : this.commonPlansFilter.equals(that.commonPlansFilter));
            } else
                result = false;

            return result;
        }

        /**
         * One multiply-then-xor round per field, starting from 1. With a null field: 1 * 1000003 =
         * 1000003, then XOR 0 leaves 1000003. Equal Data objects therefore always hash equally.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= ((commonPlansFilter == null) ? 0 : commonPlansFilter.hashCode());
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetCommonPlansFilterQuery.Data> {
            /**
             * Created once per Data.Mapper and reused for every map call.
             */
            final GetCommonPlansFilterQuery.CommonPlansFilter.Mapper commonPlansFilterFieldMapper = new GetCommonPlansFilterQuery.CommonPlansFilter.Mapper();

            public GetCommonPlansFilterQuery.Data map(ResponseReader reader) {
                // The reader only calls the object reader when the field holds an object; for a
                // JSON null it returns null, and Data is built with a null field.
                final CommonPlansFilter commonPlansFilter=reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CommonPlansFilter>() {
                    @Override
                    public CommonPlansFilter read(ResponseReader reader) {
                        return commonPlansFilterFieldMapper.map(reader);
                    }
                });
                return new GetCommonPlansFilterQuery.Data(commonPlansFilter);
            }

        }
    }

    /**
     * The object inside the reply. It holds the required __typename and four nullable lists of
     * key/value entries.
     */
    public static class CommonPlansFilter {
        /**
         * Indexes 0 to 4 are the order that both the marshaller and the mapper rely on. __typename
         * is marked non-nullable (false); the four lists are marked nullable (true).
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("sectionFilter", "sectionFilter", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("releaseFilter", "releaseFilter", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("roomFilter", "roomFilter", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("currencyFilter", "currencyFilter", null, true, Collections.<ResponseField.Condition>emptyList())};

        final String __typename;

        final List<SectionFilter> sectionFilter;

        final List<ReleaseFilter> releaseFilter;

        final List<RoomFilter> roomFilter;

        final List<CurrencyFilter> currencyFilter;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * __typename must be non-null or construction fails. The lists are stored as given, with
         * no copy, so changes a caller makes to them later show up through the accessors.
         */
        public CommonPlansFilter(String __typename, List<SectionFilter> sectionFilter, List<ReleaseFilter> releaseFilter, List<RoomFilter> roomFilter, List<CurrencyFilter> currencyFilter) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.sectionFilter = sectionFilter;
            this.releaseFilter = releaseFilter;
            this.roomFilter = roomFilter;
            this.currencyFilter = currencyFilter;
        }

        public List<SectionFilter> sectionFilter() {
            return this.sectionFilter;
        }

        public List<ReleaseFilter> releaseFilter() {
            return this.releaseFilter;
        }

        public List<RoomFilter> roomFilter() {
            return this.roomFilter;
        }

        public List<CurrencyFilter> currencyFilter() {
            return this.currencyFilter;
        }

        /**
         * Writes __typename, then the four lists, in the same table order the mapper reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], CommonPlansFilter.this.__typename);
                    // Each element's marshaller is called directly, so every element of a non-null
                    // list must itself be non-null.
                    writer.writeList($responseFields[1], CommonPlansFilter.this.sectionFilter, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (GetCommonPlansFilterQuery.SectionFilter item : (List<GetCommonPlansFilterQuery.SectionFilter>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    // Same per-element write as sectionFilter, using index 2 of the table.
                    writer.writeList($responseFields[2], CommonPlansFilter.this.releaseFilter, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (GetCommonPlansFilterQuery.ReleaseFilter item : (List<GetCommonPlansFilterQuery.ReleaseFilter>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    // Same pattern for roomFilter at index 3.
                    writer.writeList($responseFields[3], CommonPlansFilter.this.roomFilter, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (GetCommonPlansFilterQuery.RoomFilter item : (List<GetCommonPlansFilterQuery.RoomFilter>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    // Same pattern for currencyFilter at index 4, the last table entry.
                    writer.writeList($responseFields[4], CommonPlansFilter.this.currencyFilter, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (GetCommonPlansFilterQuery.CurrencyFilter item : (List<GetCommonPlansFilterQuery.CurrencyFilter>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        /**
         * Cached on the first call. If a caller changes a list afterwards, the string keeps the
         * earlier contents.
         */
        public String toString() {
            if ($toString == null) {
                $toString = "CommonPlansFilter{"
                        + "__typename=" + __typename + ", "
                        + "sectionFilter=" + sectionFilter + ", "
                        + "releaseFilter=" + releaseFilter + ", "
                        + "roomFilter=" + roomFilter + ", "
                        + "currencyFilter=" + currencyFilter
                        + "}";
            }
            return $toString;
        }

        /**
         * __typename is compared without a null check because the constructor guarantees it is
         * set. Each list is equal only to another null or to an equal list.
         */
        public boolean equals(Object o) {
            boolean result = true;
            if (o == this) {
                result = true;
            } else if (o instanceof CommonPlansFilter) {
                CommonPlansFilter that = (CommonPlansFilter) o;
                result = (this.__typename.equals(that.__typename))
                        && ((this.sectionFilter == null) ? (that.sectionFilter == null) : this.sectionFilter.equals(that.sectionFilter))
                        && ((this.releaseFilter == null) ? (that.releaseFilter == null) : this.releaseFilter.equals(that.releaseFilter))
                        && ((this.roomFilter == null) ? (that.roomFilter == null) : this.roomFilter.equals(that.roomFilter))
                        && ((this.currencyFilter == null) ? (that.currencyFilter == null) : this.currencyFilter.equals(that.currencyFilter));
            } else
                result = false;

            return result;
        }

        /**
         * Five rounds of multiply by 1000003 and XOR with a field hash, with int overflow wrapping
         * silently. A null list contributes 0. Like toString, the result is fixed at the first
         * call.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ((sectionFilter == null) ? 0 : sectionFilter.hashCode());
                h *= 1000003;
                h ^= ((releaseFilter == null) ? 0 : releaseFilter.hashCode());
                h *= 1000003;
                h ^= ((roomFilter == null) ? 0 : roomFilter.hashCode());
                h *= 1000003;
                h ^= ((currencyFilter == null) ? 0 : currencyFilter.hashCode());
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds one reusable mapper per list type, so reading many items creates no extra mapper
         * objects.
         */
        public static final class Mapper implements ResponseFieldMapper<GetCommonPlansFilterQuery.CommonPlansFilter> {
            final GetCommonPlansFilterQuery.SectionFilter.Mapper sectionFilterFieldMapper = new GetCommonPlansFilterQuery.SectionFilter.Mapper();

            final GetCommonPlansFilterQuery.ReleaseFilter.Mapper releaseFilterFieldMapper = new GetCommonPlansFilterQuery.ReleaseFilter.Mapper();

            final GetCommonPlansFilterQuery.RoomFilter.Mapper roomFilterFieldMapper = new GetCommonPlansFilterQuery.RoomFilter.Mapper();

            final GetCommonPlansFilterQuery.CurrencyFilter.Mapper currencyFilterFieldMapper = new GetCommonPlansFilterQuery.CurrencyFilter.Mapper();

            /**
             * Reads the five fields in table order and passes them to the constructor. A missing
             * __typename makes that constructor fail rather than returning a partial object.
             */
            public GetCommonPlansFilterQuery.CommonPlansFilter map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // A null list in the reply gives a null result. Otherwise each element is read as
                // an object and handed to sectionFilterFieldMapper, keeping the server's order.
                final List<GetCommonPlansFilterQuery.SectionFilter> sectionFilter = reader.readList($responseFields[1], new ResponseReader.ListReader<GetCommonPlansFilterQuery.SectionFilter>() {
                    public GetCommonPlansFilterQuery.SectionFilter read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<GetCommonPlansFilterQuery.SectionFilter>() {
                            public GetCommonPlansFilterQuery.SectionFilter read(ResponseReader reader) {
                                return sectionFilterFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Same list handling, using index 2 and the release mapper.
                final List<GetCommonPlansFilterQuery.ReleaseFilter> releaseFilter = reader.readList($responseFields[2], new ResponseReader.ListReader<GetCommonPlansFilterQuery.ReleaseFilter>() {
                    public GetCommonPlansFilterQuery.ReleaseFilter read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<GetCommonPlansFilterQuery.ReleaseFilter>() {
                            public GetCommonPlansFilterQuery.ReleaseFilter read(ResponseReader reader) {
                                return releaseFilterFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Same list handling, using index 3 and the room mapper.
                final List<GetCommonPlansFilterQuery.RoomFilter> roomFilter = reader.readList($responseFields[3], new ResponseReader.ListReader<GetCommonPlansFilterQuery.RoomFilter>() {
                    public GetCommonPlansFilterQuery.RoomFilter read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<GetCommonPlansFilterQuery.RoomFilter>() {
                            public GetCommonPlansFilterQuery.RoomFilter read(ResponseReader reader) {
                                return roomFilterFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Same list handling, using index 4 and the currency mapper.
                final List<GetCommonPlansFilterQuery.CurrencyFilter> currencyFilter = reader.readList($responseFields[4], new ResponseReader.ListReader<GetCommonPlansFilterQuery.CurrencyFilter>() {
                    public GetCommonPlansFilterQuery.CurrencyFilter read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<GetCommonPlansFilterQuery.CurrencyFilter>() {
                            public GetCommonPlansFilterQuery.CurrencyFilter read(ResponseReader reader) {
                                return currencyFilterFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Passes the values straight into the constructor, so its __typename check is the
                // only validation applied to the parsed object.
                return new GetCommonPlansFilterQuery.CommonPlansFilter(__typename, sectionFilter, releaseFilter, roomFilter, currencyFilter);
            }

        }
    }

    /**
     * One element of the sectionFilter list: the required __typename plus key and value strings,
     * either of which may be null.
     */
    public static class SectionFilter {
        /**
         * Index 0 is __typename, marked non-nullable; indexes 1 and 2 are key and value, marked
         * nullable. The marshaller and mapper both depend on this order.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("key", "key", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList())};

        final String __typename;

        final String key;

        final String value;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Fails on a null __typename; key and value are accepted as null.
         */
        public SectionFilter(String __typename, String key, String value) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.key = key;
            this.value = value;
        }

        public String key() {
            return this.key;
        }

        public String value() {
            return this.value;
        }

        /**
         * Writes the three strings in table order; null key or value is written as a JSON null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], SectionFilter.this.__typename);
                    writer.writeString($responseFields[1], SectionFilter.this.key);
                    writer.writeString($responseFields[2], SectionFilter.this.value);
                }
            };
        }

        /**
         * Cached after the first call; null key or value prints as "null".
         */
        public String toString() {
            if ($toString == null) {
                $toString = "SectionFilter{"
                        + "__typename=" + __typename + ", "
                        + "key=" + key + ", "
                        + "value=" + value
                        + "}";
            }
            return $toString;
        }

        /**
         * __typename is compared directly because it cannot be null. Key and value are equal when
         * both are null or both are equal strings.
         */
        public boolean equals(Object o) {
            boolean result = true;
            if (o == this) {
                result = true;
            } else if (o instanceof SectionFilter) {
                SectionFilter that = (SectionFilter) o;
                result = (this.__typename.equals(that.__typename))
                        && ((this.key == null) ? (that.key == null) : this.key.equals(that.key))
                        && ((this.value == null) ? (that.value == null) : this.value.equals(that.value));
            } else
                result = false;

            return result;
        }

        /**
         * Three rounds starting from 1. With typename hash T and null key and value: h = 1000003 ^
         * T, then h * 1000003 ^ 0, then that result * 1000003 ^ 0, all wrapping in int arithmetic.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ((key == null) ? 0 : key.hashCode());
                h *= 1000003;
                h ^= ((value == null) ? 0 : value.hashCode());
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Keeps no state, so one instance can be reused for every list element.
         */
        public static final class Mapper implements ResponseFieldMapper<GetCommonPlansFilterQuery.SectionFilter> {
            public GetCommonPlansFilterQuery.SectionFilter map(ResponseReader reader) {
                // Reads by table index; a reply element without __typename makes the constructor
                // below fail.
                final String __typename = reader.readString($responseFields[0]);
                final String key = reader.readString($responseFields[1]);
                final String value = reader.readString($responseFields[2]);
                return new GetCommonPlansFilterQuery.SectionFilter(__typename, key, value);
            }

        }
    }
    /**
     * One element of the releaseFilter list, with the same shape and rules as SectionFilter.
     */
    public static class ReleaseFilter {
        /**
         * Same layout as the other item tables: a non-nullable __typename at index 0, then
         * nullable key and value.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("key", "key", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList())};

        final String __typename;

        final String key;

        final String value;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename; key and value may be null.
         */
        public ReleaseFilter(String __typename, String key, String value) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.key = key;
            this.value = value;
        }

        public String key() {
            return this.key;
        }

        public String value() {
            return this.value;
        }

        /**
         * Writes __typename, key and value in table order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], ReleaseFilter.this.__typename);
                    writer.writeString($responseFields[1], ReleaseFilter.this.key);
                    writer.writeString($responseFields[2], ReleaseFilter.this.value);
                }
            };
        }

        /**
         * Computed once and reused.
         */
        public String toString() {
            if ($toString == null) {
                $toString = "ReleaseFilter{"
                        + "__typename=" + __typename + ", "
                        + "key=" + key + ", "
                        + "value=" + value
                        + "}";
            }
            return $toString;
        }

        /**
         * Matches only a ReleaseFilter or subclass, never another item type with the same fields.
         */
        public boolean equals(Object o) {
            boolean result = true;
            if (o == this) {
                result = true;
            } else if (o instanceof ReleaseFilter) {
                ReleaseFilter that = (ReleaseFilter) o;
                result = (this.__typename.equals(that.__typename))
                        && ((this.key == null) ? (that.key == null) : this.key.equals(that.key))
                        && ((this.value == null) ? (that.value == null) : this.value.equals(that.value));
            } else
                result = false;

            return result;
        }

        /**
         * Same three-round mix as the other item types, so instances with equal fields hash
         * equally.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ((key == null) ? 0 : key.hashCode());
                h *= 1000003;
                h ^= ((value == null) ? 0 : value.hashCode());
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Stateless mapper, reused across all releaseFilter elements.
         */
        public static final class Mapper implements ResponseFieldMapper<GetCommonPlansFilterQuery.ReleaseFilter> {
            public GetCommonPlansFilterQuery.ReleaseFilter map(ResponseReader reader) {
                // Reads by index, so the table order above must not change on its own.
                final String __typename = reader.readString($responseFields[0]);
                final String key = reader.readString($responseFields[1]);
                final String value = reader.readString($responseFields[2]);
                return new GetCommonPlansFilterQuery.ReleaseFilter(__typename, key, value);
            }

        }
    }
    /**
     * One element of the roomFilter list, with the same key/value layout as the other filter
     * items.
     */
    public static class RoomFilter {
        /**
         * Index 0 is the non-nullable __typename; indexes 1 and 2 are nullable key and value.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("key", "key", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList())};

        final String __typename;

        final String key;

        final String value;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked for null.
         */
        public RoomFilter(String __typename, String key, String value) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.key = key;
            this.value = value;
        }

        public String key() {
            return this.key;
        }

        public String value() {
            return this.value;
        }

        /**
         * Writes the fields in the order the mapper reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], RoomFilter.this.__typename);
                    writer.writeString($responseFields[1], RoomFilter.this.key);
                    writer.writeString($responseFields[2], RoomFilter.this.value);
                }
            };
        }

        /**
         * Cached after the first call.
         */
        public String toString() {
            if ($toString == null) {
                $toString = "RoomFilter{"
                        + "__typename=" + __typename + ", "
                        + "key=" + key + ", "
                        + "value=" + value
                        + "}";
            }
            return $toString;
        }

        /**
         * A SectionFilter with the same fields is not equal to this, because the instanceof check
         * fails.
         */
        public boolean equals(Object o) {
            boolean result = true;
            if (o == this) {
                result = true;
            } else if (o instanceof RoomFilter) {
                RoomFilter that = (RoomFilter) o;
                result = (this.__typename.equals(that.__typename))
                        && ((this.key == null) ? (that.key == null) : this.key.equals(that.key))
                        && ((this.value == null) ? (that.value == null) : this.value.equals(that.value));
            } else
                result = false;

            return result;
        }

        /**
         * A null key or value contributes 0 to its round of the mix.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ((key == null) ? 0 : key.hashCode());
                h *= 1000003;
                h ^= ((value == null) ? 0 : value.hashCode());
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Stateless, reused for each roomFilter element.
         */
        public static final class Mapper implements ResponseFieldMapper<GetCommonPlansFilterQuery.RoomFilter> {
            public GetCommonPlansFilterQuery.RoomFilter map(ResponseReader reader) {
                // A missing __typename reaches the constructor as null and fails there.
                final String __typename = reader.readString($responseFields[0]);
                final String key = reader.readString($responseFields[1]);
                final String value = reader.readString($responseFields[2]);
                return new GetCommonPlansFilterQuery.RoomFilter(__typename, key, value);
            }

        }
    }
    /**
     * One element of the currencyFilter list, built the same way as the other three item types.
     */
    public static class CurrencyFilter {
        /**
         * The same three-entry layout: a non-nullable __typename, then nullable key and value.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("key", "key", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList())};

        final String __typename;

        final String key;

        final String value;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Fails only on a null __typename.
         */
        public CurrencyFilter(String __typename, String key, String value) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.key = key;
            this.value = value;
        }

        public String key() {
            return this.key;
        }

        public String value() {
            return this.value;
        }

        /**
         * Writes __typename, key and value in table order, with null strings written as JSON
         * nulls.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], CurrencyFilter.this.__typename);
                    writer.writeString($responseFields[1], CurrencyFilter.this.key);
                    writer.writeString($responseFields[2], CurrencyFilter.this.value);
                }
            };
        }

        /**
         * The first call's result is reused afterwards.
         */
        public String toString() {
            if ($toString == null) {
                $toString = "CurrencyFilter{"
                        + "__typename=" + __typename + ", "
                        + "key=" + key + ", "
                        + "value=" + value
                        + "}";
            }
            return $toString;
        }

        /**
         * Compares all three fields, treating two nulls as equal.
         */
        public boolean equals(Object o) {
            boolean result = true;
            if (o == this) {
                result = true;
            } else if (o instanceof CurrencyFilter) {
                CurrencyFilter that = (CurrencyFilter) o;
                result = (this.__typename.equals(that.__typename))
                        && ((this.key == null) ? (that.key == null) : this.key.equals(that.key))
                        && ((this.value == null) ? (that.value == null) : this.value.equals(that.value));
            } else
                result = false;

            return result;
        }

        /**
         * The same multiply-by-1000003-and-XOR rounds as the other item types, cached after the
         * first call.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ((key == null) ? 0 : key.hashCode());
                h *= 1000003;
                h ^= ((value == null) ? 0 : value.hashCode());
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Stateless mapper, shared by all currencyFilter elements of one CommonPlansFilter.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<GetCommonPlansFilterQuery.CurrencyFilter> {
            public GetCommonPlansFilterQuery.CurrencyFilter map(ResponseReader reader) {
                // Reads in table order and passes the values to the constructor, which enforces
                // only the __typename rule.
                final String __typename = reader.readString($responseFields[0]);
                final String key = reader.readString($responseFields[1]);
                final String value = reader.readString($responseFields[2]);
                return new GetCommonPlansFilterQuery.CurrencyFilter(__typename, key, value);
            }

        }
    }

}
