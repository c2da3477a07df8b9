/*
 * Holds the header data: build name and address, a hasPrice flag, and the price values kept as
 * strings.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.model

import androidx.compose.runtime.Immutable

@Immutable
data class Header(
    val newBuildName: String?,
    val newBuildAddress: String?,
    val hasPrice: Boolean,
    val priceUah: String?,
    val priceUsd: String?,
    val pricePerMeter: String?
)
