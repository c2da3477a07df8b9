/*
 * Bundles a newbuild's identifiers, address, working hours, analytics and region ids and the
 * chosen support type into one immutable value.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.support

/**
 * Being a data class, equality and copy() cover all fields; plansReservation is nullable, so a
 * request can carry no plan.
 */
data class NewbuildSupportEntity(
    val newBuildId: Int,
    val newBuildUrl: String,
    val newBuildName: String,
    val newBuildAddress: String,
    val notWorkingDate: String,
    val workingHoursWorkingDays: String,
    val workingHoursSaturday: String,
    val workingHoursSunday: String,
    val webClientId: String,
    val pageForAnalytics: Int,
    val stateId: Int,
    val cityId: Int,
    val conversionValue: Int,
    val hasCalls: Int,
    val commercial: Int,
    val supportType: NewbuildSupportType,
    val plansReservation: PlansReservation?
)
