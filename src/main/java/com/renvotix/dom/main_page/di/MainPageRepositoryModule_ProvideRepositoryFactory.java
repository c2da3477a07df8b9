/*
 * Provider that builds MainPageRepository by calling the module's provideRepository with Retrofit
 * and ApolloClient drawn from their providers. It caches nothing, so each get() builds a new
 * repository; DaggerMainPageComponent wraps it in DoubleCheck to keep a single instance.
 */
package com.renvotix.dom.main_page.di;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.dom.main_page.repository.MainPageRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainPageRepositoryModule_ProvideRepositoryFactory implements Provider<MainPageRepository> {
  private final MainPageRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  public MainPageRepositoryModule_ProvideRepositoryFactory(MainPageRepositoryModule module,
      Provider<Retrofit> retrofitProvider, Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public MainPageRepository get() {
    // Retrofit is fetched before ApolloClient on each call.
    return provideRepository(module, retrofitProvider.get(), apolloClientProvider.get());
  }

  public static MainPageRepositoryModule_ProvideRepositoryFactory create(
      MainPageRepositoryModule module, Provider<Retrofit> retrofitProvider,
      Provider<ApolloClient> apolloClientProvider) {
    return new MainPageRepositoryModule_ProvideRepositoryFactory(module, retrofitProvider, apolloClientProvider);
  }

  public static MainPageRepository provideRepository(MainPageRepositoryModule instance,
      Retrofit retrofit, ApolloClient apolloClient) {
    // A null return from the module throws a NullPointerException here, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(retrofit, apolloClient));
  }
}
