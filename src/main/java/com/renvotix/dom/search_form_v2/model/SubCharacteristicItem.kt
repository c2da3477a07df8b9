/*
 * Data-binding model for one sub-characteristic item. Gson reads the id and the name_uk field
 * through explicit serialized names. The checked state is changed through setCheckedItem so that
 * bound views refresh.
 */
package com.renvotix.dom.search_form_v2.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.google.gson.annotations.SerializedName
import com.renvotix.dom.search_form_v2.BR

data class SubCharacteristicItem(
    @Bindable
    var name: String?,
    val prio: Int,
    @SerializedName("characteristic_id") val characteristicId: Int,
    @SerializedName("name_uk") val nameUk: String?,
    @Bindable
    var checked: Boolean
) : BaseObservable() {

    /**
     * Assigning checked alone does not notify observers; notifyPropertyChanged(BR.checked) makes
     * bound views re-read the value.
     */
    fun setCheckedItem(isChecked: Boolean){
        checked = isChecked
        notifyPropertyChanged(BR.checked)
    }
}
