/*
 * Immutable model for one purchase term, with a flag for whether it includes consultation.
 */
package com.renvotix.dom.composesystem.template

import androidx.compose.runtime.Immutable

@Immutable
data class PurchaseTermItem(
    val title: String = "",
    val description: String = "",
    val hasConsultation: Boolean = false
)
