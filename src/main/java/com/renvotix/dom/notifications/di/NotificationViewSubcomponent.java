/*
 * Declares the single injection target for the notification view screen: a
 * NotificationViewActivity.
 */
package com.renvotix.dom.notifications.di;

import com.renvotix.dom.notifications.NotificationViewActivity;

public interface NotificationViewSubcomponent {
    void inject(NotificationViewActivity notificationsActivity);
}
