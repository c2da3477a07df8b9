/*
 * Holds the close button, reason text and user name views for the failed video call screen, plus
 * two bindable slots: a presenter that handles actions and a view model that supplies text. Views
 * are fixed at construction. The presenter and view model are written only through the abstract
 * setters and read back unchanged by the getters.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentChatVideoCallFailedBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView reasonMessage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userName;

  /**
   * Stays null until setPresenter runs. Clicks are handled through whatever presenter is stored
   * here at that moment.
   */
  @Bindable
  protected com.renvotix.riachat.ui.video_call_failed.presenter.ChatVideoCallFailedPresenter mPresenter;

  /**
   * Source of the reason and name texts. It is assigned only by the subclass setter.
   */
  @Bindable
  protected com.renvotix.riachat.ui.video_call_failed.viewmodel.ChatVideoCallFailedViewModel mViewModel;

  protected FragmentChatVideoCallFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView btnClose,
      androidx.appcompat.widget.AppCompatTextView reasonMessage,
      androidx.appcompat.widget.AppCompatTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.reasonMessage = reasonMessage;
    this.userName = userName;
  }

  public abstract void setPresenter(@Nullable com.renvotix.riachat.ui.video_call_failed.presenter.ChatVideoCallFailedPresenter presenter);

  @Nullable
  public com.renvotix.riachat.ui.video_call_failed.presenter.ChatVideoCallFailedPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.video_call_failed.viewmodel.ChatVideoCallFailedViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.video_call_failed.viewmodel.ChatVideoCallFailedViewModel getViewModel() {
    return mViewModel;
  }
}
