/*
 * Parcelable holder of an advert id, a position and the MyAdvert itself. writeToParcel and
 * Creator.createFromParcel must keep one order: two ints, then the advert in MyAdvert's own
 * layout.
 */
package com.renvotix.dom.myadverts.dto

import android.os.Parcel
import android.os.Parcelable

data class MyMenuAdvertData(
    var advertId: Int = 0,
    var position: Int = 0,
    var advert: MyAdvert
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(advertId)
        parcel.writeInt(position)
        // Written inline with no class marker, so the reader must call MyAdvert.CREATOR directly.
        advert.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<MyMenuAdvertData> {
        override fun createFromParcel(parcel: Parcel): MyMenuAdvertData {
            return MyMenuAdvertData(
                parcel.readInt(),
                parcel.readInt(),
                MyAdvert.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MyMenuAdvertData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
