package com.renvotix.dom.datalayer.network.response

/**
 * Answer of the chat key-for request; key is the socket token and may be absent.
 */
data class ChatToken(
    val key: String? = null
)
