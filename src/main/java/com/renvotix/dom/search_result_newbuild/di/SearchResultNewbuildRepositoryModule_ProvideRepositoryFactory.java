/*
 * Adapts SearchResultNewbuildRepositoryModule.provideRepository to the Provider interface. It
 * keeps the module and a Retrofit provider, and each get() fetches Retrofit and calls the module
 * method through the static provideRepository. This class does no caching; the component wraps it
 * in DoubleCheck to share one repository.
 */
package com.renvotix.dom.search_result_newbuild.di;

import com.renvotix.dom.search_result_newbuild.repository.SearchResultNewbuildRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchResultNewbuildRepositoryModule_ProvideRepositoryFactory implements Provider<SearchResultNewbuildRepository> {
  private final SearchResultNewbuildRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SearchResultNewbuildRepositoryModule_ProvideRepositoryFactory(
      SearchResultNewbuildRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchResultNewbuildRepository get() {
    // Retrofit is fetched on every call, so this class alone yields a new repository each time.
    return provideRepository(module, retrofitProvider.get());
  }

  public static SearchResultNewbuildRepositoryModule_ProvideRepositoryFactory create(
      SearchResultNewbuildRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new SearchResultNewbuildRepositoryModule_ProvideRepositoryFactory(module, retrofitProvider);
  }

  public static SearchResultNewbuildRepository provideRepository(
      SearchResultNewbuildRepositoryModule instance, Retrofit retrofit) {
    // A null repository from the module method raises an exception here instead of being returned
    // to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(retrofit));
  }
}
