/*
 * Holds typed references to the eight views of a chat list row and the ChatListViewModel shown in
 * it. The subclass fills the final view fields through the constructor and implements
 * setViewModel. getViewModel only returns the model that setter last stored, or null before any is
 * set.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChatListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView chatLastMessage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView chatLastMessagePhoto;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView chatListMenu;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView chatName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView chatPhoto;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView chatTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView chatTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView chatUnreadCount;

  /**
   * Bindable model for the row. The subclass's executeBindings reads it and skips all updates
   * while it is null.
   */
  @Bindable
  protected com.renvotix.riachat.ui.chatlist.viewmodel.ChatListViewModel mViewModel;

  /**
   * The view arguments arrive in the order declared here, and the subclass matches that order by
   * casting each slot of its bindings array. A swapped slot would throw ClassCastException, or
   * wire the wrong view when the types agree.
   */
  protected ItemChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView chatLastMessage,
      androidx.appcompat.widget.AppCompatImageView chatLastMessagePhoto,
      androidx.appcompat.widget.AppCompatImageView chatListMenu,
      androidx.appcompat.widget.AppCompatTextView chatName,
      androidx.appcompat.widget.AppCompatImageView chatPhoto,
      androidx.appcompat.widget.AppCompatTextView chatTime,
      androidx.appcompat.widget.AppCompatTextView chatTitle,
      androidx.appcompat.widget.AppCompatTextView chatUnreadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLastMessage = chatLastMessage;
    this.chatLastMessagePhoto = chatLastMessagePhoto;
    this.chatListMenu = chatListMenu;
    this.chatName = chatName;
    this.chatPhoto = chatPhoto;
    this.chatTime = chatTime;
    this.chatTitle = chatTitle;
    this.chatUnreadCount = chatUnreadCount;
  }

  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.chatlist.viewmodel.ChatListViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.chatlist.viewmodel.ChatListViewModel getViewModel() {
    return mViewModel;
  }
}
