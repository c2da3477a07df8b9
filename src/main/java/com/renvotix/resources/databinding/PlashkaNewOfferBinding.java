/*
 * Abstract data-binding base holding one text view, plashkaNewOffer, which its subclass locates
 * and passes in.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PlashkaNewOfferBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView plashkaNewOffer;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; the text view is stored as given.
   */
  protected PlashkaNewOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView plashkaNewOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plashkaNewOffer = plashkaNewOffer;
  }
}
