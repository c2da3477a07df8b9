/*
 * Renders a sales section: a title naming the item's city, followed by a Sales list of the given
 * items. Tapping an item sends an analytics event and then opens the final newbuild page for that
 * item's property id. The title is read through the fragment, while navigation uses the context of
 * manager.fragment.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.renvotix.common.events.EventSender
import com.renvotix.common.util.openFinalPageNewbuild
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.SaleItem
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.Sales
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.VerticalSpacerM
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.VerticalSpacerXL

/**
 * The fragment supplies the title text and the city, items feed the list unchanged, and the
 * manager's fragment supplies the context for navigation.
 */
class SalesContent(
    private val fragment: FinalPageNewbuildFragment,
    private val items: List<SaleItem>,
    private val manager: InformationIUManager
) {
    @Composable
    fun Content() {
        DomTheme {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VerticalSpacerXL()
                // The title uses fragment.getString with a format argument rather than
                // stringResource. If the city or its genitive form is null, an empty string is
                // passed as the argument instead.
                Text.TitleM(
                    text = fragment.getString(
                        R.string.building_progress_sales,
                        fragment.newbuildItem.city?.genitive ?: ""
                    ),
                    modifier = Modifier.padding(horizontal = DomTheme.dimens.spacingM)
                )
                VerticalSpacerM()
                // The trailing lambda receives the property id of the tapped sale item.
                Sales(
                    list = items
                ) { propertyId ->
                    EventSender.sendAnalytic("newbuild_sales_recom_clicked")

                    // requireContext throws IllegalStateException if manager.fragment is not
                    // attached at the moment of the tap.
                    manager.fragment.requireContext().let {
                        it.openFinalPageNewbuild(propertyId)
                    }
                }
            }
        }
    }
}
