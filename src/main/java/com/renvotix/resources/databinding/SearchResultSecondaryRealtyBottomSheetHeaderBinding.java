/*
 * Holds typed references to a bottom-sheet header: a count text and a decoration view under a
 * LinearLayoutCompat root. inflate produces the view tree and hands it to bind. bind returns a
 * binding only when both children are found by ID, and otherwise throws.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class SearchResultSecondaryRealtyBottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView advertsCount;

  @NonNull
  public final LinearLayoutCompat rootContainer;

  @NonNull
  public final View topPanelDecoView;

  private SearchResultSecondaryRealtyBottomSheetHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView advertsCount, @NonNull LinearLayoutCompat rootContainer,
      @NonNull View topPanelDecoView) {
    this.rootView = rootView;
    this.advertsCount = advertsCount;
    this.rootContainer = rootContainer;
    this.topPanelDecoView = topPanelDecoView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultSecondaryRealtyBottomSheetHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only. The view is added by hand when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.search_result_secondary_realty_bottom_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultSecondaryRealtyBottomSheetHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the return and falls through to the exception with id still set to the view
    // not found. For example, it holds topPanelDecoView when advertsCount was found.
    missingId: {
      id = R.id.advertsCount;
      AppCompatTextView advertsCount = ViewBindings.findChildViewById(rootView, id);
      if (advertsCount == null) {
        break missingId;
      }

      // rootContainer is the root view cast, not a child lookup, so it equals getRoot(). A root of
      // another type throws ClassCastException.
      LinearLayoutCompat rootContainer = (LinearLayoutCompat) rootView;

      id = R.id.topPanelDecoView;
      View topPanelDecoView = ViewBindings.findChildViewById(rootView, id);
      if (topPanelDecoView == null) {
        break missingId;
      }

      return new SearchResultSecondaryRealtyBottomSheetHeaderBinding((LinearLayoutCompat) rootView,
          advertsCount, rootContainer, topPanelDecoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
