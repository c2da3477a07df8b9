/*
 * Base for inspection-order logic. Subclasses provide price lookup and order submission, usually
 * by wrapping endpoint calls in createFlow, and supply the action-block codes. The three
 * send*Analytics methods share build441Event, which fills the form, proposal, agency and sale-type
 * fields. Each method then adds its own action block from an overridable hook and sends the event.
 */
package com.renvotix.dom.myAdvertsV2.inspectData

import com.google.gson.JsonObject
import com.renvotix.common.events.Event441
import com.renvotix.common.events.EventSender
import com.renvotix.dom.datalayer.network.ApiEndpoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import retrofit2.Response

abstract class Inspect(protected val apiEndpoint: ApiEndpoint) {

    // Runs the request on collection and emits its response; a request that throws is run
    // again, up to 10 times.
    suspend fun createFlow(block: suspend () -> Response<JsonObject>): Flow<Response<JsonObject>> {
        return flow {
            emit(block())
        }.retryWhen { _, attempt ->
            attempt < 10
        }
    }

    abstract suspend fun getPrice(jwtToken: String, realtyId: String): Flow<String>

    abstract suspend fun sendOrder(map: Map<String, String?>) : Flow<Result>

    abstract fun sendOpenScreenAnalytics()

    /**
     * Subclasses must supply the close and send codes. The detail-info code has a default that can
     * be overridden.
     */
    protected abstract fun actionBlockCloseScreen(): Int
    protected abstract fun actionBlockSendRequest(): Int
    protected open fun actionBlockDetailInfo() = Event441.ActionBlock.INSPECT_DETAIL_INFO.event

    fun sendCloseAnalytics(advertId: Int, agencyId: Int, realtySaleType: Int, formType: Int) {
        EventSender.send(
            build441Event(advertId, agencyId, realtySaleType, formType)
                .setActionBlock(actionBlockCloseScreen())
                .build()
        )
    }

    fun sendRequestAnalytics(advertId: Int, agencyId: Int, realtySaleType: Int, formType: Int) {
        EventSender.send(
            build441Event(advertId, agencyId, realtySaleType, formType)
                .setActionBlock(actionBlockSendRequest())
                .build()
        )
    }

    fun sendDetailInfoAnalytics(advertId: Int, agencyId: Int, realtySaleType: Int, formType: Int) {
        EventSender.send(
            build441Event(advertId, agencyId, realtySaleType, formType)
                .setActionBlock(actionBlockDetailInfo())
                .build()
        )
    }

    private fun build441Event(
        advertId: Int,
        agencyId: Int,
        realtySaleType: Int,
        formType: Int
    ): Event441.Builder {
        // The builder is returned unbuilt so that each caller can set its action block before
        // build(). Note that advertId is stored as the proposal id.
        return Event441.Builder()
            .setFormType(formType)
            .setProposalId(advertId)
            .setAgencyId(agencyId)
            .setRealtySaleType(realtySaleType)
    }

    /**
     * status is true only when the order request succeeded. messageIntRes is a string resource id,
     * or null when there is no message.
     */
    data class Result(val status: Boolean, val messageIntRes: Int?)
}
