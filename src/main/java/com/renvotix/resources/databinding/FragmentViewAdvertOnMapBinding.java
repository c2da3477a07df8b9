/*
 * Gives typed access to the advert-on-map screen: a bottom progress bar, a card, a list, a tooltip
 * ComposeView, an included top item layout with its own binding and a top UI container inside a
 * CoordinatorLayout root. inflate creates the tree and passes it to bind, which resolves the views
 * in field order. bind wraps the top item in its layout binding and throws a NullPointerException
 * for the first id it cannot find.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class FragmentViewAdvertOnMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout rootContainer;

  @NonNull
  public final ComposeView tooltipComposeView;

  @NonNull
  public final HeaderTopItemViewAdvertOnMapBinding topItemBinding;

  @NonNull
  public final LinearLayoutCompat topUiContainer;

  private FragmentViewAdvertOnMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar bottomProgress, @NonNull CardView cardView,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout rootContainer,
      @NonNull ComposeView tooltipComposeView,
      @NonNull HeaderTopItemViewAdvertOnMapBinding topItemBinding,
      @NonNull LinearLayoutCompat topUiContainer) {
    this.rootView = rootView;
    this.bottomProgress = bottomProgress;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
    this.tooltipComposeView = tooltipComposeView;
    this.topItemBinding = topItemBinding;
    this.topUiContainer = topUiContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAdvertOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAdvertOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means bind receives this layout's root even when a
    // parent is given. Attaching is done manually below.
    View root = inflater.inflate(R.layout.fragment_view_advert_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAdvertOnMapBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.bottomProgress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root doubles as rootContainer and is cast rather than searched for, because the child
      // lookup covers only descendants.
      CoordinatorLayout rootContainer = (CoordinatorLayout) rootView;

      id = R.id.tooltipComposeView;
      ComposeView tooltipComposeView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipComposeView == null) {
        break missingId;
      }

      id = R.id.topItemBinding;
      View topItemBinding = ViewBindings.findChildViewById(rootView, id);
      if (topItemBinding == null) {
        break missingId;
      }
      // The top item is found as a plain View and then bound through its own layout binding, which
      // can throw for a missing id inside that included layout.
      HeaderTopItemViewAdvertOnMapBinding binding_topItemBinding = HeaderTopItemViewAdvertOnMapBinding.bind(topItemBinding);

      id = R.id.topUiContainer;
      LinearLayoutCompat topUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (topUiContainer == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout requires the layout root to be one; any other type throws
      // ClassCastException here.
      return new FragmentViewAdvertOnMapBinding((CoordinatorLayout) rootView, bottomProgress,
          cardView, recyclerView, rootContainer, tooltipComposeView, binding_topItemBinding,
          topUiContainer);
    }
    // For example, if tooltipComposeView is missing, the earlier lookups succeeded and id still
    // holds R.id.tooltipComposeView. The message ends with its package:id/tooltipComposeView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
