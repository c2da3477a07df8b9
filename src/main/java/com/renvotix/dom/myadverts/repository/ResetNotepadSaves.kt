/*
 * Sends a request to reset notepad-save counts for a set of adverts, then hands the response to
 * the callback on the main thread. If the call or the result handling throws, the callback
 * receives false instead.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.presentation.interfaces.ResetStatisticCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MyAdvertRepository.resetNotepadSaves(advertIds: Set<Int>, repository: MyAdvertRepository, resetStatisticCallBack: ResetStatisticCallBack) {
    try {
        // Converts the Int ids to strings before sending, so {5, 12} becomes ["5", "12"]. An empty
        // set is still sent, as an empty list.
        val ids = arrayListOf<String>()
        advertIds.forEach {
            ids.add(it.toString())
        }
        val response = repository.myAdvertsService.resetNotepadSaves(repository.jwtToken, ids)
        withContext(Dispatchers.Main) {
            resetNotepadSavesResult(response, resetStatisticCallBack)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            resetStatisticCallBack.resetNotepadResult(false)
        }
    }
}
