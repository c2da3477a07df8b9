/*
 * Singleton (TextLayoutResult) -> Unit whose invoke discards the layout result unused.
 */
package com.renvotix.dom.composesystem.element.text

import androidx.compose.ui.text.TextLayoutResult

internal object BodyTextLayout : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {
        Unit
    }
}
