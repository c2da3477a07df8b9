/*
 * Parcels one section as a header plus an optional list of sub entries. It nests inside the
 * building parcel, so its reads must mirror its writes field for field.
 */
package com.renvotix.core_api.dto

import android.os.Parcel
import android.os.Parcelable

data class BuildingInfoSection(
    val header: String?,
    val sub: List<BuildingInfoSectionSub>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BuildingInfoSection> {
        override fun createFromParcel(parcel: Parcel) = BuildingInfoSection(
            header = parcel.readString(),
            sub = if (parcel.readInt() == 0) null else ArrayList<BuildingInfoSectionSub>().apply {
                for (i in 0 until parcel.readInt()) {
                    add(BuildingInfoSectionSub.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<BuildingInfoSection>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(header)
        // Null and empty lists stay distinct: null writes only the flag 0, while an empty list
        // writes 1 and then a size of 0.
        if (sub == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sub.size)
            for (section in sub) {
                section.writeToParcel(dest, flags)
            }
        }
    }
}
