/*
 * Asks the repository which duplicates of an advert are still current and, if any come back,
 * records their count on the model and emits it through _advertDuplicates.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel

import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.dto.network.request.AdvertDuplicatesRequest
import com.renvotix.core.LocaleProvider

internal suspend fun loadActualDuplicatesInfo(
    model: SecondaryRealtyModel,
    viewModel: SearchResultSecondaryRealtyViewModel,
) {
    // There is no onFailure, so a failed request is dropped silently and the model keeps its
    // earlier duplicate fields.
    runCatching {
        val duplicates = model.duplicateCopy
        val byTypeCopy = !duplicates.isNullOrEmpty()
        // Copies are requested by their ids, otherwise by the original advert
        val arr = if (byTypeCopy) model.duplicateCopy?.values?.toIntArray() ?: intArrayOf(0)
        else intArrayOf(model.duplicateOriginal)
        val body = AdvertDuplicatesRequest(
            model.realtyId,
            model.userId,
            model.newbuildPlanId,
            model.newbuildFlatId,
            arr,
            LocaleProvider.getLangId(),
            byTypeCopy,
            true,
        )
        viewModel.repository.getAdvertDuplicates(body)
    }.onSuccess {
        // A null body or an empty list leaves the model untouched and emits nothing; three results
        // set actualDuplicateCount to 3.
        it.body()?.let { duplicatesResult ->
            if (duplicatesResult.isNotEmpty()) {
                model.isDuplicateActualInfo = true
                model.actualDuplicateCount = duplicatesResult.size
                viewModel._advertDuplicates.emit(model)
            }
        }
    }
}
