/*
 * View binding for plashka_inspected_realtor_design_v2, a LinearLayoutCompat holding one text
 * view. Only the three-argument inflate exists, so callers must choose a parent and attach mode.
 * It inflates detached, adds the root to the parent when asked and then calls bind, which throws a
 * NullPointerException naming inspected_realtor if that view is missing.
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

public final class PlashkaInspectedRealtorDesignV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView inspectedRealtor;

  private PlashkaInspectedRealtorDesignV2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView inspectedRealtor) {
    this.rootView = rootView;
    this.inspectedRealtor = inspectedRealtor;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PlashkaInspectedRealtorDesignV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.plashka_inspected_realtor_design_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlashkaInspectedRealtorDesignV2Binding bind(@NonNull View rootView) {
    int id = R.id.inspected_realtor;
    AppCompatTextView inspectedRealtor = ViewBindings.findChildViewById(rootView, id);
    // There is a single lookup, so the message can only name inspected_realtor.
    if (inspectedRealtor == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayoutCompat or the cast throws ClassCastException.
    return new PlashkaInspectedRealtorDesignV2Binding((LinearLayoutCompat) rootView, inspectedRealtor);
  }
}
