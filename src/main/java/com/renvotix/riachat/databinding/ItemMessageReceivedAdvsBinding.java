/*
 * Typed handle for a chat message row with an avatar: it exposes a layout container, an avatar
 * image and two text views as public final fields and holds the ChatItemViewModel that the
 * concrete subclass binds to them. Data enters only through setViewModel.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMessageReceivedAdvsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat advsContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView chatAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView messageTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOwnMessage;

  @Bindable
  protected com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel mViewModel;

  protected ItemMessageReceivedAdvsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.LinearLayoutCompat advsContainer,
      androidx.appcompat.widget.AppCompatImageView chatAvatar,
      androidx.appcompat.widget.AppCompatTextView messageTime,
      androidx.appcompat.widget.AppCompatTextView tvOwnMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advsContainer = advsContainer;
    this.chatAvatar = chatAvatar;
    this.messageTime = messageTime;
    this.tvOwnMessage = tvOwnMessage;
  }

  /**
   * Implementations store the model, register for its property changes and schedule a rebind; null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel getViewModel() {
    return mViewModel;
  }
}
