/*
 * Fills the feedback block of the final newbuild page from the fragment's item, showing the
 * rating, the feedback list and a "show all" button. The list is shown by a FeedbackAdapter that
 * gets two handlers. The first handler sends like and dislike changes through fragment.viewModel
 * and refreshes the adapter row only when the send succeeds. The second handler shows a toast
 * instead of running an action when the fragment works with offline data. setupFeedback reads
 * fragment.binding and newbuildItem, so it can run only once both are available.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvotix.core_api.dto.FeedbackStatus
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.Feedback
import com.renvotix.dom.newbuild_realty_v2.model.FeedbackLike
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.adapters.FeedbackAdapter

class FeedbackUIManager(
    private val fragment: FinalPageNewbuildFragment,
) {
    /**
     * Passed to the adapter. Every network call goes through fragment.viewModel, and rows are
     * redrawn only after a successful response.
     */
    private val feedbackHandler = object : FeedbackHandler {

        override fun sendFeedbackLike(
            feedback: Feedback,
            action: Boolean,
            paramName: String,
            callback: ((Boolean) -> Unit)?
        ) {
            // The row is refreshed only on success, but the callback runs either way, so chained
            // calls can stop when a step fails.
            fragment.viewModel.sendFeedbackLike(FeedbackLike(feedback.id, action, paramName)) { isLikeSend ->
                if (isLikeSend) {
                    (fragment.binding.feedbackBlock.feedbackRecyclerView.adapter as FeedbackAdapter)
                        .updateFeedbackUI(feedback)
                }
                callback?.invoke(isLikeSend)
            }
        }

        // Removes the opposite reaction first and only then adds the requested one
        override fun changeLikeDislikeState(feedback: Feedback, isChangeToLike: Boolean) = if (isChangeToLike) {
            // If removing the dislike fails, no like is sent. On full success the row is redrawn
            // twice, once inside sendFeedbackLike and once here.
            sendFeedbackLike(feedback, false, "dislikeCount") { isDislikeRemoved ->
                if (isDislikeRemoved) {
                    sendFeedbackLike(feedback, true, "likeCount") { isLikeAdded ->
                        if (isLikeAdded) {
                            (fragment.binding.feedbackBlock.feedbackRecyclerView.adapter as FeedbackAdapter)
                                .updateFeedbackUI(feedback)
                        }
                    }
                }
            }
        } else {
            // This mirrors the like branch: if removing the like fails, no dislike is sent.
            sendFeedbackLike(feedback, false, "likeCount") { isLikeRemoved ->
                if (isLikeRemoved) {
                    sendFeedbackLike(feedback, true, "dislikeCount") { isDislikeAdded ->
                        if (isDislikeAdded)
                            (fragment.binding.feedbackBlock.feedbackRecyclerView.adapter as FeedbackAdapter)
                                .updateFeedbackUI(feedback)
                    }
                }
            }
        }

        override fun getFeedbackStatus(feedbackId: Int): FeedbackStatus? = fragment.viewModel.getFeedbackById(feedbackId)
    }

    private val feedbackUiManagerHandler = object : FeedbackUiManagerHandler {
        override fun invokeIfOnline(callback: () -> Unit) {
            // In offline mode the callback is dropped, not queued. The user only sees the toast.
            if (fragment.workWithOfflineData)
                fragment.showToastOfflineMode()
            else
                callback.invoke()
        }
    }

    /**
     * Nothing happens when feedbacks is null or empty, and the block keeps whatever visibility the
     * layout gave it.
     */
    fun setupFeedback() = fragment.newbuildItem.feedbacks?.let {
        if (it.isNotEmpty()) {
            fragment.binding.feedbackBlock.root.visibility = View.VISIBLE

            // The text shows the rating out of 10, while the bar gets the value from
            // convertRatingTo30Scale. With no rating, markFeedback is left untouched.
            fragment.newbuildItem.feedbackRating?.let { rating ->
                val convertedRating = rating.toFloat()
                fragment.binding.feedbackBlock.markFeedback.visibility = View.VISIBLE
                fragment.binding.feedbackBlock.markFeedback.text =
                    fragment.getString(R.string.msg_search_result_from, convertedRating.toString(), "10")
                fragment.binding.feedbackBlock.ratingBar.rating = fragment.utils.convertRatingTo30Scale(convertedRating)
            }
            setupRecyclerView(it)

            // The button appears only for three or more feedbacks. For example, with 5 feedbacks
            // the label is the show_all text followed by the plural string for 5.
            if (it.size > 2) {
                fragment.binding.feedbackBlock.showAllFeedbacks.visibility = View.VISIBLE
                fragment.binding.feedbackBlock.showAllFeedbacks.text =
                    fragment.getString(R.string.show_all) + " " +
                            fragment.resources.getQuantityString(
                                com.renvotix.common.R.plurals.newbuild_feedback_plurals,
                                it.size,
                                it.size,
                            )

                // A click hides the button before expanding the adapter's list. Nothing makes the
                // button visible again.
                fragment.binding.feedbackBlock.showAllFeedbacks.setOnClickListener {
                    fragment.binding.feedbackBlock.showAllFeedbacks.visibility = View.GONE

                    (fragment.binding.feedbackBlock.feedbackRecyclerView.adapter as FeedbackAdapter)
                        .showFullList()
                }
            }
        }
    }

    private fun setupRecyclerView(list: List<Feedback>) {
        // Each call to setupFeedback replaces any earlier adapter with a new one built from this
        // list.
        fragment.binding.feedbackBlock.feedbackRecyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
        fragment.binding.feedbackBlock.feedbackRecyclerView.adapter = FeedbackAdapter(list, feedbackHandler, feedbackUiManagerHandler)
    }
}
