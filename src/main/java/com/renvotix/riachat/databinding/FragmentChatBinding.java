/*
 * Declares the chat screen's typed view references together with three bindable inputs: a
 * presenter, a chat view model and a footer view model. A concrete subclass passes every view into
 * the constructor once and implements the three setters. Those setters store into the protected
 * fields that the getters return. actionBar and footer are bindings of nested layouts rather than
 * plain views. banedStubView wraps a ViewStub whose content only exists after the stub is
 * inflated.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final com.renvotix.riachat.databinding.ActionbarChatMessageBinding actionBar;

  @NonNull
  public final androidx.databinding.ViewStubProxy banedStubView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnSendChatMessage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText chatMessageInput;

  /**
   * A child binding for the nested footer layout; it receives mFooterViewModel rather than the
   * chat view model.
   */
  @NonNull
  public final com.renvotix.riachat.databinding.ItemChatFooterBinding footer;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat inputContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivUploadPhoto;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listChatMessages;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView noItemsImage;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * A second RecyclerView, separate from listChatMessages; both are final, so any adapter has to
   * be attached by the code that owns this binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView templateContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDetailChat;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvHelpCenter;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTechProblems;

  @Bindable
  protected com.renvotix.riachat.ui.chat.presenter.BaseChatMessagesPresenter mPresenter;

  /**
   * The chat view model drives the message input text, the visibilities of the input row and the
   * action bar's view model.
   */
  @Bindable
  protected com.renvotix.riachat.ui.chat.viewmodel.ChatViewModel mViewModel;

  /**
   * The footer view model is only handed to the footer child binding; this layout reads nothing
   * from it directly.
   */
  @Bindable
  protected com.renvotix.riachat.ui.chat.viewmodel.ChatFooterViewModel mFooterViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. Each view argument
   * arrives already cast from the inflated layout and is stored unchanged in its final field.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.renvotix.riachat.databinding.ActionbarChatMessageBinding actionBar,
      androidx.databinding.ViewStubProxy banedStubView,
      androidx.appcompat.widget.AppCompatImageView btnSendChatMessage,
      androidx.appcompat.widget.AppCompatEditText chatMessageInput,
      com.renvotix.riachat.databinding.ItemChatFooterBinding footer,
      androidx.appcompat.widget.LinearLayoutCompat inputContainer,
      androidx.appcompat.widget.AppCompatImageView ivUploadPhoto,
      androidx.recyclerview.widget.RecyclerView listChatMessages,
      androidx.appcompat.widget.AppCompatImageView noItemsImage,
      android.widget.ProgressBar progressBar,
      androidx.recyclerview.widget.RecyclerView templateContainer,
      androidx.appcompat.widget.AppCompatTextView tvDetailChat,
      androidx.appcompat.widget.AppCompatTextView tvHelpCenter,
      androidx.appcompat.widget.AppCompatTextView tvTechProblems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.banedStubView = banedStubView;
    this.btnSendChatMessage = btnSendChatMessage;
    this.chatMessageInput = chatMessageInput;
    this.footer = footer;
    this.inputContainer = inputContainer;
    this.ivUploadPhoto = ivUploadPhoto;
    this.listChatMessages = listChatMessages;
    this.noItemsImage = noItemsImage;
    this.progressBar = progressBar;
    this.templateContainer = templateContainer;
    this.tvDetailChat = tvDetailChat;
    this.tvHelpCenter = tvHelpCenter;
    this.tvTechProblems = tvTechProblems;
  }

  /**
   * Implementations store the presenter, mark it dirty and request a rebind; the presenter is read
   * again at click time, so replacing it takes effect on the next click.
   */
  public abstract void setPresenter(@Nullable com.renvotix.riachat.ui.chat.presenter.BaseChatMessagesPresenter presenter);

  /**
   * Returns whatever the last setPresenter call stored, or null before any call.
   */
  @Nullable
  public com.renvotix.riachat.ui.chat.presenter.BaseChatMessagesPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Implementations also register the view model for change notifications, so later property
   * changes trigger rebinding.
   */
  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.chat.viewmodel.ChatViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.chat.viewmodel.ChatViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the value and mark it dirty, but do not register it as an observable
   * field.
   */
  public abstract void setFooterViewModel(@Nullable com.renvotix.riachat.ui.chat.viewmodel.ChatFooterViewModel footerViewModel);

  @Nullable
  public com.renvotix.riachat.ui.chat.viewmodel.ChatFooterViewModel getFooterViewModel() {
    return mFooterViewModel;
  }
}
