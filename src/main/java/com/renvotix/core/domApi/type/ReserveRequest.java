/*
 * Holds the fields of a reservation request as an immutable GraphQL input object, built through
 * the nested Builder and serialized by the marshaller that Apollo calls when sending a request.
 * The Builder collects values, with every optional field starting absent, and build() checks that
 * userPhone is set before passing everything to the constructor. The marshaller always writes
 * userPhone, newbuildId and flatId, and writes each optional field only when its Input is defined.
 * equals and a lazily cached hashCode compare all nine fields.
 */
package com.renvotix.core.domApi.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReserveRequest implements InputType {
  private final @NotNull String userPhone;

  private final int newbuildId;

  private final @NotNull Input<String> userName;

  private final @NotNull Input<String> callbackDate;

  private final @NotNull Input<String> comment;

  private final @NotNull Input<Integer> webUserId;

  private final @NotNull Input<String> webIdString;

  private final int flatId;

  private final @NotNull Input<String> pageUrl;

  /**
   * Cached result of hashCode, valid only once hashCodeMemoized is true; being transient, it is
   * recomputed after deserialization rather than restored.
   */
  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeMemoized;

  /**
   * Package-private, so instances normally come from Builder.build(), which performs the null
   * check on userPhone; the Input arguments are stored as given.
   */
  ReserveRequest(@NotNull String userPhone, int newbuildId, @NotNull Input<String> userName,
      @NotNull Input<String> callbackDate, @NotNull Input<String> comment,
      @NotNull Input<Integer> webUserId, @NotNull Input<String> webIdString, int flatId,
      @NotNull Input<String> pageUrl) {
    this.userPhone = userPhone;
    this.newbuildId = newbuildId;
    this.userName = userName;
    this.callbackDate = callbackDate;
    this.comment = comment;
    this.webUserId = webUserId;
    this.webIdString = webIdString;
    this.flatId = flatId;
    this.pageUrl = pageUrl;
  }

  public static @NotNull Builder builder() {
    return new Builder();
  }

  @Override
  public @NotNull InputFieldMarshaller marshaller() {
    // The anonymous marshaller reads this instance's final fields and writes them in declaration
    // order, so it can be invoked repeatedly.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(@NotNull InputFieldWriter writer) throws IOException {
        writer.writeString("userPhone", userPhone);
        writer.writeInt("newbuildId", newbuildId);
        // An absent Input (the Builder default) is skipped, leaving the field out of the request;
        // a setter called with null still yields a defined Input, so an explicit null is sent.
        if (userName.defined) {
          writer.writeString("userName", userName.value);
        }
        if (callbackDate.defined) {
          writer.writeString("callbackDate", callbackDate.value);
        }
        if (comment.defined) {
          writer.writeString("comment", comment.value);
        }
        if (webUserId.defined) {
          writer.writeInt("webUserId", webUserId.value);
        }
        if (webIdString.defined) {
          writer.writeString("webIdString", webIdString.value);
        }
        writer.writeInt("flatId", flatId);
        if (pageUrl.defined) {
          writer.writeString("pageUrl", pageUrl.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Two threads may both compute the hash before either sets the flag, but every field is final,
    // so they store the same value; cachedHashCode is written before the volatile flag, so a
    // reader that sees true also sees the hash.
    if (!hashCodeMemoized) {
      // Each step multiplies by 1000003 and then XORs in one field, so field order affects the
      // result; the first step gives 1 * 1000003 = 1000003 before userPhone's hash is mixed in,
      // and int overflow simply wraps.
      int h = 1;
      h *= 1000003;
      h ^= userPhone.hashCode();
      h *= 1000003;
      h ^= newbuildId;
      h *= 1000003;
      h ^= userName.hashCode();
      h *= 1000003;
      h ^= callbackDate.hashCode();
      h *= 1000003;
      h ^= comment.hashCode();
      h *= 1000003;
      h ^= webUserId.hashCode();
      h *= 1000003;
      h ^= webIdString.hashCode();
      h *= 1000003;
      h ^= flatId;
      h *= 1000003;
      h ^= pageUrl.hashCode();
      cachedHashCode = h;
      hashCodeMemoized = true;
    }
    return cachedHashCode;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof ReserveRequest) {
      ReserveRequest that = (ReserveRequest) obj;
      // Primitive ids compare with ==, and all other fields use their own equals; these are the
      // same nine fields hashCode mixes, so equal objects hash equally.
      return this.userPhone.equals(that.userPhone)
       && this.newbuildId == that.newbuildId
       && this.userName.equals(that.userName)
       && this.callbackDate.equals(that.callbackDate)
       && this.comment.equals(that.comment)
       && this.webUserId.equals(that.webUserId)
       && this.webIdString.equals(that.webIdString)
       && this.flatId == that.flatId
       && this.pageUrl.equals(that.pageUrl);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Left null until userPhone(...) is called; build() rejects it if it is still null.
     */
    private @NotNull String userPhone;

    /**
     * Stays 0 if never set, and that 0 is still sent, because newbuildId and flatId are written
     * unconditionally and build() checks neither.
     */
    private int newbuildId;

    private @NotNull Input<String> userName = Input.absent();

    private @NotNull Input<String> callbackDate = Input.absent();

    private @NotNull Input<String> comment = Input.absent();

    private @NotNull Input<Integer> webUserId = Input.absent();

    private @NotNull Input<String> webIdString = Input.absent();

    private int flatId;

    private @NotNull Input<String> pageUrl = Input.absent();

    Builder() {
    }

    public @NotNull Builder userPhone(@NotNull String userPhone) {
      this.userPhone = userPhone;
      return this;
    }

    public @NotNull Builder newbuildId(int newbuildId) {
      this.newbuildId = newbuildId;
      return this;
    }

    /**
     * Optional setters wrap the value with Input.fromNullable, which marks it defined even for
     * null; only a field that is never set stays absent and is omitted.
     */
    public @NotNull Builder userName(@Nullable String userName) {
      this.userName = Input.fromNullable(userName);
      return this;
    }

    public @NotNull Builder callbackDate(@Nullable String callbackDate) {
      this.callbackDate = Input.fromNullable(callbackDate);
      return this;
    }

    public @NotNull Builder comment(@Nullable String comment) {
      this.comment = Input.fromNullable(comment);
      return this;
    }

    public @NotNull Builder webUserId(@Nullable Integer webUserId) {
      this.webUserId = Input.fromNullable(webUserId);
      return this;
    }

    public @NotNull Builder webIdString(@Nullable String webIdString) {
      this.webIdString = Input.fromNullable(webIdString);
      return this;
    }

    public @NotNull Builder flatId(int flatId) {
      this.flatId = flatId;
      return this;
    }

    public @NotNull Builder pageUrl(@Nullable String pageUrl) {
      this.pageUrl = Input.fromNullable(pageUrl);
      return this;
    }

    public @NotNull ReserveRequest build() {
      // Throws with this message if userPhone was never set; the int fields have no such check.
      Utils.checkNotNull(userPhone, "userPhone == null");
      return new ReserveRequest(userPhone, newbuildId, userName, callbackDate, comment, webUserId, webIdString, flatId, pageUrl);
    }
  }
}
