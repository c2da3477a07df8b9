/*
 * Supplies SearchResultSecondaryRealtyViewModel instances for dependency injection. Each get()
 * call asks the repository provider for a repository and passes it to newInstance, which calls the
 * view model constructor directly. create wraps a repository provider in a new factory, and the
 * factory keeps no other state.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel;

import com.renvotix.dom.search_result_secondary_realty_v2.repository.SearchResultSecondaryRealtyRepository;

import javax.inject.Provider;

public final class SearchResultSecondaryRealtyViewModel_Factory implements Provider<SearchResultSecondaryRealtyViewModel> {
  private final Provider<SearchResultSecondaryRealtyRepository> repositoryProvider;

  public SearchResultSecondaryRealtyViewModel_Factory(
      Provider<SearchResultSecondaryRealtyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchResultSecondaryRealtyViewModel get() {
    // The repository is requested on every call, so whether two view models share one repository
    // depends on how the provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static SearchResultSecondaryRealtyViewModel_Factory create(
      Provider<SearchResultSecondaryRealtyRepository> repositoryProvider) {
    return new SearchResultSecondaryRealtyViewModel_Factory(repositoryProvider);
  }

  public static SearchResultSecondaryRealtyViewModel newInstance(
      SearchResultSecondaryRealtyRepository repository) {
    return new SearchResultSecondaryRealtyViewModel(repository);
  }
}
