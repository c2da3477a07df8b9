/*
 * Bundles an advert's integer ids and type codes, all defaulting to zero.
 */
package com.renvotix.dom.myAdvertsV2

data class AdvertInformation(
    val cityId: Int = 0,
    val realtyId: Int = 0,
    val agencyId: Int = 0,
    val realtySaleType: Int = 0,
    val formType: Int = 0,
    val userId: Int = 0
)
