/*
 * Binds an already inflated progress layout, exposing its FrameLayout root as progress and its
 * ProgressBar child as spinner. Only bind is offered, so callers must supply a view that already
 * contains this layout.
 */
package com.renvotix.resources.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final ProgressBar spinner;

  private ProgressLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout progress,
      @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.progress = progress;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the progress view, so progress and rootView end up as the same object; only
      // spinner needs a lookup, and its ID is reported if it is absent.
      FrameLayout progress = (FrameLayout) rootView;

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new ProgressLayoutBinding((FrameLayout) rootView, progress, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
