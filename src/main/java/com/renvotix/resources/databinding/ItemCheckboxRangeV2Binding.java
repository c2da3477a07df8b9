/*
 * Binds a checkbox range item whose LinearLayoutCompat root holds a header text and a nested range
 * container. bind casts the root first, then finds checkbox_header and checkbox_range_container in
 * that order, throwing a NullPointerException that names the first absent id. The root fills both
 * the private root field and checkboxContainerHorizontal, so that field and getRoot return the
 * same view.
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

public final class ItemCheckboxRangeV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat checkboxContainerHorizontal;

  @NonNull
  public final AppCompatTextView checkboxHeader;

  @NonNull
  public final LinearLayoutCompat checkboxRangeContainer;

  private ItemCheckboxRangeV2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat checkboxContainerHorizontal,
      @NonNull AppCompatTextView checkboxHeader,
      @NonNull LinearLayoutCompat checkboxRangeContainer) {
    this.rootView = rootView;
    this.checkboxContainerHorizontal = checkboxContainerHorizontal;
    this.checkboxHeader = checkboxHeader;
    this.checkboxRangeContainer = checkboxRangeContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckboxRangeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item's root for bind; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_checkbox_range_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxRangeV2Binding bind(@NonNull View rootView) {
    // The root view also serves as the horizontal checkbox container.
    LinearLayoutCompat root = (LinearLayoutCompat) rootView;
    // The root cast above runs before any lookup, so a root of another type throws
    // ClassCastException before either child is searched for.
    int id;
    missingId: {
      id = R.id.checkbox_header;
      AppCompatTextView checkboxHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHeader == null) {
        break missingId;
      }

      id = R.id.checkbox_range_container;
      LinearLayoutCompat checkboxRangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRangeContainer == null) {
        break missingId;
      }

      // root is passed twice: once as the view getRoot returns and once as
      // checkboxContainerHorizontal.
      return new ItemCheckboxRangeV2Binding(root, root, checkboxHeader, checkboxRangeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
