/*
 * Per-category chat counters that Gson reads from a socket message; any key missing from the JSON
 * leaves that count at zero.
 */
package com.renvotix.common.socket.model

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class ChatTypesCountersMessage {
    @SerializedName("active")
    val active: Int = 0

    @SerializedName("other")
    private val other: Int = 0

    @SerializedName("archive")
    val archive: Int = 0
}
