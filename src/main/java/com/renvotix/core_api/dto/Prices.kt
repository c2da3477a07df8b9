/*
 * Holds one price for each currency, mapped from the JSON keys USD, UAH and EUR; each value stays
 * a nullable string, not a number.
 */
package com.renvotix.core_api.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Prices(
    @SerializedName("USD")
    val priceUsd: String?,

    @SerializedName("UAH")
    val priceUah: String?,

    @SerializedName("EUR")
    val priceEur: String?
) : Parcelable
