/*
 * Asks the repository whether the user already holds the subscription in the request and posts the
 * outcome to _subscribeCheckStatus; thrown errors, non-success HTTP codes and unreadable bodies
 * all post ERROR.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel

import com.renvotix.common.util.createMd5HashStr
import com.renvotix.dom.final_page_secondary_realty_redesign.model.CreateSubscribeRequest

internal suspend fun FinalPageSecondaryRealtyViewModel.checkSubscribeBody(
    userId: Int,
    webClientID: String,
    request: CreateSubscribeRequest
) {
    // The token combines the user id, web client id and a fixed action label.
    val token = createMd5HashStr(userId, webClientID, "check user subscribe")
    val response = try {
        repository.checkSubscribe(token, request)
    } catch (e: Exception) {
        _subscribeCheckStatus.postValue(FinalPageSecondaryRealtyViewModel.SubscribeCheckStatus.ERROR)
        return
    }

    if (!response.isSuccessful) {
        _subscribeCheckStatus.postValue(FinalPageSecondaryRealtyViewModel.SubscribeCheckStatus.ERROR)
        return
    }

    try {
        // A null body posts nothing, while a missing subscribeExist field throws on asBoolean and
        // is caught below as ERROR.
        response.body()?.let { body ->
            val status = if (body["subscribeExist"].asBoolean) {
                FinalPageSecondaryRealtyViewModel.SubscribeCheckStatus.EXIST
            } else {
                FinalPageSecondaryRealtyViewModel.SubscribeCheckStatus.NOT_EXIST
            }
            _subscribeCheckStatus.postValue(status)
        }
    } catch (e: Exception) {
        _subscribeCheckStatus.postValue(FinalPageSecondaryRealtyViewModel.SubscribeCheckStatus.ERROR)
    }
}
