package com.renvotix.dom;

import com.renvotix.core_api.database.NewbuildDao;
import com.renvotix.core_api.database.NewbuildPlanDao;
import com.renvotix.core_api.database.SecondaryRealtyDao;

import dagger.MembersInjector;

/**
 * Each method sets one DAO field directly, with no null check and no required order.
 */
public final class NoInternetActivity_MembersInjector implements MembersInjector<NoInternetActivity> {
    public static void injectSecondaryRealtyDao(NoInternetActivity noInternetActivity, SecondaryRealtyDao secondaryRealtyDao) {
        noInternetActivity.secondaryRealtyDao = secondaryRealtyDao;
    }

    public static void injectNewbuildPlanDao(NoInternetActivity noInternetActivity, NewbuildPlanDao newbuildPlanDao) {
        noInternetActivity.newbuildPlanDao = newbuildPlanDao;
    }

    public static void injectNewbuildDao(NoInternetActivity noInternetActivity, NewbuildDao newbuildDao) {
        noInternetActivity.newbuildDao = newbuildDao;
    }
}
