/*
 * Describes a sort control in the search form, with its name, a changeable default value and the
 * options to pick from.
 */
package com.renvotix.dom.search_form_v2.model

import com.google.gson.annotations.SerializedName

data class SearchFormSorting(
    val name: String,
    @SerializedName("default_value")
    var defaultValue: String,
    val options: List<SearchFormItemSort>
) : SearchFormBaseModel {
    /**
     * The view type and the item id are both the fixed value 20.
     */
    override val itemViewType: Int
        get() = 20
    override val itemId: Int
        get() = 20

}
