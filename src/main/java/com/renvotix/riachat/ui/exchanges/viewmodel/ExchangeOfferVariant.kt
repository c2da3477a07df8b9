/*
 * Holds one exchange offer variant that Gson fills from snake_case JSON fields and that Android
 * passes between components as a Parcelable. The parcel constructor reads the fields in the same
 * order that writeToParcel writes them. equals and hashCode compare every field, including the
 * private used flag.
 */
package com.renvotix.riachat.ui.exchanges.viewmodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.renvotix.common.base.BaseTypeModel

class ExchangeOfferVariant(
        val title: String,
        @SerializedName("price_usd")
        val priceUSD: String,
        @SerializedName("price_uah")
        val priceUAH: String,
        val photo: String,
        val link: String,
        @SerializedName("is_used")
        private val isUsed: Boolean,
        override val id: String
): BaseTypeModel<String>, Parcelable {
    /**
     * Reads the seven values in the order writeToParcel writes them. A string that comes back null
     * throws at the non-null assertion instead of creating a variant with a null field.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(priceUSD)
        parcel.writeString(priceUAH)
        parcel.writeString(photo)
        parcel.writeString(link)
        // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isUsed) 1 else 0)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android Parcelable mechanism looks this creator up under the name CREATOR. newArray
     * returns an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ExchangeOfferVariant> {
        override fun createFromParcel(parcel: Parcel): ExchangeOfferVariant {
            return ExchangeOfferVariant(parcel)
        }

        override fun newArray(size: Int): Array<ExchangeOfferVariant?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ExchangeOfferVariant) return false

        if (title != other.title) return false
        if (priceUSD != other.priceUSD) return false
        if (priceUAH != other.priceUAH) return false
        if (photo != other.photo) return false
        if (link != other.link) return false
        if (isUsed != other.isUsed) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Combines the fields with the multiplier 31 in the same order equals checks them, so equal
     * variants get the same hash. The flag adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + priceUSD.hashCode()
        result = 31 * result + priceUAH.hashCode()
        result = 31 * result + photo.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + (if (isUsed) 1 else 0)
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExchangeOfferVariant(title=$title, priceUSD=$priceUSD, priceUAH=$priceUAH, photo=$photo, link=$link, isUsed=$isUsed, id=$id)"
    }
}
