/*
 * Declares the single injection target for the notifications list screen: a NotificationsActivity.
 */
package com.renvotix.dom.notifications.di;

import com.renvotix.dom.notifications.NotificationsActivity;

public interface NotificationSubcomponent {
    void inject(NotificationsActivity notificationsActivity);
}
