/*
 * Holds one chat message parsed from JSON, whose snake_case property names match the keys
 * directly; every field is nullable, so absent keys stay null.
 */
package com.renvotix.riachat.response.messages

data class Message(
    val advs: List<Any>?,
    val author_id: Int?,
    val chat_id: Int?,
    val date: String?,
    val date_short: String?,
    val id: Int?,
    val inserted_at: String?,
    val status: String?,
    val status_id: Int?,
    val text: String?,
    val time: String?,
    val unreaded_messages: Int?,
    val updated_at: String?,
    val url: String?
)
