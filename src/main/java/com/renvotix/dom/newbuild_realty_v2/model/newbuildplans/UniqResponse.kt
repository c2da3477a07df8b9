/*
 * Pairs a nullable status string with a nullable message string.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

data class UniqResponse(
    val status: String?,
    val message: String?
)
