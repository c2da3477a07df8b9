/*
 * Abstract data binding for the default switch search form item, exposing its LinearLayoutCompat
 * container, the label text and the SwitchCompat as public final fields. The fields are set once
 * through the protected constructor by the concrete subclass. Callers obtain an instance through
 * inflate, which routes to ViewDataBinding.inflateInternal with this layout's ID.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvotix.resources.R;

public abstract class SearchFormItemSwitchDefaultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat switchContainer;

  @NonNull
  public final AppCompatTextView switchText;

  @NonNull
  public final SwitchCompat switcher;

  /**
   * Subclasses pass the views in the order container, text, switcher, matching slots 0, 1 and 2 of
   * their mapped bindings array.
   */
  protected SearchFormItemSwitchDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat switchContainer, AppCompatTextView switchText,
      SwitchCompat switcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchContainer = switchContainer;
    this.switchText = switchText;
    this.switcher = switcher;
  }

  @NonNull
  public static SearchFormItemSwitchDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFormItemSwitchDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFormItemSwitchDefaultBinding>inflateInternal(inflater, R.layout.search_form_item_switch_default, root, attachToRoot, component);
  }
}
