/*
 * Wraps a RealtiesCount value as the only field of a container.
 */
package com.renvotix.dom.myadverts.dto

data class RealtiesCountData(
    val realtiesCount: RealtiesCount
)
