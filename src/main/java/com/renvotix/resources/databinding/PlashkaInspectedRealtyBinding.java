/*
 * Abstract data-binding base that exposes one text view, plashkaInspectedRealty, and leaves
 * inflation and binding state to its subclass.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PlashkaInspectedRealtyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView plashkaInspectedRealty;

  /**
   * The subclass supplies the text view it found; _localFieldCount is forwarded to ViewDataBinding
   * unchanged.
   */
  protected PlashkaInspectedRealtyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView plashkaInspectedRealty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plashkaInspectedRealty = plashkaInspectedRealty;
  }
}
