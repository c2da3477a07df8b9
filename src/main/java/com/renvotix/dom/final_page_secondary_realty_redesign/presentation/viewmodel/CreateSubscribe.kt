/*
 * Creates a subscription through the repository and maps the reply to a SubscribeStatus posted on
 * _subscribeStatus, with the same token, exception and HTTP-failure handling as
 * checkSubscribeBody.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel

import com.renvotix.common.util.createMd5HashStr
import com.renvotix.dom.final_page_secondary_realty_redesign.model.CreateSubscribeRequest

internal suspend fun FinalPageSecondaryRealtyViewModel.createSubscribeBody(
    userId: Int,
    webClientID: String,
    request: CreateSubscribeRequest
) {
    val token = createMd5HashStr(userId, webClientID, "create user subscribe")
    val response = try {
        repository.createSubscribe(token, request)
    } catch (e: Exception) {
        _subscribeStatus.postValue(FinalPageSecondaryRealtyViewModel.SubscribeStatus.ERROR)
        return
    }

    if (!response.isSuccessful) {
        _subscribeStatus.postValue(FinalPageSecondaryRealtyViewModel.SubscribeStatus.ERROR)
        return
    }

    try {
        response.body()?.let { body ->
            val status = when (body["status"].asInt) {
                1 -> FinalPageSecondaryRealtyViewModel.SubscribeStatus.SUCCESS
                2 -> {
                    // Only this exact message selects MAX_COUNT, so any change in the server
                    // wording turns the result into EXIST.
                    if (body["msg"].asString == "user has more than 10 subscribes") {
                        FinalPageSecondaryRealtyViewModel.SubscribeStatus.MAX_COUNT
                    } else {
                        FinalPageSecondaryRealtyViewModel.SubscribeStatus.EXIST
                    }
                }
                else -> FinalPageSecondaryRealtyViewModel.SubscribeStatus.ERROR
            }
            _subscribeStatus.postValue(status)
        }
    } catch (e: Exception) {
        _subscribeStatus.postValue(FinalPageSecondaryRealtyViewModel.SubscribeStatus.ERROR)
    }
}
