/*
 * Model holding only the optional name of an infrastructure place.
 */
package com.renvotix.dom.datalayer.network.response.searchNewBuild

data class InfrastructurePlace (
    val name: String?,
)
