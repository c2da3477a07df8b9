/*
 * City record for Gson: SerializedName binds JSON keys such as name_ru and preview_img, while
 * other properties match by name.
 */
package com.renvotix.common.dto

import com.google.gson.annotations.SerializedName

data class City(
    val cityId: Int,
    @SerializedName("name_ru")
    val nameRu: String?,
    @SerializedName("name_uk")
    val nameUk: String?,
    val translit: String?,
    @SerializedName("preview_img")
    val previewImg: String?,
)
