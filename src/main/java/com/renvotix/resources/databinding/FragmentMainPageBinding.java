/*
 * Gives typed access to the five views of the fragment_main_page layout: a progress bar, a
 * RecyclerView, a FrameLayout, a SwipeRefreshLayout and a floating action button. inflate builds
 * the layout and passes its root to bind. bind finds each view by id and returns a binding only
 * when all five exist.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvotix.resources.R;

/**
 * Only the three-argument inflate exists here, so callers must always give a parent, which may be
 * null, and say whether to attach.
 */
public final class FragmentMainPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout snackBarContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FloatingActionButton upBtn;

  private FragmentMainPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout snackBarContainer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull FloatingActionButton upBtn) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.snackBarContainer = snackBarContainer;
    this.swipeRefresh = swipeRefresh;
    this.upBtn = upBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the layout's root is returned; a given parent still provides
   * layout params. attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order progress, recyclerView, snackBarContainer, swipeRefresh, upBtn; for
   * example, a layout lacking both swipeRefresh and upBtn fails with swipeRefresh in the message.
   */
  @NonNull
  public static FragmentMainPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.snackBarContainer;
      FrameLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.upBtn;
      FloatingActionButton upBtn = ViewBindings.findChildViewById(rootView, id);
      if (upBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentMainPageBinding((ConstraintLayout) rootView, progress, recyclerView,
          snackBarContainer, swipeRefresh, upBtn);
    }
    // Turns the failing id into its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
