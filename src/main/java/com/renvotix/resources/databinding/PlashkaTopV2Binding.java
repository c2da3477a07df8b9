/*
 * Declares the data-binding base for the plashka top v2 layout, exposing one final
 * AppCompatTextView, plashkaTopV2, which the subclass supplies after mapping the root.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PlashkaTopV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView plashkaTopV2;

  protected PlashkaTopV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView plashkaTopV2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plashkaTopV2 = plashkaTopV2;
  }
}
