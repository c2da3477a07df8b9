/*
 * Assigns a MyAdvertsMediator to a MyAdvertsActivity. injectMembers takes the mediator from the
 * stored provider. The static setter lets a component supply the value itself, and
 * DaggerMyAdvertsActivityComponent does this with a mediator read from its ProvidersFacade.
 */
package com.renvotix.dom.myAdvertsV2;

import com.renvotix.core_api.mediators.MyAdvertsMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAdvertsActivity_MembersInjector implements MembersInjector<MyAdvertsActivity> {
  private final Provider<MyAdvertsMediator> myAdvertsMediatorProvider;

  public MyAdvertsActivity_MembersInjector(Provider<MyAdvertsMediator> myAdvertsMediatorProvider) {
    this.myAdvertsMediatorProvider = myAdvertsMediatorProvider;
  }

  public static MembersInjector<MyAdvertsActivity> create(Provider<MyAdvertsMediator> myAdvertsMediatorProvider) {
    return new MyAdvertsActivity_MembersInjector(myAdvertsMediatorProvider);
  }

  @Override
  public void injectMembers(MyAdvertsActivity instance) {
    // A new get() is made for each activity injected, so the provider decides whether instances
    // are shared.
    injectMyAdvertsMediator(instance, myAdvertsMediatorProvider.get());
  }

  public static void injectMyAdvertsMediator(MyAdvertsActivity instance,
      MyAdvertsMediator myAdvertsMediator) {
    instance.myAdvertsMediator = myAdvertsMediator;
  }
}
