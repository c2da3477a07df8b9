package com.renvotix.dom.notifications;

import com.renvotix.dom.notifications.presentation.presenter.NotificationsPresenter;

import dagger.MembersInjector;

public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
  /**
   * Writes the field directly, which is why presenter must not be private.
   */
  public static void injectPresenter(NotificationsActivity instance, NotificationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
