/*
 * Holds one sort choice as a nullable name and value pair that can be passed through an Android
 * Parcel.
 */
package com.renvotix.dom.search_form_v2.model

import android.os.Parcel
import android.os.Parcelable

data class SearchFormItemSort(
    val name: String?,
    val value: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel, name first and then value, or
        // the two fields come back swapped.
        dest.writeString(name)
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SearchFormItemSort> {
        override fun createFromParcel(parcel: Parcel): SearchFormItemSort =
            SearchFormItemSort(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<SearchFormItemSort?> = arrayOfNulls(size)
    }
}
