/*
 * Binds the three text views of the dialog_remove_notepad layout to final fields. inflate creates
 * the layout and passes its root to bind. bind looks up button_cancel, button_clear and text in
 * that order, then returns a binding with the root cast to FrameLayout, or throws with the
 * resource name of the first id not found.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class DialogRemoveNotepadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView buttonCancel;

  @NonNull
  public final AppCompatTextView buttonClear;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Private, so bind is the only way to build one, and only with views it found.
   */
  private DialogRemoveNotepadBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView buttonCancel, @NonNull AppCompatTextView buttonClear,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonClear = buttonClear;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout parameters, but attaching is left to addView so that root is the
   * inflated view and not the parent. A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static DialogRemoveNotepadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_remove_notepad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing button_cancel stops the search at the first lookup with id set to
   * R.id.button_cancel. The exception names that view, and the other two lookups never run.
   */
  @NonNull
  public static DialogRemoveNotepadBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_cancel;
      AppCompatTextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_clear;
      AppCompatTextView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new DialogRemoveNotepadBinding((FrameLayout) rootView, buttonCancel, buttonClear,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
