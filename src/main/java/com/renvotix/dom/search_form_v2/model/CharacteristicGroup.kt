/*
 * Gson and data-binding model for one search characteristic group shown as a form row.
 */
package com.renvotix.dom.search_form_v2.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the snake_case JSON keys. selectedValue is read from default_value, is the
 * only mutable property, and is Bindable so data binding can observe it.
 */
data class CharacteristicGroup(
    @SerializedName("group_name")
    val groupName: String?,
    @SerializedName("group_prio")
    val groupPrio: Int,
    val id: Int,
    val value: String?,
    val name: String?,
    val hint: String?,
    val options: List<Option>?,
    val isAdditionFilter: Boolean?,
    @SerializedName("type_on_search")
    val typeOnSearch: String,
    @SerializedName("type_on_add")
    val typeOnAdd: String?,
    @Bindable
    @SerializedName("default_value")
    var selectedValue: String?,
    val items: List<CharacteristicItem>?
) : BaseObservable(), SearchFormBaseModel {
    /**
     * The item id comes from groupPrio, so two groups with equal priority share an id; the view
     * type is fixed at 9, while the divider uses 10.
     */
    override val itemId: Int get() {
        return groupPrio
    }

    override val itemViewType: Int get() {
        return 9
    }
}
