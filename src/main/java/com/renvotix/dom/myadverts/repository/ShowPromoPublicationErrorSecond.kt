/*
 * Identical to showPromoPublicationError: calls publicationAdvertError on the payment activity.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.presentation.MassActionsPaymentActivity

internal fun showPromoPublicationErrorSecond(
    massActionsPaymentActivity: MassActionsPaymentActivity
) {
    massActionsPaymentActivity.publicationAdvertError()
}
