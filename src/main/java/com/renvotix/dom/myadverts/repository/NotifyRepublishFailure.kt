/*
 * Tells the mass action listener that an auto-republish change failed.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.presentation.interfaces.MyMenuMassAction

internal fun notifyRepublishFailure(myMenuMassAction: MyMenuMassAction) {
    myMenuMassAction.autoRepublishFailure()
}
