/*
 * Dagger-style provider that builds a new CacheUseCase on every get(), pulling a CacheDao from the
 * wrapped provider each time. create() wraps a provider, and newInstance() builds directly from a
 * given dao without going through any provider.
 */
package com.renvotix.dom.datalayer.usecase;

import com.renvotix.core_api.database.CacheDao;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CacheUseCase_Factory implements Provider<CacheUseCase> {
  private final Provider<CacheDao> cacheProvider;

  public CacheUseCase_Factory(Provider<CacheDao> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CacheUseCase get() {
    return newInstance(cacheProvider.get());
  }

  public static CacheUseCase_Factory create(Provider<CacheDao> cacheProvider) {
    return new CacheUseCase_Factory(cacheProvider);
  }

  public static CacheUseCase newInstance(CacheDao cache) {
    return new CacheUseCase(cache);
  }
}
