/*
 * Owner profile and contact data, with a non-null phone list.
 */
package com.renvotix.common.dto

data class OwnerData(
    val name: String?,
    val avatar: String?,
    val isOnline: Boolean,
    val timeFromLastVisit: String?,
    val userTypeName: String?,
    val phones: List<Phone>
)
