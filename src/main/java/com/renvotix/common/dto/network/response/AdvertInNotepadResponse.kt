/*
 * Response carrying only a Boolean status read from a status key.
 */
package com.renvotix.common.dto.network.response

data class AdvertInNotepadResponse(val status: Boolean)
