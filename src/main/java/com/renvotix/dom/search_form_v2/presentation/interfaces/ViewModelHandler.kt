/*
 * Callbacks the search view model uses to report by-id lookups, a fallback to parameter search and
 * new advert counts.
 */
package com.renvotix.dom.search_form_v2.presentation.interfaces

import com.renvotix.dom.search_form_v2.model.SecondaryRealtySmallInfo

interface ViewModelHandler {
    fun hasAdvertsById()
    fun noAdvertsById()
    fun openAdvertByID(advertIds: List<SecondaryRealtySmallInfo>?)
    fun makeSearchByParamsInsteadById()
    fun updateSearchButtonCount(count: Int)
}
