/*
 * Holds references to the two plain placeholder views of a chat list row. No view model is
 * declared, so the subclass has nothing to bind and only passes the views through the constructor.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChatListPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View placeholderPhoto;

  @NonNull
  public final android.view.View placeholderText;

  protected ItemChatListPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View placeholderPhoto,
      android.view.View placeholderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderPhoto = placeholderPhoto;
    this.placeholderText = placeholderText;
  }
}
