/*
 * Groups seller details for the screen: the shared SellerInfo, a Float rating, achievement
 * strings, optional phones, url and name, and flags for showing the phone and request actions.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.model

import androidx.compose.runtime.Immutable
import com.renvotix.dom.composesystem.template.SellerInfo

@Immutable
data class Seller(
    val info: SellerInfo,
    val rating: Float,
    val achievements: List<String>,
    val showRequest: Boolean,
    val phonesFormatted: List<String>?,
    val url: String?,
    val name: String?,
    val showPhone: Boolean
)
