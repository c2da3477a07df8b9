/*
 * Adapts NotificationViewModule.notificationViewPresenter to a Provider. get() obtains a gateway
 * from the upstream provider and has the module wrap it in a new NotificationViewPresenter on
 * every call. The static helper lets callers pass a gateway directly, and both paths reject null.
 */
package com.renvotix.dom.notifications.di;

import com.renvotix.dom.notifications.data.NotificationGateway;
import com.renvotix.dom.notifications.presentation.presenter.NotificationViewPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationViewModule_NotificationViewPresenterFactory implements Provider {
  private final NotificationViewModule module;

  private final Provider<NotificationGateway> notificationGatewayProvider;

  public NotificationViewModule_NotificationViewPresenterFactory(NotificationViewModule module,
      Provider<NotificationGateway> notificationGatewayProvider) {
    this.module = module;
    this.notificationGatewayProvider = notificationGatewayProvider;
  }

  @Override
  public NotificationViewPresenter get() {
    // The gateway is resolved before the presenter; whether it is new each time depends on the
    // upstream provider.
    return notificationViewPresenter(module, notificationGatewayProvider.get());
  }

  public static NotificationViewModule_NotificationViewPresenterFactory create(
      NotificationViewModule module,
      Provider<NotificationGateway> notificationGatewayProvider) {
    return new NotificationViewModule_NotificationViewPresenterFactory(module, notificationGatewayProvider);
  }

  public static NotificationViewPresenter notificationViewPresenter(NotificationViewModule instance,
      NotificationGateway notificationGateway) {
    // Throws NullPointerException if the module method returned null.
    return Preconditions.checkNotNullFromProvides(instance.notificationViewPresenter(notificationGateway));
  }
}
