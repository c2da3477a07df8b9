/*
 * Wraps a checked-parameter row, exposing its single inspected_param text view under a
 * LinearLayoutCompat root. inflate builds the row, and bind looks up that one child, returning the
 * holder or throwing a NullPointerException with the child's resource name.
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

public final class ItemCheckedParamBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView inspectedParam;

  private ItemCheckedParamBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView inspectedParam) {
    this.rootView = rootView;
    this.inspectedParam = inspectedParam;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckedParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated row rather than parent depends on attachToRoot being false; the row
    // is attached afterwards, and only when asked.
    View root = inflater.inflate(R.layout.item_checked_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckedParamBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.inspected_param;
      AppCompatTextView inspectedParam = ViewBindings.findChildViewById(rootView, id);
      if (inspectedParam == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here.
      return new ItemCheckedParamBinding((LinearLayoutCompat) rootView, inspectedParam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
