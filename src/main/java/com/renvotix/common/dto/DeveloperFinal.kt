/*
 * Developer record where every field is nullable, so callers must handle absent values.
 */
package com.renvotix.common.dto

data class DeveloperFinal(
    val developerUrl: String?,
    val developerId: Int?,
    val localizedName: String?,
    val logoCircle: String?
)
