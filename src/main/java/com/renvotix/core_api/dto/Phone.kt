/*
 * Holds one phone contact for the API, with Gson mapping the snake_case JSON keys to camelCase
 * properties and Parcelize letting the object pass between Android components.
 */
package com.renvotix.core_api.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The checked property has no SerializedName, so Gson reads it from the JSON key checked.
 */
@Parcelize
data class Phone(
    @SerializedName("phone_num")
    val phoneNum: String?,

    @SerializedName("call_from")
    val callFrom: String?,

    @SerializedName("call_till")
    val callTill: String?,

    @SerializedName("call_name")
    val callName: String?,

    @SerializedName("real_phone_number")
    val realPhoneNumber: String?,

    val checked: Boolean,
) : Parcelable
