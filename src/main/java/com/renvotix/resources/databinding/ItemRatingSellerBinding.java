/*
 * Binds an already built view whose root is a ConstraintLayout, exposing the average_seller_rating
 * and rating_value text views and a CustomCircleRating, with the root repeated as container. No
 * inflate method exists, so callers create the view elsewhere and pass it to bind. bind throws
 * naming the first missing child.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.dom.resources.customViewElements.CustomCircleRating;
import com.renvotix.resources.R;

public final class ItemRatingSellerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView averageSellerRating;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomCircleRating customCircleRating;

  @NonNull
  public final AppCompatTextView ratingValue;

  private ItemRatingSellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView averageSellerRating, @NonNull ConstraintLayout container,
      @NonNull CustomCircleRating customCircleRating, @NonNull AppCompatTextView ratingValue) {
    this.rootView = rootView;
    this.averageSellerRating = averageSellerRating;
    this.container = container;
    this.customCircleRating = customCircleRating;
    this.ratingValue = ratingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingSellerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // The first lookup runs before the root is cast. If average_seller_rating is missing, the
    // missing-view exception comes first, even when the root is not a ConstraintLayout.
    missingId: {
      id = R.id.average_seller_rating;
      AppCompatTextView averageSellerRating = ViewBindings.findChildViewById(rootView, id);
      if (averageSellerRating == null) {
        break missingId;
      }

      // Unlike ItemRatingDistrictBinding, the cast comes after one lookup, so a wrong root class
      // is reported only once average_seller_rating has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      // The same root view fills both the private root and container.
      return new ItemRatingSellerBinding((ConstraintLayout) rootView, averageSellerRating,
          container, customCircleRating, ratingValue);
    }
    // Only ids from the three lookups can reach here, since container needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
