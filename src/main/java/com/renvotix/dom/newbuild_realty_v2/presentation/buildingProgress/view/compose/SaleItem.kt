/*
 * Holds one sale listing's display values as an immutable Compose model, where only imageUrl must
 * be non-null.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose

import androidx.compose.runtime.Immutable

@Immutable
data class SaleItem(
    val id: String?,
    val name: String?,
    val price: String?,
    val address: String?,
    val badge: String?,
    val description: String?,
    val imageUrl: String,
    val imageBadge: String?
)
