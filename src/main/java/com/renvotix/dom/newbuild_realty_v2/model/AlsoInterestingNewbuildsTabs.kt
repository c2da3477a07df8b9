/*
 * Names a tab and pairs a stored newbuild count with a newbuild list.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class AlsoInterestingNewbuildsTabs(
    val name: String,
    val newbuildCount: Int,
    val newbuilds: List<NewbuildsItem>
)
