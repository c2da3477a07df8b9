/*
 * Describes one step by id, name, text and date, with a nullable done flag.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class SectionStep(
    val id: String?,
    val name: String?,
    val aboutStep: String?,
    val date: String?,
    val done: Boolean?
)
