/*
 * Binds the header_view_advert_on_map layout: a LinearLayoutCompat container, a plain View and a
 * nested header row. inflate builds the tree and passes it to bind. bind checks each child in
 * order and delegates the row to HeaderTopItemViewAdvertOnMapBinding.bind, keeping that binding
 * instead of the row view. There is no one-argument inflate here, so callers must pass a parent or
 * null explicitly.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class HeaderViewAdvertOnMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat buildingInfoContainer;

  /**
   * Holds the nested row binding, so the row's text and button views are reached as
   * topItemBinding.advertsCount and similar, without another lookup.
   */
  @NonNull
  public final HeaderTopItemViewAdvertOnMapBinding topItemBinding;

  @NonNull
  public final View topPanelDecoView;

  private HeaderViewAdvertOnMapBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat buildingInfoContainer,
      @NonNull HeaderTopItemViewAdvertOnMapBinding topItemBinding,
      @NonNull View topPanelDecoView) {
    this.rootView = rootView;
    this.buildingInfoContainer = buildingInfoContainer;
    this.topItemBinding = topItemBinding;
    this.topPanelDecoView = topPanelDecoView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewAdvertOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so the returned view is the layout root and not parent. The
    // addView below does the attaching, and it throws NullPointerException if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.header_view_advert_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewAdvertOnMapBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.buildingInfoContainer;
      LinearLayoutCompat buildingInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (buildingInfoContainer == null) {
        break missingId;
      }

      id = R.id.topItemBinding;
      View topItemBinding = ViewBindings.findChildViewById(rootView, id);
      if (topItemBinding == null) {
        break missingId;
      }
      // The nested bind does its own lookups and throws its own NullPointerException naming the
      // inner id. So a view missing inside the row is reported before topPanelDecoView is checked.
      HeaderTopItemViewAdvertOnMapBinding binding_topItemBinding = HeaderTopItemViewAdvertOnMapBinding.bind(topItemBinding);

      id = R.id.topPanelDecoView;
      View topPanelDecoView = ViewBindings.findChildViewById(rootView, id);
      if (topPanelDecoView == null) {
        break missingId;
      }

      return new HeaderViewAdvertOnMapBinding((LinearLayoutCompat) rootView,
          buildingInfoContainer, binding_topItemBinding, topPanelDecoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
