/*
 * Adapts NotificationModule.notificationsPresenter to a Provider. get() first obtains a gateway
 * from the upstream provider, then has the module wrap it in a new NotificationsPresenter. The
 * static helper lets callers supply a gateway directly, and both paths fail on a null result.
 */
package com.renvotix.dom.notifications.di;

import com.renvotix.dom.notifications.data.NotificationGateway;
import com.renvotix.dom.notifications.presentation.presenter.NotificationsPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_NotificationsPresenterFactory implements Provider {
  private final NotificationModule module;

  private final Provider<NotificationGateway> notificationGatewayProvider;

  public NotificationModule_NotificationsPresenterFactory(NotificationModule module,
      Provider<NotificationGateway> notificationGatewayProvider) {
    this.module = module;
    this.notificationGatewayProvider = notificationGatewayProvider;
  }

  @Override
  public NotificationsPresenter get() {
    // Resolves the gateway before the presenter; whether that gateway is new depends on the
    // upstream provider's scoping.
    return notificationsPresenter(module, notificationGatewayProvider.get());
  }

  public static NotificationModule_NotificationsPresenterFactory create(NotificationModule module,
      Provider<NotificationGateway> notificationGatewayProvider) {
    return new NotificationModule_NotificationsPresenterFactory(module, notificationGatewayProvider);
  }

  public static NotificationsPresenter notificationsPresenter(NotificationModule instance,
      NotificationGateway notificationGateway) {
    // Throws NullPointerException if the module returned null.
    return Preconditions.checkNotNullFromProvides(instance.notificationsPresenter(notificationGateway));
  }
}
