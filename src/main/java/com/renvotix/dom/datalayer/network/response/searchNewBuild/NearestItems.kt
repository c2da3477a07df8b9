/*
 * Pairs an optional InfrastructurePlace with non-null integer duration and mode values.
 */
package com.renvotix.dom.datalayer.network.response.searchNewBuild

data class NearestItems (
    val duration: Int,
    val mode: Int,
    val place: InfrastructurePlace?,
)
