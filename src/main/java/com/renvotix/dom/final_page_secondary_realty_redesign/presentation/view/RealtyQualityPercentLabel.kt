package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import androidx.compose.runtime.Composable
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleS
import kotlin.math.roundToInt

/**
 * Shows a fraction in the range 0..1 as a rounded percentage label.
 */
internal val realtyQualityPercentLabel: @Composable ((Float) -> Unit) =
    @Composable { fraction: Float ->
        Text.TitleS("${(100 * fraction).roundToInt()}%")
    }
