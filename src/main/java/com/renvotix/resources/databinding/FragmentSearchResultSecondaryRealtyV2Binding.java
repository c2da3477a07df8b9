/*
 * Gives typed access to the search results screen: a bottom counter, a subscribe button and its
 * text, the results list, a swipe-to-refresh container, a shimmer container and a skeleton
 * placeholder. inflate creates the tree and passes it to bind, which resolves every view before
 * building the instance, so a returned binding never holds a missing view. A missing view is
 * reported by its resource name through a NullPointerException.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renvotix.resources.R;

public final class FragmentSearchResultSecondaryRealtyV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView bottomCounter;

  @NonNull
  public final LinearLayoutCompat fabSubscribe;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, exposed publicly under the layout's root id.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final LinearLayoutCompat skeletonSearchResult;

  @NonNull
  public final AppCompatTextView subscribeButtonText;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentSearchResultSecondaryRealtyV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView bottomCounter, @NonNull LinearLayoutCompat fabSubscribe,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout root,
      @NonNull ShimmerFrameLayout shimmerContainer, @NonNull LinearLayoutCompat skeletonSearchResult,
      @NonNull AppCompatTextView subscribeButtonText, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.bottomCounter = bottomCounter;
    this.fabSubscribe = fabSubscribe;
    this.recyclerView = recyclerView;
    this.root = root;
    this.shimmerContainer = shimmerContainer;
    this.skeletonSearchResult = skeletonSearchResult;
    this.subscribeButtonText = subscribeButtonText;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultSecondaryRealtyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a given parent provide layout params while bind still
    // receives the layout root. The parent must be non-null when attachToParent is true, because
    // it is then used to add the view.
    View root = inflater.inflate(R.layout.fragment_search_result_secondary_realty_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultSecondaryRealtyV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. A layout lacking both bottom_counter
    // and fab_subscribe therefore reports only bottom_counter.
    missingId: {
      id = R.id.bottom_counter;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id fails with ClassCastException.
      AppCompatTextView bottomCounter = ViewBindings.findChildViewById(rootView, id);
      if (bottomCounter == null) {
        break missingId;
      }

      id = R.id.fab_subscribe;
      LinearLayoutCompat fabSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (fabSubscribe == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants and would not find the root itself.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.shimmer_container;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.skeleton_search_result;
      LinearLayoutCompat skeletonSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (skeletonSearchResult == null) {
        break missingId;
      }

      id = R.id.subscribe_button_text;
      AppCompatTextView subscribeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButtonText == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      return new FragmentSearchResultSecondaryRealtyV2Binding((CoordinatorLayout) rootView,
          bottomCounter, fabSubscribe, recyclerView, root, shimmerContainer, skeletonSearchResult,
          subscribeButtonText, swipeToRefresh);
    }
    // id still holds the id of the failed lookup. For example, a missing swipe_to_refresh gives a
    // message ending in its package:id/swipe_to_refresh name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
