package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Writes the view model factory straight into the activity's field, so that field cannot be
 * private.
 */
public final class TellTruthActivity_MembersInjector implements MembersInjector<TellTruthActivity> {

    public static void injectViewModelFactory(TellTruthActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
