/*
 * Holds the chat screen's toolbar and the FrameLayout that hosts the chat content. It declares no
 * variables, so nothing here changes after construction.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout chatContainer;

  @NonNull
  public final androidx.appcompat.widget.Toolbar chatToolbar;

  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout chatContainer,
      androidx.appcompat.widget.Toolbar chatToolbar) {
    // Only the two named views are kept as fields; the root goes to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatContainer = chatContainer;
    this.chatToolbar = chatToolbar;
  }
}
