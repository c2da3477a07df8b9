package com.renvotix.dom.presentationlayer.activity.newbuildplans;

import com.renvotix.core_api.database.NewbuildPlanDao;
import com.renvotix.core_api.database.ViewedDao;
import com.renvotix.core_api.mediators.NewbuildPlansMediator;

import dagger.MembersInjector;

/**
 * The setters assign fields directly, so those fields must stay non-private and in this package.
 */
public final class NewbuildPlansActivity_MembersInjector implements MembersInjector<NewbuildPlansActivity> {
  @Override
  public void injectMembers(NewbuildPlansActivity instance) {
    injectNewbuildPlansMediator(instance, instance.newbuildPlansMediator);
    injectNewbuildPlanDao(instance, instance.newbuildPlanDao);
    injectViewedDao(instance, instance.viewedDao);
  }

  /**
   * Stores the value as given, null included. The component null-checks it before this call.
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
