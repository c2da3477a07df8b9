/*
 * Renders one themed column with a title, a message and a full-width secondary button, all read
 * from string resources. The held fragment is used only to build the button's click action, so
 * this class has no state of its own.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.renvotix.dom.composesystem.element.button.ButtonSecondary
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

/**
 * Composable block for the help prompt: a title, a message and a full-width "write us" button.
 * Clicks go to SetupHelpUsClick, which is built from the fragment this holds.
 */
internal class HelpUsContent(private val fragment: FinalPageNewbuildFragment) {
    @Composable
    fun Content() {
        // DomTheme wraps the layout so that DomTheme.colors and DomTheme.dimens below resolve to
        // the theme's values.
        DomTheme {
            // Background is applied before padding, so the verification colour also fills the
            // padded margin around the content.
            Column(
                modifier = Modifier.background(DomTheme.colors.verification)
                    .padding(
                        horizontal = DomTheme.dimens.spacingM,
                        vertical = DomTheme.dimens.spacingL
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text.TitleM(stringResource(R.string.help_us_title))
                // Equal spacingM gaps separate the title, the message and the button.
                Spacer(Modifier.height(DomTheme.dimens.spacingM))

                Text.Body(stringResource(R.string.help_us_message))
                Spacer(Modifier.height(DomTheme.dimens.spacingM))

                // The first positional argument is the click action. A new SetupHelpUsClick is
                // built on every recomposition of Content, and fillMaxWidth stretches the button
                // across the column's width inside the padding.
                ButtonSecondary(
                    SetupHelpUsClick(fragment),
                    Modifier.fillMaxWidth(),
                    text = stringResource(R.string.write_us)
                )
            }
        }
    }
}
