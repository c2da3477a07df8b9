/*
 * Clears the filter through the view model for the fragment's newbuildId.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

class GeneralScreenClearFilter(private val fragment: PlanningFilterFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.clearFilter(fragment.newbuildId)
    }
}
