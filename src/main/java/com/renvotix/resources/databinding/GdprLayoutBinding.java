/*
 * Binds a layout whose root is the text view messageGdpr itself, so no child lookup is made and
 * the field and getRoot refer to one object.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class GdprLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView messageGdpr;

  private GdprLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView messageGdpr) {
    this.rootView = rootView;
    this.messageGdpr = messageGdpr;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprLayoutBinding bind(@NonNull View rootView) {
    // With no lookup to fail, this check is what turns a null root into a NullPointerException. A
    // root of another type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView messageGdpr = (AppCompatTextView) rootView;

    return new GdprLayoutBinding((AppCompatTextView) rootView, messageGdpr);
  }
}
