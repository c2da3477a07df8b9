/*
 * Holds one phone entry with call hours and a checked flag, and passes it between Android
 * components as a Parcelable: writeToParcel writes six strings then an int, which CREATOR reads
 * back in that order.
 */
package com.renvotix.common.connectWithUser.dto

import android.os.Parcel
import android.os.Parcelable

data class PhoneData(
    var phone: String?,
    var phoneFormatted: String?,
    val callFrom: String?,
    val callTill: String?,
    val callName: String?,
    val realPhoneNumber: String?,
    val checked: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneData> = object : Parcelable.Creator<PhoneData> {

            // Reads fields in writeToParcel's order; reordering either side shifts values into the
            // wrong fields.
            override fun createFromParcel(source: Parcel): PhoneData = PhoneData(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<PhoneData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
        dest.writeString(phoneFormatted)
        dest.writeString(callFrom)
        dest.writeString(callTill)
        dest.writeString(callName)
        dest.writeString(realPhoneNumber)
        // Checked travels as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt((if (checked) 1 else 0))
    }
}
