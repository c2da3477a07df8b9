/*
 * Holds the advert count for the bottom sheet header, defaulting to zero.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view.bottomSheet

data class SearchResultSecondaryRealtyBottomSheetHeaderModel(
    val advertsCount: Int = 0
)
