/*
 * Phone entry read by Gson; JSON key phone_num fills phoneNum, and both fields may be null.
 */
package com.renvotix.common.dto

import com.google.gson.annotations.SerializedName

data class Phone(
    @SerializedName("phone_num")
    val phoneNum: String?,
    val checked: Int?
)
