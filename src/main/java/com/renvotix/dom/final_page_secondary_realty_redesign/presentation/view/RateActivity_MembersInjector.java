/*
 * Sets RateActivity's ViewModel factory field through Dagger MembersInjector. injectMembers takes
 * one value from the Provider per call and assigns it through the static inject method, which
 * callers can also use directly; the field must be non-private and package-visible.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateActivity_MembersInjector implements MembersInjector<RateActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public RateActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<RateActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new RateActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(RateActivity instance) {
        // The provider is asked again on each call, so sharing depends on its scope.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }


    public static void injectViewModelFactory(RateActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
