package com.renvotix.core_api.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * Адрес застройщика
 * @param address - адрес
 * @param dayFrom - день начала
 * @param dayTo - день окончания
 * @param timeFrom - время начала
 * @param timeTo - время окончания
 * @param saturdayTimeTo - время окончания по субботам
 * @param saturdayTimeFrom - время начала по субботам
 * @param sundayTimeTo - время окончания по воскресеньям
 * @param sundayTimeFrom - время начала по воскресеньям
 * @param schedule - список расписаний
 */
data class DeveloperAddress(
    val address: String?,
    val dayFrom: Int?,
    val dayTo: Int?,
    val timeFrom: String?,
    val timeTo: String?,
    val saturdayTimeTo: String?,
    val saturdayTimeFrom: String?,
    val sundayTimeTo: String?,
    val sundayTimeFrom: String?,
    val schedule: List<List<String>>
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so any change here must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        // A nullable Int is written as a presence flag: 1 then the value, or only 0. For example,
        // null takes one slot and 5 takes two.
        dayFrom?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        dayTo?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(timeFrom)
        parcel.writeString(timeTo)
        parcel.writeString(saturdayTimeTo)
        parcel.writeString(saturdayTimeFrom)
        parcel.writeString(sundayTimeTo)
        parcel.writeString(sundayTimeFrom)

        // The count comes before the inner lists. A count of 0 gives the empty range 1..0, so an
        // empty schedule reads back empty.
        parcel.writeInt(schedule.size)
        schedule.forEach { parcel.writeStringList(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeveloperAddress> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DeveloperAddress {
            return DeveloperAddress(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (1..parcel.readInt()).map { parcel.createStringArrayList() } as List<List<String>>
            )
        }

        override fun newArray(size: Int): Array<DeveloperAddress?> {
            return arrayOfNulls(size)
        }
    }
}
