/*
 * Supplies the Apollo client that the network component exposes as provideApolloCommonApi. It
 * passes the OkHttpClient from the given provider to NetworkModule.Companion, which is reached
 * through its static Companion field, so no module instance is needed.
 */
package com.renvotix.core_impl;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_Companion_ProvideApolloClientCommonApiFactory implements Provider<ApolloClient> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_Companion_ProvideApolloClientCommonApiFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApolloClient get() {
    // The client is fetched on every call; the component's DoubleCheck wrapper is what keeps this
    // to a single build.
    return provideApolloClientCommonApi(okHttpClientProvider.get());
  }

  public static NetworkModule_Companion_ProvideApolloClientCommonApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_Companion_ProvideApolloClientCommonApiFactory(okHttpClientProvider);
  }

  public static ApolloClient provideApolloClientCommonApi(OkHttpClient okHttpClient) {
    // Throws NullPointerException if the companion returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideApolloClientCommonApi(okHttpClient));
  }
}
