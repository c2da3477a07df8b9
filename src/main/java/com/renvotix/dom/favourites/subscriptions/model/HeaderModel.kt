/*
 * Header row holding a mutable count and a SUBSCRIPTIONS or HISTORY type; each instance reports
 * item id 1 and the header view type.
 */
package com.renvotix.dom.favourites.subscriptions.model

class HeaderModel constructor(
        count: Int,
        val type: Type
) : BaseSubscriptionModel {

    override val itemId: Int get() = 1

    override val itemViewType: Int get() = BaseSubscriptionModel.SUBSCRIPTION_HEADER_VIEW_TYPE

    var count: Int = count
        private set

    /**
     * Because count feeds equals and hashCode, calling this changes both results; remove a header
     * from any hash-based collection before updating it.
     */
    fun updateCount(count: Int) {
        this.count = count
    }

    enum class Type {
        SUBSCRIPTIONS, HISTORY;
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderModel) return false

        if (count != other.count) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = count.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String = "HeaderModel(count=$count, type=$type)"
}
