/*
 * Binds the item_recommendation layout, rooted at a LinearLayoutCompat, to typed fields for its
 * child views plus two nested bindings for included sub-layouts. inflate builds the view tree and
 * hands it to bind. bind walks the required IDs in a fixed order. For the two nested entries, it
 * finds the included root view and passes it to that nested class's own bind. A missing ID at any
 * step aborts the walk and throws, so a returned instance has every field set.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renvotix.resources.R;

public final class ItemRecommendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView newbuildName;

  @NonNull
  public final AppCompatTextView options;

  /**
   * This field holds a nested binding, not a view; bind builds it from the child whose ID is
   * plashkaNewbuildBinding.
   */
  @NonNull
  public final PlashkaCatalogLabelV3Binding plashkaNewbuildBinding;

  @NonNull
  public final PlashkaSoldDesignV2Binding plashkaSoldBinding;

  @NonNull
  public final AppCompatTextView priceUah;

  @NonNull
  public final AppCompatTextView priceUahPerMetr;

  private ItemRecommendationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView address, @NonNull MaterialCardView cardView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView newbuildName,
      @NonNull AppCompatTextView options,
      @NonNull PlashkaCatalogLabelV3Binding plashkaNewbuildBinding,
      @NonNull PlashkaSoldDesignV2Binding plashkaSoldBinding, @NonNull AppCompatTextView priceUah,
      @NonNull AppCompatTextView priceUahPerMetr) {
    this.rootView = rootView;
    this.address = address;
    this.cardView = cardView;
    this.image = image;
    this.newbuildName = newbuildName;
    this.options = options;
    this.plashkaNewbuildBinding = plashkaNewbuildBinding;
    this.plashkaSoldBinding = plashkaSoldBinding;
    this.priceUah = priceUah;
    this.priceUahPerMetr = priceUahPerMetr;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation; when it is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.newbuild_name;
      AppCompatTextView newbuildName = ViewBindings.findChildViewById(rootView, id);
      if (newbuildName == null) {
        break missingId;
      }

      id = R.id.options;
      AppCompatTextView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.plashkaNewbuildBinding;
      // This child is looked up as a plain View because only its presence is checked here; the
      // view itself is then handed to the nested binding's bind.
      View plashkaNewbuildBinding = ViewBindings.findChildViewById(rootView, id);
      if (plashkaNewbuildBinding == null) {
        break missingId;
      }
      // This runs before plashkaSoldBinding is looked up, so an exception from the nested bind
      // surfaces first and no later ID is checked.
      PlashkaCatalogLabelV3Binding binding_plashkaNewbuildBinding = PlashkaCatalogLabelV3Binding.bind(plashkaNewbuildBinding);

      id = R.id.plashkaSoldBinding;
      View plashkaSoldBinding = ViewBindings.findChildViewById(rootView, id);
      if (plashkaSoldBinding == null) {
        break missingId;
      }
      PlashkaSoldDesignV2Binding binding_plashkaSoldBinding = PlashkaSoldDesignV2Binding.bind(plashkaSoldBinding);

      id = R.id.price_uah;
      AppCompatTextView priceUah = ViewBindings.findChildViewById(rootView, id);
      if (priceUah == null) {
        break missingId;
      }

      id = R.id.price_uah_per_metr;
      AppCompatTextView priceUahPerMetr = ViewBindings.findChildViewById(rootView, id);
      if (priceUahPerMetr == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat for this cast to succeed. The two nested bindings
      // are passed in place of their included views.
      return new ItemRecommendationBinding((LinearLayoutCompat) rootView, address, cardView, image,
          newbuildName, options, binding_plashkaNewbuildBinding, binding_plashkaSoldBinding,
          priceUah, priceUahPerMetr);
    }
    // id still holds the ID that failed. For example, if only price_uah is missing, every earlier
    // lookup passed, and the message gives price_uah by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
