/*
 * Stores a search in history from its search string and its form data as JSON text, with the
 * preferences, characteristics and price data given as JSON objects.
 */
package com.renvotix.common.interfaces.search_form

import android.content.SharedPreferences
import org.json.JSONObject

interface SearchHistoryHandler {
    fun saveDataForHistory(searchString: String, searchFormDataJsonString: String, searchPreferences: SharedPreferences, characteristicObj: JSONObject, realtyPriceData: JSONObject)
}
