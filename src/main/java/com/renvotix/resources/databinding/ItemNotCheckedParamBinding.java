/*
 * Binds item_not_checked_param, a layout that is a single AppCompatTextView. The root and the
 * param field therefore point to the same object. bind only checks for null and casts, with no
 * child lookups.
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

public final class ItemNotCheckedParamBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Identical to rootView. Changing this view's text or style changes the root itself.
   */
  @NonNull
  public final AppCompatTextView param;

  private ItemNotCheckedParamBinding(@NonNull AppCompatTextView rootView,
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
  public static ItemNotCheckedParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens in the next step so bind gets the text view rather than the parent. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_not_checked_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotCheckedParamBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not an AppCompatTextView.
    AppCompatTextView param = (AppCompatTextView) rootView;

    return new ItemNotCheckedParamBinding((AppCompatTextView) rootView, param);
  }
}
