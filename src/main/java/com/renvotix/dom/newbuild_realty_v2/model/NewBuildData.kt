/*
 * Wraps exactly one NewbuildsItem in a field named newbuild.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class NewBuildData(
    val newbuild: NewbuildsItem
)
