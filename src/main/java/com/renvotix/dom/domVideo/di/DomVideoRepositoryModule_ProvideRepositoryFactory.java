/*
 * Provider that builds a DomVideoRepository from a DomVideoRepositoryModule plus Retrofit and
 * Apollo client providers. It keeps no instance, so each get resolves both providers and calls the
 * module again.
 */
package com.renvotix.dom.domVideo.di;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.dom.domVideo.repository.DomVideoRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomVideoRepositoryModule_ProvideRepositoryFactory implements Provider<DomVideoRepository> {
  private final DomVideoRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  public DomVideoRepositoryModule_ProvideRepositoryFactory(DomVideoRepositoryModule module,
      Provider<Retrofit> retrofitProvider, Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public DomVideoRepository get() {
    // Both providers are resolved before the module is called, so a failure in either surfaces
    // here rather than inside provideRepository.
    return provideRepository(module, retrofitProvider.get(), apolloClientProvider.get());
  }

  public static DomVideoRepositoryModule_ProvideRepositoryFactory create(
      DomVideoRepositoryModule module, Provider<Retrofit> retrofitProvider,
      Provider<ApolloClient> apolloClientProvider) {
    return new DomVideoRepositoryModule_ProvideRepositoryFactory(module, retrofitProvider, apolloClientProvider);
  }

  public static DomVideoRepository provideRepository(DomVideoRepositoryModule instance,
      Retrofit retrofit, ApolloClient apolloClient) {
    // Throws NullPointerException if the module's provideRepository returns null, so callers never
    // receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(retrofit, apolloClient));
  }
}
