/*
 * Declares notification operations as RxJava Single calls: paged listing by type, count, lookup by
 * id, marking watched or removing by hashId, and a promo web URL returned as raw JSON.
 */
package com.renvotix.dom.dataProviders

import com.renvotix.dom.notifications.data.dto.Notification
import com.renvotix.dom.notifications.data.dto.NotificationDeleteDto
import com.renvotix.dom.notifications.data.dto.NotificationsResponse
import com.renvotix.dom.notifications.data.dto.count.GetCountDto
import io.reactivex.Single
import org.json.JSONObject

interface NotificationDataProvider {
	fun getNotificationsList(page: Int, type: Int): Single<NotificationsResponse>
	fun getNotificationPromoWebUrl(advertId: Int, locale: String): Single<JSONObject>
	fun setNotificationWatched(hashId: String): Single<NotificationDeleteDto>
	fun removeNotification(hashId: String): Single<NotificationDeleteDto>
	fun getNotificationsCount(): Single<GetCountDto>
	fun getNotificationById(notificationId: String): Single<Notification>
	/**
	 * Unlike the others this returns nothing, so callers get no completion or error signal.
	 */
	fun sendPushNotificationRMetric(rMetric: String)
}
