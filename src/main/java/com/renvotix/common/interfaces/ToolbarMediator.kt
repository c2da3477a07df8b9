/*
 * Switches the toolbar and status bar between white and transparent styles, sets the title and
 * subtitle text, and reports whether the toolbar is transparent.
 */
package com.renvotix.common.interfaces

interface ToolbarMediator {
    fun setWhiteToolbarAndStatusBar()
    fun setTransparentToolbarAndStatusBar()
    fun setTransparentStatusBar()
    fun setToolbarTitle(title: String)
    fun setToolbarSubtitle(subTitle: String)
    fun isTransparentToolbar(): Boolean
}
