/*
 * Carries one metro station, read from JSON by Gson under the station_id, name_ru and name_uk
 * keys, and passed between Android components as a Parcelable.
 */
package com.renvotix.dom.search_form_v2.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MetroStation(
    @SerializedName("station_id")
    val stationId: Int,
    @SerializedName("name_ru")
    val nameRu: String?,
    @SerializedName("name_uk")
    val nameUk: String?,
    var lineName: String? = null
) : Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them, so changing either order alone
     * shifts every value read back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The nullable names and lineName, which defaults to null, are written as strings that may be
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stationId)
        parcel.writeString(nameRu)
        parcel.writeString(nameUk)
        parcel.writeString(lineName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MetroStation> {
        override fun createFromParcel(parcel: Parcel): MetroStation {
            return MetroStation(parcel)
        }

        override fun newArray(size: Int): Array<MetroStation?> {
            return arrayOfNulls(size)
        }
    }
}
