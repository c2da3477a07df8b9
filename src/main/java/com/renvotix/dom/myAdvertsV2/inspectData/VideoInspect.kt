/*
 * Video-inspection variant of Inspect: it asks apiEndpoint for a price and submits orders,
 * wrapping each Response flow from createFlow in a small Flow adapter. PriceFlow turns the JSON
 * body into a price string, and SendOrderFlow turns it into an Inspect.Result. Each adapter
 * collects its source flow only when it is itself collected, and it emits one value per Response
 * received. Analytics go out when the screen opens, as soon as sendOrder is called and before its
 * flow is collected, and again when an order succeeds.
 */
package com.renvotix.dom.myAdvertsV2.inspectData

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonObject
import com.renvotix.common.events.Event441
import com.renvotix.common.events.EventSender
import com.renvotix.dom.R
import com.renvotix.dom.datalayer.network.ApiEndpoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

@StabilityInferred(parameters = 0)
class VideoInspect(
    apiEndpoint: ApiEndpoint
) : Inspect(apiEndpoint) {

    override suspend fun getPrice(jwtToken: String, realtyId: String): Flow<String> {
        val requestFlow = createFlow { apiEndpoint.getPriceForOrderInspection(jwtToken, realtyId) }
        // "videoInspectionPrice" is the body key that PriceCollector looks up.
        return PriceFlow(requestFlow, "videoInspectionPrice")
    }

    override fun actionBlockCloseScreen(): Int = Event441.ActionBlock.INSPECT_CLOSE_SCREEN_VIDEO.event

    override fun actionBlockSendRequest(): Int = Event441.ActionBlock.INSPECT_SEND_REQUEST_VIDEO.event

    override suspend fun sendOrder(params: Map<String, String?>): Flow<Inspect.Result> {
        EventSender.sendAnalytic("request_videocall_sent_form_click")
        val requestFlow = createFlow { apiEndpoint.sendOrderOnVideoInspect(params) }
        // "status" names the boolean body field that SendOrderCollector reads to decide the
        // outcome.
        return SendOrderFlow(requestFlow, "status")
    }

    override fun sendOpenScreenAnalytics() {
        EventSender.sendAnalytic("request_videocall_view")
    }

    private class PriceFlow(val flow: Flow<Response<*>>, val price: String) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(PriceCollector(collector, price))
        }
    }

    // Emits the price field as text, "0" if it is null, or an empty string when the body lacks it
    private class PriceCollector(val collector: FlowCollector<String>, val price: String) : FlowCollector<Response<*>> {
        override suspend fun emit(value: Response<*>) {
            // Example: {"videoInspectionPrice": 1500} gives "1500", {"videoInspectionPrice": null}
            // gives "0", and a null body gives "".
            val response = if (((value.body() as JsonObject?)?.has(price)) == true) {
                ((value.body() as JsonObject?)?.get(price)?.takeUnless { it.isJsonNull }?.asInt ?: 0).toString()
            } else ""
            collector.emit(response)
        }
    }

    private class SendOrderFlow(val flow: Flow<Response<*>>, val statusStr: String) : Flow<Inspect.Result> {

        override suspend fun collect(collector: FlowCollector<Inspect.Result>) {
            flow.collect(SendOrderCollector(collector, statusStr))
        }
    }

    private class SendOrderCollector(val collector: FlowCollector<Inspect.Result>, val statusStr: String) : FlowCollector<Response<*>> {

        override suspend fun emit(value: Response<*>) {
            // If the body is null or has no status field, isSent and isError are both false, so
            // the result falls to the else branch.
            val isSent = (value.body() as JsonObject?)?.get(statusStr)?.asBoolean == true
            val isError = (value.body() as JsonObject?)?.get(statusStr)?.asBoolean == false
            val alreadySent = isError && (value.body() as JsonObject?)?.get("info")?.asString == "exist"
            // alreadySent is tested before isSent. It still reports true, but with its own message
            // and without the success analytic.
            val result = when {
                alreadySent -> Inspect.Result(true, R.string.already_send_video_inspection_order)
                isSent -> {
                    EventSender.sendAnalytic("request_videocall_success")
                    Inspect.Result(true, R.string.send_video_inspection_order_success)
                }
                else -> Inspect.Result(false, null)
            }
            collector.emit(result)
        }
    }
}
