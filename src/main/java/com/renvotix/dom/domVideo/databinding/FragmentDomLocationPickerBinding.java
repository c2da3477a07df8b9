/*
 * Holds typed references to the location picker screen's views from the
 * fragment_dom_location_picker layout. Either inflate overload builds the tree and passes it to
 * bind. bind finds the my-location button, the footer and the map by id and reports the first one
 * missing. It reuses the root itself as container, so container and getRoot return the same
 * object.
 */
package com.renvotix.dom.domVideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;
import com.renvotix.dom.domVideo.R;

public final class FragmentDomLocationPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnMyLocation;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final ComposeView footer;

  @NonNull
  public final MapView mapView;

  private FragmentDomLocationPickerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnMyLocation, @NonNull LinearLayoutCompat container,
      @NonNull ComposeView footer, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.btnMyLocation = btnMyLocation;
    this.container = container;
    this.footer = footer;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDomLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDomLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. If attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_dom_location_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDomLocationPickerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the message after a break names the first absent view in
    // the order button, footer, map.
    int id;
    missingId: {
      id = R.id.btnMyLocation;
      AppCompatImageView btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }

      // The root layout itself serves as the container.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.footer;
      ComposeView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // This cast and the one for container both throw ClassCastException if the root is not a
      // LinearLayoutCompat. The container cast runs right after the button lookup, so a wrong root
      // type fails before footer or map is checked.
      return new FragmentDomLocationPickerBinding((LinearLayoutCompat) rootView, btnMyLocation,
          container, footer, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
