/*
 * Declares the binding contract for the video call feedback layout. It exposes that layout's
 * single time text view, timeCall, and holds a presenter and a view model. The getters return the
 * stored fields, while the abstract setters leave storing, change tracking and rebinding to the
 * subclass.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFeedbackVideoChatBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor. Callers can read the view, but the binding fills its text
   * from the view model.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView timeCall;

  @Bindable
  protected com.renvotix.riachat.ui.video_call_feedback.presenter.ChatVideoCallFeedbackPresenter mPresenter;

  @Bindable
  protected com.renvotix.riachat.ui.video_call_feedback.viewmodel.ChatVideoCallFeedbackViewModel mViewModel;

  protected FragmentFeedbackVideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView timeCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeCall = timeCall;
  }

  public abstract void setPresenter(@Nullable com.renvotix.riachat.ui.video_call_feedback.presenter.ChatVideoCallFeedbackPresenter presenter);

  @Nullable
  public com.renvotix.riachat.ui.video_call_feedback.presenter.ChatVideoCallFeedbackPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.video_call_feedback.viewmodel.ChatVideoCallFeedbackViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.video_call_feedback.viewmodel.ChatVideoCallFeedbackViewModel getViewModel() {
    return mViewModel;
  }
}
