/*
 * Holds the response duration text view of a small status layout and the ChatItemViewModel
 * assigned to it. Subclasses pass in the view and implement setViewModel.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StatusUserResponseRateBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userAnswerDuration;

  @Bindable
  protected com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observer table by it.
   */
  protected StatusUserResponseRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView userAnswerDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userAnswerDuration = userAnswerDuration;
  }

  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel getViewModel() {
    return mViewModel;
  }
}
