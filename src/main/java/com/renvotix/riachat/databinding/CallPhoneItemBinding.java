/*
 * Holds the three views of a phone item layout (a FrameLayout, a text view and a progress bar)
 * together with a ChatPhoneViewModel slot that subclasses fill through setViewModel. The
 * constructor stores the views once. getViewModel returns whatever the last setViewModel call
 * stored, or null before any call.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CallPhoneItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout phone;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView phoneText;

  @NonNull
  public final android.widget.ProgressBar phonesProgressBar;

  /**
   * This field is protected so the subclass setter can write it and executeBindings can read it;
   * it is null until setViewModel runs.
   */
  @Bindable
  protected com.renvotix.riachat.ui.chat.viewmodel.ChatPhoneViewModel mViewModel;

  protected CallPhoneItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout phone,
      androidx.appcompat.widget.AppCompatTextView phoneText,
      android.widget.ProgressBar phonesProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phone = phone;
    this.phoneText = phoneText;
    this.phonesProgressBar = phonesProgressBar;
  }

  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.chat.viewmodel.ChatPhoneViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.chat.viewmodel.ChatPhoneViewModel getViewModel() {
    return mViewModel;
  }
}
