/*
 * Hands the parsed package and publication response to the payment activity, which sets up the
 * user's current package from it.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.common.dto.network.response.PackageAndPublicationResponse
import com.renvotix.dom.myadverts.presentation.MassActionsPaymentActivity

internal fun showUserCurrentPackage(
    massActionsPaymentActivity: MassActionsPaymentActivity,
    responseBody: PackageAndPublicationResponse
) {
    massActionsPaymentActivity.setupUserCurrentPackage(responseBody)
}
