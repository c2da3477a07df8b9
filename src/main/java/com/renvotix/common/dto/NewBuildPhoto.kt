/*
 * Photo reference with two nullable fields; photoUrl defaults to null.
 */
package com.renvotix.common.dto

data class NewBuildPhoto(
    val photoId: Int?,
    val photoUrl: String? = null
)
