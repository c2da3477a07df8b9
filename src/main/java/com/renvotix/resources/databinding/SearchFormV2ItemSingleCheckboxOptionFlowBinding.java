/*
 * Binds a layout whose root is a ToggleButton: inflate builds it and bind casts the root, storing
 * it both as the root and as singleCheckbox, so either reference reaches the same button.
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

public final class SearchFormV2ItemSingleCheckboxOptionFlowBinding implements ViewBinding {
  @NonNull
  private final ToggleButton rootView;

  @NonNull
  public final ToggleButton singleCheckbox;

  private SearchFormV2ItemSingleCheckboxOptionFlowBinding(@NonNull ToggleButton rootView,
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
  public static SearchFormV2ItemSingleCheckboxOptionFlowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching yields the button itself for bind; attachToParent then adds it
    // to parent.
    View root = inflater.inflate(R.layout.search_form_v2_item_single_checkbox_option_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormV2ItemSingleCheckboxOptionFlowBinding bind(@NonNull View rootView) {
    // A null root stops here with NullPointerException("rootView"); a root of another type fails
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ToggleButton singleCheckbox = (ToggleButton) rootView;

    return new SearchFormV2ItemSingleCheckboxOptionFlowBinding((ToggleButton) rootView,
        singleCheckbox);
  }
}
