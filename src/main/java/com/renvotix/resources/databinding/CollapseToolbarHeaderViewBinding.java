/*
 * Binds a layout whose root is a CollapseToolbarHeaderView. It exposes that root plus two divider
 * views and title and subtitle text views. bind casts the root first, then looks up the four
 * children by ID in order, and throws with the name of the first one that is missing.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.dom.resources.searchCustomView.CollapseToolbarHeaderView;
import com.renvotix.resources.R;

public final class CollapseToolbarHeaderViewBinding implements ViewBinding {
  @NonNull
  private final CollapseToolbarHeaderView rootView;

  /**
   * Same object as rootView, taken from the cast at the start of bind.
   */
  @NonNull
  public final CollapseToolbarHeaderView collapsingToolbarHead;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final AppCompatTextView headerViewSubTitle;

  @NonNull
  public final AppCompatTextView headerViewTitle;

  private CollapseToolbarHeaderViewBinding(@NonNull CollapseToolbarHeaderView rootView,
      @NonNull CollapseToolbarHeaderView collapsingToolbarHead, @NonNull View divider,
      @NonNull View dividerTop, @NonNull AppCompatTextView headerViewSubTitle,
      @NonNull AppCompatTextView headerViewTitle) {
    this.rootView = rootView;
    this.collapsingToolbarHead = collapsingToolbarHead;
    this.divider = divider;
    this.dividerTop = dividerTop;
    this.headerViewSubTitle = headerViewSubTitle;
    this.headerViewTitle = headerViewTitle;
  }

  @Override
  @NonNull
  public CollapseToolbarHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapseToolbarHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of the wrong type fails with ClassCastException before any ID
      // lookup runs.
      CollapseToolbarHeaderView collapsingToolbarHead = (CollapseToolbarHeaderView) rootView;

      id = R.id.divider;
      // The lookup searches below the root only. A view with this ID that is the root itself would
      // not be found.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.header_view_sub_title;
      AppCompatTextView headerViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerViewSubTitle == null) {
        break missingId;
      }

      id = R.id.header_view_title;
      AppCompatTextView headerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerViewTitle == null) {
        break missingId;
      }

      return new CollapseToolbarHeaderViewBinding((CollapseToolbarHeaderView) rootView,
          collapsingToolbarHead, divider, dividerTop, headerViewSubTitle, headerViewTitle);
    }
    // Example: if divider and dividerTop are found but header_view_sub_title is not, id here is
    // R.id.header_view_sub_title, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
