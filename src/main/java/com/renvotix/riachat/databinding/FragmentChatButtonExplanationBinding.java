/*
 * Declares the chat button explanation screen's view references and its two bindable inputs, a
 * presenter and a view model. A concrete subclass passes the four views in once through the
 * constructor and implements the setters. Those setters store into the protected fields that the
 * getters return.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentChatButtonExplanationBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnGoToSettings;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat chatButtonSwitch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView explanationText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivOverlay;

  /**
   * The presenter receives the settings click and the switch's checked state; it is read when an
   * event happens, not at bind time.
   */
  @Bindable
  protected com.renvotix.riachat.ui.chatbuttonexplanation.presenter.BaseChatButtonExplanationPresenter mPresenter;

  /**
   * The view model supplies the explanation text.
   */
  @Bindable
  protected com.renvotix.riachat.ui.chatbuttonexplanation.viewmodel.BaseChatButtonExplanationViewModel mViewModel;

  /**
   * _localFieldCount reserves observable slots in the base class; the subclass passes 1, which is
   * used for the view model.
   */
  protected FragmentChatButtonExplanationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView btnGoToSettings,
      androidx.appcompat.widget.SwitchCompat chatButtonSwitch,
      androidx.appcompat.widget.AppCompatTextView explanationText,
      androidx.appcompat.widget.AppCompatImageView ivOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToSettings = btnGoToSettings;
    this.chatButtonSwitch = chatButtonSwitch;
    this.explanationText = explanationText;
    this.ivOverlay = ivOverlay;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setPresenter(@Nullable com.renvotix.riachat.ui.chatbuttonexplanation.presenter.BaseChatButtonExplanationPresenter presenter);

  /**
   * Returns the last presenter stored, or null before any setPresenter call.
   */
  @Nullable
  public com.renvotix.riachat.ui.chatbuttonexplanation.presenter.BaseChatButtonExplanationPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.chatbuttonexplanation.viewmodel.BaseChatButtonExplanationViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.chatbuttonexplanation.viewmodel.BaseChatButtonExplanationViewModel getViewModel() {
    return mViewModel;
  }
}
