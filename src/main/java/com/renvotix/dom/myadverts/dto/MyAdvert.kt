/*
 * An advert from the owner's list, parcelled by hand in a fixed layout. writeToParcel packs every
 * Int and Boolean field into one int array, then the strings into one string array, then two
 * floats and finally the nested prices. Creator reads the same blocks in the same order and maps
 * array indexes back to fields, so both sides must change together. Booleans are stored as 1 or 0,
 * and a null addFormVersion as -1.
 */
package com.renvotix.dom.myadverts.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One item of menuRealties. sold, massActionChb and positionInList are kept by the list only.
 */
data class MyAdvert(
    val realty_id: Int = 0,
    val user_id: Int = 0,
    val title: String? = null,
    val prices: Prices = Prices(),
    val quality: Float = 0f,
    val cssQualityClass: String? = null,
    val partner_id: Int = 0,
    val realtyViewsCount: Int = 0,
    val realtyNotepadCount: Int = 0,
    val phonesViewsCount: Int = 0,
    val advert_type_id: Int = 0,
    val realty_type_id: Int = 0,
    val realty_type_parent_id: Int = 0,
    val street_name: String? = null,
    val building_number_str: String? = null,
    val city_id: Int = 0,
    val district_type_id: Int = 0,
    val floor: Int = 0,
    val floors_count: Int = 0,
    val main_photo: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val date_end: String? = null,
    val rooms_count: Int = 0,
    val total_square_meters: Float = 0f,
    val deleted_by: String? = null,
    var ps_auto_republish: Int = 0,
    var ps_delete_views: Int = 0,
    val levels: Int = 0,
    val levels_expired: String? = null,
    val inspected: Int = 0,
    val inspected_till: String? = null,
    @SerializedName("video_inspected")
    val videoInspected: Int = 0,
    @SerializedName("video_inspected_till")
    val videoInspectedTill: String? = null,
    val isInspectionAvailable: Boolean = false,
    val moderated: Int = 0,
    @SerializedName("agency_id")
    val agencyId: Int = 0,
    @SerializedName("realty_sale_type")
    val realtySaleType: Int = 0,
    @SerializedName("add_form_version")
    val addFormVersion: Int? = null,
    var sold: Boolean = false,
    var massActionChb: Boolean = false,
    var positionInList: Int = 0
) : Parcelable {
    // No file descriptors are written, so the mask is 0.
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 27 entries, indexes 0 to 26, which createFromParcel reads by position. Example: sold
        // true is written as 1 at index 25 and read back as i[25] == 1.
        parcel.writeIntArray(intArrayOf(realty_id, user_id, partner_id, realtyViewsCount, realtyNotepadCount,
            phonesViewsCount, advert_type_id, realty_type_id, realty_type_parent_id, city_id, district_type_id,
            floor, floors_count, rooms_count, ps_auto_republish, ps_delete_views, levels, inspected,
            videoInspected, moderated, agencyId, realtySaleType, addFormVersion ?: -1, positionInList,
            if (isInspectionAvailable) 1 else 0, if (sold) 1 else 0, if (massActionChb) 1 else 0))
        // Twelve strings, indexes 0 to 11; null elements are allowed and come back as null.
        parcel.writeStringArray(arrayOf(title, cssQualityClass, street_name, building_number_str, main_photo,
            created_at, updated_at, date_end, deleted_by, levels_expired, inspected_till, videoInspectedTill))
        // The floats come after both arrays; quality first and then total_square_meters, matching
        // the read order.
        parcel.writeFloat(quality)
        parcel.writeFloat(total_square_meters)
        // Prices is written last because its creator reads it from the remaining parcel data.
        prices.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<MyAdvert> {
        override fun createFromParcel(parcel: Parcel): MyAdvert {
            // The arrays are never written as null, so the non-null assertions hold for parcels
            // this class wrote.
            val i = parcel.createIntArray()!!
            val s = parcel.createStringArray()!!
            val quality = parcel.readFloat()
            val square = parcel.readFloat()
            // Index -1 at i[22] maps back to a null addFormVersion; any other value is kept.
            return MyAdvert(
                realty_id = i[0], user_id = i[1], partner_id = i[2], realtyViewsCount = i[3],
                realtyNotepadCount = i[4], phonesViewsCount = i[5], advert_type_id = i[6], realty_type_id = i[7],
                realty_type_parent_id = i[8], city_id = i[9], district_type_id = i[10], floor = i[11],
                floors_count = i[12], rooms_count = i[13], ps_auto_republish = i[14], ps_delete_views = i[15],
                levels = i[16], inspected = i[17], videoInspected = i[18], moderated = i[19], agencyId = i[20],
                realtySaleType = i[21], addFormVersion = if (i[22] == -1) null else i[22], positionInList = i[23],
                isInspectionAvailable = i[24] == 1, sold = i[25] == 1, massActionChb = i[26] == 1,
                title = s[0], cssQualityClass = s[1], street_name = s[2], building_number_str = s[3],
                main_photo = s[4], created_at = s[5], updated_at = s[6], date_end = s[7], deleted_by = s[8],
                levels_expired = s[9], inspected_till = s[10], videoInspectedTill = s[11],
                quality = quality, total_square_meters = square,
                prices = Prices.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Elements start as null; the framework fills them.
         */
        override fun newArray(size: Int): Array<MyAdvert?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable system looks
         * for it.
         */
        @JvmField
        val CREATOR = Creator()
    }
}
