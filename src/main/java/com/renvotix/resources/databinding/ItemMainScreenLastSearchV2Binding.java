/*
 * Binds the item_main_screen_last_search_v2 layout, a ConstraintLayout root, to a counter text
 * view, the FrameLayout around it, and a title and description text view. inflate parses the
 * layout and delegates to bind. bind resolves the four children in order, then either returns the
 * binding or throws, naming the first absent ID.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ItemMainScreenLastSearchV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView counter;

  /**
   * A FrameLayout containing the counter. Callers can hide or style the container separately from
   * the text inside it.
   */
  @NonNull
  public final FrameLayout counterContainer;

  @NonNull
  public final AppCompatTextView searchDescription;

  @NonNull
  public final AppCompatTextView searchTitle;

  /**
   * Private, so instances are built only by bind once all four children are non-null.
   */
  private ItemMainScreenLastSearchV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView counter, @NonNull FrameLayout counterContainer,
      @NonNull AppCompatTextView searchDescription, @NonNull AppCompatTextView searchTitle) {
    this.rootView = rootView;
    this.counter = counter;
    this.counterContainer = counterContainer;
    this.searchDescription = searchDescription;
    this.searchTitle = searchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainScreenLastSearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is parsed without attaching it, so the returned view is always the item root and
    // never the parent. When attachToParent is true, a null parent makes the addView call throw.
    View root = inflater.inflate(R.layout.item_main_screen_last_search_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainScreenLastSearchV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are absent. For
      // example, if counter and searchTitle are both missing, the message names counter.
      id = R.id.counter;
      AppCompatTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counterContainer;
      // The counter and its container use different IDs, so each must exist on its own for binding
      // to succeed.
      FrameLayout counterContainer = ViewBindings.findChildViewById(rootView, id);
      if (counterContainer == null) {
        break missingId;
      }

      id = R.id.searchDescription;
      AppCompatTextView searchDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchDescription == null) {
        break missingId;
      }

      id = R.id.searchTitle;
      AppCompatTextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMainScreenLastSearchV2Binding((ConstraintLayout) rootView, counter,
          counterContainer, searchDescription, searchTitle);
    }
    // Builds the message from the resource name of the failing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
