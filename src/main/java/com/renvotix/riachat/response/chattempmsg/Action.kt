/*
 * Gson maps "show_spinner" and "clear_on_change" to these fields, and all other fields use their
 * property names.
 */
package com.renvotix.riachat.response.chattempmsg

import com.google.gson.annotations.SerializedName

data class Action(
    val actionName: String,
    val actionValue: String,
    val phone: String,
    @SerializedName("show_spinner")
    val showSpinner: Boolean,
    @SerializedName("clear_on_change")
    val clearOnChange: List<String>? = null
)
