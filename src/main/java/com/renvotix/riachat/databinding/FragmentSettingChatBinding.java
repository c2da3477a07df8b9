/*
 * Declares the binding for the chat settings screen, whose only exposed view is the nested
 * ChatSettingsBinding of an included layout. It stores a presenter and a view model behind getters
 * and leaves the setters to a subclass. That subclass hands both values down to chatSettings
 * instead of writing to views itself.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSettingChatBinding extends ViewDataBinding {
  /**
   * This is the child binding for the included layout. The subclass drives its rebinds, its
   * invalidation and its lifecycle owner.
   */
  @NonNull
  public final com.renvotix.riachat.databinding.ChatSettingsBinding chatSettings;

  @Bindable
  protected com.renvotix.riachat.ui.chat_settings.presenter.SettingChatPresenter mPresenter;

  @Bindable
  protected com.renvotix.riachat.ui.chat_settings.viewmodel.SettingChatViewModel mViewModel;

  protected FragmentSettingChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.renvotix.riachat.databinding.ChatSettingsBinding chatSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatSettings = chatSettings;
  }

  public abstract void setPresenter(@Nullable com.renvotix.riachat.ui.chat_settings.presenter.SettingChatPresenter presenter);

  @Nullable
  public com.renvotix.riachat.ui.chat_settings.presenter.SettingChatPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.chat_settings.viewmodel.SettingChatViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.chat_settings.viewmodel.SettingChatViewModel getViewModel() {
    return mViewModel;
  }
}
