/*
 * Holds typed references to three text views, floor, price and square, in the item_short_plan_info
 * layout under a LinearLayoutCompat root. inflate creates the layout, then bind searches for each
 * id in turn and builds the binding only after all three are found. The first one absent ends the
 * search with a NullPointerException naming it.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ItemShortPlanInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView floor;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView square;

  private ItemShortPlanInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView floor, @NonNull AppCompatTextView price,
      @NonNull AppCompatTextView square) {
    this.rootView = rootView;
    this.floor = floor;
    this.price = price;
    this.square = square;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the item's root as the result for bind. If attachToParent is true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_short_plan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortPlanInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return with id still set. If floor and price exist but
    // square does not, id holds R.id.square and the message names that resource.
    missingId: {
      id = R.id.floor;
      // A null result means no child has this id. A child of the wrong class fails with a
      // ClassCastException at the assignment.
      AppCompatTextView floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.square;
      AppCompatTextView square = ViewBindings.findChildViewById(rootView, id);
      if (square == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // LinearLayoutCompat fails here.
      return new ItemShortPlanInfoBinding((LinearLayoutCompat) rootView, floor, price, square);
    }
    // Maps the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
