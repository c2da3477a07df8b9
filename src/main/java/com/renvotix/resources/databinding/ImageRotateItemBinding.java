/*
 * Binds image_rotate_item, an item layout with a CardView, an image view, two image buttons, a
 * radio button with its container, and two more LinearLayoutCompat groups. Both inflate overloads
 * end in bind. bind checks the eight children in field order and builds the instance only after
 * every one is found. The first missing id is named in the thrown NullPointerException, so a
 * layout change that drops or renames any of these ids fails here instead of later at a null
 * field.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ImageRotateItemBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. No public field exposes it, so callers reach it through
   * getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat buttonsLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayoutCompat makeMainPhotoContainer;

  @NonNull
  public final AppCompatRadioButton makeMainRadio;

  @NonNull
  public final LinearLayoutCompat progressLayout;

  @NonNull
  public final AppCompatImageButton removePhoto;

  @NonNull
  public final AppCompatImageButton rotatePhoto;

  private ImageRotateItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat buttonsLayout, @NonNull CardView cardView,
      @NonNull AppCompatImageView image, @NonNull LinearLayoutCompat makeMainPhotoContainer,
      @NonNull AppCompatRadioButton makeMainRadio, @NonNull LinearLayoutCompat progressLayout,
      @NonNull AppCompatImageButton removePhoto, @NonNull AppCompatImageButton rotatePhoto) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cardView = cardView;
    this.image = image;
    this.makeMainPhotoContainer = makeMainPhotoContainer;
    this.makeMainRadio = makeMainRadio;
    this.progressLayout = progressLayout;
    this.removePhoto = removePhoto;
    this.rotatePhoto = rotatePhoto;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Creates a detached item with no parent. The layout root's layout_ attributes therefore get no
   * LayoutParams, and nothing is attached.
   */
  @NonNull
  public static ImageRotateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageRotateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns the item root rather than parent.
    // The manual addView attaches it when requested, and it throws NullPointerException if parent
    // is null at that point.
    View root = inflater.inflate(R.layout.image_rotate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRotateItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups follow the field order, so when several children are missing only the first one in
      // this order is reported.
      id = R.id.buttons_layout;
      LinearLayoutCompat buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.make_main_photo_container;
      LinearLayoutCompat makeMainPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (makeMainPhotoContainer == null) {
        break missingId;
      }

      // Example: if make_main_radio is absent, id still holds R.id.make_main_radio when the break
      // jumps out. The message is then the fixed prefix followed by the resource name ending in
      // id/make_main_radio.
      id = R.id.make_main_radio;
      AppCompatRadioButton makeMainRadio = ViewBindings.findChildViewById(rootView, id);
      if (makeMainRadio == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayoutCompat progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.remove_photo;
      AppCompatImageButton removePhoto = ViewBindings.findChildViewById(rootView, id);
      if (removePhoto == null) {
        break missingId;
      }

      id = R.id.rotate_photo;
      AppCompatImageButton rotatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rotatePhoto == null) {
        break missingId;
      }

      // Every lookup above returned non-null, so the constructor receives nine non-null views. The
      // root cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ImageRotateItemBinding((LinearLayoutCompat) rootView, buttonsLayout, cardView,
          image, makeMainPhotoContainer, makeMainRadio, progressLayout, removePhoto, rotatePhoto);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
