/*
 * Turns history records into LastSearchModel items one for one, in the same order.
 */
@file:JvmName("LastSearchModelKt")

package com.renvotix.common.dto.lastSearches

import com.renvotix.core_api.dto.ActiveHistoryData

/**
 * searchRequest becomes searchString; searchCount is not set here and stays at 0.
 */
fun List<ActiveHistoryData>.mapToLastSearchModel() = map {
    LastSearchModel(
        historyHash = it.historyHash,
        historyText = it.historyText,
        searchString = it.searchRequest,
        lastSearchId = it.lastSearchId,
        operationRealtyTypeText = it.operationRealtyType
    )
}
