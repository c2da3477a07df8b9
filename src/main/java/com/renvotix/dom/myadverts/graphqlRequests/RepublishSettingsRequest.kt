/*
 * Holds one realty id, one is_mobile integer and named integer params.
 */
package com.renvotix.dom.myadverts.graphqlRequests

data class RepublishSettingsRequest(
    private val realty_id: Int,
    private val is_mobile: Int,
    private val params: Map<String, Int>
)
