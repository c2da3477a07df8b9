/*
 * Carries the counts returned by the getCounts endpoint: a total plus per-category integers, each
 * 0 when the JSON omits it. Gson builds it through the no-arg constructor that Kotlin generates
 * because every parameter has a default, then sets only the keys that are present.
 */
package com.renvotix.dom.notifications.data.entity

import com.google.gson.annotations.SerializedName

class GetCountDto(
    private val total: Int = 0,
    val important: Int = 0,
    val emergency: Int = 0,
    private val action: Int = 0,
    private val informing: Int = 0,
    private val commercial: Int = 0,
    private val service: Int = 0,
    private val system: Int = 0,
    @SerializedName(value = "informing_old")
    val informingOld: Int = 0
) {
    /**
     * This is the only way to read the private total. The private action, informing, commercial,
     * service and system counts have no accessor and show up only in toString, equals and
     * hashCode.
     */
    fun getTotal(): Int {
        return total
    }

    override fun toString(): String {
        return "GetCountDto(total=$total, important=$important, emergency=$emergency, action=$action, informing=$informing, commercial=$commercial, service=$service, system=$system, informingOld=$informingOld)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetCountDto) return false

        if (total != other.total) return false
        if (important != other.important) return false
        if (emergency != other.emergency) return false
        if (action != other.action) return false
        if (informing != other.informing) return false
        if (commercial != other.commercial) return false
        if (service != other.service) return false
        if (system != other.system) return false
        if (informingOld != other.informingOld) return false

        return true
    }

    /**
     * Example: total 2 and important 1 give 2, then 31 * 2 + 1 = 63, and each further field
     * multiplies by 31 again. Int arithmetic wraps silently on overflow, which is harmless because
     * equal objects still get equal hashes.
     */
    override fun hashCode(): Int {
        var result = total
        result = 31 * result + important
        result = 31 * result + emergency
        result = 31 * result + action
        result = 31 * result + informing
        result = 31 * result + commercial
        result = 31 * result + service
        result = 31 * result + system
        result = 31 * result + informingOld
        return result
    }


}
