/*
 * Flattens a digital inspection into an Android Parcel and rebuilds it, so it can be passed
 * between components. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order. Booleans travel as ints, and each nullable nested list travels as a presence flag,
 * then its size, then its elements, which GroupedDI and MainDI write and read themselves.
 */
package com.renvotix.core_api.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * Цифровая проверка
 * @param cadastralNumber - список номеров участков, для которых есть данные
 * @param registrationNumber - список номеров регистраций или номер собственности, для которых есть данные
 * @param inspectedAt - дата проверки
 * @param main - основные данные для ДЦП
 * @param grouped - группы данных для ДЦП
 */
data class DigitalInspection(
    val cadastralNumber: List<String>?,
    val registrationNumber: List<String>?,
    val inspectedAt: String?,
    val emptyData: Boolean,
    val onlyPlotData: Boolean,
    val grouped: List<GroupedDI>?,
    val main: List<MainDI>?,
) : Parcelable {

    /**
     * Any field added or reordered here must change createFromParcel the same way, or every later
     * read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(cadastralNumber)
        parcel.writeStringList(registrationNumber)
        parcel.writeString(inspectedAt)
        parcel.writeInt((if (emptyData) 1 else 0))
        parcel.writeInt((if (onlyPlotData) 1 else 0))
        // A two-item list writes 1, 2 and then both items; a null list writes only 0.
        grouped?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { i -> i.writeToParcel(parcel, flags) }
        } ?: run {
            parcel.writeInt(0)
        }

        main?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { i -> i.writeToParcel(parcel, flags) }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalInspection> {
        override fun createFromParcel(parcel: Parcel): DigitalInspection {
            // A size of 0 gives the empty range 1..0, so an empty list comes back as an empty
            // list, not null.
            return DigitalInspection(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else (1..parcel.readInt()).map {
                    GroupedDI.CREATOR.createFromParcel(
                        parcel
                    )
                },
                if (parcel.readInt() == 0) null else (1..parcel.readInt()).map { MainDI.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<DigitalInspection?> {
            return arrayOfNulls(size)
        }
    }
}
