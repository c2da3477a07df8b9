/*
 * Carries an auction item's photo, title and USD, EUR and UAH price strings through a Parcel.
 * writeToParcel and the private Parcel constructor must handle the fields in the same order,
 * because parcel values are read back in the order they were written.
 */
package com.renvotix.riachat.response.auction

import android.os.Parcel
import android.os.Parcelable

class AuctionModel(val mainPhoto: String?, val title: String?, val usd: String?, val eur: String?, val uah: String?): Parcelable {

    companion object CREATOR : Parcelable.Creator<AuctionModel> {
        override fun createFromParcel(parcel: Parcel): AuctionModel {
            return AuctionModel(parcel)
        }

        override fun newArray(size: Int): Array<AuctionModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mainPhoto)
        dest.writeString(title)
        dest.writeString(usd)
        dest.writeString(eur)
        dest.writeString(uah)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reads follow writeToParcel's order, and any nullable string that was written comes back
     * as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
}
