/*
 * Same recipes as NotificationModule, but for the single-notification view. The gateway is built
 * the same way, and the presenter produced is a NotificationViewPresenter. Both methods are
 * package-private and are reached through their factory classes.
 */
package com.renvotix.dom.notifications.di;

import com.renvotix.dom.dataProviders.NotificationDataProvider;
import com.renvotix.dom.notifications.data.NotificationGateway;
import com.renvotix.dom.notifications.presentation.presenter.NotificationViewPresenter;

/**
 * A module which provides dependencies for notifications module.
 */
public class NotificationViewModule {

    NotificationGateway notificationGateway(NotificationDataProvider notificationDataProvider){
        return new NotificationGateway(notificationDataProvider);
    }

    NotificationViewPresenter notificationViewPresenter(NotificationGateway gateway){
        return new NotificationViewPresenter(gateway);
    }

}
