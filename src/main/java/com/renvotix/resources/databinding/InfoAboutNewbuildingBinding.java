/*
 * Binds a LinearLayoutCompat root holding a LinearLayoutCompat container, a button and a text
 * view. bind looks up characteristics_container, show_more and title in that order and throws a
 * NullPointerException naming the first one missing. rootContainer costs no lookup because it is
 * the root itself. Only bind exists, so the caller must inflate the tree.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class InfoAboutNewbuildingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat characteristicsContainer;

  /**
   * This is the same object that getRoot returns, exposed as a public field typed
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat rootContainer;

  @NonNull
  public final AppCompatButton showMore;

  @NonNull
  public final AppCompatTextView title;

  private InfoAboutNewbuildingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat characteristicsContainer,
      @NonNull LinearLayoutCompat rootContainer, @NonNull AppCompatButton showMore,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.characteristicsContainer = characteristicsContainer;
    this.rootContainer = rootContainer;
    this.showMore = showMore;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoAboutNewbuildingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.characteristics_container;
      LinearLayoutCompat characteristicsContainer = ViewBindings.findChildViewById(rootView, id);
      if (characteristicsContainer == null) {
        break missingId;
      }

      // Casts the root itself. A root of another type throws ClassCastException here, after the
      // characteristics_container check and before show_more is looked up.
      LinearLayoutCompat rootContainer = (LinearLayoutCompat) rootView;

      id = R.id.show_more;
      AppCompatButton showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again here, and both casts yield the same reference, which ends up stored
      // in both rootView and rootContainer.
      return new InfoAboutNewbuildingBinding((LinearLayoutCompat) rootView,
          characteristicsContainer, rootContainer, showMore, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
