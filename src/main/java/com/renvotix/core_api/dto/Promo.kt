/*
 * Holds promo texts and their start and end values, all typed as non-null strings.
 */
package com.renvotix.core_api.dto

data class Promo(
    val promoShort: String,
    val promoText: String,
    val promoStart: String,
    val promoEnd: String,
    val dayLeftText: String,
)
