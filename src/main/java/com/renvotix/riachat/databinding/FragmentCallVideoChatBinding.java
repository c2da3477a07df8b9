/*
 * Holds typed references to the views of a call screen layout, including two WebRTC
 * SurfaceViewRenderer surfaces, text views, ConstraintLayout groups and a ViewStubProxy, together
 * with the presenter and view model variables the layout binds to. The constructor only stores the
 * views it is handed. FragmentCallVideoChatBindingImpl finds those views in the inflated tree, and
 * its setters and executeBindings fill and read mPresenter and mViewModel. Because every view
 * field is final, each reference stays fixed for the life of the binding.
 */
package com.renvotix.riachat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.renvotix.riachat.ui.chat_video_call.presenter.ChatVideoCallPresenter;
import com.renvotix.riachat.ui.chat_video_call.viewmodel.ChatVideoCallViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import org.webrtc.SurfaceViewRenderer;

/**
 * Abstract so that callers depend only on the field set, while FragmentCallVideoChatBindingImpl
 * supplies the dirty-flag tracking and the view updates.
 */
public abstract class FragmentCallVideoChatBinding extends ViewDataBinding {
  /**
   * Main video surface; FragmentCallVideoChatBindingImpl attaches to it the click callback that
   * forwards to the presenter's onBigViewClick.
   */
  @NonNull
  public final SurfaceViewRenderer bigUserView;

  @NonNull
  public final AppCompatTextView callDescription;

  @NonNull
  public final AppCompatTextView callDown;

  @NonNull
  public final AppCompatTextView callInfo;

  @NonNull
  public final AppCompatTextView callName;

  @NonNull
  public final AppCompatTextView callUp;

  @NonNull
  public final AppCompatTextView callView;

  @NonNull
  public final AppCompatTextView cameraView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group groupCallAction;

  @NonNull
  public final Group groupCallAnswer;

  @NonNull
  public final Group groupOpponentInfo;

  @NonNull
  public final AppCompatTextView microView;

  @NonNull
  public final AppCompatTextView networkQuality;

  @NonNull
  public final LinearLayout networkQualityContainer;

  @NonNull
  public final ProgressBar networkQualityProgressBar;

  @NonNull
  public final AppCompatTextView opponentName;

  @NonNull
  public final CircleImageView opponentPhoto;

  /**
   * Wraps a ViewStub rather than a view, so its real content exists only after inflation; the
   * subclass forwards presenter and viewModel to the stub's binding only once it is inflated.
   */
  @NonNull
  public final ViewStubProxy permissions;

  @NonNull
  public final FrameLayout smallUserContainer;

  @NonNull
  public final AppCompatTextView smallUserOff;

  @NonNull
  public final SurfaceViewRenderer smallUserView;

  /**
   * A plain View despite its name; the ViewStub is the one held by permissions.
   */
  @NonNull
  public final View stub;

  @NonNull
  public final AppCompatImageView switchCamera;

  @NonNull
  public final View topGradient;

  @NonNull
  public final AppCompatTextView userInfoCallInfo;

  /**
   * Not observed: a change takes effect only through setPresenter, which marks it dirty and
   * requests a rebind.
   */
  @Bindable
  protected ChatVideoCallPresenter mPresenter;

  /**
   * Observed through local field slot 0, so a property change notification from it marks just the
   * affected views dirty.
   */
  @Bindable
  protected ChatVideoCallViewModel mViewModel;

  protected FragmentCallVideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceViewRenderer bigUserView, AppCompatTextView callDescription,
      AppCompatTextView callDown, AppCompatTextView callInfo, AppCompatTextView callName,
      AppCompatTextView callUp, AppCompatTextView callView, AppCompatTextView cameraView,
      ConstraintLayout container, Group groupCallAction, Group groupCallAnswer,
      Group groupOpponentInfo, AppCompatTextView microView, AppCompatTextView networkQuality,
      LinearLayout networkQualityContainer, ProgressBar networkQualityProgressBar,
      AppCompatTextView opponentName, CircleImageView opponentPhoto, ViewStubProxy permissions,
      FrameLayout smallUserContainer, AppCompatTextView smallUserOff,
      SurfaceViewRenderer smallUserView, View stub, AppCompatImageView switchCamera,
      View topGradient, AppCompatTextView userInfoCallInfo) {
    // _localFieldCount sizes the base class's table of observed objects; the subclass passes 1,
    // the single slot used by the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.bigUserView = bigUserView;
    this.callDescription = callDescription;
    this.callDown = callDown;
    this.callInfo = callInfo;
    this.callName = callName;
    this.callUp = callUp;
    this.callView = callView;
    this.cameraView = cameraView;
    this.container = container;
    this.groupCallAction = groupCallAction;
    this.groupCallAnswer = groupCallAnswer;
    this.groupOpponentInfo = groupOpponentInfo;
    this.microView = microView;
    this.networkQuality = networkQuality;
    this.networkQualityContainer = networkQualityContainer;
    this.networkQualityProgressBar = networkQualityProgressBar;
    this.opponentName = opponentName;
    this.opponentPhoto = opponentPhoto;
    this.permissions = permissions;
    this.smallUserContainer = smallUserContainer;
    this.smallUserOff = smallUserOff;
    this.smallUserView = smallUserView;
    this.stub = stub;
    this.switchCamera = switchCamera;
    this.topGradient = topGradient;
    this.userInfoCallInfo = userInfoCallInfo;
  }
}
