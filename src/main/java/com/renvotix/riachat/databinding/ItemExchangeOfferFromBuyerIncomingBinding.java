/*
 * Holds typed references to the four views of a chat row (offer image, progress bar, time and
 * message) and a nullable ChatItemViewModel that the concrete subclass observes and renders.
 * Unlike the rows with a status field, this layout has no status icon.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemExchangeOfferFromBuyerIncomingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView exchangeOfferImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView messageTime;

  @NonNull
  public final android.widget.ProgressBar progressbarImageLoading;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOwnMessage;

  /**
   * Null until setViewModel runs. While it is null, the subclass's executeBindings leaves every
   * view untouched.
   */
  @Bindable
  protected com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel mViewModel;

  protected ItemExchangeOfferFromBuyerIncomingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView exchangeOfferImage,
      androidx.appcompat.widget.AppCompatTextView messageTime,
      android.widget.ProgressBar progressbarImageLoading,
      androidx.appcompat.widget.AppCompatTextView tvOwnMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exchangeOfferImage = exchangeOfferImage;
    this.messageTime = messageTime;
    this.progressbarImageLoading = progressbarImageLoading;
    this.tvOwnMessage = tvOwnMessage;
  }

  /**
   * Besides storing the model, the shown implementation registers for its changes and schedules a
   * rebind, which a direct write to mViewModel would skip.
   */
  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel getViewModel() {
    return mViewModel;
  }
}
