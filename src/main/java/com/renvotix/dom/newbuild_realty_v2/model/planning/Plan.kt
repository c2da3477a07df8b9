/*
 * Holds one floor plan for display: prices and area come as preformatted strings, while the room
 * count, flat count and full-area price stay numeric.
 */
package com.renvotix.dom.newbuild_realty_v2.model.planning

import androidx.compose.runtime.Immutable
import com.renvotix.dom.composesystem.core.UiText

/**
 * Every field has a default, so Plan() gives an empty placeholder whose construction-end text is
 * an empty dynamic string.
 */
@Immutable
data class Plan (
    val planId: String = "",
    val sectionId: Int = 0,
    val newbuildId: Int = 0,
    val photoUrl: String = "",
    val fullAreaPriceUsdFormat: String = "",
    val areaPriceUsdFormat: String = "",
    val areaPriceFormat: String = "",
    val fullAreaPriceFormat: String = "",
    val area: String = "",
    val constructionEndFormated: UiText = UiText.DynamicString(""),
    val isConstructionEnded: Boolean = false,
    val titleFlatsInSelling: String = "",
    val flatsCount: Int = 0,
    val inNotepad: Boolean = false,
    val roomCount: Int = 0,
    val fullAreaPrice: Int = 0
)
