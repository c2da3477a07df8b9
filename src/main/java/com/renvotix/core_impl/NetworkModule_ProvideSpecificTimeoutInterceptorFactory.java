/*
 * Wraps NetworkModule.provideSpecificTimeoutInterceptor, which needs only the module object, as a
 * Provider<Interceptor> whose null results fail via checkNotNullFromProvides.
 */
package com.renvotix.core_impl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideSpecificTimeoutInterceptorFactory implements Provider<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideSpecificTimeoutInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Nothing is cached here; any single-instance behaviour must come from the wiring around this
    // factory.
    return provideSpecificTimeoutInterceptor(module);
  }

  public static NetworkModule_ProvideSpecificTimeoutInterceptorFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideSpecificTimeoutInterceptorFactory(module);
  }

  public static Interceptor provideSpecificTimeoutInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSpecificTimeoutInterceptor());
  }
}
