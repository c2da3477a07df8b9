/*
 * AdvertParams is an immutable snapshot of one advert's listing, seller, price and call details,
 * filled in through the nested Builder. Callers chain the Builder setters, each of which writes
 * one field and returns the same Builder, and then call build(); the AdvertParams constructor
 * copies every Builder field into its own property. The snapshot travels as a JSON string through
 * the shared SocketClient.gson instance: toJson() writes it and fromJsonString() reads it back.
 * Building one reads a string resource through AppContextProvider, so the app context must be set
 * before any Builder is created.
 */
package com.renvotix.common.connectWithUser.dto

import com.renvotix.common.AppContextProvider
import com.renvotix.common.R
import com.renvotix.common.dto.RealtyBaseModel
import com.renvotix.common.socket.SocketClient
import com.renvotix.core_api.dto.RealtyData

/**
 * Keeps a reference to the Builder as the stored property builder, so the Builder is also a field
 * of the object and is written by toJson() alongside the copied values, unless the gson setup
 * excludes it.
 */
class AdvertParams(val builder: Builder) {

    companion object {
        /**
         * Returns null instead of throwing, so callers only need a null check. A null json string
         * also comes back as null, since Gson returns null for null input.
         */
        @JvmStatic
        fun fromJsonString(json: String?): AdvertParams? {
            return try {
                SocketClient.gson.fromJson<AdvertParams>(json, AdvertParams::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun toJson(): String {
        return SocketClient.gson.toJson(this)
    }

    /**
     * Each property is read from the builder once, when the object is constructed, so changing the
     * Builder after build() does not change an AdvertParams that already exists.
     */
    val advertId: Int = builder.advertId
    val chatAdvertType: Int = builder.chatAdvertType

    val advertOwnerId: Int = builder.advertOwnerId
    val agencyId: Int = builder.agencyId
    val callPrice: Int = builder.callPrice
    val newbuildId: Int = builder.newbuildId

    val priceUsdFormatted: String = builder.priceUsdFormatted
    val priceUahFormatted: String = builder.priceUahFormatted
    val cityName: String = builder.cityName
    val secureKey: String = builder.secureKey
    val sellerName: String = builder.sellerName
    val sellerType: String = builder.sellerType
    val sellerAvatar: String = builder.sellerAvatar
    val sellerLastVisit: String = builder.sellerLastVisit
    /**
     * This is the only var among the copied properties, so the title can be replaced after build()
     * while every other value stays fixed.
     */
    var advertTitle: String = builder.advertTitle
    val advertLink: String = builder.advertLink

    val isNewbuild: Boolean = builder.isNewbuild
    val isNewbuildAsSecondaryRealty = builder.isNewbuildAsSecondaryRealty
    val isInspectedRealty: Boolean = builder.isInspectedRealty
    val isInspectedRealtor: Boolean = builder.isInspectedRealtor
    val isSold: Boolean = builder.isSold
    val isDeleted: Boolean = builder.isDeleted
    val isSellerOnline: Boolean = builder.isSellerOnline
    val isCalltracking: Boolean = builder.isCalltracking
    val isButtonsVisible: Boolean = builder.isButtonsVisible
    val isTitleVisible: Boolean = builder.isTitleVisible

    val hasCustomCallPrice: Boolean = builder.hasCustomCallPrice
    val offlineData: Boolean = builder.offlineData

    val formType: Int = builder.formType
    val refferalId: Int = builder.refferalId

    /**
     * Object and list properties are shared by reference with the Builder rather than copied. A
     * list passed to phoneDataList() is therefore the same list that this object exposes.
     */
    val realtyData: RealtyData? = builder.realtyData
    val realtyModel: RealtyBaseModel? = builder.realtyModel
    val phoneDataList: List<PhoneData> = builder.phoneDataList
    val callConversionValue: Float = builder.callConversionValue
    val newbuildItem: NewbuildItem? = builder.newbuildItem

    val commercial: Int = builder.commercial
    val page: Int = builder.page
    val notWorkingTo: String =
        builder.notWorkingTo

    /**
     * Holds mutable defaults that the chainable setters overwrite. One Builder can call build()
     * several times, and each call gives a separate AdvertParams with the values set at that
     * moment.
     */
    class Builder {
        var callConversionValue: Float = 0f
        var advertId: Int = 0
        /**
         * The owner id defaults to -1, while the other numeric ids default to 0.
         */
        var advertOwnerId: Int = -1
        var agencyId: Int = 0
        var callPrice: Int = 0
        var newbuildId: Int = 0
        var chatAdvertType: Int = 0

        var priceUsdFormatted: String = ""
        var priceUahFormatted: String = ""
        var cityName: String = ""
        var secureKey: String = ""
        var sellerName: String = ""
        /**
         * Evaluated when the Builder is constructed, so creating a Builder before
         * AppContextProvider has a context fails at this line rather than inside build().
         */
        var sellerType: String = AppContextProvider.getAppContext().getString(R.string.seller)
        var sellerAvatar =
            ""
        var sellerLastVisit = ""
        var advertTitle: String = ""
        var advertLink: String = ""

        var isNewbuild: Boolean = false
        var isNewbuildAsSecondaryRealty: Boolean = false
        var isInspectedRealty: Boolean = false
        var isInspectedRealtor: Boolean = false
        var isSold: Boolean = false
        var isDeleted: Boolean = false
        var isSellerOnline: Boolean = false
        var isCalltracking: Boolean = false
        /**
         * These two flags are the only booleans that default to true.
         */
        var isButtonsVisible: Boolean = true
        var isTitleVisible: Boolean = true

        var hasCustomCallPrice: Boolean = false
        var offlineData: Boolean = false

        var formType: Int = 0
        var refferalId: Int = 0

        var realtyData: RealtyData? = null
        var realtyModel: RealtyBaseModel? = null
        var newbuildItem: NewbuildItem? = null
        /**
         * Defaults to an empty list, so phoneDataList is never null on a built object unless the
         * property is assigned through JSON.
         */
        var phoneDataList: List<PhoneData> = ArrayList()

        var commercial: Int = 0
        var page: Int = 0
        var notWorkingTo: String = ""

        /**
         * Passes this Builder itself to the constructor, which reads all of its current field
         * values.
         */
        fun build(): AdvertParams {
            return AdvertParams(this)
        }

        fun callConversionValue(callConversionValue: Float): Builder {
            this.callConversionValue = callConversionValue
            return this
        }

        fun advertId(advertId: Int): Builder {
            this.advertId = advertId
            return this
        }

        fun advertOwnerId(advertOwnerId: Int): Builder {
            this.advertOwnerId = advertOwnerId
            return this
        }

        fun agencyId(agencyId: Int): Builder {
            this.agencyId = agencyId
            return this
        }

        fun callPrice(callPrice: Int): Builder {
            this.callPrice = callPrice
            return this
        }

        fun newbuildId(newbuildId: Int): Builder {
            this.newbuildId = newbuildId
            return this
        }

        fun chatAdvertType(chatAdvertType: Int): Builder {
            this.chatAdvertType = chatAdvertType
            return this
        }

        fun priceUsdFormatted(priceUsdFormatted: String): Builder {
            this.priceUsdFormatted = priceUsdFormatted
            return this
        }

        fun priceUahFormatted(priceUahFormatted: String): Builder {
            this.priceUahFormatted = priceUahFormatted
            return this
        }

        fun cityName(cityName: String): Builder {
            this.cityName = cityName
            return this
        }

        fun secureKey(secureKey: String): Builder {
            this.secureKey = secureKey
            return this
        }

        fun sellerName(sellerName: String): Builder {
            this.sellerName = sellerName
            return this
        }

        fun sellerType(sellerType: String): Builder {
            this.sellerType = sellerType
            return this
        }

        fun sellerAvatar(sellerAvatar: String): Builder {
            this.sellerAvatar = sellerAvatar
            return this
        }

        fun sellerLastVisit(sellerLastVisit: String): Builder {
            this.sellerLastVisit = sellerLastVisit
            return this
        }

        fun advertTitle(advertTitle: String): Builder {
            this.advertTitle = advertTitle
            return this
        }

        fun advertLink(advertLink: String): Builder {
            this.advertLink = advertLink
            return this
        }

        /**
         * The setter name has a capital B while the field it sets is isNewbuild.
         */
        fun isNewBuild(isNewBuild: Boolean): Builder {
            this.isNewbuild = isNewBuild
            return this
        }

        fun isNewbuildAsSecondaryRealty(isNewbuildAsSecondaryRealty: Boolean): Builder {
            this.isNewbuildAsSecondaryRealty = isNewbuildAsSecondaryRealty
            return this
        }

        fun isInspectedRealty(isInspectedRealty: Boolean): Builder {
            this.isInspectedRealty = isInspectedRealty
            return this
        }

        fun isInspectedRealtor(isInspectedRealtor: Boolean): Builder {
            this.isInspectedRealtor = isInspectedRealtor
            return this
        }

        fun isSold(isSold: Boolean): Builder {
            this.isSold = isSold
            return this
        }

        fun isDeleted(isDeleted: Boolean): Builder {
            this.isDeleted = isDeleted
            return this
        }

        fun isSellerOnline(isSellerOnline: Boolean): Builder {
            this.isSellerOnline = isSellerOnline
            return this
        }

        fun isCalltracking(isCalltracking: Boolean): Builder {
            this.isCalltracking = isCalltracking
            return this
        }

        fun isButtonsVisible(isButtonsVisible: Boolean): Builder {
            this.isButtonsVisible = isButtonsVisible
            return this
        }

        fun isTitleVisible(isTitleVisible: Boolean): Builder {
            this.isTitleVisible = isTitleVisible
            return this
        }

        fun hasCustomCallPrice(hasCustomCallPrice: Boolean): Builder {
            this.hasCustomCallPrice = hasCustomCallPrice
            return this
        }

        /**
         * The setter name differs from the property it sets, offlineData.
         */
        fun isOfflineData(offlineData: Boolean): Builder {
            this.offlineData = offlineData
            return this
        }

        fun refferalId(refferalId: Int): Builder {
            this.refferalId = refferalId
            return this
        }

        fun formType(formType: Int): Builder {
            this.formType = formType
            return this
        }

        /**
         * Takes a non-null value, so the setter can set realtyData and realtyModel but cannot
         * clear them. Only assigning the property directly can set them back to null.
         */
        fun realtyData(realtyData: RealtyData): Builder {
            this.realtyData = realtyData
            return this
        }

        fun realtyModel(realtyModel: RealtyBaseModel): Builder {
            this.realtyModel = realtyModel
            return this
        }

        fun phoneDataList(phoneDataList: List<PhoneData>): Builder {
            this.phoneDataList = phoneDataList
            return this
        }

        /**
         * Unlike the realty setters, this one accepts null and stores it as newbuildItem.
         */
        fun setNewbuild(newbuild: NewbuildItem?): Builder {
            this.newbuildItem = newbuild
            return this
        }

        // Distinct JVM name so it does not clash with the property setter
        @JvmName("commercial")
        fun setCommercial(commercial: Int): Builder {
            // Kotlin callers write setCommercial(...), while Java callers see commercial(...),
            // which matches the naming of the other chainable setters.
            this.commercial = commercial
            return this
        }

        // Distinct JVM name so it does not clash with the property setter
        @JvmName("page")
        fun setPage(page: Int): Builder {
            this.page = page
            return this
        }

        /**
         * Stored exactly as given, with no parsing or format check.
         */
        fun notWorkingTo(notWorkingTo: String): Builder {
            this.notWorkingTo = notWorkingTo
            return this
        }
    }
}
