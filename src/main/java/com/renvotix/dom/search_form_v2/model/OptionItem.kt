/*
 * Represents one checkable choice with a display name and an integer value, used as an OptionsList
 * entry and passed through Parcels. The integer value doubles as its id, and checked is a plain
 * mutable field with no change notification.
 */
package com.renvotix.dom.search_form_v2.model

import android.os.Parcel
import android.os.Parcelable

data class OptionItem(
    val name: String,
    val value: Int,
    var checked: Boolean
) : OptionsList, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0
    )

    /**
     * The id is the value as text, so a value of 5 gives "5".
     */
    override fun getOptionId(): String = value.toString()

    override fun getOptionName(): String = name

    override fun getOptionItems(): MutableList<OptionsItem>? = null

    override fun isOptionChecked(): Boolean = checked

    /**
     * Type 2 marks an item, while Option reports 1.
     */
    override fun getOptionItemType(): Int = 2

    override fun setOptionChecked(checked: Boolean) {
        this.checked = checked
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order must match the Parcel constructor: name, then value, then checked as 1 or 0.
        with(parcel) {
            writeString(name)
            writeInt(value)
            writeInt(if (checked) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionItem> {
        override fun createFromParcel(parcel: Parcel): OptionItem {
            return OptionItem(parcel)
        }

        override fun newArray(size: Int): Array<OptionItem?> {
            return arrayOfNulls(size)
        }
    }
}
