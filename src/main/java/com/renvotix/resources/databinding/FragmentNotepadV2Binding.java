/*
 * Wraps an inflated fragment_notepad_v2 layout. It gives typed access to the header, RecyclerView,
 * SwipeRefreshLayout, bottom counter and progress views, a ComposeView, and two nested bindings
 * for included layouts. Both inflate overloads end in bind, which finds each child by id in a
 * fixed order and wraps the two includes with their own bind calls. bind either returns an
 * instance with every field non-null or throws naming the first missing id.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class FragmentNotepadV2Binding implements ViewBinding {
  /**
   * A FrameLayout root, unlike the ConstraintLayout roots of the other two bindings; bind casts
   * the received view to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView alertComposeView;

  @NonNull
  public final AppCompatTextView bottomCounter;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final LinearLayoutCompat layoutHeader;

  @NonNull
  public final NotepadNoAdvertsV2Binding noFavouritesBinding;

  /**
   * A second FrameLayout, found by id beneath the root and distinct from rootView.
   */
  @NonNull
  public final FrameLayout notepadContainer;

  @NonNull
  public final RecyclerView notepadRecyclerView;

  /**
   * Holds a binding object for an included layout, not a view, unlike bottomProgress, which is a
   * plain ProgressBar.
   */
  @NonNull
  public final SearchFormV2ProgressBarBinding progress;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentNotepadV2Binding(@NonNull FrameLayout rootView,
      @NonNull ComposeView alertComposeView, @NonNull AppCompatTextView bottomCounter,
      @NonNull ProgressBar bottomProgress, @NonNull AppCompatTextView headerTitle,
      @NonNull LinearLayoutCompat layoutHeader,
      @NonNull NotepadNoAdvertsV2Binding noFavouritesBinding,
      @NonNull FrameLayout notepadContainer, @NonNull RecyclerView notepadRecyclerView,
      @NonNull SearchFormV2ProgressBarBinding progress,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.alertComposeView = alertComposeView;
    this.bottomCounter = bottomCounter;
    this.bottomProgress = bottomProgress;
    this.headerTitle = headerTitle;
    this.layoutHeader = layoutHeader;
    this.noFavouritesBinding = noFavouritesBinding;
    this.notepadContainer = notepadContainer;
    this.notepadRecyclerView = notepadRecyclerView;
    this.progress = progress;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotepadV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotepadV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root instead of the parent; the manual
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_notepad_v2, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotepadV2Binding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still set to the searched id, which the
    // message then names.
    missingId: {
      id = R.id.alertComposeView;
      ComposeView alertComposeView = ViewBindings.findChildViewById(rootView, id);
      if (alertComposeView == null) {
        break missingId;
      }

      id = R.id.bottomCounter;
      AppCompatTextView bottomCounter = ViewBindings.findChildViewById(rootView, id);
      if (bottomCounter == null) {
        break missingId;
      }

      id = R.id.bottomProgress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.header_title;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayoutCompat layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // An included layout: the found view is its root and is wrapped by
      // NotepadNoAdvertsV2Binding.bind; an exception from that call stops bind before
      // notepad_container is checked.
      id = R.id.noFavouritesBinding;
      View noFavouritesBinding = ViewBindings.findChildViewById(rootView, id);
      if (noFavouritesBinding == null) {
        break missingId;
      }
      NotepadNoAdvertsV2Binding binding_noFavouritesBinding = NotepadNoAdvertsV2Binding.bind(noFavouritesBinding);

      id = R.id.notepad_container;
      FrameLayout notepadContainer = ViewBindings.findChildViewById(rootView, id);
      if (notepadContainer == null) {
        break missingId;
      }

      id = R.id.notepad_recycler_view;
      RecyclerView notepadRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notepadRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      SearchFormV2ProgressBarBinding binding_progress = SearchFormV2ProgressBarBinding.bind(progress);

      // If only swipe_to_refresh is missing, the nine earlier lookups succeed, id ends at
      // R.id.swipe_to_refresh and the message names it.
      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all ten lookups pass, so a wrongly typed root shows
      // up as ClassCastException only when no id is missing.
      return new FragmentNotepadV2Binding((FrameLayout) rootView, alertComposeView, bottomCounter,
          bottomProgress, headerTitle, layoutHeader, binding_noFavouritesBinding, notepadContainer,
          notepadRecyclerView, binding_progress, swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
