/*
 * Binds the item_rating_district layout, exposing a CustomCircleRating and the rating_name and
 * rating_value text views. The root is also exposed as container, so bind performs three id
 * lookups, not four. inflate creates the layout and hands its top view to bind. bind throws naming
 * the first missing child.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.dom.resources.customViewElements.CustomCircleRating;
import com.renvotix.resources.R;

public final class ItemRatingDistrictBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root, taken from the view passed to bind without a lookup, so it
   * can never be missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomCircleRating customCircleRating;

  @NonNull
  public final AppCompatTextView ratingName;

  @NonNull
  public final AppCompatTextView ratingValue;

  private ItemRatingDistrictBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CustomCircleRating customCircleRating,
      @NonNull AppCompatTextView ratingName, @NonNull AppCompatTextView ratingValue) {
    this.rootView = rootView;
    this.container = container;
    this.customCircleRating = customCircleRating;
    this.ratingName = ratingName;
    this.ratingValue = ratingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's own top view; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_rating_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingDistrictBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root of another class fails here with
      // ClassCastException, and id is never read on that path.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.customCircleRating;
      CustomCircleRating customCircleRating = ViewBindings.findChildViewById(rootView, id);
      if (customCircleRating == null) {
        break missingId;
      }

      id = R.id.rating_name;
      AppCompatTextView ratingName = ViewBindings.findChildViewById(rootView, id);
      if (ratingName == null) {
        break missingId;
      }

      id = R.id.rating_value;
      AppCompatTextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and container refer to the same
      // view.
      return new ItemRatingDistrictBinding((ConstraintLayout) rootView, container,
          customCircleRating, ratingName, ratingValue);
    }
    // Holds whichever of the three lookups failed first, for example rating_name when both text
    // views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
