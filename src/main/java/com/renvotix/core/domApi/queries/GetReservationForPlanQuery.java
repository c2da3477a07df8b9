/*
 * Describes one GraphQL query that fetches a plan's list of flats, with their floor, room count,
 * area, prices and accessibility, and turns the JSON reply into immutable Java objects. The caller
 * builds the query through Builder or the constructor, and the two optional Int variables become a
 * Variables instance. The Apollo client calls composeRequestBody to send them, then calls parse,
 * which hands Data.Mapper to SimpleOperationResponseParser. Data.Mapper reads plan through
 * Plan.Mapper, which reads each list entry through Flat.Mapper. Each response class keeps a
 * $responseFields array whose order must match both its mapper's reads and its marshaller's
 * writes.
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
 * Apollo Query whose raw data and wrapped data types are both Data, so no wrapping step is needed;
 * the query holds only its Variables, built once in the constructor.
 */
public final class GetReservationForPlanQuery implements Query<GetReservationForPlanQuery.Data, GetReservationForPlanQuery.Data, GetReservationForPlanQuery.Variables> {
    /**
     * Text sent as the query when the request body carries the document. Each selected field here
     * must have a matching ResponseField in Data, Plan or Flat, or the mappers will not read it
     * from the reply.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query GetReservationForPlan($planId: Int, $langId: Int) {\n"
                    + "  plan(planId: $planId, langId: $langId) {\n"
                    + "    __typename\n"
                    + "    flats {\n"
                    + "      __typename\n"
                    + "      flatId\n"
                    + "      floor\n"
                    + "      roomCount\n"
                    + "      areaMin\n"
                    + "      areaPriceUsd\n"
                    + "      areaPrice\n"
                    + "      fullAreaPrice\n"
                    + "      fullAreaPriceUsd\n"
                    + "      fullAreaPriceFormat\n"
                    + "      fullAreaPriceUsdFormat\n"
                    + "      accessibility\n"
                    + "    }\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * Single shared name object that name() returns on every call, so every instance reports the
     * same operation name.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetReservationForPlan";
        }
    };

    private final GetReservationForPlanQuery.Variables variables;

    /**
     * Takes Input wrappers rather than plain Integers so a variable can be absent, which omits it
     * from the request, or defined, even with a null value. Passing a null Input rather than
     * Input.absent() fails the checks below.
     */
    public GetReservationForPlanQuery(Input<Integer> planId, Input<Integer> langId) {
        Utils.checkNotNull(planId, "planId == null");
        Utils.checkNotNull(langId, "langId == null");
        variables = new GetReservationForPlanQuery.Variables(planId, langId);
    }

    @Override
    public String operationId() {
        // Fixed identifier returned as-is and handed to the request body composer along with the
        // document; this class does nothing else with it.
        return "c179ef69f9f9e6a77e36f6b76ee19419c0081fb1d2d57ad9472603d521c7d3db";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public GetReservationForPlanQuery.Data wrapData(GetReservationForPlanQuery.Data data) {
        // Returns its argument unchanged because the Data type parameter is used both for the
        // parsed data and for the wrapped result.
        return data;
    }

    @Override
    public GetReservationForPlanQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper on each call; each mapper builds its nested Plan mapper, and through it a
        // Flat mapper, once and reuses them for every object it reads.
        return new Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
            ScalarTypeAdapters adapters) {
        // The two flags and the adapters go straight to the library composer, which decides
        // whether to include the query text, the operation id, or both.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, adapters);
    }

