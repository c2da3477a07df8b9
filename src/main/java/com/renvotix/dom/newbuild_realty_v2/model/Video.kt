/*
 * Immutable value describing one video by source, id, title and duration string.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class Video(
    val src: String,
    val videoId: String,
    val title: String,
    val durationFormated: String
)
