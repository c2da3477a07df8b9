/*
 * Produces GetAutoCompleteCitiesUseCase objects: the constructor and create() store a
 * SearchFormRepository provider, and each get() reads one repository from it and passes it to
 * newInstance, which builds a new use case.
 */
package com.renvotix.dom.search_form_v2.usecase;

import com.renvotix.dom.search_form_v2.repository.SearchFormRepository;

import javax.inject.Provider;

public final class GetAutoCompleteCitiesUseCase_Factory implements Provider<GetAutoCompleteCitiesUseCase> {
  private final Provider<SearchFormRepository> repositoryProvider;

  public GetAutoCompleteCitiesUseCase_Factory(Provider<SearchFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAutoCompleteCitiesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAutoCompleteCitiesUseCase_Factory create(
      Provider<SearchFormRepository> repositoryProvider) {
    return new GetAutoCompleteCitiesUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already hold a repository skip the provider.
   */
  public static GetAutoCompleteCitiesUseCase newInstance(SearchFormRepository repository) {
    return new GetAutoCompleteCitiesUseCase(repository);
  }
}
