/*
 * Holds the title and two price views of the exchanges screen, plus bindable presenter and
 * view-model slots. The views are fixed at construction. The presenter and view model change only
 * through the abstract setters and are read back unchanged by the getters.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentExchangesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceUah;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceUsd;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  /**
   * Stored so getPresenter can return it. No view in this binding reacts to it.
   */
  @Bindable
  protected com.renvotix.riachat.ui.exchanges.presenter.ExchangesChatPresenter mPresenter;

  /**
   * Provides the title and both prices, and is set only through the subclass setter.
   */
  @Bindable
  protected com.renvotix.riachat.ui.exchanges.viewmodel.ExchangesChatViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of field name and are stored as given.
   */
  protected FragmentExchangesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView priceUah,
      androidx.appcompat.widget.AppCompatTextView priceUsd,
      androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceUah = priceUah;
    this.priceUsd = priceUsd;
    this.title = title;
  }

  public abstract void setPresenter(@Nullable com.renvotix.riachat.ui.exchanges.presenter.ExchangesChatPresenter presenter);

  @Nullable
  public com.renvotix.riachat.ui.exchanges.presenter.ExchangesChatPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.exchanges.viewmodel.ExchangesChatViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.exchanges.viewmodel.ExchangesChatViewModel getViewModel() {
    return mViewModel;
  }
}
