/*
 * Holds rating details that Gson fills from JSON, with the localized titles taken from the
 * title_uk and title_ru keys, and makes them Parcelable. Fields are written as id, titleUk,
 * titleRu, max, value, with max before value, unlike Rate.
 */
package com.renvotix.core_api.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RateDetails(
    val id: String,
    @SerializedName("title_uk") val titleUk: String,
    @SerializedName("title_ru") val titleRu: String,
    val max: Float,
    val value: Float
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(titleUk)
        parcel.writeString(titleRu)
        parcel.writeFloat(max)
        parcel.writeFloat(value)
    }

    companion object CREATOR : Parcelable.Creator<RateDetails> {
        /**
         * Both floats are read by position, so swapping these two reads would silently exchange
         * max and value.
         */
        override fun createFromParcel(parcel: Parcel): RateDetails {
            return RateDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<RateDetails?> {
            return arrayOfNulls(size)
        }
    }
}
