package com.renvotix.dom.composesystem.element.select

/**
 * Data class to hold a select item.
 *
 * @param title select item title
 * @param iconId optional icon for select item
 * @param selected whether the select item is selected
 * @param value value carried by select item
 */
data class SelectModel<T>(
    val title: String,
    val iconId: Int? = null,
    val selected: Boolean = false,
    val value: T,
)
