/*
 * Sets the two injected fields of a FinalPageNewbuildRealtyActivity: injectMembers takes one
 * mediator and one NewbuildDao from its providers and hands each to the matching static setter,
 * mediator first. The static setters assign the activity's fields directly and can be called on
 * their own by code that already holds the values.
 */
package com.renvotix.dom.presentationlayer.activity.finalPageNewbuildRealty;

import com.renvotix.core_api.database.NewbuildDao;
import com.renvotix.core_api.mediators.FinalPageNewbuildMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinalPageNewbuildRealtyActivity_MembersInjector implements MembersInjector<FinalPageNewbuildRealtyActivity> {
  private final Provider<FinalPageNewbuildMediator> fragmentMediatorProvider;

  private final Provider<NewbuildDao> newbuildDaoProvider;

  public FinalPageNewbuildRealtyActivity_MembersInjector(
      Provider<FinalPageNewbuildMediator> fragmentMediatorProvider,
      Provider<NewbuildDao> newbuildDaoProvider) {
    this.fragmentMediatorProvider = fragmentMediatorProvider;
    this.newbuildDaoProvider = newbuildDaoProvider;
  }

  @Override
  public void injectMembers(FinalPageNewbuildRealtyActivity instance) {
    injectFragmentMediator(instance, fragmentMediatorProvider.get());
    // Each injectMembers call reads both providers again, so an activity injected twice gets
    // whatever the providers return at that time.
    injectNewbuildDao(instance, newbuildDaoProvider.get());
  }

  public static void injectFragmentMediator(FinalPageNewbuildRealtyActivity instance,
      FinalPageNewbuildMediator fragmentMediator) {
    instance.fragmentMediator = fragmentMediator;
  }

  public static void injectNewbuildDao(FinalPageNewbuildRealtyActivity instance,
      NewbuildDao newbuildDao) {
    instance.newbuildDao = newbuildDao;
  }
}
