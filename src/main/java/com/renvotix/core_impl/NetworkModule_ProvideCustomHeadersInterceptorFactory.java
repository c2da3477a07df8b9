/*
 * Adapts the instance method NetworkModule.provideCustomHeadersInterceptor to
 * Provider<Interceptor>: each get() fetches a Context from its provider and passes it, with the
 * held module object, to that method, and a null result is rejected by checkNotNullFromProvides.
 */
package com.renvotix.core_impl;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideCustomHeadersInterceptorFactory implements Provider<Interceptor> {
  /**
   * The module object is kept because this provider method is not static, unlike the Companion
   * methods used for Gson and Apollo.
   */
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideCustomHeadersInterceptorFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    return provideCustomHeadersInterceptor(module, contextProvider.get());
  }

  public static NetworkModule_ProvideCustomHeadersInterceptorFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCustomHeadersInterceptorFactory(module, contextProvider);
  }

  public static Interceptor provideCustomHeadersInterceptor(NetworkModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomHeadersInterceptor(context));
  }
}
