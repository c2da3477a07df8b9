/*
 * Holds typed references to five views of the search form layout on top of the data binding base
 * class. Being abstract, it is only ever created through a subclass that supplies these views.
 */
package com.renvotix.resources.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchFormV3Binding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final Toolbar toolbarNewDesign;

  /**
   * The super call comes first, passing the binding component, root and local field count to
   * ViewDataBinding. The view arguments are then only stored.
   */
  protected ActivitySearchFormV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout fragmentContainer, ConstraintLayout rootContainer, Toolbar toolbar,
      FrameLayout toolbarContainer, Toolbar toolbarNewDesign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.rootContainer = rootContainer;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.toolbarNewDesign = toolbarNewDesign;
  }
}
