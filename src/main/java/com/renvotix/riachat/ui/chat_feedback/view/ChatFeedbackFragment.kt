/*
 * Shows a chat feedback form and turns the presenter's callbacks into widget state. onCreateView
 * inflates the data-bound layout and attaches this fragment to the presenter as its view. The send
 * button is enabled by one rule, checked in two places: the text watcher runs it on each edit, and
 * setupFeedbackTypeElement runs it whenever the presenter picks a type. The binding field is set
 * in onCreateView, so every later callback depends on that having run first.
 */
package com.renvotix.riachat.ui.chat_feedback.view

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.renvotix.riachat.BR
import com.renvotix.riachat.R
import com.renvotix.riachat.core.CoreFragment
import com.renvotix.riachat.databinding.FragmentChatFeedbackBinding
import com.renvotix.riachat.ui.chat_feedback.presenter.ChatFeedbackPresenter
import com.renvotix.riachat.ui.chat_feedback.viewmodel.FeedBackType
import com.renvotix.riachat.util.SimpleTextWatcher
import com.renvotix.riachat.util.toast

/**
 * Abstract because sendAnalytics from ChatFeedbackView is not implemented here, so a concrete
 * subclass has to supply it.
 */
abstract class ChatFeedbackFragment : CoreFragment<ChatFeedbackPresenter>(), ChatFeedbackView {

    override fun getViewModelId(): Int = BR.viewModel
    override fun getLayoutId(): Int = R.layout.fragment_chat_feedback
    /**
     * Writes into binding, so it throws if called before onCreateView has assigned the lateinit
     * field.
     */
    override fun setViewModel(viewModelId: Int, viewModel: Any) {
        binding.setVariable(viewModelId, viewModel)
    }

    lateinit var binding: FragmentChatFeedbackBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Runs after binding is assigned, so any view callback triggered by attaching can already
        // reach the widgets.
        presenter.attachView(this)
        binding.chatFeedback.element1.requestFocus()
        binding.presenter = presenter
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Send is disabled, and dimmed to 0.4 alpha, only when the comment is blank and the type
        // is Type1; for example "  " under Type1 disables it, while typing "ok" or picking any
        // other type enables it.
        binding.chatFeedback.comment.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank() && presenter.feedbackType == FeedBackType.Type1) {
                    binding.chatFeedback.btnSend.alpha = 0.4f
                    binding.chatFeedback.btnSend.isEnabled = false
                } else {
                    binding.chatFeedback.btnSend.alpha = 1f
                    binding.chatFeedback.btnSend.isEnabled = true
                }
            }
        })
    }

    /**
     * Sends the raw comment text and shows the success toast right away, without waiting for any
     * result from the presenter.
     */
    override fun sendChatFeedback() {
        presenter.sendSurveyInfo(binding.chatFeedback.comment.text.toString())
        context?.toast(R.string.chat_success_send_feedback)
    }

    override fun setupFeedbackTypeElement(feedBackType: FeedBackType) {
        // Clearing first ensures that only the newly chosen element stays selected.
        clearSelected()
        // A type change does not fire the text watcher, so the same send rule is checked again
        // here against the current comment.
        if (binding.chatFeedback.comment.text.isNullOrBlank() && feedBackType == FeedBackType.Type1) {
            binding.chatFeedback.btnSend.alpha = 0.4f
            binding.chatFeedback.btnSend.isEnabled = false
        } else {
            binding.chatFeedback.btnSend.alpha = 1f
            binding.chatFeedback.btnSend.isEnabled = true
        }
        // The mapping runs in reverse order: Type1 selects element8 and Type8 selects element1.
        when (feedBackType) {
            FeedBackType.Type1 -> binding.chatFeedback.element8.isSelected = true
            FeedBackType.Type2 -> binding.chatFeedback.element7.isSelected = true
            FeedBackType.Type3 -> binding.chatFeedback.element6.isSelected = true
            FeedBackType.Type4 -> binding.chatFeedback.element5.isSelected = true
            FeedBackType.Type5 -> binding.chatFeedback.element4.isSelected = true
            FeedBackType.Type6 -> binding.chatFeedback.element3.isSelected = true
            FeedBackType.Type7 -> binding.chatFeedback.element2.isSelected = true
            FeedBackType.Type8 -> binding.chatFeedback.element1.isSelected = true
        }
    }

    private fun clearSelected() {
        binding.chatFeedback.element1.isSelected = false
        binding.chatFeedback.element2.isSelected = false
        binding.chatFeedback.element3.isSelected = false
        binding.chatFeedback.element4.isSelected = false
        binding.chatFeedback.element5.isSelected = false
        binding.chatFeedback.element6.isSelected = false
        binding.chatFeedback.element7.isSelected = false
        binding.chatFeedback.element8.isSelected = false
    }

    /**
     * Closes the screen through the activity's back handling; does nothing if the fragment is not
     * attached.
     */
    override fun finish() {
        activity?.onBackPressed()
    }
}
