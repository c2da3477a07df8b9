/*
 * Carries a developer's office address, working-day range and weekday, Saturday and Sunday hours
 * as nullable values.
 */
package com.renvotix.common.connectWithUser.dto

data class DeveloperAddress(
    val address: String?,
    val dayFrom: Int?,
    val dayTo: Int?,
    val timeFrom: String?,
    val timeTo: String?,
    val saturdayTimeTo: String?,
    val saturdayTimeFrom: String?,
    val sundayTimeTo: String?,
    val sundayTimeFrom: String?,
    val isWork: Boolean,
    val schedule: List<List<String>>,
    val notWorkTo: String? = "",
    val workInWar: Boolean = true
){
    /**
     * True when any day group has both times set; timeFrom alone, with the others null, gives
     * false.
     */
    fun isAtLeastOneTimeToAndTimeFromNotNull(): Boolean {
        return (timeFrom != null && timeTo != null) || (saturdayTimeFrom != null && saturdayTimeTo != null) ||
                (sundayTimeFrom != null && sundayTimeTo != null)
    }
}
