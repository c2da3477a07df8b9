/*
 * Binds a progress overlay from an already inflated view: bind takes the root FrameLayout as
 * progressBar and finds the ProgressBar child spinner by id, throwing a NullPointerException that
 * names spinner when it is absent. bind is the only factory here, so callers must supply the
 * inflated view.
 */
package com.renvotix.resources.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class SearchFormV2ProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ProgressBar spinner;

  private SearchFormV2ProgressBarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressBar, @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormV2ProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // progressBar is the root itself, cast before the lookup, so a root that is not a
      // FrameLayout throws ClassCastException before spinner is sought.
      FrameLayout progressBar = (FrameLayout) rootView;

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new SearchFormV2ProgressBarBinding((FrameLayout) rootView, progressBar, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
