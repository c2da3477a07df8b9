/*
 * Holds an id, an optional name and an optional list of NearestItems.
 */
package com.renvotix.core_api.dto

data class InfrastructureItems(
    val id: String,
    val name: String?,
    val nearestItems: List<NearestItems>?
)
