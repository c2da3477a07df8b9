/*
 * Turns each emitted search-count response into a plain integer for the callback, so the callback
 * runs once per emit with a count.
 */
package com.renvotix.dom.main_page.viewmodel

import com.renvotix.common.dto.network.response.LastSearchAdvertsCountResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class AdvertsBySearchParamsCollector(private val scope: CoroutineScope, private val callback: (count: Int) -> Unit) : FlowCollector<LastSearchAdvertsCountResponse?> {
    override suspend fun emit(value: LastSearchAdvertsCountResponse?) {
        if (value != null) {
            callback(value.count)
        } else {
            // A null response is reported as zero adverts.
            callback(0)
        }
    }
}
