/*
 * Locality record that can be sent in a Parcel; writeToParcel and createFromParcel must handle
 * fields in the same order: name, areaID, regionHead, regionGroup, type.
 */
package com.renvotix.dom.search_form_v2.model

import android.os.Parcel
import android.os.Parcelable

data class LocalityItem(val name: String?, val areaID: Int, val regionHead: Int?, val regionGroup: Int?, val type:String?): Parcelable {
    companion object CREATOR: Parcelable.Creator<LocalityItem> {
        /**
         * Reads fields back in write order; each nullable Int comes as a flag int, and its value
         * is read only when the flag is nonzero.
         */
        override fun createFromParcel(source: Parcel): LocalityItem = LocalityItem(
            source.readString(),
            source.readInt(),
            if (source.readInt()==0) null else source.readInt(),
            if (source.readInt()==0) null else source.readInt(),
            source.readString()
        )
        override fun newArray(size: Int): Array<LocalityItem?> = arrayOfNulls(size)
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(name)
            writeInt(areaID)
            // A 0 flag marks null with no value after it; otherwise 1 is followed by the value, so
            // regionGroup 7 writes 1 then 7.
            if (regionHead == null){
                writeInt(0)
            }else {
                writeInt(1)
                writeInt(regionHead)
            }
            if (regionGroup == null){
                writeInt(0)
            }else {
                writeInt(1)
                writeInt(regionGroup)
            }
            writeString(type)

        }
    }
}
