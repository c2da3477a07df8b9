/*
 * Sets the two injected fields of a DomVideoActivity: injectMembers takes one mediator and one
 * ViewModel factory from its providers and assigns them through the static setters, in that order.
 * DaggerDomVideoActivityComponent calls the same setters directly, passing the facade's video
 * mediator and a newly built ViewModelFactory.
 */
package com.renvotix.dom.presentationlayer.activity.domVideo;

import androidx.lifecycle.ViewModelProvider;

import com.renvotix.core_api.mediators.DomVideoMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DomVideoActivity_MembersInjector implements MembersInjector<DomVideoActivity> {
  private final Provider<DomVideoMediator> fragmentMediatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DomVideoActivity_MembersInjector(Provider<DomVideoMediator> fragmentMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentMediatorProvider = fragmentMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(DomVideoActivity instance) {
    injectFragmentMediator(instance, fragmentMediatorProvider.get());
    // The factory is assigned after the mediator, so the activity holds both only once
    // injectMembers returns.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectFragmentMediator(DomVideoActivity instance,
      DomVideoMediator fragmentMediator) {
    instance.fragmentMediator = fragmentMediator;
  }

  public static void injectViewModelFactory(DomVideoActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
