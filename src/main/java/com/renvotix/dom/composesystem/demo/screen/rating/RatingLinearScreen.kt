/*
 * Renders a scrollable demo list that draws RatingLinear once for each of several sample values,
 * each under a text label. The outer grey rounded column scrolls and holds one inner label-and-bar
 * column per value, spaced 24dp apart.
 */
package com.renvotix.dom.composesystem.demo.screen.rating

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.element.rating.RatingLinear
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM

@Composable
fun RatingLinearScreen() {
    // The background comes before verticalScroll, so it fills the visible area and stays put. The
    // padding comes after it, so the 48dp top and bottom space scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFFEDEDED),
                shape = RoundedCornerShape(16.dp),
            )
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = 16.dp,
                vertical = 48.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Samples run from zero through tenth steps between 1.1 and 1.5 up to whole values 2, 5
        // and 10.
        listOf(
            0f,
            1.1f,
            1.2f,
            1.3f,
            1.4f,
            1.5f,
            2f,
            5f,
            10f,
        ).forEach {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The Float is put into the string as it stands, so 2f shows as "rating: 2.0" and
                // 1.1f as "rating: 1.1".
                Text.TitleM("rating: $it")
                RatingLinear(value = it)
            }
        }
    }
}
