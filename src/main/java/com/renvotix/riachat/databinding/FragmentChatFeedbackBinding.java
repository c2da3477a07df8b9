/*
 * Holds the chat feedback screen's single reference, a nested survey-info binding, plus a bindable
 * presenter and view model. A concrete subclass implements the setters, and the getters return the
 * stored fields. This layout itself forwards both values to the nested binding.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentChatFeedbackBinding extends ViewDataBinding {
  /**
   * A child binding for the nested survey layout; the presenter and the view model are handed to
   * it.
   */
  @NonNull
  public final com.renvotix.riachat.databinding.ChatSurveyInfoBinding chatFeedback;

  @Bindable
  protected com.renvotix.riachat.ui.chat_feedback.presenter.ChatFeedbackPresenter mPresenter;

  @Bindable
  protected com.renvotix.riachat.ui.chat_feedback.viewmodel.ChatFeedbackViewModel mViewModel;

  /**
   * The nested binding arrives already cast from the inflated layout and is stored unchanged.
   */
  protected FragmentChatFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.renvotix.riachat.databinding.ChatSurveyInfoBinding chatFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatFeedback = chatFeedback;
  }

  public abstract void setPresenter(@Nullable com.renvotix.riachat.ui.chat_feedback.presenter.ChatFeedbackPresenter presenter);

  @Nullable
  public com.renvotix.riachat.ui.chat_feedback.presenter.ChatFeedbackPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.chat_feedback.viewmodel.ChatFeedbackViewModel viewModel);

  /**
   * Returns the last view model stored, or null before any setViewModel call.
   */
  @Nullable
  public com.renvotix.riachat.ui.chat_feedback.viewmodel.ChatFeedbackViewModel getViewModel() {
    return mViewModel;
  }
}
