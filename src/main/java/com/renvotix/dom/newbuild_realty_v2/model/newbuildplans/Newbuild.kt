/*
 * Carries the data for one residential complex: identity, location, prices, developer, promotions,
 * payment options, sections and flags that control what is shown, such as phones, dynamics and
 * requests. Most reference fields are nullable, and several have null defaults so callers may
 * leave them out. districtRating is the one var field and can be reassigned after construction.
 * The only logic is the developerAddressCommon getter, which merges up to three address sources
 * into one value of the shared DeveloperAddress type.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

import com.renvotix.core_api.dto.DistrictStat
import com.renvotix.core_api.dto.InfrastructureItems
import com.renvotix.core_api.dto.PartPayment
import com.renvotix.core_api.dto.Promo
import com.renvotix.dom.newbuild_realty_v2.model.Section

/**
 * Данные про ЖК
 */
data class Newbuild(
    val newbuildId: Int,
    val userId: Int,
    val name: String?,
    val lastPriceDateFormat: String?,
    val promos: List<Promo>?,
    val user: User?,
    /**
     * Информация о городе
     */
    val city: City?,
    val area: Area?,
    val cityId: Int,
    val stateId: Int,
    val street: String?,
    val withFlats: Boolean,
    val trafficSiteUrl: String?,
    val newbuildUrl: String?,
    val lastPriceDate: String?,
    val isInspected: Boolean,
    val chatSecureKey: String?,
    val currencyRate: Float,
    val consultationRequest: Int,
    val installment: PartPayment?,
    val credit: PartPayment?,
    val nearestMetroStations: List<NearestMetroStations>?,
    val infrastructureItems: List<InfrastructureItems>?,
    val sections: List<Section>?,
    val longitude: Float,
    val latitude: Float,
    val sold: String?,
    val developer: Developer?,
    val phones: List<String>?,
    val callPrice: Int?,
    val hasCallback: Int,
    val hasConsultation: Int,
    val catalogAddress: CatalogAddress? = null,
    val fullPriceFormated: String? = null,
    val fullPriceUsd: String? = null,
    val fullAreaPriceUsdFormated: String? = null,
    val price: String? = null,
    val priceFormated: String? = null,
    val priceUSD: String? = null,
    val advantageItems: List<AdvantageItems>?,
    val developerFinal: Developer? = null,
    val developerAddress: com.renvotix.common.connectWithUser.dto.DeveloperAddress?,
    val districtId: Int,
    val calls: Int?,
    val commercial: Int?,
    val callConversionValue: Float,
    val newbuildUrlRequest: String,
    var districtRating: DistrictStat?,

    val release: Release? = null,

    val inspectedMessages: String?,

    /**
     * Коммунальные платежи
     */
    val communalComponents: List<String>?,

    /**
     * Скрывать/не Скрывать телефоны
     */
    val showPhone: Boolean,
    val showDynamic: Boolean,
    val showRequest: Boolean,

    val estateType: Int,
    val constructionEnd: String
) {
    /**
     * Адрес застройщика в общем формате: свой адрес, иначе адрес из developer или developerFinal
     */
    val developerAddressCommon: com.renvotix.common.connectWithUser.dto.DeveloperAddress?
        get() {
        // The top-level developerAddress is returned as the same object, with no copy made. Only
        // the fallback path builds a new object, and it does so on each read. developerFinal is
        // used when developer is null or developer has no address. For example, if
        // developerAddress is null, developer is set but its address is null, and developerFinal
        // has an address, then that address is converted. If all three are null, the getter
        // returns null.
        return developerAddress
            ?: (developer?.developerAddress
                ?: developerFinal?.developerAddress)?.let {
                // Here the nested address is copied into the common DeveloperAddress type. The
                // source carries no working flag or schedule, so isWork is false and schedule empty.
                com.renvotix.common.connectWithUser.dto.DeveloperAddress(
                    address = it.address,
                    dayFrom = it.dayFrom,
                    dayTo = it.dayTo,
                    timeFrom = it.timeFrom,
                    timeTo = it.timeTo,
                    saturdayTimeTo = it.saturdayTimeTo,
                    saturdayTimeFrom = it.saturdayTimeFrom,
                    sundayTimeFrom = it.sundayTimeFrom,
                    sundayTimeTo = it.sundayTimeTo,
                    isWork = false,
                    schedule = emptyList()
                )
            }
    }
}
