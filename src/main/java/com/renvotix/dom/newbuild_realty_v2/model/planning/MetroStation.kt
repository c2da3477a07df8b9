/*
 * Holds a metro station's name plus integer duration, line and mode, each defaulting to zero.
 */
package com.renvotix.dom.newbuild_realty_v2.model.planning

import androidx.compose.runtime.Immutable

@Immutable
data class MetroStation(
    val name:String = "",
    val duration:Int = 0,
    val line:Int = 0,
    val mode: Int = 0
)
