/*
 * Wraps a MenuRealties value as the only field of a container.
 */
package com.renvotix.dom.myadverts.dto

data class RealtiesData(
    val menuRealties: MenuRealties
)
