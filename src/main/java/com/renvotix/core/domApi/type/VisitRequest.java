/*
 * Holds a visit booking as an immutable GraphQL input object built through the nested Builder.
 * build() requires both userPhone and dateOfView before calling the package-private constructor.
 * The marshaller always writes those two fields plus newbuildId, and adds userName, comment,
 * webUserId, webIdString and pageUrl only when their Input is defined. equals and a lazily cached
 * hashCode compare all eight fields.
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

public final class VisitRequest implements InputType {
  private final @NotNull String userPhone;

  private final int newbuildId;

  private final @NotNull Input<String> userName;

  /**
   * Required, unlike the Input fields; it is written on every marshal as a plain String, and the
   * code does not check its format.
   */
  private final @NotNull String dateOfView;

  private final @NotNull Input<String> comment;

  private final @NotNull Input<Integer> webUserId;

  private final @NotNull Input<String> webIdString;

  private final @NotNull Input<String> pageUrl;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeMemoized;

  VisitRequest(@NotNull String userPhone, int newbuildId, @NotNull Input<String> userName,
      @NotNull String dateOfView, @NotNull Input<String> comment,
      @NotNull Input<Integer> webUserId, @NotNull Input<String> webIdString,
      @NotNull Input<String> pageUrl) {
    this.userPhone = userPhone;
    this.newbuildId = newbuildId;
    this.userName = userName;
    this.dateOfView = dateOfView;
    this.comment = comment;
    this.webUserId = webUserId;
    this.webIdString = webIdString;
    this.pageUrl = pageUrl;
  }

  public static @NotNull Builder builder() {
    return new Builder();
  }

  @Override
  public @NotNull InputFieldMarshaller marshaller() {
    // Fields are written in declaration order; an absent optional field is left out of the request
    // entirely, while a defined one is written even if its value is null.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(@NotNull InputFieldWriter writer) throws IOException {
        writer.writeString("userPhone", userPhone);
        writer.writeInt("newbuildId", newbuildId);
        if (userName.defined) {
          writer.writeString("userName", userName.value);
        }
        writer.writeString("dateOfView", dateOfView);
        if (comment.defined) {
          writer.writeString("comment", comment.value);
        }
        if (webUserId.defined) {
          writer.writeInt("webUserId", webUserId.value);
        }
        if (webIdString.defined) {
          writer.writeString("webIdString", webIdString.value);
        }
        if (pageUrl.defined) {
          writer.writeString("pageUrl", pageUrl.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // The hash is built once: starting from 1, each step multiplies by 1000003 and XORs in one
    // field, with int overflow wrapping; cachedHashCode is set before the volatile flag, so a
    // thread that sees the flag as true reads the finished value.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= userPhone.hashCode();
      h *= 1000003;
      h ^= newbuildId;
      h *= 1000003;
      h ^= userName.hashCode();
      h *= 1000003;
      h ^= dateOfView.hashCode();
      h *= 1000003;
      h ^= comment.hashCode();
      h *= 1000003;
      h ^= webUserId.hashCode();
      h *= 1000003;
      h ^= webIdString.hashCode();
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
    if (obj instanceof VisitRequest) {
      VisitRequest that = (VisitRequest) obj;
      // Compares the same eight fields that hashCode mixes in, keeping equal requests' hash codes
      // equal.
      return this.userPhone.equals(that.userPhone)
       && this.newbuildId == that.newbuildId
       && this.userName.equals(that.userName)
       && this.dateOfView.equals(that.dateOfView)
       && this.comment.equals(that.comment)
       && this.webUserId.equals(that.webUserId)
       && this.webIdString.equals(that.webIdString)
       && this.pageUrl.equals(that.pageUrl);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String userPhone;

    /**
     * Stays 0 if never set, and is then sent as 0, since build() does not check it.
     */
    private int newbuildId;

    /**
     * Optional fields start absent; their setters use Input.fromNullable, which makes them defined
     * even when given null.
     */
    private @NotNull Input<String> userName = Input.absent();

    /**
     * Null until dateOfView(...) is called; build() fails if it is still null.
     */
    private @NotNull String dateOfView;

    private @NotNull Input<String> comment = Input.absent();

    private @NotNull Input<Integer> webUserId = Input.absent();

    private @NotNull Input<String> webIdString = Input.absent();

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

    public @NotNull Builder userName(@Nullable String userName) {
      this.userName = Input.fromNullable(userName);
      return this;
    }

    public @NotNull Builder dateOfView(@NotNull String dateOfView) {
      this.dateOfView = dateOfView;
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

    public @NotNull Builder pageUrl(@Nullable String pageUrl) {
      this.pageUrl = Input.fromNullable(pageUrl);
      return this;
    }

    public @NotNull VisitRequest build() {
      // The checks run in this order, so a builder missing both fields reports userPhone first.
      Utils.checkNotNull(userPhone, "userPhone == null");
      Utils.checkNotNull(dateOfView, "dateOfView == null");
      return new VisitRequest(userPhone, newbuildId, userName, dateOfView, comment, webUserId, webIdString, pageUrl);
    }
  }
}
