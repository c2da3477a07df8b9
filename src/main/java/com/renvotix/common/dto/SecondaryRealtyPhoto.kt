/*
 * One photo record; Gson maps is_main to isMain, which is kept as an Int.
 */
package com.renvotix.common.dto

import com.google.gson.annotations.SerializedName

data class SecondaryRealtyPhoto(
    val id: Int,
    val ordering: Int,
    @SerializedName("is_main")
    val isMain: Int,
    val file: String
)
