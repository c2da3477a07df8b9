/*
 * Text block with title, paragraphs and a link; every field is nullable.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class RiaWinner(
    val title: String?,
    val textList: List<String>?,
    val url: String?,
    val urlText: String?,
)
