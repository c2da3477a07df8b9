/*
 * Fills the four dependency fields of a FinalPageNewbuildFragment from providers held by this
 * injector. The constructor stores one provider per dependency. injectMembers then asks each
 * provider for a value and passes it to the matching static setter, which writes it straight into
 * the fragment's field, so those fields must be reachable from this package. The static setters
 * can also be called on their own to set a single field without going through a provider.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.renvotix.core_api.database.NewbuildPlanDao;
import com.renvotix.core_api.database.SecondaryRealtyDao;
import com.renvotix.core_api.database.ViewedDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinalPageNewbuildFragment_MembersInjector implements MembersInjector<FinalPageNewbuildFragment> {
  @Override
  public void injectMembers(FinalPageNewbuildFragment instance) {
    // Values are fetched when injection happens, not in the constructor, so every call of
    // injectMembers asks all four providers again.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSecondaryRealtyDao(instance, secondaryRealtyDaoProvider.get());
    injectNewbuildPlanDao(instance, newbuildPlanDaoProvider.get());
    injectViewedDao(instance, viewedDaoProvider.get());
  }

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SecondaryRealtyDao> secondaryRealtyDaoProvider;

  private final Provider<NewbuildPlanDao> newbuildPlanDaoProvider;

  private final Provider<ViewedDao> viewedDaoProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public FinalPageNewbuildFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SecondaryRealtyDao> secondaryRealtyDaoProvider,
      Provider<NewbuildPlanDao> newbuildPlanDaoProvider,
      Provider<ViewedDao> viewedDaoProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.secondaryRealtyDaoProvider = secondaryRealtyDaoProvider;
    this.newbuildPlanDaoProvider = newbuildPlanDaoProvider;
    this.viewedDaoProvider = viewedDaoProvider;
  }

  public static void injectViewModelFactory(FinalPageNewbuildFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSecondaryRealtyDao(FinalPageNewbuildFragment instance,
      SecondaryRealtyDao secondaryRealtyDao) {
    instance.secondaryRealtyDao = secondaryRealtyDao;
  }

  public static void injectNewbuildPlanDao(FinalPageNewbuildFragment instance,
      NewbuildPlanDao newbuildPlanDao) {
    instance.newbuildPlanDao = newbuildPlanDao;
  }

  public static void injectViewedDao(FinalPageNewbuildFragment instance, ViewedDao viewedDao) {
    instance.viewedDao = viewedDao;
  }
}
