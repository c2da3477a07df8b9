/*
 * Common interface for list items: each one exposes an id and a view-type code, with the codes for
 * known kinds declared as constants here.
 */
package com.renvotix.common.dto

interface RealtyBaseModel {
    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_MAPS = 2
        const val TYPE_SECONDARY_REALTY = 5
        const val TYPE_NEWBUILD_PLAN = 6
        const val TYPE_NEWBUILDING = 7
        const val TYPE_INFORMER = 8
        /**
         * ShimmerModel returns this value for both itemId and itemViewType.
         */
        const val TYPE_SHIMMER = 9
        const val TYPE_UNKNOWN = 10
    }
    val itemId: Int
    val itemViewType: Int
}
