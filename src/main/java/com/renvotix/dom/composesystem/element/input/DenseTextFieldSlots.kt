/*
 * Holds one shared composable lambda that emits no UI when invoked.
 */
package com.renvotix.dom.composesystem.element.input

import androidx.compose.runtime.Composable

internal object DenseTextFieldSlots {
    // Empty slot content
    val emptyBorder: @Composable () -> Unit = {
    }
}
