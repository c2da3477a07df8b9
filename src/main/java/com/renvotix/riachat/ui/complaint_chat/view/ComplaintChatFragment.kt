/*
 * Inflates the complaint screen through data binding, attaches itself to the presenter and hands
 * the presenter to the layout, then wires the comment field listeners and loads the fragment
 * arguments into the presenter. The presenter drives the screen back through the ComplaintChatView
 * methods: setupComplaint marks one of four reason views, loadAdvertImage and showToast run their
 * work on the UI thread, and setResult and finish act on the host activity. The send button
 * depends on both the comment text and the complaint type. Type 4 with a blank comment disables
 * it, and this is checked both on every text change and whenever the type is set. binding is
 * assigned in onCreateView, and every other method depends on that having happened first.
 */
package com.renvotix.riachat.ui.complaint_chat.view

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.renvotix.riachat.BR
import com.renvotix.riachat.R
import com.renvotix.riachat.core.CoreFragment
import com.renvotix.riachat.databinding.FragmentComplaintChatBinding
import com.renvotix.riachat.response.advert.AdvertInfoResponse
import com.renvotix.riachat.ui.complaint_chat.presenter.ComplaintChatPresenter
import com.renvotix.riachat.util.SimpleTextWatcher
import com.renvotix.riachat.util.toast
import com.squareup.picasso.Picasso

/**
 * Base UI controller for complain chat view.
 */
abstract class ComplaintChatFragment : CoreFragment<ComplaintChatPresenter>(), ComplaintChatView {

    // View data binding
    protected lateinit var binding: FragmentComplaintChatBinding

    /**
     * Forwards straight to the binding, so a call before onCreateView hits an uninitialized
     * lateinit property and throws.
     */
    override fun setViewModel(viewModelId: Int, viewModel: Any?) {
        binding.setVariable(viewModelId, viewModel)
    }

    override fun getLayoutId(): Int = R.layout.fragment_complaint_chat

    override fun getViewModelId(): Int = BR.viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The last argument is false because the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)

        // The presenter gets this view before the layout receives it, so layout click handlers
        // reach a presenter that already has its view.
        presenter.attachView(this)
        binding.presenter = presenter

        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scroll to the bottom after a delay once the comment field is focused
        binding.comment.setOnClickListener focus@{
            // The first tap only gives the field focus, and the focus listener below handles that
            // scroll after 350 ms. Later taps on the already focused field scroll after 200 ms.
            if (!it.isFocused) {
                return@focus
            }

            binding.scrollView.postDelayed({
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }, 200)
        }

        binding.comment.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.scrollView.postDelayed({
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                }, 350)
            }
        }

        binding.comment.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Complaint type 4 requires a non-blank comment
                if (s.isNullOrBlank() && presenter.getComplainType() == 4) {
                    // A dimmed alpha of 0.4 marks the disabled state. It is reset to 1.0 whenever
                    // the button is re-enabled.
                    binding.btnSend.alpha = 0.4f
                    binding.btnSend.isEnabled = false
                } else {
                    binding.btnSend.alpha = 1.0f
                    binding.btnSend.isEnabled = true
                }
            }
        })

        // Saving requested advert information and chat id
        arguments?.also {
            val advertInfoResponse = it.getParcelable<AdvertInfoResponse>("advert_info")

            // A missing chat_id becomes 0.
            presenter.setChatId(it.getInt("chat_id", 0))

            // A parcelled advert_info takes priority. advert_id, which defaults to 0, is read only
            // when advert_info is absent.
            if (advertInfoResponse != null) {
                presenter.setAdvertInfo(advertInfoResponse)
            } else {
                presenter.setAdvertId(it.getInt("advert_id", 0))
            }
        }
    }

    /**
     * All four reason views are cleared first, so at most one stays selected. A status outside 1
     * to 4 leaves none selected.
     */
    override fun setupComplaint(complainStatus: Int) {
        binding.spam.isSelected = false
        binding.profanity.isSelected = false
        binding.notConcernPurchase.isSelected = false
        binding.other.isSelected = false

        // Mirrors the text watcher. For example, status 4 with an empty comment disables the
        // button, while status 1 with an empty comment enables it.
        if (binding.comment.text.isNullOrBlank() && complainStatus == 4) {
            binding.btnSend.alpha = 0.4f
            binding.btnSend.isEnabled = false
        } else {
            binding.btnSend.alpha = 1.0f
            binding.btnSend.isEnabled = true
        }

        when (complainStatus) {
            1 -> binding.spam.isSelected = true
            2 -> binding.profanity.isSelected = true
            3 -> binding.notConcernPurchase.isSelected = true
            4 -> binding.other.isSelected = true
        }
    }

    override fun showToast(resId: Int) {
        // runOnUiThread lets the presenter call this from a background thread. Once the fragment
        // is detached, the null activity or context means no toast is shown.
        this.activity?.runOnUiThread {
            context?.also { it.toast(resId) }
        }
    }

    override fun loadAdvertImage(image: String?) {
        this.activity?.runOnUiThread {
            // A null or blank URL loads the placeholder drawable directly. Otherwise the same
            // drawable serves as both placeholder and error image.
            if (image.isNullOrBlank()) {
                Picasso.get().load(R.drawable.img_no_photo).into(binding.advertImage)
            } else {
                Picasso.get()
                    .load(image)
                    .error(R.drawable.img_no_photo)
                    .placeholder(R.drawable.img_no_photo)
                    .into(binding.advertImage)
            }
        }
    }

    override fun onClickSend() {
        // Sends the current comment text, which may be empty for every type except 4.
        presenter?.sendComplain(binding.comment.text.toString())
    }

    override fun setResult(resultCode: Int) {
        this.activity?.setResult(resultCode)
    }

    override fun finish() {
        this.activity?.finish()
    }
}
