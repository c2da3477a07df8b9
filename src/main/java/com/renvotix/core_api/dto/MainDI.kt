/*
 * Holds three nullable strings and writes them by hand into an Android Parcel, so instances can be
 * passed as Parcelable extras.
 */
package com.renvotix.core_api.dto

import android.os.Parcel
import android.os.Parcelable

data class MainDI(
    val title: String?,
    val value: String?,
    val field: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MainDI> {
        /**
         * Reads the strings in the same order writeToParcel writes them, because swapping the
         * order would silently mix up title, value and field.
         */
        override fun createFromParcel(parcel: Parcel) = MainDI(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<MainDI?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            writeString(value)
            writeString(field)
        }
    }

}
