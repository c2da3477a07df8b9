/*
 * Declares one call that hands a ToolbarMediator to whoever holds this mediator.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces

import com.renvotix.common.interfaces.ToolbarMediator

interface SecondaryRealtyActivityMediator {
    fun getToolbarMediator(): ToolbarMediator
}
