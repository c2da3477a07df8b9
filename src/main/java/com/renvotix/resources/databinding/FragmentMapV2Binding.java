/*
 * Gives typed access to the fragment_map_v2 layout. It holds a Google Maps MapView and a Mapbox
 * MapView, two image buttons, a CoordinatorLayout, an included progress layout, a
 * LinearLayoutCompat and a ComposeView. inflate builds the tree and hands it to bind. bind
 * resolves every id and returns a binding only when all eight views exist; otherwise it throws
 * with the first missing id.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.renvotix.resources.R;

public final class FragmentMapV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDraw;

  @NonNull
  public final AppCompatImageView btnMyLocation;

  @NonNull
  public final CoordinatorLayout frameForDraw;

  /**
   * Google Maps view from com.google.android.gms.maps; the Mapbox view below has the same simple
   * name, so it is written with its fully qualified name throughout.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final com.mapbox.maps.MapView mapboxMapView;

  /**
   * Nested binding for an included progress layout, built from the found view in bind.
   */
  @NonNull
  public final ProgressLayoutBinding progressBinding;

  @NonNull
  public final LinearLayoutCompat snackBarContainer;

  @NonNull
  public final ComposeView tooltipComposeView;

  private FragmentMapV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDraw, @NonNull AppCompatImageView btnMyLocation,
      @NonNull CoordinatorLayout frameForDraw, @NonNull MapView mapView,
      @NonNull com.mapbox.maps.MapView mapboxMapView,
      @NonNull ProgressLayoutBinding progressBinding,
      @NonNull LinearLayoutCompat snackBarContainer, @NonNull ComposeView tooltipComposeView) {
    this.rootView = rootView;
    this.btnDraw = btnDraw;
    this.btnMyLocation = btnMyLocation;
    this.frameForDraw = frameForDraw;
    this.mapView = mapView;
    this.mapboxMapView = mapboxMapView;
    this.progressBinding = progressBinding;
    this.snackBarContainer = snackBarContainer;
    this.tooltipComposeView = tooltipComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the layout root is returned; attachToParent true requires a
   * non-null parent, since the root is then added to it with addView.
   */
  @NonNull
  public static FragmentMapV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in field order; for example, if mapboxMapView and tooltipComposeView were both
   * absent, lookup stops at mapboxMapView and the thrown message names it, leaving later views
   * unsearched.
   */
  @NonNull
  public static FragmentMapV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.btnDraw;
      AppCompatImageView btnDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnDraw == null) {
        break missingId;
      }

      id = R.id.btnMyLocation;
      AppCompatImageView btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }

      id = R.id.frameForDraw;
      CoordinatorLayout frameForDraw = ViewBindings.findChildViewById(rootView, id);
      if (frameForDraw == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Both map views are required: a layout carrying only one of them fails here or at the
      // mapView lookup above.
      id = R.id.mapboxMapView;
      com.mapbox.maps.MapView mapboxMapView = ViewBindings.findChildViewById(rootView, id);
      if (mapboxMapView == null) {
        break missingId;
      }

      // Found as a plain View because it roots an included layout, then passed to
      // ProgressLayoutBinding.bind so callers reach its views through progressBinding.
      id = R.id.progressBinding;
      View progressBinding = ViewBindings.findChildViewById(rootView, id);
      if (progressBinding == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressBinding = ProgressLayoutBinding.bind(progressBinding);

      id = R.id.snackBarContainer;
      LinearLayoutCompat snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      id = R.id.tooltipComposeView;
      ComposeView tooltipComposeView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipComposeView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout for getRoot; a different root type throws
      // ClassCastException here even though every lookup succeeded.
      return new FragmentMapV2Binding((ConstraintLayout) rootView, btnDraw, btnMyLocation,
          frameForDraw, mapView, mapboxMapView, binding_progressBinding, snackBarContainer,
          tooltipComposeView);
    }
    // getResourceName gives the package:type/entry name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
