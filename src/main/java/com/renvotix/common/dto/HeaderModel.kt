/*
 * Header row model whose itemId and itemViewType both return 1 for every instance.
 */
package com.renvotix.common.dto

data class HeaderModel(val viewType: String? = "TYPE_HEADER") : RealtyBaseModel {
    override val itemId: Int
        get() = 1

    override val itemViewType: Int
        get() = 1
}
