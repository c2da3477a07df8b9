/*
 * Holds a video review submission as an immutable GraphQL input object. The nested Builder gathers
 * the values, build() requires videoUrl, and the marshaller always writes userId and videoUrl,
 * writing realtyId, longitude and latitude only when their Input is defined. equals and a lazily
 * cached hashCode cover all five fields.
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

public final class VideoReviewRequest implements InputType {
  private final int userId;

  private final @NotNull Input<Integer> realtyId;

  private final @NotNull String videoUrl;

  private final @NotNull Input<Double> longitude;

  private final @NotNull Input<Double> latitude;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeMemoized;

  VideoReviewRequest(int userId, @NotNull Input<Integer> realtyId, @NotNull String videoUrl,
      @NotNull Input<Double> longitude, @NotNull Input<Double> latitude) {
    this.userId = userId;
    this.realtyId = realtyId;
    this.videoUrl = videoUrl;
    this.longitude = longitude;
    this.latitude = latitude;
  }

  public static @NotNull Builder builder() {
    return new Builder();
  }

  @Override
  public @NotNull InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(@NotNull InputFieldWriter writer) throws IOException {
        writer.writeInt("userId", userId);
        // Defined covers both a real value and an explicit null from the setter; because of the
        // Builder's default of 0, this branch runs for any instance the Builder makes.
        if (realtyId.defined) {
          writer.writeInt("realtyId", realtyId.value);
        }
        writer.writeString("videoUrl", videoUrl);
        if (longitude.defined) {
          writer.writeDouble("longitude", longitude.value);
        }
        if (latitude.defined) {
          writer.writeDouble("latitude", latitude.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed once, on the first call, by multiplying by 1000003 and XORing in each field in
    // declaration order; concurrent first calls may both compute it, but they get the same value
    // because the fields are final.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= userId;
      h *= 1000003;
      h ^= realtyId.hashCode();
      h *= 1000003;
      h ^= videoUrl.hashCode();
      h *= 1000003;
      h ^= longitude.hashCode();
      h *= 1000003;
      h ^= latitude.hashCode();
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
    if (obj instanceof VideoReviewRequest) {
      VideoReviewRequest that = (VideoReviewRequest) obj;
      // Uses the same five fields as hashCode, so equal instances have equal hashes.
      return this.userId == that.userId
       && this.realtyId.equals(that.realtyId)
       && this.videoUrl.equals(that.videoUrl)
       && this.longitude.equals(that.longitude)
       && this.latitude.equals(that.latitude);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Defaults to 0 if userId(...) is never called, and that 0 is sent, because userId is written
     * unconditionally.
     */
    private int userId;

    /**
     * Unlike the other optional fields, this starts defined with the value 0, so realtyId is sent
     * as 0 unless realtyId(...) is called; passing null there sends an explicit null.
     */
    private @NotNull Input<Integer> realtyId = Input.fromNullable(0);

    private @NotNull String videoUrl;

    private @NotNull Input<Double> longitude = Input.absent();

    private @NotNull Input<Double> latitude = Input.absent();

    Builder() {
    }

    public @NotNull Builder userId(int userId) {
      this.userId = userId;
      return this;
    }

    public @NotNull Builder realtyId(@Nullable Integer realtyId) {
      this.realtyId = Input.fromNullable(realtyId);
      return this;
    }

    public @NotNull Builder videoUrl(@NotNull String videoUrl) {
      this.videoUrl = videoUrl;
      return this;
    }

    public @NotNull Builder longitude(@Nullable Double longitude) {
      this.longitude = Input.fromNullable(longitude);
      return this;
    }

    public @NotNull Builder latitude(@Nullable Double latitude) {
      this.latitude = Input.fromNullable(latitude);
      return this;
    }

    public @NotNull VideoReviewRequest build() {
      // Fails with this message if videoUrl was never set; userId has no such check.
      Utils.checkNotNull(videoUrl, "videoUrl == null");
      return new VideoReviewRequest(userId, realtyId, videoUrl, longitude, latitude);
    }
  }
}
