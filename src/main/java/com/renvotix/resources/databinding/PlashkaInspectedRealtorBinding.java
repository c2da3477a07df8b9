/*
 * Abstract data-binding base holding a single text view. A subclass passes the view and local
 * field count, and ViewDataBinding handles rebinding.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PlashkaInspectedRealtorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView plashkaInspectedRealtor;

  protected PlashkaInspectedRealtorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView plashkaInspectedRealtor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plashkaInspectedRealtor = plashkaInspectedRealtor;
  }
}
