/*
 * Refreshes the installment list when a section is chosen. The section's installment data goes
 * through manager.getInstallmentWithCredit, and the result replaces the list in the fragment's
 * installment recycler view.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.dom.newbuild_realty_v2.model.Section
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.adapters.InstallmentAdapter

class InstallmentSectionCallback(
    private val fragment: FinalPageNewbuildFragment,
    private val manager: NewbuildUIManager
) : (Section) -> Unit {

    override fun invoke(it: Section) {
        // The adapter must already be set to an InstallmentAdapter before any section is chosen,
        // or this cast throws.
        val adapter = fragment.binding.installmentContainerBinding.recyclerView
            .adapter as InstallmentAdapter
        adapter.updateList(manager.getInstallmentWithCredit(it.installment))
    }
}
