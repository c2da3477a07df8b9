/*
 * Gives typed access to the subscriptions screen: a ComposeView for alerts, an included progress
 * layout with its own binding, the subscriptions list, a scrolling container and a
 * swipe-to-refresh container under a FrameLayout root. Both inflate overloads end in bind. bind
 * resolves each view in field order and throws a NullPointerException naming the first absent id,
 * so a returned instance always has every view.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class FragmentSubscriptionsV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView alertComposeView;

  @NonNull
  public final SearchFormV2ProgressBarBinding progress;

  @NonNull
  public final RecyclerView rvSubscriptions;

  @NonNull
  public final NestedScrollView subscribeContainer;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentSubscriptionsV2Binding(@NonNull FrameLayout rootView,
      @NonNull ComposeView alertComposeView, @NonNull SearchFormV2ProgressBarBinding progress,
      @NonNull RecyclerView rvSubscriptions, @NonNull NestedScrollView subscribeContainer,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.alertComposeView = alertComposeView;
    this.progress = progress;
    this.rvSubscriptions = rvSubscriptions;
    this.subscribeContainer = subscribeContainer;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscriptions_v2, parent, false);
    // Attaching happens only after inflating, so bind works on the layout root. The parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionsV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alertComposeView;
      ComposeView alertComposeView = ViewBindings.findChildViewById(rootView, id);
      if (alertComposeView == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The progress child is bound with the same progress layout binding that the search form
      // uses. That bind checks its own children and may throw for an id of its own.
      SearchFormV2ProgressBarBinding binding_progress = SearchFormV2ProgressBarBinding.bind(progress);

      id = R.id.rv_subscriptions;
      RecyclerView rvSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptions == null) {
        break missingId;
      }

      id = R.id.subscribe_container;
      NestedScrollView subscribeContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeContainer == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentSubscriptionsV2Binding((FrameLayout) rootView, alertComposeView,
          binding_progress, rvSubscriptions, subscribeContainer, swipeToRefresh);
    }
    // For example, if rv_subscriptions is absent, the checks before it have passed and id still
    // holds R.id.rv_subscriptions. The message then ends with its package:id/rv_subscriptions
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
