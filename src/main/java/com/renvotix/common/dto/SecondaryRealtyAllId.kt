/*
 * Pairs a nullable list of integer ids with a separate count.
 */
package com.renvotix.common.dto

data class SecondaryRealtyAllId(
    val items: List<Int>?,
    val count: Int
)
