/*
 * Wraps the item_flow_radio_container_v2 layout, whose root is itself the FlowLayout exposed as
 * radioGroup. inflate creates the layout and bind casts the root. No child lookups happen, so the
 * only ways this can fail are a null view or a root of another class.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvotix.resources.R;
import com.wefika.flowlayout.FlowLayout;

public final class ItemFlowRadioContainerV2Binding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  @NonNull
  public final FlowLayout radioGroup;

  private ItemFlowRadioContainerV2Binding(@NonNull FlowLayout rootView,
      @NonNull FlowLayout radioGroup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowRadioContainerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flow_radio_container_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowRadioContainerV2Binding bind(@NonNull View rootView) {
    // A null view is rejected with an NPE named after the parameter; the @NonNull annotation alone
    // does not stop one from arriving.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // radioGroup and getRoot return the same object; a root that is not a FlowLayout throws
    // ClassCastException.
    FlowLayout radioGroup = (FlowLayout) rootView;
    return new ItemFlowRadioContainerV2Binding((FlowLayout) rootView, radioGroup);
  }
}
