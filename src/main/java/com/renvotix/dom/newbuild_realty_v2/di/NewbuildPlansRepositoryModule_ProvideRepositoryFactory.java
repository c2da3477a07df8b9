/*
 * Dagger factory for the module method that builds NewbuildPlansRepository from Retrofit and
 * Apollo. The plans component wraps it in DoubleCheck, so there the module method runs once per
 * component.
 */
package com.renvotix.dom.newbuild_realty_v2.di;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.dom.newbuild_realty_v2.repository.NewbuildPlansRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class NewbuildPlansRepositoryModule_ProvideRepositoryFactory implements Provider<NewbuildPlansRepository> {
  private final NewbuildPlansRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  public NewbuildPlansRepositoryModule_ProvideRepositoryFactory(
      NewbuildPlansRepositoryModule module, Provider<Retrofit> retrofitProvider,
      Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public NewbuildPlansRepository get() {
    // Resolves Retrofit and then Apollo on every call; in the plans component both come from
    // facade-backed providers that are asked again each time.
    return provideRepository(module, retrofitProvider.get(), apolloClientProvider.get());
  }

  public static NewbuildPlansRepositoryModule_ProvideRepositoryFactory create(
      NewbuildPlansRepositoryModule module, Provider<Retrofit> retrofitProvider,
      Provider<ApolloClient> apolloClientProvider) {
    // Stores the provider references without resolving them.
    return new NewbuildPlansRepositoryModule_ProvideRepositoryFactory(module, retrofitProvider, apolloClientProvider);
  }

  public static NewbuildPlansRepository provideRepository(NewbuildPlansRepositoryModule instance,
      Retrofit retrofit, ApolloClient apolloClient) {
    // A null from the module method becomes a NullPointerException here rather than an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(retrofit, apolloClient));
  }
}
