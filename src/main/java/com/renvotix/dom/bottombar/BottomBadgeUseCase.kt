/*
 * Both methods request a count, write it under its preference key only after a successful
 * response, and return it. The chat count is read from the count field of a GET on the chat
 * service. The subscription count is derived from the returned subscription list.
 */
package com.renvotix.dom.bottombar

import com.renvotix.common.util.createMd5HashStr
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.datalayer.network.ApiEndpoint
import com.renvotix.dom.datalayer.preferences.DefaultPreferenceManager

/**
 * Fetches the counts behind the chat and notepad badges and stores them under the keys the
 * bottom bars read (unread_chat_count, subscribe_count). A failed request keeps the stored count.
 */
class BottomBadgeUseCase(
    private val preferenceManager: DefaultPreferenceManager,
    private val apiEndpoint: ApiEndpoint,
) {
    /**
     * This is a getter, so defaultPreferences is read from the manager on every access rather than
     * once.
     */
    private val preferences get() = preferenceManager.defaultPreferences

    suspend fun getUnreadChatCount(userId: Int): Int {
        val count = try {
            // A response with no count field becomes 0, and that 0 is stored.
            apiEndpoint.makeGetRequest("${CHAT_SERVICE_URL}api/v1/unread-count?user_id=$userId")
                .get("count")?.asInt ?: 0
        } catch (e: Exception) {
            return preferences.getInt("unread_chat_count", 0)
        }
        preferences.edit().putInt("unread_chat_count", count).apply()
        return count
    }

    /**
     * Number of subscriptions with new adverts.
     */
    suspend fun getSubscriptions(): Int {
        val webClientId = preferences.getString("webClientID", "") ?: ""
        val hash = createMd5HashStr(preferenceManager.userId, webClientId, "get user subscribes")
        val count = try {
            val response = apiEndpoint.getSubscriptionsKt(hash, LocaleProvider.getLangId())
            // A non-successful HTTP status returns the stored value without overwriting it, the
            // same as when the request throws.
            if (!response.isSuccessful) return preferences.getInt("subscribe_count", 0)
            // Only subscriptions whose newRealtiesCount is positive are counted: counts of 0, 2
            // and 5 give 2. A missing body or list gives 0, which is then stored.
            response.body()?.data?.subscribes?.count { it.newRealtiesCount > 0 } ?: 0
        } catch (e: Exception) {
            return preferences.getInt("subscribe_count", 0)
        }
        preferences.edit().putInt("subscribe_count", count).apply()
        return count
    }

    private companion object {
        const val CHAT_SERVICE_URL = "https://chat.service.example/"
    }
}
