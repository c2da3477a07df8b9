/*
 * Creates SearchFormViewModel objects from a SearchFormRepository provider and a
 * GetGeoLocationUseCase provider. get() draws one value from each, repository first, and passes
 * both to newInstance, which runs the constructor. The providers stay unread until get() is
 * called, and each call returns a new view model.
 */
package com.renvotix.dom.search_form_v2.presentation.viewmodel;

import com.renvotix.dom.search_form_v2.repository.SearchFormRepository;
import com.renvotix.dom.search_form_v2.usecase.GetGeoLocationUseCase;

import javax.inject.Provider;

public final class SearchFormViewModel_Factory implements Provider<SearchFormViewModel> {
  private final Provider<SearchFormRepository> repositoryProvider;

  private final Provider<GetGeoLocationUseCase> getGeoLocationUseCaseProvider;

  public SearchFormViewModel_Factory(Provider<SearchFormRepository> repositoryProvider,
      Provider<GetGeoLocationUseCase> getGeoLocationUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getGeoLocationUseCaseProvider = getGeoLocationUseCaseProvider;
  }

  @Override
  public SearchFormViewModel get() {
    // Both dependencies are fetched on every call, so any sharing of the repository comes from the
    // providers, not from this class.
    return newInstance(repositoryProvider.get(), getGeoLocationUseCaseProvider.get());
  }

  public static SearchFormViewModel_Factory create(
      Provider<SearchFormRepository> repositoryProvider,
      Provider<GetGeoLocationUseCase> getGeoLocationUseCaseProvider) {
    return new SearchFormViewModel_Factory(repositoryProvider, getGeoLocationUseCaseProvider);
  }

  public static SearchFormViewModel newInstance(SearchFormRepository repository,
      GetGeoLocationUseCase getGeoLocationUseCase) {
    return new SearchFormViewModel(repository, getGeoLocationUseCase);
  }
}
