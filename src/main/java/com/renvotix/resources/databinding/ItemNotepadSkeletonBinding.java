/*
 * Gives typed access to the nine required children of a layout whose root is a ConstraintLayout.
 * No inflate method exists, so callers must build the view elsewhere and pass it to bind. bind
 * finds every child by id before the private constructor stores them, and stops at the first
 * missing one with an exception naming it.
 */
package com.renvotix.resources.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

/**
 * Only bind creates instances; each field is final and checked non-null before construction.
 */
public final class ItemNotepadSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView greenLineSkeleton;

  /**
   * The Guideline is required like the visible children, so bind fails if the layout lacks the
   * guideline id.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final AppCompatTextView longLineSkeleton1;

  @NonNull
  public final AppCompatTextView longLineSkeleton2;

  @NonNull
  public final AppCompatTextView longLineSkeleton3;

  @NonNull
  public final AppCompatTextView shortLineSkeleton1;

  @NonNull
  public final AppCompatTextView shortLineSkeleton2;

  @NonNull
  public final AppCompatImageView skeletonImage;

  private ItemNotepadSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView greenLineSkeleton, @NonNull Guideline guideline,
      @NonNull FrameLayout imageContainer, @NonNull AppCompatTextView longLineSkeleton1,
      @NonNull AppCompatTextView longLineSkeleton2, @NonNull AppCompatTextView longLineSkeleton3,
      @NonNull AppCompatTextView shortLineSkeleton1, @NonNull AppCompatTextView shortLineSkeleton2,
      @NonNull AppCompatImageView skeletonImage) {
    this.rootView = rootView;
    this.greenLineSkeleton = greenLineSkeleton;
    this.guideline = guideline;
    this.imageContainer = imageContainer;
    this.longLineSkeleton1 = longLineSkeleton1;
    this.longLineSkeleton2 = longLineSkeleton2;
    this.longLineSkeleton3 = longLineSkeleton3;
    this.shortLineSkeleton1 = shortLineSkeleton1;
    this.shortLineSkeleton2 = shortLineSkeleton2;
    this.skeletonImage = skeletonImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The caller must pass a view that already contains these children. Lookups run in field order:
   * if both short_line_skeleton_1 and skeleton_image are absent, the message names
   * short_line_skeleton_1.
   */
  @NonNull
  public static ItemNotepadSkeletonBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.green_line_skeleton;
      AppCompatTextView greenLineSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (greenLineSkeleton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_container;
      // imageContainer and skeletonImage are each looked up from rootView, so this code does not
      // require skeleton_image to sit inside image_container.
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.long_line_skeleton_1;
      AppCompatTextView longLineSkeleton1 = ViewBindings.findChildViewById(rootView, id);
      if (longLineSkeleton1 == null) {
        break missingId;
      }

      id = R.id.long_line_skeleton_2;
      AppCompatTextView longLineSkeleton2 = ViewBindings.findChildViewById(rootView, id);
      if (longLineSkeleton2 == null) {
        break missingId;
      }

      id = R.id.long_line_skeleton_3;
      AppCompatTextView longLineSkeleton3 = ViewBindings.findChildViewById(rootView, id);
      if (longLineSkeleton3 == null) {
        break missingId;
      }

      id = R.id.short_line_skeleton_1;
      AppCompatTextView shortLineSkeleton1 = ViewBindings.findChildViewById(rootView, id);
      if (shortLineSkeleton1 == null) {
        break missingId;
      }

      id = R.id.short_line_skeleton_2;
      AppCompatTextView shortLineSkeleton2 = ViewBindings.findChildViewById(rootView, id);
      if (shortLineSkeleton2 == null) {
        break missingId;
      }

      id = R.id.skeleton_image;
      AppCompatImageView skeletonImage = ViewBindings.findChildViewById(rootView, id);
      if (skeletonImage == null) {
        break missingId;
      }

      // rootView is cast only after all nine lookups; a root of another class fails with
      // ClassCastException here.
      return new ItemNotepadSkeletonBinding((ConstraintLayout) rootView, greenLineSkeleton,
          guideline, imageContainer, longLineSkeleton1, longLineSkeleton2, longLineSkeleton3,
          shortLineSkeleton1, shortLineSkeleton2, skeletonImage);
    }
    // The name comes from the last id assigned before the break, which is always the child that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
