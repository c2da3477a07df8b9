/*
 * Abstract binding for a selectable row that holds a text view and a radio button, with a bindable
 * DialogSelectViewModel. The constructor stores the views a subclass hands it and passes the
 * observable slot count to ViewDataBinding.
 */
package com.renvotix.dom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.dom.presentationlayer.fragment.searchform.DialogSelectViewModel;

public abstract class GeneralLvItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView markaTitleView;

  @NonNull
  public final AppCompatRadioButton radioSelector;

  /**
   * The subclass's setViewModel assigns this view model and also starts observing it.
   */
  @Bindable
  protected DialogSelectViewModel mViewModel;

  protected GeneralLvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView markaTitleView, AppCompatRadioButton radioSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markaTitleView = markaTitleView;
    this.radioSelector = radioSelector;
  }
}
