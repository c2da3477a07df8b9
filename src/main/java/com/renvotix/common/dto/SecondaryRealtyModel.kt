/*
 * Models one property listing as Gson reads it from JSON. Each @SerializedName gives the JSON key,
 * and unannotated properties use their Kotlin name. The class body adds mutable state that callers
 * set: notepad and viewed flags, the AI photo choice, a cached photo URL list, an informer model
 * and duplicate data. getFullPhotosUrls turns the photos map into absolute image URLs, and the
 * generate*Title methods choose between the ...Uk and plain name properties based on langId.
 * equals and hashCode are written by hand over the constructor properties, so no body state
 * affects equality or hashing.
 */
package com.renvotix.common.dto

import androidx.databinding.BaseObservable

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.renvotix.common.AppContextProvider
import com.renvotix.common.R
import com.renvotix.common.util.formatPhotoUrl
import com.renvotix.common.util.formatPhotoUrlWithAiSuffix

/**
 * As a data class it still gets copy and componentN from the constructor, but the explicit equals
 * and hashCode below replace the generated ones. Any constructor property that is added or removed
 * has to be mirrored in both by hand. copy() calls the primary constructor, so a copy starts with
 * default values for every body var: inNotepad and viewed are false and the photo URL cache is
 * null.
 */
data class SecondaryRealtyModel(
    @SerializedName("realty_type_parent_name_uk") val realtyTypeParentNameUk: String?,
    @SerializedName("street_name") val streetName: String?,
    @SerializedName("rooms_count") val roomsCount: Int,
    @SerializedName("metro_station_id") val metroStationId: String?,
    @SerializedName("state_name") val stateName: String?,
    @SerializedName("state_id") val stateId: Int,
    val levels: Int,
    @SerializedName("newbuild_flat_id") val newbuildFlatId: Int,
    @SerializedName("newbuild_plan_id") val newbuildPlanId: Int,
    @SerializedName("user_newbuild_id") val userNewbuildId: Int,
    val newbuildId: Int,
    @SerializedName("district_name_uk") val districtNameUk: String?,
    @SerializedName("metro_station_name") val metroStationName: String?,
    @SerializedName("publishing_date") val publishingDate: String?,
    @SerializedName("price_type") val priceType: String?,
    @SerializedName("currency_type_uk") val currencyTypeUk: String?,
    val price: Int,
    @SerializedName("is_bargain") val isBargain: Int,
    val floor: Int,
    val quality: Int,
    val latitude: Double,
    @SerializedName("main_photo") val mainPhoto: String?,
    @SerializedName("sale_date") val saleDate: String?,
    @SerializedName("is_delete") val isDelete: String?,
    @SerializedName("sleeps_count") val sleepsCount: Int,
    @SerializedName("ares_count") val aresCount: Double,
    @SerializedName("building_number_str") val buildingNumberStr: String?,
    @SerializedName("city_name") val cityName: String?,
    @SerializedName("metro_station_brunch") val metroStationBrunch: Int,
    @SerializedName("user_newbuild_name_uk") val userNewbuildNameUk: String?,
    @SerializedName("price_type_uk") val priceTypeUk: String?,
    @SerializedName("floors_count") val floorsCount: Int,
    @SerializedName("_id") val id: String?,
    @SerializedName("asnu_id") val asnuId: String?,
    @SerializedName("characteristics_values") val characteristicsValues: JsonObject?,
    @SerializedName("city_name_uk") val cityNameUk: String?,
    @SerializedName("total_square_meters") val totalSquareMeters: Double,
    @SerializedName("user_package_id") val userPackageId: Int,
    @SerializedName("street_name_uk") val streetNameUk: String?,
    @SerializedName("advert_type_id") val advertTypeId: Int,
    @SerializedName("advert_type_name") val advertTypeName: String?,
    @SerializedName("is_show_building_no") val isShowBuildingNo: Int,
    val type: String?,
    @SerializedName("advert_title") val advertTitle: Int,
    @SerializedName("is_commercial") val isCommercial: Int,
    @SerializedName("wall_type_uk") val wallTypeUk: String?,
    @SerializedName("street_id") val streetId: String?,
    @SerializedName("beautiful_url") val beautifulUrl: String?,
    @SerializedName("district_type_name") val districtTypeName: String?,
    val description: String?,
    val fullAddress: String?,
    @SerializedName("photos_count") val photosCount: Int,
    @SerializedName("advert_publish_type") val advertPublishType: Int,
    @SerializedName("currency_type") val currencyType: String?,
    val longitude: Double,
    @SerializedName("district_type_id") val districtTypeId: Int,
    @SerializedName("inspected_at") val inspectedAt: String?,
    @SerializedName("digitally_inspected") val digitallyInspected: Int,
    @SerializedName("inspected_plan") val inspectedPlan: Int,
    @SerializedName("levels_expired") val levelsExpired: String?,
    @SerializedName("web_id") val webId: String?,
    @SerializedName("is_exchange") val isExchange: String?,
    @SerializedName("is_exclusive") val isExclusive: Int,
    @SerializedName("district_id") val districtId: String?,
    @SerializedName("wall_type") val wallType: String?,
    @SerializedName("complete_time") val completeTime: Double,
    @SerializedName("description_uk") val descriptionUk: String?,
    @SerializedName("youtube_link") val youtubeLink: String?,
    val inspected: Int,
    @SerializedName("is_verified") val isVerified: Int,
    @SerializedName("user_newbuild_name") val userNewbuildName: String?,
    @SerializedName("price_total") val priceTotal: Int,
    @SerializedName("price_item") val priceItem: Int,
    @SerializedName("is_exchange_uk") val isExchangeUk: String?,
    @SerializedName("realty_type_name") val realtyTypeName: String?,
    @SerializedName("realty_type_parent_id") val realtyTypeParentId: Int,
    @SerializedName("living_square_meters") val livingSquareMeters: Double,
    @SerializedName("state_name_uk") val stateNameUk: String?,
    @SerializedName("advert_type_name_uk") val advertTypeNameUk: String?,
    @SerializedName("realty_type_id") val realtyTypeId: Int,
    @SerializedName("user_ip") val userIp: Int,
    @SerializedName("realty_type_name_uk") val realtyTypeNameUk: String?,
    @SerializedName("city_id") val cityId: Int,
    @SerializedName("plan_ai") val planAi: String?,
    @SerializedName("radius_location") val radiusLocation: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("kitchen_square_meters") val kitchenSquareMeters: Double,
    @SerializedName("flat_number") val flatNumber: String?,
    @SerializedName("realty_id") val realtyId: Int,
    @SerializedName("partner_id") val partnerId: Int,
    @SerializedName("agency_id") val agencyId: Int,
    @SerializedName("date_end") val dateEnd: String?,
    val photos: Map<String, SecondaryRealtyPhoto>?,
    @SerializedName("realty_sale_type") val realtySaleType: Int,
    @SerializedName("metro_station_name_uk") val metroStationNameUk: String?,
    @SerializedName("is_calltracking") val isCalltracking: Int,
    @SerializedName("is_show_street") val isShowStreet: Int?,
    @SerializedName("district_name") val districtName: String?,
    @SerializedName("realty_type_parent_name") val realtyTypeParentName: String?,
    @SerializedName("realtorVerified") val realtorVerified: Boolean,
    val user: User?,
    @SerializedName("priceArr") val priceArr: PriceArr?,
    @SerializedName("call_price") val callPrice: Int,
    @SerializedName("is_developer") val isDeveloper: Int,
    @SerializedName("with_panoramas") val withPanoramas: Int,
    @SerializedName("isBinotel") val isBinotel: Int,
    @SerializedName("secondaryUtp") val secondaryUtp: List<String>?,
    @SerializedName("newbuildUtp") val newbuildUtp: List<String>?,
    @SerializedName("duplicate_copy") val duplicateCopy: Map<String, Int>?,
    @SerializedName("duplicate_original") val duplicateOriginal: Int,
    @SerializedName("chatSecure") val chatSecure: String?,
    @SerializedName("ownerData") val ownerData: OwnerData?,
    @SerializedName("floor_info") val floorInfo: String?,
    @SerializedName("publishing_date_info") val publishingDateInfo: String?,
    @SerializedName("video_inspected") val videoInspected: Int
) : BaseObservable(), RealtyBaseModel, PropertyInNotepad, PropertyViewed {

    // A flag that callers set, false by default. It is not part of equals or hashCode, so changing
    // it leaves equality unchanged.
    var isDuplicateActualInfo: Boolean = false
    // The id of the photo that goes first with the AI suffix. Any value of 0 or less makes
    // getFullPhotosUrls lead with the isMain photo instead. Set it, together with aiPhotoSuffix,
    // before the first getFullPhotosUrls call, because the URL list is cached from that call on.
    var aiPhotoId = 0
    // The suffix passed to formatPhotoUrlWithAiSuffix for the AI photo. A null value is sent as an
    // empty string.
    var aiPhotoSuffix: String? = null

    // The cache that getFullPhotosUrls fills. While it is non-null it is returned unchanged, so a
    // later call rebuilds the list only if this is set back to null first, for example after
    // aiPhotoId changes.
    var fullPhotoUrls: List<String>? = null

    // Builds the photo URL list once and caches it; the AI photo (or the main photo) goes first.
    fun getFullPhotosUrls(photosCount: Int): List<String> {
        // The photosCount parameter shadows the photosCount property, so every count below is the
        // caller's argument. The list is built only on the first call, and later calls return that
        // first result whatever argument they pass.
        if (fullPhotoUrls == null) {
            // If photos is null, nothing is added. An empty list is still stored as the cache, so
            // later calls return it without looking at photos again.
            fullPhotoUrls = mutableListOf<String>().apply {
                photos?.let { photos ->
                    if (aiPhotoId > 0) {
                        // Looks up the AI photo by id among the map values. If no photo has that
                        // id, nothing is added here and the list starts with ordinary photos.
                        photos.values.firstOrNull { it.id == aiPhotoId }?.let {
                            add(
                                "https://cdn.riastatic.com/photos/${
                                    formatPhotoUrlWithAiSuffix(
                                        it.file,
                                        aiPhotoSuffix ?: ""
                                    )
                                }"
                            )
                        }
                        // Takes the first photosCount values in the map's iteration order, drops
                        // the AI photo, then keeps at most photosCount minus the number of URLs
                        // already in the list. Example with photosCount 5 and the AI photo among
                        // the first five: take gives 5, the filter leaves 4, take(5 - 1) keeps 4,
                        // and the total is 5. If the AI photo is sixth, the filter leaves 5 and
                        // take(4) cuts to 4, again 5 in total. If it was not found, size is 0 and
                        // all 5 are kept.
                        photos.values
                            .take(photosCount)
                            .filter { it.id != aiPhotoId }
                            .take(photosCount - size)
                            .forEach { stub ->
                                add("https://cdn.riastatic.com/photos/${formatPhotoUrl(stub.file)}")
                            }

                    } else {
                        // Without an AI photo, the first value with isMain == 1 leads the list.
                        photos.values.firstOrNull {
                            it.isMain == 1
                        }?.let {
                            add("https://cdn.riastatic.com/photos/${formatPhotoUrl(it.file)}")
                        } ?: mainPhoto?.let {
                            // Reached only when no map value has isMain == 1. add returns a
                            // non-null Boolean, so the elvis runs only when firstOrNull finds
                            // nothing. mainPhoto then leads the list unless it is null or blank,
                            // in which case the list starts with the ordinary photos.
                            if (it.isNotBlank()) {
                                add("https://cdn.riastatic.com/photos/${formatPhotoUrl(it)}")
                            }
                        }
                        // The same trimming as in the AI branch, but only entries with isMain == 1
                        // are excluded. Example with photosCount 3 and a main photo first in the
                        // map: the list holds 1, take(3) gives 3, the filter leaves 2, take(3 - 1)
                        // keeps 2, and the total is 3. With no main entry and a blank mainPhoto,
                        // size is 0 and take(3) keeps 3.
                        photos.values
                            .take(photosCount)
                            .filter { it.isMain != 1 }
                            .take(photosCount - size)
                            .forEach { stub ->
                                add("https://cdn.riastatic.com/photos/${formatPhotoUrl(stub.file)}")
                            }
                    }
                }
            }
        }
        // The elvis only satisfies the nullable type of the var. Right after the build above, the
        // cache is already non-null.
        return fullPhotoUrls ?: emptyList()
    }

    // The overridden item id is realtyId, the Int property, not the string id property.
    override val itemId: Int
        get() = realtyId
    // A fixed view type, the same for every instance and not derived from any property.
    override val itemViewType: Int
        get() = 5

    // The backing flag for inNotepad() and updateInNotepad. It is a public var, so it can also be
    // written directly. It is left out of equals and hashCode.
    var inNotepad = false
    override fun inNotepad(): Boolean = inNotepad
    override fun updateInNotepad(inNotepad: Boolean) {
        this.inNotepad = inNotepad
    }

    // Through the interface, only updateViewed changes this flag, and only to true. Clearing it
    // takes a direct assignment.
    var viewed = false
    override fun viewed(): Boolean = viewed
    override fun updateViewed() {
        viewed = true
    }

    // Attached by callers. It is neither compared nor hashed.
    var informerModel: InformerModel? = null

    // Returns an empty string at once when isShowStreet is 0. A null isShowStreet is not 0, so the
    // title is still built in that case.
    fun generateStreetTitle(langId: Int): String {
        if (isShowStreet == 0) return ""
        val streetNameUk = streetNameUk
        val streetNameRu = streetName

        // When langId is 4 and streetNameUk is not blank, streetNameUk is used. Otherwise
        // streetName is used if it is not blank, which includes langId 4 with a blank Uk name. If
        // both are blank, the title is empty.
        var title: String = if (langId == 4 && !streetNameUk.isNullOrBlank()) {
            streetNameUk
        } else if (!streetNameRu.isNullOrBlank()) {
            streetNameRu
        } else {
            ""
        }

        // The building number is added only to a non-empty title and only when isShowBuildingNo is
        // non-zero. A null buildingNumberStr leaves the title unchanged. Example: streetName
        // "Main", buildingNumberStr "12" and isShowBuildingNo 1 give "Main, 12".
        if (isShowBuildingNo != 0 && title.isNotEmpty()) {
            buildingNumberStr?.let { buildingNo ->
                title = "$title, $buildingNo"
            }
        }

        return title
    }

    // Joins generateDistrictTitle with a city name chosen by the same langId rule.
    fun generateDistrictWithCityTitle(langId: Int): String {
        val districtTitle = generateDistrictTitle(langId)
        val cityTitleUk = cityNameUk
        val cityTitleRu = cityName
        // cityNameUk is used only when langId is 4 and it is not blank. The fallback to cityName
        // does not check for blank and only turns null into an empty string, so a blank cityName
        // passes through.
        val cityTitle = if (langId == 4 && !cityTitleUk.isNullOrBlank()) {
            cityNameUk ?: ""
        } else {
            cityTitleRu ?: ""
        }

        // With no district, the city alone is returned. It may be empty, and no prefix is added.
        return if (districtTitle.isBlank()) {
            cityTitle
        } else {
            // When the district and city strings are equal, the name appears once instead of as
            // "X, X".
            if (cityTitle == districtTitle) {
                // The prefix "с." followed by the no_break_space string resource is added only
                // when districtTypeId is 3. The resource is read through AppContextProvider, so
                // the app context must be available whenever this method runs.
                val villagePrefix = if (districtTypeId == 3) "с.${AppContextProvider.getAppContext().getString(R.string.no_break_space)}" else ""
                "$villagePrefix$districtTitle"
            } else {
                // Example: district "A", city "B" and districtTypeId 3 give the prefix followed by
                // "A, B". Any other districtTypeId gives plain "A, B".
                val villagePrefix = if (districtTypeId == 3) "с.${AppContextProvider.getAppContext().getString(R.string.no_break_space)}" else ""
                "$villagePrefix$districtTitle, $cityTitle"
            }
        }
    }

    // Uses the same rule as the street title: districtNameUk when langId is 4 and it is not blank,
    // otherwise districtName if it is not blank, otherwise "". toString is called only after the
    // non-blank check, so it never turns a null into the text "null".
    private fun generateDistrictTitle(langId: Int): String {
        val districtTitleUk = districtNameUk
        val districtTitleRu = districtName

        return if (langId == 4 && !districtTitleUk.isNullOrBlank()) {
            districtNameUk.toString()
        } else if (!districtTitleRu.isNullOrBlank()) {
            districtName.toString()
        } else {
            ""
        }
    }


    // Picks the new-build name between userNewbuildNameUk and userNewbuildName by the same langId
    // rule and non-blank checks, returning "" when both are blank.
    fun generateNewBuildNameTitle(langId: Int): String {
        val newBuildNameUk = userNewbuildNameUk
        val newBuildNameRu = userNewbuildName
        return if (langId == 4 && !newBuildNameUk.isNullOrBlank()) {
            userNewbuildNameUk.toString()
        } else if (!newBuildNameRu.isNullOrBlank()) {
            userNewbuildName.toString()
        } else {
            ""
        }
    }

    // Compares the constructor properties one by one and returns false at the first difference.
    // Body vars such as inNotepad, viewed and fullPhotoUrls are not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecondaryRealtyModel) return false

        if (realtyTypeParentNameUk != other.realtyTypeParentNameUk) return false
        if (streetName != other.streetName) return false
        if (roomsCount != other.roomsCount) return false
        if (metroStationId != other.metroStationId) return false
        if (stateName != other.stateName) return false
        if (stateId != other.stateId) return false
        if (levels != other.levels) return false
        if (newbuildFlatId != other.newbuildFlatId) return false
        if (newbuildPlanId != other.newbuildPlanId) return false
        if (userNewbuildId != other.userNewbuildId) return false
        if (newbuildId != other.newbuildId) return false
        if (districtNameUk != other.districtNameUk) return false
        if (metroStationName != other.metroStationName) return false
        if (publishingDate != other.publishingDate) return false
        if (priceType != other.priceType) return false
        if (currencyTypeUk != other.currencyTypeUk) return false
        if (price != other.price) return false
        if (isBargain != other.isBargain) return false
        if (floor != other.floor) return false
        if (quality != other.quality) return false
        // Doubles are compared with compareTo instead of ==, so NaN equals NaN and 0.0 differs
        // from -0.0. This matches Double.hashCode in hashCode below, which keeps the hashes of
        // equal objects equal.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (mainPhoto != other.mainPhoto) return false
        if (saleDate != other.saleDate) return false
        if (isDelete != other.isDelete) return false
        if (sleepsCount != other.sleepsCount) return false
        if (aresCount.compareTo(other.aresCount) != 0) return false
        if (buildingNumberStr != other.buildingNumberStr) return false
        if (cityName != other.cityName) return false
        if (metroStationBrunch != other.metroStationBrunch) return false
        if (userNewbuildNameUk != other.userNewbuildNameUk) return false
        if (priceTypeUk != other.priceTypeUk) return false
        if (floorsCount != other.floorsCount) return false
        if (id != other.id) return false
        if (asnuId != other.asnuId) return false
        // characteristicsValues is a Gson JsonObject and is compared with its own equals.
        if (characteristicsValues != other.characteristicsValues) return false
        if (cityNameUk != other.cityNameUk) return false
        if (totalSquareMeters.compareTo(other.totalSquareMeters) != 0) return false
        if (userPackageId != other.userPackageId) return false
        if (streetNameUk != other.streetNameUk) return false
        if (advertTypeId != other.advertTypeId) return false
        if (advertTypeName != other.advertTypeName) return false
        if (isShowBuildingNo != other.isShowBuildingNo) return false
        if (type != other.type) return false
        if (advertTitle != other.advertTitle) return false
        if (isCommercial != other.isCommercial) return false
        if (wallTypeUk != other.wallTypeUk) return false
        if (streetId != other.streetId) return false
        if (beautifulUrl != other.beautifulUrl) return false
        if (districtTypeName != other.districtTypeName) return false
        if (description != other.description) return false
        if (fullAddress != other.fullAddress) return false
        if (photosCount != other.photosCount) return false
        if (advertPublishType != other.advertPublishType) return false
        if (currencyType != other.currencyType) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (districtTypeId != other.districtTypeId) return false
        if (inspectedAt != other.inspectedAt) return false
        if (digitallyInspected != other.digitallyInspected) return false
        if (inspectedPlan != other.inspectedPlan) return false
        if (levelsExpired != other.levelsExpired) return false
        if (webId != other.webId) return false
        if (isExchange != other.isExchange) return false
        if (isExclusive != other.isExclusive) return false
        if (districtId != other.districtId) return false
        if (wallType != other.wallType) return false
        if (completeTime.compareTo(other.completeTime) != 0) return false
        if (descriptionUk != other.descriptionUk) return false
        if (youtubeLink != other.youtubeLink) return false
        if (inspected != other.inspected) return false
        if (isVerified != other.isVerified) return false
        if (userNewbuildName != other.userNewbuildName) return false
        if (priceTotal != other.priceTotal) return false
        if (priceItem != other.priceItem) return false
        if (isExchangeUk != other.isExchangeUk) return false
        if (realtyTypeName != other.realtyTypeName) return false
        if (realtyTypeParentId != other.realtyTypeParentId) return false
        if (livingSquareMeters.compareTo(other.livingSquareMeters) != 0) return false
        if (stateNameUk != other.stateNameUk) return false
        if (advertTypeNameUk != other.advertTypeNameUk) return false
        if (realtyTypeId != other.realtyTypeId) return false
        if (userIp != other.userIp) return false
        if (realtyTypeNameUk != other.realtyTypeNameUk) return false
        if (cityId != other.cityId) return false
        if (planAi != other.planAi) return false
        if (radiusLocation != other.radiusLocation) return false
        if (createdAt != other.createdAt) return false
        if (userId != other.userId) return false
        if (kitchenSquareMeters.compareTo(other.kitchenSquareMeters) != 0) return false
        if (flatNumber != other.flatNumber) return false
        if (realtyId != other.realtyId) return false
        if (partnerId != other.partnerId) return false
        if (agencyId != other.agencyId) return false
        if (dateEnd != other.dateEnd) return false
        // photos is compared as a Map, so key order does not matter. The same holds for
        // duplicateCopy, while the Utp lists compare element by element in order.
        if (photos != other.photos) return false
        if (realtySaleType != other.realtySaleType) return false
        if (metroStationNameUk != other.metroStationNameUk) return false
        if (isCalltracking != other.isCalltracking) return false
        if (isShowStreet != other.isShowStreet) return false
        if (districtName != other.districtName) return false
        if (realtyTypeParentName != other.realtyTypeParentName) return false
        // realtorVerified is a plain Boolean and is compared directly. hashCode folds it in as 1
        // or 0.
        if (realtorVerified != other.realtorVerified) return false
        if (user != other.user) return false
        if (priceArr != other.priceArr) return false
        if (callPrice != other.callPrice) return false
        if (isDeveloper != other.isDeveloper) return false
        if (withPanoramas != other.withPanoramas) return false
        if (isBinotel != other.isBinotel) return false
        if (secondaryUtp != other.secondaryUtp) return false
        if (newbuildUtp != other.newbuildUtp) return false
        if (duplicateCopy != other.duplicateCopy) return false
        if (duplicateOriginal != other.duplicateOriginal) return false
        if (chatSecure != other.chatSecure) return false
        if (ownerData != other.ownerData) return false
        if (floorInfo != other.floorInfo) return false
        if (publishingDateInfo != other.publishingDateInfo) return false
        if (videoInspected != other.videoInspected) return false

        // Reached only when every property checked above matched.
        return true
    }

    // Folds the properties into a base-31 polynomial in the same order as equals, with 0 for each
    // null. Example: a null realtyTypeParentNameUk starts at 0, a null streetName keeps 31 * 0 + 0
    // = 0, and roomsCount 2 then gives 31 * 0 + 2 = 2.
    override fun hashCode(): Int {
        var result = realtyTypeParentNameUk?.hashCode() ?: 0
        result = 31 * result + (streetName?.hashCode() ?: 0)
        // Int properties are added as their own value. Int overflow wraps around without error,
        // which is harmless for a hash.
        result = 31 * result + roomsCount
        result = 31 * result + (metroStationId?.hashCode() ?: 0)
        result = 31 * result + (stateName?.hashCode() ?: 0)
        result = 31 * result + stateId
        result = 31 * result + levels
        result = 31 * result + newbuildFlatId
        result = 31 * result + newbuildPlanId
        result = 31 * result + userNewbuildId
        result = 31 * result + newbuildId
        result = 31 * result + (districtNameUk?.hashCode() ?: 0)
        result = 31 * result + (metroStationName?.hashCode() ?: 0)
        result = 31 * result + (publishingDate?.hashCode() ?: 0)
        result = 31 * result + (priceType?.hashCode() ?: 0)
        result = 31 * result + (currencyTypeUk?.hashCode() ?: 0)
        result = 31 * result + price
        result = 31 * result + isBargain
        result = 31 * result + floor
        result = 31 * result + quality
        // Double.hashCode is based on the bit pattern, which agrees with the compareTo checks in
        // equals.
        result = 31 * result + latitude.hashCode()
        result = 31 * result + (mainPhoto?.hashCode() ?: 0)
        result = 31 * result + (saleDate?.hashCode() ?: 0)
        result = 31 * result + (isDelete?.hashCode() ?: 0)
        result = 31 * result + sleepsCount
        result = 31 * result + aresCount.hashCode()
        result = 31 * result + (buildingNumberStr?.hashCode() ?: 0)
        result = 31 * result + (cityName?.hashCode() ?: 0)
        result = 31 * result + metroStationBrunch
        result = 31 * result + (userNewbuildNameUk?.hashCode() ?: 0)
        result = 31 * result + (priceTypeUk?.hashCode() ?: 0)
        result = 31 * result + floorsCount
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (asnuId?.hashCode() ?: 0)
        result = 31 * result + (characteristicsValues?.hashCode() ?: 0)
        result = 31 * result + (cityNameUk?.hashCode() ?: 0)
        result = 31 * result + totalSquareMeters.hashCode()
        result = 31 * result + userPackageId
        result = 31 * result + (streetNameUk?.hashCode() ?: 0)
        result = 31 * result + advertTypeId
        result = 31 * result + (advertTypeName?.hashCode() ?: 0)
        result = 31 * result + isShowBuildingNo
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + advertTitle
        result = 31 * result + isCommercial
        result = 31 * result + (wallTypeUk?.hashCode() ?: 0)
        result = 31 * result + (streetId?.hashCode() ?: 0)
        result = 31 * result + (beautifulUrl?.hashCode() ?: 0)
        result = 31 * result + (districtTypeName?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (fullAddress?.hashCode() ?: 0)
        result = 31 * result + photosCount
        result = 31 * result + advertPublishType
        result = 31 * result + (currencyType?.hashCode() ?: 0)
        result = 31 * result + longitude.hashCode()
        result = 31 * result + districtTypeId
        result = 31 * result + (inspectedAt?.hashCode() ?: 0)
        result = 31 * result + digitallyInspected
        result = 31 * result + inspectedPlan
        result = 31 * result + (levelsExpired?.hashCode() ?: 0)
        result = 31 * result + (webId?.hashCode() ?: 0)
        result = 31 * result + (isExchange?.hashCode() ?: 0)
        result = 31 * result + isExclusive
        result = 31 * result + (districtId?.hashCode() ?: 0)
        result = 31 * result + (wallType?.hashCode() ?: 0)
        result = 31 * result + completeTime.hashCode()
        result = 31 * result + (descriptionUk?.hashCode() ?: 0)
        result = 31 * result + (youtubeLink?.hashCode() ?: 0)
        result = 31 * result + inspected
        result = 31 * result + isVerified
        result = 31 * result + (userNewbuildName?.hashCode() ?: 0)
        result = 31 * result + priceTotal
        result = 31 * result + priceItem
        result = 31 * result + (isExchangeUk?.hashCode() ?: 0)
        result = 31 * result + (realtyTypeName?.hashCode() ?: 0)
        result = 31 * result + realtyTypeParentId
        result = 31 * result + livingSquareMeters.hashCode()
        result = 31 * result + (stateNameUk?.hashCode() ?: 0)
        result = 31 * result + (advertTypeNameUk?.hashCode() ?: 0)
        result = 31 * result + realtyTypeId
        result = 31 * result + userIp
        result = 31 * result + (realtyTypeNameUk?.hashCode() ?: 0)
        result = 31 * result + cityId
        result = 31 * result + (planAi?.hashCode() ?: 0)
        result = 31 * result + (radiusLocation?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + userId
        result = 31 * result + kitchenSquareMeters.hashCode()
        result = 31 * result + (flatNumber?.hashCode() ?: 0)
        result = 31 * result + realtyId
        result = 31 * result + partnerId
        result = 31 * result + agencyId
        result = 31 * result + (dateEnd?.hashCode() ?: 0)
        result = 31 * result + (photos?.hashCode() ?: 0)
        result = 31 * result + realtySaleType
        result = 31 * result + (metroStationNameUk?.hashCode() ?: 0)
        result = 31 * result + isCalltracking
        result = 31 * result + (isShowStreet?.hashCode() ?: 0)
        result = 31 * result + (districtName?.hashCode() ?: 0)
        result = 31 * result + (realtyTypeParentName?.hashCode() ?: 0)
        // A Boolean counts as 1 for true and 0 for false.
        result = 31 * result + (if (realtorVerified) 1 else 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (priceArr?.hashCode() ?: 0)
        result = 31 * result + callPrice
        result = 31 * result + isDeveloper
        result = 31 * result + withPanoramas
        result = 31 * result + isBinotel
        result = 31 * result + (secondaryUtp?.hashCode() ?: 0)
        result = 31 * result + (newbuildUtp?.hashCode() ?: 0)
        result = 31 * result + (duplicateCopy?.hashCode() ?: 0)
        result = 31 * result + duplicateOriginal
        result = 31 * result + (chatSecure?.hashCode() ?: 0)
        result = 31 * result + (ownerData?.hashCode() ?: 0)
        result = 31 * result + (floorInfo?.hashCode() ?: 0)
        result = 31 * result + (publishingDateInfo?.hashCode() ?: 0)
        result = 31 * result + videoInspected
        // Any property added to equals must also be added here, or equal objects could end up with
        // different hashes.
        return result
    }


    // A counter that callers set, 0 by default. Like the other body vars, it is excluded from
    // equals and hashCode and reset by copy().
    var actualDuplicateCount: Int = 0

}
