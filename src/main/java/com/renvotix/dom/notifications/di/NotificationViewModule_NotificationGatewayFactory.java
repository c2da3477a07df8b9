/*
 * Adapts NotificationViewModule.notificationGateway to a Provider. Each get() fetches a
 * NotificationDataProvider from upstream and builds a new gateway over it. The static helper
 * accepts the data provider directly, and both paths throw if the module returns null.
 */
package com.renvotix.dom.notifications.di;

import com.renvotix.dom.dataProviders.NotificationDataProvider;
import com.renvotix.dom.notifications.data.NotificationGateway;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationViewModule_NotificationGatewayFactory implements Provider {
  private final NotificationViewModule module;

  private final Provider<NotificationDataProvider> notificationDataProvider;

  public NotificationViewModule_NotificationGatewayFactory(NotificationViewModule module,
      Provider<NotificationDataProvider> notificationDataProvider) {
    this.module = module;
    this.notificationDataProvider = notificationDataProvider;
  }

  @Override
  public NotificationGateway get() {
    // Calls the upstream provider on every invocation, so the sharing of the data provider follows
    // that provider's scoping.
    return notificationGateway(module, notificationDataProvider.get());
  }

  public static NotificationViewModule_NotificationGatewayFactory create(
      NotificationViewModule module,
      Provider<NotificationDataProvider> notificationDataProvider) {
    return new NotificationViewModule_NotificationGatewayFactory(module, notificationDataProvider);
  }

  public static NotificationGateway notificationGateway(NotificationViewModule instance,
      NotificationDataProvider notificationDataProvider) {
    // checkNotNullFromProvides throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.notificationGateway(notificationDataProvider));
  }
}
