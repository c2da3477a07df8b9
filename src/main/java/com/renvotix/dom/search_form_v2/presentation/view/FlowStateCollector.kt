/*
 * Handles one event from the fragment's debounced search flow. REQUEST asks the view model for a
 * count, using the newbuild count query or the secondary-realty search string depending on the
 * mode. HIDE_LOADING hides the count spinner.
 */
package com.renvotix.dom.search_form_v2.presentation.view

class FlowStateCollector(private val fragment: SearchFormFragment) {
    suspend operator fun invoke(flowState: SearchFormFragment.FlowState) {
        when (flowState) {
            SearchFormFragment.FlowState.REQUEST -> {
                if (fragment.isNewbuilding)
                    // The fragment is passed as the ViewModelHandler that receives the count.
                    fragment.viewModel.getNewbuildingCount(fragment.makeNewbuildsQuery(), fragment)
                else
                    fragment.viewModel.getRealtyCount(fragment.makeSearchStringSecondaryRealty(), fragment)
            }
            SearchFormFragment.FlowState.HIDE_LOADING -> fragment.hideSearchingProgress()
            else -> {}
        }
    }
}
