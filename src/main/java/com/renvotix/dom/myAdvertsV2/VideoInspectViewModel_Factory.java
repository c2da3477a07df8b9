/*
 * Creates a new VideoInspectViewModel for each get(), wiring in an ApiEndpoint from the provider
 * given to create. Within DaggerMyAdvertsActivityComponent that provider is memoized, so all view
 * models built there share one endpoint.
 */
package com.renvotix.dom.myAdvertsV2;

import com.renvotix.dom.datalayer.network.ApiEndpoint;

import javax.inject.Provider;

public final class VideoInspectViewModel_Factory implements Provider<VideoInspectViewModel> {
  private final Provider<ApiEndpoint> apiEndpointProvider;

  public VideoInspectViewModel_Factory(Provider<ApiEndpoint> apiEndpointProvider) {
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public VideoInspectViewModel get() {
    return newInstance(apiEndpointProvider.get());
  }

  public static VideoInspectViewModel_Factory create(Provider<ApiEndpoint> apiEndpointProvider) {
    return new VideoInspectViewModel_Factory(apiEndpointProvider);
  }

  public static VideoInspectViewModel newInstance(ApiEndpoint apiEndpoint) {
    return new VideoInspectViewModel(apiEndpoint);
  }
}
