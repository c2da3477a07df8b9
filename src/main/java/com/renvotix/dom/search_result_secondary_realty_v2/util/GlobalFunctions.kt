package com.renvotix.dom.search_result_secondary_realty_v2.util

import android.content.Context
import com.renvotix.common.dto.CurrentCity
import com.renvotix.common.dto.CurrentRegion

/**
 * A key that was never saved gives id 0 and an empty name; the ?: "" also covers a stored null
 * string.
 */
internal fun getCurrentRegion(context: Context): CurrentRegion {
    val sharedPreferences = context.getSharedPreferences("dom_search", Context.MODE_PRIVATE)
    return CurrentRegion(
        sharedPreferences.getInt("region_id", 0),
        sharedPreferences.getString("region_name", "") ?: ""
    )
}

internal fun getCurrentCity(context: Context): CurrentCity {
    val sharedPreferences = context.getSharedPreferences("dom_search", Context.MODE_PRIVATE)
    return CurrentCity(
        sharedPreferences.getInt("city_id", 0),
        sharedPreferences.getString("city_name", "") ?: ""
    )
}

/**
 * The result starts with '&' so it can be appended to an existing query string; ids outside 1..5,
 * such as 0 or 9, give the same fragment as 3.
 */
internal fun getSortType(sortTypeId: Int): String {
    return when (sortTypeId) {
        1 -> "&sort=p_d"
        2 -> "&sort=p_a"
        3 -> "&sort=inspected_sort"
        4 -> "&sort_by_realty_id=desc"
        5 -> "&sort_by_date=desc"
        else -> "&sort=inspected_sort"
    }
}
