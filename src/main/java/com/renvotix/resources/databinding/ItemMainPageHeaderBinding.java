/*
 * Binds the item_main_page_header layout, a ConstraintLayout root, to sixteen typed child
 * references. These cover text labels, images, a RecyclerView, a Mapbox MapView, a custom
 * DrawableAtTheEndOfTextView, a button, and the ConstraintLayout helpers Barrier and Group.
 * inflate parses the layout without attaching it, optionally adds it to the parent, and then calls
 * bind. bind looks up the sixteen IDs in a fixed order and builds the binding only if every one is
 * found. Otherwise it throws, naming the first ID in that order that is absent.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;
import com.renvotix.dom.resources.customViewElements.DrawableAtTheEndOfTextView;
import com.renvotix.resources.R;

public final class ItemMainPageHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView brandMessage;

  @NonNull
  public final AppCompatImageView domLogo;

  /**
   * Declared as the custom DrawableAtTheEndOfTextView, so the view with ID filterBtn in the layout
   * must be that class or a subclass, or the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final DrawableAtTheEndOfTextView filterBtn;

  @NonNull
  public final AppCompatTextView lastSearchesLabel;

  @NonNull
  public final RecyclerView lastSearchesRV;

  @NonNull
  public final AppCompatImageView mapStub;

  /**
   * The Mapbox MapView is a required child. A layout variant without it cannot be bound, and bind
   * throws instead.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Barrier and Group are ConstraintLayout helper views with their own IDs, which is why they can
   * be looked up and held like ordinary children.
   */
  @NonNull
  public final Barrier mapViewBarrier;

  @NonNull
  public final AppCompatTextView noDataFound;

  @NonNull
  public final AppCompatTextView recommendationsLabel;

  /**
   * Changing this Group's visibility applies to the views the layout lists for it, rather than to
   * a single view.
   */
  @NonNull
  public final Group techTroublesGroup;

  @NonNull
  public final AppCompatImageView techTroublesImage;

  @NonNull
  public final AppCompatTextView techTroublesMessage;

  @NonNull
  public final AppCompatTextView techTroublesTitle;

  @NonNull
  public final AppCompatButton updateServices;

  @NonNull
  public final AppCompatTextView viewOnMapBtn;

  /**
   * Private, so the only way to get an instance is through bind, after all sixteen lookups have
   * succeeded.
   */
  private ItemMainPageHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView brandMessage, @NonNull AppCompatImageView domLogo,
      @NonNull DrawableAtTheEndOfTextView filterBtn, @NonNull AppCompatTextView lastSearchesLabel,
      @NonNull RecyclerView lastSearchesRV, @NonNull AppCompatImageView mapStub,
      @NonNull MapView mapView, @NonNull Barrier mapViewBarrier,
      @NonNull AppCompatTextView noDataFound, @NonNull AppCompatTextView recommendationsLabel,
      @NonNull Group techTroublesGroup, @NonNull AppCompatImageView techTroublesImage,
      @NonNull AppCompatTextView techTroublesMessage,
      @NonNull AppCompatTextView techTroublesTitle, @NonNull AppCompatButton updateServices,
      @NonNull AppCompatTextView viewOnMapBtn) {
    this.rootView = rootView;
    this.brandMessage = brandMessage;
    this.domLogo = domLogo;
    this.filterBtn = filterBtn;
    this.lastSearchesLabel = lastSearchesLabel;
    this.lastSearchesRV = lastSearchesRV;
    this.mapStub = mapStub;
    this.mapView = mapView;
    this.mapViewBarrier = mapViewBarrier;
    this.noDataFound = noDataFound;
    this.recommendationsLabel = recommendationsLabel;
    this.techTroublesGroup = techTroublesGroup;
    this.techTroublesImage = techTroublesImage;
    this.techTroublesMessage = techTroublesMessage;
    this.techTroublesTitle = techTroublesTitle;
    this.updateServices = updateServices;
    this.viewOnMapBtn = viewOnMapBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent but
    // keeps the returned view the header root, which bind needs.
    View root = inflater.inflate(R.layout.item_main_page_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainPageHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.brandMessage;
      AppCompatTextView brandMessage = ViewBindings.findChildViewById(rootView, id);
      if (brandMessage == null) {
        break missingId;
      }

      id = R.id.domLogo;
      AppCompatImageView domLogo = ViewBindings.findChildViewById(rootView, id);
      if (domLogo == null) {
        break missingId;
      }

      id = R.id.filterBtn;
      // The lookup's generic return is cast to DrawableAtTheEndOfTextView. A view of another type
      // with this ID throws ClassCastException rather than taking the null branch.
      DrawableAtTheEndOfTextView filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.lastSearchesLabel;
      AppCompatTextView lastSearchesLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastSearchesLabel == null) {
        break missingId;
      }

      id = R.id.lastSearchesRV;
      RecyclerView lastSearchesRV = ViewBindings.findChildViewById(rootView, id);
      if (lastSearchesRV == null) {
        break missingId;
      }

      id = R.id.mapStub;
      AppCompatImageView mapStub = ViewBindings.findChildViewById(rootView, id);
      if (mapStub == null) {
        break missingId;
      }

      id = R.id.mapView;
      // If mapView is the only absent child, the ten lookups before it succeed, and the message
      // then names mapView.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapViewBarrier;
      // The Barrier, like every other child here, is mandatory. A null result breaks out just as
      // it does for visible widgets.
      Barrier mapViewBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mapViewBarrier == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      AppCompatTextView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.recommendationsLabel;
      AppCompatTextView recommendationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsLabel == null) {
        break missingId;
      }

      id = R.id.techTroublesGroup;
      Group techTroublesGroup = ViewBindings.findChildViewById(rootView, id);
      if (techTroublesGroup == null) {
        break missingId;
      }

      id = R.id.techTroublesImage;
      AppCompatImageView techTroublesImage = ViewBindings.findChildViewById(rootView, id);
      if (techTroublesImage == null) {
        break missingId;
      }

      id = R.id.techTroublesMessage;
      AppCompatTextView techTroublesMessage = ViewBindings.findChildViewById(rootView, id);
      if (techTroublesMessage == null) {
        break missingId;
      }

      id = R.id.techTroublesTitle;
      AppCompatTextView techTroublesTitle = ViewBindings.findChildViewById(rootView, id);
      if (techTroublesTitle == null) {
        break missingId;
      }

      // The resource ID is snake_case update_services while the field is camelCase updateServices.
      // A search by the field name will not find the ID in the layout.
      id = R.id.update_services;
      AppCompatButton updateServices = ViewBindings.findChildViewById(rootView, id);
      if (updateServices == null) {
        break missingId;
      }

      id = R.id.viewOnMapBtn;
      AppCompatTextView viewOnMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewOnMapBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemMainPageHeaderBinding((ConstraintLayout) rootView, brandMessage, domLogo,
          filterBtn, lastSearchesLabel, lastSearchesRV, mapStub, mapView, mapViewBarrier,
          noDataFound, recommendationsLabel, techTroublesGroup, techTroublesImage,
          techTroublesMessage, techTroublesTitle, updateServices, viewOnMapBtn);
    }
    // id keeps the last ID assigned before the break, so the message names exactly the first of
    // the sixteen lookups that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
