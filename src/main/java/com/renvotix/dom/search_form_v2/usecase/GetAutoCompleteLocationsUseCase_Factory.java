/*
 * Produces GetAutoCompleteLocationsUseCase objects: the constructor and create() store a
 * SearchFormRepository provider, and each get() reads one repository from it and passes it to
 * newInstance, which builds a new use case.
 */
package com.renvotix.dom.search_form_v2.usecase;

import com.renvotix.dom.search_form_v2.repository.SearchFormRepository;

import javax.inject.Provider;

public final class GetAutoCompleteLocationsUseCase_Factory implements Provider<GetAutoCompleteLocationsUseCase> {
  private final Provider<SearchFormRepository> repositoryProvider;

  public GetAutoCompleteLocationsUseCase_Factory(
      Provider<SearchFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAutoCompleteLocationsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAutoCompleteLocationsUseCase_Factory create(
      Provider<SearchFormRepository> repositoryProvider) {
    return new GetAutoCompleteLocationsUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already hold a repository skip the provider.
   */
  public static GetAutoCompleteLocationsUseCase newInstance(SearchFormRepository repository) {
    return new GetAutoCompleteLocationsUseCase(repository);
  }
}
