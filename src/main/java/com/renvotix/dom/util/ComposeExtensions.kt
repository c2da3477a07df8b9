package com.renvotix.dom.util

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

private const val SINGLE_CLICK_INTERVAL_MS = 600L

private class LastClick(var time: Long = 0L)

/**
 * A click that ignores taps coming sooner than [SINGLE_CLICK_INTERVAL_MS] after the last one it
 * passed on, so a double tap does not open a screen twice.
 */
fun Modifier.clickableSingle(onClick: () -> Unit): Modifier = composed {
    val lastClick = remember { LastClick() }
    clickable {
        val now = SystemClock.elapsedRealtime()
        if (lastClick.time == 0L || now - lastClick.time >= SINGLE_CLICK_INTERVAL_MS) {
            lastClick.time = now
            onClick()
        }
    }
}

/** A text size of [dp] that does not grow with the system font scale. */
@Composable
fun getTextSp(dp: Dp): TextUnit = with(LocalDensity.current) { dp.toSp() }
