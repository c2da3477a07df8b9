/*
 * Binds an empty-result item whose root is a LinearLayoutCompat: inflate builds the layout and
 * bind casts the root, storing it both as the root and as emptyItemContainer, so both refer to one
 * view.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.renvotix.resources.R;

public final class SearchResultSecondaryEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat emptyItemContainer;

  private SearchResultSecondaryEmptyItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat emptyItemContainer) {
    this.rootView = rootView;
    this.emptyItemContainer = emptyItemContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultSecondaryEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate returns the item itself for bind; addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_result_secondary_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultSecondaryEmptyItemBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayoutCompat emptyItemContainer = (LinearLayoutCompat) rootView;

    return new SearchResultSecondaryEmptyItemBinding((LinearLayoutCompat) rootView,
        emptyItemContainer);
  }
}
