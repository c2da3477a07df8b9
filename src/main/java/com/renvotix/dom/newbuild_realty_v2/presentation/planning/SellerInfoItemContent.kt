/*
 * Adapts the fragment's SellerInfoItem composable to the lazy-list item signature. It passes the
 * planning through and ignores the item scope.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.renvotix.dom.newbuild_realty_v2.model.planning.GeneralPlanning

internal class SellerInfoItemContent(
    private val fragment: GeneralPlanningNewbuildFragment,
    private val planning: GeneralPlanning
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        fragment.SellerInfoItem(planning = planning)
    }
}
