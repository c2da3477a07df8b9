/*
 * Abstract data-binding base holding one text view. A subclass supplies the view and the local
 * field count, while ViewDataBinding runs the rebinding cycle.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PlashkaExclusiveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView plashkaExclusive;

  protected PlashkaExclusiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView plashkaExclusive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plashkaExclusive = plashkaExclusive;
  }
}
