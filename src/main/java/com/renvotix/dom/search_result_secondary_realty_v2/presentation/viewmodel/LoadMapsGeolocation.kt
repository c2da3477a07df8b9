/*
 * Passes region, city and language ids to getMapsGeolocation and returns its result unchanged.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel

internal suspend fun SearchResultSecondaryRealtyViewModel.loadMapsGeolocation(
    regionId: Int,
    cityId: Int,
    langId: Int,
) = getMapsGeolocation(regionId, cityId, langId)
