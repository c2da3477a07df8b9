/*
 * Wraps the progress dialog layout so callers get typed references to its message text, progress
 * container, spinner and FrameLayout root without repeated lookups. inflate builds the view tree
 * detached, adds it to the parent if asked, then hands it to bind. bind looks up each required
 * child by ID and throws if one is absent. rootContainer and the private root are the same
 * FrameLayout object, so getRoot and rootContainer refer to one view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView messageView;

  @NonNull
  public final LinearLayoutCompat progressContainer;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final ProgressBar spinner;

  private ProgressDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView messageView, @NonNull LinearLayoutCompat progressContainer,
      @NonNull FrameLayout rootContainer, @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.progressContainer = progressContainer;
    this.rootContainer = rootContainer;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps the returned root the
    // inflated layout itself rather than the parent; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor; id still holds the last
    // ID tried, so the exception message names the exact missing view.
    missingId: {
      id = R.id.messageView;
      AppCompatTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayoutCompat progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // The root itself plays the rootContainer role, so it is cast rather than searched for; a
      // root that is not a FrameLayout fails here with a ClassCastException.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new ProgressDialogBinding((FrameLayout) rootView, messageView, progressContainer,
          rootContainer, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
