/*
 * Holds an advert id and a target string that Gson parses from a description link, with equality
 * and hashing over both fields.
 */
package com.renvotix.dom.notifications.data.entity

import com.google.gson.annotations.SerializedName

class Data(
    @SerializedName("adv_id")
    val advId: Int = 0,
    val target: String = ""
) {
    override fun toString(): String {
        return "Data(advId=$advId, target=$target)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) return false

        if (advId != other.advId) return false
        if (target != other.target) return false

        return true
    }

    override fun hashCode(): Int {
        var result = advId
        result = 31 * result + target.hashCode()
        return result
    }


}
