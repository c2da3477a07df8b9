/*
 * Binds the item_text_newbuild layout, a LinearLayoutCompat root with an image view and a text
 * view below it. inflate creates the tree and passes its root to bind, which looks up both
 * children and throws if either is absent.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ItemTextNewbuildBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView textView;

  private ItemTextNewbuildBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.icon = icon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextNewbuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than parent, so bind works on the
    // right view; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_text_newbuild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextNewbuildBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // The icon is looked up first: if it is missing, textView is never searched and the error
    // names icon even when both are absent.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of the wrong type gives
      // ClassCastException here, not the missing-view error.
      return new ItemTextNewbuildBinding((LinearLayoutCompat) rootView, icon, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
