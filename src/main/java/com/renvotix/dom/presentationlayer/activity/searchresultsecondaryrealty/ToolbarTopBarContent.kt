/*
 * Draws the search results top bar from the activity's view model state: the title, a subtitle
 * only when its visibility flag is set (an empty string otherwise), a back button and, when
 * enabled, a filter button. A one-time "go to filters" tooltip is attached to the filter button
 * while the activity's tooltip state says it has not been shown. Dismissing it both saves a
 * preferences flag and updates that in-memory state, so the tooltip disappears at once.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvotix.dom.R
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.element.tooltip.AnimatedTooltip
import com.renvotix.dom.composesystem.element.tooltip.EdgePosition
import com.renvotix.dom.composesystem.element.tooltip.anchor.AnchorEdge

class ToolbarTopBarContent(
    private val activity: SearchResultSecondaryRealtyV3Activity
) {

    @Composable
    operator fun invoke() {
        // remember caches the state holder, not its value, so reading it through the delegate
        // still recomposes the bar whenever the view model publishes new options.
        val topBarOptionsState by remember { activity.viewModel.topBarOptionsState }
        TopBar(
            title = topBarOptionsState.title,
            subtitle = if (topBarOptionsState.subtitleVisibility) topBarOptionsState.subtitle else "",
            navigationIcon = {
                TopBarIconAction(
                    iconId = R.drawable.ic_back,
                    onClick = { activity.onBackPressed() }
                )
            },
            actions = {
                if (activity.viewModel.topBarOptionsState.value.filterItemVisibility) {
                    // Box puts the icon and the tooltip in one slot, and children draw in
                    // declaration order, so the tooltip is drawn above the icon.
                    Box(
                        modifier = Modifier
                    ) {

                        TopBarIconAction(
                            iconId = R.drawable.ic_24_filter,
                            onClick = { activity.onFilterMenuItemClicked() }
                        )

                        // Setting tooltipGoToFilterIsShown in onDismissRequest makes this check
                        // false on the next recomposition, which removes the tooltip.
                        if (!androidx.compose.runtime.remember { activity.tooltipState }.value.tooltipGoToFilterIsShown) {
                            AnimatedTooltip(
                                text = stringResource(id = R.string.tooltip_go_to_filters),
                                anchorEdge = AnchorEdge.BottomEnd,
                                anchorPosition = remember {
                                    // Remembered so the same EdgePosition is reused across
                                    // recompositions instead of being rebuilt each time.
                                    EdgePosition(offset = (-68).dp)
                                },
                                onDismissRequest = {
                                    // Remember that the tooltip was shown so it is not displayed again
                                    with(activity.sPref.edit()) {
                                        // apply() writes asynchronously, so saving the flag does
                                        // not block the UI thread while dismissing.
                                        putBoolean("tooltip_go_to_filters_shown", true)
                                        apply()
                                    }

                                    activity.tooltipState.value =
                                        activity.tooltipState.value.copy(tooltipGoToFilterIsShown = true)
                                },
                                margin = 20.dp
                            )
                        }
                    }
                }
            }
        )
    }
}
