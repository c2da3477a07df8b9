/*
 * Groups the parsed realtyRecommendations and sellerAnswerTime values into one immutable holder.
 */
package com.renvotix.core_api.dto

data class RecommendationsData(
    val realtyRecommendations: RealtyRecommendations,
    val sellerAnswerTime: SellerAnswerTime
)
