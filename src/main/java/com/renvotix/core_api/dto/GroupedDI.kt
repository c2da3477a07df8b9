/*
 * Holds a value, a list of values and their incorrect counterparts. Gson maps the snake_case JSON
 * keys onto the incorrect fields. The class is Parcelable, so it can be passed between Android
 * components.
 */
package com.renvotix.core_api.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GroupedDI(
    val value: String?,
    val values: List<String>?,
    @SerializedName("incorrect_value")
    val incorrectValue: String?,
    @SerializedName("incorrect_values")
    val incorrectValues: List<String>?
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: string, list, string, list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    /**
     * Keep this order in step with the Parcel constructor. Any mismatch makes every later field
     * read the wrong data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeStringList(values)
        parcel.writeString(incorrectValue)
        parcel.writeStringList(incorrectValues)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR so the Android framework can find it when it rebuilds instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GroupedDI> {
        override fun createFromParcel(parcel: Parcel): GroupedDI {
            return GroupedDI(parcel)
        }

        override fun newArray(size: Int): Array<GroupedDI?> {
            return arrayOfNulls(size)
        }
    }
}
