/*
 * One recommended listing with a required id; name, image URL, price and address may be null.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose

import androidx.compose.runtime.Immutable

@Immutable
data class RecommendationItem(
    val id: String,
    val name: String?,
    val imageUrl: String?,
    val price: String?,
    val address: String?,
)
