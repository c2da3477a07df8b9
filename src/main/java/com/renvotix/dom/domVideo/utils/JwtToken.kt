/*
 * Holds a token pair, with Gson mapping the snake_case JSON keys onto these fields.
 */
package com.renvotix.dom.domVideo.utils

import com.google.gson.annotations.SerializedName

data class JwtToken (
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String
)
