/*
 * Supplies the toolbar's content as a single back-arrow icon action. A tap on it goes through
 * BackClick to the activity's onBackPressed, so the toolbar follows the same back handling as the
 * system back gesture.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import androidx.compose.runtime.Composable

import com.renvotix.dom.R
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction

class ToolbarContent(
    private val activity: SearchResultSecondaryRealtyV3Activity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopBarIconAction(
            iconId = R.drawable.ic_24_back,
            onClick = BackClick(activity)
        )
    }
}
