/*
 * Binds the seller rating screen, whose root is a LinearLayoutCompat, exposing a toolbar, two text
 * views, a custom circular rating view, a scroll view and a list. inflate creates the view tree
 * and passes its root to bind, which resolves all six children by id before the private
 * constructor stores them. If any child is missing, no binding is created and an exception names
 * the first absent id.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.dom.resources.customViewElements.CustomCircleRating;
import com.renvotix.resources.R;

public final class ActivityRatingSellerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView averageSellerRating;

  @NonNull
  public final CustomCircleRating customCircleRating;

  @NonNull
  public final AppCompatTextView ratingValue;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private constructor that only assigns; bind is the only caller, and it supplies non-null
   * views.
   */
  private ActivityRatingSellerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView averageSellerRating,
      @NonNull CustomCircleRating customCircleRating, @NonNull AppCompatTextView ratingValue,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.averageSellerRating = averageSellerRating;
    this.customCircleRating = customCircleRating;
    this.ratingValue = ratingValue;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatingSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent manually and only on request, so a null parent is acceptable only
   * when attachToParent is false.
   */
  @NonNull
  public static ActivityRatingSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rating_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, and the first failing one decides the message. Example: if
   * customCircleRating is found but rating_value is missing, the break leaves id at
   * R.id.rating_value and the remaining lookups are skipped.
   */
  @NonNull
  public static ActivityRatingSellerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.average_seller_rating;
      AppCompatTextView averageSellerRating = ViewBindings.findChildViewById(rootView, id);
      if (averageSellerRating == null) {
        break missingId;
      }

      id = R.id.customCircleRating;
      CustomCircleRating customCircleRating = ViewBindings.findChildViewById(rootView, id);
      if (customCircleRating == null) {
        break missingId;
      }

      id = R.id.rating_value;
      AppCompatTextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root of another type throws
      // ClassCastException here.
      return new ActivityRatingSellerBinding((LinearLayoutCompat) rootView, averageSellerRating,
          customCircleRating, ratingValue, recyclerView, scrollView, toolbar);
    }
    // Converts the id left by the break into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
