/*
 * Abstract data binding type for the empty search form item layout. It declares no view fields, so
 * callers use it only to inflate the layout and reach the root. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout's ID, which returns the binding for that
 * layout.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvotix.resources.R;

public abstract class SearchFormItemEmptyBinding extends ViewDataBinding {
  protected SearchFormItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchFormItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFormItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFormItemEmptyBinding>inflateInternal(inflater, R.layout.search_form_item_empty, root, attachToRoot, component);
  }
}
