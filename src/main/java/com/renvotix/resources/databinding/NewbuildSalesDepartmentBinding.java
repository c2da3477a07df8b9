/*
 * Gives typed, non-null access to a ConstraintLayout-rooted layout holding a chat button and a
 * title. The root also serves as container. bind() finds the button and the title by id and
 * constructs the immutable holder only when both are present.
 */
package com.renvotix.resources.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class NewbuildSalesDepartmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnWriteChat;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  private NewbuildSalesDepartmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnWriteChat, @NonNull ConstraintLayout container,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnWriteChat = btnWriteChat;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewbuildSalesDepartmentBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the lookup in progress. A break out of this block therefore lets the
    // code after it name the missing view.
    missingId: {
      id = R.id.btn_write_chat;
      AppCompatButton btnWriteChat = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteChat == null) {
        break missingId;
      }

      // The root is cast after the button lookup succeeds. A non-ConstraintLayout root raises
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NewbuildSalesDepartmentBinding((ConstraintLayout) rootView, btnWriteChat,
          container, title);
    }
    // Example: if the title is absent, id equals R.id.title and the NullPointerException text
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
