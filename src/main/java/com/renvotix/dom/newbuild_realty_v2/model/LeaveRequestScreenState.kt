/*
 * Lists the screens of the leave-request flow, and only the success screen carries data: a count
 * and a changeable flag.
 */
package com.renvotix.dom.newbuild_realty_v2.model

sealed class LeaveRequestScreenState {
    object DefaultScreen : LeaveRequestScreenState()
    object StateOfUkraineScreen : LeaveRequestScreenState()
    object CitiesByStateOfUkraineScreen : LeaveRequestScreenState()
    object AreasByCityScreen : LeaveRequestScreenState()
    object NoItemsByParamsScreen : LeaveRequestScreenState()
    /**
     * A class rather than an object, so each success screen keeps its own isEventSent flag, which
     * starts false.
     */
    class RequestSuccessScreen(val count: Int) : LeaveRequestScreenState() {
        var isEventSent = false
    }
}
