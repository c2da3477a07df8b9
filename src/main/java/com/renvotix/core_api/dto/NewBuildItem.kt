/*
 * Carries a name, a URL, several nullable integer ids and counts, a nullable Float and a nested
 * DeveloperAddress, and makes them Parcelable by hand. Each nullable non-string value is written
 * as an int flag (0 for absent, 1 for present) followed by the value only when present.
 * createFromParcel must read the values in exactly the same sequence. The two Booleans are stored
 * as ints.
 */
package com.renvotix.core_api.dto

import android.os.Parcel
import android.os.Parcelable

data class NewBuildItem(
    val developerAddress: DeveloperAddress?,
    val name: String?,
    val newbuildId: Int?,
    val newbuildUrl: String?,
    val cityId: Int?,
    val stateId: Int?,
    val calls: Int?,
    val commercial: Int?,
    val callConversionValue: Float?,
    val showPhone: Boolean,
    val showRequest: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NewBuildItem> {
        /**
         * Each readInt() == 0 check uses up the presence flag before the value is read. A null Int
         * therefore takes one int slot and a present one takes two, and any change in order shifts
         * every later field.
         */
        override fun createFromParcel(parcel: Parcel) = NewBuildItem(
            if (parcel.readInt() == 0) null else DeveloperAddress.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<NewBuildItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (developerAddress == null) writeInt(0) else {
                writeInt(1)
                // DeveloperAddress's own CREATOR must read exactly what this writes, or the name
                // and the fields after it come back misaligned.
                developerAddress.writeToParcel(parcel, flags)
            }
            writeString(name)
            if (newbuildId == null) writeInt(0) else {
                writeInt(1)
                writeInt(newbuildId)
            }
            writeString(newbuildUrl)
            if (cityId == null) writeInt(0) else {
                writeInt(1)
                writeInt(cityId)
            }
            if (stateId == null) writeInt(0) else {
                writeInt(1)
                writeInt(stateId)
            }
            if (calls == null) writeInt(0) else {
                writeInt(1)
                writeInt(calls)
            }
            if (commercial == null) writeInt(0) else {
                writeInt(1)
                writeInt(commercial)
            }
            if (callConversionValue == null) writeInt(0) else {
                writeInt(1)
                writeFloat(callConversionValue)
            }
            // Booleans are written as 1 or 0, and reading treats any non-zero int as true.
            writeInt(if (showPhone) 1 else 0)
            writeInt(if (showRequest) 1 else 0)

        }
    }

}
