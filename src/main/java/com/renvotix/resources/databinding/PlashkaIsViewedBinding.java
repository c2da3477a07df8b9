/*
 * Abstract data-binding base exposing a single text view, plashkaIsViewed; a subclass supplies the
 * view and the binding state.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PlashkaIsViewedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView plashkaIsViewed;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the text view is stored as found by
   * the subclass.
   */
  protected PlashkaIsViewedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView plashkaIsViewed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plashkaIsViewed = plashkaIsViewed;
  }
}
