/*
 * Holds a panorama image reference and its type, both nullable, and parcels them as two strings
 * whose read order matches their write order.
 */
package com.renvotix.core_api.dto

import android.os.Parcel
import android.os.Parcelable

data class Panorama(
        val img: String?,
        val type: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Panorama> {

        /**
         * Reads img before type, mirroring writeToParcel; a null string written there reads back
         * as null.
         */
        override fun createFromParcel(parcel: Parcel): Panorama {
            val img = parcel.readString()
            val type = parcel.readString()
            return Panorama(img, type)
        }

        override fun newArray(size: Int): Array<Panorama?> {
            return arrayOfNulls(size)
        }
    }
}
