/*
 * Carries a single required status string with no default.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class StatusResponse(
    val status: String
)
