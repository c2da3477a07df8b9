/*
 * Declares the binding for a chat footer row with an advert image, a title, green and grey price
 * texts, and deleted and spam labels. Each view is held in a final field set once in the
 * constructor. A ChatFooterViewModel is stored behind a getter, while the subclass registers it
 * and writes its title, prices, visibilities and image alpha into these views.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChatFooterBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView advertImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView footerDeleted;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView footerPriceGreen;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView footerPriceGrey;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView footerSpam;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView footerTitle;

  @Bindable
  protected com.renvotix.riachat.ui.chat.viewmodel.ChatFooterViewModel mViewModel;

  /**
   * Parameters arrive in alphabetical field order, which differs from the layout's slot order, so
   * the subclass must pass the matching slot for each one.
   */
  protected ItemChatFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView advertImage,
      androidx.appcompat.widget.AppCompatTextView footerDeleted,
      androidx.appcompat.widget.AppCompatTextView footerPriceGreen,
      androidx.appcompat.widget.AppCompatTextView footerPriceGrey,
      androidx.appcompat.widget.AppCompatTextView footerSpam,
      androidx.appcompat.widget.AppCompatTextView footerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertImage = advertImage;
    this.footerDeleted = footerDeleted;
    this.footerPriceGreen = footerPriceGreen;
    this.footerPriceGrey = footerPriceGrey;
    this.footerSpam = footerSpam;
    this.footerTitle = footerTitle;
  }

  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.chat.viewmodel.ChatFooterViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.chat.viewmodel.ChatFooterViewModel getViewModel() {
    return mViewModel;
  }
}
