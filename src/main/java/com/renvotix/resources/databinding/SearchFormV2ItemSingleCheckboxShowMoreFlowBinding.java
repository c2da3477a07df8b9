/*
 * Binds a show-more item: inflate builds the layout, then bind finds the
 * DrawableAtTheEndOfTextView child by id and keeps it with the root ConstraintLayout, which is
 * exposed both through getRoot and as singleCheckbox. A missing child makes bind throw a
 * NullPointerException naming its id.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.dom.resources.customViewElements.DrawableAtTheEndOfTextView;
import com.renvotix.resources.R;

public final class SearchFormV2ItemSingleCheckboxShowMoreFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableAtTheEndOfTextView container;

  @NonNull
  public final ConstraintLayout singleCheckbox;

  private SearchFormV2ItemSingleCheckboxShowMoreFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableAtTheEndOfTextView container, @NonNull ConstraintLayout singleCheckbox) {
    this.rootView = rootView;
    this.container = container;
    this.singleCheckbox = singleCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormV2ItemSingleCheckboxShowMoreFlowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate returns this item's root, which bind requires, and addView attaches
    // it only on request.
    View root = inflater.inflate(R.layout.search_form_v2_item_single_checkbox_show_more_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormV2ItemSingleCheckboxShowMoreFlowBinding bind(@NonNull View rootView) {
    int id;
    // Only container is looked up, so a break out of this block always reports R.id.container.
    missingId: {
      id = R.id.container;
      DrawableAtTheEndOfTextView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // singleCheckbox is the root ConstraintLayout itself; the cast throws ClassCastException for
      // any other root.
      ConstraintLayout singleCheckbox = (ConstraintLayout) rootView;

      return new SearchFormV2ItemSingleCheckboxShowMoreFlowBinding((ConstraintLayout) rootView,
          container, singleCheckbox);
    }
    // The message uses the full resource name from getResourceName, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
