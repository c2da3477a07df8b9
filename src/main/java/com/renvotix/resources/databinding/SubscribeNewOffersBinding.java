/*
 * Gives typed access to the subscribe_new_offers layout: a button container, a button text and two
 * message text views, all under a ConstraintLayout root. Only bind is offered, so the caller must
 * already hold the inflated root view. bind finds each required child by id and throws, naming the
 * first missing id, if any is absent.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class SubscribeNewOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonText;

  /**
   * Is the root itself under a second name and is never looked up as a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayoutCompat subscribeButton;

  @NonNull
  public final AppCompatTextView subscribeNewOffersMainText;

  @NonNull
  public final AppCompatTextView subscribeNewOffersText;

  private SubscribeNewOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonText, @NonNull ConstraintLayout container,
      @NonNull LinearLayoutCompat subscribeButton,
      @NonNull AppCompatTextView subscribeNewOffersMainText,
      @NonNull AppCompatTextView subscribeNewOffersText) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.container = container;
    this.subscribeButton = subscribeButton;
    this.subscribeNewOffersMainText = subscribeNewOffersMainText;
    this.subscribeNewOffersText = subscribeNewOffersText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeNewOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_text;
      AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // Casting the root sits between lookups and does not change id. A root of the wrong type is
      // therefore reported by a ClassCastException here, not by the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.subscribe_button;
      LinearLayoutCompat subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_new_offers_main_text;
      AppCompatTextView subscribeNewOffersMainText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNewOffersMainText == null) {
        break missingId;
      }

      id = R.id.subscribe_new_offers_text;
      AppCompatTextView subscribeNewOffersText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNewOffersText == null) {
        break missingId;
      }

      return new SubscribeNewOffersBinding((ConstraintLayout) rootView, buttonText, container,
          subscribeButton, subscribeNewOffersMainText, subscribeNewOffersText);
    }
    // Reached only through a break, when id holds the last id tried. For example, id is
    // R.id.subscribe_new_offers_text when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
