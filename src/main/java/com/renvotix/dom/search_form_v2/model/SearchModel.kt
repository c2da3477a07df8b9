/*
 * Holds one search-form field parsed from JSON and exposes it to data binding, so its selected
 * value and switch state can be observed. The two setter methods change a field and then notify
 * the binding layer through its generated BR id. Assigning selectedValue or checked directly skips
 * that notification.
 */
package com.renvotix.dom.search_form_v2.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.SerializedName
import com.renvotix.dom.search_form_v2.BR
import java.util.Calendar

data class SearchModel(
    val id: Int,
    @SerializedName("type_on_add")
    val typeOnAdd: String?,
    @SerializedName("type_on_search")
    val typeOnSearch: String,
    @SerializedName("default_value")
    @field:Bindable
    var selectedValue: String?,
    val isAdditionFilter: Boolean?,
    val value: String?,
    var name: String?,
    val hint: String?,
    val options: List<Option>?,
    val optionsMain: List<OptionsItem>?,
    val items: List<CharacteristicItem>?,
    var calendarFrom: Calendar?,
    var calendarTo: Calendar?,
    @SerializedName("group_name")
    val groupName: String?,
    @SerializedName("group_prio")
    val groupPrio: Int,
    @SerializedName("is_switch_labeled")
    val isSwitchLabeled: Boolean,
    @SerializedName("switch_by_default")
    @field:Bindable
    var checked: Boolean,
    @SerializedName("label_style")
    val labelStyle: LabelStyle?,
    var streets: List<Street>? = null,
) : BaseObservable(), SearchFormBaseModel {
    /**
     * The view type comes from typeOnSearch through matchTypeOnSearchWithId, while the item id is
     * the server id.
     */
    override val itemViewType: Int
        get() = matchTypeOnSearchWithId(typeOnSearch)
    override val itemId: Int
        get() = id

    /**
     * These two fields are declared in the body, so they take no part in the data class's equals,
     * hashCode, copy or toString.
     */
    var isVisible: Boolean = false
    var text: String? = null

    fun setNewSelectedValue(selectedValue: String?) {
        // A null argument is ignored, so this method cannot clear the selected value.
        selectedValue?.let {
            this.selectedValue = it
            notifyPropertyChanged(BR.selectedValue)
        }
    }

    fun setNewCheckedState(checked: Boolean) {
        this.checked = checked
        notifyPropertyChanged(BR.checked)
    }
}
