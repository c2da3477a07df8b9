/*
 * Picks the header composable for the newbuild's current state: sold, stopped by war, problem
 * building or stopped. Each header is wired to its own click action, and any other state draws
 * nothing. For the sold state, it also builds a listing query and keeps a remembered showButton
 * flag. It then asks the manager to load secondary items with that query and flag.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildViewModel
import com.renvotix.dom.newbuild_realty_v2.presentation.compose.HeaderProblemBuilding
import com.renvotix.dom.newbuild_realty_v2.presentation.compose.HeaderSold
import com.renvotix.dom.newbuild_realty_v2.presentation.compose.HeaderStopped
import com.renvotix.dom.newbuild_realty_v2.presentation.compose.HeaderStoppedByWar

internal class SetupHeaderStateContent(
    private val state: FinalPageNewbuildViewModel.NewBuildState,
    private val fragment: FinalPageNewbuildFragment,
    private val manager: NewbuildUIManager
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (state) {
            is FinalPageNewbuildViewModel.NewBuildState.Sold -> {
                // The query fixes the operation, newbuildings, realty type, sort, category and ch
                // filters, and plugs in the item's state, city and newbuild ids. The same string
                // feeds both the button's click action and the loading call below.
                val query =
                    ("wo_dupl=1" + "&operation=" + 1 + "&newbuildings=" + 0 + "&realty_type=" + 2 + "&state_id=" + fragment.newbuildItem.stateId + "&sort=" + "inspected_sort" + "&category=" + 1) + "&city_id=" + fragment.newbuildItem.cityId + "&n_id=" + fragment.newbuildItem.newbuildId + "&ch=" + "242_239,247_252"

                // remember keeps this flag across recompositions, so a true value set after
                // loading is not reset to false.
                val showButton = remember { mutableStateOf(false) }

                HeaderSold(
                    item = fragment.newbuildItem,
                    showButton = showButton,
                    onClick = SecondaryItemsAction(manager, query)
                )
                // This call sits in the composable body, so it runs again each time this branch
                // recomposes.
                manager.setupSecondaryNewbuildItems(query, showButton)
            }
            is FinalPageNewbuildViewModel.NewBuildState.StoppedByWar -> {
                HeaderStoppedByWar(
                    item = fragment.newbuildItem,
                    onClick = VisitConsultationAction(fragment)
                )
            }

            is FinalPageNewbuildViewModel.NewBuildState.ProblemBuilding -> {
                HeaderProblemBuilding(
                    item = fragment.newbuildItem,
                    onClick = WebLinkAction(fragment)
                )
            }
            is FinalPageNewbuildViewModel.NewBuildState.Stopped -> HeaderStopped()
            else -> { /** DO NOTHING **/ }
        }
    }
}
