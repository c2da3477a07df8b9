/*
 * Switches the toolbar and status bar between white and transparent styles, and sets the title and
 * subtitle text.
 */
package com.renvotix.dom.newbuild_realty_v2.utils.interfaces

interface ToolbarMediator {
    fun setWhiteToolbarAndStatusBar()
    fun setWhiteStatusBar()
    fun setTransparentToolbarAndStatusBar()
    fun setToolbarTitle(title: String)
    fun setToolbarSubtitle(subTitle: String)
}
