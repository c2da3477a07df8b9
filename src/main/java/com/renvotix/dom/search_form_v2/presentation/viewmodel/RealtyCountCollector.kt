/*
 * Adapts a flow of realty-count HTTP responses to a ViewModelHandler: each emitted response goes,
 * with the callback, to emitRealtyCount.
 */
package com.renvotix.dom.search_form_v2.presentation.viewmodel

import com.renvotix.dom.search_form_v2.model.RealtyCountResponse
import com.renvotix.dom.search_form_v2.presentation.interfaces.ViewModelHandler
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Коллектор realty count flow: передаёт ответ в callback.
 */
internal class RealtyCountCollector(private val callback: ViewModelHandler) :
    FlowCollector<Response<RealtyCountResponse>> {
    override suspend fun emit(value: Response<RealtyCountResponse>) = emitRealtyCount(value, callback)
}
