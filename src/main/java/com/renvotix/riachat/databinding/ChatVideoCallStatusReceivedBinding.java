/*
 * Declares the views of a received call-status row (a card view, two image views, a status text
 * and a time text) and a slot for one ChatItemViewModel. The field types differ per view: plain
 * platform ImageView and TextView sit next to AppCompat and CardView classes. The constructor
 * keeps the views it is handed; setViewModel is abstract, and getViewModel hands back the stored
 * model.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatVideoCallStatusReceivedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView callStatusIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView statusMessage;

  @NonNull
  public final android.widget.ImageView videoCallStatusIcon;

  @NonNull
  public final androidx.cardview.widget.CardView videoCallStatusItem;

  @NonNull
  public final android.widget.TextView videoCallStatusTime;

  /**
   * Stays null until a model is assigned; getViewModel returns it unchanged.
   */
  @Bindable
  protected com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel mViewModel;

  protected ChatVideoCallStatusReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView callStatusIcon,
      androidx.appcompat.widget.AppCompatTextView statusMessage,
      android.widget.ImageView videoCallStatusIcon,
      androidx.cardview.widget.CardView videoCallStatusItem,
      android.widget.TextView videoCallStatusTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callStatusIcon = callStatusIcon;
    this.statusMessage = statusMessage;
    this.videoCallStatusIcon = videoCallStatusIcon;
    this.videoCallStatusItem = videoCallStatusItem;
    this.videoCallStatusTime = videoCallStatusTime;
  }

  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel getViewModel() {
    return mViewModel;
  }
}
