/*
 * Holds the views of the complaint chat screen and two bindable slots. The views are the advert
 * image, title and two prices, four reason options, a send button, a comment field and the scroll
 * container. The presenter receives clicks and the view model supplies the advert title and
 * prices. Views are fixed at construction, while presenter and view model change only through the
 * abstract setters and are read back by the getters. Subclasses are responsible for wiring clicks
 * and text.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentComplaintChatBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView advertImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView advertTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnSend;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText comment;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView notConcernPurchase;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView other;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceUah;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceUsd;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView profanity;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView spam;

  /**
   * Handles the reason and send clicks. It stays null until setPresenter runs, and while it is
   * null clicks have no effect.
   */
  @Bindable
  protected com.renvotix.riachat.ui.complaint_chat.presenter.ComplaintChatPresenter mPresenter;

  /**
   * Supplies the advert title and the prices in both currencies, and is assigned only by the
   * subclass setter.
   */
  @Bindable
  protected com.renvotix.riachat.ui.complaint_chat.viewmodel.ComplaintChatViewModel mViewModel;

  /**
   * Arguments arrive in alphabetical order of field name. They are not in the order the views
   * appear in the layout.
   */
  protected FragmentComplaintChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView advertImage,
      androidx.appcompat.widget.AppCompatTextView advertTitle,
      androidx.appcompat.widget.AppCompatTextView btnSend,
      androidx.appcompat.widget.AppCompatEditText comment,
      androidx.appcompat.widget.AppCompatTextView notConcernPurchase,
      androidx.appcompat.widget.AppCompatTextView other,
      androidx.appcompat.widget.AppCompatTextView priceUah,
      androidx.appcompat.widget.AppCompatTextView priceUsd,
      androidx.appcompat.widget.AppCompatTextView profanity,
      androidx.core.widget.NestedScrollView scrollView,
      androidx.appcompat.widget.AppCompatTextView spam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertImage = advertImage;
    this.advertTitle = advertTitle;
    this.btnSend = btnSend;
    this.comment = comment;
    this.notConcernPurchase = notConcernPurchase;
    this.other = other;
    this.priceUah = priceUah;
    this.priceUsd = priceUsd;
    this.profanity = profanity;
    this.scrollView = scrollView;
    this.spam = spam;
  }

  /**
   * Implementations store the presenter and request a rebind. Null is permitted.
   */
  public abstract void setPresenter(@Nullable com.renvotix.riachat.ui.complaint_chat.presenter.ComplaintChatPresenter presenter);

  @Nullable
  public com.renvotix.riachat.ui.complaint_chat.presenter.ComplaintChatPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Implementations store and observe the view model, then request a rebind.
   */
  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.complaint_chat.viewmodel.ComplaintChatViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.complaint_chat.viewmodel.ComplaintChatViewModel getViewModel() {
    return mViewModel;
  }
}
