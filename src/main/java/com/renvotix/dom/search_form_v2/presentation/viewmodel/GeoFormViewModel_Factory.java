/*
 * Builds GeoFormViewModel objects from three use-case providers. The constructor and create() only
 * store the providers, so no use case is fetched until get() runs. get() asks each provider once,
 * in the order geo location, autocomplete locations, autocomplete cities, and passes the results
 * to newInstance, which calls the view model constructor in that same order. Each get() returns a
 * new view model, while whether the use cases are shared depends on the providers given.
 */
package com.renvotix.dom.search_form_v2.presentation.viewmodel;

import com.renvotix.dom.search_form_v2.usecase.GetAutoCompleteCitiesUseCase;
import com.renvotix.dom.search_form_v2.usecase.GetAutoCompleteLocationsUseCase;
import com.renvotix.dom.search_form_v2.usecase.GetGeoLocationUseCase;

import javax.inject.Provider;

public final class GeoFormViewModel_Factory implements Provider<GeoFormViewModel> {
  private final Provider<GetGeoLocationUseCase> getGeoLocationUseCaseProvider;

  private final Provider<GetAutoCompleteLocationsUseCase> getAutoCompleteLocationsUseCaseProvider;

  private final Provider<GetAutoCompleteCitiesUseCase> getAutoCompleteCitiesUseCaseProvider;

  public GeoFormViewModel_Factory(
      Provider<GetGeoLocationUseCase> getGeoLocationUseCaseProvider,
      Provider<GetAutoCompleteLocationsUseCase> getAutoCompleteLocationsUseCaseProvider,
      Provider<GetAutoCompleteCitiesUseCase> getAutoCompleteCitiesUseCaseProvider) {
    this.getGeoLocationUseCaseProvider = getGeoLocationUseCaseProvider;
    this.getAutoCompleteLocationsUseCaseProvider = getAutoCompleteLocationsUseCaseProvider;
    this.getAutoCompleteCitiesUseCaseProvider = getAutoCompleteCitiesUseCaseProvider;
  }

  @Override
  public GeoFormViewModel get() {
    // Java evaluates these arguments left to right, so if the first provider throws, the other two
    // are never asked.
    return newInstance(getGeoLocationUseCaseProvider.get(), getAutoCompleteLocationsUseCaseProvider.get(), getAutoCompleteCitiesUseCaseProvider.get());
  }

  public static GeoFormViewModel_Factory create(
      Provider<GetGeoLocationUseCase> getGeoLocationUseCaseProvider,
      Provider<GetAutoCompleteLocationsUseCase> getAutoCompleteLocationsUseCaseProvider,
      Provider<GetAutoCompleteCitiesUseCase> getAutoCompleteCitiesUseCaseProvider) {
    return new GeoFormViewModel_Factory(getGeoLocationUseCaseProvider, getAutoCompleteLocationsUseCaseProvider, getAutoCompleteCitiesUseCaseProvider);
  }

  public static GeoFormViewModel newInstance(GetGeoLocationUseCase getGeoLocationUseCase,
      GetAutoCompleteLocationsUseCase getAutoCompleteLocationsUseCase,
      GetAutoCompleteCitiesUseCase getAutoCompleteCitiesUseCase) {
    // The argument order must match the GeoFormViewModel constructor; the three use cases have
    // distinct types, so a swapped order would not compile.
    return new GeoFormViewModel(getGeoLocationUseCase, getAutoCompleteLocationsUseCase, getAutoCompleteCitiesUseCase);
  }
}
