/*
 * Wraps a Retrofit-built notifications API: most methods pass a single call straight through, and
 * getNotificationsData hands the same service to a paging source. Removing one notification and
 * marking one watched use the same markNotification call with a different type string. The JWT
 * header map is filled once, when the repository is constructed, and only removeAllNotifications
 * sends it. The promo URL call takes its token from the caller instead.
 */
package com.renvotix.dom.notifications.data.repository

import android.content.SharedPreferences

import androidx.compose.runtime.MutableState

import com.renvotix.common.AppContextProvider
import com.renvotix.common.util.getJwtToken
import com.renvotix.dom.notifications.data.api.NotificationsApi
import com.renvotix.dom.notifications.data.entity.GetCountDto
import com.renvotix.dom.notifications.data.entity.Notification
import com.renvotix.dom.notifications.data.entity.PromoWebUrl
import com.renvotix.dom.notifications.data.source.NotificationsSource
import com.renvotix.dom.notifications.logic.entity.NotificationPagingDataState

import retrofit2.Response
import retrofit2.Retrofit

class NotificationsRepository(private val retrofit: Retrofit) {

    /**
     * The server tells a delete from a watched mark only by this type value passed to
     * markNotification.
     */
    private val typeRemove = "deleted"
    private val typeWatched = "watched"
    private val paramJwt = "jwt"

    private val notificationsService = retrofit.create(NotificationsApi::class.java)

    /**
     * getJwtToken runs once here, so a token stored after construction is not seen by
     * removeAllNotifications.
     */
    private val header: HashMap<String, String> = HashMap<String, String>().apply {
        put(paramJwt, getJwtToken(AppContextProvider.getAppContext()))
    }

    /**
     * Each call builds a new source that shares the caller's state and preferences.
     */
    fun getNotificationsData(
        state: MutableState<NotificationPagingDataState>,
        preferences: SharedPreferences
    ): NotificationsSource =
        NotificationsSource(notificationsService, state, preferences)

    suspend fun getNotificationsCount(): Response<GetCountDto> {
        return notificationsService.getNotificationsCount()
    }

    suspend fun getNotificationById(id: String?): Response<List<Notification>> {
        return notificationsService.getNotificationById(id)
    }

    suspend fun removeNotification(id: String?): Response<Any> {
        return notificationsService.markNotification(id, typeRemove)
    }

    suspend fun removeAllNotifications(): Response<String> {
        return notificationsService.deleteAllNotifications(header)
    }

    suspend fun markWatchedNotification(id: String?): Response<Any> {
        return notificationsService.markNotification(id, typeWatched)
    }

    suspend fun getNotificationPromoWebUrl(advertId: Int, jwtToken: String?): Response<PromoWebUrl> {

        // Every field is fixed except realty_id, which is the advert id as text.
        val bodyParams = HashMap<String, String>()

        bodyParams["is_mobile"] = "1"
        bodyParams["os_name"] = "android"
        bodyParams["app_name"] = "dom_ria"
        bodyParams["realty_id"] = advertId.toString()

        return notificationsService.getPublishUrlForWebView(jwtToken, bodyParams)
    }

    suspend fun sendPushNotificationRMetric(rMetric: String, userId: Int) {
        // rMetric is appended right after the path, so it must bring its own query start: rMetric
        // "?e=1" gives ".../index.gif?e=1&project_id=3&app_version=520".
        val param = "https://metrics.example/api/v3/event/client/index.gif" + rMetric + "&project_id=3&app_version=520"
        // A userId of 0 or less leaves the userId parameter off, and the call's response is
        // discarded.
        val paramWithUser = if (userId > 0) "$param&userId=$userId" else param
        notificationsService.sendRMetrics(paramWithUser)
    }
}
