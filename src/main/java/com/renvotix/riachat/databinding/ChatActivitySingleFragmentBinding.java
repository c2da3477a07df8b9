/*
 * Holds a layout's Toolbar and a FrameLayout as public final fields, both passed once through the
 * constructor with the root view. The layout has no bindable variables, so this class declares no
 * setters or getters beyond these two fields.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatActivitySingleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout chatFragmentContainer;

  @NonNull
  public final androidx.appcompat.widget.Toolbar chatToolbar;

  protected ChatActivitySingleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout chatFragmentContainer,
      androidx.appcompat.widget.Toolbar chatToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatFragmentContainer = chatFragmentContainer;
    this.chatToolbar = chatToolbar;
  }
}
