/*
 * Single-field body holding one integer count, declared as a data class.
 */
package com.renvotix.common.dto.network.response

data class NotepadCountResponse(val count: Int)
