/*
 * Compose-stable key and value pair, compared by value as a data class.
 */
package com.renvotix.dom.newbuild_realty_v2.model.planning

import androidx.compose.runtime.Immutable

@Immutable
data class FilterItem(
    val key: String,
    val value: String
)
