/*
 * Holds a developer's address with a day range and opening times for weekdays, Saturday and
 * Sunday, and flattens it into an Android Parcel. writeToParcel writes the fields in the order
 * they are declared, and the Parcel constructor reads them back in that same order, so the two
 * must change together. Developer embeds one of these inline after its own presence flag.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

import android.os.Parcel
import android.os.Parcelable

data class DeveloperAddress(val address: String?,
                            val dayFrom: Int,
                            val dayTo: Int,
                            val timeFrom: String?,
                            val timeTo: String?,
                            val saturdayTimeTo: String?,
                            val saturdayTimeFrom: String?,
                            val sundayTimeFrom: String?,
                            val sundayTimeTo: String?) : Parcelable {
    /**
     * There are no presence flags here: nullable strings rely on readString and writeString
     * carrying null themselves, and dayFrom and dayTo are non-null Ints.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeInt(dayFrom)
        parcel.writeInt(dayTo)
        parcel.writeString(timeFrom)
        parcel.writeString(timeTo)
        parcel.writeString(saturdayTimeTo)
        parcel.writeString(saturdayTimeFrom)
        parcel.writeString(sundayTimeFrom)
        parcel.writeString(sundayTimeTo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR to rebuild the object; newArray only allocates an array filled with
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<DeveloperAddress> {

        override fun createFromParcel(parcel: Parcel): DeveloperAddress {
            return DeveloperAddress(parcel)
        }

        override fun newArray(size: Int): Array<DeveloperAddress?> {
            return arrayOfNulls(size)
        }
    }
}
