/*
 * Supplies the default inspection-order behaviour on top of Inspect. It fetches a price and
 * submits an order through the inherited retrying createFlow, then maps each raw JSON response to
 * a display string or a Result. It also picks the action-block codes that the base class puts on
 * its 441 events.
 */
package com.renvotix.dom.myAdvertsV2.inspectData

import com.renvotix.common.events.Event441
import com.renvotix.common.events.EventSender
import com.renvotix.dom.R
import com.renvotix.dom.datalayer.network.ApiEndpoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DefaultInspect(apiEndpoint: ApiEndpoint) : Inspect(apiEndpoint) {

    override suspend fun getPrice(jwtToken: String, realtyId: String): Flow<String> {
        return createFlow { apiEndpoint.getPriceForOrderInspection(jwtToken, realtyId) }.map {
            // A missing body or a missing "price" key gives "", a JSON null price gives "0", and
            // otherwise the integer is returned as text, for example 1500 becomes "1500".
            if (it.body()?.has("price") == true) it.body()?.get("price")?.takeUnless { it.isJsonNull }?.asInt?.toString()
                ?: "0" else ""
        }
    }

    override suspend fun sendOrder(map: Map<String, String?>): Flow<Result> {
        // Sent as soon as sendOrder is called, before the flow is collected, so it is recorded
        // even if the request later fails.
        EventSender.sendAnalytic("order_inspect_btn_click")
        return createFlow { apiEndpoint.sendOrderOnInspect(map) }.map { response ->
            if (response.isSuccessful) {
                EventSender.sendAnalytic("check_apartments_success")
                Result(status = true, messageIntRes = R.string.request_accepted)
            } else {
                // On a non-success HTTP status the result carries no string resource, so the
                // caller has no message id to show.
                Result(status = false, messageIntRes = null)
            }
        }
    }

    override fun sendOpenScreenAnalytics() {
        EventSender.sendAnalytic("send_inspect_request")
    }

    override fun actionBlockCloseScreen() = Event441.ActionBlock.INSPECT_CLOSE_SCREEN_DEFAULT.event

    override fun actionBlockSendRequest() = Event441.ActionBlock.INSPECT_SEND_REQUEST_DEFAULT.event
}
