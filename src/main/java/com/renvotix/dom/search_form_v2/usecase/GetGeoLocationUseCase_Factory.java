/*
 * Produces GetGeoLocationUseCase objects from an Android Context provider and a
 * SearchFormRepository provider. get() reads the context first and the repository second, then
 * passes both to newInstance, which builds a new use case on each call.
 */
package com.renvotix.dom.search_form_v2.usecase;

import android.content.Context;

import com.renvotix.dom.search_form_v2.repository.SearchFormRepository;

import javax.inject.Provider;

public final class GetGeoLocationUseCase_Factory implements Provider<GetGeoLocationUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<SearchFormRepository> repositoryProvider;

  public GetGeoLocationUseCase_Factory(Provider<Context> contextProvider,
      Provider<SearchFormRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGeoLocationUseCase get() {
    // Both values are read anew on every call, so each use case holds whatever Context and
    // repository the providers return at that moment.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static GetGeoLocationUseCase_Factory create(Provider<Context> contextProvider,
      Provider<SearchFormRepository> repositoryProvider) {
    return new GetGeoLocationUseCase_Factory(contextProvider, repositoryProvider);
  }

  public static GetGeoLocationUseCase newInstance(Context context,
      SearchFormRepository repository) {
    return new GetGeoLocationUseCase(context, repository);
  }
}
