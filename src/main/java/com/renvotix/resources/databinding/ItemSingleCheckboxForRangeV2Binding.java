/*
 * Wraps the item_single_checkbox_for_range_v2 layout, whose root is a ToggleButton. The
 * singleCheckbox field and getRoot return that one button. inflate creates the view, and bind
 * validates and casts it without searching for children.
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

public final class ItemSingleCheckboxForRangeV2Binding implements ViewBinding {
  @NonNull
  private final ToggleButton rootView;

  @NonNull
  public final ToggleButton singleCheckbox;

  private ItemSingleCheckboxForRangeV2Binding(@NonNull ToggleButton rootView,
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
  public static ItemSingleCheckboxForRangeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the button for bind. With attachToParent true, parent
    // must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_single_checkbox_for_range_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleCheckboxForRangeV2Binding bind(@NonNull View rootView) {
    // Guards against null, which the cast would otherwise let through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ToggleButton fails here with a ClassCastException. The same object
    // becomes both constructor arguments.
    ToggleButton singleCheckbox = (ToggleButton) rootView;

    return new ItemSingleCheckboxForRangeV2Binding((ToggleButton) rootView, singleCheckbox);
  }
}
