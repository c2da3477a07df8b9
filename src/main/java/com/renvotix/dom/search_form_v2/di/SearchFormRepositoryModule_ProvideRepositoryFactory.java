/*
 * A Provider that produces a SearchFormRepository. It resolves a Retrofit and an ApolloClient from
 * its two providers and passes them to the module's provideRepository. Both form components
 * install it through create().
 */
package com.renvotix.dom.search_form_v2.di;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.dom.search_form_v2.repository.SearchFormRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchFormRepositoryModule_ProvideRepositoryFactory implements Provider<SearchFormRepository> {
  private final SearchFormRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  public SearchFormRepositoryModule_ProvideRepositoryFactory(SearchFormRepositoryModule module,
      Provider<Retrofit> retrofitProvider, Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public SearchFormRepository get() {
    // Resolves both providers and calls the module again on every get(); no result is kept in this
    // class.
    return provideRepository(module, retrofitProvider.get(), apolloClientProvider.get());
  }

  public static SearchFormRepositoryModule_ProvideRepositoryFactory create(
      SearchFormRepositoryModule module, Provider<Retrofit> retrofitProvider,
      Provider<ApolloClient> apolloClientProvider) {
    return new SearchFormRepositoryModule_ProvideRepositoryFactory(module, retrofitProvider, apolloClientProvider);
  }

  // Callable without a factory instance. A null from the module method becomes a
  // NullPointerException here, so it never reaches a use case.
  public static SearchFormRepository provideRepository(SearchFormRepositoryModule instance,
      Retrofit retrofit, ApolloClient apolloClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(retrofit, apolloClient));
  }
}
