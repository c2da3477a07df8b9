/*
 * Holds one feedback entry: a non-null id, with every other field nullable.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class Feedback(
    val id: Int,
    val text: String?,
    val name: String?,
    val rating: Float?,
    val likeCount: Int?,
    val date: String?,
    val statusName: String?
)
