/*
 * Holds one photo's id and the date it was added, both possibly null.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class SectionPhoto(
    val photoId: String?,
    val dateAdd: String?
)
