/*
 * Gives typed access to an information block under a LinearLayoutCompat root. The block holds a
 * message text, a text container, a shadow view and an open-more control made of a text and an
 * image. bind looks up six children by id in a fixed order and either passes all seven views to
 * the private constructor or throws NullPointerException naming the first absent id. The root is
 * also exposed as container, so that field and getRoot return the same object.
 */
package com.renvotix.resources.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class NewbuildAboutInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView buttonImage;

  /**
   * A LinearLayoutCompat, not a button widget, whose children include the button_text and
   * button_image views bound below.
   */
  @NonNull
  public final LinearLayoutCompat buttonOpenMore;

  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final View shadowView;

  @NonNull
  public final FrameLayout textContainer;

  private NewbuildAboutInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView buttonImage, @NonNull LinearLayoutCompat buttonOpenMore,
      @NonNull AppCompatTextView buttonText, @NonNull LinearLayoutCompat container,
      @NonNull AppCompatTextView message, @NonNull View shadowView,
      @NonNull FrameLayout textContainer) {
    this.rootView = rootView;
    this.buttonImage = buttonImage;
    this.buttonOpenMore = buttonOpenMore;
    this.buttonText = buttonText;
    this.container = container;
    this.message = message;
    this.shadowView = shadowView;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewbuildAboutInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order shown, and the first null one ends the block with id still set to
    // it. If both button_text and message were absent, only button_text would be reported.
    missingId: {
      id = R.id.button_image;
      AppCompatImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.buttonOpenMore;
      LinearLayoutCompat buttonOpenMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenMore == null) {
        break missingId;
      }

      id = R.id.button_text;
      AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so its position decides which failure wins. If
      // button_image is missing, the NullPointerException comes first. If the first three lookups
      // succeed but the root is not a LinearLayoutCompat, a ClassCastException is thrown instead.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.text_container;
      // Typed as FrameLayout, unlike the linear containers above; the cast inside
      // findChildViewById must match the layout's actual view class.
      FrameLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      return new NewbuildAboutInformationBinding((LinearLayoutCompat) rootView, buttonImage,
          buttonOpenMore, buttonText, container, message, shadowView, textContainer);
    }
    // id is set on every path into this line, because it is only reachable through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
