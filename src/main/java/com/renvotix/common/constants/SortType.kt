/*
 * Sort orders, each tied to the string key its value holds.
 */
package com.renvotix.common.constants

enum class SortType(val value: String) {
    DEFAULT("inspected_sort"),
    HIGH_PRICE_FIRST("p_d"),
    LOW_PRICE_FIRST("p_a"),
    NEWEST_FIRST("created_at"),
}
