/*
 * Click handler that opens the developer's page in the web screen, joining a fixed site prefix
 * with the developer's relative URL and using the planning title as the window title.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import com.renvotix.dom.newbuild_realty_v2.model.planning.GeneralPlanning

class DeveloperPageClick(
    fragment: GeneralPlanningNewbuildFragment,
    planning: GeneralPlanning
) {
    val fragment = fragment
    val planning = planning

    val onClickAction: () -> Unit = onClickAction@{
        fragment.openWebActivity(
            "https://realty.example" + planning.developerInfo.developerUrl,
            planning.title
        )
    }
}