    @Override
    public Response<GetReservationForPlanQuery.Data> parse(final BufferedSource source,
            final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<GetReservationForPlanQuery.Data> parse(final ByteString byteString,
            final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an okio Buffer so that ByteString input takes the same
        // BufferedSource parsing path.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<GetReservationForPlanQuery.Data> parse(final BufferedSource source) throws IOException {
        // Uses the default adapters, which are enough here because every field in this query is an
        // Int, Float or String.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<GetReservationForPlanQuery.Data> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        // Fixed flags: no automatic persisted queries, and the full query document is always
        // included in the body.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Entry point for building the query one variable at a time; any setter left uncalled leaves
     * its variable absent.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Both variables start absent, so a build() with no setter calls produces a query that
         * sends no variables at all.
         */
        private Input<Integer> planId = Input.absent();
        private Input<Integer> langId = Input.absent();

        Builder() {
        }

        public Builder planId(Integer planId) {
            // Input.fromNullable marks the value as defined even when it is null, so planId(null)
            // sends an explicit null instead of leaving the variable out.
            this.planId = Input.fromNullable(planId);
            return this;
        }

        public Builder langId(Integer langId) {
            this.langId = Input.fromNullable(langId);
            return this;
        }

        /**
         * Hands the current Inputs to the constructor. The builder can be reused, and later setter
         * calls do not change a query that has already been built.
         */
        public GetReservationForPlanQuery build() {
            return new GetReservationForPlanQuery(planId, langId);
        }
    }

    /**
     * Root of the reply: a single, possibly null, plan object.
     */
    public static class Data implements Operation.Data {
        /**
         * Describes the plan field for the reader and writer. Its arguments are not literal values
         * but references to the planId and langId variables by name, and the true flag marks the
         * field as optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("plan", "plan", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("planId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "planId")
                                .build())
                        .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "langId")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final Plan plan;

        /**
         * Caches for toString and hashCode. They are volatile so other threads see the stored
         * values, and transient so they are not serialized. Because every field is final, at worst
         * two threads compute the same value twice.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * A separate flag is needed because a computed hash of 0 cannot be told apart from "not
         * yet computed".
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(Plan plan) {
            this.plan = plan;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Passes a null marshaller when plan is null, so the writer records the field
                    // as null rather than failing.
                    writer.writeObject($responseFields[0], plan != null ? plan.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built once on first call and reused afterwards; this is safe because plan never
            // changes after construction.
            if ($toString == null) {
                $toString = "Data{"
                        + "plan=" + plan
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
                // Null-safe comparison: two Data objects with a null plan are equal.
                return ((this.plan == null) ? (that.plan == null) : this.plan.equals(that.plan));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Each field multiplies the running value by 1000003 and XORs in the field's hash.
                // With a null plan, h = 1 * 1000003 ^ 0 = 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (plan == null) ? 0 : plan.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and shared by every map call made on that mapper.
             */
            final GetReservationForPlanQuery.Plan.Mapper planFieldMapper = new GetReservationForPlanQuery.Plan.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // The nested object reader positions the reader inside the plan object, so
                // Plan.Mapper sees plan's own fields; its result is stored as the plan.
                final GetReservationForPlanQuery.Plan plan = reader.readObject($responseFields[0], new
                        ResponseReader.ObjectReader<GetReservationForPlanQuery.Plan>() {
                            @Override
                            public GetReservationForPlanQuery.Plan read(ResponseReader reader) {
                                return planFieldMapper.map(reader);
                            }
                        });
                // A null plan here still produces a Data object with a null plan, not a null Data.
                return new Data(plan);
            }
        }
    }

    /**
     * The plan object: a required GraphQL type name plus an optional list of flats.
     */
    public static class Plan {
        /**
         * Index 0 is __typename, marked not optional by the false flag; index 1 is flats, marked
         * optional. Plan.Mapper and the marshaller both address these entries by index.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("flats", "flats", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final List<Flat> flats;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Plan(String __typename, List<Flat> flats) {
            // The type name is required, so a reply without it fails here with a
            // NullPointerException. flats may be null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.flats = flats;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The list writer marshals each entry through that Flat's own marshaller, in
                    // list order.
                    writer.writeList($responseFields[1], flats, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((Flat) item).marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Plan{"
                        + "__typename=" + __typename + ", "
                        + "flats=" + flats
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
                // __typename is compared directly because the constructor guarantees it is not
                // null; flats uses the same null-safe test as Data.
                return this.__typename.equals(that.__typename)
                        && ((this.flats == null) ? (that.flats == null) : this.flats.equals(that.flats));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Same mixing scheme as Data, applied first to the type name and then to flats,
                // with a null list contributing 0.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (flats == null) ? 0 : flats.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Plan> {
            final GetReservationForPlanQuery.Flat.Mapper flatFieldMapper = new GetReservationForPlanQuery.Flat.Mapper();

            @Override
            public Plan map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Reads the flats array one entry at a time, passing each entry's object to the
                // shared Flat mapper so every list element becomes a Flat.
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
                // The constructor call rejects a null type name read from the reply before any
                // Plan is built.
                return new Plan(__typename, flats);
            }
        }
    }

    /**
     * One flat in the plan. Every field except the type name is an optional boxed value, so a
     * missing or null value in the reply stays null.
     */
    public static class Flat {
        /**
         * Index order is fixed: 0 __typename, 1 flatId, 2 floor, 3 roomCount, 4 to 8 are Float
         * fields read as Double, 9 and 10 are the formatted price strings, and 11 is
         * accessibility. The marshaller and mapper both rely on these positions.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("flatId", "flatId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("floor", "floor", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("roomCount", "roomCount", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("areaMin", "areaMin", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("areaPriceUsd", "areaPriceUsd", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("areaPrice", "areaPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("fullAreaPrice", "fullAreaPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("fullAreaPriceUsd", "fullAreaPriceUsd", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("fullAreaPriceFormat", "fullAreaPriceFormat", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("fullAreaPriceUsdFormat", "fullAreaPriceUsdFormat", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("accessibility", "accessibility", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final Integer flatId;

        final Integer floor;

        final Integer roomCount;

        final Double areaMin;

        final Double areaPriceUsd;

        final Double areaPrice;

        final Double fullAreaPrice;

        final Double fullAreaPriceUsd;

        final String fullAreaPriceFormat;

        final String fullAreaPriceUsdFormat;

        final Integer accessibility;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Flat(String __typename, Integer flatId, Integer floor,
                    Integer roomCount, Double areaMin, Double areaPriceUsd,
                    Double areaPrice, Double fullAreaPrice, Double fullAreaPriceUsd,
                    String fullAreaPriceFormat, String fullAreaPriceUsdFormat,
                    Integer accessibility) {
            // Only the type name is checked; the other eleven values are stored as given, nulls
            // included.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.flatId = flatId;
            this.floor = floor;
            this.roomCount = roomCount;
            this.areaMin = areaMin;
            this.areaPriceUsd = areaPriceUsd;
            this.areaPrice = areaPrice;
            this.fullAreaPrice = fullAreaPrice;
            this.fullAreaPriceUsd = fullAreaPriceUsd;
            this.fullAreaPriceFormat = fullAreaPriceFormat;
            this.fullAreaPriceUsdFormat = fullAreaPriceUsdFormat;
            this.accessibility = accessibility;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the fields in the same index order as $responseFields, so marshalling
                    // and then mapping gives back an equal Flat.
                    writer.writeString($responseFields[0], __typename);
                    writer.writeInt($responseFields[1], flatId);
                    writer.writeInt($responseFields[2], floor);
                    writer.writeInt($responseFields[3], roomCount);
                    writer.writeDouble($responseFields[4], areaMin);
                    writer.writeDouble($responseFields[5], areaPriceUsd);
                    writer.writeDouble($responseFields[6], areaPrice);
                    writer.writeDouble($responseFields[7], fullAreaPrice);
                    writer.writeDouble($responseFields[8], fullAreaPriceUsd);
                    writer.writeString($responseFields[9], fullAreaPriceFormat);
                    writer.writeString($responseFields[10], fullAreaPriceUsdFormat);
                    writer.writeInt($responseFields[11], accessibility);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Flat{"
                        + "__typename=" + __typename + ", "
                        + "flatId=" + flatId + ", "
                        + "floor=" + floor + ", "
                        + "roomCount=" + roomCount + ", "
                        + "areaMin=" + areaMin + ", "
                        + "areaPriceUsd=" + areaPriceUsd + ", "
                        + "areaPrice=" + areaPrice + ", "
                        + "fullAreaPrice=" + fullAreaPrice + ", "
                        + "fullAreaPriceUsd=" + fullAreaPriceUsd + ", "
                        + "fullAreaPriceFormat=" + fullAreaPriceFormat + ", "
                        + "fullAreaPriceUsdFormat=" + fullAreaPriceUsdFormat + ", "
                        + "accessibility=" + accessibility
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
                // Compares the type name directly, then each optional field null-safely; a flat
                // with a null price equals another only if that price is also null in both.
                return this.__typename.equals(that.__typename)
                        && ((this.flatId == null) ? (that.flatId == null) : this.flatId.equals(that.flatId))
                        && ((this.floor == null) ? (that.floor == null) : this.floor.equals(that.floor))
                        && ((this.roomCount == null) ? (that.roomCount == null) : this.roomCount.equals(that.roomCount))
                        && ((this.areaMin == null) ? (that.areaMin == null) : this.areaMin.equals(that.areaMin))
                        && ((this.areaPriceUsd == null) ? (that.areaPriceUsd == null) : this.areaPriceUsd.equals(that.areaPriceUsd))
                        && ((this.areaPrice == null) ? (that.areaPrice == null) : this.areaPrice.equals(that.areaPrice))
                        && ((this.fullAreaPrice == null) ? (that.fullAreaPrice == null) : this.fullAreaPrice.equals(that.fullAreaPrice))
                        && ((this.fullAreaPriceUsd == null) ? (that.fullAreaPriceUsd == null) : this.fullAreaPriceUsd.equals(that.fullAreaPriceUsd))
                        && ((this.fullAreaPriceFormat == null) ? (that.fullAreaPriceFormat == null) : this.fullAreaPriceFormat.equals(that.fullAreaPriceFormat))
                        && ((this.fullAreaPriceUsdFormat == null) ? (that.fullAreaPriceUsdFormat == null) : this.fullAreaPriceUsdFormat.equals(that.fullAreaPriceUsdFormat))
                        && ((this.accessibility == null) ? (that.accessibility == null) : this.accessibility.equals(that.accessibility));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Twelve multiply-and-XOR rounds, one per field starting with the type name. Null
                // fields contribute 0, but the multiplication still shifts the later fields'
                // positions.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (flatId == null) ? 0 : flatId.hashCode();
                h *= 1000003;
                h ^= (floor == null) ? 0 : floor.hashCode();
                h *= 1000003;
                h ^= (roomCount == null) ? 0 : roomCount.hashCode();
                h *= 1000003;
                h ^= (areaMin == null) ? 0 : areaMin.hashCode();
                h *= 1000003;
                h ^= (areaPriceUsd == null) ? 0 : areaPriceUsd.hashCode();
                h *= 1000003;
                h ^= (areaPrice == null) ? 0 : areaPrice.hashCode();
                h *= 1000003;
                h ^= (fullAreaPrice == null) ? 0 : fullAreaPrice.hashCode();
                h *= 1000003;
                h ^= (fullAreaPriceUsd == null) ? 0 : fullAreaPriceUsd.hashCode();
                h *= 1000003;
                h ^= (fullAreaPriceFormat == null) ? 0 : fullAreaPriceFormat.hashCode();
                h *= 1000003;
                h ^= (fullAreaPriceUsdFormat == null) ? 0 : fullAreaPriceUsdFormat.hashCode();
                h *= 1000003;
                h ^= (accessibility == null) ? 0 : accessibility.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Flat> {
            @Override
            public Flat map(ResponseReader reader) {
                // Each read uses the matching index from $responseFields; Int and Float values
                // come back boxed, so a JSON null stays null instead of becoming 0.
                final String __typename = reader.readString($responseFields[0]);
                final Integer flatId = reader.readInt($responseFields[1]);
                final Integer floor = reader.readInt($responseFields[2]);
                final Integer roomCount = reader.readInt($responseFields[3]);
                final Double areaMin = reader.readDouble($responseFields[4]);
                final Double areaPriceUsd = reader.readDouble($responseFields[5]);
                final Double areaPrice = reader.readDouble($responseFields[6]);
                final Double fullAreaPrice = reader.readDouble($responseFields[7]);
                final Double fullAreaPriceUsd = reader.readDouble($responseFields[8]);
                final String fullAreaPriceFormat = reader.readString($responseFields[9]);
                final String fullAreaPriceUsdFormat = reader.readString($responseFields[10]);
                final Integer accessibility = reader.readInt($responseFields[11]);
                return new Flat(__typename, flatId, floor, roomCount, areaMin, areaPriceUsd, areaPrice, fullAreaPrice, fullAreaPriceUsd, fullAreaPriceFormat, fullAreaPriceUsdFormat, accessibility);
            }
        }
    }

    /**
     * Holds the two query variables and exposes them both as a map and through a marshaller that
     * writes them into the request.
     */
    public static final class Variables extends Operation.Variables {
        private final Input<Integer> planId;

        private final Input<Integer> langId;

        /**
         * LinkedHashMap keeps insertion order, so planId always comes before langId when both are
         * present; the map is excluded from serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(Input<Integer> planId, Input<Integer> langId) {
            this.planId = planId;
            this.langId = langId;
            // Only defined Inputs are added, so an absent variable never appears in the map, while
            // a defined null is stored as a null value.
            if (planId.defined) {
                valueMap.put("planId", planId.value);
            }
            if (langId.defined) {
                valueMap.put("langId", langId.value);
            }
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view; the map itself is filled only in the constructor.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Follows the same defined checks as the constructor, so the written variables
                    // always match valueMap.
                    if (planId.defined) {
                        writer.writeInt("planId", planId.value);
                    }
                    if (langId.defined) {
                        writer.writeInt("langId", langId.value);
                    }
                }
            };
        }
    }
}
