/*
 * Draws the winner block as a Compose row: a fixed-size badge image on the left, and a column on
 * the right with the optional title, the joined text lines and a link. Each part appears only when
 * its field is non-null, and the text lines appear only when the list has entries. The link's
 * click is an OpenWinnerUrlAction built with the same text the link shows, so openWebActivity
 * receives the label that was on screen.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.element.button.Link
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.RiaWinner

class RiaWinnerUiContent(
    private val riaWinner: RiaWinner,
    private val manager: NewbuildUIManager
) {
    @Composable
    operator fun invoke() {
        // Bottom padding shrinks to 8dp when text lines exist, because the column then ends with
        // its own 8dp spacer; a null or empty list keeps 16dp.
        Row(
            modifier = Modifier.padding(
                16.dp,
                16.dp,
                16.dp,
                if (riaWinner.textList.isNullOrEmpty())
                    16.dp
                else
                    8.dp
            ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_ria_winner_newbuildings),
                contentDescription = "",
                modifier = Modifier.size(60.dp, 70.dp)
            )
            Column(
                modifier = Modifier.padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                riaWinner.title?.also {
                    Text.TitleM(it)
                }
                riaWinner.textList?.also {
                    if (it.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(8.dp))
                        // Lines are joined with the default_divider string resource, so two lines
                        // give one string with that divider between them.
                        Text.Body(
                            it.joinToString(
                                stringResource(id = R.string.default_divider)
                            )
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
                riaWinner.url?.also {
                    // Without urlText the label falls back to the detail string resource; the
                    // whole link is skipped when url is null.
                    val urlText = riaWinner.urlText ?: stringResource(id = R.string.detail)
                    Link(
                        text = urlText,
                        endIcon = R.drawable.ic_16_arrow_right,
                        onClick = OpenWinnerUrlAction(manager, riaWinner, urlText)
                    )
                }
            }
        }
    }
}
