/*
 * Parcelable pair of a nullable string and an int charId, written to and read from the parcel in a
 * fixed order.
 */
package com.renvotix.core_api.dto

import android.os.Parcel
import android.os.Parcelable

data class VideoChars(val value: String?, val charId: Int) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VideoChars> {
        override fun createFromParcel(parcel: Parcel): VideoChars {
            // Reads the string first and then the int, matching writeToParcel; changing either
            // order would misread the parcel.
            return VideoChars(parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<VideoChars?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeInt(charId)
    }
}
