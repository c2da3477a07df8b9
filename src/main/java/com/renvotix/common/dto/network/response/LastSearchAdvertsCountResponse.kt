/*
 * Carries a count plus an id that Gson reads from max_realty_id.
 */
package com.renvotix.common.dto.network.response

import com.google.gson.annotations.SerializedName

data class LastSearchAdvertsCountResponse(
    val count : Int,

    @SerializedName("max_realty_id")
    val maxRealtyId: Int
)
