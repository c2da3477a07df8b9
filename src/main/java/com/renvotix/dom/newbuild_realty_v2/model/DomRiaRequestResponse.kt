/*
 * Carries a status, message and count; count is 0 unless supplied.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class DomRiaRequestResponse(
    val status: String?,
    val message: String?,
    val count: Int = 0
)
