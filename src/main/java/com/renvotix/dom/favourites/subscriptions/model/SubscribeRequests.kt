/*
 * Request body for creating a subscription, holding an optional query, time and lat_realty_id; the
 * nested Builder lets callers set any subset and leaves the rest null.
 */
package com.renvotix.dom.favourites.subscriptions.model

class SubscribeRequests(
    private val query: String?,
    private val time: String?,
    private val lat_realty_id: Int?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscribeRequests) return false

        if (query != other.query) return false
        if (time != other.time) return false
        if (lat_realty_id != other.lat_realty_id) return false

        return true
    }

    /**
     * Null fields count as 0, so a request with all three unset hashes to 0 (0, then 31*0+0, then
     * 31*0+0).
     */
    override fun hashCode(): Int {
        var result = query?.hashCode() ?: 0
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (lat_realty_id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SubscribeRequests(query=$query, time=$time, lat_realty_id=$lat_realty_id)"

    /**
     * Each setter returns the same builder for chaining; build reads the current values and may be
     * called more than once.
     */
    class Builder {

        private var query: String? = null
        private var time: String? = null
        private var latRealtyId: Int? = null

        fun setQuery(query: String?): Builder = apply { this.query = query }
        fun setTime(time: String?): Builder = apply { this.time = time }
        fun setLatRealtyId(latRealtyId: Int?): Builder = apply { this.latRealtyId = latRealtyId }

        fun build() = SubscribeRequests(query, time, latRealtyId)
    }
}
