/*
 * Renders the wide subscribe button with its text and bold heart icon, and its clicks reach the
 * activity through SubscribeClickExpanded. It sets no layout modifier of its own, so its size and
 * position come from the enclosing AnimatedVisibility and Box.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.renvotix.dom.R
import com.renvotix.dom.composesystem.element.button.ButtonElevated

/**
 * Labelled subscribe button, invoked by the animated block with its own AnimatedVisibilityScope.
 */
class SubscribeExpandedContent(
    private val activity: SearchResultSecondaryRealtyV3Activity
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        ButtonElevated(
            onClick = SubscribeClickExpanded(activity),
            text = stringResource(id = R.string.subscribe_for_search),
            startIcon = R.drawable.ic_i16_heart_off_black_bold
        )
    }
}
