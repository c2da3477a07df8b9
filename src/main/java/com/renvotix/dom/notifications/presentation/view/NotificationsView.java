/*
 * Callbacks that the notifications list screen implements: a loaded page of notifications or its
 * error, the loaded counts, and the outcome of a deletion.
 */
package com.renvotix.dom.notifications.presentation.view;

import com.renvotix.dom.notifications.data.dto.NotificationsResponse;
import com.renvotix.dom.notifications.data.dto.count.GetCountDto;

/**
 * What NotificationsPresenter reports to the notifications list screen.
 */
public interface NotificationsView {
    void onNotificationLoaded(NotificationsResponse response);

    void processNotificationsError();

    void onCountLoaded(GetCountDto countDto);

    void onDeleteSuccess();

    void onDeleteError();
}
