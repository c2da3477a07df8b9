/*
 * Binds a layout whose root is itself a radio button: inflate builds it from the layout and passes
 * it to bind, which casts the root and stores it both as the root and as radioButton, so both
 * accessors return the same view.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.renvotix.resources.R;

public final class SearchFormV2ItemRadioBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  @NonNull
  public final AppCompatRadioButton radioButton;

  private SearchFormV2ItemRadioBinding(@NonNull AppCompatRadioButton rootView,
      @NonNull AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormV2ItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the button itself, not parent; addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_form_v2_item_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormV2ItemRadioBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatRadioButton radioButton = (AppCompatRadioButton) rootView;

    return new SearchFormV2ItemRadioBinding((AppCompatRadioButton) rootView, radioButton);
  }
}
