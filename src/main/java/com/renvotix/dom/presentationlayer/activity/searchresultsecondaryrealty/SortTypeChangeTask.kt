/*
 * Applies a new sort type by saving it in preferences and rewriting the sort parameter in
 * searchString. It then rebuilds the list fragment and broadcasts that the sorting changed.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import android.content.Context
import android.content.Intent
import androidx.core.content.edit

import com.renvotix.common.constants.SortType

internal fun SearchResultSecondaryRealtyV3Activity.applySortType(sortType: SortType) {
    val preferences = getSharedPreferences("dom_search", Context.MODE_PRIVATE)
    val sortTypeKey = "sort_type"

    // Does nothing when the stored sort matches the requested one, with DEFAULT used when nothing
    // is stored.
    if (preferences.getString(sortTypeKey, SortType.DEFAULT.value) == sortType.value) return

    // Every "sort=" followed by word characters is replaced, and a query without one is left
    // unchanged.
    searchString = searchString.replace(Regex("sort=\\w*"), "sort=${sortType.value}")
    preferences.edit { putString(sortTypeKey, sortType.value) }

    intent.putExtra("search_str", searchString)
    bottomUiState.value.bottomSheetBehaviorState?.toInt()?.let { state ->
        intent.putExtra("behavior_state", state)
    }
    initAndSetupListFragment(true)
    sendBroadcast(Intent("ACTION_REFRESH_SEARCH_FORM_SORTING_CHANGED"))
}
