/*
 * The item_user_specified_parameter layout is a single AppCompatTextView. The binding exposes that
 * one view both as the root and as param, with no child lookups.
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

public final class ItemUserSpecifiedParameterBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final AppCompatTextView param;

  private ItemUserSpecifiedParameterBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView param) {
    this.rootView = rootView;
    this.param = param;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSpecifiedParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the text view itself rather than parent;
    // attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_specified_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSpecifiedParameterBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check the binding would hold null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    AppCompatTextView paramView = (AppCompatTextView) rootView;

    return new ItemUserSpecifiedParameterBinding((AppCompatTextView) rootView, paramView);
  }
}
