/*
 * Builds the query parameters for a city autocomplete from the typed text and the current language
 * id. It returns a cold Flow that makes the request only when collected and emits one city list.
 */
package com.renvotix.dom.search_form_v2.usecase

import com.renvotix.core.LocaleProvider
import com.renvotix.dom.search_form_v2.model.City
import com.renvotix.dom.search_form_v2.repository.SearchFormRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAutoCompleteCitiesUseCase(private val repository: SearchFormRepository) {
    fun execute(param: Param): Flow<List<City>> {
        val map = mapOf(
            "labelName" to "output",
            "withBolds" to "1",
            "lang_id" to LocaleProvider.getLangId().toString(),
            "text" to param.text
        )

        return flow {
            // An unsuccessful response leaves body() null, which becomes an empty list, so
            // collectors cannot tell a failure from no matches.
            emit(repository.getCities(map).body() ?: emptyList())
        }
    }

    data class Param(val text: String)
}
