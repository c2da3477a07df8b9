/*
 * Lets the host reach the secondary-realty results list, collapse its bottom sheet, and show or
 * hide the toolbar.
 */
package com.renvotix.common.interfaces.search_result_secondary_realty

import androidx.recyclerview.widget.RecyclerView

interface SearchResultSecondaryRealtyV2FragmentMediator {
    fun getRecyclerView(): RecyclerView?
    fun collapseBottomSheet()
    fun showToolbar(isShow: Boolean)
}
