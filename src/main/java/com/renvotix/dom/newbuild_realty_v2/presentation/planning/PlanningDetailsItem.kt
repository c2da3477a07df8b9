/*
 * Draws one lazy-list item with the planning's heading block: a fixed section title, then the
 * planning title as a link with an arrow icon, then the address as body text, with theme spacers
 * between them. The class is itself a composable function of LazyItemScope, so it can be passed
 * wherever list item content is expected. The scope argument is not used. The fragment supplies
 * the link's click handler and the address formatting, so this item only arranges the layout.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.renvotix.dom.composesystem.element.button.Link
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleL
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.planning.GeneralPlanning

internal class PlanningDetailsItem(
    private val planning: GeneralPlanning,
    private val fragment: GeneralPlanningNewbuildFragment,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope) {
        Column(
            modifier = Modifier.padding(horizontal = DomTheme.dimens.spacing_m),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(height = DomTheme.dimens.spacing_l))
            Text.TitleL(text = stringResource(id = R.string.flat_planning))
            Spacer(modifier = Modifier.height(height = DomTheme.dimens.spacing_xs))
            // The click handler is built from the fragment inside composition, so each
            // recomposition creates a new OpenNewbuildViewClick.
            Link(
                endIcon = com.renvotix.resources.R.drawable.ic_16_arrow_right,
                text = planning.title,
                onClick = OpenNewbuildViewClick(fragment)
            )
            Spacer(modifier = Modifier.height(height = DomTheme.dimens.spacing_xs))
            // The address string comes from the fragment's formatAddress, not from a field of the
            // planning. Any change to the address format belongs there.
            Text.Body(text = fragment.formatAddress(planning))
            Spacer(modifier = Modifier.height(height = DomTheme.dimens.spacing_s))
        }
    }
}
