/*
 * Immutable snapshot of the inspection form fields and a loading flag, starting empty and idle.
 */
package com.renvotix.dom.myAdvertsV2

import androidx.compose.runtime.Immutable

@Immutable
data class VideoInspectState (
    val name: String = "",
    val phone: String = "",
    val comment: String = "",
    val isLoading: Boolean = false,
)
