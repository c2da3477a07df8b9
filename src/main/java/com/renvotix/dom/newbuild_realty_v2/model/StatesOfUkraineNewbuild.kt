/*
 * Wraps a nullable list of states, so readers must handle a missing list.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class StatesOfUkraineNewbuild(
    val states: List<StateOfUkraineNewbuild>?
)
