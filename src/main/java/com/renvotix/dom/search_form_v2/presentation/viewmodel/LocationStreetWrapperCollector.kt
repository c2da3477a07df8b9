/*
 * Terminal collector that publishes each combined wrapper of locations and streets to the view
 * model's LiveData.
 */
package com.renvotix.dom.search_form_v2.presentation.viewmodel

import com.renvotix.dom.search_form_v2.model.LocationStreetWrapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор, публикующий LocationStreetWrapper в LiveData модели
 */
class LocationStreetWrapperCollector(private val viewModel: SearchFormViewModel) : FlowCollector<LocationStreetWrapper> {
    override suspend fun emit(value: LocationStreetWrapper) {
        // postValue can be called from any thread, and quick successive posts may deliver only the
        // latest value.
        viewModel._locationStreetWrapperLiveData.postValue(value)
    }
}
