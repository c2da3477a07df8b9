/*
 * Holds the single root view of the subscribe_item_empty layout, which has no child views bound by
 * id. inflate creates that view and passes it to bind, whose only work is a null check before
 * wrapping it.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvotix.resources.R;

public final class SubscribeItemEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SubscribeItemEmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscribe_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeItemEmptyBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since there is no child lookup here that would fail first
    // and surface the problem.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SubscribeItemEmptyBinding(rootView);
  }
}
