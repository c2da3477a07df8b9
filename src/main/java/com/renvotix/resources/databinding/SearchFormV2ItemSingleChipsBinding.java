/*
 * Binds a layout whose root is a DrawableAtTheEndOfTextView: inflate builds it and bind casts the
 * root, keeping it both as the root and as title, so both point at one view.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvotix.dom.resources.customViewElements.DrawableAtTheEndOfTextView;
import com.renvotix.resources.R;

public final class SearchFormV2ItemSingleChipsBinding implements ViewBinding {
  @NonNull
  private final DrawableAtTheEndOfTextView rootView;

  @NonNull
  public final DrawableAtTheEndOfTextView title;

  private SearchFormV2ItemSingleChipsBinding(@NonNull DrawableAtTheEndOfTextView rootView,
      @NonNull DrawableAtTheEndOfTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public DrawableAtTheEndOfTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormV2ItemSingleChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation hands bind the text view itself; addView attaches it when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_form_v2_item_single_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormV2ItemSingleChipsBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; any other root type fails at the following
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DrawableAtTheEndOfTextView title = (DrawableAtTheEndOfTextView) rootView;

    return new SearchFormV2ItemSingleChipsBinding((DrawableAtTheEndOfTextView) rootView, title);
  }
}
