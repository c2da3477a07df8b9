/*
 * Lays out a planning screen as a scrolling list that fills the available height, with an optional
 * row of contact buttons below it. PlanningLazyColumnContent builds the list body and receives the
 * same scroll state. The button row appears only when the planning allows a phone call or a
 * request. Each button acts through the fragment's connectWithUser.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.button.ButtonSecondary
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.planning.GeneralPlanning

@Composable
fun PlanningListWithContactButtons(
    planning: GeneralPlanning,
    fragment: GeneralPlanningNewbuildFragment,
    paddingValues: PaddingValues
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // Remembered across recompositions, so the scroll position survives when planning changes.
        // The same state is shared with the content builder.
        val scrollState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = scrollState,
            reverseLayout = false,
            content = PlanningLazyColumnContent(planning, fragment, scrollState)
        )
        // When neither flag is set, the whole row is omitted, so no empty padded area is left
        // behind.
        if (planning.showPhone || planning.showRequest) {
            Row(
                modifier = Modifier
                    .padding(DomTheme.dimens.spacing_m),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (planning.showPhone) {
                    ButtonPrimary(
                        text = stringResource(id = R.string.call_smb),
                        onClick = onClickAction@{
                            // Returning early when connectWithUser is null skips both the dialog
                            // and the requireActivity call.
                            if (fragment.connectWithUser == null) return@onClickAction
                            fragment.requireActivity().supportFragmentManager.let {
                                fragment.connectWithUser?.showNewbuildPhoneDialog(
                                    it
                                )
                            }
                        },
                        modifier = Modifier
                            .weight(1f)
                    )
                }
                if (planning.showRequest) {
                    // The spacer sits inside the request branch, so a lone request button has no
                    // leading gap. When both buttons are shown, the spacer separates them.
                    Spacer(modifier = Modifier.width(DomTheme.dimens.spacing_s))
                    // This button keeps its natural width, while the call button, when present,
                    // takes the rest of the row through its weight.
                    ButtonSecondary(
                        text = stringResource(id = R.string.request_newbuild),
                        onClick = onClickAction@{
                            fragment.connectWithUser?.startVisitConsultationActivity()
                        }
                    )
                }
            }
        }
    }
}
