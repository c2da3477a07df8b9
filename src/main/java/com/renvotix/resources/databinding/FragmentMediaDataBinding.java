/*
 * Wraps an inflated fragment_media_data layout with typed references to its counter text, its
 * containers, two ViewPagers and two image views. Both inflate overloads end in bind, which finds
 * each child by id and either returns an instance whose final fields are all non-null or throws
 * naming the first id it could not find.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.renvotix.resources.R;

public final class FragmentMediaDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView imagesCounter;

  @NonNull
  public final FrameLayout noImageContainer;

  @NonNull
  public final ViewPager panoramaPager;

  @NonNull
  public final ViewPager photoPager;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final AppCompatImageView videoPlayButton;

  @NonNull
  public final AppCompatImageView videoView;

  private FragmentMediaDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView imagesCounter, @NonNull FrameLayout noImageContainer,
      @NonNull ViewPager panoramaPager, @NonNull ViewPager photoPager,
      @NonNull FrameLayout videoContainer, @NonNull AppCompatImageView videoPlayButton,
      @NonNull AppCompatImageView videoView) {
    this.rootView = rootView;
    this.imagesCounter = imagesCounter;
    this.noImageContainer = noImageContainer;
    this.panoramaPager = panoramaPager;
    this.photoPager = photoPager;
    this.videoContainer = videoContainer;
    this.videoPlayButton = videoPlayButton;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done by hand below, because inflating with attach set to
    // true returns the parent instead of the layout root that bind needs; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_media_data, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaDataBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, leaving id set to the id that was just searched
    // for.
    missingId: {
      // Ids are checked in this fixed order and the first miss ends the search. For example, if
      // photo_pager is absent, three lookups succeed, id stays R.id.photo_pager and the message
      // names it, while video_container and the later ids are never checked.
      id = R.id.images_counter;
      AppCompatTextView imagesCounter = ViewBindings.findChildViewById(rootView, id);
      if (imagesCounter == null) {
        break missingId;
      }

      id = R.id.no_image_container;
      FrameLayout noImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (noImageContainer == null) {
        break missingId;
      }

      id = R.id.panorama_pager;
      ViewPager panoramaPager = ViewBindings.findChildViewById(rootView, id);
      if (panoramaPager == null) {
        break missingId;
      }

      id = R.id.photo_pager;
      ViewPager photoPager = ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_play_button;
      AppCompatImageView videoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton == null) {
        break missingId;
      }

      id = R.id.video_view;
      AppCompatImageView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentMediaDataBinding((ConstraintLayout) rootView, imagesCounter,
          noImageContainer, panoramaPager, photoPager, videoContainer, videoPlayButton, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
