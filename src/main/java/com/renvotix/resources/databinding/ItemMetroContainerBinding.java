/*
 * Binds a view whose root is a LinearLayoutCompat, holding location and location title text views
 * plus an inner LinearLayoutCompat. Instances come only from bind, which is given a view that has
 * already been inflated. bind checks the three children in order. The root is stored twice, once
 * as rootView and once as rootContainer.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ItemMetroContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView location;

  @NonNull
  public final AppCompatTextView locationTitle;

  /**
   * A nested LinearLayoutCompat with its own ID, separate from the root, so content can be added
   * to it without touching the location text views.
   */
  @NonNull
  public final LinearLayoutCompat metroContainer;

  /**
   * The same object as rootView, exposed publicly under its layout ID. getRoot and rootContainer
   * therefore always return the same view.
   */
  @NonNull
  public final LinearLayoutCompat rootContainer;

  /**
   * Private, so only bind creates instances, after the three lookups have succeeded.
   */
  private ItemMetroContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView location, @NonNull AppCompatTextView locationTitle,
      @NonNull LinearLayoutCompat metroContainer, @NonNull LinearLayoutCompat rootContainer) {
    this.rootView = rootView;
    this.location = location;
    this.locationTitle = locationTitle;
    this.metroContainer = metroContainer;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMetroContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      // Lookups run in the order location, location_title, metro_container. The first one that
      // returns null decides the ID named in the exception.
      id = R.id.location;
      AppCompatTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_title;
      AppCompatTextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.metro_container;
      LinearLayoutCompat metroContainer = ViewBindings.findChildViewById(rootView, id);
      if (metroContainer == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view passed in. The cast throws
      // ClassCastException if that view is not a LinearLayoutCompat.
      LinearLayoutCompat rootContainer = (LinearLayoutCompat) rootView;

      return new ItemMetroContainerBinding((LinearLayoutCompat) rootView, location, locationTitle,
          metroContainer, rootContainer);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
