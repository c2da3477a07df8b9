/*
 * Builds NotificationDetailViewModel instances for dependency injection: each get() call pulls a
 * repository from the held provider and passes it to newInstance, so every call creates a new view
 * model.
 */
package com.renvotix.dom.notifications.logic.viewmodel;

import com.renvotix.dom.notifications.data.repository.NotificationsRepository;

import javax.inject.Provider;

public final class NotificationDetailViewModel_Factory implements Provider {
    private final Provider<NotificationsRepository> repositoryProvider;

    public NotificationDetailViewModel_Factory(Provider<NotificationsRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override // javax.inject.Provider
    public NotificationDetailViewModel get() {
        // The repository is fetched on each call rather than in the constructor, so whether it is
        // shared depends on the provider.
        return newInstance(this.repositoryProvider.get());
    }

    public static NotificationDetailViewModel_Factory create(Provider<NotificationsRepository> provider) {
        return new NotificationDetailViewModel_Factory(provider);
    }

    public static NotificationDetailViewModel newInstance(NotificationsRepository notificationsRepository) {
        return new NotificationDetailViewModel(notificationsRepository);
    }
}
