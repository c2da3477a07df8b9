/*
 * Applies a state picked from a list: the state found at the given index supplies the id and
 * nominative name copied into the view model's request params. The screen then returns to its
 * default state with the leave_request toolbar title.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import com.renvotix.dom.newbuild_realty_v2.model.LeaveRequestScreenState
import com.renvotix.dom.newbuild_realty_v2.model.StateOfUkraineNewbuild
import com.renvotix.resources.R

internal class StateSelectionHandler(
    private val states: List<StateOfUkraineNewbuild>,
    private val fragment: LeaveRequestNewBuildFragment,
) : Function2<String, Int, Unit> {
    override fun invoke(selected: String, index: Int) {
        // Only the index is used and the selected text is ignored; an index outside states throws
        // IndexOutOfBoundsException.
        val newbuild = states[index]
        fragment.viewModel.leaveRequestNewbuildParams.value = fragment.viewModel.leaveRequestNewbuildParams.value.copy(
            stateId = newbuild.stateId,
            stateName = newbuild.nominative,
        )
        fragment.viewModel.screenState.value = LeaveRequestScreenState.DefaultScreen
        fragment.viewModel.toolbarTitleStringResId.value = R.string.leave_request
    }
}
