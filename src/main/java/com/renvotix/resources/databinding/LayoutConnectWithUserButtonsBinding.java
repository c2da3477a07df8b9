/*
 * Gives typed access to a layout whose root is a LinearLayoutCompat holding a chat button, a phone
 * button and a divider view. The static bind method is the only code that calls the private
 * constructor. It looks up each child by id and either passes all of them to the constructor or
 * throws, naming the first id it could not find. The root is cast once and stored twice, as
 * rootView and as buttonsContainer, so getRoot and that field return the same object.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class LayoutConnectWithUserButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat buttonsContainer;

  @NonNull
  public final AppCompatButton chatButton;

  @NonNull
  public final AppCompatButton phoneButton;

  @NonNull
  public final View phoneChatDivider;

  /**
   * Stores the looked-up views as they are; bind is the caller that guarantees none of them is
   * null.
   */
  private LayoutConnectWithUserButtonsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat buttonsContainer, @NonNull AppCompatButton chatButton,
      @NonNull AppCompatButton phoneButton, @NonNull View phoneChatDivider) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.chatButton = chatButton;
    this.phoneButton = phoneButton;
    this.phoneChatDivider = phoneChatDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectWithUserButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the id being checked. For example, if chat_button is found but phone_button is not,
    // the block exits with id set to R.id.phone_button, and only that name appears in the message.
    missingId: {
      // The root is cast here, before any child lookup, so a root that is not a LinearLayoutCompat
      // fails with ClassCastException rather than the missing-view exception.
      LinearLayoutCompat buttonsContainer = (LinearLayoutCompat) rootView;

      id = R.id.chat_button;
      AppCompatButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.phone_button;
      AppCompatButton phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      id = R.id.phone_chat_divider;
      View phoneChatDivider = ViewBindings.findChildViewById(rootView, id);
      if (phoneChatDivider == null) {
        break missingId;
      }

      return new LayoutConnectWithUserButtonsBinding((LinearLayoutCompat) rootView,
          buttonsContainer, chatButton, phoneButton, phoneChatDivider);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
