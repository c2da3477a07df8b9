/*
 * Seller online status and response-speed flags, where timeFromLastVisit and answerTime may be
 * null.
 */
package com.renvotix.core_api.dto

data class SellerAnswerTime(
    val timeFromLastVisit: String?,
    val answersFast: Boolean,
    val answeredInChat: Boolean,
    val answerTime: String?,
    val isOnline: Boolean
)
