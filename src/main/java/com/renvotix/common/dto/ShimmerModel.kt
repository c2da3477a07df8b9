package com.renvotix.common.dto

data class ShimmerModel(
    val viewType: String? = ""
) : RealtyBaseModel {
    /**
     * The id equals the view type, so every shimmer placeholder gets id 9.
     */
    override fun getItemId(): Int {
        return RealtyBaseModel.TYPE_SHIMMER
    }

    override fun getItemViewType(): Int {
        return RealtyBaseModel.TYPE_SHIMMER
    }
}
