/*
 * Gives typed, non-null access to a NestedScrollView-rooted layout holding a ComposeView, a
 * recommendation container and a recommendations RecyclerView. The scroll root also serves as
 * container. bind() looks up the three children in order and builds an immutable holder only when
 * all of them are found. Otherwise it throws a NullPointerException naming the first absent one.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class NotepadNoAdvertsV2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ComposeView alertComposeView;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final LinearLayoutCompat recommendationContainer;

  @NonNull
  public final RecyclerView recyclerViewRecommendations;

  private NotepadNoAdvertsV2Binding(@NonNull NestedScrollView rootView,
      @NonNull ComposeView alertComposeView, @NonNull NestedScrollView container,
      @NonNull LinearLayoutCompat recommendationContainer,
      @NonNull RecyclerView recyclerViewRecommendations) {
    this.rootView = rootView;
    this.alertComposeView = alertComposeView;
    this.container = container;
    this.recommendationContainer = recommendationContainer;
    this.recyclerViewRecommendations = recyclerViewRecommendations;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotepadNoAdvertsV2Binding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each search, so breaking out of this labeled block carries the
    // failing id to the code after it.
    missingId: {
      id = R.id.alertComposeView;
      ComposeView alertComposeView = ViewBindings.findChildViewById(rootView, id);
      if (alertComposeView == null) {
        break missingId;
      }

      // Cast after the ComposeView lookup succeeds. A root that is not a NestedScrollView throws
      // ClassCastException here.
      NestedScrollView container = (NestedScrollView) rootView;

      id = R.id.recommendationContainer;
      LinearLayoutCompat recommendationContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendationContainer == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the ComposeView and the recommendation container
      // both exist.
      id = R.id.recyclerViewRecommendations;
      RecyclerView recyclerViewRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecommendations == null) {
        break missingId;
      }

      return new NotepadNoAdvertsV2Binding((NestedScrollView) rootView, alertComposeView, container,
          recommendationContainer, recyclerViewRecommendations);
    }
    // Example: with recommendationContainer absent, id equals R.id.recommendationContainer and the
    // exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
