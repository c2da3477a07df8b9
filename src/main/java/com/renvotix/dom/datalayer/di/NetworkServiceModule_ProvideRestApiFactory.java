/*
 * Dagger provider for ApiEndpoint. Each get() takes a Retrofit from the injected provider and
 * calls NetworkServiceModule.provideRestApi, which asks Retrofit to build an implementation of the
 * interface. Nothing is cached, so each call builds a new endpoint object from whatever Retrofit
 * the upstream returns.
 */
package com.renvotix.dom.datalayer.di;

import com.renvotix.dom.datalayer.network.ApiEndpoint;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkServiceModule_ProvideRestApiFactory implements Provider {
  private final NetworkServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkServiceModule_ProvideRestApiFactory(NetworkServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiEndpoint get() {
    // Retrofit is fetched per call, so its configuration comes from the upstream provider at that
    // moment.
    return provideRestApi(module, retrofitProvider.get());
  }

  public static NetworkServiceModule_ProvideRestApiFactory create(NetworkServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkServiceModule_ProvideRestApiFactory(module, retrofitProvider);
  }

  public static ApiEndpoint provideRestApi(NetworkServiceModule instance, Retrofit retrofit) {
    // A null result from the module method causes a throw rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRestApi(retrofit));
  }
}
