/*
 * Carries a building's location, city, district and optional list of sections across Android
 * Parcels. The three strings are written first, then the section list, and they are read back in
 * that same order, so a round trip restores an equal object.
 */
package com.renvotix.core_api.dto

import android.os.Parcel
import android.os.Parcelable

data class BuildingInfo(
    val buildingLocation: String?,
    val cityName: String?,
    val districtName: String?,
    val sections: List<BuildingInfoSection>?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BuildingInfo> {
        override fun createFromParcel(parcel: Parcel) = BuildingInfo(
            buildingLocation = parcel.readString(),
            cityName = parcel.readString(),
            districtName = parcel.readString(),
            sections = if (parcel.readInt() == 0) null else ArrayList<BuildingInfoSection>().apply {
                for (i in 0 until parcel.readInt()) {
                    add(BuildingInfoSection.createFromParcel(parcel))
                }
            }
        )


        override fun newArray(size: Int) = arrayOfNulls<BuildingInfo>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(buildingLocation)
        dest.writeString(cityName)
        dest.writeString(districtName)
        if (sections == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(dest, flags)
            }
        }
    }
}
