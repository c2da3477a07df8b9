/*
 * Pairs an integer key with a text value that Gson fills in, reading value from the JSON field
 * "val". The private setters stop outside code from assigning either field, and equality compares
 * both.
 */
package com.renvotix.riachat.ui.exchanges.viewmodel

import com.google.gson.annotations.SerializedName

class ExchangeTerm{
    var key: Int = 0
        private set

    @SerializedName("val")
    var value: String = ""
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ExchangeTerm) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExchangeTerm(key=$key, value=$value)"
    }
}
