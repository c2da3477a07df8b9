/*
 * Base binding for the outgoing chat message layout, holding its two containers, a status image
 * and the message text view as public final fields set once by the constructor, plus a bindable
 * ChatItemViewModel reference for subclasses.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel;

public abstract class ChatTemplateFromMeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat relativeLayout3;

  @NonNull
  public final LinearLayoutCompat rootContainer;

  @NonNull
  public final AppCompatImageView status;

  @NonNull
  public final AppCompatTextView tvChatMessageFromMe;

  /**
   * Bindable view model reference kept for subclasses; this class declares no setter for it.
   */
  @Bindable
  protected ChatItemViewModel mViewModel;

  /**
   * Only stores the views; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ChatTemplateFromMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat relativeLayout3, LinearLayoutCompat rootContainer, AppCompatImageView status,
      AppCompatTextView tvChatMessageFromMe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout3 = relativeLayout3;
    this.rootContainer = rootContainer;
    this.status = status;
    this.tvChatMessageFromMe = tvChatMessageFromMe;
  }
}
