/*
 * Wraps one optional NewbuildsItem, read from the newbuild field of a response.
 */
package com.renvotix.dom.datalayer.network.response.searchNewBuild

data class DataById (
    val newbuild        : NewbuildsItem? = null
)
