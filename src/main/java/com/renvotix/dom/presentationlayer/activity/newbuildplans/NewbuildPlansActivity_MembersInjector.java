/*
 * Fills the three dependency fields of a NewbuildPlansActivity: the plans mediator, the plan DAO
 * and the viewed DAO. injectMembers takes one value from each Provider given to the constructor
 * and passes it to the matching static setter. Components can instead call those setters with
 * values obtained elsewhere.
 */
package com.renvotix.dom.presentationlayer.activity.newbuildplans;

import com.renvotix.core_api.database.NewbuildPlanDao;
import com.renvotix.core_api.database.ViewedDao;
import com.renvotix.core_api.mediators.NewbuildPlansMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewbuildPlansActivity_MembersInjector implements MembersInjector<NewbuildPlansActivity> {
  private final Provider<NewbuildPlansMediator> newbuildPlansMediatorProvider;

  private final Provider<NewbuildPlanDao> newbuildPlanDaoProvider;

  private final Provider<ViewedDao> viewedDaoProvider;

  public NewbuildPlansActivity_MembersInjector(Provider<NewbuildPlansMediator> newbuildPlansMediatorProvider,
      Provider<NewbuildPlanDao> newbuildPlanDaoProvider,
      Provider<ViewedDao> viewedDaoProvider) {
    this.newbuildPlansMediatorProvider = newbuildPlansMediatorProvider;
    this.newbuildPlanDaoProvider = newbuildPlanDaoProvider;
    this.viewedDaoProvider = viewedDaoProvider;
  }

  /**
   * Calls get() on every Provider each time, so injecting two activities requests six values; each
   * setter only assigns one field, so their order carries no dependency.
   */
  @Override
  public void injectMembers(NewbuildPlansActivity instance) {
    injectNewbuildPlansMediator(instance, newbuildPlansMediatorProvider.get());
    injectNewbuildPlanDao(instance, newbuildPlanDaoProvider.get());
    injectViewedDao(instance, viewedDaoProvider.get());
  }

  /**
   * Writes directly into the activity, which requires its fields to be non-private.
   */
  public static void injectNewbuildPlansMediator(NewbuildPlansActivity instance,
      NewbuildPlansMediator newbuildPlansMediator) {
    instance.newbuildPlansMediator = newbuildPlansMediator;
  }

  public static void injectNewbuildPlanDao(NewbuildPlansActivity instance, NewbuildPlanDao newbuildPlanDao) {
    instance.newbuildPlanDao = newbuildPlanDao;
  }

  public static void injectViewedDao(NewbuildPlansActivity instance, ViewedDao viewedDao) {
    instance.viewedDao = viewedDao;
  }
}
