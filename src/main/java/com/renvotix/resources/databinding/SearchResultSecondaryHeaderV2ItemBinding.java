/*
 * Declares the data-binding type for the secondary header item, holding its header view; the
 * static inflate methods delegate to ViewDataBinding.inflateInternal with this item's layout and a
 * binding component, and cast the result to this type.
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

public abstract class SearchResultSecondaryHeaderV2ItemBinding extends ViewDataBinding {
  @NonNull
  public final View header;

  /**
   * Passes the component, root and local field count to ViewDataBinding and keeps the header view
   * supplied by the subclass.
   */
  protected SearchResultSecondaryHeaderV2ItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  @NonNull
  public static SearchResultSecondaryHeaderV2ItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultSecondaryHeaderV2ItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (SearchResultSecondaryHeaderV2ItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_result_secondary_header_v2_item, parent, attachToParent, component);
  }
}
