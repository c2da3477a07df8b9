/*
 * Forwards the region and city ids to getMapsGeolocation and returns its nullable result.
 */
package com.renvotix.dom.main_page.viewmodel

import com.renvotix.common.dto.MapsGeolocation

internal suspend fun MainPageViewModel.mapsGeolocationTask(regionId: Int, cityId: Int): MapsGeolocation? {
    return getMapsGeolocation(
        regionId,
        cityId
    )
}
