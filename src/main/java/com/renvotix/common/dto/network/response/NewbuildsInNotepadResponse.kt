/*
 * Carries the returned ids as a mutable ArrayList of strings.
 */
package com.renvotix.common.dto.network.response

data class NewbuildsInNotepadResponse(
    val ids : ArrayList<String>
)
