/*
 * Builds a centred column from the activity's bottomUiState: an optional counter caption stacked
 * above an optional map button. Which parts appear, and whether the button is enabled, are read
 * from the state's current value each time this composes. The activity therefore changes this
 * layout only by updating that state.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.renvotix.dom.R
import com.renvotix.dom.composesystem.element.button.ButtonElevated
import com.renvotix.dom.composesystem.element.caption.Caption
import com.renvotix.dom.composesystem.element.caption.CaptionStyle

class BottomUiContent(
    private val activity: SearchResultSecondaryRealtyV3Activity
) : @Composable () -> Unit{
    @Composable
    override fun invoke() {
        // remember keeps the holder fetched on the first composition, so if the activity later
        // assigned a new object to bottomUiState, this content would keep reading the old one;
        // only changes seen through value reach the UI.
        val bottomUiState = remember { activity.bottomUiState }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When the flag is false the caption is left out entirely; animateContentSize smooths
            // width changes as the counter text changes length.
            if (bottomUiState.value.bottomCounterVisibility)
                Caption(
                    text = bottomUiState.value.bottomCounter,
                    modifier = Modifier
                        .animateContentSize()
                        .padding(bottom = 16.dp)
                        .wrapContentWidth(),
                    style = CaptionStyle.Alpha
                )
            // The visibility flag removes the button altogether, while goToMapButtonEnabled only
            // greys it out, so a visible but disabled map button is a valid state.
            if (bottomUiState.value.goToMapButtonVisibility) {
                ButtonElevated(
                    onClick = MapButtonClickAction(activity),
                    modifier = Modifier
                        .animateContentSize()
                        .padding(bottom = 16.dp)
                        .wrapContentWidth(),
                    text = stringResource(id = R.string.map),
                    enabled = bottomUiState.value.goToMapButtonEnabled,
                    startIcon = R.drawable.ic_i16_map
                )
            }
        }
    }
}
