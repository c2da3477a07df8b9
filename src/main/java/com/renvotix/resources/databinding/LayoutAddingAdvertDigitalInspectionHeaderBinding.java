/*
 * Gives typed access to a RelativeLayout root holding three image views and four text views. The
 * binding is built only from an existing view through bind. bind looks up the seven children in a
 * fixed order and throws an exception naming the first one that is absent. It reuses the root as
 * headerContainer, and it casts the root only after all seven lookups succeed.
 */
package com.renvotix.resources.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class LayoutAddingAdvertDigitalInspectionHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView checkBlue1;

  @NonNull
  public final AppCompatImageView checkBlue2;

  @NonNull
  public final AppCompatImageView checkBlue3;

  @NonNull
  public final AppCompatTextView digitalInspectionText1;

  @NonNull
  public final AppCompatTextView digitalInspectionText2;

  @NonNull
  public final AppCompatTextView digitalInspectionText3;

  @NonNull
  public final AppCompatTextView digitalInspectionTitle;

  /**
   * The same object as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout headerContainer;

  private LayoutAddingAdvertDigitalInspectionHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView checkBlue1, @NonNull AppCompatImageView checkBlue2,
      @NonNull AppCompatImageView checkBlue3, @NonNull AppCompatTextView digitalInspectionText1,
      @NonNull AppCompatTextView digitalInspectionText2,
      @NonNull AppCompatTextView digitalInspectionText3,
      @NonNull AppCompatTextView digitalInspectionTitle,
      @NonNull RelativeLayout headerContainer) {
    this.rootView = rootView;
    this.checkBlue1 = checkBlue1;
    this.checkBlue2 = checkBlue2;
    this.checkBlue3 = checkBlue3;
    this.digitalInspectionText1 = digitalInspectionText1;
    this.digitalInspectionText2 = digitalInspectionText2;
    this.digitalInspectionText3 = digitalInspectionText3;
    this.digitalInspectionTitle = digitalInspectionTitle;
    this.headerContainer = headerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddingAdvertDigitalInspectionHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Lookups run check_blue_1 to check_blue_3, then digital_inspection_text1 to text3, then
    // digital_inspection_title. If check_blue_2 is missing, id is R.id.check_blue_2 at the throw
    // and the five later lookups never run.
    missingId: {
      id = R.id.check_blue_1;
      // The generic return is cast to the variable's type, so a view of another class under this
      // id throws ClassCastException here instead of the missing-view error.
      AppCompatImageView checkBlue1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBlue1 == null) {
        break missingId;
      }

      id = R.id.check_blue_2;
      AppCompatImageView checkBlue2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBlue2 == null) {
        break missingId;
      }

      id = R.id.check_blue_3;
      AppCompatImageView checkBlue3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBlue3 == null) {
        break missingId;
      }

      id = R.id.digital_inspection_text1;
      AppCompatTextView digitalInspectionText1 = ViewBindings.findChildViewById(rootView, id);
      if (digitalInspectionText1 == null) {
        break missingId;
      }

      id = R.id.digital_inspection_text2;
      AppCompatTextView digitalInspectionText2 = ViewBindings.findChildViewById(rootView, id);
      if (digitalInspectionText2 == null) {
        break missingId;
      }

      id = R.id.digital_inspection_text3;
      AppCompatTextView digitalInspectionText3 = ViewBindings.findChildViewById(rootView, id);
      if (digitalInspectionText3 == null) {
        break missingId;
      }

      id = R.id.digital_inspection_title;
      AppCompatTextView digitalInspectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (digitalInspectionTitle == null) {
        break missingId;
      }

      // This cast comes after every child lookup, so a missing child is reported before a wrong
      // root type. headerContainer and getRoot() return the same object.
      RelativeLayout headerContainer = (RelativeLayout) rootView;

      return new LayoutAddingAdvertDigitalInspectionHeaderBinding((RelativeLayout) rootView, checkBlue1, checkBlue2,
          checkBlue3, digitalInspectionText1, digitalInspectionText2, digitalInspectionText3,
          digitalInspectionTitle, headerContainer);
    }
    // getResourceName converts the int id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
