/*
 * Immutable UI state holding a counter value and its loading flag.
 */
package com.renvotix.dom.newbuild_realty_v2.model.planning

import androidx.compose.runtime.Immutable

@Immutable
data class CounterResult(
    val counter: Int = 0,
    val isLoading: Boolean = false,
)
