/*
 * Holds a newbuild id, optional phone and name, and a required comment.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class HelpUsFeedback(
    val newbuildId: Int,
    val phone: String?,
    val name: String?,
    val comment: String
)
