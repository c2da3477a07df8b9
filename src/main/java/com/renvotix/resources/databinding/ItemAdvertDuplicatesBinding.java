/*
 * Holds typed references to the views of the advert-duplicates item so callers can fill in the
 * agency name, realtor inspection line, logo, name, rating and view-advert button without repeated
 * lookups. inflate builds the layout and hands its root to bind. bind resolves each child by id in
 * a fixed order, stops at the first one absent and throws with that id's resource name. An
 * instance never changes once built, and getRoot returns the ConstraintLayout that bind was given.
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

import com.renvotix.dom.resources.customViewElements.DrawableAtTheEndOfTextView;
import com.renvotix.resources.R;

public final class ItemAdvertDuplicatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView agencyName;

  @NonNull
  public final AppCompatTextView inspectedRealtor;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView rating;

  @NonNull
  public final DrawableAtTheEndOfTextView viewAdvertBtn;

  /**
   * Private, so every instance passes through bind, which has already checked that each reference
   * is non-null.
   */
  private ItemAdvertDuplicatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView agencyName, @NonNull AppCompatTextView inspectedRealtor,
      @NonNull AppCompatImageView logo, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView rating, @NonNull DrawableAtTheEndOfTextView viewAdvertBtn) {
    this.rootView = rootView;
    this.agencyName = agencyName;
    this.inspectedRealtor = inspectedRealtor;
    this.logo = logo;
    this.name = name;
    this.rating = rating;
    this.viewAdvertBtn = viewAdvertBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertDuplicatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item's own root rather than parent, while a
    // non-null parent still gives the root layout params of that parent's type.
    View root = inflater.inflate(R.layout.item_advert_duplicates, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since the view is added here
      // rather than by the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertDuplicatesBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups run in field order, so if both agency_name and logo are absent only agency_name is
      // reported, because the block exits at the first failure.
      id = R.id.agency_name;
      AppCompatTextView agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.inspected_realtor;
      AppCompatTextView inspectedRealtor = ViewBindings.findChildViewById(rootView, id);
      if (inspectedRealtor == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.view_advert_btn;
      DrawableAtTheEndOfTextView viewAdvertBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAdvertBtn == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all six children were found.
      return new ItemAdvertDuplicatesBinding((ConstraintLayout) rootView, agencyName,
          inspectedRealtor, logo, name, rating, viewAdvertBtn);
    }
    // id still holds the last id tried, so getResourceName yields that child's full name, such as
    // one ending in id/rating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
