/*
 * Holds the views of the item_image_view_pager_offer layout: an offer image, a dimming overlay and
 * a show-more button over a ConstraintLayout root. inflate creates the layout and passes it to
 * bind. bind looks up the three children in that order and throws naming the first absent one, so
 * every field of a returned holder is non-null.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ItemImageViewPagerOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonShowMore;

  /**
   * Typed as plain View, so any view class carrying dim_view is accepted, unlike the button and
   * image lookups, which also require their class.
   */
  @NonNull
  public final View dimView;

  @NonNull
  public final AppCompatImageView imageOffer;

  private ItemImageViewPagerOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonShowMore, @NonNull View dimView,
      @NonNull AppCompatImageView imageOffer) {
    this.rootView = rootView;
    this.buttonShowMore = buttonShowMore;
    this.dimView = dimView;
    this.imageOffer = imageOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageViewPagerOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the root; the addView below attaches it
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_image_view_pager_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageViewPagerOfferBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.button_show_more;
      AppCompatButton buttonShowMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowMore == null) {
        break missingId;
      }

      id = R.id.dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.image_offer;
      AppCompatImageView imageOffer = ViewBindings.findChildViewById(rootView, id);
      if (imageOffer == null) {
        break missingId;
      }

      return new ItemImageViewPagerOfferBinding((ConstraintLayout) rootView, buttonShowMore, dimView,
          imageOffer);
    }
    // For example, if button_show_more and image_offer are both absent, the first lookup breaks
    // out at once and only button_show_more is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
