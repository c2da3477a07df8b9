/*
 * Wraps the text_view_16sp layout, whose root is itself the text view, exposing it both as the
 * root and as textView. The one-argument inflate creates it without a parent, and bind only checks
 * for null and casts.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renvotix.resources.R;

public final class TextView16spBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textView;

  private TextView16spBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextView16spBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the layout_
    // attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextView16spBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_view_16sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextView16spBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textView and rootView are the same object, and a root that is not an AppCompatTextView fails
    // this cast.
    AppCompatTextView textView = (AppCompatTextView) rootView;

    return new TextView16spBinding((AppCompatTextView) rootView, textView);
  }
}
