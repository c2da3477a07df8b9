/*
 * Lets a host screen hand its AppCompat Toolbar to other components.
 */
package com.renvotix.common.interfaces

import androidx.appcompat.widget.Toolbar

interface ToolbarHandler {
    fun getToolBar(): Toolbar
}
