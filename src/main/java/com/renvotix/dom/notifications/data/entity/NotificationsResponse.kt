/*
 * Wraps one page from the notifications list endpoint: a total, an unread count and the parsed
 * Notification list, with value equality over all three.
 */
package com.renvotix.dom.notifications.data.entity

class NotificationsResponse {
    /**
     * Private with no getter, so outside this class only unread and data are readable; data stays
     * null when the key is absent.
     */
    private val total: Int = 0
    val unread: Int = 0
    val data: List<Notification>? = null

    override fun toString(): String {
        return "NotificationsResponse(total=$total, unread=$unread, data=$data)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationsResponse) return false

        if (total != other.total) return false
        if (unread != other.unread) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = total
        result = 31 * result + unread
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

}
