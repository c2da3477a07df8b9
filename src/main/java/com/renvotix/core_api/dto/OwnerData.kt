/*
 * Holds an owner's profile as read from JSON by Gson, where the SerializedName annotations give
 * the keys for userId and registeredDate, and carries it between Android components as a
 * Parcelable. writeToParcel writes the fields in one fixed order, and CREATOR.createFromParcel
 * reads them back in that same order, so any added, removed or reordered field must change in both
 * places. Booleans travel as ints 1 or 0. The two nullable lists and the nullable rate are each
 * preceded by a presence flag, and the lists also by their element count, with elements written
 * inline by their own types.
 */
package com.renvotix.core_api.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class OwnerData(
    @SerializedName("user_id") val userId: Int,
    val name: String?,
    val avatar: String?,
    @SerializedName("registered_date") val registeredDate: String?,
    val worksWithSite: String?,
    val isCheckedPhones: Boolean,
    val hasCustomCallPrice: Boolean,
    val phones: List<Phone>?,
    val isInspectedRealtor: Boolean,
    val isCheckedByBankId: Int,
    val asnuVerified: Boolean,
    val worksWithSiteMonths: Int,
    val userTypeName: String?,
    val userTypeId: String?,
    val auctionRate: Int,
    val rateDetails: List<RateDetails>?,
    val rate: Rate?,
    val rateTotal: Float,
    val customGroupId: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(registeredDate)
        parcel.writeString(worksWithSite)
        parcel.writeInt(if (isCheckedPhones) 1 else 0)
        parcel.writeInt(if (hasCustomCallPrice) 1 else 0)
        // The flag keeps null and empty apart: null writes only 0, an empty list writes 1 then 0,
        // and two phones write 1, 2, then each phone's fields in turn.
        if (phones == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(phones.size)
            // Phones are written inline, with no type header, so createFromParcel must read them
            // with Phone's own creator at exactly this position.
            phones.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (isInspectedRealtor) 1 else 0)
        // isCheckedByBankId is an Int, not a Boolean, so it is written as is rather than folded to
        // 1 or 0.
        parcel.writeInt(isCheckedByBankId)
        parcel.writeInt(if (asnuVerified) 1 else 0)
        parcel.writeInt(worksWithSiteMonths)
        parcel.writeString(userTypeName)
        parcel.writeString(userTypeId)
        parcel.writeInt(auctionRate)
        if (rateDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rateDetails.size)
            rateDetails.forEach { it.writeToParcel(parcel, flags) }
        }
        // Rate gets only a presence flag and no count, since it is a single object.
        if (rate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rate.writeToParcel(parcel, flags)
        }
        parcel.writeFloat(rateTotal)
        parcel.writeInt(customGroupId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<OwnerData> {
        override fun createFromParcel(parcel: Parcel): OwnerData {
            val userId = parcel.readInt()
            val name = parcel.readString()
            val avatar = parcel.readString()
            val registeredDate = parcel.readString()
            val worksWithSite = parcel.readString()
            // Any nonzero int reads back as true, matching the 1 or 0 written for each boolean.
            val isCheckedPhones = parcel.readInt() != 0
            val hasCustomCallPrice = parcel.readInt() != 0
            // A leading 0 yields null without reading a count; otherwise the count sizes the list
            // and drives the loop.
            val phones: ArrayList<Phone>? = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                val array: ArrayList<Phone> = ArrayList<Phone>(count)
                for (idx in 0 until count) {
                    // parcelableCreator from kotlinx.parcelize supplies Phone's creator, and each
                    // call consumes one phone's fields from the current parcel position.
                    array += parcelableCreator<Phone>().createFromParcel(parcel)
                }
                array
            }
            val isInspectedRealtor = parcel.readInt() != 0
            val isCheckedByBankId = parcel.readInt()
            val asnuVerified = parcel.readInt() != 0
            val worksWithSiteMonths = parcel.readInt()
            val userTypeName = parcel.readString()
            val userTypeId = parcel.readString()
            val auctionRate = parcel.readInt()
            val rateDetails: ArrayList<RateDetails>? = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                val array: ArrayList<RateDetails> = ArrayList<RateDetails>(count)
                for (idx in 0 until count) {
                    array += RateDetails.CREATOR.createFromParcel(parcel)
                }
                array
            }
            // Reads the presence flag first, so the Rate fields are consumed only when 1 was
            // written.
            val rate: Rate? = if (parcel.readInt() == 0) null else {
                Rate.CREATOR.createFromParcel(parcel)
            }
            val rateTotal = parcel.readFloat()
            val customGroupId = parcel.readInt()
            return OwnerData(
                userId,
                name,
                avatar,
                registeredDate,
                worksWithSite,
                isCheckedPhones,
                hasCustomCallPrice,
                phones,
                isInspectedRealtor,
                isCheckedByBankId,
                asnuVerified,
                worksWithSiteMonths,
                userTypeName,
                userTypeId,
                auctionRate,
                rateDetails,
                rate,
                rateTotal,
                customGroupId
            )
        }

        override fun newArray(size: Int): Array<OwnerData?> {
            return arrayOfNulls(size)
        }
    }
}
