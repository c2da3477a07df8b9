/*
 * Adapts the module's provideRepository method to the Provider interface. The instance get takes a
 * Retrofit from its provider at call time and passes it to the static provideRepository. That
 * method calls the module and rejects a null result. No caching happens here; the component adds
 * it with DoubleCheck.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.di;

import com.renvotix.dom.search_result_secondary_realty_v2.repository.SearchResultSecondaryRealtyRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchResultSecondaryRealtyRepositoryModule_ProvideRepositoryFactory implements Provider<SearchResultSecondaryRealtyRepository> {
  private final SearchResultSecondaryRealtyRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SearchResultSecondaryRealtyRepositoryModule_ProvideRepositoryFactory(
      SearchResultSecondaryRealtyRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchResultSecondaryRealtyRepository get() {
    // The Retrofit provider is resolved on each get, not at construction, so building this factory
    // triggers no network setup.
    return provideRepository(module, retrofitProvider.get());
  }

  public static SearchResultSecondaryRealtyRepositoryModule_ProvideRepositoryFactory create(
      SearchResultSecondaryRealtyRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new SearchResultSecondaryRealtyRepositoryModule_ProvideRepositoryFactory(module, retrofitProvider);
  }

  public static SearchResultSecondaryRealtyRepository provideRepository(
      SearchResultSecondaryRealtyRepositoryModule instance, Retrofit retrofit) {
    // A null repository from the module throws, so callers can rely on getting a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(retrofit));
  }
}
