package com.renvotix.dom.search_form_v2.presentation.viewmodel

import com.renvotix.core.domApi.queries.GetNewbuildsCountBySearchParamsQuery
import com.renvotix.dom.search_form_v2.presentation.interfaces.ViewModelHandler

/**
 * Pushes the [GetNewbuildsCountBySearchParamsQuery] response into the callback's search
 * button label. A null count collapses to 0 instead of throwing.
 */
internal fun updateNewbuildsCount(
    callback: ViewModelHandler,
    data: GetNewbuildsCountBySearchParamsQuery.Data,
) {
    // A null count becomes 0, so the label always gets a number, never an error.
    callback.updateSearchButtonCount(data.newbuildsCount()?.toInt() ?: 0)
}
