/*
 * Pairs a required phone number with optional contact details and many optional filter values in
 * an immutable GraphQL input value. userPhone is the only plain field; the other twenty-one fields
 * are Input wrappers. The Builder collects the values and seeds several of them with defined
 * defaults, and build checks the phone number before the constructor stores everything. The
 * marshaller writes userPhone first and then each defined Input in declaration order, turning the
 * two list fields into nested list writers. equals and a lazily cached hashCode both cover all
 * twenty-two fields.
 */
package com.renvotix.core.domApi.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class DomRiaRequest implements InputType {
    /**
     * The only field that is written unconditionally and the only one that build checks for null.
     */
    private final String userPhone;

    private final Input<String> userName;

    private final Input<String> comment;

    private final Input<Integer> webUserId;

    private final Input<String> webIdString;

    private final Input<Integer> stateId;

    private final Input<Integer> cityId;

    private final Input<Integer> areaId;

    /**
     * A wrapped list with three cases: absent means the field is omitted, defined with null sends
     * a null list, and a defined list is written item by item. roomCount follows the same rules.
     */
    private final Input<List<Integer>> areaIds;

    private final Input<Integer> estateType;

    private final Input<List<Integer>> roomCount;

    private final Input<Integer> priceMax;

    private final Input<Integer> currencyId;

    private final Input<Integer> priceType;

    private final Input<Integer> areaMin;

    private final Input<Integer> areaMax;

    private final Input<Integer> langId;

    private final Input<String> pageUrl;

    private final Input<Boolean> nearMetro;

    private final Input<Boolean> installment;

    private final Input<Boolean> parking;

    private final Input<Boolean> done;

    /**
     * Cached hash, valid only once $hashCodeMemoized is true. It is volatile so the value
     * published by one thread is seen by others that read the flag.
     */
    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * The constructor is package-private and stores each argument as given, so outside callers
     * reach it only through Builder.build and its phone check.
     */
    DomRiaRequest(String userPhone, Input<String> userName, Input<String> comment, Input<Integer> webUserId, Input<String> webIdString, Input<Integer> stateId, Input<Integer> cityId, Input<Integer> areaId, Input<List<Integer>> areaIds, Input<Integer> estateType, Input<List<Integer>> roomCount, Input<Integer> priceMax, Input<Integer> currencyId, Input<Integer> priceType, Input<Integer> areaMin, Input<Integer> areaMax, Input<Integer> langId, Input<String> pageUrl, Input<Boolean> nearMetro, Input<Boolean> installment, Input<Boolean> parking, Input<Boolean> done) {
        this.userPhone = userPhone;
        this.userName = userName;
        this.comment = comment;
        this.webUserId = webUserId;
        this.webIdString = webIdString;
        this.stateId = stateId;
        this.cityId = cityId;
        this.areaId = areaId;
        this.areaIds = areaIds;
        this.estateType = estateType;
        this.roomCount = roomCount;
        this.priceMax = priceMax;
        this.currencyId = currencyId;
        this.priceType = priceType;
        this.areaMin = areaMin;
        this.areaMax = areaMax;
        this.langId = langId;
        this.pageUrl = pageUrl;
        this.nearMetro = nearMetro;
        this.installment = installment;
        this.parking = parking;
        this.done = done;
    }

    /**
     * Returns a new Builder that starts from the absent and default values declared in Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns a new marshaller each time. It reads this instance's fields only when marshal runs
     * and emits them in declaration order.
     */
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            public void marshal(InputFieldWriter writer) throws IOException {
                // Written without a defined check, because build guarantees that this field is
                // non-null.
                writer.writeString("userPhone", DomRiaRequest.this.userPhone);
                if (DomRiaRequest.this.userName.defined)
                    writer.writeString("userName", (String)DomRiaRequest.this.userName.value);
                if (DomRiaRequest.this.comment.defined)
                    writer.writeString("comment", (String)DomRiaRequest.this.comment.value);
                if (DomRiaRequest.this.webUserId.defined)
                    writer.writeInt("webUserId", (Integer)DomRiaRequest.this.webUserId.value);
                if (DomRiaRequest.this.webIdString.defined)
                    writer.writeString("webIdString", (String)DomRiaRequest.this.webIdString.value);
                if (DomRiaRequest.this.stateId.defined)
                    writer.writeInt("stateId", (Integer)DomRiaRequest.this.stateId.value);
                if (DomRiaRequest.this.cityId.defined)
                    writer.writeInt("cityId", (Integer)DomRiaRequest.this.cityId.value);
                if (DomRiaRequest.this.areaId.defined)
                    writer.writeInt("areaId", (Integer)DomRiaRequest.this.areaId.value);
                // For a defined non-null list, the writer receives a ListWriter whose loop sends
                // each element to writeInt. A defined null list passes null instead of a
                // ListWriter, so nothing is iterated. For example, areaIds = [4, 7] produces
                // writeInt(4) and then writeInt(7), while an empty list produces a ListWriter that
                // writes no items. The loop runs when the writer calls write, not when the
                // ListWriter is created.
                if (DomRiaRequest.this.areaIds.defined)
                    writer.writeList("areaIds", (DomRiaRequest.this.areaIds.value != null) ? new InputFieldWriter.ListWriter() {
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                // The cast restores the element type that the Input's value
                                // carries, and each element is passed to writeInt as it is.
                                for (Integer $item : (List<Integer>)DomRiaRequest.this.areaIds.value)
                                    listItemWriter.writeInt($item);
                            }
                        } : null);
                if (DomRiaRequest.this.estateType.defined)
                    writer.writeInt("estateType", (Integer)DomRiaRequest.this.estateType.value);
                if (DomRiaRequest.this.roomCount.defined)
                    writer.writeList("roomCount", (DomRiaRequest.this.roomCount.value != null) ? new InputFieldWriter.ListWriter() {
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (Integer $item : (List<Integer>)DomRiaRequest.this.roomCount.value)
                                    listItemWriter.writeInt($item);
                            }
                        } : null);
                // Scalar filters are written only when defined. The checks are independent, so
                // nothing here compares priceMax with other values or areaMin with areaMax.
                if (DomRiaRequest.this.priceMax.defined)
                    writer.writeInt("priceMax", (Integer)DomRiaRequest.this.priceMax.value);
                if (DomRiaRequest.this.currencyId.defined)
                    writer.writeInt("currencyId", (Integer)DomRiaRequest.this.currencyId.value);
                if (DomRiaRequest.this.priceType.defined)
                    writer.writeInt("priceType", (Integer)DomRiaRequest.this.priceType.value);
                if (DomRiaRequest.this.areaMin.defined)
                    writer.writeInt("areaMin", (Integer)DomRiaRequest.this.areaMin.value);
                if (DomRiaRequest.this.areaMax.defined)
                    writer.writeInt("areaMax", (Integer)DomRiaRequest.this.areaMax.value);
                if (DomRiaRequest.this.langId.defined)
                    writer.writeInt("langId", (Integer)DomRiaRequest.this.langId.value);
                if (DomRiaRequest.this.pageUrl.defined)
                    writer.writeString("pageUrl", (String)DomRiaRequest.this.pageUrl.value);
                // The boolean flags are skipped only when absent. Because the Builder starts them
                // as defined false, they are normally sent as false unless a setter replaces them.
                if (DomRiaRequest.this.nearMetro.defined)
                    writer.writeBoolean("nearMetro", (Boolean)DomRiaRequest.this.nearMetro.value);
                if (DomRiaRequest.this.installment.defined)
                    writer.writeBoolean("installment", (Boolean)DomRiaRequest.this.installment.value);
                if (DomRiaRequest.this.parking.defined)
                    writer.writeBoolean("parking", (Boolean)DomRiaRequest.this.parking.value);
                if (DomRiaRequest.this.done.defined)
                    writer.writeBoolean("done", (Boolean)DomRiaRequest.this.done.value);
            }
        };
    }

    /**
     * Folds all twenty-two field hashes in declaration order: each step multiplies by 1000003 and
     * then XORs in the next hash, wrapping on int overflow. After the first two steps, h equals
     * 1000003 XOR userPhone's hash. The set of fields matches equals, which keeps equal objects
     * hashing alike.
     */
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.userPhone.hashCode();
            h *= 1000003;
            h ^= this.userName.hashCode();
            h *= 1000003;
            h ^= this.comment.hashCode();
            h *= 1000003;
            h ^= this.webUserId.hashCode();
            h *= 1000003;
            h ^= this.webIdString.hashCode();
            h *= 1000003;
            h ^= this.stateId.hashCode();
            h *= 1000003;
            h ^= this.cityId.hashCode();
            h *= 1000003;
            h ^= this.areaId.hashCode();
            h *= 1000003;
            h ^= this.areaIds.hashCode();
            h *= 1000003;
            h ^= this.estateType.hashCode();
            h *= 1000003;
            h ^= this.roomCount.hashCode();
            h *= 1000003;
            h ^= this.priceMax.hashCode();
            h *= 1000003;
            h ^= this.currencyId.hashCode();
            h *= 1000003;
            h ^= this.priceType.hashCode();
            h *= 1000003;
            h ^= this.areaMin.hashCode();
            h *= 1000003;
            h ^= this.areaMax.hashCode();
            h *= 1000003;
            h ^= this.langId.hashCode();
            h *= 1000003;
            h ^= this.pageUrl.hashCode();
            h *= 1000003;
            h ^= this.nearMetro.hashCode();
            h *= 1000003;
            h ^= this.installment.hashCode();
            h *= 1000003;
            h ^= this.parking.hashCode();
            h *= 1000003;
            h ^= this.done.hashCode();
            // The value is stored before the flag is set, so a concurrent reader that sees the
            // flag as true also sees this hash. A race only causes the same value to be
            // recomputed.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Compares every field of another DomRiaRequest. This relies on none of the fields being null,
     * which holds for instances produced by the Builder.
     */
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof DomRiaRequest) {
            DomRiaRequest that = (DomRiaRequest)o;
            return (this.userPhone.equals(that.userPhone) && this.userName.equals(that.userName) && this.comment
                    .equals(that.comment) && this.webUserId.equals(that.webUserId) && this.webIdString
                    .equals(that.webIdString) && this.stateId.equals(that.stateId) && this.cityId.equals(that.cityId) && this.areaId
                    .equals(that.areaId) && this.areaIds.equals(that.areaIds) && this.estateType.equals(that.estateType) && this.roomCount
                    .equals(that.roomCount) && this.priceMax.equals(that.priceMax) && this.currencyId.equals(that.currencyId) && this.priceType
                    .equals(that.priceType) && this.areaMin.equals(that.areaMin) && this.areaMax.equals(that.areaMax) && this.langId
                    .equals(that.langId) && this.pageUrl.equals(that.pageUrl) && this.nearMetro.equals(that.nearMetro) && this.installment
                    .equals(that.installment) && this.parking.equals(that.parking) && this.done.equals(that.done));
        }
        return false;
    }

    /**
     * A mutable builder meant for use on one thread; setters return the same builder for chaining.
     * Most optional fields start absent, but currencyId, priceType, langId and the four flags
     * start defined, which changes what the marshaller sends.
     */
    public static final class Builder {
        private String userPhone;

        private Input<String> userName = Input.absent();

        private Input<String> comment = Input.absent();

        private Input<Integer> webUserId = Input.absent();

        private Input<String> webIdString = Input.absent();

        private Input<Integer> stateId = Input.absent();

        private Input<Integer> cityId = Input.absent();

        private Input<Integer> areaId = Input.absent();

        private Input<List<Integer>> areaIds = Input.absent();

        private Input<Integer> estateType = Input.absent();

        private Input<List<Integer>> roomCount = Input.absent();

        private Input<Integer> priceMax = Input.absent();

        /**
         * Starts defined with 3, so currencyId is written as 3 unless currencyId(...) replaces it.
         * Passing null to that setter yields a defined null rather than an absent field.
         */
        private Input<Integer> currencyId = Input.<Integer>fromNullable(Integer.valueOf(3));

        /**
         * Starts defined at 0, so priceType is always written: either 0 or whatever the caller
         * set, including null.
         */
        private Input<Integer> priceType = Input.<Integer>fromNullable(Integer.valueOf(0));

        private Input<Integer> areaMin = Input.absent();

        private Input<Integer> areaMax = Input.absent();

        /**
         * Starts with a defined default of 2, which is sent whenever the caller leaves langId
         * alone.
         */
        private Input<Integer> langId = Input.<Integer>fromNullable(Integer.valueOf(2));

        private Input<String> pageUrl = Input.absent();

        /**
         * The four boolean flags start as defined false, so a request built without touching them
         * sends false for each one.
         */
        private Input<Boolean> nearMetro = Input.<Boolean>fromNullable(Boolean.valueOf(false));

        private Input<Boolean> installment = Input.<Boolean>fromNullable(Boolean.valueOf(false));

        private Input<Boolean> parking = Input.<Boolean>fromNullable(Boolean.valueOf(false));

        private Input<Boolean> done = Input.<Boolean>fromNullable(Boolean.valueOf(false));

        Builder() {
        }

        public Builder userPhone(String userPhone) {
            this.userPhone = userPhone;
            return this;
        }

        /**
         * Each optional setter wraps its argument with Input.fromNullable, so null means "send
         * null" and only never calling the setter leaves a field absent.
         */
        public Builder userName(String userName) {
            this.userName = Input.fromNullable(userName);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = Input.fromNullable(comment);
            return this;
        }

        public Builder webUserId(Integer webUserId) {
            this.webUserId = Input.fromNullable(webUserId);
            return this;
        }

        public Builder webIdString(String webIdString) {
            this.webIdString = Input.fromNullable(webIdString);
            return this;
        }

        public Builder stateId(Integer stateId) {
            this.stateId = Input.fromNullable(stateId);
            return this;
        }

        public Builder cityId(Integer cityId) {
            this.cityId = Input.fromNullable(cityId);
            return this;
        }

        public Builder areaId(Integer areaId) {
            this.areaId = Input.fromNullable(areaId);
            return this;
        }

        /**
         * A null list becomes a defined null, which the marshaller sends as a null list; an empty
         * list is sent as an empty list.
         */
        public Builder areaIds(List<Integer> areaIds) {
            this.areaIds = Input.fromNullable(areaIds);
            return this;
        }

        public Builder estateType(Integer estateType) {
            this.estateType = Input.fromNullable(estateType);
            return this;
        }

        public Builder roomCount(List<Integer> roomCount) {
            this.roomCount = Input.fromNullable(roomCount);
            return this;
        }

        public Builder priceMax(Integer priceMax) {
            this.priceMax = Input.fromNullable(priceMax);
            return this;
        }

        /**
         * Replaces the default of 3. Passing null sends an explicit null in place of the default.
         */
        public Builder currencyId(Integer currencyId) {
            this.currencyId = Input.fromNullable(currencyId);
            return this;
        }

        public Builder priceType(Integer priceType) {
            this.priceType = Input.fromNullable(priceType);
            return this;
        }

        public Builder areaMin(Integer areaMin) {
            this.areaMin = Input.fromNullable(areaMin);
            return this;
        }

        public Builder areaMax(Integer areaMax) {
            this.areaMax = Input.fromNullable(areaMax);
            return this;
        }

        public Builder langId(Integer langId) {
            this.langId = Input.fromNullable(langId);
            return this;
        }

        public Builder pageUrl(String pageUrl) {
            this.pageUrl = Input.fromNullable(pageUrl);
            return this;
        }

        /**
         * Replaces the defined false default. Passing null sends null rather than false.
         */
        public Builder nearMetro(Boolean nearMetro) {
            this.nearMetro = Input.fromNullable(nearMetro);
            return this;
        }

        public Builder installment(Boolean installment) {
            this.installment = Input.fromNullable(installment);
            return this;
        }

        public Builder parking(Boolean parking) {
            this.parking = Input.fromNullable(parking);
            return this;
        }

        public Builder done(Boolean done) {
            this.done = Input.fromNullable(done);
            return this;
        }

        /**
         * Only userPhone is enforced; every other field keeps its absent state, its default, or
         * whatever a setter stored. Calling build again after more setter calls gives a request
         * with the updated values, while the earlier request keeps the Inputs it was given.
         */
        public DomRiaRequest build() {
            Utils.checkNotNull(this.userPhone, "userPhone == null");
            return new DomRiaRequest(this.userPhone, this.userName, this.comment, this.webUserId, this.webIdString, this.stateId, this.cityId, this.areaId, this.areaIds, this.estateType, this.roomCount, this.priceMax, this.currencyId, this.priceType, this.areaMin, this.areaMax, this.langId, this.pageUrl, this.nearMetro, this.installment, this.parking, this.done);
        }
    }
}
