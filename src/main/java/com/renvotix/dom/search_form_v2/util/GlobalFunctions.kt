/*
 * Reads the saved search-form selections from a SharedPreferences instance and turns each one into
 * a small model value. getCurrentData gathers all of them into one CurrentData snapshot. Each
 * reader falls back to a fixed default or a string resource when its key is absent. The string
 * reads add an elvis fallback because getString may return null. Nothing here writes preferences.
 * A SearchView extension also exposes typed query text as a StateFlow.
 */
package com.renvotix.dom.search_form_v2.util

import android.content.Context
import android.content.SharedPreferences

import androidx.appcompat.widget.SearchView

import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.model.CurrentAddingPeriod
import com.renvotix.dom.search_form_v2.model.CurrentCategory
import com.renvotix.dom.search_form_v2.model.CurrentCity
import com.renvotix.dom.search_form_v2.model.CurrentData
import com.renvotix.dom.search_form_v2.model.CurrentDistricts
import com.renvotix.dom.search_form_v2.model.CurrentOnlyInspected
import com.renvotix.dom.search_form_v2.model.CurrentOnlyWithMap
import com.renvotix.dom.search_form_v2.model.CurrentOnlyWithPanorama
import com.renvotix.dom.search_form_v2.model.CurrentOnlyWithVideo
import com.renvotix.dom.search_form_v2.model.CurrentOperationType
import com.renvotix.dom.search_form_v2.model.CurrentRealtyType
import com.renvotix.dom.search_form_v2.model.CurrentRegion

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Every reader runs against the same preferences object, so the snapshot shows the stored values
 * as of this call. The context is used only by the readers whose defaults come from string
 * resources.
 */
fun getCurrentData(context: Context, sharedPrefDomSearch: SharedPreferences): CurrentData {

    return CurrentData(
        isNewbuilding = isNewbuilding(sharedPrefDomSearch),
        currentCategory = getCurrentCategory(context, sharedPrefDomSearch),
        currentRealtyType = getCurrentRealtyType(sharedPrefDomSearch),
        currentOperationType = getCurrentOperationType(context, sharedPrefDomSearch),
        currentRegion = getCurrentRegion(sharedPrefDomSearch),
        currentCity = getCurrentCity(sharedPrefDomSearch),
        currentDistricts = getCurrentDistricts(sharedPrefDomSearch),
        currentOnlyInspected = getCurrentOnlyInspected(sharedPrefDomSearch),
        currentOnlyWithPanorama = getCurrentOnlyWithPanorama(sharedPrefDomSearch),
        currentOnlyWithMap = getCurrentOnlyWithMap(sharedPrefDomSearch),
        currentOnlyWithVideo = getCurrentOnlyWithVideo(sharedPrefDomSearch),
        currentAddingPeriod = getCurrentAddingPeriod(context, sharedPrefDomSearch)

    )
}

/**
 * Returns true only when the stored "id" is exactly "newhomes_1". A missing key falls back to
 * "1_2_1" and gives false, as does any other stored value.
 */
fun isNewbuilding(sharedPrefDomSearch: SharedPreferences): Boolean =
    sharedPrefDomSearch.getString("id", "1_2_1") == "newhomes_1"


fun getCurrentCategory(context: Context, sharPrefDomSearch: SharedPreferences): CurrentCategory {
    // The name falls back to the same resource string both when the key is missing and when
    // getString yields null. A caller therefore always gets a non-null label, even with id 1 as
    // the default.
    return CurrentCategory(
        sharPrefDomSearch.getInt("category_id", 1),
        sharPrefDomSearch.getString("category_name", context.getString(R.string.msg_search_form_default_dom_category))
            ?: context.getString(R.string.msg_search_form_default_dom_category)
    )
}

fun getCurrentRealtyType(sharPrefDomSearch: SharedPreferences): CurrentRealtyType {
    // The default name is a fixed literal rather than a resource, so it does not follow the app's
    // locale the way the category and operation defaults do.
    return CurrentRealtyType(
        sharPrefDomSearch.getInt("realty_type_id", 2),
        sharPrefDomSearch.getString("realty_type_name", "Квартира") ?: "Квартира"
    )
}

fun getCurrentOperationType(context: Context, sharPrefDomSearch: SharedPreferences): CurrentOperationType {
    return CurrentOperationType(
        sharPrefDomSearch.getInt("operation_type_id", 1),
        sharPrefDomSearch.getString("operation_type_name", context.getString(R.string.buy_apartment))
            ?: context.getString(R.string.buy_apartment)
    )
}

fun getCurrentRegion(sharPrefDomSearch: SharedPreferences): CurrentRegion {
    // A missing name becomes an empty string while the id still defaults to 10. The id alone
    // therefore can't show whether a region was ever saved.
    return CurrentRegion(
        sharPrefDomSearch.getInt("region_id", 10),
        sharPrefDomSearch.getString("region_name", "") ?: ""
    )
}

fun getCurrentCity(sharPrefDomSearch: SharedPreferences): CurrentCity {
    return CurrentCity(
        sharPrefDomSearch.getInt("city_id", 10),
        sharPrefDomSearch.getString("city_name", "") ?: ""
    )
}

fun getCurrentDistricts(sharPref: SharedPreferences): CurrentDistricts {
    // Both ids and names come back as single raw strings, exactly as stored, with an empty string
    // when absent. Nothing here splits them or checks that the two strings line up.
    return CurrentDistricts(
        sharPref.getString("district_ids", "") ?: "",
        sharPref.getString("district_names", "") ?: ""
    )
}

/**
 * This flag and the three that follow are stored as Int, not Boolean, and default to 0 when
 * absent. SharedPreferences.getInt throws ClassCastException if the key holds another type.
 */
fun getCurrentOnlyInspected(sharPref: SharedPreferences): CurrentOnlyInspected {
    return CurrentOnlyInspected(
        sharPref.getInt("inspected", 0)
    )
}

fun getCurrentOnlyWithPanorama(sharPref: SharedPreferences): CurrentOnlyWithPanorama {
    return CurrentOnlyWithPanorama(
        sharPref.getInt("with_panorama", 0)
    )
}

fun getCurrentOnlyWithMap(sharPref: SharedPreferences): CurrentOnlyWithMap {
    return CurrentOnlyWithMap(
        sharPref.getInt("with_map", 0)
    )
}

fun getCurrentOnlyWithVideo(sharPref: SharedPreferences): CurrentOnlyWithVideo {
    return CurrentOnlyWithVideo(
        sharPref.getInt("with_video", 0)
    )
}

fun getCurrentAddingPeriod(context: Context, sharPref: SharedPreferences): CurrentAddingPeriod {
    // The title is the first argument and the id the second, and the id is stored as a String
    // defaulting to "0", not as an Int.
    return CurrentAddingPeriod(
        sharPref.getString("period_title", context.getString(R.string.msg_search_form_default_select_text))
            ?: context.getString(R.string.msg_search_form_default_select_text),
        sharPref.getString("period_id", "0") ?: "0"
    )
}


/**
 * Each call installs a new listener, replacing any listener already set on this SearchView, and
 * returns a fresh flow starting at "". An earlier flow from a previous call stops receiving
 * updates.
 */
fun SearchView.getQueryTextChangeStateFlow(): StateFlow<String> {
    val query = MutableStateFlow("")
    this.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String?): Boolean {
            if (newText != null) {
                // Null text is ignored. StateFlow also skips values equal to the current one, so
                // retyping the same text does not re-emit.
                query.value = newText
            }
            return true
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            // Returning false lets SearchView run its default submit action. Submitting does not
            // push anything into the flow.
            return false
        }
    })
    return query
}
