/*
 * Sets the presenter field of a NotificationViewActivity from a Provider. The static
 * injectPresenter allows direct assignment without the provider.
 */
package com.renvotix.dom.notifications;

import com.renvotix.dom.notifications.presentation.presenter.NotificationViewPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NotificationViewActivity_MembersInjector implements MembersInjector<NotificationViewActivity> {
  private final Provider<NotificationViewPresenter> presenterProvider;

  public NotificationViewActivity_MembersInjector(Provider<NotificationViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call takes a value from presenterProvider. The activity calls injection at the start of
   * onCreate, before super.onCreate.
   */
  @Override
  public void injectMembers(NotificationViewActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotificationViewActivity notificationViewActivity,
      NotificationViewPresenter presenter) {
    notificationViewActivity.presenter = presenter;
  }
}
