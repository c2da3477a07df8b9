/*
 * Gives typed, non-null access to a ConstraintLayout-rooted header layout containing a placeholder
 * image, a Mapbox MapView and a text view. inflate() builds the layout and then delegates to
 * bind(). bind() resolves the three children in order and returns an immutable holder, or throws
 * naming the first missing child.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;
import com.renvotix.resources.R;

public final class NotepadHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView mapStub;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final AppCompatTextView viewOnMapBtn;

  private NotepadHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView mapStub, @NonNull MapView mapView,
      @NonNull AppCompatTextView viewOnMapBtn) {
    this.rootView = rootView;
    this.mapStub = mapStub;
    this.mapView = mapView;
    this.viewOnMapBtn = viewOnMapBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotepadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching it, so the parent can supply
    // layout params. Attachment is then decided separately below.
    View root = inflater.inflate(R.layout.notepad_header, parent, false);
    if (attachToParent) {
      // parent is only nullable when attachToParent is false. Passing null with true throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotepadHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so a break out of the block leaves the missing view's
    // id for the exception message.
    int id;
    missingId: {
      id = R.id.mapStub;
      AppCompatImageView mapStub = ViewBindings.findChildViewById(rootView, id);
      if (mapStub == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.viewOnMapBtn;
      AppCompatTextView viewOnMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewOnMapBtn == null) {
        break missingId;
      }

      return new NotepadHeaderBinding((ConstraintLayout) rootView, mapStub, mapView, viewOnMapBtn);
    }
    // Example: if mapView is absent, mapStub passes, id holds R.id.mapView, and the exception
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
