/*
 * Construction recipes for the notifications screen: one method builds a NotificationGateway over
 * a data provider, and the other builds a NotificationsPresenter over that gateway. Both are
 * package-private and are reached through their factory classes.
 */
package com.renvotix.dom.notifications.di;

import com.renvotix.dom.dataProviders.NotificationDataProvider;
import com.renvotix.dom.notifications.data.NotificationGateway;
import com.renvotix.dom.notifications.presentation.presenter.NotificationsPresenter;

/**
 * A module which provides dependencies for notifications module.
 */
public class NotificationModule {

    NotificationGateway notificationGateway(NotificationDataProvider notificationDataProvider){
        return new NotificationGateway(notificationDataProvider);
    }

    NotificationsPresenter notificationsPresenter(NotificationGateway gateway){
        return new NotificationsPresenter(gateway);
    }

}
