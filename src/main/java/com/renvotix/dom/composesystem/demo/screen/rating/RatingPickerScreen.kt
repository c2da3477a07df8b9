/*
 * Demo screen that holds a rating in local state and shows it above a RatingPicker.
 */
package com.renvotix.dom.composesystem.demo.screen.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.element.rating.RatingPicker
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM

@Composable
fun RatingPickerScreen() {
    // remember keeps the value across recompositions. The picker reads it through value, and
    // onRatingChanged writes it back, so the label and the picker stay in step.
    var rating by remember { mutableFloatStateOf(0f) }
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 48.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Shows the raw float, so the start value prints as "rating: 0.0".
        Text.TitleM("rating: $rating")
        RatingPicker(value = rating, onRatingChanged = { rating = it })
    }
}
