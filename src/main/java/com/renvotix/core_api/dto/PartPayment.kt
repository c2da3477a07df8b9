/*
 * Holds part-payment terms as strings, plus a settable type choosing credit or installments.
 */
package com.renvotix.core_api.dto

data class PartPayment(
    val annualRate: String,
    val annualRateType: String,
    val firstContribution: String,
    val firstContributionType: String,
    val paymentTerm: String,
    var type: PartPaymentType?
) {

    enum class PartPaymentType {
        CREDIT, INSTALLMENTS
    }
}
