/*
 * Immutable developer profile with contact phones, seller details, rating and sales statistics.
 */
package com.renvotix.dom.newbuild_realty_v2.model.planning

import androidx.compose.runtime.Immutable
import com.renvotix.dom.composesystem.template.SellerInfo

/**
 * The registration date and both sold counts are nullable, so null stands for an unknown value,
 * unlike zero.
 */
@Immutable
data class DeveloperInfo(
    val phones: List<String> = emptyList(),
    val sellerInfo: SellerInfo = SellerInfo(),
    val rating: Float = 0F,
    val registeredDate: String? = null,
    val notSoldCount: Int? = null,
    val soldCount: Int? = null,
    val developerUrl: String = ""
)
