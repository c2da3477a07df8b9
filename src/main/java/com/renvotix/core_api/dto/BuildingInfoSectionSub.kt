/*
 * Parcels a single nullable title as one string, the innermost level of the section structure, and
 * reads it back with one matching readString call.
 */
package com.renvotix.core_api.dto

import android.os.Parcel
import android.os.Parcelable

data class BuildingInfoSectionSub(
    val title: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BuildingInfoSectionSub> {
        override fun createFromParcel(parcel: Parcel) = BuildingInfoSectionSub(
            title = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<BuildingInfoSectionSub>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }
}
