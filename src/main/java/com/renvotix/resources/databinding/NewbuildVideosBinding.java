/*
 * Gives typed, non-null access to a LinearLayoutCompat-rooted layout that holds a RecyclerView and
 * a title. The root is exposed both as root and as container. bind() resolves the two children by
 * id and returns an immutable holder, or throws naming the first missing one.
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

public final class NewbuildVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  private NewbuildVideosBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewbuildVideosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException even when both children exist.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      // The list is checked before the title. If both are missing, only recyclerView is reported.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NewbuildVideosBinding((LinearLayoutCompat) rootView, container, recyclerView,
          title);
    }
    // id holds whichever lookup broke out of the block, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
