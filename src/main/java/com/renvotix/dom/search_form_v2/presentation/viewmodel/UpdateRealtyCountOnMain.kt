package com.renvotix.dom.search_form_v2.presentation.viewmodel

import com.renvotix.dom.search_form_v2.model.RealtyCountResponse
import com.renvotix.dom.search_form_v2.presentation.interfaces.ViewModelHandler

import retrofit2.Response

/**
 * Pushes the count from a realty-count Response into the search button label.
 * A missing body leaves the label unchanged.
 */
internal suspend fun updateRealtyCountOnMain(
    data: Response<RealtyCountResponse>,
    callback: ViewModelHandler
) {
    // Unlike the newbuilds path, a null body does not become 0, so the previous count stays.
    data.body()?.let { callback.updateSearchButtonCount(it.count) }
}
