/*
 * Holds the fields of a callback request as an immutable GraphQL input value, built through the
 * nested Builder and written out by the marshaller that Apollo calls when it serializes the
 * operation. userPhone, newbuildId and callbackDate are plain values and are always written. The
 * other fields are Input wrappers, so the marshaller can tell "never set" (absent, skipped) from
 * "set", including set to null. Builder.build checks the two required strings before the
 * constructor stores the fields, and equals and the cached hashCode both cover all eight fields.
 */
package com.renvotix.core.domApi.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class CallbackRequest implements InputType {
    /**
     * Required. Builder.build rejects null here, which also keeps equals and hashCode from failing
     * when they dereference it.
     */
    private final String userPhone;

    /**
     * This is a primitive, so a Builder that never calls newbuildId passes 0, and the marshaller
     * writes that 0 like any other value.
     */
    private final int newbuildId;

    private final Input<Integer> webUserId;

    private final Input<String> webIdString;

    private final Input<String> userName;

    private final String callbackDate;

    private final Input<String> comment;

    private final Input<String> pageUrl;

    /**
     * Holds the cached hash, which is only meaningful once $hashCodeMemoized is true. It is
     * volatile so a thread that sees the flag set also sees this value.
     */
    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * The constructor is package-private, so code outside this package has to go through Builder
     * and its null checks.
     */
    CallbackRequest(String userPhone, int newbuildId, Input<Integer> webUserId, Input<String> webIdString,
                    Input<String> userName, String callbackDate, Input<String> comment, Input<String> pageUrl) {
        this.userPhone = userPhone;
        this.newbuildId = newbuildId;
        this.webUserId = webUserId;
        this.webIdString = webIdString;
        this.userName = userName;
        this.callbackDate = callbackDate;
        this.comment = comment;
        this.pageUrl = pageUrl;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call returns a new marshaller that reads this instance's fields when marshal runs. It
     * writes the required fields unconditionally and each Input field only when it is defined, in
     * the order of the statements below.
     */
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            public void marshal(InputFieldWriter writer) throws IOException {
                writer.writeString("userPhone", CallbackRequest.this.userPhone);
                writer.writeInt("newbuildId", CallbackRequest.this.newbuildId);
                // A defined Input whose value is null still reaches the writer, so a field set to
                // null is sent as null while an absent one is left out entirely.
                if (CallbackRequest.this.webUserId.defined)
                    writer.writeInt("webUserId", (Integer)CallbackRequest.this.webUserId.value);
                if (CallbackRequest.this.webIdString.defined)
                    writer.writeString("webIdString", (String)CallbackRequest.this.webIdString.value);
                if (CallbackRequest.this.userName.defined)
                    writer.writeString("userName", (String)CallbackRequest.this.userName.value);
                writer.writeString("callbackDate", CallbackRequest.this.callbackDate);
                if (CallbackRequest.this.comment.defined)
                    writer.writeString("comment", (String)CallbackRequest.this.comment.value);
                if (CallbackRequest.this.pageUrl.defined)
                    writer.writeString("pageUrl", (String)CallbackRequest.this.pageUrl.value);
            }
        };
    }

    /**
     * Folds the fields in a fixed order: multiply the running value by 1000003, then XOR in the
     * next field's hash, letting int overflow wrap. For example, h starts at 1 and becomes 1000003
     * after the first multiply, then takes userPhone's hash by XOR.
     */
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.userPhone.hashCode();
            h *= 1000003;
            h ^= this.newbuildId;
            h *= 1000003;
            h ^= this.webUserId.hashCode();
            h *= 1000003;
            h ^= this.webIdString.hashCode();
            h *= 1000003;
            h ^= this.userName.hashCode();
            h *= 1000003;
            h ^= this.callbackDate.hashCode();
            h *= 1000003;
            h ^= this.comment.hashCode();
            h *= 1000003;
            h ^= this.pageUrl.hashCode();
            // The hash is stored before the flag is set. Because both fields are volatile, a
            // reader that sees the flag as true also sees the stored hash. Two threads racing here
            // simply compute the same value twice.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Compares the same eight fields that hashCode mixes, so equal objects always produce equal
     * hashes.
     */
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof CallbackRequest) {
            CallbackRequest that = (CallbackRequest)o;
            return (this.userPhone.equals(that.userPhone) && this.newbuildId == that.newbuildId && this.webUserId
                    .equals(that.webUserId) && this.webIdString.equals(that.webIdString) && this.userName
                    .equals(that.userName) && this.callbackDate.equals(that.callbackDate) && this.comment
                    .equals(that.comment) && this.pageUrl.equals(that.pageUrl));
        }
        return false;
    }

    /**
     * A mutable builder that should stay on one thread; each setter returns the same builder so
     * calls can be chained. Optional fields start absent, so they are omitted from the output
     * unless a setter replaces them.
     */
    public static final class Builder {
        private String userPhone;

        private int newbuildId;

        private Input<Integer> webUserId = Input.absent();

        private Input<String> webIdString = Input.absent();

        private Input<String> userName = Input.absent();

        private String callbackDate;

        private Input<String> comment = Input.absent();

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

        public Builder webIdString(String webIdString) {
            // Even a null argument is wrapped as defined, so calling this with null sends an
            // explicit null rather than omitting the field.
            this.webIdString = Input.fromNullable(webIdString);
            return this;
        }

        public Builder userName(String userName) {
            this.userName = Input.fromNullable(userName);
            return this;
        }

        public Builder callbackDate(String callbackDate) {
            this.callbackDate = callbackDate;
            return this;
        }

        public Builder pageUrl(String pageUrl) {
            this.pageUrl = Input.fromNullable(pageUrl);
            return this;
        }

        /**
         * Fails through Utils.checkNotNull when userPhone or callbackDate was never set or was set
         * to null; newbuildId is not checked. The builder's current Inputs are passed to the
         * constructor directly.
         */
        public CallbackRequest build() {
            Utils.checkNotNull(this.userPhone, "userPhone == null");
            Utils.checkNotNull(this.callbackDate, "callbackDate == null");
            return new CallbackRequest(this.userPhone, this.newbuildId, this.webUserId, this.webIdString, this.userName, this.callbackDate, this.comment, this.pageUrl);
        }
    }
}
