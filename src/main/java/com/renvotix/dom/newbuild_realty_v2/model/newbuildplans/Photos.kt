/*
 * One photo, given only as a file string that may be null.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

data class Photos(
    val file: String?
)
