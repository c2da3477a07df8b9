/*
 * Declares the view handles and model slot for a received-message row: an avatar image, a time
 * label and the root container, plus one ChatItemViewModel. The constructor only stores the views
 * it is handed. setViewModel is left to a subclass, which is also responsible for refreshing the
 * views.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatTemplateReceivedBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView chatAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView messageTime;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootContainer;

  @Bindable
  protected com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel mViewModel;

  protected ChatTemplateReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView chatAvatar,
      androidx.appcompat.widget.AppCompatTextView messageTime,
      androidx.appcompat.widget.LinearLayoutCompat rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatAvatar = chatAvatar;
    this.messageTime = messageTime;
    this.rootContainer = rootContainer;
  }

  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel getViewModel() {
    return mViewModel;
  }
}
