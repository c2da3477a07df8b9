/*
 * Binds a checkbox-flow item: inflate builds the view from its layout and hands it to bind, which
 * finds the header text and FlowLayout by id and keeps them with the root, exposed both as getRoot
 * and as rootLayout.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;
import com.wefika.flowlayout.FlowLayout;

public final class SearchFormV2ItemCheckboxFlowComponentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView flowHeader;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  private SearchFormV2ItemCheckboxFlowComponentsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView flowHeader, @NonNull FlowLayout flowLayout,
      @NonNull LinearLayoutCompat rootLayout) {
    this.rootView = rootView;
    this.flowHeader = flowHeader;
    this.flowLayout = flowLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormV2ItemCheckboxFlowComponentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item's own root rather than parent, which bind needs;
    // addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.search_form_v2_item_checkbox_flow_components, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormV2ItemCheckboxFlowComponentsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out on a null result leaves it naming the view
    // that was absent; for example, a found flow_header but absent flow_layout leaves
    // R.id.flow_layout.
    missingId: {
      id = R.id.flow_header;
      AppCompatTextView flowHeader = ViewBindings.findChildViewById(rootView, id);
      if (flowHeader == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // rootLayout is the root itself, so it and getRoot() are the same view.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      return new SearchFormV2ItemCheckboxFlowComponentsBinding((LinearLayoutCompat) rootView, flowHeader,
          flowLayout, rootLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
