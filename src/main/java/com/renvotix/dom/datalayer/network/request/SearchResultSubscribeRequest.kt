/*
 * Carries a subscription request made of query text, time and lat_realty_id, all nullable,
 * assembled through a chained Builder.
 */
package com.renvotix.dom.datalayer.network.request

data class SearchResultSubscribeRequest(
    val query: String?,
    val time: String?,
    val lat_realty_id: Int?
) {

    class Builder {
        private var latRealtyId: Int? = null
        private var query: String? = null
        private var time: String? = null

        fun setQuery(query: String?) = apply { this.query = query }

        fun setTime(time: String?) = apply { this.time = time }

        fun setLatRealtyId(latRealtyId: Int?) = apply { this.latRealtyId = latRealtyId }

        /**
         * Any field that was never set stays null in the built request.
         */
        fun build(): SearchResultSubscribeRequest =
            SearchResultSubscribeRequest(query, time, latRealtyId)
    }

}
