/*
 * Describes one new-build listing: its id, names, optional developer address, integer counters,
 * Boolean display flags, city and state ids and room count, with phones defaulting to empty.
 */
package com.renvotix.common.connectWithUser.dto

data class NewbuildItem(
    val name: String,
    val developerAddress: DeveloperAddress?,
    val developerName: String?,
    val logoCircle: String?,
    val newbuildId: Int,
    val newbuildUrl: String?,
    val hasConsultation: Int,
    val hasCallback : Int,
    val calls: Int,
    val commercial: Int,
    val showPhone: Boolean,
    val showDynamic: Boolean,
    val showRequest: Boolean,
    val phones: List<String> = listOf(),
    val cityId: Int,
    val stateId: Int,
    val roomCount: Int,
)
