/*
 * Request body shared by the subscription create and check calls, with a builder as an alternative
 * to the constructor.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.model

data class CreateSubscribeRequest(
    val query: String?,
    val time: String?,
    val lat_realty_id: Int?
) {
    /**
     * Every field starts null and stays null unless set; each setter returns the builder for
     * chaining.
     */
    class Builder {
        private var query: String? = null
        private var time: String? = null
        private var latRealtyId: Int? = null

        fun setQuery(query: String?) = apply { this.query = query }

        fun setTime(time: String?) = apply { this.time = time }

        fun setLatRealtyId(latRealtyId: Int?) = apply { this.latRealtyId = latRealtyId }

        fun build(): CreateSubscribeRequest =
            CreateSubscribeRequest(
                query = query,
                time = time,
                lat_realty_id = latRealtyId
            )
    }
}
