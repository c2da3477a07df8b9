/*
 * Common contract for search form rows: each supplies an item id and a view type, and can turn an
 * API type string into one of the integer type constants below.
 */
package com.renvotix.dom.search_form_v2.model

interface SearchFormBaseModel {
    val itemId: Int
    val itemViewType: Int

    /**
     * Match API [typeOnSearch] info that represented as String
     * into one of the [TYPE_TEXT]... constants.
     * Returns [TYPE_UNKNOWN] if no match found.
     */
    fun matchTypeOnSearchWithId(typeOnSearch: String?): Int {
        // Matching is exact and case-sensitive, so null or any string that is not listed, such as
        // "Radio", yields TYPE_UNKNOWN (-1). Note that "switch_labeled" maps to
        // TYPE_SWITCH_STYLIZED.
        return when (typeOnSearch) {
            "text" -> TYPE_TEXT
            "single_text_input" -> TYPE_SINGLE_TEXT_INPUT
            "radio" -> TYPE_RADIO
            "select" -> TYPE_SELECT
            "multi_select" -> TYPE_MULTI_SELECT
            "switch" -> TYPE_SWITCH
            "switch_labeled" -> TYPE_SWITCH_STYLIZED
            "checkbox" -> TYPE_CHECKBOX
            "custom_input" -> TYPE_CUSTOM_INPUT
            "characteristic_group" -> TYPE_CHARACTERISTIC_GROUP
            "radio_checkbox" -> TYPE_RADIO_CHECKBOX
            "date_input" -> TYPE_DATE_INPUT
            "checkbox_group" -> TYPE_CHECKBOX_GROUP
            "checkbox_without_children" -> TYPE_CHECKBOX_WITHOUT_CHILDREN
            "switch_group" -> TYPE_SWITCH_GROUP
            else -> TYPE_UNKNOWN
        }
    }

    companion object {
        const val TYPE_UNKNOWN = -1
        const val TYPE_TEXT = 1
        const val TYPE_RADIO = 2
        const val TYPE_SELECT = 3
        const val TYPE_MULTI_SELECT = 4
        const val TYPE_SWITCH = 5
        const val TYPE_SWITCH_STYLIZED = 6
        const val TYPE_CHECKBOX = 7
        const val TYPE_CUSTOM_INPUT = 8
        const val TYPE_CHARACTERISTIC_GROUP = 9

        /**
         * TYPE_ADDITIONAL_FILTERS_DIVIDER, TYPE_SEARCH_FILTERS_SPACE and TYPE_SORTING_BLOCK have
         * no API string in matchTypeOnSearchWithId, so they are set only in code, as
         * SearchFiltersSpace does. These values serve as view types, so each must stay distinct.
         */
        const val TYPE_ADDITIONAL_FILTERS_DIVIDER = 10
        const val TYPE_SINGLE_TEXT_INPUT = 12
        const val TYPE_RADIO_CHECKBOX = 13
        const val TYPE_DATE_INPUT = 14
        const val TYPE_CHECKBOX_GROUP = 15
        const val TYPE_CHECKBOX_WITHOUT_CHILDREN = 16
        const val TYPE_SEARCH_FILTERS_SPACE = 18
        const val TYPE_SWITCH_GROUP = 19
        const val TYPE_SORTING_BLOCK = 20
    }
}
