/*
 * Contract for option entries in a list: type, name, id, checked state and child options, all
 * passable through a Parcel.
 */
package com.renvotix.dom.search_form_v2.model

import android.os.Parcelable

interface OptionsList : Parcelable {
    fun getOptionItemType(): Int
    fun isOptionChecked(): Boolean
    fun setOptionChecked(checked: Boolean)
    fun getOptionName(): String
    fun getOptionId(): String
    fun getOptionItems(): List<OptionsItem>?

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_ITEM = 2
    }
}
