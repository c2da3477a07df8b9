/*
 * Opens the secondary-realty advert screen for a tapped item by sending an implicit
 * "VIEW_ADVERT_SECONDARY_REALTY" intent with the item's ids as extras. If no activity resolves the
 * action, the tap does nothing.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import android.content.Intent

import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

class SecondaryRealtyClickHandler(private val fragment: FinalPageNewbuildFragment) : (SecondaryRealtyModel) -> Unit {
    override fun invoke(secondaryRealty: SecondaryRealtyModel) {
        val intent = Intent("VIEW_ADVERT_SECONDARY_REALTY")

        if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
            intent.apply {
                putExtra("advert_id", secondaryRealty.realtyId)
                putExtra("user_id_advert", secondaryRealty.userId)
                putExtra("agency_id", secondaryRealty.agencyId)
                putExtra("referal_id", 0)
                // The district extra is added only when districtId parses as an int. SINGLE_TOP
                // reuses the advert screen if it is already on top.
                secondaryRealty.districtId?.toIntOrNull()?.let { putExtra("district_id", it) }
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            fragment.startActivity(intent)
        }
    }
}
