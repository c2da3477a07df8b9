/*
 * Pairs an integer key with a string value and makes the pair Parcelable, writing the int before
 * the string.
 */
package com.renvotix.core_api.dto

import android.os.Parcel
import android.os.Parcelable

data class RealtyChar(
    val key: Int,
    val value:String
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RealtyChar> {
        /**
         * Reads must mirror the write order; a null string throws through !!.
         */
        override fun createFromParcel(parcel: Parcel): RealtyChar {
            return RealtyChar(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RealtyChar?> {
            return arrayOfNulls(size)
        }
    }
}
