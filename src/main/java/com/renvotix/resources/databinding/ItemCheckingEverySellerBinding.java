/*
 * Binds the checking-every-seller block: a ConstraintLayout root with a title, an inspection image
 * and title, a protection image and title, a barrier, and two text links of the end-drawable type.
 * It has only bind, so the caller must supply a view tree that already exists. bind resolves eight
 * children in field order and throws a NullPointerException naming the first absent id.
 * rootContainer is not looked up but is the root itself, so it and getRoot share one view.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.dom.resources.customViewElements.DrawableAtTheEndOfTextView;
import com.renvotix.resources.R;

public final class ItemCheckingEverySellerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableAtTheEndOfTextView aboutSafeBuyingAndSelling;

  @NonNull
  public final DrawableAtTheEndOfTextView howWeCheckSellers;

  @NonNull
  public final AppCompatImageView inspectionImage;

  @NonNull
  public final AppCompatTextView inspectionTitle;

  /**
   * A ConstraintLayout helper that places constraints from the views it references rather than
   * showing content; bind still requires it like any visible child.
   */
  @NonNull
  public final Barrier protectionBarrier;

  @NonNull
  public final AppCompatImageView protectionImage;

  @NonNull
  public final AppCompatTextView protectionTitle;

  /**
   * Same object as the private root view; bind fills both from the single root it receives.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView title;

  private ItemCheckingEverySellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableAtTheEndOfTextView aboutSafeBuyingAndSelling,
      @NonNull DrawableAtTheEndOfTextView howWeCheckSellers,
      @NonNull AppCompatImageView inspectionImage, @NonNull AppCompatTextView inspectionTitle,
      @NonNull Barrier protectionBarrier, @NonNull AppCompatImageView protectionImage,
      @NonNull AppCompatTextView protectionTitle, @NonNull ConstraintLayout rootContainer,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.aboutSafeBuyingAndSelling = aboutSafeBuyingAndSelling;
    this.howWeCheckSellers = howWeCheckSellers;
    this.inspectionImage = inspectionImage;
    this.inspectionTitle = inspectionTitle;
    this.protectionBarrier = protectionBarrier;
    this.protectionImage = protectionImage;
    this.protectionTitle = protectionTitle;
    this.rootContainer = rootContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout holding every id below; the lookups search beneath the
   * root, which is why rootContainer is taken from the root directly.
   */
  @NonNull
  public static ItemCheckingEverySellerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.about_safe_buying_and_selling;
      DrawableAtTheEndOfTextView aboutSafeBuyingAndSelling = ViewBindings.findChildViewById(rootView, id);
      if (aboutSafeBuyingAndSelling == null) {
        break missingId;
      }

      id = R.id.how_we_check_sellers;
      DrawableAtTheEndOfTextView howWeCheckSellers = ViewBindings.findChildViewById(rootView, id);
      if (howWeCheckSellers == null) {
        break missingId;
      }

      id = R.id.inspection_image;
      AppCompatImageView inspectionImage = ViewBindings.findChildViewById(rootView, id);
      if (inspectionImage == null) {
        break missingId;
      }

      id = R.id.inspection_title;
      AppCompatTextView inspectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (inspectionTitle == null) {
        break missingId;
      }

      // A layout without protection_barrier fails here even when every visible child exists.
      id = R.id.protection_barrier;
      Barrier protectionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (protectionBarrier == null) {
        break missingId;
      }

      id = R.id.protection_image;
      AppCompatImageView protectionImage = ViewBindings.findChildViewById(rootView, id);
      if (protectionImage == null) {
        break missingId;
      }

      id = R.id.protection_title;
      AppCompatTextView protectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (protectionTitle == null) {
        break missingId;
      }

      // The root view itself is the root container.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // The rootContainer cast above runs before title is looked up, so a root of another type
      // throws ClassCastException after the first seven children are found.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside rootContainer, giving two references to one
      // view.
      return new ItemCheckingEverySellerBinding((ConstraintLayout) rootView,
          aboutSafeBuyingAndSelling, howWeCheckSellers, inspectionImage, inspectionTitle,
          protectionBarrier, protectionImage, protectionTitle, rootContainer, title);
    }
    // Only the first missing id is reported; with both inspection_image and title absent, the
    // message ends in id/inspection_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
