/*
 * Describes one search-form characteristic as Gson reads it from JSON, together with the user's
 * current selection for it. Snake-case keys map to camel-case properties through @SerializedName.
 * Unannotated properties such as label, prio and fill_from use their own names as keys. Through
 * SearchFormBaseModel, typeOnSearch decides how the item is shown, and characteristicId identifies
 * it.
 */
package com.renvotix.dom.search_form_v2.model

import com.google.gson.annotations.SerializedName

/**
 * Most properties are read-only server data. The var properties (checked, showMorePressed,
 * userValueFrom, userValueTo, selectedValue and typeOnSearch) can change after parsing. No
 * parameter has a default for selectedValue, so the class has no no-arg constructor. Gson then
 * builds it without running the constructor, so a key missing from the JSON leaves null or 0
 * rather than the declared defaults.
 */
data class CharacteristicItem(
    @SerializedName("characteristic_id")
    val characteristicId: Int,
    @SerializedName("default_value")
    val defaultValue: String?,
    val label: String?,
    val value: String?,
    @SerializedName("label_uk")
    val labelUk: String?,
    @SerializedName("label_advanced_search")
    val labelAdvancedSearch: String?,
    @SerializedName("label_advanced_search_uk")
    val labelAdvancedSearchUk: String?,
    @SerializedName("label_map")
    val labelMap: String?,
    @SerializedName("label_map_uk")
    val labelMapUk: String?,
    @SerializedName("label_left_filter")
    val labelLeftFilter: String?,
    @SerializedName("label_left_filter_uk")
    val labelLeftFilterUk: String?,
    @SerializedName("label_vue_search")
    val labelVueSearch: String?,
    @SerializedName("label_vue_search_uk")
    val labelVueSearchUk: String?,
    @SerializedName("type_on_add")
    val typeOnAdd: String?,
    @SerializedName("type_on_search")
    var typeOnSearch: String?,
    @SerializedName("type_on_map")
    val typeOnMap: String?,
    @SerializedName("data_type")
    val dataType: String?,
    val required: Boolean,
    val sufix: String?,
    @SerializedName("characteristic_category")
    val characteristicCategory: String?,
    val prio: Int,
    val name: String?,
    @SerializedName("group_name")
    val groupName: String?,
    @SerializedName("group_name_uk")
    val groupNameUk: String?,
    @SerializedName("group_prio")
    val groupPrio: Int,
    @SerializedName("group_prio_map")
    val groupPrioMap: String?,
    val children: List<SubCharacteristicItem>?,
    @SerializedName("field_name")
    val fieldName: String?,
    @SerializedName("display_label_search")
    val displayLabelSearch: Int,
    @SerializedName("display_label_add")
    val displayLabelAdd: Int,
    @SerializedName("group_orientation_search")
    val groupOrientationSearch: String?,
    @SerializedName("group_orientation_add")
    val groupOrientationAdd: String?,
    @SerializedName("empty_value")
    val emptyValue: Int,
    @SerializedName("mob_group_id")
    val mobGroupId: Int,
    @SerializedName("mob_group_prio")
    val mobGroupPrio: Int,
    @SerializedName("mob_group_name")
    val mobGroupName: String?,
    @SerializedName("mob_group_name_uk")
    val mobGroupNameUk: String?,
    @SerializedName("max_value")
    val maxValue: Int?,
    val type: String?,
    val fill_from: Int,
    val fill_to: Int,
    var checked: Boolean = false,
    var showMorePressed: Boolean = false,
    var userValueFrom: String? = "",
    var userValueTo: String? = "",
    var selectedValue: String?
) : SearchFormBaseModel {
    // The view type is computed again on each read from the mutable typeOnSearch, so assigning a
    // new typeOnSearch changes the value returned here.
    override val itemViewType: Int get() = matchTypeOnSearchWithId(typeOnSearch)
    // The item's id is the characteristic id, so two items with the same characteristic_id report
    // the same itemId.
    override val itemId get() = characteristicId
}
