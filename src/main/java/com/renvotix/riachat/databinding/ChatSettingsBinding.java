/*
 * Holds the views of a layout with two switches, two editable text fields, a text view and a
 * LinearLayoutCompat container, plus a SettingChatPresenter slot and a SettingChatViewModel slot.
 * All six views are passed once to the constructor and stored as public final fields for direct
 * access. Subclasses must implement setPresenter and setViewModel. Each getter returns whatever
 * its setter last stored, or null before the first call.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatSettingsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat container;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText email;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat enableChatSwitch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText phone;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView phoneBeforeEdit;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat soundSwitch;

  /**
   * This field is protected so the subclass setter can write it; it is null until setPresenter has
   * run.
   */
  @Bindable
  protected com.renvotix.riachat.ui.chat_settings.presenter.SettingChatPresenter mPresenter;

  /**
   * This field is written only through the subclass's setViewModel and is null until then.
   * getViewModel returns it without any change.
   */
  @Bindable
  protected com.renvotix.riachat.ui.chat_settings.viewmodel.SettingChatViewModel mViewModel;

  protected ChatSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.LinearLayoutCompat container,
      androidx.appcompat.widget.AppCompatEditText email,
      androidx.appcompat.widget.SwitchCompat enableChatSwitch,
      androidx.appcompat.widget.AppCompatEditText phone,
      androidx.appcompat.widget.AppCompatTextView phoneBeforeEdit,
      androidx.appcompat.widget.SwitchCompat soundSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.email = email;
    this.enableChatSwitch = enableChatSwitch;
    this.phone = phone;
    this.phoneBeforeEdit = phoneBeforeEdit;
    this.soundSwitch = soundSwitch;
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
