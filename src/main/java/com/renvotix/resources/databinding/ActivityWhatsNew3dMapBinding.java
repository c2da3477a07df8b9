/*
 * Gives typed access to the button, closeButton and mainImage views of the
 * activity_whats_new_3d_map layout through the data-binding framework. The static inflate methods
 * delegate to ViewDataBinding.inflateInternal, which creates the concrete binding instance and
 * fills these fields.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvotix.resources.R;

/**
 * Abstract, so instances come from ViewDataBinding.inflateInternal rather than from a constructor
 * call.
 */
public abstract class ActivityWhatsNew3dMapBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView mainImage;

  protected ActivityWhatsNew3dMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, AppCompatImageView closeButton, AppCompatImageView mainImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.closeButton = closeButton;
    this.mainImage = mainImage;
  }

  @NonNull
  public static ActivityWhatsNew3dMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default binding component set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent, using the given binding component.
   */
  @Deprecated
  @NonNull
  public static ActivityWhatsNew3dMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityWhatsNew3dMapBinding>inflateInternal(inflater, R.layout.activity_whats_new_3d_map, null, false, component);
  }
}
