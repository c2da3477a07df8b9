/*
 * Wraps a layout whose root is the single text view, exposing that one object as both getRoot()
 * and inspectedAgency. bind() does no child lookup; it only null-checks and casts the root.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class PlashkaInspectedAgencyDesignV2Binding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView inspectedAgency;

  private PlashkaInspectedAgencyDesignV2Binding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView inspectedAgency) {
    this.rootView = rootView;
    this.inspectedAgency = inspectedAgency;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlashkaInspectedAgencyDesignV2Binding bind(@NonNull View rootView) {
    // With no children to resolve, this null test and the cast below are the only checks.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    AppCompatTextView inspectedAgency = (AppCompatTextView) rootView;

    return new PlashkaInspectedAgencyDesignV2Binding((AppCompatTextView) rootView, inspectedAgency);
  }
}
