/*
 * Groups an optional list of NearestItems under an optional name and numeric type.
 */
package com.renvotix.dom.datalayer.network.response.searchNewBuild

data class InfrastructureItems (
    val name: String?,
    val type: Int?,
    val nearestItems: List<NearestItems>?
)
