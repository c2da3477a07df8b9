/*
 * Pairs a default and a pressed elevation, both private, as one immutable value.
 */
package com.renvotix.dom.composesystem.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class DomElevation(
        private val default: Dp,
        private val pressed: Dp
)
