/*
 * Holds typed references to the views of one map list item, so callers do not repeat view lookups.
 * inflate builds the view tree from the layout and passes it to bind. bind looks up each required
 * child by ID in a fixed order and returns a complete binding, or throws naming the first ID it
 * could not find. Every field is set once in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;
import com.renvotix.resources.R;

public final class SearchResultSecondaryMapsV2ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView mapStub;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ConstraintLayout mapsItemContainer;

  @NonNull
  public final AppCompatTextView noDataFound;

  @NonNull
  public final AppCompatButton updateServices;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private SearchResultSecondaryMapsV2ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView mapStub, @NonNull MapView mapView,
      @NonNull ConstraintLayout mapsItemContainer, @NonNull AppCompatTextView noDataFound,
      @NonNull AppCompatButton updateServices) {
    this.rootView = rootView;
    this.mapStub = mapStub;
    this.mapView = mapView;
    this.mapsItemContainer = mapsItemContainer;
    this.noDataFound = noDataFound;
    this.updateServices = updateServices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultSecondaryMapsV2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand below, so parent only
    // supplies layout parameters here. When attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.search_result_secondary_maps_v2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultSecondaryMapsV2ItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the view that was missing. For
    // example, if map_stub is found but mapView is not, the message names mapView.
    missingId: {
      id = R.id.map_stub;
      AppCompatImageView mapStub = ViewBindings.findChildViewById(rootView, id);
      if (mapStub == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The container is the root itself, so mapsItemContainer and getRoot() return the same
      // object. A root of another type throws ClassCastException here, not the missing-view error.
      ConstraintLayout mapsItemContainer = (ConstraintLayout) rootView;

      id = R.id.noDataFound;
      AppCompatTextView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.update_services;
      AppCompatButton updateServices = ViewBindings.findChildViewById(rootView, id);
      if (updateServices == null) {
        break missingId;
      }

      return new SearchResultSecondaryMapsV2ItemBinding((ConstraintLayout) rootView, mapStub,
          mapView, mapsItemContainer, noDataFound, updateServices);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
