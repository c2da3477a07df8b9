/*
 * Dagger provider that yields a CookieValueProvider. Each get() pulls a DomDataProvider from the
 * injected provider and passes it through DomDataProviderModule.cookieValueProvider, which hands
 * back that same object. This class caches nothing, so whether callers share one instance depends
 * only on the upstream provider.
 */
package com.renvotix.dom.datalayer.di;

import com.renvotix.dom.dataProviders.CookieValueProvider;
import com.renvotix.dom.dataProviders.DomDataProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomDataProviderModule_CookieValueProviderFactory implements Provider {
  private final DomDataProviderModule module;

  private final Provider<DomDataProvider> domDataProvider;

  public DomDataProviderModule_CookieValueProviderFactory(DomDataProviderModule module,
      Provider<DomDataProvider> domDataProvider) {
    this.module = module;
    this.domDataProvider = domDataProvider;
  }

  @Override
  public CookieValueProvider get() {
    // The upstream provider is asked again on every call, not once at construction.
    return cookieValueProvider(module, domDataProvider.get());
  }

  public static DomDataProviderModule_CookieValueProviderFactory create(DomDataProviderModule module,
      Provider<DomDataProvider> domDataProvider) {
    return new DomDataProviderModule_CookieValueProviderFactory(module, domDataProvider);
  }

  public static CookieValueProvider cookieValueProvider(DomDataProviderModule instance,
      DomDataProvider domDataProvider) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(instance.cookieValueProvider(domDataProvider));
  }
}
