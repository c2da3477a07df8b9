package com.renvotix.common.interfaces.search_form

import android.content.SharedPreferences
import org.json.JSONObject

interface SearchHistoryHandler {
    /**
     * characteristicObj and realtyPriceData may be null, while the other arguments are required.
     */
    fun saveDataForHistory(searchString: String, searchFormDataJsonString: String, searchPreferences: SharedPreferences, characteristicObj: JSONObject?, realtyPriceData: JSONObject?)
}
