/*
 * Holds the nullable Message carried in a status update response.
 */
package com.renvotix.riachat.response.messages

data class ChatMessageStatusUpdateResponse(
    val message: Message?
)
