/*
 * Fills NoInternetActivity's three DAO fields, for secondary realty, newbuild plans and newbuilds,
 * through Dagger's MembersInjector contract. The providers are stored at construction. Each
 * injectMembers call fetches one instance from every provider and assigns it through the matching
 * static setter, in the order secondary realty, plan, newbuild.
 */
package com.renvotix.dom;

import com.renvotix.core_api.database.NewbuildDao;
import com.renvotix.core_api.database.NewbuildPlanDao;
import com.renvotix.core_api.database.SecondaryRealtyDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoInternetActivity_MembersInjector implements MembersInjector<NoInternetActivity> {
    private final Provider<SecondaryRealtyDao> secondaryRealtyDaoProvider;

    private final Provider<NewbuildPlanDao> newbuildPlanDaoProvider;

    private final Provider<NewbuildDao> newbuildDaoProvider;

    /**
     * The three providers have distinct types, so the compiler rejects a swapped argument.
     */
    public NoInternetActivity_MembersInjector(Provider<SecondaryRealtyDao> secondaryRealtyDaoProvider, Provider<NewbuildPlanDao> newbuildPlanDaoProvider, Provider<NewbuildDao> newbuildDaoProvider) {
        this.secondaryRealtyDaoProvider = secondaryRealtyDaoProvider;
        this.newbuildPlanDaoProvider = newbuildPlanDaoProvider;
        this.newbuildDaoProvider = newbuildDaoProvider;
    }

    public static MembersInjector<NoInternetActivity> create(Provider<SecondaryRealtyDao> secondaryRealtyDaoProvider, Provider<NewbuildPlanDao> newbuildPlanDaoProvider, Provider<NewbuildDao> newbuildDaoProvider) {
        return new NoInternetActivity_MembersInjector(secondaryRealtyDaoProvider, newbuildPlanDaoProvider, newbuildDaoProvider);
    }

    @Override
    public void injectMembers(NoInternetActivity instance) {
        // Each get call is made per injection, so the provider's scope decides whether instances
        // are shared between activities.
        injectSecondaryRealtyDao(instance, secondaryRealtyDaoProvider.get());
        injectNewbuildPlanDao(instance, newbuildPlanDaoProvider.get());
        injectNewbuildDao(instance, newbuildDaoProvider.get());
    }

    /**
     * The static setters assign the fields directly, so these fields need at least package access,
     * and the setters can be used without a Provider.
     */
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
