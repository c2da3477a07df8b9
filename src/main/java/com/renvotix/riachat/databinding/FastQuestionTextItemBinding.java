/*
 * Declares a FrameLayout named phone and a question text view, along with a slot for one
 * FastQuestionViewModel. The constructor stores the views it is handed. setViewModel is abstract,
 * so a subclass decides how a model reaches the views, while getViewModel returns the stored
 * field, which is null until something assigns it.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FastQuestionTextItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout phone;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView questionText;

  @Bindable
  protected com.renvotix.riachat.ui.chat.viewmodel.FastQuestionViewModel mViewModel;

  protected FastQuestionTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout phone,
      androidx.appcompat.widget.AppCompatTextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phone = phone;
    this.questionText = questionText;
  }

  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.chat.viewmodel.FastQuestionViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.chat.viewmodel.FastQuestionViewModel getViewModel() {
    return mViewModel;
  }
}
