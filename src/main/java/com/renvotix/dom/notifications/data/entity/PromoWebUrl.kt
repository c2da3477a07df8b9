/*
 * Holds the status and url strings returned by the publish-URL endpoint. Both stay null when the
 * JSON omits them, and hashCode maps a null field to 0.
 */
package com.renvotix.dom.notifications.data.entity

class PromoWebUrl {
    val status: String? = null
    val url: String? = null

    override fun toString(): String {
        return "PromoWebUrl(status=$status, url=$url)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoWebUrl) return false

        if (status != other.status) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }
}
