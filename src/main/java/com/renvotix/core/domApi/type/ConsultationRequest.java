/*
 * Represents a consultation request as an immutable GraphQL input value. The Builder gathers the
 * fields, build checks the phone number, and the marshaller writes the fields when Apollo
 * serializes the operation's variables. Only userPhone and newbuildId are plain values and are
 * always written. The other five fields are Input wrappers that are written only when defined, so
 * an unset field is omitted while one set to null is sent as null. equals compares all seven
 * fields, and hashCode is built from the same fields, computed lazily and then cached.
 */
package com.renvotix.core.domApi.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class ConsultationRequest implements InputType {
    /**
     * The only field that build requires to be non-null; equals and hashCode call methods on it
     * directly.
     */
    private final String userPhone;

    /**
     * No Builder check covers this primitive. If it is never set it stays 0, and that 0 is still
     * written.
     */
    private final int newbuildId;

    private final Input<String> userName;

    private final Input<String> comment;

    private final Input<Integer> webUserId;

    private final Input<String> webIdString;

    private final Input<String> pageUrl;

    /**
     * Zero until the first hashCode call fills it in. A real hash can also be 0, which is why the
     * separate flag, rather than a zero test, marks the cache as valid.
     */
    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * The constructor is package-private, so construction from outside the package goes through
     * Builder.build.
     */
    ConsultationRequest(String userPhone, int newbuildId, Input<String> userName, Input<String> comment, Input<Integer> webUserId, Input<String> webIdString, Input<String> pageUrl) {
        this.userPhone = userPhone;
        this.newbuildId = newbuildId;
        this.userName = userName;
        this.comment = comment;
        this.webUserId = webUserId;
        this.webIdString = webIdString;
        this.pageUrl = pageUrl;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call returns a fresh anonymous marshaller tied to this instance. The order of fields in
     * the output follows the order of the statements below.
     */
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            public void marshal(InputFieldWriter writer) throws IOException {
                writer.writeString("userPhone", ConsultationRequest.this.userPhone);
                writer.writeInt("newbuildId", ConsultationRequest.this.newbuildId);
                // Absent Inputs are skipped entirely, while a defined Input carrying null is
                // passed to the writer as null.
                if (ConsultationRequest.this.userName.defined)
                    writer.writeString("userName", (String)ConsultationRequest.this.userName.value);
                if (ConsultationRequest.this.comment.defined)
                    writer.writeString("comment", (String)ConsultationRequest.this.comment.value);
                if (ConsultationRequest.this.webUserId.defined)
                    writer.writeInt("webUserId", (Integer)ConsultationRequest.this.webUserId.value);
                if (ConsultationRequest.this.webIdString.defined)
                    writer.writeString("webIdString", (String)ConsultationRequest.this.webIdString.value);
                if (ConsultationRequest.this.pageUrl.defined)
                    writer.writeString("pageUrl", (String)ConsultationRequest.this.pageUrl.value);
            }
        };
    }

    /**
     * Uses the same fold as the other request types: h = h * 1000003, then XOR in the next field's
     * hash, seven times, wrapping on overflow. With newbuildId = 5, for instance, that step XORs 5
     * straight into the running value.
     */
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.userPhone.hashCode();
            h *= 1000003;
            h ^= this.newbuildId;
            h *= 1000003;
            h ^= this.userName.hashCode();
            h *= 1000003;
            h ^= this.comment.hashCode();
            h *= 1000003;
            h ^= this.webUserId.hashCode();
            h *= 1000003;
            h ^= this.webIdString.hashCode();
            h *= 1000003;
            h ^= this.pageUrl.hashCode();
            // The value is written before the flag, and both are volatile, so any thread that
            // reads the flag as true also reads the finished hash.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Relies on userPhone and every Input being non-null, which holds for any instance that the
     * Builder creates.
     */
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof ConsultationRequest) {
            ConsultationRequest that = (ConsultationRequest)o;
            return (this.userPhone.equals(that.userPhone) && this.newbuildId == that.newbuildId && this.userName
                    .equals(that.userName) && this.comment.equals(that.comment) && this.webUserId
                    .equals(that.webUserId) && this.webIdString.equals(that.webIdString) && this.pageUrl
                    .equals(that.pageUrl));
        }
        return false;
    }

    /**
     * Optional Inputs start absent, so a builder with only userPhone set produces a request whose
     * marshaller writes just userPhone and newbuildId.
     */
    public static final class Builder {
        private String userPhone;

        private int newbuildId;

        private Input<String> userName = Input.absent();

        private Input<String> comment = Input.absent();

        private Input<Integer> webUserId = Input.absent();

        private Input<String> webIdString = Input.absent();

        private Input<String> pageUrl = Input.absent();

        Builder() {
        }

        public Builder userPhone(String userPhone) {
            this.userPhone = userPhone;
            return this;
        }

        public Builder newbuildId(int newbuildId) {
            this.newbuildId = newbuildId;
            return this;
        }

        public Builder userName(String userName) {
            this.userName = Input.fromNullable(userName);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = Input.fromNullable(comment);
            return this;
        }

        /**
         * Takes a boxed Integer so callers can pass null, which becomes a defined null rather than
         * an absent field.
         */
        public Builder webUserId(Integer webUserId) {
            this.webUserId = Input.fromNullable(webUserId);
            return this;
        }

        public Builder webIdString(String webIdString) {
            this.webIdString = Input.fromNullable(webIdString);
            return this;
        }

        public Builder pageUrl(String pageUrl) {
            this.pageUrl = Input.fromNullable(pageUrl);
            return this;
        }

        /**
         * Only userPhone is enforced; every other field, including newbuildId, may be left at its
         * initial value.
         */
        public ConsultationRequest build() {
            Utils.checkNotNull(this.userPhone, "userPhone == null");
            return new ConsultationRequest(this.userPhone, this.newbuildId, this.userName, this.comment, this.webUserId, this.webIdString, this.pageUrl);
        }
    }
}
