/*
 * Passes the realties count from the counter response to the handler.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.dto.MyAdvertsCounter
import com.renvotix.dom.myadverts.presentation.interfaces.MyAdvertsCounterHandler
import retrofit2.Response

fun getMyAdvertsCountResponse(handler: MyAdvertsCounterHandler, response: Response<MyAdvertsCounter>) {
    // Any null along the chain, such as an error response's body, passes null through.
    handler.setupAdvertCounts(response.body()?.data?.realtiesCount)
}
