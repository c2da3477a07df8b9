/*
 * Sets the apiEndpoint field of a SearchResultSecondaryRealtyActivityViewModel under Dagger's
 * MembersInjector contract, taking the value from a Provider each time injectMembers runs.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty;

import com.renvotix.dom.datalayer.network.ApiEndpoint;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultSecondaryRealtyActivityViewModel_MembersInjector implements MembersInjector<SearchResultSecondaryRealtyActivityViewModel> {
  private final Provider<ApiEndpoint> apiEndpointProvider;

  public SearchResultSecondaryRealtyActivityViewModel_MembersInjector(
      Provider<ApiEndpoint> apiEndpointProvider) {
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public void injectMembers(SearchResultSecondaryRealtyActivityViewModel instance) {
    // The provider is asked again on every injection, so whether instances share one ApiEndpoint
    // depends on how that provider is scoped.
    injectApiEndpoint(instance, apiEndpointProvider.get());
  }

  public static void injectApiEndpoint(SearchResultSecondaryRealtyActivityViewModel instance,
      ApiEndpoint apiEndpoint) {
    instance.apiEndpoint = apiEndpoint;
  }
}
