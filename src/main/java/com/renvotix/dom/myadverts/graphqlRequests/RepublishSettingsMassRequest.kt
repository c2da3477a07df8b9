/*
 * Holds several realty ids, one is_mobile integer and named integer checks.
 */
package com.renvotix.dom.myadverts.graphqlRequests

data class RepublishSettingsMassRequest(
    private val realty_id: List<Int>,
    private val is_mobile: Int,
    private val checks: Map<String, Int>
)
