/*
 * Holds two nullable strings: a registration date and the workWithRia value.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

data class User(
    val registeredDate: String?,
    val workWithRia: String?
)
