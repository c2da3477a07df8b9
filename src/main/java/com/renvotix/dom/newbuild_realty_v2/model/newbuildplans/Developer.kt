/*
 * Describes a property developer (counts, links, logo, rating and an optional address) and writes
 * it to an Android Parcel so it can pass between components. writeToParcel and the Parcel
 * constructor must keep the same field order. A change to one that is not made in the other makes
 * every later field read from the wrong slot. Nullable Ints and the nested DeveloperAddress are
 * preceded by an Int flag, 0 for null and 1 for present. Nullable Strings need no flag.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

import android.os.Parcel
import android.os.Parcelable

data class Developer(val developerId: Int,
                     val name: String?,
                     val logo: String?,
                     val developerUrl: String?,
                     val newbuildCount: Int,
                     val soldCount: Int,
                     val developerAddress: DeveloperAddress?,
                     var notSoldCount: Int?,
                     var localizedName: String?,
                     var logoCircle: String? = null,
                     val siteUrl: String? = null,
                     val rating: Int?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let {
            // A flag of 0 means no address was written; any other value means DeveloperAddress's
            // own fields follow at once in the same parcel.
            when (it) {
                0 -> null
                else -> DeveloperAddress.createFromParcel(parcel)
            }
        },
        parcel.readInt().let {
            when (it) {
                0 -> null
                else -> parcel.readInt()
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            when (it) {
                0 -> null
                else -> parcel.readInt()
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(developerId)
        parcel.writeString(name)
        parcel.writeString(logo)
        parcel.writeString(developerUrl)
        parcel.writeInt(newbuildCount)
        parcel.writeInt(soldCount)
        if (developerAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            developerAddress.writeToParcel(parcel, flags)
        }
        // notSoldCount is a var, so Kotlin cannot smart-cast it after this null check; that is why
        // the !! below is needed. For example, null writes just 0, while 7 writes 1 and then 7.
        if (notSoldCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notSoldCount!!)
        }
        parcel.writeString(localizedName)
        parcel.writeString(logoCircle)
        parcel.writeString(siteUrl)
        // rating is a val, so it smart-casts to Int here without !!.
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rating)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Developer> {

        override fun createFromParcel(parcel: Parcel): Developer {
            return Developer(parcel)
        }

        override fun newArray(size: Int): Array<Developer?> {
            return arrayOfNulls(size)
        }
    }
}
