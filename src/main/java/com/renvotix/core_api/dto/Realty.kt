/*
 * Realty is a listing record that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel writes every property into a Parcel in declaration
 * order. The secondary constructor reads the values back in that same order, and the CREATOR
 * companion calls it when the platform rebuilds the object. Nullable objects, nullable Ints and
 * nested lists each get a leading presence flag so that the reader knows whether more data
 * follows. The write order and the read order must change together, because a Parcel keeps no
 * field names.
 */
package com.renvotix.core_api.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Realty(

    @PrimaryKey @SerializedName("realty_id")
    val realtyId: String?,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("advert_publish_type")
    val advertPublishType: Int,
    @SerializedName("advert_type_id")
    val advertTypeId: Int,
    val newbuildFlatId: Int,
    val newbuildPlanId: Int,
    @SerializedName("partner_id")
    val partnerId: Int,
    @SerializedName("beautiful_url")
    val beautifulUrl: String?,
    @SerializedName("realty_type_id")
    val realtyTypeId: Int,
    @SerializedName("realty_type_parent_id")
    val realtyTypeParentId: Int,
    @SerializedName("city_name")
    val cityName: String?,
    @SerializedName("city_id")
    val cityId: Int,
    @SerializedName("state_id")
    val stateId: Int,
    @SerializedName("district_name")
    val districtName: String?,
    @SerializedName("district_id")
    val districtId: Int,
    @SerializedName("district_type_id")
    val districtTypeId: Int,
    @SerializedName("street_name")
    val streetName: String?,
    @SerializedName("building_number_str")
    val buildingNumber: String?,
    @SerializedName("metro_station_name")
    val metroStationName: String?,
    val floor: Float,
    @SerializedName("floors_count")
    val floorsCount: Int,
    @SerializedName("ares_count")
    val aresCount: Float,
    @SerializedName("main_photo")
    val mainPhoto: String?,
    @SerializedName("agency_id")
    val agencyId: Int,
    @SerializedName("date_end")
    val dateEnd: String?,
    @SerializedName("publishing_date")
    val publishingDate: String?,
    @SerializedName("sale_date")
    val saleDate: String?,
    val description: String?,
    val fullAddress: String?,
    val price: Float,
    @SerializedName("price_item")
    val priceItem: Float,
    @SerializedName("rooms_count")
    val roomsCount: Int,
    @SerializedName("total_square_meters")
    val totalSquareMeters: Float,
    @SerializedName("kitchen_square_meters")
    val kitchenSquareMeters: Float,
    @SerializedName("living_square_meters")
    val livingSquareMeters: Float,
    @SerializedName("wall_type")
    val wallType: String?,
    @SerializedName("currency_type")
    val currencyType: String?,
    val newbuildId: Int,
    val latitude: Float,
    val longitude: Float,
    val isRadiusLocation: Boolean,
    @SerializedName("sleeps_count")
    val sleepsCount: Int,
    @SerializedName("is_delete")
    val isDelete: Int,
    @SerializedName("youtube_link")
    val youtubeLink: String?,
    val levels: Int,
    @SerializedName("levels_expired")
    val levelsExpired: String?,
    val inspected: Int,
    @SerializedName("inspected_at")
    val inspectedAt: String?,
    @SerializedName("inspected_till")
    val inspectedTill: String?,
    @SerializedName("realty_sale_type")
    val realtySaleType: String?,
    @SerializedName("call_price")
    val callPrice: Int?,
    @SerializedName("is_calltracking")
    val isCalltracking: Int,
    @SerializedName("plan_ai")
    val planAi: String?,
    val title: String?,
    val titleV2: String?,
    @SerializedName("mainchars_title")
    val maincharsTitle: String?,
    val photos: List<Photos>?,
    val panoramas: List<Panorama>?,
    @SerializedName("char_values")
    val charValues: List<RealtyChar>?,
    val realtyViewsCount: Int,
    val phonesViewsCount: Int,
    val realtyNotepadCount: Int,
    val allRealtiesCount: Int,
    val inspectedRealtiesCount: Int,
    val prices: Prices?,
    val plaqueTitles: List<PlaqueTitles>?,
    val mainChars: List<MainChars>?,
    val additionalChars: List<AdditionalChars>?,
    val utp: List<String>?,
    val secureKey: String?,
    val inspectedPlaqueTitle: String?,
    val inspectedPersonalizeName: String?,
    @SerializedName("has_digital_inspection")
    val hasDigitalInspection: Int,
    @SerializedName("digitally_inspected")
    val digitallyInspected: Int,
    val digitalInspection: DigitalInspection?,
    val isInspectionAvailable: Boolean,
    @SerializedName("user_newbuild_name")
    val newbuildName: String?,
    @SerializedName("is_show_street")
    val isShowStreet: Int?,
    @SerializedName("is_show_building_no")
    val isShowBuildingNo: Int?,
    @SerializedName("duplicate_copy")
    val duplicateCopy: List<String>?,
    @SerializedName("duplicate_original")
    val duplicateOriginal: Int,
    val actualDuplicateCount: Int,
    val conversionValuePenny: Float,
    val quality: Int,
    val levels15TopPosition: Int,
    val levelsInspectionPosition: Int,
    @SerializedName("video_inspected")
    val videoInspected: Int,
    @SerializedName("video_inspected_at")
    val videoInspectedAt: String?,
    @SerializedName("video_inspected_till")
    val videoInspectedTill: String?,
    val videoInspection: VideoInspection?,
    val buildingInfo: BuildingInfo?,
    val newbuild: NewBuildItem?
): Parcelable {
    // Kotlin evaluates these arguments left to right, so each read consumes the next value in the
    // Parcel and binds it to the parameter in the same position. If one read is added, removed or
    // reordered without the matching change in writeToParcel, every later value shifts and is read
    // as the wrong field or type. That can throw, or it can silently produce wrong data.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<Photos>().apply {
            // The presence flag was read first and was non-zero. This readInt is the element
            // count, for example a count of 2 makes repeat rebuild exactly two Photos records from
            // the bytes that follow. The list comes back as an ArrayList even when the original
            // was another List type.
            repeat(parcel.readInt()) { this.add(parcelableCreator<Photos>().createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else ArrayList<Panorama>().apply {
            // The Panorama list uses the same flag-then-count layout, but gets its creator through
            // the class's CREATOR field rather than parcelableCreator. Either way each element
            // must consume exactly what its own writeToParcel produced.
            repeat(parcel.readInt()) { this.add(Panorama.CREATOR.createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else ArrayList<RealtyChar>().apply {
            repeat(parcel.readInt()) { this.add(RealtyChar.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<Prices>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<PlaqueTitles>().apply {
            // A flag of 1 with a count of 0 yields an empty list, not null, so empty and missing
            // plaque titles stay distinct after a round trip.
            repeat(parcel.readInt()) { this.add(parcelableCreator<PlaqueTitles>().createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else ArrayList<MainChars>().apply {
            repeat(parcel.readInt()) { this.add(MainChars.CREATOR.createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else ArrayList<AdditionalChars>().apply {
            // The next values are read by createStringArrayList with no separate flag.
            // writeStringList puts -1 for a null list, and createStringArrayList returns null on
            // reading it back.
            repeat(parcel.readInt()) { this.add(parcelableCreator<AdditionalChars>().createFromParcel(parcel)) }
        },
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else DigitalInspection.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else VideoInspection.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BuildingInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else NewBuildItem.CREATOR.createFromParcel(parcel)
    )

    // The flags value is passed unchanged to every nested writeToParcel call so that each child
    // sees the same write context. Primitives are written directly. Nullable values and lists use
    // a leading 0 or 1 that the constructor checks before reading further.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns null for it, so nullable String
        // properties need no extra flag.
        parcel.writeString(realtyId)
        parcel.writeInt(userId)
        parcel.writeInt(advertPublishType)
        parcel.writeInt(advertTypeId)
        parcel.writeInt(newbuildFlatId)
        parcel.writeInt(newbuildPlanId)
        parcel.writeInt(partnerId)
        parcel.writeString(beautifulUrl)
        parcel.writeInt(realtyTypeId)
        parcel.writeInt(realtyTypeParentId)
        parcel.writeString(cityName)
        parcel.writeInt(cityId)
        parcel.writeInt(stateId)
        parcel.writeString(districtName)
        parcel.writeInt(districtId)
        parcel.writeInt(districtTypeId)
        parcel.writeString(streetName)
        parcel.writeString(buildingNumber)
        parcel.writeString(metroStationName)
        parcel.writeFloat(floor)
        parcel.writeInt(floorsCount)
        parcel.writeFloat(aresCount)
        parcel.writeString(mainPhoto)
        parcel.writeInt(agencyId)
        parcel.writeString(dateEnd)
        parcel.writeString(publishingDate)
        parcel.writeString(saleDate)
        parcel.writeString(description)
        parcel.writeString(fullAddress)
        parcel.writeFloat(price)
        parcel.writeFloat(priceItem)
        parcel.writeInt(roomsCount)
        parcel.writeFloat(totalSquareMeters)
        parcel.writeFloat(kitchenSquareMeters)
        parcel.writeFloat(livingSquareMeters)
        parcel.writeString(wallType)
        parcel.writeString(currencyType)
        parcel.writeInt(newbuildId)
        parcel.writeFloat(latitude)
        parcel.writeFloat(longitude)
        // The Boolean is stored as 1 or 0 because Parcel reading here uses readInt() != 0. Any
        // non-zero value would read back as true.
        parcel.writeInt(if (isRadiusLocation) 1 else 0)
        parcel.writeInt(sleepsCount)
        parcel.writeInt(isDelete)
        parcel.writeString(youtubeLink)
        parcel.writeInt(levels)
        parcel.writeString(levelsExpired)
        parcel.writeInt(inspected)
        parcel.writeString(inspectedAt)
        parcel.writeString(inspectedTill)
        parcel.writeString(realtySaleType)
        // A nullable Int takes one or two ints. For example, null writes just 0, while 250 writes
        // 1 and then 250. The constructor reads the flag first and only reads the value when the
        // flag is non-zero.
        if (callPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(callPrice)
        }
        parcel.writeInt(isCalltracking)
        parcel.writeString(planAi)
        parcel.writeString(title)
        parcel.writeString(titleV2)
        parcel.writeString(maincharsTitle)
        // For a list, null writes a single 0. A list of three photos writes 1, then 3, then three
        // Photos records back to back. An empty list writes 1 and then 0 with no records.
        if (photos == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(photos.size)
            photos.forEach { it.writeToParcel(parcel, flags) }
        }
        if (panoramas == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(panoramas.size)
            panoramas.forEach { it.writeToParcel(parcel, flags) }
        }
        if (charValues == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(charValues.size)
            charValues.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(realtyViewsCount)
        parcel.writeInt(phonesViewsCount)
        parcel.writeInt(realtyNotepadCount)
        parcel.writeInt(allRealtiesCount)
        parcel.writeInt(inspectedRealtiesCount)
        // A single nested object gets the flag only and no count, matching the readInt() == 0
        // check before parcelableCreator<Prices>() in the constructor.
        if (prices == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            prices.writeToParcel(parcel, flags)
        }
        if (plaqueTitles == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(plaqueTitles.size)
            plaqueTitles.forEach { it.writeToParcel(parcel, flags) }
        }
        if (mainChars == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(mainChars.size)
            mainChars.forEach { it.writeToParcel(parcel, flags) }
        }
        if (additionalChars == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(additionalChars.size)
            additionalChars.forEach { it.writeToParcel(parcel, flags) }
        }
        // No flag is written here, because writeStringList encodes null itself as a -1 length.
        parcel.writeStringList(utp)
        parcel.writeString(secureKey)
        parcel.writeString(inspectedPlaqueTitle)
        parcel.writeString(inspectedPersonalizeName)
        parcel.writeInt(hasDigitalInspection)
        parcel.writeInt(digitallyInspected)
        // The constructor's DigitalInspection.CREATOR call must read back exactly what this nested
        // writeToParcel writes. Otherwise isInspectionAvailable and everything after it would be
        // misread.
        if (digitalInspection == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            digitalInspection.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isInspectionAvailable) 1 else 0)
        parcel.writeString(newbuildName)
        // The two display switches are nullable Ints and use the same flag-then-value layout as
        // callPrice. The constructor reads them with if (parcel.readInt() == 0) null else
        // parcel.readInt().
        if (isShowStreet == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(isShowStreet)
        }
        if (isShowBuildingNo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(isShowBuildingNo)
        }
        // duplicateCopy and utp are the only string lists. Both rely on writeStringList and
        // createStringArrayList rather than a manual flag and count.
        parcel.writeStringList(duplicateCopy)
        parcel.writeInt(duplicateOriginal)
        parcel.writeInt(actualDuplicateCount)
        parcel.writeFloat(conversionValuePenny)
        parcel.writeInt(quality)
        parcel.writeInt(levels15TopPosition)
        parcel.writeInt(levelsInspectionPosition)
        parcel.writeInt(videoInspected)
        parcel.writeString(videoInspectedAt)
        parcel.writeString(videoInspectedTill)
        // The last three nested objects are written in the order videoInspection, buildingInfo,
        // newbuild. The constructor's final three arguments read them in that same order.
        if (videoInspection == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            videoInspection.writeToParcel(parcel, flags)
        }
        if (buildingInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            buildingInfo.writeToParcel(parcel, flags)
        }
        // newbuild is the last value written. Anything added after it must also become the
        // constructor's last argument.
        if (newbuild == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            newbuild.writeToParcel(parcel, flags)
        }
    }

    // Returning 0 reports no special contents, such as file descriptors, in this top-level object.
    override fun describeContents(): Int {
        return 0
    }

    // The platform locates the creator through a static field named CREATOR. A companion object
    // declared with that name is exposed under it, which is what lets Realty be read back from an
    // Intent or Bundle.
    companion object CREATOR : Parcelable.Creator<Realty> {
        /**
         * Reading delegates entirely to the secondary constructor, so the read layout lives in one
         * place.
         */
        override fun createFromParcel(parcel: Parcel): Realty {
            return Realty(parcel)
        }

        /**
         * The platform uses this to allocate arrays of Realty. The slots start as null and are
         * filled afterwards, which is why the element type is nullable.
         */
        override fun newArray(size: Int): Array<Realty?> {
            return arrayOfNulls(size)
        }
    }
}
