/*
 * Hands one finished search to the host's history handler: the fragment's current search string,
 * the form model serialized with the fragment's Gson, the preferences and the two history JSON
 * objects. Nothing happens when the host has no handler.
 */
package com.renvotix.dom.search_form_v2.presentation.view

import com.renvotix.dom.search_form_v2.model.SearchFormData
import org.json.JSONObject

class SearchHistorySaver(
    private val fragment: SearchFormFragment,
    private val searchFormData: SearchFormData,
    private val characteristicForHistory: JSONObject,
    private val realtyPriceData: JSONObject
) {
    fun save() {
        fragment.searchHistoryHandler?.saveDataForHistory(
            fragment.searchString,
            fragment.gson.toJson(searchFormData),
            fragment.sharedPrefDomSearch,
            characteristicForHistory,
            realtyPriceData
        )
    }
}
