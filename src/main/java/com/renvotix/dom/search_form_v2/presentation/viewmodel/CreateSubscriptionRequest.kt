/*
 * Sends a request to create a subscription, built from the search string and a hash of the user id
 * and web client id, then reports the outcome to an optional handler on the main dispatcher. Any
 * exception is logged and reported as a save error, the same way as an unsuccessful response.
 */
package com.renvotix.dom.search_form_v2.presentation.viewmodel

import com.renvotix.common.util.createMd5HashStr
import com.renvotix.common.util.logD
import com.renvotix.dom.search_form_v2.presentation.interfaces.SubscriptionCreationHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Создание подписки
 */
suspend fun SearchFormViewModel.createSubscriptionRequest(
    searchString: String,
    userId: Int,
    webClientId: String,
    handler: SubscriptionCreationHandler?,
) {
    try {
        // Only the query changes from call to call, while the schedule and last id are fixed
        // strings.
        val paramMap = HashMap<String, String>()
        paramMap["query"] = searchString
        paramMap["time"] = "0 */15 * * * *"
        paramMap["last_realty_id"] = "0"
        val securityHash = createMd5HashStr(userId, webClientId, "create user subscribe")
        val response = repository.createSubscription(securityHash, paramMap)
        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                // A successful response with a null body calls neither handler method.
                response.body()?.let { fetchResult ->
                    handler?.subscribeSuccessful(fetchResult)
                }
            } else {
                handler?.subscribeSaveError()
            }
        }
    } catch (e: Exception) {
        logD("SearchFormViewModel", "createSubscription failure: $e")
        withContext(Dispatchers.Main) {
            handler?.subscribeSaveError()
        }
    }
}
