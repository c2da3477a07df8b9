/*
 * Creates LocationPermissionViewModel objects with no dependencies; create returns one shared
 * factory, while get and newInstance construct a new view model on every call.
 */
package com.renvotix.dom.domVideo.presentation;

import javax.inject.Provider;

public final class LocationPermissionViewModel_Factory implements Provider<LocationPermissionViewModel> {
  @Override
  public LocationPermissionViewModel get() {
    return newInstance();
  }

  public static LocationPermissionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationPermissionViewModel newInstance() {
    return new LocationPermissionViewModel();
  }

  /**
   * Loaded only when create first runs, giving a lazily built single factory.
   */
  private static final class InstanceHolder {
    private static final LocationPermissionViewModel_Factory INSTANCE = new LocationPermissionViewModel_Factory();
  }
}
