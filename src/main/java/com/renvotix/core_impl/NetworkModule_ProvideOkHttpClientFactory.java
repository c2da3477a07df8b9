/*
 * Builds the OkHttpClient by calling NetworkModule.provideOkHttpClient with a Context and two
 * interceptors, each pulled from its own provider at get() time. The create() and static
 * provideOkHttpClient entry points let other wiring either hold this factory or call through with
 * ready values. A null client is turned into an error by checkNotNullFromProvides.
 */
package com.renvotix.core_impl;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Interceptor> customHeadersInterceptorProvider;

  /**
   * Both interceptor providers share one type, so the argument order at create() alone decides
   * which one acts as headers and which as timeouts; swapping them compiles but mixes their roles.
   */
  private final Provider<Interceptor> customTimeoutsInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<Interceptor> customHeadersInterceptorProvider,
      Provider<Interceptor> customTimeoutsInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.customHeadersInterceptorProvider = customHeadersInterceptorProvider;
    this.customTimeoutsInterceptorProvider = customTimeoutsInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All three dependencies are resolved on every call, in the order context, headers, timeouts.
    return provideOkHttpClient(module, contextProvider.get(), customHeadersInterceptorProvider.get(), customTimeoutsInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<Interceptor> customHeadersInterceptorProvider,
      Provider<Interceptor> customTimeoutsInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, contextProvider, customHeadersInterceptorProvider, customTimeoutsInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Context context,
      Interceptor customHeadersInterceptor, Interceptor customTimeoutsInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, customHeadersInterceptor, customTimeoutsInterceptor));
  }
}
