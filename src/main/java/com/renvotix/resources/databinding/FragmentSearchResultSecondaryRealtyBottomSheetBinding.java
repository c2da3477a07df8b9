/*
 * Gives typed access to the bottom sheet layout: an included header layout with its own binding, a
 * results list, the CoordinatorLayout root and a skeleton container. inflate creates the tree and
 * passes it to bind, which resolves each view in field order. bind wraps the header in that
 * layout's binding and throws a NullPointerException naming the first required id that is absent.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class FragmentSearchResultSecondaryRealtyBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SearchResultSecondaryRealtyBottomSheetHeaderBinding additionalHeaderBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout rootContainer;

  @NonNull
  public final LinearLayoutCompat skeleton;

  private FragmentSearchResultSecondaryRealtyBottomSheetBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull SearchResultSecondaryRealtyBottomSheetHeaderBinding additionalHeaderBinding,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout rootContainer,
      @NonNull LinearLayoutCompat skeleton) {
    this.rootView = rootView;
    this.additionalHeaderBinding = additionalHeaderBinding;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultSecondaryRealtyBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done separately
    // below, so bind always sees this layout's own root.
    View root = inflater.inflate(R.layout.fragment_search_result_secondary_realty_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultSecondaryRealtyBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.additionalHeaderBinding;
      View additionalHeaderBinding = ViewBindings.findChildViewById(rootView, id);
      if (additionalHeaderBinding == null) {
        break missingId;
      }
      // The header is found as a plain View and handed to that layout's own bind. That call checks
      // the header's children and may throw for one of its own ids.
      SearchResultSecondaryRealtyBottomSheetHeaderBinding binding_additionalHeaderBinding = SearchResultSecondaryRealtyBottomSheetHeaderBinding.bind(additionalHeaderBinding);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself serves as rootContainer. It is cast rather than searched for, because
      // findChildViewById only searches the root's descendants.
      CoordinatorLayout rootContainer = (CoordinatorLayout) rootView;

      id = R.id.skeleton;
      LinearLayoutCompat skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      return new FragmentSearchResultSecondaryRealtyBottomSheetBinding((CoordinatorLayout) rootView,
          binding_additionalHeaderBinding, recyclerView, rootContainer, skeleton);
    }
    // For example, if skeleton is absent, id still holds R.id.skeleton here. getResourceName then
    // returns that id's full name in package:id/skeleton form, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
