/*
 * Wraps the item_section layout, whose root is itself an AppCompatButton, so sectionText and
 * getRoot both refer to that one button rather than to a looked-up child. inflate creates the view
 * and bind checks and casts it.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.renvotix.resources.R;

public final class ItemSectionBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton sectionText;

  private ItemSectionBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton sectionText) {
    this.rootView = rootView;
    this.sectionText = sectionText;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the button itself is returned, which is what bind expects. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and yield a binding whose fields are null, so this check
    // fails fast with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with a ClassCastException.
    AppCompatButton sectionText = (AppCompatButton) rootView;

    return new ItemSectionBinding((AppCompatButton) rootView, sectionText);
  }
}
