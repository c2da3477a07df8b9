/*
 * Passes the entered price text unchanged to the view model's changePrice.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

class ChangePriceAction(private val fragment: PlanningFilterFragment) : (String) -> Unit {

    override fun invoke(t: String) {
        fragment.viewModel.changePrice(t)
    }
}
