package com.renvotix.dom.maps.mapbox;

import com.renvotix.dom.dataProviders.DomDataProvider;

import dagger.MembersInjector;

public final class MapboxMapFragment_MembersInjector
    implements MembersInjector<MapboxMapFragment> {

  /**
   * Writes the field directly, so domDataProvider in MapboxMapFragment must not be private.
   */
  public static void injectDomDataProvider(MapboxMapFragment instance,
      DomDataProvider domDataProvider) {
    instance.domDataProvider = domDataProvider;
  }
}
