/*
 * Pairs a feedback id with a boolean action and a parameter name; constants likeCount and
 * dislikeCount sit alongside.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class FeedbackLike(
    val id: Int,
    val action: Boolean,
    val paramName: String
) {
    companion object {
        const val PARAM_LIKE_COUNT = "likeCount"
        const val PARAM_DISLIKE_COUNT = "dislikeCount"
    }
}
