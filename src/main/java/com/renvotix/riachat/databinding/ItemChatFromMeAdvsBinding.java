/*
 * Declares the binding for an outgoing advert item with an image and a title text, each held in a
 * final field set in the constructor. It stores a ChatAdvsViewModel behind a getter and leaves
 * registration and writing the title to the subclass.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChatFromMeAdvsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView image;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @Bindable
  protected com.renvotix.riachat.ui.chat.viewmodel.ChatAdvsViewModel mViewModel;

  protected ItemChatFromMeAdvsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView image,
      androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.chat.viewmodel.ChatAdvsViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.chat.viewmodel.ChatAdvsViewModel getViewModel() {
    return mViewModel;
  }
}
