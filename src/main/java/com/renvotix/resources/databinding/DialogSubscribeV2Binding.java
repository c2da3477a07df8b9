/*
 * Wraps the subscribe dialog layout, a FrameLayout holding an OK button, an open button and a
 * title, in typed fields. inflate builds the view tree and hands it to bind. bind looks up each
 * child by id and either returns a binding holding all three or throws naming the first id it
 * could not find.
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

public final class DialogSubscribeV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView buttonOk;

  @NonNull
  public final AppCompatTextView buttonOpen;

  @NonNull
  public final AppCompatTextView title;

  private DialogSubscribeV2Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView buttonOk, @NonNull AppCompatTextView buttonOpen,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.buttonOpen = buttonOpen;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater take layout params from parent
    // when one is given. Attaching is then done explicitly, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_subscribe_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeV2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. The break leaves id on that view, so
    // with button_open absent the message names button_open and title is never searched.
    missingId: {
      id = R.id.button_ok;
      AppCompatTextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.button_open;
      AppCompatTextView buttonOpen = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpen == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogSubscribeV2Binding((FrameLayout) rootView, buttonOk, buttonOpen, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
