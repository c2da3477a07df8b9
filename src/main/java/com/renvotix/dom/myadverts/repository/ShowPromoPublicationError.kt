/*
 * Shows the activity's publication error, the same call handlePromoPaymentResponse makes when
 * payment fails.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.presentation.MassActionsPaymentActivity

internal fun showPromoPublicationError(massActionsPaymentActivity: MassActionsPaymentActivity) {
    massActionsPaymentActivity.publicationAdvertError()
}
