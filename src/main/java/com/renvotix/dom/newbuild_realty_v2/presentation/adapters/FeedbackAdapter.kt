/*
 * Lists feedback entries in a RecyclerView, at first only the first two and the whole list after
 * showFullList. Each row takes its like/dislike state from FeedbackHandler when it is bound.
 * Button taps pass through FeedbackUiManagerHandler.invokeIfOnline, then go to FeedbackHandler to
 * add, switch or withdraw a vote. updateFeedbackUI re-binds the changed row so that it picks up
 * the new status.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.common.R
import com.renvotix.core_api.dto.FeedbackStatus
import com.renvotix.dom.newbuild_realty_v2.model.Feedback
import com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic.FeedbackHandler
import com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic.FeedbackUiManagerHandler
import com.renvotix.dom.newbuild_realty_v2.utils.Utils
import com.renvotix.resources.databinding.ItemFeedbackBinding

class FeedbackAdapter(
    private val listFeedbacks: List<Feedback>,
    val feedbackHandler: FeedbackHandler,
    val feedbackUiManagerHandler: FeedbackUiManagerHandler
) :
    RecyclerView.Adapter<FeedbackAdapter.ViewHolder>() {

    val utils = Utils()

    // Only the first two feedbacks are shown until the full list is requested
    private var startList = listFeedbacks.take(2)

    fun showFullList() {
        startList = listFeedbacks
        // The item count changes from two to the full size, so the whole list is refreshed at
        // once.
        notifyDataSetChanged()
    }

    fun updateFeedbackUI(feedback: Feedback) {
        // indexOf relies on Feedback equality; a feedback that is not in the list is ignored.
        val positionStart = listFeedbacks.indexOf(feedback)
        if (positionStart != -1) {
            notifyItemChanged(positionStart)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemFeedbackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(startList[position])
    }

    override fun getItemCount(): Int = startList.size

    inner class ViewHolder(val binding: ItemFeedbackBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(feedback: Feedback) {
            // Views are recycled, so button colours, the vote text and the feedback fields are reset
            // before this item's status is applied.
            setupDefaultView()

            // The status is read only here, and the click listeners capture it, so after a vote
            // the row has to be re-bound to act on the new state.
            val status = feedbackHandler.getFeedbackStatus(feedback.id)
            if (status != null) {
                if (status.isLike) {
                    changeUsefulButtonUI(feedback)
                } else {
                    changeUnusefulButtonUI()
                }
            }

            feedback.statusName?.let {
                binding.statusFeedback.apply {
                    binding.statusFeedback.visibility = View.VISIBLE
                    text = it
                }

            }

            feedback.name?.let {
                binding.name.apply {
                    visibility = View.VISIBLE
                    text = it
                }
            }
            // The raw rating is converted with Utils before it reaches the bar; without a rating
            // the bar keeps the zero set by setupDefaultView.
            feedback.rating?.let { binding.ratingBar.rating = utils.convertRatingTo30Scale(it.toFloat()) }
            feedback.text?.let {
                binding.comment.apply {
                    visibility = View.VISIBLE
                    // Tabs are removed before the text is parsed as legacy-mode HTML.
                    text = HtmlCompat.fromHtml(it.replace("\t", ""), HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            }

            binding.usefulButton.setOnClickListener {
                clickListenerSetMarkFeedback(true, feedback, status)
            }

            binding.notUsefulButton.setOnClickListener {
                clickListenerSetMarkFeedback(false, feedback, status)
            }
        }

        /**
         * Both buttons are disabled before the request. No status sends a new vote for the tapped
         * button. Tapping the opposite button switches the vote. Tapping the already chosen button
         * sends it again with action false. For example, status isLike=true with a tap on useful
         * reaches the else branch and calls sendFeedbackLike(item, false, "likeCount").
         */
        private fun clickListenerSetMarkFeedback(isUsefulClick: Boolean, item: Feedback, feedbackStatus: FeedbackStatus?) {
            feedbackUiManagerHandler.invokeIfOnline {
                binding.usefulButton.isClickable = false
                binding.notUsefulButton.isClickable = false
                when {
                    feedbackStatus == null -> sendFeedbackLike(item, true, isUsefulClick)
                    !feedbackStatus.isLike && isUsefulClick -> feedbackHandler.changeLikeDislikeState(item, isUsefulClick)
                    feedbackStatus.isLike && !isUsefulClick -> feedbackHandler.changeLikeDislikeState(item, isUsefulClick)
                    else -> sendFeedbackLike(item, false, isUsefulClick)
                }
            }
        }

        private fun sendFeedbackLike(item: Feedback, action: Boolean, isUseful: Boolean) {
            // The field name tells the handler which counter the vote applies to.
            feedbackHandler.sendFeedbackLike(item, action, if (isUseful) "likeCount" else "dislikeCount")
        }

        private fun changeUsefulButtonUI(data: Feedback) {
            changeToDarkButton(binding.usefulButton, binding.root.context)
            changeToWhiteButton(binding.notUsefulButton, binding.root.context)
            // The shown count is likeCount plus one, so likeCount 4 selects the plural for 5
            // people.
            data.likeCount?.let {
                val text = binding.root.context.resources.getQuantityString(
                    R.plurals.newbuild_people_plurals,
                    it.toInt() + 1,
                    it.toInt() + 1
                ) + " " + binding.root.context.getString(R.string.useful_comment_text)
                binding.countVotedComment.text = text
            }
            // Buttons are made clickable again only when a stored status is applied, here or in
            // changeUnusefulButtonUI.
            binding.usefulButton.isClickable = true
            binding.notUsefulButton.isClickable = true
        }

        private fun changeUnusefulButtonUI() {
            changeToDarkButton(binding.notUsefulButton, binding.root.context)
            changeToWhiteButton(binding.usefulButton, binding.root.context)
            binding.countVotedComment.text = binding.root.context.getString(R.string.is_useful_review)
            binding.usefulButton.isClickable = true
            binding.notUsefulButton.isClickable = true
        }

        private fun setupDefaultView() {
            changeToWhiteButton(binding.usefulButton, binding.root.context)
            changeToWhiteButton(binding.notUsefulButton, binding.root.context)
            binding.countVotedComment.text = binding.root.context.getString(R.string.is_useful_review)
            binding.statusFeedback.visibility = View.GONE
            binding.name.visibility = View.GONE
            binding.comment.visibility = View.GONE
            binding.ratingBar.rating = 0f
        }
    }

    private fun changeToDarkButton(button: Button, context: Context) {
        button.setBackgroundResource(R.drawable.bg_button_color_dark_design_v2)
        button.setTextColor(ContextCompat.getColor(context, android.R.color.white))
    }

    private fun changeToWhiteButton(button: Button, context: Context) {
        button.setBackgroundResource(R.drawable.bg_button_color_dark_stroke_design_v2)
        button.setTextColor(ContextCompat.getColor(context, R.color.color_dark_design_v2))
    }
}
