/*
 * Holds typed references to the views of the item_secondary_realty_v2_horizontal layout, so
 * callers can reach them without repeated lookups. inflate creates the layout from its resource
 * and hands the root to bind. bind looks up each required child by id, wraps one included
 * sub-layout in a PlashkaSoldDesignV2Binding, and passes everything to the private constructor.
 * bind either returns a fully populated instance or throws, so every field of a constructed object
 * is non-null. The fields are final and set once, so an instance reflects only the view tree it
 * was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renvotix.resources.R;
import com.wefika.flowlayout.FlowLayout;

public final class ItemSecondaryRealtyV2HorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView districtOffer;

  @NonNull
  public final AppCompatTextView homeOffer;

  @NonNull
  public final ShapeableImageView imageOffer;

  @NonNull
  public final AppCompatImageView metroImageView;

  @NonNull
  public final AppCompatTextView metroOffer;

  @NonNull
  public final AppCompatImageView notepadIcon;

  @NonNull
  public final AppCompatTextView optionsOffer;

  @NonNull
  public final AppCompatTextView plashkaCheckedOffer;

  @NonNull
  public final LinearLayoutCompat plashkaContainer;

  @NonNull
  public final AppCompatTextView plashkaNewbuild;

  /**
   * Wraps the included sub-layout found under R.id.plashkaSoldBinding, so that sub-layout's own
   * views are reached through this nested object rather than through fields here.
   */
  @NonNull
  public final PlashkaSoldDesignV2Binding plashkaSoldBinding;

  @NonNull
  public final AppCompatTextView plashkaTopOffer;

  @NonNull
  public final AppCompatTextView plashkaViewed;

  @NonNull
  public final LinearLayoutCompat priceOfferContainer;

  @NonNull
  public final AppCompatTextView priceUah;

  @NonNull
  public final AppCompatTextView priceUsd;

  @NonNull
  public final AppCompatTextView streetOffer;

  @NonNull
  public final FlowLayout utpContainer;

  /**
   * Only bind calls this, and only after every argument has been resolved, so no field is ever
   * left unset.
   */
  private ItemSecondaryRealtyV2HorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView districtOffer,
      @NonNull AppCompatTextView homeOffer, @NonNull ShapeableImageView imageOffer,
      @NonNull AppCompatImageView metroImageView, @NonNull AppCompatTextView metroOffer,
      @NonNull AppCompatImageView notepadIcon, @NonNull AppCompatTextView optionsOffer,
      @NonNull AppCompatTextView plashkaCheckedOffer,
      @NonNull LinearLayoutCompat plashkaContainer, @NonNull AppCompatTextView plashkaNewbuild,
      @NonNull PlashkaSoldDesignV2Binding plashkaSoldBinding,
      @NonNull AppCompatTextView plashkaTopOffer, @NonNull AppCompatTextView plashkaViewed,
      @NonNull LinearLayoutCompat priceOfferContainer, @NonNull AppCompatTextView priceUah,
      @NonNull AppCompatTextView priceUsd, @NonNull AppCompatTextView streetOffer,
      @NonNull FlowLayout utpContainer) {
    this.rootView = rootView;
    this.container = container;
    this.districtOffer = districtOffer;
    this.homeOffer = homeOffer;
    this.imageOffer = imageOffer;
    this.metroImageView = metroImageView;
    this.metroOffer = metroOffer;
    this.notepadIcon = notepadIcon;
    this.optionsOffer = optionsOffer;
    this.plashkaCheckedOffer = plashkaCheckedOffer;
    this.plashkaContainer = plashkaContainer;
    this.plashkaNewbuild = plashkaNewbuild;
    this.plashkaSoldBinding = plashkaSoldBinding;
    this.plashkaTopOffer = plashkaTopOffer;
    this.plashkaViewed = plashkaViewed;
    this.priceOfferContainer = priceOfferContainer;
    this.priceUah = priceUah;
    this.priceUsd = priceUsd;
    this.streetOffer = streetOffer;
    this.utpContainer = utpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondaryRealtyV2HorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item's own root instead of parent, while parent, if
    // given, still supplies layout params. bind needs that root, and attaching with true here
    // would hand bind the parent instead.
    View root = inflater.inflate(R.layout.item_secondary_realty_v2_horizontal, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondaryRealtyV2HorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A null result breaks out of this labeled
    // block, skipping the return and reaching the throw below with id still holding the absent
    // view's id. For example, if district_offer is found but home_offer is not, id equals
    // R.id.home_offer when the block is left, and the message names that resource.
    missingId: {
      // The root is cast before any child is searched, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.district_offer;
      // findChildViewById returns null when no child carries the id. The result type is inferred
      // from the variable, so a view of another class fails with a ClassCastException at this
      // assignment instead of reaching the null check.
      AppCompatTextView districtOffer = ViewBindings.findChildViewById(rootView, id);
      if (districtOffer == null) {
        break missingId;
      }

      id = R.id.home_offer;
      AppCompatTextView homeOffer = ViewBindings.findChildViewById(rootView, id);
      if (homeOffer == null) {
        break missingId;
      }

      id = R.id.image_offer;
      ShapeableImageView imageOffer = ViewBindings.findChildViewById(rootView, id);
      if (imageOffer == null) {
        break missingId;
      }

      id = R.id.metroImageView;
      AppCompatImageView metroImageView = ViewBindings.findChildViewById(rootView, id);
      if (metroImageView == null) {
        break missingId;
      }

      id = R.id.metro_offer;
      AppCompatTextView metroOffer = ViewBindings.findChildViewById(rootView, id);
      if (metroOffer == null) {
        break missingId;
      }

      id = R.id.notepad_icon;
      AppCompatImageView notepadIcon = ViewBindings.findChildViewById(rootView, id);
      if (notepadIcon == null) {
        break missingId;
      }

      id = R.id.options_offer;
      AppCompatTextView optionsOffer = ViewBindings.findChildViewById(rootView, id);
      if (optionsOffer == null) {
        break missingId;
      }

      id = R.id.plashka_checked_offer;
      AppCompatTextView plashkaCheckedOffer = ViewBindings.findChildViewById(rootView, id);
      if (plashkaCheckedOffer == null) {
        break missingId;
      }

      id = R.id.plashka_container;
      LinearLayoutCompat plashkaContainer = ViewBindings.findChildViewById(rootView, id);
      if (plashkaContainer == null) {
        break missingId;
      }

      id = R.id.plashka_newbuild;
      AppCompatTextView plashkaNewbuild = ViewBindings.findChildViewById(rootView, id);
      if (plashkaNewbuild == null) {
        break missingId;
      }

      id = R.id.plashkaSoldBinding;
      // This view is kept as a plain View because it is used only as the argument to the nested
      // binding's bind. The null check runs first, so that call is never handed null.
      View plashkaSoldBinding = ViewBindings.findChildViewById(rootView, id);
      if (plashkaSoldBinding == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws stops this method
      // before plashka_top_offer is searched.
      PlashkaSoldDesignV2Binding binding_plashkaSoldBinding = PlashkaSoldDesignV2Binding.bind(plashkaSoldBinding);

      id = R.id.plashka_top_offer;
      AppCompatTextView plashkaTopOffer = ViewBindings.findChildViewById(rootView, id);
      if (plashkaTopOffer == null) {
        break missingId;
      }

      id = R.id.plashka_viewed;
      AppCompatTextView plashkaViewed = ViewBindings.findChildViewById(rootView, id);
      if (plashkaViewed == null) {
        break missingId;
      }

      id = R.id.price_offer_container;
      LinearLayoutCompat priceOfferContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceOfferContainer == null) {
        break missingId;
      }

      id = R.id.price_uah;
      AppCompatTextView priceUah = ViewBindings.findChildViewById(rootView, id);
      if (priceUah == null) {
        break missingId;
      }

      id = R.id.price_usd;
      AppCompatTextView priceUsd = ViewBindings.findChildViewById(rootView, id);
      if (priceUsd == null) {
        break missingId;
      }

      id = R.id.street_offer;
      AppCompatTextView streetOffer = ViewBindings.findChildViewById(rootView, id);
      if (streetOffer == null) {
        break missingId;
      }

      id = R.id.utp_container;
      FlowLayout utpContainer = ViewBindings.findChildViewById(rootView, id);
      if (utpContainer == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again for the rootView
      // parameter, matching the earlier cast for container.
      return new ItemSecondaryRealtyV2HorizontalBinding((ConstraintLayout) rootView, container,
          districtOffer, homeOffer, imageOffer, metroImageView, metroOffer, notepadIcon,
          optionsOffer, plashkaCheckedOffer, plashkaContainer, plashkaNewbuild,
          binding_plashkaSoldBinding, plashkaTopOffer, plashkaViewed, priceOfferContainer, priceUah,
          priceUsd, streetOffer, utpContainer);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a required view, not that an argument was
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
