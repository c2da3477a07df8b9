/*
 * Pairs a numeric newbuild id with its optional name.
 */
package com.renvotix.dom.search_form_v2.model

data class NewbuildBySearchString(
    val name: String?,
    val newbuildId: Int
)
