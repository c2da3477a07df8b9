/*
 * A residential complex, made of a name and a newbuild id, that can be passed in a Parcel. The
 * name is written first and the id second, and createFromParcel reads them back in that same
 * order. It reads the name with !!, which holds because the non-null name property is always
 * written.
 */
package com.renvotix.dom.search_form_v2.model

import android.os.Parcel
import android.os.Parcelable

data class ResidentialComplex(
    val name: String,
    val newbuildId: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeInt(newbuildId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResidentialComplex> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                ResidentialComplex(
                    name = readString()!!,
                    newbuildId = readInt()
                )
            }
            override fun newArray(size: Int): Array<ResidentialComplex?> = arrayOfNulls(size)
        }
    }
}
