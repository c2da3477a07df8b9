/*
 * Gives callers one object for every notification operation: listing a page, fetching one by id,
 * deleting, marking as watched, reading counts, resolving a promo web URL and sending a push
 * metric. Each method passes its arguments straight to the NotificationDataProvider it was built
 * with and returns that provider's result unchanged. Threading, errors and retries therefore come
 * entirely from the provider.
 */
package com.renvotix.dom.notifications.data;

import androidx.annotation.NonNull;

import com.renvotix.dom.dataProviders.NotificationDataProvider;
import com.renvotix.dom.notifications.data.dto.Notification;
import com.renvotix.dom.notifications.data.dto.NotificationDeleteDto;
import com.renvotix.dom.notifications.data.dto.NotificationsResponse;
import com.renvotix.dom.notifications.data.dto.count.GetCountDto;

import io.reactivex.Single;

import org.json.JSONObject;

/**
 * A gateway incapsulates notifications data logic.
 */

public class NotificationGateway {

    /**
     * The only state, set once in the constructor and shared by every call.
     */
    private final NotificationDataProvider notificationDataProvider;

    public NotificationGateway(NotificationDataProvider notificationDataProvider){
        this.notificationDataProvider = notificationDataProvider;
    }

    /**
     * The provider takes pageSize first and pageNumber second, so getList(2, 20) calls
     * getNotificationsList(20, 2).
     */
    public Single<NotificationsResponse> getList(int pageNumber, int pageSize) {
        return notificationDataProvider.getNotificationsList(pageSize, pageNumber);
    }

    public Single<NotificationDeleteDto> remove(String id) {
        return notificationDataProvider.removeNotification(id);
    }

    public Single<JSONObject> getPromoWebUrl(int advId, String target) {
        return notificationDataProvider.getNotificationPromoWebUrl(advId, target);
    }

    public Single<NotificationDeleteDto> watched(String id) {
        return notificationDataProvider.setNotificationWatched(id);
    }

    public Single<GetCountDto> count() {
        return notificationDataProvider.getNotificationsCount();
    }

    public Single<Notification> getById(@NonNull String id) {
        return notificationDataProvider.getNotificationById(id);
    }

    /**
     * Returns nothing, so the caller gets no completion or error signal from this method.
     */
    public void sendPushNotificationRMetric(@NonNull String url){
        notificationDataProvider.sendPushNotificationRMetric(url);
    }

}
