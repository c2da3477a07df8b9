/*
 * Binds a message layout shaped like CustomMessageBinding: a LinearLayoutCompat root that doubles
 * as the container, with title and message text views found beneath it.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class CustomMessageV1Binding implements ViewBinding {
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat customMessageContainer;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView title;

  private CustomMessageV1Binding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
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
  public static CustomMessageV1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type fails with ClassCastException
      // rather than with the missing-view error.
      androidx.appcompat.widget.LinearLayoutCompat customMessageContainer = (androidx.appcompat.widget.LinearLayoutCompat) rootView;

      // Lookups run message first and then title. The first absent view stops the block while id
      // still holds its resource id.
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

      return new CustomMessageV1Binding((androidx.appcompat.widget.LinearLayoutCompat) rootView,
          customMessageContainer, message, title);
    }
    // This line is reached only through a break, so id is the missing view, and the exception
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
