/*
 * Loads location data and autocomplete suggestions for a geographic search form and exposes them
 * as LiveData for the view to observe. Each public method starts a coroutine in viewModelScope,
 * collects the Flow returned by its use case and posts every emission to its own LiveData. The
 * three streams are independent and are cancelled when the ViewModel is cleared. Any failure is
 * only printed, and the LiveData then keeps whatever it held before.
 */
package com.renvotix.dom.search_form_v2.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvotix.dom.search_form_v2.model.AutocompleteLocation
import com.renvotix.dom.search_form_v2.model.City
import com.renvotix.dom.search_form_v2.model.Location
import com.renvotix.dom.search_form_v2.usecase.GetAutoCompleteCitiesUseCase
import com.renvotix.dom.search_form_v2.usecase.GetAutoCompleteLocationsUseCase
import com.renvotix.dom.search_form_v2.usecase.GetGeoLocationUseCase
import kotlinx.coroutines.launch

class GeoFormViewModel(
        private val getGeoLocationUseCase: GetGeoLocationUseCase,
        private val getAutoCompleteLocationsUseCase: GetAutoCompleteLocationsUseCase,
        private val getAutoCompleteCitiesUseCase: GetAutoCompleteCitiesUseCase
) : ViewModel() {

    val autoCompleteLocationsLiveData = MutableLiveData<List<AutocompleteLocation>>()
    val autoCompleteCitiesLiveData = MutableLiveData<List<City>>()
    val locationLiveData = MutableLiveData<List<Location>>()

    fun loadLocationData(cityId: Int, withComplexes: Boolean) {
        viewModelScope.launch {
            try {
                getGeoLocationUseCase.execute(GetGeoLocationUseCase.Param(cityId, withComplexes))
                        .collect {
                            // postValue works from any thread; if several values arrive before the
                            // main thread runs, observers see only the last.
                            locationLiveData.postValue(it)
                        }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Each call opens a new collection and does not stop earlier ones, so an older query's results
     * can still be posted after a newer one's.
     */
    fun getAutoCompleteLocations(cityId: Int, text: String) {
        viewModelScope.launch {
            try {
                getAutoCompleteLocationsUseCase.execute(
                        GetAutoCompleteLocationsUseCase.Param(
                                cityId,
                                text
                        )
                ).collect {
                    autoCompleteLocationsLiveData.postValue(it)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Called with no argument, the use case receives an empty search text.
     */
    fun getAutocompleteCities(text: String = "") {
        viewModelScope.launch {
            try {
                getAutoCompleteCitiesUseCase.execute(
                        GetAutoCompleteCitiesUseCase.Param(text)
                ).collect {
                    autoCompleteCitiesLiveData.postValue(it)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
}
