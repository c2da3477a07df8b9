/*
 * Abstract data-binding type for the single-fragment activity layout, exposing the content
 * FrameLayout, the LinearLayoutCompat root and the Toolbar. ActivitySingleFragmentBindingImpl
 * fills these through the protected constructor.
 */
package com.renvotix.resources.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySingleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the three views must already be
   * resolved by the caller.
   */
  protected ActivitySingleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LinearLayoutCompat root, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.root = root;
    this.toolbar = toolbar;
  }
}
