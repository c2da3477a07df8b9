/*
 * Request data of referrer, user and realty ids; plan, flat, language and spa get defaults when
 * omitted.
 */
package com.renvotix.common.dto.network.request

data class AdvertDuplicatesRequest(
    val referId: Int,
    val userId: Int,
    val planId: Int = 0,
    val flatId: Int = 0,
    val realtyIds: IntArray,
    val langId: Int = 4,
    val isReferOrig: Boolean,
    val spa: Boolean = true
)
