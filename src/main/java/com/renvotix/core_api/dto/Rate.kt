/*
 * Carries a rating with three title variants, a value and a maximum, and makes it Parcelable so
 * Android can pass it between components. writeToParcel and CREATOR must agree on field order:
 * three strings, then value, then rateMax.
 */
package com.renvotix.core_api.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Rate(
    val title: String, @SerializedName("title_uk") val titleUk: String, @SerializedName("title_ru") val titleRu: String,
    val value: Float,
    val rateMax: Float
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(titleUk)
        parcel.writeString(titleRu)
        parcel.writeFloat(value)
        parcel.writeFloat(rateMax)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rate> {
        /**
         * Reads are positional, and each !! throws if a string slot holds null; writeToParcel
         * never writes one because all titles are non-null.
         */
        override fun createFromParcel(parcel: Parcel): Rate {
            return Rate(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<Rate?> {
            return arrayOfNulls(size)
        }
    }
}
