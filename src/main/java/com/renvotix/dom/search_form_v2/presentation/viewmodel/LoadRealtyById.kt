/*
 * Looks up one property by ID on the IO dispatcher and tells the handler whether adverts exist.
 * For search-button lookups, a miss falls back to a parameter search and a hit opens the advert.
 */
package com.renvotix.dom.search_form_v2.presentation.viewmodel

import com.renvotix.common.util.logD
import com.renvotix.dom.search_form_v2.presentation.interfaces.ViewModelHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fetch a single property by ID and route the result to the appropriate callback branch. */
internal suspend fun SearchFormViewModel.loadRealtyById(
    callback: ViewModelHandler?,
    realtyId: String,
    fromSearchButton: Boolean
) {
    try {
        val realty = withContext(Dispatchers.IO) {
            fetchRealtyById(realtyId)
        }
        // With a null callback the request still runs, but its result is discarded.
        if (callback == null) return
        // An unsuccessful HTTP response reports no adverts but, unlike the empty-body cases below,
        // never triggers the parameter-search fallback.
        if (!realty.isSuccessful) {
            callback.noAdvertsById()
            return
        }
        val body = realty.body()
        if (body == null) {
            callback.noAdvertsById()
            if (fromSearchButton) callback.makeSearchByParamsInsteadById()
            return
        }
        when {
            body.status == 404 -> {
                callback.noAdvertsById()
                if (fromSearchButton) callback.makeSearchByParamsInsteadById()
            }
            body.realties.isNullOrEmpty() -> {
                callback.noAdvertsById()
                if (fromSearchButton) callback.makeSearchByParamsInsteadById()
            }
            else -> {
                if (fromSearchButton) callback.openAdvertByID(body.realties)
                else callback.hasAdvertsById()
            }
        }
    } catch (exception: Exception) {
        // Any exception thrown in the try block, including from a callback, lands here and reports
        // no adverts without the fallback.
        logD("SearchFormViewModel", "getRealtyById failure: $exception")
        callback?.noAdvertsById()
    }
}
