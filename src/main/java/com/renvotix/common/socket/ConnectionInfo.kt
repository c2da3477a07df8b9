/*
 * Holds the connection settings: url, token, ids, locale and a request payload whose default sets
 * limit to 20.
 */
package com.renvotix.common.socket

class ConnectionInfo(
    var url: String = "",
    var token: String = "",
    var pspId: String = "",
    var locale: String = "",
    var userId: Int = 0,
    var payload: Map<String, String> = mapOf("limit" to "20"),
    var uiId: String? = null,
    var webId: String? = null,
    var isBannedUser: Boolean = false,
    val isVideoCallEnabled: Boolean = true
) {
    /**
     * Restores every var to its default. isVideoCallEnabled is a val, so it keeps the value it was
     * constructed with.
     */
    fun clearAllInfo() {
        url = ""
        token = ""
        pspId = ""
        locale = ""
        userId = 0
        payload = mapOf("limit" to "20")
        uiId = null
        webId = null
        isBannedUser = false
    }
}
