/*
 * Bottom sheet that shows an owner name and a list of phone entries, configured through chained
 * setters before it is shown. Each entry becomes a row in list order, and its binding is kept at
 * the same index, so updatePhoneNumber can find a row by the number's position in phonesList. When
 * isFakePhone is true, rows show masked numbers. Tapping one asks fakeNumberListener for a
 * replacement and shows a spinner, and updatePhoneNumber later puts the returned number in place.
 * The video-call entry is tinted green and always goes straight to the phone callback.
 */
package com.renvotix.riachat.ui.phones_bottom_sheet

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renvotix.common.events.Event15
import com.renvotix.common.events.Event614
import com.renvotix.common.util.LinkClickHelper
import com.renvotix.riachat.R
import com.renvotix.riachat.databinding.CallPhoneItemBinding
import com.renvotix.riachat.ui.chat.adapter.BaseChatMessagesAdapter
import com.renvotix.riachat.ui.chat.view.AnalyticsInterface
import com.renvotix.riachat.ui.chat.viewmodel.ChatPhoneViewModel

/**
 * Every callback defaults to null. If onPhoneClickCallback is null, the sheet closes as soon as
 * its view is created. isFakePhone defaults to true, so numbers are masked unless the caller turns
 * that off.
 */
class PhonesBottomSheetFragment @JvmOverloads constructor(
        private val onPhoneClickCallback: BaseChatMessagesAdapter.onPhoneContainerClick? = null,
        private val fakeNumberListener: BaseChatMessagesAdapter.onFakeNumberClick? = null,
        private val sendAnalytics: AnalyticsInterface? = null,
        private val isFakePhone: Boolean = true): BottomSheetDialogFragment() {

    /**
     * Must be set with setupName before onViewCreated runs, because reading a lateinit property
     * that was never set throws UninitializedPropertyAccessException.
     */
    private lateinit var name: String
    private var advertId = 0
    private var phonesList = listOf<String>()
    private lateinit var phonesView: View
    /**
     * One binding per row, in phonesList order. The list is filled only by insertPhonesToView, so
     * updatePhoneNumber needs the view to exist first.
     */
    private val phonesBinding = mutableListOf<CallPhoneItemBinding>()

    fun setAdvertId(_advertId: Int): PhonesBottomSheetFragment{
        this.advertId = _advertId
        return this
    }

    fun setupName(_name: String): PhonesBottomSheetFragment {
        this.name = _name
        return this
    }

    fun updateList(_phonesList: List<String>): PhonesBottomSheetFragment {
        this.phonesList = _phonesList
        return this
    }

    /**
     * Finds the real number's position with indexOf, so a number that appears twice resolves to
     * its first row, and an unknown number does nothing. Hides the spinner, shows fakeNumber,
     * makes later taps dial fakeNumber, and forwards fakeNumber to the callback once right away.
     */
    fun updatePhoneNumber(realNumber: String, fakeNumber: String) {
        val index = phonesList.indexOf(realNumber)
        if(index != -1) {
            changeLoadStatus(phonesBinding[index], false)
            phonesBinding[index].viewModel = ChatPhoneViewModel().also {
                it.setPhone(fakeNumber)
            }
            phonesBinding[index].root.setOnClickListener {
                onPhoneClickCallback?.onPhoneClick(fakeNumber)
            }
            onPhoneClickCallback?.onPhoneClick(fakeNumber)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Kept so that onViewCreated and insertPhonesToView can look up child views.
        phonesView = inflater.inflate(R.layout.phones_bottom_sheet_fragment, container, false)
        return phonesView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system (rotation, process restore), the sheet has neither its callbacks
        // nor its data, so it closes.
        if (onPhoneClickCallback == null) return dismiss()
        phonesView.findViewById<TextView>(R.id.owner_phones_name).text = name
        phonesView.findViewById<TextView>(R.id.privacy_police_phones).apply {
            movementMethod = LinkClickHelper(object : LinkClickHelper.OnLinkClickedListener {
                override fun onLinkClicked() {
                    sendAnalytics?.onSendEventComplexAnalytics("chat_offert_gdpr")
                }
            })
        }
        insertPhonesToView()
        // Runs after the rows are added, so the expanded height includes them.
        setBottomSheetDialogAlwaysExpanded()
    }

    /**
     * Opens fully expanded and skips the collapsed state, so dragging down dismisses the sheet
     * instead of stopping halfway. The cast relies on BottomSheetDialogFragment creating a
     * BottomSheetDialog.
     */
    private fun setBottomSheetDialogAlwaysExpanded() {
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        (dialog as BottomSheetDialog).behavior.skipCollapsed = true
    }

    private fun insertPhonesToView() {
        val phonesContainer = phonesView.findViewById<LinearLayoutCompat>(R.id.phones_container)
        phonesList.forEach { phone ->
            val phoneBinding = DataBindingUtil.inflate<CallPhoneItemBinding>(
                    LayoutInflater.from(context), R.layout.call_phone_item, null, false
            )
            // An entry equal to the video-call label is tinted green with SRC_ATOP. It is never
            // masked, and a tap always goes to the phone callback.
            if (TextUtils.equals(phone, getString(R.string.chat_video_call))) {
                phoneBinding.phone.background.setColorFilter(PorterDuffColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.price_green),
                        PorterDuff.Mode.SRC_ATOP
                ))
                phoneBinding.viewModel = ChatPhoneViewModel().also {
                    it.setPhone(phone)
                }
                phoneBinding.root.setOnClickListener {
                    onPhoneClickCallback?.onPhoneClick(phone)
                }
            }
            else {
                // Masking keeps the first nine characters and turns every later digit into X; for
                // example "123-456-7890" becomes "123-456-7XXX".
                val newPhone = if(isFakePhone)  phone.changeNumberToX() else phone
                phoneBinding.viewModel = ChatPhoneViewModel().also {
                    it.setPhone(newPhone)
                }
                phoneBinding.root.setOnClickListener {
                    // A masked row does not dial. It passes the real number to fakeNumberListener
                    // and shows the spinner until updatePhoneNumber supplies the replacement.
                    if(isFakePhone) {
                        fakeNumberListener?.onFakePhoneClick(phone)
                        changeLoadStatus(phoneBinding, true)
                    }
                    else onPhoneClickCallback?.onPhoneClick(phone)
                    // Sent on every tap of a non-video row, whether it is masked or not.
                    sendAnalytics()
                }
            }
            // Added in list order, so the binding's index matches the phone's index in phonesList.
            phonesBinding.add(phoneBinding)
            phonesContainer.addView(phoneBinding.root)
        }
    }

    /**
     * While loading, the text is INVISIBLE so the row keeps its size, and the progress bar is
     * VISIBLE. Otherwise the text shows and the bar is GONE.
     */
    private fun changeLoadStatus(callPhoneItemBinding: CallPhoneItemBinding,
                                 isLoad: Boolean) {
        callPhoneItemBinding.phoneText.visibility = if(isLoad) INVISIBLE else VISIBLE
        callPhoneItemBinding.phonesProgressBar.visibility = if(isLoad) VISIBLE else GONE
    }

    /**
     * Sends two events for each tap. The second carries advertId as text, which is "0" if
     * setAdvertId was never called.
     */
    private fun sendAnalytics() {
        sendAnalytics?.onSendEvent(
                Event15.Builder()
                        .build()
        )
        sendAnalytics?.onSendSlonikNewAutoProxyAnalytics(Event614.Builder()
                .setProposalId(advertId.toString())
                .build()
        )
    }

    // Masks every digit after the ninth character
    private fun String.changeNumberToX() = replace("(?<=.{9})[0-9]".toRegex(), "X")
}
