/*
 * Read-only push event name and payload map, both null by default.
 */
package com.renvotix.common.socket

class PushData {
    val event: String? = null
    val payload: Map<String, Any>? = null
}
