/*
 * Demo screen that centers one TechnicalError in a box filling all available space, passing an
 * empty lambda so its trailing callback does nothing.
 */
package com.renvotix.dom.composesystem.demo.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renvotix.dom.composesystem.element.error.TechnicalError

@Composable
internal fun TechnicalErrorScreen() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        TechnicalError {}
    }
}
