/*
 * Exposes the single FrameLayout of its layout as a final field, which a subclass constructor
 * supplies together with the root view and the number of observed fields.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChatVideoCallSingleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  protected ActivityChatVideoCallSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
