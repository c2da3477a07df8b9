/*
 * Gives typed, non-null access to a layout whose root is itself the single label text view.
 * inflate() creates the view and delegates to bind(). bind() performs no child lookups, so
 * getRoot() and catalogLabel return the same object.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renvotix.resources.R;

public final class PlashkaCatalogLabelV3Binding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView catalogLabel;

  private PlashkaCatalogLabelV3Binding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView catalogLabel) {
    this.rootView = rootView;
    this.catalogLabel = catalogLabel;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlashkaCatalogLabelV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent but left unattached. If attachToParent is true, the parent is then
    // added to explicitly and must be non-null.
    View root = inflater.inflate(R.layout.plashka_catalog_label_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlashkaCatalogLabelV3Binding bind(@NonNull View rootView) {
    // With no child lookup to fail, the only checks are this null test and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException here.
    AppCompatTextView catalogLabel = (AppCompatTextView) rootView;

    return new PlashkaCatalogLabelV3Binding((AppCompatTextView) rootView, catalogLabel);
  }
}
