/*
 * Declares typed references to the seven views of a video call permissions layout: an agree text,
 * camera, close and microphone images, a ConstraintLayout container, and the textView8 and title
 * text views. It also carries two bindable variables, a ChatVideoCallPresenter and a
 * ChatVideoCallViewModel. Each has an abstract setter left to a subclass and a getter that reads
 * the stored field. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then assigns the views.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VideoCallPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView agree;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView camera;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView close;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView microphone;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textView8;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  /**
   * Both variables start null and stay null until a subclass setter assigns them; the getters
   * below return them without checks.
   */
  @Bindable
  protected com.renvotix.riachat.ui.chat_video_call.presenter.ChatVideoCallPresenter mPresenter;

  @Bindable
  protected com.renvotix.riachat.ui.chat_video_call.viewmodel.ChatVideoCallViewModel mViewModel;

  /**
   * The seven views arrive already resolved and in this fixed order. Several share a type, so
   * swapped arguments would still compile.
   */
  protected VideoCallPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView agree,
      androidx.appcompat.widget.AppCompatImageView camera,
      androidx.appcompat.widget.AppCompatImageView close,
      androidx.constraintlayout.widget.ConstraintLayout container,
      androidx.appcompat.widget.AppCompatImageView microphone,
      androidx.appcompat.widget.AppCompatTextView textView8,
      androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.camera = camera;
    this.close = close;
    this.container = container;
    this.microphone = microphone;
    this.textView8 = textView8;
    this.title = title;
  }

  public abstract void setPresenter(@Nullable com.renvotix.riachat.ui.chat_video_call.presenter.ChatVideoCallPresenter presenter);

  @Nullable
  public com.renvotix.riachat.ui.chat_video_call.presenter.ChatVideoCallPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.chat_video_call.viewmodel.ChatVideoCallViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.chat_video_call.viewmodel.ChatVideoCallViewModel getViewModel() {
    return mViewModel;
  }
}
