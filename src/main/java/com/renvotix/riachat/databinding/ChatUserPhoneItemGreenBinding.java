/*
 * Holds two text views of a row, phoneView and callFromTo, with no model variable; the constructor
 * just stores the views it is given so that callers can fill them directly.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatUserPhoneItemGreenBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView callFromTo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView phoneView;

  protected ChatUserPhoneItemGreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView callFromTo,
      androidx.appcompat.widget.AppCompatTextView phoneView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callFromTo = callFromTo;
    this.phoneView = phoneView;
  }
}
