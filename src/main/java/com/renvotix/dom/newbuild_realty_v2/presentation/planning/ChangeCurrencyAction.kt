/*
 * Passes a chosen currency index to the view model and ignores the string argument.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

class ChangeCurrencyAction(private val fragment: PlanningFilterFragment) : (String, Int) -> Unit {

    override fun invoke(t: String, u: Int) {
        fragment.viewModel.changeCurrency(u)
    }
}
