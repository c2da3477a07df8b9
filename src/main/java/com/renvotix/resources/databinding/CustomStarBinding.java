/*
 * Declares the two views a star layout binds, an image and a text, and leaves dirty tracking and
 * binding execution to CustomStarBindingImpl.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CustomStarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageStar;

  @NonNull
  public final AppCompatTextView textStar;

  /**
   * Passes the local observable-field count on to ViewDataBinding and keeps the two views as final
   * fields.
   */
  protected CustomStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageStar, AppCompatTextView textStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageStar = imageStar;
    this.textStar = textStar;
  }
}
