/*
 * Wraps a layout that is a single BottomNavigationView with no children to look up, so binding is
 * only a null check and a cast.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavigationMenuBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final BottomNavigationView navigation;

  private BottomNavigationMenuBinding(@NonNull BottomNavigationView rootView,
      @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public BottomNavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationMenuBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming the parameter. A root that is not a
    // BottomNavigationView instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BottomNavigationView navigation = (BottomNavigationView) rootView;

    return new BottomNavigationMenuBinding((BottomNavigationView) rootView, navigation);
  }
}
