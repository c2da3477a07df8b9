/*
 * Builds an Ad Manager request whose custom targeting comes from the informer's region, category,
 * advert type and secondary-market flag, and always adds is_debug=false.
 */
package com.renvotix.common.util

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.renvotix.common.dto.InformerTargetParamsModel

@StabilityInferred(parameters = 0)
class DFPBannerParamsProvider {

    fun prepareParamsForDFP(
        targetParamsModel: InformerTargetParamsModel?
    ): AdRequest {
        val adRequestBuilder = AdManagerAdRequest.Builder()
        // With a null model, only is_debug is set.
        targetParamsModel?.let {
            adRequestBuilder.addCustomTargeting(
                "state",
                it.regionId.toString()
            )
            adRequestBuilder.addCustomTargeting(
                "realty_type",
                getRealtyTypeById(it.categoryId)
            )
            adRequestBuilder.addCustomTargeting(
                "advert_type",
                getAdvertTypeById(it.advertTypeId)
            )
            if (it.isSecondaryRealty) {
                adRequestBuilder.addCustomTargeting("realty_class", "bu")
            }
        }
        adRequestBuilder.addCustomTargeting("is_debug", "false")
        return adRequestBuilder.build()
    }

    /**
     * An unmapped id gives an empty value instead of dropping the key, so advertTypeId 2 still
     * sends advert_type, only with an empty value.
     */
    private fun getAdvertTypeById(advertTypeId: Int): String = when (advertTypeId) {
        1 -> "prodazha"
        3 -> "arenda-pomesyachno"
        4 -> "arenda-posutochno"
        else -> ""
    }

    /**
     * Category ids outside the six listed map to an empty value in the same way.
     */
    private fun getRealtyTypeById(realtyTypeId: Int): String = when (realtyTypeId) {
        1 -> "kvartiry"
        4 -> "doma"
        10 -> "ofisy"
        24 -> "uchastki"
        30 -> "garazhi"
        13 -> "kommercheskaya"
        else -> ""
    }
}
