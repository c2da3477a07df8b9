/*
 * Supplies an ApolloClient to the Dagger graph: each get() pulls an OkHttpClient from its provider
 * and passes it to NetworkModule.Companion.provideApolloClient. The static provideApolloClient
 * lets callers skip the Provider wrapper, and checkNotNullFromProvides turns a null result into an
 * error.
 */
package com.renvotix.core_impl;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_Companion_ProvideApolloClientFactory implements Provider<ApolloClient> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_Companion_ProvideApolloClientFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApolloClient get() {
    // The OkHttpClient is requested on every call, so whether clients are shared depends on the
    // provider given to create().
    return provideApolloClient(okHttpClientProvider.get());
  }

  public static NetworkModule_Companion_ProvideApolloClientFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_Companion_ProvideApolloClientFactory(okHttpClientProvider);
  }

  public static ApolloClient provideApolloClient(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideApolloClient(okHttpClient));
  }
}
