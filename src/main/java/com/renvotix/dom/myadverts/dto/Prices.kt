/*
 * Parcelable trio of USD, UAH and EUR price strings, each defaulting to empty, written and read in
 * that fixed order.
 */
package com.renvotix.dom.myadverts.dto

import android.os.Parcel
import android.os.Parcelable

data class Prices(
    val USD: String = "",
    val UAH: String = "",
    val EUR: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(USD)
        parcel.writeString(UAH)
        parcel.writeString(EUR)
    }

    class Creator : Parcelable.Creator<Prices> {
        override fun createFromParcel(parcel: Parcel): Prices {
            // Each !! throws NullPointerException when readString yields null.
            return Prices(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<Prices?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's Parcel lookup requires.
         */
        @JvmField
        val CREATOR = Creator()
    }
}
