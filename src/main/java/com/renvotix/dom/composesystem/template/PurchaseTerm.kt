/*
 * Immutable model for a titled group of purchase terms, each a PurchaseTermItem.
 */
package com.renvotix.dom.composesystem.template

import androidx.compose.runtime.Immutable

@Immutable
data class PurchaseTerm(
    val title: String = "",
    val items: List<PurchaseTermItem> = emptyList()
)
