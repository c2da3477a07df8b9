/*
 * Dagger injector that fills the presenter of a NotificationsActivity: injectMembers takes one
 * presenter from the stored provider and passes it to injectPresenter, which writes the field
 * directly.
 */
package com.renvotix.dom.notifications;

import com.renvotix.dom.notifications.presentation.presenter.NotificationsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
  private final Provider<NotificationsPresenter> presenterProvider;

  public NotificationsActivity_MembersInjector(Provider<NotificationsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NotificationsActivity instance) {
    // Calls get() once per injection, so whether presenters are shared depends on the provider's
    // scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotificationsActivity instance, NotificationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
