/*
 * Lays out a scrollable demo of the Select element. Two rows each pair an unselected and a
 * selected instance, first with the heart icon and then with no icon, and a last instance stands
 * alone with a long title. Every trailing lambda is empty, so the screen holds no state of its
 * own.
 */
package com.renvotix.dom.composesystem.demo.screen.select

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.element.select.Select
import com.renvotix.resources.R

@Composable
fun SelectScreen() {
    // The rounded grey background comes before verticalScroll, so it covers the fixed viewport;
    // the padding comes after it, so the insets scroll with the content.
    Column(
        modifier = Modifier
            .background(
                color = Color(0xffededed),
                shape = RoundedCornerShape(size = 16.dp)
            )
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 8.dp, vertical = 48.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This item passes no selected argument, so it shows Select's default state next to
            // the explicitly selected one.
            Select(
                title = "Title",
                iconId = R.drawable.ic_16_heart
            ) {

            }
            // Gives the 8dp gap between the pair, since the Row sets no spacing of its own.
            Spacer(Modifier.width(8.dp))
            Select(
                title = "Title",
                iconId = R.drawable.ic_16_heart,
                selected = true
            ) {

            }
        }

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Select(
                title = "Title"
            ) {

            }
            Spacer(Modifier.width(8.dp))
            Select(
                title = "Title",
                selected = true
            ) {

            }
        }

        // Sits directly in the Column rather than in a Row and carries a far longer title than the
        // others.
        Select(
            title = "Title ak;lsakd;laks lasdlakd;laks;ldkas;kdl lakd;lakd;laskd;lsa",
            iconId = R.drawable.ic_16_heart,
            selected = true
        ) {

        }
    }
}
