/*
 * Abstract data-binding base that holds one image view. A subclass supplies the view and the local
 * field count, and the ViewDataBinding parent runs the rebinding cycle.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class NewbuildPlansFlagItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  protected NewbuildPlansFlagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
