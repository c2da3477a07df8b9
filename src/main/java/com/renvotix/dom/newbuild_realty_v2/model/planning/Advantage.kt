/*
 * Immutable UI model pairing an advantage title with a special-item flag.
 */
package com.renvotix.dom.newbuild_realty_v2.model.planning

import androidx.compose.runtime.Immutable

@Immutable
data class Advantage(
    val title: String = "",
    val isSpecial: Boolean = false
)
