/*
 * Gives typed, non-null access to a ConstraintLayout-rooted layout that holds a documents button
 * plus message and title text views. The root is exposed both through getRoot() and as container.
 * Instances come only from bind(), which looks each child up by id and hands the results to the
 * private constructor. Every field is assigned once and never changes.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class NewbuildLegalInformationV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnShowDocuments;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView title;

  private NewbuildLegalInformationV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnShowDocuments, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView message, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnShowDocuments = btnShowDocuments;
    this.container = container;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewbuildLegalInformationV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching. A break out of this block therefore leaves
    // id naming the view that was not found.
    missingId: {
      id = R.id.btn_show_documents;
      AppCompatButton btnShowDocuments = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDocuments == null) {
        break missingId;
      }

      // The root doubles as container. This cast is reached only after the button was found, and
      // it throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      return new NewbuildLegalInformationV2Binding((ConstraintLayout) rootView, btnShowDocuments,
          container, message, title);
    }
    // Example: with the message view absent, id still holds R.id.message, so the exception text
    // ends in its full resource name of the form package:id/message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
