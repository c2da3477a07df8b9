/*
 * Declares the data-binding view fields for activity_mega_photo and static inflate helpers that
 * route through ViewDataBinding.inflateInternal, which returns the binding registered for that
 * layout.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvotix.resources.R;

/**
 * Data-binding base for activity_mega_photo: the photo fragment container under a toolbar that
 * the fragment slides away while scrolling.
 */
public abstract class ActivityMegaPhotoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses pass views already located in the inflated tree; _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  protected ActivityMegaPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMegaPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null if none was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMegaPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityMegaPhotoBinding>inflateInternal(inflater, R.layout.activity_mega_photo, null, false, component);
  }
}
