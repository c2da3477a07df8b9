package com.renvotix.common.dto

data class HeaderModel(val viewType: String? = "TYPE_HEADER") : RealtyBaseModel {
    /**
     * Every header returns id 1 and view type 1, so all headers are treated as one item.
     */
    override fun getItemId(): Int {
        return 1
    }

    override fun getItemViewType(): Int {
        return 1
    }
}
