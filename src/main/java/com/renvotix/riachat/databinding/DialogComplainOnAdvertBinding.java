/*
 * Exposes the single RadioGroup of its layout as a field, with no model variable; the constructor
 * only stores the group it is given, so reading a choice is left to the caller.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogComplainOnAdvertBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioGroup radioGroup;

  protected DialogComplainOnAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
  }
}
