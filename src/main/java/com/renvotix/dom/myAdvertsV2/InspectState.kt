/*
 * Immutable form state for an inspection request: text fields, optional price, loading flag.
 */
package com.renvotix.dom.myAdvertsV2

import androidx.compose.runtime.Immutable

@Immutable
data class InspectState(
    val name: String = "",
    val phone: String = "",
    val comment: String = "",
    val price: String? = null,
    val isLoading: Boolean = false
)
