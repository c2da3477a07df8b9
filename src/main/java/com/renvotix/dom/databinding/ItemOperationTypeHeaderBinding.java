package com.renvotix.dom.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.dom.presentationlayer.fragment.searchform.DialogSelectViewModel;

/**
 * Header row of the operation type list: the group name from DialogSelectViewModel. It has no
 * views with ids.
 */
public abstract class ItemOperationTypeHeaderBinding extends ViewDataBinding {
  @Bindable
  protected DialogSelectViewModel mViewModel;

  protected ItemOperationTypeHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
