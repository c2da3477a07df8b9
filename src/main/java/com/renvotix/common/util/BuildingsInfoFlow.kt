/*
 * Builds a cold flow that, once per collection, requests building info for the given bounds and
 * the current search, and emits the raw response.
 */
package com.renvotix.common.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

internal fun MapboxHelper.buildingsInfoFlow(screenBoundsStr: String): Flow<Response<List<MapboxHelper.BuildingInfo>>> =
    flow {
        // Appended only when realty aggregation is enabled.
        val aggregation = if (withRealtyAggregation) "&unitedRealtyId=1" else ""
        emit(
            mapHelperService.get3dBuildingsInfo(
                "node/buildings?$currentSearchString&location=$screenBoundsStr$aggregation"
            )
        )
    }
