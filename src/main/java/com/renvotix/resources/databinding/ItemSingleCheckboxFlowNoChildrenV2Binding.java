/*
 * Wraps the item_single_checkbox_flow_no_children_v2 layout, whose root is a ToggleButton.
 * singleCheckbox and getRoot refer to that same button. inflate builds the view, and bind checks
 * and casts it without any child lookup.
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

public final class ItemSingleCheckboxFlowNoChildrenV2Binding implements ViewBinding {
  @NonNull
  private final ToggleButton rootView;

  @NonNull
  public final ToggleButton singleCheckbox;

  private ItemSingleCheckboxFlowNoChildrenV2Binding(@NonNull ToggleButton rootView,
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
  public static ItemSingleCheckboxFlowNoChildrenV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the button itself for bind. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_single_checkbox_flow_no_children_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleCheckboxFlowNoChildrenV2Binding bind(@NonNull View rootView) {
    // Rejects null up front, because the cast below would accept null and produce a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a ToggleButton fails here with a ClassCastException. The one reference
    // fills both constructor arguments.
    ToggleButton singleCheckbox = (ToggleButton) rootView;

    return new ItemSingleCheckboxFlowNoChildrenV2Binding((ToggleButton) rootView, singleCheckbox);
  }
}
