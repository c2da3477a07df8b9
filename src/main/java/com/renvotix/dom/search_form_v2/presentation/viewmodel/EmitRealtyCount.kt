/*
 * Delivers a realty-count response to the handler on the main dispatcher, where
 * updateRealtyCountOnMain writes its count into the search button label.
 */
package com.renvotix.dom.search_form_v2.presentation.viewmodel

import com.renvotix.dom.search_form_v2.model.RealtyCountResponse
import com.renvotix.dom.search_form_v2.presentation.interfaces.ViewModelHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * Hops to the main dispatcher and updates the realty count.
 */
internal suspend fun emitRealtyCount(
    data: Response<RealtyCountResponse>,
    callback: ViewModelHandler
) {
    withContext(Dispatchers.Main) { updateRealtyCountOnMain(data, callback) }
}
