/*
 * Nests SellerAnswerTime as the data payload of ResponseSellerAnswerTime.
 */
package com.renvotix.core_api.dto

data class SellerAnswerTimeData(
    val sellerAnswerTime: SellerAnswerTime,
)
