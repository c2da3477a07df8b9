/*
 * Holds the chat action bar's views and the chat view model they show. The constructor fills the
 * view fields once and they never change. mViewModel is set only through setViewModel, which the
 * implementing binding overrides to record the model and schedule a rebind. Callers read the model
 * back through getViewModel.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionbarChatMessageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat actionBarBody;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat actionBarHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnCallIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnComplain;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnToArchive;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvStatus;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView userAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userName;

  @Bindable
  protected com.renvotix.riachat.ui.chat.viewmodel.ChatViewModel mViewModel;

  protected ActionbarChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.LinearLayoutCompat actionBarBody,
      androidx.appcompat.widget.LinearLayoutCompat actionBarHeader,
      androidx.appcompat.widget.AppCompatImageView btnCallIcon,
      androidx.appcompat.widget.AppCompatTextView btnComplain,
      androidx.appcompat.widget.AppCompatTextView btnToArchive,
      androidx.appcompat.widget.AppCompatTextView tvStatus,
      androidx.appcompat.widget.AppCompatImageView userAvatar,
      androidx.appcompat.widget.AppCompatTextView userName) {
    // _localFieldCount is how many observable objects the binding tracks; the implementing binding
    // passes one, for the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarBody = actionBarBody;
    this.actionBarHeader = actionBarHeader;
    this.btnCallIcon = btnCallIcon;
    this.btnComplain = btnComplain;
    this.btnToArchive = btnToArchive;
    this.tvStatus = tvStatus;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.chat.viewmodel.ChatViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.chat.viewmodel.ChatViewModel getViewModel() {
    return mViewModel;
  }
}
