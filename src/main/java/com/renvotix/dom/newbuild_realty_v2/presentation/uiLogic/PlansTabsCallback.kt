/*
 * When a plans tab is selected, passes that tab's plan counts and release key to the adapter of
 * the flats-by-section list.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.dom.newbuild_realty_v2.model.PlansTabs
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.adapters.FlatsBySectionAdapter

class PlansTabsCallback(
    private val fragment: FinalPageNewbuildFragment
) : (PlansTabs) -> Unit {

    override fun invoke(section: PlansTabs) {
        // A tab whose plansCounts is null leaves the current list as it is.
        section.plansCounts?.let {
            val adapter = fragment.binding.flatsContainerBinding.flatsBySectionRecyclerView
                .adapter as FlatsBySectionAdapter
            adapter.updateList(it, section.releaseKey)
        }
    }
}
