/*
 * Wraps the item_single_checkbox_flow_v2 layout, whose root is a ToggleButton. singleCheckbox and
 * getRoot both expose that button. inflate creates it, and bind rejects null and casts it.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvotix.resources.R;

public final class ItemSingleCheckboxFlowV2Binding implements ViewBinding {
  @NonNull
  private final ToggleButton rootView;

  @NonNull
  public final ToggleButton singleCheckbox;

  private ItemSingleCheckboxFlowV2Binding(@NonNull ToggleButton rootView,
      @NonNull ToggleButton singleCheckbox) {
    this.rootView = rootView;
    this.singleCheckbox = singleCheckbox;
  }

  @Override
  @NonNull
  public ToggleButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleCheckboxFlowV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated button, not parent, is returned and passed to bind. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_single_checkbox_flow_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleCheckboxFlowV2Binding bind(@NonNull View rootView) {
    // A null root would survive the cast, so this check stops it before a binding with null fields
    // is built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class fails here with a ClassCastException. The same reference serves as
    // both root and singleCheckbox.
    ToggleButton singleCheckbox = (ToggleButton) rootView;

    return new ItemSingleCheckboxFlowV2Binding((ToggleButton) rootView, singleCheckbox);
  }
}
