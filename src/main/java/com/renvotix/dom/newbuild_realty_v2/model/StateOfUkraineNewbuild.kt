/*
 * Pairs a required numeric state id with a nominative name that callers may omit.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class StateOfUkraineNewbuild(
    val stateId: Int,
    val nominative: String = ""
)
