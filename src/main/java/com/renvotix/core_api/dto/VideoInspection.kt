/*
 * Holds an inspection's two titles and an optional list of VideoChars, filled by Gson with the
 * list read from the "chars" key, and passes between Android components as a Parcelable. The
 * parcel constructor reads values in exactly the order writeToParcel writes them, so both must
 * change together.
 */
package com.renvotix.core_api.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoInspection(
    val inspectedTitle: String?,
    val plateTitle: String?,
    @SerializedName("chars") val videoChars: List<VideoChars>?
) : Parcelable
{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // A zero flag marks a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) null else ArrayList<VideoChars>().apply {
            repeat(parcel.readInt()) {
                this.add(VideoChars.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inspectedTitle)
        parcel.writeString(plateTitle)
        // Each item is written by VideoChars' own writeToParcel and read back by
        // VideoChars.CREATOR; for example, a two-item list writes 1, then 2, then both items.
        if (videoChars == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(videoChars.size)
            videoChars.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    // Android looks up this CREATOR object by name when it rebuilds a VideoInspection from a
    // parcel.
    companion object CREATOR : Parcelable.Creator<VideoInspection> {
        override fun createFromParcel(parcel: Parcel): VideoInspection = VideoInspection(parcel)

        override fun newArray(size: Int): Array<VideoInspection?> = arrayOfNulls(size)
    }
}
