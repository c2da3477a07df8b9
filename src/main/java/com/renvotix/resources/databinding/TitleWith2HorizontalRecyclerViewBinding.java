/*
 * Gives typed access to a layout holding a title text view and two RecyclerView instances under a
 * LinearLayoutCompat root, which is also exposed as container. Only bind is provided, so the root
 * is inflated elsewhere. bind casts the root, then looks up recyclerView, recyclerViewTitle and
 * title in that order, stopping at the first that is missing.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class TitleWith2HorizontalRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  /**
   * recyclerView and recyclerViewTitle are separate lists with their own ids, and nothing here
   * sets an adapter or layout manager on either of them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTitle;

  @NonNull
  public final AppCompatTextView title;

  private TitleWith2HorizontalRecyclerViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleWith2HorizontalRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewTitle;
      RecyclerView recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TitleWith2HorizontalRecyclerViewBinding((LinearLayoutCompat) rootView, container,
          recyclerView, recyclerViewTitle, title);
    }
    // id holds whichever of the three ids failed. For example, a layout with both lists but no
    // title reports R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
