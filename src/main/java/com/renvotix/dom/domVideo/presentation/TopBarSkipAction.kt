/*
 * Renders the Skip text action for the onboarding top bar.
 */
package com.renvotix.dom.domVideo.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renvotix.dom.composesystem.element.text.Action
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.domVideo.R
import com.renvotix.dom.util.clickableSingle

/**
 * Declared on RowScope, so it can only be called inside a Row, such as the top bar. It renders
 * nothing when skipActionVisible is false, so the top bar has no Skip element on the last page.
 */
@Composable
fun RowScope.TopBarSkipAction(skipActionVisible: Boolean, onActionClick: () -> Unit) {
    if (skipActionVisible) {
        // Uses the localized skip string in white, with the given click callback.
        Text.Action(
            stringResource(R.string.skip),
            Modifier.clickableSingle(onClick = onActionClick),
            DomTheme.colors.white
        )
    }
}
