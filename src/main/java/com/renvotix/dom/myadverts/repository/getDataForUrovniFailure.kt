/*
 * Tells the mass-actions payment screen that loading prices failed.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.presentation.MassActionsPaymentActivity

fun getDataForUrovniFailure(
    activity: MassActionsPaymentActivity
) {
    activity.setupPricesFailure()
}
