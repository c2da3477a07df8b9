/*
 * Builds InspectViewModel instances from an ApiEndpoint provider. Each get() asks for an endpoint
 * and constructs a new view model, so any sharing of the endpoint comes from the provider passed
 * to create.
 */
package com.renvotix.dom.myAdvertsV2;

import com.renvotix.dom.datalayer.network.ApiEndpoint;

import javax.inject.Provider;

public final class InspectViewModel_Factory implements Provider<InspectViewModel> {
  private final Provider<ApiEndpoint> apiEndpointProvider;

  public InspectViewModel_Factory(Provider<ApiEndpoint> apiEndpointProvider) {
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public InspectViewModel get() {
    return newInstance(apiEndpointProvider.get());
  }

  public static InspectViewModel_Factory create(Provider<ApiEndpoint> apiEndpointProvider) {
    return new InspectViewModel_Factory(apiEndpointProvider);
  }

  public static InspectViewModel newInstance(ApiEndpoint apiEndpoint) {
    return new InspectViewModel(apiEndpoint);
  }
}
