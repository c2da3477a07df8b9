/*
 * Abstract binding for a city row with a text view and a radio button, bound to an
 * InspectorCallCityViewModel. The constructor keeps the views a subclass supplies and forwards the
 * observable slot count to ViewDataBinding.
 */
package com.renvotix.dom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.dom.presentationlayer.dialogs.inspectorcall.InspectorCallCityViewModel;

public abstract class ItemInspectorCallCityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView markaTitleView;

  @NonNull
  public final AppCompatRadioButton radioSelector;

  /**
   * The bindable view model for the row stays null until a subclass assigns it.
   */
  @Bindable
  protected InspectorCallCityViewModel mViewModel;

  protected ItemInspectorCallCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView markaTitleView, AppCompatRadioButton radioSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markaTitleView = markaTitleView;
    this.radioSelector = radioSelector;
  }
}
