/*
 * Supplies Retrofit to the dependency graph: get pulls an OkHttpClient from its provider and hands
 * it to NetworkModule.Companion.provideRetrofit.
 */
package com.renvotix.core_impl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_Companion_ProvideRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_Companion_ProvideRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_Companion_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_Companion_ProvideRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException when the provides method returns null,
    // so callers never receive a null Retrofit.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideRetrofit(okHttpClient));
  }
}
