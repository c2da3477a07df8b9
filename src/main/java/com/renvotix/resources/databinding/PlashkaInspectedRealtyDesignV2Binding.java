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

public final class PlashkaInspectedRealtyDesignV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView inspectedRealty;

  private PlashkaInspectedRealtyDesignV2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView inspectedRealty) {
    this.rootView = rootView;
    this.inspectedRealty = inspectedRealty;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PlashkaInspectedRealtyDesignV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plashka_inspected_realty_design_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlashkaInspectedRealtyDesignV2Binding bind(@NonNull View rootView) {
    int id = R.id.inspected_realty;
    AppCompatTextView inspectedRealty = ViewBindings.findChildViewById(rootView, id);
    if (inspectedRealty == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new PlashkaInspectedRealtyDesignV2Binding((LinearLayoutCompat) rootView, inspectedRealty);
  }
}
