/*
 * Builds the BindingComponent. create goes through Builder, which supplies a fresh BindingModule
 * when none is set. The resulting implementation answers each getDataBindingAdapters call by
 * invoking the module again, so every call returns a new adapters instance.
 */
package com.renvotix.dom.core.di.databinding;

import com.renvotix.dom.core.view.databinding.DataBindingAdapters;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerBindingComponent {

  public static BindingComponent create() {
    return new Builder().build();
  }

  private static final class BindingComponentImpl implements BindingComponent {
    private final BindingComponentImpl bindingComponentImpl = this;
    private final BindingModule bindingModule;

    private BindingComponentImpl(BindingModule bindingModule) {
      this.bindingModule = bindingModule;
    }

    @Override
    public DataBindingAdapters getDataBindingAdapters() {
      return BindingModule_ProvideBindingAdaptersFactory.provideBindingAdapters(bindingModule);
    }
  }

  public static final class Builder {
    private BindingModule bindingModule;

    private Builder() {
    }

    public BindingComponent build() {
      // Builder has no setter, so this branch always creates the module.
      if (bindingModule == null) {
        bindingModule = new BindingModule();
      }
      return new BindingComponentImpl(bindingModule);
    }
  }
}
