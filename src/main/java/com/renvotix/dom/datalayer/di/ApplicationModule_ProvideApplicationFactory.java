/*
 * Dagger factory that hands out the Application from ApplicationModule; get and the static
 * provideApplication both ask the module on each call.
 */
package com.renvotix.dom.datalayer.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(ApplicationModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // Application.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
