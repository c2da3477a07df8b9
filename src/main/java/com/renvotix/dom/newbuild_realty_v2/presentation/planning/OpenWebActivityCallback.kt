/*
 * Singleton no-op action, usable wherever a () -> Unit callback is required.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

internal object OpenWebActivityCallback : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
