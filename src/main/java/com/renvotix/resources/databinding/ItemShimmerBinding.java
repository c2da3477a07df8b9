/*
 * Wraps the item_shimmer layout, whose root is a ShimmerFrameLayout. The shimmer field and getRoot
 * both return that same root view, so no child lookup is done. inflate builds the view, and bind
 * rejects null and casts it.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renvotix.resources.R;

public final class ItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private ItemShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the shimmer root rather than parent, which bind needs. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerBinding bind(@NonNull View rootView) {
    // A null root would otherwise cast without error and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class fails here with a ClassCastException. The same reference fills both
    // constructor arguments.
    ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

    return new ItemShimmerBinding((ShimmerFrameLayout) rootView, shimmer);
  }
}
