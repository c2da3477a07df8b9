/*
 * Holds one chip's text and style; the style defaults to Secondary, the same default Tag uses.
 */
package com.renvotix.dom.composesystem.element.tag

data class TagModel(
    val text: String,
    val style: TagStyle = TagStyle.Secondary,
)
