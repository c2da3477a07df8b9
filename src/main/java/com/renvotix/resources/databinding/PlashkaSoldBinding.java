/*
 * Declares the data-binding base for the plashka sold layout, exposing its single
 * AppCompatTextView as the final field plashkaSold, set once by the subclass constructor.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PlashkaSoldBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView plashkaSold;

  protected PlashkaSoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView plashkaSold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plashkaSold = plashkaSold;
  }
}
