/*
 * Holds the views of a form layout as public final fields, together with presenter and view model
 * slots. The views are a switch, a LinearLayoutCompat container, the timeFrom, timeTo and textDays
 * text views, a message editor, a save text view and three more text views. The constructor
 * receives all ten views once. Subclasses implement the two setters, and each getter returns the
 * last value stored by its setter, or null before any call.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatAnsweringMachineBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnSave;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat formContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText messageEditor;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchAnsweringMachine;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textDays;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView timeFrom;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView timeTo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvChatDetail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvChatReview;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvHelpCenter;

  /**
   * This is the object that receives the form's click events. It is null until setPresenter runs,
   * and a null presenter means clicks do nothing.
   */
  @Bindable
  protected com.renvotix.riachat.ui.chat_answering_machine.presenter.ChatAnsweringMachinePresenter mPresenter;

  /**
   * This object supplies the values shown in the switch, the container and the text fields. It is
   * null until setViewModel runs.
   */
  @Bindable
  protected com.renvotix.riachat.ui.chat_answering_machine.viewmodel.ChatAnsweringMachineViewModel mViewModel;

  protected ChatAnsweringMachineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView btnSave,
      androidx.appcompat.widget.LinearLayoutCompat formContainer,
      androidx.appcompat.widget.AppCompatEditText messageEditor,
      androidx.appcompat.widget.SwitchCompat switchAnsweringMachine,
      androidx.appcompat.widget.AppCompatTextView textDays,
      androidx.appcompat.widget.AppCompatTextView timeFrom,
      androidx.appcompat.widget.AppCompatTextView timeTo,
      androidx.appcompat.widget.AppCompatTextView tvChatDetail,
      androidx.appcompat.widget.AppCompatTextView tvChatReview,
      androidx.appcompat.widget.AppCompatTextView tvHelpCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.formContainer = formContainer;
    this.messageEditor = messageEditor;
    this.switchAnsweringMachine = switchAnsweringMachine;
    this.textDays = textDays;
    this.timeFrom = timeFrom;
    this.timeTo = timeTo;
    this.tvChatDetail = tvChatDetail;
    this.tvChatReview = tvChatReview;
    this.tvHelpCenter = tvHelpCenter;
  }

  public abstract void setPresenter(@Nullable com.renvotix.riachat.ui.chat_answering_machine.presenter.ChatAnsweringMachinePresenter presenter);

  @Nullable
  public com.renvotix.riachat.ui.chat_answering_machine.presenter.ChatAnsweringMachinePresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.chat_answering_machine.viewmodel.ChatAnsweringMachineViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.chat_answering_machine.viewmodel.ChatAnsweringMachineViewModel getViewModel() {
    return mViewModel;
  }
}
