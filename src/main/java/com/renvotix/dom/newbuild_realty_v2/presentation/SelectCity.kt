/*
 * Handles a city pick from a list. It stores the city's id and nominative name in the request
 * parameters, then returns to the default form with the leave-request title.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import com.renvotix.dom.newbuild_realty_v2.model.CityByStatesOfUkraineNewbuild
import com.renvotix.dom.newbuild_realty_v2.model.LeaveRequestScreenState
import com.renvotix.resources.R

class SelectCity(
    private val cities: List<CityByStatesOfUkraineNewbuild>,
    private val fragment: LeaveRequestNewBuildFragment
) :
    Function2<String, Int, Unit> {
    override fun invoke(label: String, position: Int) {
        // Position must be a valid index into cities, and the label text is not used.
        cities[position].also { newbuild ->
            with(fragment.viewModel) {
                leaveRequestNewbuildParams.value = leaveRequestNewbuildParams.value.copy(
                    cityId = newbuild.cityId,
                    cityName = newbuild.nominative
                )
                screenState.value = LeaveRequestScreenState.DefaultScreen
                toolbarTitleStringResId.value = R.string.leave_request
            }
        }
    }
}
