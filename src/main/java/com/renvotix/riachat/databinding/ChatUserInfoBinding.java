/*
 * Declares the views of a seller info block (the checked-phone container, avatar, last-actions
 * text, name and site-age text) along with a SellerInfoViewModel slot. The constructor only keeps
 * the views it receives. A subclass supplies setViewModel, and getViewModel returns whatever that
 * setter last stored.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat checkedPhoneListContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView sellerAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sellerLastActions;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sellerName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sellerSiteAge;

  @Bindable
  protected com.renvotix.riachat.ui.advertdetails.viewmodel.SellerInfoViewModel mViewModel;

  /**
   * The views arrive already located in the layout, and the parameter order decides which field
   * each one lands in.
   */
  protected ChatUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.LinearLayoutCompat checkedPhoneListContainer,
      androidx.appcompat.widget.AppCompatImageView sellerAvatar,
      androidx.appcompat.widget.AppCompatTextView sellerLastActions,
      androidx.appcompat.widget.AppCompatTextView sellerName,
      androidx.appcompat.widget.AppCompatTextView sellerSiteAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedPhoneListContainer = checkedPhoneListContainer;
    this.sellerAvatar = sellerAvatar;
    this.sellerLastActions = sellerLastActions;
    this.sellerName = sellerName;
    this.sellerSiteAge = sellerSiteAge;
  }

  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.advertdetails.viewmodel.SellerInfoViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.advertdetails.viewmodel.SellerInfoViewModel getViewModel() {
    return mViewModel;
  }
}
