/*
 * Immutable record for one new build that groups its name and id, location, advantages, readiness,
 * and city, state and developer ids.
 */
package com.renvotix.common.dto

/**
 * As a data class, its equality and copy cover every constructor field.
 */
data class NewBuild(
    val name: String,
    val newbuildId: Int,
    val newbuildUrl: String?,
    val street: String?,
    val city: NewBuildCity?,
    val area: NewBuildArea?,
    val metro: String?,
    val advantageItems: List<AdvantageItem>?,

    val buildReady: Boolean,
    val constructionEnd: String?,

    val cityId: Int,
    val stateId: Int,
    val developerId: Int?,
    val developerFinal: DeveloperFinal?,

    val estateType: Int,
    val commercial: Int
)
