/*
 * Binds the three text views of the dialog_clear_filters layout to final fields. inflate creates
 * the view tree and passes its root to bind. bind finds button_cancel, button_clear and text by id
 * in that order, then builds the binding with the root cast to FrameLayout, or throws naming the
 * first id it could not find.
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

public final class DialogClearFiltersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView buttonCancel;

  @NonNull
  public final AppCompatTextView buttonClear;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Reached only from bind, after all three views were found non-null.
   */
  private DialogClearFiltersBinding(@NonNull FrameLayout rootView,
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
   * Inflating unattached makes the inflater return the new root rather than the parent, while
   * parent still supplies layout parameters. A true attachToParent needs a non-null parent for
   * addView.
   */
  @NonNull
  public static DialogClearFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_clear_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If button_clear is missing, id is left at R.id.button_clear and the break skips the return.
   * The exception message then carries that id's resource name, and text is never looked up.
   */
  @NonNull
  public static DialogClearFiltersBinding bind(@NonNull View rootView) {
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

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new DialogClearFiltersBinding((FrameLayout) rootView, buttonCancel, buttonClear, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
