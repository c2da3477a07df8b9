/*
 * Pages notifications from the API by page index, starting at 0, 20 per request. The caller's
 * MutableState supplies the type and archive filters on every load, plus a forceRefresh flag. Each
 * item is mapped to a logic entity, and the unread count from every response body is saved to
 * shared preferences. Paging only moves forward, since prevKey is always null. It stops when a
 * page arrives empty or when there is no body.
 */
package com.renvotix.dom.notifications.data.source

import android.content.SharedPreferences

import androidx.compose.runtime.MutableState
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.renvotix.dom.notifications.data.api.NotificationsApi
import com.renvotix.dom.notifications.data.entity.Notification
import com.renvotix.dom.notifications.logic.entity.EntityNotification
import com.renvotix.dom.notifications.logic.entity.EntityNotifications
import com.renvotix.dom.notifications.logic.entity.NotificationPagingDataState
import com.renvotix.dom.notifications.logic.helper.NotificationMapper

class NotificationsSource(
    private val api: NotificationsApi,
    private var dataState: MutableState<NotificationPagingDataState>,
    private val preferences: SharedPreferences
) : PagingSource<Int, EntityNotification>() {

    /**
     * Paging ends only on an empty page, not when a page has fewer than this many items.
     */
    private val limit = 20

    override fun getRefreshKey(state: PagingState<Int, EntityNotification>): Int? {
        // The flag is cleared here, so only one refresh after it is set restarts from page 0.
        return if (dataState.value.forceRefresh) {
            dataState.value.forceRefresh = false
            0
        } else {
            // prevKey is always null, so this usually falls back to nextKey - 1: an anchor on a
            // page with nextKey 3 reloads page 2.
            state.anchorPosition?.let { anchorPosition ->
                state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                    ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
            }
        }

    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EntityNotification> {
        return try {
            val currentPage = params.key ?: 0
            val networkResponse =
                api.getNotificationsList(currentPage, dataState.value.type, dataState.value.archive, limit)
            // A null body, such as from an error response, gives an empty page with a null
            // nextKey, which ends paging instead of failing.
            val logicEntity = prepareData(currentPage, networkResponse.body()?.data)
            networkResponse.body()?.let {
                setUnreadNotificationsCount(it.unread)
            }
            LoadResult.Page(
                data = logicEntity.data ?: emptyList(),
                prevKey = null,
                nextKey = if (logicEntity.data?.isNotEmpty() == true) {
                    // page holds currentPage, so the next key is currentPage + 1.
                    logicEntity.page + 1
                } else {
                    null
                }
            )
        } catch (exception: Exception) {
            // Any exception, including one thrown while mapping, becomes an error whose only
            // message is the requested key, "null" on a first load.
            LoadResult.Error(Throwable(params.key.toString()))
        }

    }

    private fun prepareData(page: Int, networkEntity: List<Notification>?): EntityNotifications {
        val logicEntity: List<EntityNotification>? = if (networkEntity != null) {
            networkEntity.map {
                NotificationMapper.mapNetworkToLogicEntity(it)
            }
        } else {
            null
        }
        return EntityNotifications(logicEntity, page = page)
    }

    /**
     * apply() writes to disk asynchronously.
     */
    private fun setUnreadNotificationsCount(newCounter: Int) {
        preferences
            .edit()
            .putInt("notifications_counter", newCounter)
            .apply()
    }
}
