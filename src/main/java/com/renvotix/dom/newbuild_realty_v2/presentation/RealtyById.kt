/*
 * Fetches one secondary realty by id and language and passes the response to the given collector.
 * If an exception is thrown, it is logged and nothing is emitted.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.util.logD
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun FinalPageNewbuildViewModel.emitRealtyById(collector: FlowCollector<Response<SecondaryRealtyModel>>, realtyId: Int, langId: Int) {
    try {
        // For example, realtyId 42 and langId 1 give the path
        // node/searchEngine/v2/view/realty/42?lang_id=1.
        repository.getRealtyById("node/searchEngine/v2/view/realty/$realtyId?lang_id=$langId").let {
            collector.emit(it)
        }
    } catch (e: Exception) {
        logD("FinalPageNewbuildViewMo", "getRealtyById realtyId = $realtyId failure: $e")
    }
}
