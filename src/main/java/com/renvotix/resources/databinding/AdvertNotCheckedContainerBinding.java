/*
 * Binds a layout whose root is the only bound view. bind checks for null, casts the root to
 * LinearLayoutCompat and stores it both as rootView and as paramsContainer.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class AdvertNotCheckedContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView. No child lookup is made for it.
   */
  @NonNull
  public final LinearLayoutCompat paramsContainer;

  private AdvertNotCheckedContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat paramsContainer) {
    this.rootView = rootView;
    this.paramsContainer = paramsContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertNotCheckedContainerBinding bind(@NonNull View rootView) {
    // An explicit check so that a null argument fails with a message naming the parameter, instead
    // of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayoutCompat, because this
    // binding has no other view to fall back on.
    LinearLayoutCompat paramsContainer = (LinearLayoutCompat) rootView;

    return new AdvertNotCheckedContainerBinding((LinearLayoutCompat) rootView, paramsContainer);
  }
}
