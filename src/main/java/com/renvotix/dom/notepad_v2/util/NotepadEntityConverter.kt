/*
 * Turns saved notepad entries from three sources into one list of RealtyBaseModel: server JSON
 * objects tagged by property_type, locally stored newbuilding and newbuild-plan JSON strings, and
 * RealtyData records for secondary realty. Each public mapper walks its input in order and builds
 * SecondaryRealtyModel, NewbuildingModel or NewBuildPlanModel objects, each marked as being in the
 * notepad. The local mappers point photos at files under the app's files directory through the
 * private path helpers, so the images have to be stored under exactly those names for them to
 * resolve. In three of the four public mappers, an entry that fails to parse is logged and skipped
 * while the rest still go into the list.
 */
package com.renvotix.dom.notepad_v2.util

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.renvotix.common.AppContextProvider
import com.renvotix.common.connectWithUser.dto.DeveloperAddress
import com.renvotix.common.dto.DeveloperFinal
import com.renvotix.common.dto.NewBuild
import com.renvotix.common.dto.NewBuildArea
import com.renvotix.common.dto.NewBuildCity
import com.renvotix.common.dto.NewBuildPhoto
import com.renvotix.common.dto.NewBuildPlanModel
import com.renvotix.common.dto.NewbuildContactInfo
import com.renvotix.common.dto.NewbuildingModel
import com.renvotix.common.dto.OwnerData
import com.renvotix.common.dto.Phone
import com.renvotix.common.dto.PriceArr
import com.renvotix.common.dto.RealtyBaseModel
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.dto.SecondaryRealtyPhoto
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.logE
import com.renvotix.common.util.extension.isAvailablePhotoWithXgSize
import com.renvotix.common.util.extension.isNewbuildingReleased
import com.renvotix.common.util.extension.toList
import com.renvotix.core_api.dto.DatabaseNewbuildData
import com.renvotix.core_api.dto.NewbuildPlanData
import com.renvotix.core_api.dto.RealtyData
import com.renvotix.dom.notepad_v2.model.ResponseNotepadNewBuildPlanModel
import com.renvotix.dom.notepad_v2.model.ResponseNotepadNewbuildingModel
import com.renvotix.dom.notepad_v2.model.ResponseNotepadSecondaryRealtyModel
import java.io.File
import java.lang.reflect.Type
import org.json.JSONObject

/**
 * Holds no state; every mapper lives in the companion object and works only on its arguments, the
 * application context and the shared Gson instances.
 */
class NotepadEntityConverter {

