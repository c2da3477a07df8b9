/*
 * Fills the lazy list of the general planning screen from one GeneralPlanning state, in a fixed
 * order: details, a spaced row for each metro station, tags, one block for each plan, optional
 * purchase terms, seller info, interest adverts and subscriptions. Helper item classes and
 * fragment extension composables draw most rows. The fragment supplies strings and callbacks, and
 * the scroll state is passed on to the last row.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.planning.GeneralPlanning
import com.renvotix.dom.newbuild_realty_v2.presentation.compose.InterestAdverts
import kotlin.math.roundToInt

internal class PlanningLazyColumnContent(
    private val state: GeneralPlanning,
    private val fragment: GeneralPlanningNewbuildFragment,
    private val scrollState: LazyListState
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumnScope: LazyListScope) {

        with(lazyColumnScope) {
            item { PlanningDetailsItem(state, fragment).invoke(this) }
            items(
                state.metro
            ) { metroItem ->

                Spacer(Modifier.height(DomTheme.dimens.spacingM))

                // The fragment is the receiver so getString works here; a duration of 150 is 2.5
                // minutes and roundToInt shows 3, while 89 shows 1.
                with(fragment) {

                    // duration is in seconds, shown in whole minutes
                    val timeTtl = "${metroItem.name}${getString(R.string.black_bullet)}" +
                            "${(metroItem.duration.toDouble() / 60).roundToInt()} ${getString(R.string.minutes)}"

                    val color = when (metroItem.line) {
                        2 -> DomTheme.colors.blue
                        3 -> DomTheme.colors.red
                        else -> DomTheme.colors.green
                    }

                    MetroItem(
                        metroTitle = timeTtl,
                        lineColor = color,
                        icon = metroItem.mode,
                        modifier = Modifier.padding(horizontal = DomTheme.dimens.spacingM),
                    )
                }
            }
            item { PlanningTagsItem(state).invoke(this) }
            // Each block's list position goes to OpenAllLayoutsAction with the fragment for its
            // ask-price callback, and every block gets the same lastPriceDateText.
            itemsIndexed(items = state.plansBlock) { index, planning ->
                fragment.PlanningBlock(
                    blockUi = planning,
                    firstTradingFloorDate = state.lastPriceDateText,
                    onAskPriceClick = OpenAllLayoutsAction(fragment, index)
                )
            }
            // The purchase terms row is added only when purchaseTerm is not empty; otherwise the
            // list skips it.
            if (!state.purchaseTerm.isEmpty()) {
                item { PurchaseTermsItem(state, fragment).invoke(this) }
            }
            item { SellerInfoItemContent(fragment, state).invoke(this) }
            item {
                InterestAdverts(
                    items = state.interestAdvert,
                    onClick = RegionRecommendationClick(fragment)
                )
            }
            // SubscribesUi is the last row and gets the list's own scroll state.
            item {
                with(fragment) {
                    SubscribesUi(
                        title = state.title,
                        scrollState = scrollState
                    )
                }
            }
        }
    }
}
