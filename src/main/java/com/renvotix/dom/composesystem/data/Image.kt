/*
 * Holds an icon resource id and an optional tint colour, null by default.
 */
package com.renvotix.dom.composesystem.data

import androidx.compose.ui.graphics.Color

data class Image(
    val iconId: Int,
    val tint: Color? = null
)
