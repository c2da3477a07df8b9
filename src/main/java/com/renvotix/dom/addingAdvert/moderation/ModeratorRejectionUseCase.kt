/*
 * Fetches one advert as a moderator sees it, in the user's locale language, and reads the cached
 * support phone number; runCatching turns any failure in the fetch or parse into a failed Result.
 */
package com.renvotix.dom.addingAdvert.moderation

import com.google.gson.Gson
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.datalayer.network.ApiEndpoint
import com.renvotix.dom.datalayer.network.response.moderator.ModeratorResponse
import com.renvotix.dom.datalayer.usecase.CacheUseCase

class ModeratorRejectionUseCase(
    private val apiEndpoint: ApiEndpoint,
    private val cacheUseCase: CacheUseCase
) {

    suspend fun getAdvertByIdForModerator(advertId: Int): Result<ModeratorResponse> = runCatching {
        val lang = LocaleProvider.getUserLocale().language
        val advertResponse = apiEndpoint.getAdvertByIdForModerator(lang, advertId)
        val body = advertResponse.body()
        val realties = body?.getAsJsonArray("realties")
        // Only the first entry of "realties" is used
        val advertItem = realties?.get(0)
        requireNotNull(Gson().fromJson(advertItem.toString(), ModeratorResponse::class.java))
    }

    fun getCachedSupportPhoneNumber(): String {
        return cacheUseCase.getCachedSupportPhoneNumber()
    }
}
