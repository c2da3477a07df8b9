/*
 * Groups the promotion start, end and text strings, each of which may be null.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

data class Promos (
    val promoStart: String?,
    val promoEnd: String?,
    val promoText: String?,
    val promoShort: String?
)
