/*
 * Passes only the exception's message, which may be null, to the realty handler.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.presentation.interfaces.MyRealtyHandler

internal fun notifyMyRealtyError(handler: MyRealtyHandler, e: Exception) {
    handler.getMyRealtyError(e.message)
}
