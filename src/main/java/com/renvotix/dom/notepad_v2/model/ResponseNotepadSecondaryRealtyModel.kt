/*
 * Holds one secondary-realty listing as Gson reads it from JSON, then reshapes two of its nested
 * parts into the shared DTOs used elsewhere. Gson fills the constructor properties by the names in
 * @SerializedName, while fullAddress and newbuildId have no annotation and are matched by their
 * own property names. The class keeps no state beyond these immutable values. getCommonPriceArr
 * and getMapPhotos each read only their own source field, can be called in any order and build a
 * new object on every call.
 */
package com.renvotix.dom.notepad_v2.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.renvotix.common.dto.OwnerData
import com.renvotix.common.dto.PriceArr
import com.renvotix.common.dto.SecondaryRealtyPhoto

/**
 * Many values arrive twice, either as a text date and an Int "_ts" partner or as a plain name and
 * a "_uk" name, and each copy is stored on its own with no check that the two agree. The property
 * metroStationNameRu takes the JSON key "metro_station_name". Nullable types mark the fields that
 * this model lets be absent or null in the JSON.
 */
data class ResponseNotepadSecondaryRealtyModel(
    @SerializedName("advert_publish_type") val advertPublishType: Int,
    @SerializedName("advert_type_id") val advertTypeId: Int,
    @SerializedName("advert_type_name") val advertTypeName: String?,
    @SerializedName("advert_type_name_uk") val advertTypeNameUk: String?,
    @SerializedName("agency_id") val agencyId: Int,
    @SerializedName("beautiful_url") val beautifulUrl: String?,
    @SerializedName("building_number_str") val buildingNumberStr: String?,
    @SerializedName("characteristics_values") val characteristicsValues: JsonObject?,
    @SerializedName("city_id") val cityId: Int,
    @SerializedName("city_name") val cityName: String?,
    @SerializedName("city_name_uk") val cityNameUk: String?,
    @SerializedName("complete_time") val completeTime: Double,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("created_at_ts") val createdAtTs: Int?,
    @SerializedName("currency_type") val currencyType: String?,
    @SerializedName("currency_type_id") val currencyTypeId: Int?,
    @SerializedName("currency_type_uk") val currencyTypeUk: String?,
    @SerializedName("date_end") val dateEnd: String?,
    @SerializedName("date_end_ts") val dateEndTs: Int?,
    @SerializedName("description") val description: String?,
    @SerializedName("description_uk") val descriptionUk: String?,
    val fullAddress: String?,
    @SerializedName("district_id") val districtId: Int,
    @SerializedName("district_name") val districtName: String?,
    @SerializedName("district_name_uk") val districtNameUk: String?,
    @SerializedName("district_type_id") val districtTypeId: Int,
    @SerializedName("district_type_name") val districtTypeName: String?,
    @SerializedName("floor") val floor: Int,
    @SerializedName("floors_count") val floorsCount: Int,
    @SerializedName("inspected") val inspected: Int,
    @SerializedName("inspected_at") val inspectedAt: String?,
    @SerializedName("inspected_at_ts") val inspectedAtTs: Int?,
    @SerializedName("inspected_till") val inspectedTill: String?,
    @SerializedName("inspected_till_ts") val inspectedTillTs: Int?,
    @SerializedName("is_bargain") val isBargain: Int,
    @SerializedName("isBinotel") val isBinotel: Boolean,
    @SerializedName("is_calltracking") val isCalltracking: Int,
    @SerializedName("is_commercial") val isCommercial: Int,
    @SerializedName("is_exchange") val isExchange: String?,
    @SerializedName("is_exchange_uk") val isExchangeUk: String?,
    @SerializedName("is_exclusive") val isExclusive: Int,
    @SerializedName("is_verified") val isVerified: Int,
    @SerializedName("is_show_building_no") val isShowBuildingNo: Int,
    @SerializedName("kitchen_square_meters") val kitchenSquareMeters: Double,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("levels") val levels: Int,
    @SerializedName("living_square_meters") val livingSquareMeters: Double,
    @SerializedName("location") val location: String?,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("main_photo") val mainPhoto: String?,
    @SerializedName("moderation_date") val moderationDate: String?,
    @SerializedName("moderation_date_ts") val moderationDateTs: Int?,
    @SerializedName("moderator_id") val moderatorId: Int?,
    @SerializedName("partner_id") val partnerId: Int,
    @SerializedName("photos") val photos: List<NotepadPhoto>?,
    @SerializedName("photos_count") val photosCount: Int,
    @SerializedName("price") val price: Int,
    @SerializedName("priceArr") val priceArr: NotepadPrice?,
    @SerializedName("price_item") val priceItem: Int,
    @SerializedName("price_total") val priceTotal: Int,
    @SerializedName("price_type") val priceType: String?,
    @SerializedName("price_type_uk") val priceTypeUk: String?,
    @SerializedName("property_type") val propertyType: Int?,
    @SerializedName("publishing_date") val publishingDate: String?,
    @SerializedName("publishing_date_ts") val publishingDateTs: Int?,
    @SerializedName("quality") val quality: Int,
    @SerializedName("radius_location") val radiusLocation: Int,
    @SerializedName("rangeFactorIns") val rangeFactorIns: Long?,
    @SerializedName("realtorVerified") val realtorVerified: Boolean,
    @SerializedName("realty_id") val realtyId: Int,
    @SerializedName("realty_sale_type") val realtySaleType: Int,
    @SerializedName("realty_type_id") val realtyTypeId: Int,
    @SerializedName("realty_type_name") val realtyTypeName: String?,
    @SerializedName("realty_type_name_uk") val realtyTypeNameUk: String?,
    @SerializedName("realty_type_parent_id") val realtyTypeParentId: Int,
    @SerializedName("realty_type_parent_name") val realtyTypeParentName: String?,
    @SerializedName("realty_type_parent_name_uk") val realtyTypeParentNameUk: String?,
    @SerializedName("return_on_moderation") val returnOnModeration: Int?,
    @SerializedName("return_on_moderation_date") val returnOnModerationDate: String?,
    @SerializedName("return_on_moderation_date_ts") val returnOnModerationDateTs: Int?,
    @SerializedName("rooms_count") val roomsCount: Int,
    @SerializedName("secondaryUtp") val secondaryUtp: List<String>?,
    @SerializedName("state_id") val stateId: Int?,
    @SerializedName("state_name") val stateName: String?,
    @SerializedName("state_name_uk") val stateNameUk: String?,
    @SerializedName("street_id") val streetId: Int,
    @SerializedName("street_name") val streetName: String?,
    @SerializedName("street_name_uk") val streetNameUk: String?,
    @SerializedName("total_square_meters") val totalSquareMeters: Double,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("updated_at_ts") val updatedAtTs: Int?,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("user_ip") val userIp: Int,
    @SerializedName("user_package_id") val userPackageId: Int,
    @SerializedName("wall_type") val wallType: String?,
    @SerializedName("wall_type_uk") val wallTypeUk: String?,
    @SerializedName("web_id") val webId: String?,
    @SerializedName("youtube_link") val youtubeLink: String?,
    @SerializedName("sale_date") val saleDate: String?,
    @SerializedName("is_delete") val isDelete: String?,
    @SerializedName("sleeps_count") val sleepsCount: Int,
    @SerializedName("ares_count") val aresCount: Double,
    @SerializedName("metro_station_brunch") val metroStationBrunch: Int,
    @SerializedName("user_newbuild_name_uk") val userNewbuildNameUk: String?,
    @SerializedName("_id") val id: String?,
    @SerializedName("asnu_id") val asnuId: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("advert_title") val advertTitle: Int,
    @SerializedName("digitally_inspected") val digitallyInspected: Int,
    @SerializedName("inspected_plan") val inspectedPlan: Int,
    @SerializedName("levels_expired") val levelsExpired: String?,
    @SerializedName("user_newbuild_name") val userNewbuildName: String?,
    @SerializedName("user_newbuild_id") val userNewbuildId: Int,
    val newbuildId: Int,
    @SerializedName("newbuild_flat_id") val newbuildFlatId: Int,
    @SerializedName("newbuild_plan_id") val newbuildPlanId: Int,
    @SerializedName("plan_ai") val planAi: String?,
    @SerializedName("flat_number") val flatNumber: String?,
    @SerializedName("metro_station_name_uk") val metroStationNameUk: String?,
    @SerializedName("metro_station_name") val metroStationNameRu: String?,
    @SerializedName("is_show_street") val isShowStreet: Int?,
    @SerializedName("call_price") val callPrice: Int,
    @SerializedName("is_developer") val isDeveloper: Int,
    @SerializedName("with_panoramas") val withPanoramas: Int,
    @SerializedName("newbuildUtp") val newbuildUtp: List<String>?,
    @SerializedName("duplicate_copy") val duplicateCopy: List<Int>?,
    @SerializedName("duplicate_original") val duplicateOriginal: Int,
    @SerializedName("chatSecure") val chatSecure: String?,
    @SerializedName("ownerData") val ownerData: OwnerData?,
    @SerializedName("video_inspected") val videoInspected: Int,
    @SerializedName("publishing_date_info") val publishingDateInfo: String,
) {

    // Pulls the USD, EUR and UAH values out of the nested priceArr.priceArr object and puts them
    // into a common PriceArr. If the outer priceArr or the inner one is null, all three values
    // come out null. For example, a listing with no priceArr gives PriceArr(null, null, null) and
    // not a null result.
    fun getCommonPriceArr(): PriceArr {
        val uSD = priceArr?.let { it.priceArr?.USD }
        val eUR = priceArr?.let { it.priceArr?.EUR }
        val uAH = priceArr?.let { it.priceArr?.UAH }
        // The arguments are positional, so their order of USD, EUR then UAH must match the
        // PriceArr constructor. Swapping them would move amounts between currencies without any
        // compile error when the types are the same.
        return PriceArr(uSD, eUR, uAH)
    }

    // Turns the photo list into a map of SecondaryRealtyPhoto keyed by the photo id as text, and
    // replaces each missing field with a default: 0 for id, ordering and isMain, and an empty
    // string for file. For example, a photo with id 5, a null ordering, isMain 1 and file "a.jpg"
    // becomes the entry "5" -> SecondaryRealtyPhoto(5, 0, 1, "a.jpg"). A null or empty photos list
    // gives an empty map.
    fun getMapPhotos(): Map<String, SecondaryRealtyPhoto> {
        // mutableMapOf gives a LinkedHashMap, so entries keep the order of the source list. When
        // an id repeats, the entry stays in the place where that id first appeared.
        val map = mutableMapOf<String, SecondaryRealtyPhoto>()
        // Keys are id.toString(), so a photo with a null id lands under the key "null" while
        // its stored id becomes 0. Photos sharing an id overwrite each other, and the last one in
        // the list wins.
        photos?.forEach { item ->
            map[item.id.toString()] = SecondaryRealtyPhoto(
                item.id ?: 0,
                item.ordering ?: 0,
                item.isMain ?: 0,
                item.file ?: ""
            )
        }

        // The mutable map is returned as a read-only Map type. Each call builds a fresh map, so
        // callers never share one instance.
        return map
    }
}
