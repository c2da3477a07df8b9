/*
 * Shows a bottom sheet that lists a seller's phone numbers as buttons and passes the raw number of
 * a tapped button to a caller-supplied callback. newInstance stores all data in plain fields
 * before the fragment is attached. onViewCreated then reads those fields to build the phone
 * buttons, the seller header, the call-recording notice, the last-visit line and the
 * privacy-policy link. The dialog opens fully expanded, and a custom message block is filled from
 * a coroutine in the fragment's lifecycleScope. The callback must be attached before a button is
 * tapped, because each click listener reads it only at click time.
 */
package com.renvotix.common.presentation

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.Dialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.R
import com.renvotix.common.connectWithUser.dto.PhoneData
import com.renvotix.common.util.CircleTransform
import com.renvotix.common.util.hide
import com.renvotix.common.util.setupCustomMessage
import com.renvotix.common.util.extension.getToPx
import com.renvotix.resources.databinding.ButtonPhoneBinding
import com.renvotix.resources.databinding.FragmentCallToUserBinding
import com.squareup.picasso.Picasso
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class CallToUserFragment : BottomSheetDialogFragment() {
    /**
     * Set only by newInstance. These values are kept in fields rather than in fragment arguments.
     */
    private var phoneDataList: List<PhoneData> = listOf()
    private lateinit var sharedPref: SharedPreferences
    private lateinit var binding: FragmentCallToUserBinding
    private var itemClickCallback: ((String) -> Unit)? = null
    private var isInspectedRealtor: Boolean = false
    private var isOnline: Boolean = false
    private var callCanBeRecorded: Boolean = false
    private var avatar: String = ""
    private var sellerName: String = ""
    private var sellerType: String = ""
    private var timeFromLastVisit: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created after a rotation or process restore, it has lost its phones, seller and
        // callback, so it closes instead of showing an empty sheet.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // onCreate runs before onViewCreated, so sharedPref is ready when setupPrivacyPolicy reads
        // "user_id" from it.
        sharedPref = requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCallToUserBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPrivacyPolicy()
        setupCallCanBeRecorded()
        setupPhones()
        setupOwnerData()
        setupLastVisitStatus()

        // setupCustomMessage is called with the key "message_phone_container" inside a coroutine,
        // so it may finish after the synchronous setups above.
        lifecycleScope.launch {
            binding.customMessageBinding.setupCustomMessage("message_phone_container")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val behavior = dialog.behavior
        // Setting the state before the dialog is shown makes the sheet open at full height instead
        // of its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }


    /**
     * Attaches a callback function to be invoked when an item is clicked.
     *
     * @param callback A lambda function that takes a `String` representing the clicked item and returns `Unit`.
     */
    fun attachItemClickCallback(callback: (String) -> Unit) {
        itemClickCallback = callback
    }

    private fun setupPhones() {
        // Adds one button per PhoneData, in list order. An empty list leaves phoneContainer
        // without buttons.
        phoneDataList.forEach { item ->
            val phone = item.phone
            // Inflated with attachToRoot false, so the container supplies layoutParams that the
            // cast below relies on. The view is then added by hand after its margin and text are
            // set.
            val buttonPhoneBinding = ButtonPhoneBinding.inflate(layoutInflater, binding.phoneContainer, false)
            with(buttonPhoneBinding.phoneButton) {
                val lp = layoutParams as LinearLayoutCompat.LayoutParams
                // Adds a 16 dp bottom margin, converted to pixels by getToPx, between stacked
                // buttons.
                lp.setMargins(0, 0, 0, 16.getToPx())
                // The label prefers phoneFormatted, but the callback always receives the raw
                // phone. For example, a button can read "+1 555 010 0000" while the callback gets
                // "15550100000".
                text = if (!item.phoneFormatted.isNullOrEmpty()) {
                    item.phoneFormatted
                } else {
                    phone
                }
                binding.phoneContainer.addView(this)
                setOnClickListener {
                    // A tap does nothing if phone is null or no callback is attached.
                    phone?.let { itemClickCallback?.invoke(it) }
                }
            }
        }
    }


    private fun setupPrivacyPolicy() {
        val userId = sharedPref.getInt("user_id", 0)
        // A userId of 0, which is also the default when the key is absent, shows the GDPR text and
        // makes the privacy-policy link tappable. Any other id hides both.
        if (userId == 0) {
            binding.privacyPolicy.setOnClickListener {
                NetworkMonitor.isOnline(requireContext()) {
                    // Becomes null when no activity handles this action, and then the tap opens
                    // nothing.
                    val intent = Intent("LOAD_URL_IN_WEB_ACTIVITY").run {
                        if (resolveActivity(requireContext().packageManager) != null) this else null
                    }
                    intent?.apply {
                        putExtra("window_title", getString(R.string.privacy_policy))
                        val policyUrl = getString(R.string.offert_gdpr_link)
                        putExtra("request_url", policyUrl)
                        startActivity(intent)
                    }
                }
            }
        } else {
            binding.gdprMessage.hide()
            binding.privacyPolicy.hide()
        }
    }

    private fun setupCallCanBeRecorded() {
        binding.callCanBeRecorded.isVisible = callCanBeRecorded
    }

    private fun setupLastVisitStatus() {
        with(binding) {
            // The indicator shows only while the seller is online.
            onlineStatusIndicator.isVisible = isOnline
            val visit = lastVisit
            // There is no else branch. When the seller is offline and timeFromLastVisit is blank,
            // lastVisit keeps its visibility from the layout. When offline with timeFromLastVisit
            // "5 min", the line shows the online string followed by " 5 min".
            when {
                isOnline -> {
                    visit.text = getString(R.string.online)
                    visit.isVisible = true
                }

                timeFromLastVisit.isNotBlank() -> {
                    visit.text = "${getString(R.string.online)} $timeFromLastVisit"
                    visit.isVisible = true
                }
            }
        }
    }

    private fun setupOwnerData() {
        with(binding) {
            // For an inspected realtor, the badge is shown and the sellerType view is left as in
            // the layout. Otherwise the badge is hidden and the seller type text is shown.
            when {
                isInspectedRealtor -> inspectedRealtorBinding.inspectedRealtor.isVisible =
                    true

                else -> {
                    inspectedRealtorBinding.inspectedRealtor.isVisible = false
                    // The binding view and the fragment field share the name sellerType, so the
                    // label qualifies the field.
                    sellerType.text = this@CallToUserFragment.sellerType
                    sellerType.isVisible = true
                }
            }
            // mutate() gives this drawable its own state, so the color filter does not change
            // other users of the same resource. SRC_IN recolors the rounded shape with the chosen
            // color.
            val backgroundDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_bottomsheet_rounded_top_16)?.mutate()
            backgroundDrawable?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    if (isInspectedRealtor) R.color.color_verification_design_v2 else R.color.color_background_light_blue
                ),
                PorterDuff.Mode.SRC_IN
            )
            root.background = backgroundDrawable
            // An empty name falls back to the "not specified" string, but a name made only of
            // spaces is shown as is.
            sellerName.text = this@CallToUserFragment.sellerName.ifEmpty {
                getString(R.string.name_not_specified)
            }
            // A blank URL skips loading, and the ImageView keeps its layout image. A failed load
            // shows ic_avatar_unknown, and the loaded image is cropped to a circle.
            if (this@CallToUserFragment.avatar.isNotBlank()) {
                Picasso.get().load(this@CallToUserFragment.avatar)
                    .transform(CircleTransform())
                    .error(R.drawable.ic_avatar_unknown)
                    .into(avatar)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            phoneDataList: List<PhoneData>,
            isInspectedRealtor: Boolean,
            isOnline: Boolean,
            callCanBeRecorded: Boolean,
            avatar: String?,
            sellerName: String?,
            sellerType: String,
            timeFromLastVisit: String
        ): CallToUserFragment {
            return CallToUserFragment().apply {
                this.phoneDataList = phoneDataList
                this.isInspectedRealtor = isInspectedRealtor
                this.isOnline = isOnline
                this.callCanBeRecorded = callCanBeRecorded
                // Null avatar and name become empty strings, which the setup methods treat as
                // absent.
                this.avatar = avatar ?: ""
                this.sellerName = sellerName ?: ""
                this.sellerType = sellerType
                this.timeFromLastVisit = timeFromLastVisit
            }
        }
    }
}
