package com.renvotix.dom.newbuild_realty_v2.presentation

import com.renvotix.common.dto.SecondaryRealtyModel
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.flow

/**
 * Loads up to the first 10 realties from [listId] one by one and hands the collected list
 * to [callback], or `null` if any request fails.
 */
internal class RealtiesByIdLoader(
    private val listId: List<Int>,
    private val callback: (
        List<SecondaryRealtyModel>?
    ) -> Unit,
    private val viewModel: FinalPageNewbuildViewModel,
    private val langId: Int,
) {
    suspend operator fun invoke() {
        val list = arrayListOf<SecondaryRealtyModel>()
        try {
            // At most 10 ids are requested, one after another. An empty listId gives an empty
            // list, not null.
            listId.take(10).forEach { id ->
                flow { viewModel.emitRealtyById(this, id, langId) }
                    .retryWhen { e, attempt -> retryRealtyById(e, attempt) }
                    .collect(RealtyCollector(list))
            }
            callback(list)
        } catch (e: Exception) {
            // Any exception throws away the realties collected so far and reports null.
            callback(null)
        }
    }
}
