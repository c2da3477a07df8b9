/*
 * Holds an element's strings; only value can be reassigned, and error may be null.
 */
package com.renvotix.riachat.response.chattempmsg

data class Text(
    val title: String,
    var value: String,
    val hint: String,
    val error: String?
)
