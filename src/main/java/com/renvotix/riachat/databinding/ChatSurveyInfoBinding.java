/*
 * Base binding for the chat survey layout. It holds ten views as public final fields set once by
 * the constructor: eight element text views, a send button and a comment field. It also keeps the
 * presenter and view model that the implementing class works with. Subclasses supply the two
 * setters.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.riachat.ui.chat_feedback.presenter.ChatFeedbackPresenter;
import com.renvotix.riachat.ui.chat_feedback.viewmodel.ChatFeedbackViewModel;

public abstract class ChatSurveyInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final AppCompatEditText comment;

  @NonNull
  public final AppCompatTextView element1;

  @NonNull
  public final AppCompatTextView element2;

  @NonNull
  public final AppCompatTextView element3;

  @NonNull
  public final AppCompatTextView element4;

  @NonNull
  public final AppCompatTextView element5;

  @NonNull
  public final AppCompatTextView element6;

  @NonNull
  public final AppCompatTextView element7;

  @NonNull
  public final AppCompatTextView element8;

  @Bindable
  protected ChatFeedbackPresenter mPresenter;

  /**
   * Bindable view model reference; the implementation declares its setter.
   */
  @Bindable
  protected ChatFeedbackViewModel mViewModel;

  /**
   * Only stores the views; _localFieldCount goes to ViewDataBinding and sets how many observable
   * slots the implementation may register.
   */
  protected ChatSurveyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSend, AppCompatEditText comment, AppCompatTextView element1,
      AppCompatTextView element2, AppCompatTextView element3, AppCompatTextView element4,
      AppCompatTextView element5, AppCompatTextView element6, AppCompatTextView element7,
      AppCompatTextView element8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.comment = comment;
    this.element1 = element1;
    this.element2 = element2;
    this.element3 = element3;
    this.element4 = element4;
    this.element5 = element5;
    this.element6 = element6;
    this.element7 = element7;
    this.element8 = element8;
  }

  /**
   * Implementations store the presenter that receives click events.
   */
  public abstract void setPresenter(@Nullable ChatFeedbackPresenter presenter);

  public abstract void setViewModel(@Nullable ChatFeedbackViewModel viewModel);
}
