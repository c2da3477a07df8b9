/*
 * Collects search query parameters in call order; each setter appends an "&name=value" pair and
 * returns the builder for chaining. build adds a fixed characteristic filter and turns the first
 * '&' into '?'. Calling a setter twice adds the parameter twice.
 */
package com.renvotix.dom.main_page.util

class SearchStringBuilder {

    private val stringBuilder = StringBuilder()

    fun setInspected(isInspected: Boolean): SearchStringBuilder {
        stringBuilder.append("&inspected=").append(if (isInspected) 1 else 0)
        return this
    }

    fun setCategory(categoryId: Int): SearchStringBuilder {
        stringBuilder.append("&category=").append(categoryId)
        return this
    }

    fun setRealtyType(realtyType: Int): SearchStringBuilder {
        stringBuilder.append("&realty_type=").append(realtyType)
        return this
    }

    fun setOperationType(operationType: Int): SearchStringBuilder {
        stringBuilder.append("&operation_type=").append(operationType)
        return this
    }

    fun setStateId(stateId: Int): SearchStringBuilder {
        stringBuilder.append("&state_id=").append(stateId)
        return this
    }

    fun setCityId(cityId: Int): SearchStringBuilder {
        stringBuilder.append("&city_id[0]=").append(cityId)
        return this
    }

    /**
     * The room count becomes an equal from/to range, so 2 gives from=2 and to=2. Zero or negative
     * values add nothing.
     */
    fun setRoomCount(roomCount: Int): SearchStringBuilder {
        if (roomCount > 0) {
            stringBuilder.append("&characteristic[209][from]=").append(roomCount)
                    .append("&characteristic[209][to]=").append(roomCount)
        }
        return this
    }

    /**
     * This changes the buffer in place, so it should run once per builder; a second call would
     * append the filter again.
     */
    fun build(): String {
        // always-present filter; the leading '&' is then turned into '?'
        stringBuilder.append("&characteristic[242]=239")

        return stringBuilder
                .replace(0, 1, "?")
                .toString()
    }
}
