package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import com.renvotix.core_api.database.NewbuildPlanDao;
import com.renvotix.core_api.database.SecondaryRealtyDao;
import com.renvotix.core_api.database.ViewedDao;

import dagger.MembersInjector;

/**
 * Writes each dependency straight into the fragment's field, so those fields cannot be private.
 * The methods only assign and do no null checks.
 */
public final class FinalPageSecondaryRealtyFragment_MembersInjector implements MembersInjector<FinalPageSecondaryRealtyFragment> {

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
