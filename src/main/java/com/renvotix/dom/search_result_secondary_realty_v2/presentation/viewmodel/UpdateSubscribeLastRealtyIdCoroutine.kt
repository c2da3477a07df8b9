/*
 * Updates a subscription's last realty id through the repository, signing the request with an MD5
 * hash of the user id, web client id and a fixed action string.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel

import com.renvotix.common.util.createMd5HashStr
import com.renvotix.common.util.logE

/**
 * Updates the last realty id of a user subscription through the parent
 * ViewModel's repository and logs the result.
 */
internal class UpdateSubscribeLastRealtyIdCoroutine(
    private val userId: Int,
    private val webClientID: String,
    private val viewModel: SearchResultSecondaryRealtyViewModel,
    private val subscribeId: String,
    private val lastRealtyId: Int
) {

    suspend fun run() {
        // Failures from hashing or the request are caught and logged instead of reaching the
        // caller.
        runCatching {
            val hash = createMd5HashStr(userId, webClientID, "update user subscribe")
            viewModel.repository.updateSubscribeLastRealtyId(subscribeId, lastRealtyId, hash)
        }.onSuccess { success ->
            logE("SearchResultSecondaryRe", "updateUserSubscribeLastRealtyId success: $success")
        }.onFailure { error ->
            logE("SearchResultSecondaryRe", "updateUserSubscribeLastRealtyId failure: $error")
        }
    }
}
