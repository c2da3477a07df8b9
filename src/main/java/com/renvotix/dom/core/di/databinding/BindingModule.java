/*
 * Dagger module that answers each DataBindingAdapters request with a new
 * DataBindingAdaptersDefault.
 */
package com.renvotix.dom.core.di.databinding;

import com.renvotix.dom.core.view.databinding.DataBindingAdapters;
import com.renvotix.dom.core.view.databinding.DataBindingAdaptersDefault;

import dagger.Module;
import dagger.Provides;

@Module
public class BindingModule
{

  @Provides
  DataBindingAdapters provideBindingAdapters () {
    return new DataBindingAdaptersDefault();
  }

}
