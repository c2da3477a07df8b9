/*
 * Provider that gets DataBindingAdapters by calling the module's provideBindingAdapters and fails
 * with an exception if that method returns null.
 */
package com.renvotix.dom.core.di.databinding;

import com.renvotix.dom.core.view.databinding.DataBindingAdapters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BindingModule_ProvideBindingAdaptersFactory implements Provider<DataBindingAdapters> {
  private final BindingModule module;

  public BindingModule_ProvideBindingAdaptersFactory(BindingModule module) {
    this.module = module;
  }

  @Override
  public DataBindingAdapters get() {
    return provideBindingAdapters(module);
  }

  // The component calls this static method from getDataBindingAdapters, and get delegates here
  // too, so both paths share the null check.
  public static DataBindingAdapters provideBindingAdapters(BindingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBindingAdapters());
  }
}
