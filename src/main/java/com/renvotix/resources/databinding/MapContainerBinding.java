/*
 * Wraps a layout whose FrameLayout root holds a MapView, giving typed access to both. bind casts
 * the root, finds the map by id, and either builds the binding or throws NullPointerException
 * naming the missing id. mapContainer and getRoot refer to the same FrameLayout.
 */
package com.renvotix.resources.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;
import com.renvotix.resources.R;

public final class MapContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final MapView mapView;

  private MapContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mapContainer,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is reused as mapContainer; if it is not a FrameLayout, this cast throws
      // ClassCastException before the map lookup.
      FrameLayout mapContainer = (FrameLayout) rootView;

      id = R.id.mapView;
      // This is the only child lookup, so a thrown exception from this bind can only name
      // R.id.mapView.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      return new MapContainerBinding((FrameLayout) rootView, mapContainer, mapView);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
