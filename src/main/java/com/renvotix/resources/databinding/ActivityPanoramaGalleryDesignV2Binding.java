/*
 * Gives typed access to the nine required views of the panorama gallery layout. inflate builds the
 * tree and calls bind, which looks up each child by id in a fixed order and fails on the first one
 * absent. The private constructor only stores the results, and the root is exposed through getRoot
 * as a ConstraintLayout. None of the fields is a nested binding, so every reference points
 * straight at a view in this layout.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renvotix.resources.R;

public final class ActivityPanoramaGalleryDesignV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat countPhotosLayout;

  @NonNull
  public final FrameLayout getNextLayout;

  @NonNull
  public final FrameLayout getPreviousLayout;

  @NonNull
  public final AppCompatTextView nextText;

  @NonNull
  public final AppCompatTextView panoramaPhotoTitle;

  @NonNull
  public final AppCompatTextView photoCounter;

  @NonNull
  public final AppCompatTextView previousText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reachable only from bind, which guarantees that each argument was found, so the NonNull fields
   * hold for every instance.
   */
  private ActivityPanoramaGalleryDesignV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat countPhotosLayout, @NonNull FrameLayout getNextLayout,
      @NonNull FrameLayout getPreviousLayout, @NonNull AppCompatTextView nextText,
      @NonNull AppCompatTextView panoramaPhotoTitle, @NonNull AppCompatTextView photoCounter,
      @NonNull AppCompatTextView previousText, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.countPhotosLayout = countPhotosLayout;
    this.getNextLayout = getNextLayout;
    this.getPreviousLayout = getPreviousLayout;
    this.nextText = nextText;
    this.panoramaPhotoTitle = panoramaPhotoTitle;
    this.photoCounter = photoCounter;
    this.previousText = previousText;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root carries no container
   * layout params.
   */
  @NonNull
  public static ActivityPanoramaGalleryDesignV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root to parent only when asked, which makes parent
   * mandatory whenever attachToParent is true.
   */
  @NonNull
  public static ActivityPanoramaGalleryDesignV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_panorama_gallery_design_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block turns any null lookup into a jump to the throw, skipping the constructor.
   * The check order decides which view is reported when several are absent: with both nextText and
   * viewPager missing, the loop breaks at nextText first and only that name appears.
   */
  @NonNull
  public static ActivityPanoramaGalleryDesignV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.countPhotosLayout;
      LinearLayoutCompat countPhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (countPhotosLayout == null) {
        break missingId;
      }

      id = R.id.getNextLayout;
      FrameLayout getNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (getNextLayout == null) {
        break missingId;
      }

      id = R.id.getPreviousLayout;
      FrameLayout getPreviousLayout = ViewBindings.findChildViewById(rootView, id);
      if (getPreviousLayout == null) {
        break missingId;
      }

      id = R.id.nextText;
      AppCompatTextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.panoramaPhotoTitle;
      AppCompatTextView panoramaPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (panoramaPhotoTitle == null) {
        break missingId;
      }

      id = R.id.photoCounter;
      AppCompatTextView photoCounter = ViewBindings.findChildViewById(rootView, id);
      if (photoCounter == null) {
        break missingId;
      }

      id = R.id.previousText;
      AppCompatTextView previousText = ViewBindings.findChildViewById(rootView, id);
      if (previousText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root of the wrong type is
      // reported by ClassCastException rather than by the missing-view message.
      return new ActivityPanoramaGalleryDesignV2Binding((ConstraintLayout) rootView,
          countPhotosLayout, getNextLayout, getPreviousLayout, nextText, panoramaPhotoTitle,
          photoCounter, previousText, toolbar, viewPager);
    }
    // getResourceName turns the numeric id left by the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
