/*
 * Sets the DomDataProvider field of a MapboxMapFragment, taking the value from a Provider when
 * injectMembers runs.
 */
package com.renvotix.dom.maps.mapbox;

import com.renvotix.dom.dataProviders.DomDataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapboxMapFragment_MembersInjector
    implements MembersInjector<MapboxMapFragment> {
  private final Provider<DomDataProvider> domDataProviderProvider;

  public MapboxMapFragment_MembersInjector(Provider<DomDataProvider> domDataProviderProvider) {
    this.domDataProviderProvider = domDataProviderProvider;
  }

  @Override
  public void injectMembers(MapboxMapFragment instance) {
    // Asks the provider for a value on every call, so whether fragments share one instance depends
    // on that provider.
    injectDomDataProvider(instance, domDataProviderProvider.get());
  }

  public static void injectDomDataProvider(MapboxMapFragment instance,
      DomDataProvider domDataProvider) {
    instance.domDataProvider = domDataProvider;
  }
}
