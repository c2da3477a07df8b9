/*
 * Holds a layout's toolbar and a ChatTouchImageView as public final fields, both set once in the
 * constructor together with the root view and the observed-field count. No bindable variables
 * exist, so the class has no setters or getters of its own.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatActivityViewImageBinding extends ViewDataBinding {
  @NonNull
  public final com.renvotix.riachat.customView.ChatTouchImageView chatPhotoView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected ChatActivityViewImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.renvotix.riachat.customView.ChatTouchImageView chatPhotoView,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatPhotoView = chatPhotoView;
    this.toolbar = toolbar;
  }
}
