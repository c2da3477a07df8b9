/*
 * Sets the apiEndpoint field of a MapActivityNewBuilds from a Provider. injectMembers fetches one
 * value per call and hands it to the static injectApiEndpoint, which other code can also call with
 * its own endpoint.
 */
package com.renvotix.dom.maps.googleMap;

import com.renvotix.dom.datalayer.network.ApiEndpoint;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapActivityNewBuilds_MembersInjector implements MembersInjector<MapActivityNewBuilds> {
  private final Provider<ApiEndpoint> apiEndpointProvider;

  public MapActivityNewBuilds_MembersInjector(Provider<ApiEndpoint> apiEndpointProvider) {
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public void injectMembers(MapActivityNewBuilds instance) {
    injectApiEndpoint(instance, apiEndpointProvider.get());
  }

  public static void injectApiEndpoint(MapActivityNewBuilds instance, ApiEndpoint apiEndpoint) {
    instance.apiEndpoint = apiEndpoint;
  }
}
