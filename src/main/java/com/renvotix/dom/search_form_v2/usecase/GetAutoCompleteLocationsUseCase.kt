/*
 * Builds the parameters for a location autocomplete scoped to one city, using the current language
 * id. It returns a cold Flow that performs the request only when collected and emits one list.
 */
package com.renvotix.dom.search_form_v2.usecase

import com.renvotix.core.LocaleProvider
import com.renvotix.dom.search_form_v2.model.AutocompleteLocation
import com.renvotix.dom.search_form_v2.repository.SearchFormRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAutoCompleteLocationsUseCase(private val repository: SearchFormRepository) {
    fun execute(param: Param): Flow<List<AutocompleteLocation>> {
        // The city id goes as a string, and labelName is name here, where the city lookup uses
        // output.
        val map = mapOf(
            "type" to "simple",
            "cityId" to param.cityId.toString(),
            "labelName" to "name",
            "withBolds" to "1",
            "lang_id" to LocaleProvider.getLangId().toString(),
            "text" to param.text
        )

        return flow {
            // A missing body, as on an unsuccessful response, becomes an empty list. Network
            // exceptions are not caught and propagate to the collector.
            emit(repository.getAutoCompleteLocations(map).body() ?: emptyList())
        }
    }

    data class Param(val cityId: Int, val text: String)
}
