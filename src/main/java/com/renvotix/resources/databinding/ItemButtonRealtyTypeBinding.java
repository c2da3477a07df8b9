/*
 * Wraps the realty-type button item, exposing the one AppCompatTextView under its ConstraintLayout
 * root as chatButton. inflate creates the item, and bind resolves the single chat_button child,
 * throwing a NullPointerException with its resource name when the layout lacks it.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ItemButtonRealtyTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chatButton;

  private ItemButtonRealtyTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chatButton) {
    this.rootView = rootView;
    this.chatButton = chatButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonRealtyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the item root rather than parent;
    // attaching, when asked for, happens just below.
    View root = inflater.inflate(R.layout.item_button_realty_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonRealtyTypeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.chat_button;
      AppCompatTextView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type raises ClassCastException
      // after chat_button was found.
      return new ItemButtonRealtyTypeBinding((ConstraintLayout) rootView, chatButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
