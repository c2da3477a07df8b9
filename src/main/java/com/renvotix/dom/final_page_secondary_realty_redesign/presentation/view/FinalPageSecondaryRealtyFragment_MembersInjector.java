/*
 * Fills four fields of FinalPageSecondaryRealtyFragment through Dagger MembersInjector: the
 * viewed, new-build plan and secondary realty DAOs, and the ViewModel factory. injectMembers pulls
 * one value from each Provider in that fixed order and assigns it through a static inject method.
 * Callers can also use these static methods to set a single field directly. Because the fields are
 * assigned directly, they must be non-private and visible from this package.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import com.renvotix.core_api.database.NewbuildPlanDao;
import com.renvotix.core_api.database.SecondaryRealtyDao;
import com.renvotix.core_api.database.ViewedDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinalPageSecondaryRealtyFragment_MembersInjector implements MembersInjector<FinalPageSecondaryRealtyFragment> {
    private final Provider<ViewedDao> viewedDaoProvider;

    private final Provider<NewbuildPlanDao> newbuildPlanDaoProvider;

    private final Provider<SecondaryRealtyDao> secondaryRealtyDaoProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public FinalPageSecondaryRealtyFragment_MembersInjector(Provider<ViewedDao> viewedDaoProvider, Provider<NewbuildPlanDao> newbuildPlanDaoProvider, Provider<SecondaryRealtyDao> secondaryRealtyDaoProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewedDaoProvider = viewedDaoProvider;
        this.newbuildPlanDaoProvider = newbuildPlanDaoProvider;
        this.secondaryRealtyDaoProvider = secondaryRealtyDaoProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Wraps the four providers without calling them; values are fetched only when injectMembers
     * runs.
     */
    public static MembersInjector<FinalPageSecondaryRealtyFragment> create(Provider<ViewedDao> viewedDaoProvider, Provider<NewbuildPlanDao> newbuildPlanDaoProvider, Provider<SecondaryRealtyDao> secondaryRealtyDaoProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new FinalPageSecondaryRealtyFragment_MembersInjector(viewedDaoProvider, newbuildPlanDaoProvider, secondaryRealtyDaoProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(FinalPageSecondaryRealtyFragment instance) {
        // get() runs on every injection, so whether instances are shared across fragments depends
        // on each provider's scope.
        injectViewedDao(instance, viewedDaoProvider.get());
        injectNewbuildPlanDao(instance, newbuildPlanDaoProvider.get());
        injectSecondaryRealtyDao(instance, secondaryRealtyDaoProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }


    public static void injectViewedDao(FinalPageSecondaryRealtyFragment instance, ViewedDao viewedDao) {
        instance.viewedDao = viewedDao;
    }

    public static void injectNewbuildPlanDao(FinalPageSecondaryRealtyFragment instance, NewbuildPlanDao newbuildPlanDao) {
        instance.newbuildPlanDao = newbuildPlanDao;
    }

    public static void injectSecondaryRealtyDao(FinalPageSecondaryRealtyFragment instance, SecondaryRealtyDao secondaryRealtyDao) {
        instance.secondaryRealtyDao = secondaryRealtyDao;
    }

    public static void injectViewModelFactory(FinalPageSecondaryRealtyFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
