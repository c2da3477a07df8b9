/*
 * Receives the realties loaded for other sellers of this newbuild and shows them in a horizontal
 * list titled with the newbuild's name. Each tap goes to SecondaryRealtyClickHandler. The loading
 * status is hidden in both outcomes, while a null or empty list leaves the section's visibility as
 * it was.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.adapters.SecondaryNewbuildAdapter

class SecondarySellersListHandler(private val fragment: FinalPageNewbuildFragment) : (List<SecondaryRealtyModel>?) -> Unit {
    override fun invoke(list: List<SecondaryRealtyModel>?) {
        if (!list.isNullOrEmpty()) {
            fragment.binding.secondaryNewbuildContainer.root.isVisible = true
            fragment.binding.secondaryNewbuildContainer.title.text =
                fragment.getString(R.string.secondary_newbuild_from_other_seller, fragment.newbuildItem.name)
            fragment.binding.secondaryNewbuildContainer.recyclerView.apply {
                layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = SecondaryNewbuildAdapter(list, SecondaryRealtyClickHandler(fragment))
            }
            fragment.hideLoadingViewStatus()
        } else {
            fragment.hideLoadingViewStatus()
        }
    }
}
