/*
 * Immutable value carrying one support request's contact details, comment, page URL and newbuild
 * id.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class SupportRequest(
    val newbuildId: Int,
    val userPhone: String,
    val userName: String,
    val comment: String,
    val pageUrl: String,
)
