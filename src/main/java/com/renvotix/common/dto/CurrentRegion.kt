/*
 * Pairs a region id with its non-null display name.
 */
package com.renvotix.common.dto

data class CurrentRegion(
    val regionId: Int,
    val regionName: String,
)
