/*
 * Gives typed, non-null access to a ConstraintLayout-rooted layout with an image counter text, a
 * placeholder image and a ViewPager. bind() checks the three children in a fixed order and fails
 * on the first one that is absent. Otherwise it builds an instance whose fields stay fixed for its
 * lifetime.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.renvotix.resources.R;

public final class NewbuildMediaDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView imagesCounter;

  @NonNull
  public final AppCompatImageView noImageView;

  @NonNull
  public final ViewPager photoPager;

  private NewbuildMediaDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView imagesCounter, @NonNull AppCompatImageView noImageView,
      @NonNull ViewPager photoPager) {
    this.rootView = rootView;
    this.imagesCounter = imagesCounter;
    this.noImageView = noImageView;
    this.photoPager = photoPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewbuildMediaDataBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id currently being searched for. A break out of this block
    // lets the code after it report exactly which child was missing.
    missingId: {
      id = R.id.images_counter;
      AppCompatTextView imagesCounter = ViewBindings.findChildViewById(rootView, id);
      if (imagesCounter == null) {
        break missingId;
      }

      id = R.id.noImageView;
      AppCompatImageView noImageView = ViewBindings.findChildViewById(rootView, id);
      if (noImageView == null) {
        break missingId;
      }

      id = R.id.photo_pager;
      ViewPager photoPager = ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeeded. A root of the wrong type
      // therefore fails with ClassCastException rather than the missing-view message.
      return new NewbuildMediaDataBinding((ConstraintLayout) rootView, imagesCounter, noImageView,
          photoPager);
    }
    // Example: if photo_pager is absent, the first two lookups pass, id holds R.id.photo_pager,
    // and the NullPointerException names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