    /**
     * Callers use these functions statically, e.g.
     * NotepadEntityConverter.mapJsonToNotepadBaseModel(list), with no instance of the class.
     */
    companion object {

        /**
         * Maps server notepad JSON to models by reading each object's property_type and parsing
         * the whole object with Gson into the matching response class. A private mapper then
         * converts it to the common model. The output keeps the input order. An object of an
         * unknown type, or one that fails to parse, adds nothing, so the result can be shorter
         * than the input.
         */
        fun mapJsonToNotepadBaseModel(jsonList: List<JsonObject>?): List<RealtyBaseModel> {
            val list = mutableListOf<RealtyBaseModel>()

            // A null input list gives an empty list, not null, so callers can iterate without a
            // null check.
            jsonList ?: return list
            // One Gson instance is created per call and reused for every object in the list.
            val gson = Gson()
            jsonList.forEach {
                try {
                    // 1 - secondary realty, 2 - newbuilding, 3 - newbuild plan
                    val type = if (it.has("property_type")) it["property_type"].asInt else -1
                    // Any other value, including the -1 used when property_type is absent, matches
                    // no branch, and the object is dropped without a log entry. A property_type
                    // that is not a number makes asInt throw, and the catch below handles it.
                    when (type) {
                        1 -> {
                            val model = gson.fromJson(it, ResponseNotepadSecondaryRealtyModel::class.java)
                            list.add(mapResponseToSecondaryRealtyModel(model))
                        }

                        2 -> {
                            val model = gson.fromJson(it, ResponseNotepadNewbuildingModel::class.java)
                            list.add(mapResponseToNewbuildingModel(model))
                        }

                        3 -> {
                            val model = gson.fromJson(it, ResponseNotepadNewBuildPlanModel::class.java)
                            list.add(mapResponseToNewBuildPlanModel(model))
                        }
                    }

                } catch (e: Exception) {
                    // Only the failing object is skipped; the loop goes on with the next one.
                    logE("mapJsonToNotepadBaseModel", e.toString())
                }
            }

            return list
        }

        /**
         * Rebuilds NewbuildingModel objects from locally saved JSON strings. Photo links point to
         * files in app storage, not to remote URLs. A null list gives an empty list. A null entry
         * or an unparsable string throws inside the try, is logged and is skipped. Every model
         * that is built is marked inNotepad and gets its contactInfo.
         */
        fun mapNewbuildingsToNewbuildingModel(allNewbuildings: List<DatabaseNewbuildData?>?): List<RealtyBaseModel> {
            val list = mutableListOf<RealtyBaseModel>()

            // Each element is reduced to its newbuildObj string before parsing, so nothing else
            // from DatabaseNewbuildData is used here.
            allNewbuildings?.map { it?.newbuildObj }?.forEach {
                try {
                    val jsonObj = JSONObject(it)
                    // The id is read as a string and then parsed. A missing or non-numeric
                    // newbuildId becomes 0, and every photo path for that entry then uses a
                    // directory ending in 0.
                    val newbuildId = jsonObj.optString("newbuildId").toIntOrNull() ?: 0
                    val imgPathTo620x460 = "file://${getNewbuildLocalPathToPhoto(newbuildId, jsonObj.optJSONArray("photos")?.optJSONObject(0)?.optString("photoId")?.toIntOrNull() ?: 0)}"

                    val listPhotos = mutableListOf<String>()
                    val photosArray = jsonObj.optJSONArray("photos")
                    if (photosArray != null) {
                        for (i in 0 until photosArray.length()) {
                            // A photo element without a numeric photoId still adds a path, using
                            // id 0, so listPhotos always has the same length as the photos array.
                            listPhotos.add("file://${getNewbuildLocalPathToPhoto(newbuildId, photosArray.optJSONObject(i)?.optString("photoId")?.toIntOrNull() ?: 0)}")
                        }
                    }

                    //---------Contact Info---------------
                    val catalogAddress = jsonObj.optJSONObject("catalogAddress")
                    // Release, first metro station, developer address and developer are all
                    // optional. Every later use goes through safe calls or defaults, so a missing
                    // object gives null or 0 instead of an exception.
                    val release = jsonObj.optJSONObject("release")
                    val nearestMetroStation = jsonObj.optJSONArray("nearestMetroStations")?.optJSONObject(0)
                    // The nested objects are turned back into text and parsed with the shared
                    // SocketClient Gson, so their field mapping follows the DTO classes, not
                    // org.json.
                    val address = jsonObj.optJSONObject("developerAddress")?.let { obj -> SocketClient.gson.fromJson(obj.toString(), DeveloperAddress::class.java) }
                    val developerFinal = jsonObj.optJSONObject("developerFinal")?.let { obj -> SocketClient.gson.fromJson(obj.toString(), DeveloperFinal::class.java) }

                    // The contact name prefers the developer's localized name and falls back to
                    // the newbuilding's own name when developerFinal is absent or has no name.
                    val contactInfo = NewbuildContactInfo(
                        name = developerFinal?.localizedName ?: jsonObj.optString("name"),
                        newbuildId = newbuildId.toString(),
                        newbuildUrl = jsonObj.optString("newbuildUrl"),
                        newbuildUrlRequest = jsonObj.optString("newbuildUrlRequest"),
                        hasCallback = jsonObj.optInt("hasCallback"),
                        trafficSiteUrl = jsonObj.optString("trafficSiteUrl"),
                        plansUrl = jsonObj.optString("plansUrl"),
                        calls = jsonObj.optInt("calls"),
                        commercial = jsonObj.optInt("commercial"),
                        exclusiveAgency = jsonObj.optInt("exclusiveAgency"),
                        hasConsultation = jsonObj.optInt("hasConsultation"),
                        userId = jsonObj.optInt("userId"),
                        developerAddress = address,
                        developerFinal = developerFinal,
                        callConversionValue = jsonObj.optDouble("callConversionValue", 0.0).toFloat(),
                        showPhone = jsonObj.optBoolean("showPhone"),
                        showDynamic = jsonObj.optBoolean("showDynamic"),
                        showRequest = jsonObj.optBoolean("showRequest"),
                        phones = jsonObj.optJSONArray("phones")?.toList() ?: emptyList()
                    )

                    // img and img620x460 both get the same first-photo URI, and logoCircle is
                    // always empty here. areaMin and areaMax come from planAreaMin and planAreaMax
                    // through optDouble without a default, so a missing key yields NaN, not 0.
                    // buildReady is computed from constructionEnd rather than read from the JSON.
                    val newbuildModel = NewbuildingModel(
                        newbuildId = newbuildId,
                        name = jsonObj.optString("name"),
                        img = imgPathTo620x460,
                        img620x460 = imgPathTo620x460,
                        price = jsonObj.optInt("price"),
                        priceFormated = jsonObj.optString("priceFormated"),
                        priceUSD = jsonObj.optString("priceUSD"),
                        areaMin = jsonObj.optDouble("planAreaMin"),
                        areaMax = jsonObj.optDouble("planAreaMax"),
                        planTypeName = jsonObj.optString("planTypeName"),
                        cityId = jsonObj.optInt("cityId"),
                        stateId = jsonObj.optInt("stateId"),
                        street = catalogAddress?.optString("street"),
                        city = catalogAddress?.optString("cityName"),
                        district = catalogAddress?.optString("areaName"),
                        metro = nearestMetroStation?.optJSONObject("metroStation")?.optString("name"),
                        duration = nearestMetroStation?.optInt("duration") ?: 0,
                        mode = nearestMetroStation?.optInt("mode") ?: 0,
                        sold = jsonObj.optString("sold"),
                        release = NewbuildingModel.Release(release?.optString("quarter") ?: "", release?.optInt("year") ?: 0),
                        logoCircle = "",
                        constructionEnd = jsonObj.optString("constructionEnd"),
                        catalogLabels = generateCatalogLabelsObject(jsonObj.optString("catalogLabels")),
                        inNotepad = true,
                        photos = listPhotos,
                        ownerData = OwnerData(developerFinal?.localizedName, developerFinal?.logoCircle, false, address?.timeTo, null, emptyList()),
                        realtorVerified = jsonObj.optBoolean("realtorVerified"),
                        chatSecure = jsonObj.optString("chatSecure"),
                        callPrice = jsonObj.optInt("callPrice"),
                        developerId = jsonObj.optInt("developerId"),
                        estateType = jsonObj.optInt("estateType"),
                        commercial = jsonObj.optInt("commercial"),
                        buildReady = isNewbuildingReleased(jsonObj.optString("constructionEnd")),
                        roomsCounts = listOf()
                    )
                    // contactInfo is set after construction, so it has to happen before the model
                    // is added to the list, or readers of the list would see the model without it.
                    newbuildModel.contactInfo = contactInfo
                    list.add(newbuildModel)
                } catch (e: Exception) {
                    logE("mapNewbuildingsToNewbuildingModel", e.toString())
                }
            }

            // The list holds only the entries that mapped without an exception, in input order.
            return list
        }

        /**
         * Rebuilds NewBuildPlanModel objects from locally saved plan JSON strings, one try per
         * entry, so a failing entry is logged and skipped. The plan's parent newbuilding comes
         * from the nested newbuild object. When that object is present, it also supplies the
         * contact info.
         */
        fun mapNewbuildPlanToNewBuildPlanModel(allNewbuildPlan: List<NewbuildPlanData>?): List<RealtyBaseModel> {
            val list = mutableListOf<RealtyBaseModel>()

            allNewbuildPlan?.map { it.planObj }?.forEach {
                try {
                    val jsonObj = JSONObject(it)
                    val section = jsonObj.optJSONObject("section")
                    val newbuild = jsonObj.optJSONObject("newbuild")
                    val photoArray = jsonObj.optJSONArray("photoIds")
                    val plan_id = jsonObj.optInt("planId")
                    // Only the first photoIds element is used. A missing array gives an empty
                    // photo URL. An empty array still gives a URI, with photo id 0, because
                    // optInt(0) falls back to 0. Example: planId 55 and photoIds [7, 8] give a URI
                    // ending in 55/__7-620x460x80.jpg.
                    val photo_url = if (photoArray != null) "file://${getNewbuildPlanLocalPathToPhoto(plan_id, photoArray.optInt(0))}" else ""
                    // The photo list always has exactly one element, even when the URL is empty.
                    val listPhotos = listOf(NewBuildPhoto(null, photo_url))
                    // Prefers the newbuild's developer object and uses developerFinal only when
                    // developer is absent. The chosen object supplies the ids, name and logo
                    // below.
                    val developer = if (newbuild?.optJSONObject("developer") != null) newbuild?.optJSONObject("developer") else newbuild?.optJSONObject("developerFinal")
                    // The developer address is looked up on the newbuild first, then on the chosen
                    // developer object. If neither has one, the address is null and timeTo in
                    // ownerData is null too.
                    val developerAddress = newbuild?.optJSONObject("developerAddress")?.let { obj -> SocketClient.gson.fromJson(obj.toString(), DeveloperAddress::class.java) } ?: developer?.optJSONObject("developerAddress")?.let { obj -> SocketClient.gson.fromJson(obj.toString(), DeveloperAddress::class.java) }

                    // areaMin uses optDouble without a default, so a missing value becomes NaN
                    // after toFloat. The nested NewBuild gets a DeveloperFinal holding only the
                    // developer id, with empty name and logo. The name and logo that are shown
                    // come from ownerData.
                    val newbuildModel = NewBuildPlanModel(
                        planId = plan_id,
                        planUrl = jsonObj.optString("planUrl"),
                        cityId = jsonObj.optInt("cityId"),
                        stateId = jsonObj.optInt("stateId"),
                        sectionId = section?.optInt("sectionId") ?: 0,
                        roomCount = jsonObj.optInt("roomCount"),
                        areaMin = jsonObj.optDouble("areaMin").toFloat(),
                        areaPrice = jsonObj.optInt("areaPrice"),
                        areaPriceUsd = jsonObj.optInt("areaPriceUsd"),
                        fullAreaPrice = jsonObj.optInt("fullAreaPrice"),
                        fullAreaPriceUsd = jsonObj.optInt("fullAreaPriceUsd"),
                        inNotepad = true,
                        newbuild = NewBuild(
                            name = newbuild?.optString("name") ?: "",
                            newbuildId = newbuild?.optInt("newbuildId") ?: 0,
                            newbuildUrl = null,
                            street = newbuild?.optString("street") ?: "",
                            city = NewBuildCity(newbuild?.optJSONObject("city")?.optString("nominative") ?: ""),
                            area = NewBuildArea(newbuild?.optJSONObject("area")?.optString("name") ?: ""),
                            metro = "",
                            advantageItems = null,
                            buildReady = isNewbuildingReleased(newbuild?.optString("constructionEnd")),
                            constructionEnd = newbuild?.optString("constructionEnd"),
                            cityId = jsonObj.optInt("cityId"),
                            stateId = jsonObj.optInt("stateId"),
                            developerId = developer?.optInt("developerId") ?: 0,
                            developerFinal = DeveloperFinal(developerUrl = "", developerId = developer?.optInt("developerId") ?: 0, localizedName = "", logoCircle = ""),
                            estateType = newbuild?.optInt("estateType") ?: 0,
                            commercial = newbuild?.optInt("commercial") ?: 0
                        ),
                        photos = listPhotos,
                        ownerData = OwnerData(developer?.optString("name"), developer?.optString("logo"), false, developerAddress?.timeTo, null, emptyList()),
                        callPrice = jsonObj.optInt("callPrice"),
                        sold = jsonObj.optString("sold")
                    )

                    // Contact info is attached only when the newbuild object exists. Otherwise the
                    // model still goes into the list, with whatever contactInfo it was constructed
                    // with.
                    newbuild?.let { jsonNewbuild ->
                        val contactInfo = NewbuildContactInfo(
                            name = developer?.optString("name") ?: "",
                            newbuildId = jsonNewbuild.optInt("newbuildId").toString(),
                            newbuildUrl = jsonNewbuild.optString("newbuildUrl"),
                            newbuildUrlRequest = null,
                            hasCallback = jsonNewbuild.optInt("hasCallback"),
                            trafficSiteUrl = jsonNewbuild.optString("trafficSiteUrl"),
                            plansUrl = jsonNewbuild.optString("plansUrl"),
                            calls = jsonNewbuild.optInt("calls"),
                            commercial = jsonNewbuild.optInt("commercial"),
                            exclusiveAgency = jsonNewbuild.optInt("exclusiveAgency"),
                            hasConsultation = jsonNewbuild.optInt("hasConsultation"),
                            userId = jsonNewbuild.optInt("userId"),
                            developerAddress = developerAddress,
                            developerFinal = developer?.let { dev -> DeveloperFinal(developerUrl = dev.optString("developerUrl"), developerId = dev.optInt("developerId"), localizedName = dev.optString("name"), logoCircle = dev.optString("logo")) },
                            callConversionValue = jsonObj.optDouble("callConversionValue", 0.0).toFloat(),
                            showPhone = jsonNewbuild.optBoolean("showPhone"),
                            showDynamic = jsonNewbuild.optBoolean("showDynamic"),
                            showRequest = jsonNewbuild.optBoolean("showRequest"),
                            phones = jsonNewbuild.optJSONArray("phones")?.toList() ?: emptyList()
                        )
                        newbuildModel.contactInfo = contactInfo
                    }
                    list.add(newbuildModel)
                } catch (e: Exception) {
                    logE("mapNewbuildPlanToNotepadBaseModel", e.toString())
                }
            }

            return list
        }

        /**
         * Maps locally stored secondary-realty records to SecondaryRealtyModel. It returns null,
         * not an empty list, for a null input. No try/catch surrounds the loop, so an exception
         * thrown while building any entry leaves the method with no list at all.
         */
        fun mapSecondaryRealtyToRealtyBaseModel(realtyData: List<RealtyData>?): List<RealtyBaseModel>? {
            realtyData ?: return null
            val list = mutableListOf<RealtyBaseModel>()
            realtyData.forEach {
                // The high-quality flag is computed once from the main photo and applied to every
                // photo of the same record. All local paths for that record therefore end in
                // either xg.jpg or f.jpg, never a mix.
                val isAvailablePhotoWithXgSize: Boolean = isAvailablePhotoWithXgSize(it.realty.mainPhoto, true)
                val photoId = it.realty.mainPhoto
                // Photos become a map keyed by their index as a string ("0", "1", ...). Each value
                // carries the realty id, the index (passed twice) and the local file URI. A null
                // photos list gives a null map, and a blank file URL gives an empty path.
                val mapPhotos: Map<String, SecondaryRealtyPhoto>? =
                    it.realty.photos?.mapIndexed { index, photo ->
                        index.toString() to SecondaryRealtyPhoto(
                            it.id,
                            index,
                            index,
                            getSecondaryRealtyLocalPathToPhoto(
                                realtyId = it.id,
                                photoUrl = photo.file,
                                isHighQualityPhoto = isAvailablePhotoWithXgSize
                            )
                        )
                    }?.toMap()
                val model = SecondaryRealtyModel(
                    realtyTypeParentNameUk = null,
                    streetName = it.realty.streetName,
                    roomsCount = it.realty.roomsCount,
                    metroStationId = null,
                    stateName = null,
                    stateId = it.realty.stateId,
                    levels = it.realty.levels,
                    newbuildFlatId = it.realty.newbuildFlatId,
                    newbuildPlanId = it.realty.newbuildPlanId,
                    newbuildId = it.realty.newbuildId,
                    userNewbuildId = it.ownerData.userId,
                    districtName = it.realty.districtName,
                    metroStationName = it.realty.metroStationName,
                    publishingDate = it.realty.publishingDate,
                    priceType = null,
                    currencyTypeUk = null,
                    price = it.realty.price.toInt(),
                    isBargain = 0,
                    floor = it.realty.floor.toInt(),
                    quality = 0,
                    latitude = it.realty.latitude.toDouble(),
                    mainPhoto = photoId,
                    saleDate = it.realty.saleDate,
                    isDelete = it.realty.isDelete.toString(),
                    sleepsCount = it.realty.sleepsCount,
                    aresCount = it.realty.aresCount.toDouble(),
                    buildingNumberStr = it.realty.buildingNumber,
                    cityName = it.realty.cityName,
                    metroStationBrunch = 0,
                    userNewbuildNameUk = null,
                    priceTypeUk = null,
                    floorsCount = it.realty.floorsCount,
                    id = it.id.toString(),
                    asnuId = null,
                    characteristicsValues = JsonObject().apply {
                        addProperty("1792", it.realty.digitalInspection?.registrationNumber?.joinToString(separator = "") ?: "")
                    },
                    cityNameUk = it.realty.cityName,
                    totalSquareMeters = it.realty.totalSquareMeters.toDouble(),
                    userPackageId = 0,
                    streetNameUk = it.realty.streetName,
                    advertTypeId = it.realty.advertTypeId,
                    advertTypeName = null,
                    isShowBuildingNo = it.realty.isShowBuildingNo ?: 0,
                    type = null,
                    advertTitle = 0,
                    isCommercial = 0,
                    wallTypeUk = it.realty.wallType,
                    streetId = null,
                    beautifulUrl = it.realty.beautifulUrl,
                    districtTypeName = null,
                    description = it.realty.description,
                    fullAddress = it.realty.fullAddress,
                    photosCount = 0,
                    advertPublishType = it.realty.advertPublishType,
                    currencyType = it.realty.currencyType,
                    longitude = it.realty.longitude.toDouble(),
                    districtTypeId = it.realty.districtTypeId,
                    inspectedAt = it.realty.inspectedAt,
                    digitallyInspected = it.realty.digitallyInspected,
                    inspectedPlan = 0,
                    levelsExpired = it.realty.levelsExpired,
                    webId = null,
                    isExchange = null,
                    isExclusive = 0,
                    districtId = it.realty.districtId.toString(),
                    wallType = it.realty.wallType,
                    completeTime = 0.0,
                    descriptionUk = it.realty.description,
                    youtubeLink = it.realty.youtubeLink,
                    inspected = it.realty.inspected,
                    isVerified = when {
                        // Agency verification is checked first, so a record that is both
                        // agency-verified and from an inspected realtor gets 2; inspected realtor
                        // alone gets 1, otherwise 0.
                        it.agencyData.verified -> 2
                        it.ownerData.isInspectedRealtor -> 1
                        else -> 0
                    },
                    userNewbuildName = null,
                    priceTotal = it.realty.price.toInt(),
                    priceItem = it.realty.priceItem.toInt(),
                    isExchangeUk = null,
                    realtyTypeName = null,
                    realtyTypeParentId = it.realty.realtyTypeParentId,
                    livingSquareMeters = it.realty.livingSquareMeters.toDouble(),
                    stateNameUk = null,
                    advertTypeNameUk = null,
                    realtyTypeId = it.realty.realtyTypeId,
                    userIp = 0,
                    realtyTypeNameUk = null,
                    cityId = it.realty.cityId,
                    planAi = null,
                    radiusLocation = null,
                    createdAt = null,
                    userId = it.realty.userId,
                    kitchenSquareMeters = it.realty.kitchenSquareMeters.toDouble(),
                    flatNumber = null,
                    realtyId = it.realty.realtyId?.toInt() ?: 0,
                    partnerId = it.realty.partnerId,
                    agencyId = it.realty.agencyId,
                    dateEnd = it.realty.dateEnd,
                    photos = mapPhotos,
                    realtySaleType = it.realty.realtySaleType?.toInt() ?: 0,
                    metroStationNameUk = it.realty.metroStationName,
                    isCalltracking = it.realty.isCalltracking,
                    isShowStreet = it.realty.isShowStreet,
                    districtNameUk = it.realty.districtName,
                    realtyTypeParentName = null,
                    realtorVerified = it.ownerData.isInspectedRealtor,
                    user = null,
                    priceArr = PriceArr(
                        USD = it.realty.prices?.priceUsd,
                        EUR = it.realty.prices?.priceEur,
                        UAH = it.realty.prices?.priceUah
                    ),
                    callPrice = it.realty.callPrice ?: 0,
                    isDeveloper = 0,
                    withPanoramas = 0,
                    isBinotel = 0,
                    secondaryUtp = it.realty.utp,
                    newbuildUtp = null,
                    duplicateCopy = null,
                    duplicateOriginal = it.realty.duplicateOriginal,
                    chatSecure = it.realty.secureKey,
                    ownerData = OwnerData(
                        name = it.ownerData.name,
                        avatar = it.ownerData.avatar,
                        isOnline = false,
                        timeFromLastVisit = null,
                        userTypeName = it.ownerData.userTypeName,
                        phones = it.ownerData.phones?.map { phone -> Phone(
                            phoneNum = phone.phoneNum,
                            checked = if (phone.checked) 1 else 0
                        ) } ?: listOf()
                    ),
                    floorInfo = "",
                    publishingDateInfo = "",
                    videoInspected = it.realty.videoInspected
                )

                // inNotepad is set after construction, so it is also true on every model this
                // method returns.
                model.inNotepad = true
                list.add(model)
            }
            // On success, the list has exactly one model per input record, in input order.
            return list
        }

        private fun getNewbuildPlanLocalPathToPhoto(planId: Int, photoId: Int): String {
            val pathToPhotosRia = "com.renvotix.dom/photos/DOM.RIA."
            val filePath = File(AppContextProvider.getAppContext().filesDir, "$pathToPhotosRia$planId")
            return "${filePath.path}/__$photoId-620x460x80.jpg"
        }

        /**
         * Derives a local photo URI from a remote photo URL by keeping only its base file name and
         * adding a quality suffix. A null or blank URL returns an empty string.
         */
        private fun getSecondaryRealtyLocalPathToPhoto(
            realtyId: Int,
            photoUrl: String?,
            isHighQualityPhoto: Boolean
        ): String {
            if (photoUrl.isNullOrBlank()) return ""

            var localPath = ""
            val pathToPhotosRia = "com.renvotix.dom/photos/DOM.RIA."
            val filePath = File(AppContextProvider.getAppContext().filesDir, "$pathToPhotosRia$realtyId")
            val dirPath = "file://${filePath.path}"

            try {
                // Takes the text between the last slash and the last dot and appends xg.jpg or
                // f.jpg. Example: ".../photos/abc123.jpg" with high quality gives
                // "<dir>/abc123xg.jpg", otherwise "<dir>/abc123f.jpg". A URL with no dot, or whose
                // last dot comes before its last slash, makes substring throw, and the catch below
                // handles that.
                localPath = "$dirPath/${photoUrl.substring(photoUrl.lastIndexOf("/") + 1, photoUrl.lastIndexOf("."))}${if (isHighQualityPhoto) "xg.jpg" else "f.jpg"}"
            } catch (e: Exception) {
                // malformed photo url: the path stays empty
            }

            return localPath
        }

        private fun getNewbuildLocalPathToPhoto(newbuildId: Int, photoId: Int): String {
            val pathToPhotosRia = "com.renvotix.dom/photos/DOM.RIA."
            val filePath = File(AppContextProvider.getAppContext().filesDir, "$pathToPhotosRia$newbuildId")
            return "${filePath.path}/__$photoId-1080x0.jpg"
        }

        /**
         * Parses a JSON array string of catalog labels. It returns null when the input is null or
         * when parsing throws, and in the second case it logs the error.
         */
        private fun generateCatalogLabelsObject(catalogLabelsJsonStr: String?): List<NewbuildingModel.CatalogLabel>? {
            var catalogLabels : List<NewbuildingModel.CatalogLabel>? = null
            try {
                if (catalogLabelsJsonStr != null) {
                    val gson = Gson()
                    // The TypeToken subclass keeps the generic List<CatalogLabel> type at runtime,
                    // so Gson builds CatalogLabel elements instead of generic maps.
                    val token: Type = object : TypeToken<List<NewbuildingModel.CatalogLabel>>() {}.type
                    catalogLabels = gson.fromJson<List<NewbuildingModel.CatalogLabel>>(catalogLabelsJsonStr, token)
                }
            } catch (e: Exception) {
                logE("generateCatalogLabelsObject", e.toString())
            }

            return catalogLabels
        }

        /**
         * Copies a Gson-parsed secondary-realty response into SecondaryRealtyModel field by field.
         * A few fields are converted on the way: a null stateId becomes 0, isBinotel turns from
         * Boolean into 1 or 0, and streetId, districtId and radiusLocation become strings. user is
         * always null and floorInfo is always empty.
         */
        private fun mapResponseToSecondaryRealtyModel(response: ResponseNotepadSecondaryRealtyModel): SecondaryRealtyModel {
            val secondaryModel = SecondaryRealtyModel(
                realtyTypeParentNameUk = response.realtyTypeParentNameUk,
                streetName = response.streetName,
                roomsCount = response.roomsCount,
                metroStationId = null,
                stateName = response.stateName,
                stateId = response.stateId ?: 0,
                levels = response.levels,
                newbuildFlatId = response.newbuildFlatId,
                newbuildPlanId = response.newbuildPlanId,
                userNewbuildId = response.userNewbuildId,
                newbuildId = response.newbuildId,
                districtName = response.districtNameUk,
                metroStationName = response.metroStationNameRu,
                publishingDate = response.publishingDate,
                priceType = response.priceType,
                currencyTypeUk = response.currencyTypeUk,
                price = response.price,
                isBargain = response.isBargain,
                floor = response.floor,
                quality = response.quality,
                latitude = response.latitude,
                mainPhoto = response.mainPhoto,
                saleDate = response.saleDate,
                isDelete = response.isDelete,
                sleepsCount = response.sleepsCount,
                aresCount = response.aresCount,
                buildingNumberStr = response.buildingNumberStr,
                cityName = response.cityName,
                metroStationBrunch = response.metroStationBrunch,
                userNewbuildNameUk = response.userNewbuildNameUk,
                priceTypeUk = response.priceTypeUk,
                floorsCount = response.floorsCount,
                id = response.id,
                asnuId = response.asnuId,
                characteristicsValues = response.characteristicsValues,
                cityNameUk = response.cityNameUk,
                totalSquareMeters = response.totalSquareMeters,
                userPackageId = response.userPackageId,
                streetNameUk = response.streetNameUk,
                advertTypeId = response.advertTypeId,
                advertTypeName = response.advertTypeName,
                isShowBuildingNo = response.isShowBuildingNo,
                type = response.type,
                advertTitle = response.advertTitle,
                isCommercial = response.isCommercial,
                wallTypeUk = response.wallTypeUk,
                streetId = response.streetId.toString(),
                beautifulUrl = response.beautifulUrl,
                districtTypeName = response.districtTypeName,
                description = response.description,
                fullAddress = response.fullAddress,
                photosCount = response.photosCount,
                advertPublishType = response.advertPublishType,
                currencyType = response.currencyType,
                longitude = response.longitude,
                districtTypeId = response.districtTypeId,
                inspectedAt = response.inspectedAt,
                digitallyInspected = response.digitallyInspected,
                inspectedPlan = response.inspectedPlan,
                levelsExpired = response.levelsExpired,
                webId = response.webId,
                isExchange = response.isExchange,
                isExclusive = response.isExclusive,
                districtId = response.districtId.toString(),
                wallType = response.wallType,
                completeTime = response.completeTime,
                descriptionUk = response.descriptionUk,
                youtubeLink = response.youtubeLink,
                inspected = response.inspected,
                isVerified = response.isVerified,
                userNewbuildName = response.userNewbuildName,
                priceTotal = response.priceTotal,
                priceItem = response.priceItem,
                isExchangeUk = response.isExchangeUk,
                realtyTypeName = response.realtyTypeName,
                realtyTypeParentId = response.realtyTypeParentId,
                livingSquareMeters = response.livingSquareMeters,
                stateNameUk = response.stateNameUk,
                advertTypeNameUk = response.advertTypeNameUk,
                realtyTypeId = response.realtyTypeId,
                userIp = response.userIp,
                realtyTypeNameUk = response.realtyTypeNameUk,
                cityId = response.cityId,
                planAi = response.planAi,
                radiusLocation = response.radiusLocation.toString(),
                createdAt = response.createdAt,
                userId = response.userId,
                kitchenSquareMeters = response.kitchenSquareMeters,
                flatNumber = response.flatNumber,
                realtyId = response.realtyId,
                partnerId = response.partnerId,
                agencyId = response.agencyId,
                dateEnd = response.dateEnd,
                photos = response.getMapPhotos(),
                realtySaleType = response.realtySaleType,
                metroStationNameUk = response.metroStationNameUk,
                isCalltracking = response.isCalltracking,
                isShowStreet = response.isShowStreet,
                districtNameUk = response.districtName,
                realtyTypeParentName = response.realtyTypeParentName,
                realtorVerified = response.realtorVerified,
                user = null,
                priceArr = response.getCommonPriceArr(),
                callPrice = response.callPrice,
                isDeveloper = response.isDeveloper,
                withPanoramas = response.withPanoramas,
                isBinotel = if (response.isBinotel) 1 else 0,
                secondaryUtp = response.secondaryUtp,
                newbuildUtp = response.newbuildUtp,
                duplicateCopy = response.duplicateCopy?.map { number -> Pair(number.toString(), number) }?.toMap(),
                duplicateOriginal = response.duplicateOriginal,
                chatSecure = response.chatSecure,
                ownerData = response.ownerData,
                floorInfo = "",
                publishingDateInfo = response.publishingDateInfo,
                videoInspected = response.videoInspected
            )
            // inNotepad is set after construction, so every secondary model from the JSON path is
            // marked as in the notepad.
            secondaryModel.inNotepad = true
            return secondaryModel
        }

        /**
         * Builds a NewBuildPlanModel and its nested NewBuild from a flat plan response. Null city
         * and district names become empty strings. constructionEnd is always empty, while
         * buildReady is taken from the response. The nested DeveloperFinal carries only the
         * developer id.
         */
        private fun mapResponseToNewBuildPlanModel(response: ResponseNotepadNewBuildPlanModel): NewBuildPlanModel {
            val planModel = NewBuildPlanModel(
                planId = response.planId,
                planUrl = response.planUrl,
                cityId = response.cityId,
                stateId = response.stateId,
                sectionId = response.sectionId,
                roomCount = response.roomCount,
                areaMin = response.areaMin,
                areaPrice = response.areaPrice,
                areaPriceUsd = response.areaPriceUsd,
                fullAreaPrice = response.fullAreaPrice,
                fullAreaPriceUsd = response.fullAreaPriceUsd,
                inNotepad = true,
                newbuild = NewBuild(
                    name = response.name,
                    newbuildId = response.newbuildId,
                    newbuildUrl = null,
                    street = response.street,
                    city = NewBuildCity(nominative = response.city ?: ""),
                    area = NewBuildArea(name = response.district ?: ""),
                    metro = response.metro,
                    advantageItems = null,
                    buildReady = response.buildReady,
                    constructionEnd = "",
                    developerId = response.developerId,
                    estateType = response.estateType,
                    commercial = response.commercial,
                    cityId = response.cityId,
                    stateId = response.stateId,
                    developerFinal = DeveloperFinal(
                        developerId = response.developerId,
                        developerUrl = "",
                        logoCircle = "",
                        localizedName = "",
                    )
                ),
                photos = response.photos?.map { NewBuildPhoto(null, response.img_plan_620x460) },
                ownerData = response.ownerData,
                callPrice = response.callPrice,
                sold = response.sold
            )
            return planModel
        }

        /**
         * Copies a newbuilding response into NewbuildingModel. release, catalogLabels and
         * roomsCounts are mapped only when present, so they stay null otherwise. A null buildReady
         * becomes false. Room counts keep only roomCount and fullAreaPrice.
         */
        private fun mapResponseToNewbuildingModel(response: ResponseNotepadNewbuildingModel): NewbuildingModel {
            return NewbuildingModel(
                newbuildId = response.newbuildId,
                name = response.name,
                img = response.img,
                img620x460 = response.img620x460,
                price = response.price,
                priceFormated = response.priceFormated,
                priceUSD = response.priceUSD,
                areaMin = response.areaMin,
                areaMax = response.areaMax,
                planTypeName = response.planTypeName,
                cityId = response.cityId,
                stateId = response.stateId,
                street = response.street,
                city = response.city,
                district = response.district,
                metro = response.metro,
                duration = response.duration,
                mode = response.mode,
                sold = response.sold,
                release = response.release?.let { NewbuildingModel.Release(it.quarter, it.year) },
                logoCircle = response.logoCircle,
                constructionEnd = response.constructionEnd,
                catalogLabels = response.catalogLabels?.map { NewbuildingModel.CatalogLabel(it.color, it.text) },
                inNotepad = true,
                photos = response.getListPhotos(),
                ownerData = response.ownerData,
                realtorVerified = response.realtorVerified,
                chatSecure = response.chatSecure,
                callPrice = response.callPrice,
                developerId = response.developerId,
                estateType = response.estateType,
                commercial = response.commercial,
                buildReady = response.buildReady ?: false,
                roomsCounts = response.roomsCounts?.map { NewbuildingModel.RoomsCount(roomCount = it.roomCount, fullAreaPrice = it.fullAreaPrice) }
            )
        }
    }
}
