/*
 * Builds a map model from the region and city geolocation plus the given search string, posts it
 * to mMaps on success, and logs the failure otherwise.
 */
package com.renvotix.dom.main_page.viewmodel

import com.renvotix.common.dto.MapsModel
import com.renvotix.common.util.logE
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun MainPageViewModel.mapsLoadJob(
    searchString: String,
    regionId: Int,
    cityId: Int
) = coroutineScope {
        runCatching {
            // The lookup is awaited at once, so the model is built only after it completes; a null
            // geolocation still yields a posted model.
            val geolocationTask = async { mapsGeolocationTask(regionId, cityId) }.await()
            MapsModel(
                mapsGeolocation = geolocationTask,
                searchString = searchString)
        }.onSuccess { data -> mMaps.postValue(data) }
            .onFailure { throwable -> logE("MainPageViewModel", "getMaps failure: $throwable") }
    }
