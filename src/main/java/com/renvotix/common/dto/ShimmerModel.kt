/*
 * Placeholder list item whose itemId and itemViewType both return TYPE_SHIMMER, whatever viewType
 * holds.
 */
package com.renvotix.common.dto

data class ShimmerModel(
    val viewType: String? = ""
) : RealtyBaseModel {
    /**
     * Because the id is constant, every ShimmerModel has the same itemId.
     */
    override val itemId: Int
        get() = RealtyBaseModel.TYPE_SHIMMER

    override val itemViewType: Int
        get() = RealtyBaseModel.TYPE_SHIMMER
}
