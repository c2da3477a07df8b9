/*
 * Holds a count, defaulting to 0, alongside a list of MyAdvert items.
 */
package com.renvotix.dom.myadverts.dto

data class MenuRealties(
    val count: Int = 0,
    val items: List<MyAdvert>
)
