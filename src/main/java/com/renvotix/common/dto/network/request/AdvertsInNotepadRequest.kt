/*
 * Request data pairing a type string with a list of integer ids.
 */
package com.renvotix.common.dto.network.request

data class AdvertsInNotepadRequest(
    val type: String,
    val ids: List<Int>
)
