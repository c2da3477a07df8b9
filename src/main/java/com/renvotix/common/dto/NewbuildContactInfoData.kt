/*
 * Holds a list of NewbuildContactInfo entries, carried as the data field of
 * NewbuildContactInfoObject.
 */
package com.renvotix.common.dto

data class NewbuildContactInfoData(
    val newbuilds: List<NewbuildContactInfo>
)
