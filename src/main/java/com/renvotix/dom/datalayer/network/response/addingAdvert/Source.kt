/*
 * Holds path, hash and MIME type strings, each of which may be null.
 */
package com.renvotix.dom.datalayer.network.response.addingAdvert

data class Source(
    val path: String?,
    val hash: String?,
    val mime: String?
)
