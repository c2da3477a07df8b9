/*
 * A name with one value and a list of values, made Parcelable for passing between Android
 * components. The Parcel constructor and writeToParcel must handle the fields in the same order.
 */
package com.renvotix.core_api.dto

import android.os.Parcel
import android.os.Parcelable

data class MainChars(
    val name: String?,
    val value: String?,
    val values: List<String>?
) : Parcelable {
    /**
     * Reads name, then value, then values, matching writeToParcel. A null list written by
     * writeStringList comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeStringList(values)
    }

    /**
     * Returns zero because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainChars> {
        override fun createFromParcel(parcel: Parcel): MainChars {
            return MainChars(parcel)
        }

        override fun newArray(size: Int): Array<MainChars?> {
            return arrayOfNulls(size)
        }
    }
}
