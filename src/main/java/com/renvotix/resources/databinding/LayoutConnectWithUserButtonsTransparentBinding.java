/*
 * Binds a layout with the same three children as the plain button binding: a chat button, a phone
 * button and a divider under a LinearLayoutCompat root. It is a separate class with identical
 * lookups, so code must call this bind for this layout. bind checks the ids in a fixed order and
 * either builds the binding or throws NullPointerException naming the first absent id. The root
 * view is exposed both through getRoot and as buttonsContainer.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class LayoutConnectWithUserButtonsTransparentBinding implements ViewBinding {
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

  private LayoutConnectWithUserButtonsTransparentBinding(@NonNull LinearLayoutCompat rootView,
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
  public static LayoutConnectWithUserButtonsTransparentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each null lookup breaks out of this block. Because id is assigned just before each lookup,
    // it always holds the id that failed when the block is left; for example, a missing divider
    // leaves id equal to R.id.phone_chat_divider.
    missingId: {
      // A direct cast with no null check. The root itself is the buttons container, and a root of
      // another type throws ClassCastException before any child is examined.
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

      // Reached only after all three lookups succeeded, so every field handed to the constructor
      // is non-null.
      return new LayoutConnectWithUserButtonsTransparentBinding((LinearLayoutCompat) rootView,
          buttonsContainer, chatButton, phoneButton, phoneChatDivider);
    }
    // Runs only via a break, so id is always assigned by this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
