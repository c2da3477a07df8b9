package com.renvotix.dom.composesystem.element.rating.base

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * A row of config.numStars stars filled up to value. Unless the config is an indicator, a tap or a
 * drag picks whole stars: onValueChange follows the finger, onRatingChanged gets the value at the
 * tap or at the end of the drag.
 */
@Composable
fun RatingBar(
    value: Float,
    modifier: Modifier = Modifier,
    config: RatingBarConfig = RatingBarConfig(),
    onValueChange: (Float) -> Unit = {},
    onRatingChanged: (Float) -> Unit = {},
) {
    var rating by remember(value) { mutableFloatStateOf(value) }
    val numStars = config.numStars
    val input = if (config.isIndicator()) Modifier else Modifier
        .pointerInput(numStars) {
            detectTapGestures { offset ->
                rating = RatingBarUtils.calculateStars(offset.x, size.width.toFloat(), numStars).coerceIn(0f, numStars.toFloat())
                onValueChange(rating)
                onRatingChanged(rating)
            }
        }
        .pointerInput(numStars) {
            detectHorizontalDragGestures(onDragEnd = { onRatingChanged(rating) }) { change, _ ->
                rating = RatingBarUtils.calculateStars(change.position.x, size.width.toFloat(), numStars).coerceIn(0f, numStars.toFloat())
                onValueChange(rating)
            }
        }
    Row(modifier = modifier.then(input), horizontalArrangement = Arrangement.spacedBy(config.padding)) {
        for (i in 0 until numStars) {
            RatingStar(
                fraction = (rating - i).coerceIn(0f, 1f),
                modifier = Modifier.size(config.getSize()),
                config = config
            )
        }
    }
}
