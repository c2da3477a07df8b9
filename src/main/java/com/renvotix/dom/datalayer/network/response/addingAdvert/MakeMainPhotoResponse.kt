/*
 * Wraps the single boolean status flag of a network response.
 */
package com.renvotix.dom.datalayer.network.response.addingAdvert

data class MakeMainPhotoResponse (
    val status: Boolean
)
