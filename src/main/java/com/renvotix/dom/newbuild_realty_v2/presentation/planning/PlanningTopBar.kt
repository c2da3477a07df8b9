/*
 * Builds the Compose top bar for a planning screen. The title comes from the GeneralPlanning that
 * is passed in, and the icons act on the owning fragment. Back logs an event and hands off to the
 * activity's back handling. Filter logs two events and adds a PlanningFilterFragment over the
 * container. A tooltip beside the filter icon starts visible when the fragment asks for it, and
 * after it is dismissed it hides and reports back to the fragment.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import com.renvotix.common.events.Event951
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.extension.toIntOrDefault
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.element.tooltip.AnimatedTooltip
import com.renvotix.dom.composesystem.element.tooltip.EdgePosition
import com.renvotix.dom.composesystem.element.tooltip.anchor.AnchorEdge
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.planning.GeneralPlanning

class PlanningTopBar(private val planning: GeneralPlanning, private val fragment: GeneralPlanningNewbuildFragment) {

    @Composable
    fun Content() {
        TopBar(
            title = planning.title,
            elevation = 0.dp,
            navigationIcon = {
                TopBarIconAction(
                    iconId = R.drawable.ic_24_back
                ) {
                    EventSender.sendAnalytic("general_layout_topbar_arrow_clicked")
                    // activity is null once the fragment is detached, and then the tap only sends
                    // the analytics event.
                    fragment.activity?.onBackPressed()
                }
            },
            actions = {
                Box(contentAlignment  = Alignment.TopStart, ) {
                    // remember keeps the first answer across recompositions, so the fragment is
                    // only asked on first composition and later changes there are not picked up.
                    var tooltipState by remember {
                        mutableStateOf(fragment.isNeedShowFilterTooltip())
                    }
                    TopBarIconAction(
                        iconId = R.drawable.ic_24_filter
                    ) {
                        EventSender.sendAnalytic("general_layout_topbar_filter_clicked")
                        // Each id is nullable until the view model holds a value, so
                        // toIntOrDefault supplies a fallback and the event can still be built.
                        EventSender.send(
                            Event951.Builder()
                                .setNewbuildId(fragment.viewModel.newbuildRealty.value?.newbuildId.toIntOrDefault())
                                .setStateId(fragment.viewModel.newbuildRealty.value?.stateId.toIntOrDefault())
                                .setCityId(fragment.viewModel.newbuildRealty.value?.cityId.toIntOrDefault())
                                .build()
                        )
                        // add keeps the planning screen under the filter. The back-stack entry
                        // lets back pop the filter off again with the reverse slide animations.
                        fragment.requireActivity().supportFragmentManager.beginTransaction().apply {
                            setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                            add(R.id.container, PlanningFilterFragment.newInstance(fragment.newbuildId))
                            addToBackStack(PlanningFilterFragment::class.java.canonicalName)
                        }.commit()
                    }
                    // The anchor offset is remembered so the same EdgePosition is reused on each
                    // recomposition.
                    AnimatedTooltip(
                        text = fragment.getString(R.string.tooltip_msg_filter),
                        anchorEdge = AnchorEdge.BottomEnd,
                        visible = tooltipState,
                        anchorPosition = remember { EdgePosition(offset = (-100).dp) },
                        onDismissRequest = {
                            tooltipState = false
                            fragment.tooltipShown()
                        }
                    )
                }
            }
        )
    }
}
