/*
 * Declares the feedback operations an implementer must supply: toggling like/dislike state,
 * looking up a possibly null status by id, and sending a like whose Boolean callback defaults to
 * null.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.core_api.dto.FeedbackStatus
import com.renvotix.dom.newbuild_realty_v2.model.Feedback

interface FeedbackHandler {
    fun changeLikeDislikeState(feedback: Feedback, isChangeToLike: Boolean)
    fun getFeedbackStatus(feedbackId: Int): FeedbackStatus?
    fun sendFeedbackLike(
        feedback: Feedback,
        action: Boolean,
        paramName: String,
        callback: ((Boolean) -> Unit)? = null
    )
}
