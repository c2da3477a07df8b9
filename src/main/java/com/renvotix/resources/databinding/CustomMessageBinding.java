/*
 * Wraps a message layout whose root is itself the container and exposes its title and message text
 * views. bind looks up each child under the root and throws as soon as one is absent.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class CustomMessageBinding implements ViewBinding {
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat customMessageContainer;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView title;

  private CustomMessageBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat customMessageContainer,
      @NonNull AppCompatTextView message, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.customMessageContainer = customMessageContainer;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as the container field, so getRoot and customMessageContainer return
      // the same view. A root of any other type throws ClassCastException here.
      androidx.appcompat.widget.LinearLayoutCompat customMessageContainer = (androidx.appcompat.widget.LinearLayoutCompat) rootView;

      // id is assigned before each lookup, so when the block breaks it still points at the view
      // that was not found, and the error names that view.
      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomMessageBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView,
          customMessageContainer, message, title);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    // A partial binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
