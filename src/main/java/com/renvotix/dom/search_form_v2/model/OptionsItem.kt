/*
 * A selectable option that can hold nested child options and can be written to and rebuilt from an
 * Android Parcel, children included. canBeChosen decides whether the entry shows as a header or as
 * a choosable item. checked is the only mutable field and carries the selection state.
 * writeToParcel and CREATOR must read and write fields in exactly the same order, including the
 * presence flag before the child list and the checked flag last.
 */
package com.renvotix.dom.search_form_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OptionsItem(
    val id: String,
    val label: String?,
    val slug: String?,
    @SerializedName("can_be_chosen") val canBeChosen: Boolean,
    val refreshOnChange: Boolean,
    val category: Int,
    val realtyType: Int,
    val operationType: Int,
    val className: String?,
    val items: List<OptionsItem>?,
    var checked: Boolean = false
) : OptionsList {

    override fun getOptionItemType(): Int {
        // A true value gives TYPE_ITEM (2) and a false value gives TYPE_HEADER (1), so headers are
        // simply options that cannot be chosen.
        return when (canBeChosen) {
            true -> OptionsList.TYPE_ITEM
            false -> OptionsList.TYPE_HEADER
        }
    }

    override fun getOptionName(): String {
        // A null label becomes an empty string, so callers of the interface always get a non-null
        // name.
        return label ?: ""
    }

    override fun isOptionChecked(): Boolean {
        return checked
    }

    override fun setOptionChecked(checked: Boolean) {
        this.checked = checked
    }

    override fun getOptionId(): String {
        return id
    }

    override fun getOptionItems(): List<OptionsItem>? {
        return items
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(id)
        writeString(label)
        writeString(slug)
        writeInt(if (canBeChosen) 1 else 0)
        writeInt(if (refreshOnChange) 1 else 0)
        writeInt(category)
        writeInt(realtyType)
        writeInt(operationType)
        writeString(className)
        // A leading flag keeps null apart from empty: null writes just 0, while an empty list
        // writes 1 then a size of 0 and reads back as an empty list.
        if (items == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(items.size)
            items.forEach {
                // Each child writes all its own fields, including its own children, into the same
                // stream, so the whole tree is flattened depth-first.
                it.writeToParcel(this, flags)
            }
        }
        writeInt(if (checked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionsItem> = object : Parcelable.Creator<OptionsItem> {
            override fun createFromParcel(parcel: Parcel): OptionsItem {
                return parcel.run {
                    OptionsItem(
                        id = readString()!!,
                        label = readString(),
                        slug = readString(),
                        canBeChosen = readInt() != 0,
                        refreshOnChange = readInt() != 0,
                        category = readInt(),
                        realtyType = readInt(),
                        operationType = readInt(),
                        className = readString(),
                        items = if (readInt() != 0) {
                            // The size is read only when the presence flag is nonzero. Each child
                            // is then rebuilt by recursing into createFromParcel on the same
                            // parcel, which consumes fields in the order writeToParcel produced
                            // them.
                            val size = readInt()
                            ArrayList<OptionsItem>(size).apply {
                                var i = 0
                                while (i < size) {
                                    add(
                                        createFromParcel(
                                            parcel
                                        )
                                    )
                                    i++
                                }
                            }
                        } else null,
                        checked = readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<OptionsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
