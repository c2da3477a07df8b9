/*
 * Draws the subscribe control while subscribeUiState says it is visible. An icon button is always
 * present, and a labelled button is animated in and out at the same corner according to
 * isButtonExpanded. Both buttons call the same activity handler through separate click objects.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvotix.dom.R
import com.renvotix.dom.composesystem.element.button.ButtonIconElevated

class SubscribeButtonContent(
    private val activity: SearchResultSecondaryRealtyV3Activity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The holder is remembered once, and later reads go through value.
        val subscribeUiState = remember { activity.subscribeUiState }
        if (subscribeUiState.value.isUiVisible) {
            // Both children are aligned TopEnd, and Box draws later children on top, so the
            // expanded label covers the icon button while it is shown.
            Box(contentAlignment = Alignment.TopEnd) {
                ButtonIconElevated(
                    icon = R.drawable.ic_i24_heart_off_black,
                    modifier = Modifier.padding(top = 2.dp),
                    onClick = SubscribeClick(activity)
                )

                // On enter it grows from the end edge and fades in. On exit it slides by one
                // pixel, shrinks toward the end over 400 ms and fades over 400 ms, so it collapses
                // into the icon's corner instead of sliding off.
                AnimatedVisibility(
                    visible = subscribeUiState.value.isButtonExpanded,
                    enter = expandHorizontally(expandFrom = Alignment.End).plus(fadeIn()),
                    exit = slideOutHorizontally(targetOffsetX = SlideOffsetOne).plus(
                        shrinkHorizontally(
                            animationSpec = tween(durationMillis = 400),
                            shrinkTowards = Alignment.End
                        )
                    ).plus(fadeOut(animationSpec = tween(400)))
                ) {
                    // The AnimatedVisibility receiver is passed explicitly because
                    // SubscribeExpandedContent takes the scope as a normal parameter.
                    SubscribeExpandedContent(activity).invoke(this)
                }
            }
        }
    }
}
