/*
 * Holds typed references to six descendants of a LinearLayoutCompat root: two text views, two
 * image views, a ConstraintLayout and a plain View. Instances come only from bind, given an
 * already inflated view. bind looks the children up one by one in a fixed order and either returns
 * a binding with every field set or throws an exception naming the first id it could not find.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ItemSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatImageView closeItemSubscribe;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final View viewArrow;

  private ItemSubscribeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2,
      @NonNull AppCompatImageView closeItemSubscribe, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatImageView imageView5, @NonNull View viewArrow) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.closeItemSubscribe = closeItemSubscribe;
    this.constraintLayout = constraintLayout;
    this.imageView5 = imageView5;
    this.viewArrow = viewArrow;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * findChildViewById searches the views below rootView, not rootView itself, and yields null on a
   * miss, which the checks below turn into one error.
   */
  @NonNull
  public static ItemSubscribeBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // A failed lookup breaks out of this block and skips every later lookup: if imageView5 is
    // absent, id is R.id.imageView5 at the throw and view_arrow is never searched.
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.closeItemSubscribe;
      AppCompatImageView closeItemSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (closeItemSubscribe == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView5;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.view_arrow;
      View viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root of another type fails
      // here with ClassCastException rather than the missing-view error.
      return new ItemSubscribeBinding((LinearLayoutCompat) rootView, appCompatTextView,
          appCompatTextView2, closeItemSubscribe, constraintLayout, imageView5, viewArrow);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
