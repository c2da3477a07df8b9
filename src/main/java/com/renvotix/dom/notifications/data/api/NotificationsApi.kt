/*
 * Declares the Retrofit endpoints for notifications: paged listing, fetch by ids, counts, bulk
 * delete, marking, a call to an arbitrary URL and a publish URL request. Every call suspends and
 * returns Retrofit's Response, so a non-2xx status comes back as an unsuccessful Response rather
 * than as an exception.
 */
package com.renvotix.dom.notifications.data.api

import com.renvotix.dom.notifications.data.entity.GetCountDto
import com.renvotix.dom.notifications.data.entity.Notification
import com.renvotix.dom.notifications.data.entity.NotificationsResponse
import com.renvotix.dom.notifications.data.entity.PromoWebUrl
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Keeps Kotlin from emitting wildcard generics, so Retrofit sees Map<String, String> for the
 * header and query maps.
 */
@JvmSuppressWildcards
interface NotificationsApi {

    @GET("node/notifications/get")
    suspend fun getNotificationsList(
        @Query("page") page: Int,
        @Query("type") type: Int,
        @Query("archive") archive: Int,
        @Query("limit") limit: Int
    ): Response<NotificationsResponse>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null ids sends no ids
     * parameter.
     */
    @GET("node/notifications/getByIds")
    suspend fun getNotificationById(
        @Query("ids") ids: String?
    ): Response<List<Notification>>

    @GET("node/notifications/getCounts")
    suspend fun getNotificationsCount(): Response<GetCountDto>

    @DELETE("v1/api/user/notifications/removeAll")
    suspend fun deleteAllNotifications(
        @HeaderMap headerParams: Map<String, String>
    ): Response<String>

    @GET("node/notifications/mark")
    suspend fun markNotification(@Query("id") hashId: String?, @Query("type") type: String): Response<Any>

    @GET
    suspend fun sendRMetrics(@Url url: String): Response<Void>

    /**
     * A null jwt makes Retrofit skip the JWT header.
     */
    @GET("v1/api/mobile/getUrlForPublish")
    suspend fun getPublishUrlForWebView(
        @Header("JWT") jwt: String?,
        @QueryMap queries: Map<String, String>,
    ): Response<PromoWebUrl>

}
