/*
 * Models a selectable search option with an optional nested list of OptionItem values, exposed
 * through OptionsList and data binding. Changes to the checked state go through setOptionChecked,
 * which notifies bound views. The Parcel constructor and writeToParcel share one field order, and
 * the nested list is preceded by a presence flag and a count.
 */
package com.renvotix.dom.search_form_v2.model

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.renvotix.dom.search_form_v2.BR

data class Option(
        val name: String?,
        val value: String?,
        @Bindable
        public var checked: Boolean,
        val items: MutableList<OptionItem>?
) : BaseObservable(), OptionsList {

    /**
     * Every Option reports the same id "0", and a null name is returned as an empty string.
     */
    override fun getOptionId(): String = "0"

    override fun getOptionName(): String = name ?: ""

    override fun getOptionItems(): MutableList<OptionsItem>? = null

    override fun isOptionChecked(): Boolean = false

    /**
     * Type 1 marks an Option, while OptionItem returns 2 for the same call.
     */
    override fun getOptionItemType(): Int = 1

    override fun setOptionChecked(checked: Boolean) {
        this.checked = checked
        // Raises the BR.checked change so data-bound views reading the @Bindable checked property
        // refresh.
        notifyPropertyChanged(BR.checked)
    }

    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) {
                null
            } else {
                mutableListOf<OptionItem>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(OptionItem.createFromParcel(parcel))
                    }
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(value)
            writeInt(if (checked) 1 else 0)
            // This write order must mirror the private Parcel constructor exactly, including the
            // presence flag before the size.
            if (items == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(items.size)
                items.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            return Option(parcel)
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }
}
