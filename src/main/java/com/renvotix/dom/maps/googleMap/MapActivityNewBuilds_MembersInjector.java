package com.renvotix.dom.maps.googleMap;

import com.renvotix.dom.datalayer.network.ApiEndpoint;

import dagger.MembersInjector;

/**
 * Dagger sets the activity's endpoint through this. The field must stay non-private.
 */
public final class MapActivityNewBuilds_MembersInjector implements MembersInjector<MapActivityNewBuilds> {
  public static void injectApiEndpoint(MapActivityNewBuilds instance, ApiEndpoint apiEndpoint) {
    instance.apiEndpoint = apiEndpoint;
  }
}
