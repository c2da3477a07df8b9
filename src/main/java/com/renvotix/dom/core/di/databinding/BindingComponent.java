/*
 * Dagger component that gives data binding the adapters built from BindingModule.
 */
package com.renvotix.dom.core.di.databinding;

import androidx.databinding.DataBindingComponent;

import dagger.Component;

@Component(modules = {BindingModule.class})
  public interface BindingComponent extends DataBindingComponent
{
}
