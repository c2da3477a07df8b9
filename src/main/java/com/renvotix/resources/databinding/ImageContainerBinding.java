/*
 * Binds a ConstraintLayout that holds a plain View, a ViewPager, a ComposeView and a nested layout
 * wrapped by PlashkaSoldDesignV2Binding. Only bind exists, so the caller inflates the tree and
 * passes its root. bind checks dim_view, image_view_pager, mapLocationComposeView and
 * sold_plashka_binding in that order. pagerContainer needs no lookup because it is the root
 * itself.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.renvotix.resources.R;

public final class ImageContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dimView;

  @NonNull
  public final ViewPager imageViewPager;

  @NonNull
  public final ComposeView mapLocationComposeView;

  /**
   * This is the same object that getRoot returns; it comes from a cast of the root, not from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout pagerContainer;

  @NonNull
  public final PlashkaSoldDesignV2Binding soldPlashkaBinding;

  private ImageContainerBinding(@NonNull ConstraintLayout rootView, @NonNull View dimView,
      @NonNull ViewPager imageViewPager, @NonNull ComposeView mapLocationComposeView,
      @NonNull ConstraintLayout pagerContainer,
      @NonNull PlashkaSoldDesignV2Binding soldPlashkaBinding) {
    this.rootView = rootView;
    this.dimView = dimView;
    this.imageViewPager = imageViewPager;
    this.mapLocationComposeView = mapLocationComposeView;
    this.pagerContainer = pagerContainer;
    this.soldPlashkaBinding = soldPlashkaBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageContainerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.image_view_pager;
      // The lookup result is cast to ViewPager on assignment, so another view type under
      // image_view_pager throws ClassCastException.
      ViewPager imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = R.id.mapLocationComposeView;
      ComposeView mapLocationComposeView = ViewBindings.findChildViewById(rootView, id);
      if (mapLocationComposeView == null) {
        break missingId;
      }

      // This cast runs before the sold_plashka_binding lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here even if later children are also missing.
      ConstraintLayout pagerContainer = (ConstraintLayout) rootView;

      id = R.id.sold_plashka_binding;
      View soldPlashkaBinding = ViewBindings.findChildViewById(rootView, id);
      if (soldPlashkaBinding == null) {
        break missingId;
      }
      // Keeps the binding built from the child, not the child view. Any exception from the nested
      // bind propagates out of this bind.
      PlashkaSoldDesignV2Binding binding_soldPlashkaBinding = PlashkaSoldDesignV2Binding.bind(soldPlashkaBinding);

      return new ImageContainerBinding((ConstraintLayout) rootView, dimView, imageViewPager,
          mapLocationComposeView, pagerContainer, binding_soldPlashkaBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
