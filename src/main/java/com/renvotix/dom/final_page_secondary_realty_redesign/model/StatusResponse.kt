package com.renvotix.dom.final_page_secondary_realty_redesign.model

/**
 * Carries only the boolean status flag returned by the review call.
 */
data class StatusResponse(val status: Boolean)
