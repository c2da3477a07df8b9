/*
 * Fills a lazy list with one radio button for each section filter item in the PlanFilter state.
 * The button at selectPos is marked as selected, and a tap sends that button's index to the view
 * model.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import com.renvotix.dom.composesystem.element.item.ItemRadiobutton
import com.renvotix.dom.newbuild_realty_v2.model.planning.PlanFilter

class SectionSelectList(
    private val state: State<PlanFilter>,
    private val fragment: PlanningFilterFragment
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        val sectionFilterItems = state.value.sectionFilter.sectionFilterItems
        // changeSection receives the list index from itemsIndexed, so it uses the same positions
        // as selectPos.
        lazyListScope.itemsIndexed(sectionFilterItems) { index, item ->
            ItemRadiobutton(
                title = item.value,
                selected = index == state.value.sectionFilter.selectPos,
                onClick = { fragment.viewModel.changeSection(index) })
        }
    }
}
