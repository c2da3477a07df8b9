/*
 * Binds the item_video layout, a ConstraintLayout root with a CardView, two text views and an
 * image view below it. inflate builds the tree and passes its root to bind. bind looks the four
 * children up in a fixed order and returns a binding only when all are present.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView timeVideo;

  @NonNull
  public final AppCompatTextView titleVideo;

  @NonNull
  public final AppCompatImageView videoImage;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView timeVideo, @NonNull AppCompatTextView titleVideo,
      @NonNull AppCompatImageView videoImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.timeVideo = timeVideo;
    this.titleVideo = titleVideo;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind; attachToParent true then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Lookups run in the order cardView, time_video, title_video, video_image and stop at the
    // first miss: with title_video missing, id is R.id.title_video at the throw and video_image is
    // never searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.time_video;
      // findChildViewById returns a generic type, so a view of another class under this id throws
      // ClassCastException here rather than the missing-view error.
      AppCompatTextView timeVideo = ViewBindings.findChildViewById(rootView, id);
      if (timeVideo == null) {
        break missingId;
      }

      id = R.id.title_video;
      AppCompatTextView titleVideo = ViewBindings.findChildViewById(rootView, id);
      if (titleVideo == null) {
        break missingId;
      }

      id = R.id.video_image;
      AppCompatImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type.
      return new ItemVideoBinding((ConstraintLayout) rootView, cardView, timeVideo, titleVideo,
          videoImage);
    }
    // getResourceName converts the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
