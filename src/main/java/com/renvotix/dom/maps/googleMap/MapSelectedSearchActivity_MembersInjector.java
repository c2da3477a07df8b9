/*
 * Dagger member injector for MapSelectedSearchActivity. It holds one Provider per injected DAO,
 * and injectMembers takes an instance from each one and assigns it to the matching package-visible
 * field of the activity. The activity calls inject(this) in onCreate before it builds its adapter,
 * so all three fields are set by the time they are used.
 */
package com.renvotix.dom.maps.googleMap;

import com.renvotix.core_api.database.NewbuildPlanDao;
import com.renvotix.core_api.database.SecondaryRealtyDao;
import com.renvotix.core_api.database.ViewedDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapSelectedSearchActivity_MembersInjector implements MembersInjector<MapSelectedSearchActivity> {
  private final Provider<SecondaryRealtyDao> secondaryRealtyDaoProvider;

  private final Provider<NewbuildPlanDao> newbuildPlanDaoProvider;

  private final Provider<ViewedDao> viewedDaoProvider;

  public MapSelectedSearchActivity_MembersInjector(Provider<SecondaryRealtyDao> secondaryRealtyDaoProvider,
      Provider<NewbuildPlanDao> newbuildPlanDaoProvider, Provider<ViewedDao> viewedDaoProvider) {
    this.secondaryRealtyDaoProvider = secondaryRealtyDaoProvider;
    this.newbuildPlanDaoProvider = newbuildPlanDaoProvider;
    this.viewedDaoProvider = viewedDaoProvider;
  }

  @Override
  public void injectMembers(MapSelectedSearchActivity instance) {
    // Each call to get() may return a new or shared instance, depending on how the provider is
    // scoped.
    injectSecondaryRealtyDao(instance, secondaryRealtyDaoProvider.get());
    injectNewbuildPlanDao(instance, newbuildPlanDaoProvider.get());
    injectViewedDao(instance, viewedDaoProvider.get());
  }

  /**
   * The static setters let generated component code inject a single field without creating this
   * injector.
   */
  public static void injectSecondaryRealtyDao(MapSelectedSearchActivity instance,
      SecondaryRealtyDao secondaryRealtyDao) {
    instance.secondaryRealtyDao = secondaryRealtyDao;
  }

  public static void injectNewbuildPlanDao(MapSelectedSearchActivity instance,
      NewbuildPlanDao newbuildPlanDao) {
    instance.newbuildPlanDao = newbuildPlanDao;
  }

  public static void injectViewedDao(MapSelectedSearchActivity instance, ViewedDao viewedDao) {
    instance.viewedDao = viewedDao;
  }
}
