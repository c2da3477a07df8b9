/*
 * Binds the item_rating_seller_adapter layout, reusing the root as container and looking up four
 * children. Two of those children are kept only as plain View, so any view class satisfies them.
 * inflate creates the layout and passes its top view to bind. bind stops at the first missing
 * child with an exception naming it.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ItemRatingSellerAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed View, so whatever class the layout uses for percent_progress_bar is accepted without a
   * cast failure.
   */
  @NonNull
  public final View percentProgressBar;

  @NonNull
  public final AppCompatTextView percentSeller;

  /**
   * Also a plain View, found under the id rangeDynamic.
   */
  @NonNull
  public final View rangeDynamic;

  @NonNull
  public final LinearLayoutCompat rangeOptions;

  private ItemRatingSellerAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View percentProgressBar,
      @NonNull AppCompatTextView percentSeller, @NonNull View rangeDynamic,
      @NonNull LinearLayoutCompat rangeOptions) {
    this.rootView = rootView;
    this.container = container;
    this.percentProgressBar = percentProgressBar;
    this.percentSeller = percentSeller;
    this.rangeDynamic = rangeDynamic;
    this.rangeOptions = rangeOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingSellerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's top view rather than parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rating_seller_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingSellerAdapterBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup; a non-ConstraintLayout root throws ClassCastException
      // before id is assigned.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.percent_progress_bar;
      View percentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (percentProgressBar == null) {
        break missingId;
      }

      id = R.id.percent_seller;
      AppCompatTextView percentSeller = ViewBindings.findChildViewById(rootView, id);
      if (percentSeller == null) {
        break missingId;
      }

      // This id is written rangeDynamic, not in snake case, and the lookup uses R.id.rangeDynamic
      // exactly as declared.
      id = R.id.rangeDynamic;
      View rangeDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rangeDynamic == null) {
        break missingId;
      }

      id = R.id.range_options;
      LinearLayoutCompat rangeOptions = ViewBindings.findChildViewById(rootView, id);
      if (rangeOptions == null) {
        break missingId;
      }

      // container and the root field receive the same view, cast twice.
      return new ItemRatingSellerAdapterBinding((ConstraintLayout) rootView, container,
          percentProgressBar, percentSeller, rangeDynamic, rangeOptions);
    }
    // Names the first missing id; for example, if percent_seller and range_options are both
    // absent, the message names percent_seller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
