/*
 * Base binding type for a message row sent by the user. It exposes the text, time and status views
 * plus a bindable chat item view model. The concrete subclass writes that model's values into the
 * views, and getViewModel returns whatever was stored last, or null.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMessageFromMeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView messageTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView status;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOwnMessage;

  @Bindable
  protected com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel mViewModel;

  protected ItemMessageFromMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView messageTime,
      androidx.appcompat.widget.AppCompatImageView status,
      androidx.appcompat.widget.AppCompatTextView tvOwnMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTime = messageTime;
    this.status = status;
    this.tvOwnMessage = tvOwnMessage;
  }

  /**
   * The implementation stores the model in mViewModel and schedules a rebind so the three views
   * take its values.
   */
  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel getViewModel() {
    return mViewModel;
  }
}
