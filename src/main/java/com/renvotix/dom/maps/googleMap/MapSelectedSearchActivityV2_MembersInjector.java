/*
 * Dagger member injector for MapSelectedSearchActivityV2: it holds a Provider of ViewedDao, and
 * injectMembers takes one instance from it and writes it into the activity's viewedDao field,
 * which therefore must not be private.
 */
package com.renvotix.dom.maps.googleMap;

import com.renvotix.core_api.database.ViewedDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapSelectedSearchActivityV2_MembersInjector implements MembersInjector<MapSelectedSearchActivityV2> {
  private final Provider<ViewedDao> viewedDaoProvider;

  public MapSelectedSearchActivityV2_MembersInjector(Provider<ViewedDao> viewedDaoProvider) {
    this.viewedDaoProvider = viewedDaoProvider;
  }

  @Override
  public void injectMembers(MapSelectedSearchActivityV2 instance) {
    injectViewedDao(instance, viewedDaoProvider.get());
  }

  /**
   * Static, so the generated component can set the field directly without building an injector.
   */
  public static void injectViewedDao(MapSelectedSearchActivityV2 instance, ViewedDao viewedDao) {
    instance.viewedDao = viewedDao;
  }
}
