/*
 * Declares the views of the container_skeleton_search_result layout for the data binding runtime:
 * a ShimmerFrameLayout and a LinearLayoutCompat. The class is abstract, so instances come from a
 * concrete subclass, and the static bind methods obtain one for an existing view.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renvotix.resources.R;

public abstract class ContainerSkeletonSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final LinearLayoutCompat skeletonContainer;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding, and stores the
   * two views supplied by the caller.
   */
  protected ContainerSkeletonSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout shimmerContainer,
      LinearLayoutCompat skeletonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerContainer = shimmerContainer;
    this.skeletonContainer = skeletonContainer;
  }

  /**
   * Uses the default component registered with DataBindingUtil, which may be null.
   */
  public static ContainerSkeletonSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContainerSkeletonSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout ID so the runtime can choose the binding class for this layout. The cast
    // assumes the view was inflated from that layout.
    return (ContainerSkeletonSearchResultBinding)ViewDataBinding.bind(component, view, R.layout.container_skeleton_search_result);
  }
}
