/*
 * Shows a bottom sheet that lets the user phone a newbuild's developer or ask for a callback.
 * onCreate reads the advert parameters and optional call-tracking phones from the fragment
 * arguments. onCreateView then builds the logo, working-hours text, online indicator and one
 * button per phone from those values, and onViewCreated forces the sheet fully open. Tapping a
 * phone button dials the number and sends analytics plus an Event38 whose fields depend on the
 * advert's chat type. The callback button and the privacy link show a toast instead of acting when
 * the advert data is marked offline.
 */
package com.renvotix.common.presentation.newbuildFinalPage.dialogs

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.R
import com.renvotix.common.connectWithUser.ConnectWithUser
import com.renvotix.common.connectWithUser.dto.AdvertParams
import com.renvotix.common.connectWithUser.dto.PhoneData
import com.renvotix.common.events.Event38
import com.renvotix.common.events.EventSender
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.CircleTransform
import com.renvotix.common.util.extension.getToPx
import com.renvotix.common.util.newbuild.DateUtils
import com.renvotix.common.util.showToast
import com.renvotix.resources.databinding.ButtonPhoneBinding
import com.renvotix.resources.databinding.CallDialogBinding
import com.squareup.picasso.Picasso

@StabilityInferred(parameters = 0)
class CallDialog : BottomSheetDialogFragment() {

    /**
     * Set only by newInstance, so a CallDialog built with its plain constructor throws on the
     * first access to the callback from the callback button.
     */
    private lateinit var callback: Callback
    private var advertParams: AdvertParams? = null
    /**
     * Empty by default. These numbers replace the newbuild's own phones only when showDynamic is
     * true and the list is not empty.
     */
    private var callTrackingPhones: List<PhoneData> = listOf()
    /**
     * Always assigned just before advertParams in initVariables, so whenever advertParams is
     * non-null this is initialised too, and setupViews relies on that.
     */
    private lateinit var dateUtils: DateUtils

    private lateinit var sharedPref: SharedPreferences

    companion object {
        @JvmStatic
        fun newInstance(_callback: Callback) = CallDialog().apply {
            this.callback = _callback
        }
    }

    private lateinit var binding: CallDialogBinding

    /**
     * Uses an action-string intent and checks resolveActivity first, so startActivity is reached
     * only when some activity handles the action. If none does, nothing opens and the callback is
     * not invoked. The entry extra is added only when non-blank, and REORDER_TO_FRONT brings an
     * existing instance of the target forward.
     */
    private fun openWebActivity(url: String, title: String = "", entry: String? = "", callback: () -> Unit = {}) {
        val intent = Intent("LOAD_URL_IN_WEB_ACTIVITY")
        val resolveInfo = intent.resolveActivity(requireActivity().packageManager)
        if (resolveInfo != null) {
            intent.putExtra("request_url", url)
            intent.putExtra("window_title", title)
            if (!entry.isNullOrBlank()) {
                intent.putExtra("entry", entry)
            }
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            startActivity(intent)
            callback.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created after a rotation or process restore, it has lost its callback, so it closes
        // instead of showing a callback button that would crash.
        if (savedInstanceState != null) dismiss()
        // setStyle must run before the dialog is created, which happens after onCreate, so it
        // cannot move to onCreateView.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        sharedPref = requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
        // Must run before onCreateView, because setupViews reads advertParams, dateUtils and
        // callTrackingPhones.
        initVariables()

        // Sent on every onCreate, including the re-creation that immediately dismisses.
        EventSender.sendAnalytic("bottom_sheet_phone_viewed")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CallDialogBinding.inflate(inflater, container, false)
        // Views are filled here rather than in onViewCreated, so setupViews can only touch
        // binding, not the fragment's view property.
        setupViews()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView because the dialog must already exist. BottomSheetDialogFragment
        // creates a BottomSheetDialog, which makes the cast valid.
        setBottomSheetDialogAlwaysExpanded()
    }

    private fun initVariables() {
        // If any step throws, the fields already assigned keep their values and the rest keep
        // their defaults. For example, if the JSON fails to parse, advertParams stays null and
        // setupViews only wires the privacy link.
        arguments?.let { bundle ->
            try {
                bundle.getString("advert_params_json", "")?.let { jsonString ->
                    val params = SocketClient.gson.fromJson(jsonString, AdvertParams::class.java)
                    dateUtils = DateUtils(params.newbuildItem?.developerAddress)
                    advertParams = params
                }
                // The parcelable array is copied into a list. A missing key leaves
                // callTrackingPhones empty.
                bundle.getParcelableArray("list_phones")?.let { array ->
                    callTrackingPhones = array.toList() as List<PhoneData>
                }
            } catch (e: Exception) {
                // Malformed arguments are ignored
            }
        }
    }

    private fun setBottomSheetDialogAlwaysExpanded() {
        val bottomSheet = dialog as BottomSheetDialog
        bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed, dragging the sheet down hides it instead of stopping at a collapsed
        // height.
        bottomSheet.behavior.skipCollapsed = true
    }

    private fun setupViews() {
        // Everything inside this block depends on the newbuild item. Without one, the sheet shows
        // only the static layout plus the privacy link.
        advertParams?.newbuildItem?.let { newbuildItem ->

            val logoCircle = newbuildItem.logoCircle
            if (!logoCircle.isNullOrEmpty() && logoCircle.isNotEmpty()) {
                with(binding) {
                    // Padding is cleared so the loaded circular logo fills the view.
                    icon.setPadding(0, 0, 0, 0)
                    Picasso.get()
                        .load(logoCircle)
                        .transform(CircleTransform())
                        .into(icon)
                }
            }

            //Personal data
            with(binding) {
                gdprTitle.text = getString(R.string.call_can_be_recorded) + " " +
                        getString(R.string.your_personal_data_will_be_processed_and_protected_simple)
                developerName.text = newbuildItem.developerName

                // The same result drives both the phone container's visibility and the
                // online/offline indicator.
                val isWorking = dateUtils.isWorkingNow()

                // The container is only ever switched on here, never hidden. Outside working hours
                // it keeps its layout visibility, even though buttons are still added to it below.
                if (newbuildItem.showPhone && isWorking){
                    phoneContainer.isVisible = true
                }

                onlineStatusIndicator.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), if (isWorking) R.drawable.ic_indicator_online_v2 else R.drawable.ic_indicator_offline_v2)
                )

                // Today's schedule gives the opening time as its first entry and the closing time
                // as its last. A schedule of [09:00, 18:00] yields from 09:00 and to 18:00.
                val siteWorkingTo = dateUtils.getScheduleByDay(dateUtils.todayDayNumberOfWeek)?.last()
                val siteWorkingFrom = dateUtils.getScheduleByDay(dateUtils.todayDayNumberOfWeek)?.first()
                // The hours text is set only when listVisit has entries. The displayed values come
                // from the day at position 0, while the open-or-closed decision uses today.
                if (dateUtils.listVisit.isNullOrEmpty().not()){
                    // A missing opening or closing time counts as closed, so the text says when
                    // the department opens next rather than when it closes.
                    if (siteWorkingFrom == null || siteWorkingTo == null || dateUtils.isWorkingHours(siteWorkingFrom, siteWorkingTo).not()){
                        timeWork.text = getString(R.string.department_sell_working_from, dateUtils.getScheduleByDay(dateUtils.getDayNumberByPosition(0))?.first() + " " + dateUtils.getNameByDay(dateUtils.getDayNumberByPosition(0)))
                    }else{
                        timeWork.text = getString(R.string.department_sell_working_to, dateUtils.getScheduleByDay(dateUtils.getDayNumberByPosition(0))?.last())
                    }
                }

                if (newbuildItem.showDynamic && callTrackingPhones.isNotEmpty()) {
                    setupPhones(callTrackingPhones.map {
                        // A tracking entry with a null phone becomes an empty-string button.
                        it.phone ?: ""
                    })
                } else {
                    setupPhones(newbuildItem.phones)
                }

                // Callback call
                orderCallbackCall.isVisible = newbuildItem.showRequest
                orderCallbackCall.setOnClickListener {
                    // When offlineData is true, the callback is never invoked. A toast explains
                    // the offline mode instead.
                    if (advertParams?.offlineData == true) {
                        showToastOfflineMode()
                        return@setOnClickListener
                    }
                    // The activity's fragment manager is passed so that whatever the callback
                    // shows does not depend on this dialog's child fragment manager.
                    callback.callbackCall(requireActivity().supportFragmentManager)
                }
            }
        }
        // Wired outside the newbuild block, so the link works even when there is no newbuild item.
        binding.gdprLink.setOnClickListener {
            if (advertParams?.offlineData == true) {
                showToastOfflineMode()
                return@setOnClickListener
            }

            // Opening the privacy page is handed to NetworkMonitor.isOnline as a block, after the
            // offline-data check.
            NetworkMonitor.isOnline(requireContext()) {
                openWebActivity(getString(R.string.offert_gdpr_link), getString(R.string.privacy_policy))
            }
        }
    }

    private fun setupPhones(listPhones: List<String>) {
        // Adds one button per entry and keeps no record of them. An empty list adds no buttons.
        listPhones.forEach { phoneNumber ->
            val button = ButtonPhoneBinding.inflate(layoutInflater, binding.phoneContainer, false).phoneButton

            (button.layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, 0, 16.getToPx())

            // Only the label is reformatted: +38044-111-22-33 displays as 044 111 22 33. The click
            // still dials the unmodified phoneNumber.
            button.text = phoneNumber.replace("+38", "").replace("-", " ")
            binding.phoneContainer.addView(button)

            button.setOnClickListener {
                // With no advertParams the button does nothing, not even dialling.
                advertParams?.let { item ->
                    val bundle = Bundle().apply {
                        // callPrice is reported as the analytics value, with UAH as the fixed
                        // currency, in both events below.
                        putDouble("value", item.callPrice.toDouble())
                        putString("currency", "UAH")
                    }
                    EventSender.sendAnalytic("phone_to_user_newbuild", bundle)
                    EventSender.sendAnalytic("newbuild", bundle)
                    // The call is started before the Event38 is built, so an exception while
                    // building the event happens after dialling.
                    ConnectWithUser.makeCall(requireContext(), phoneNumber)

                    // Chat types other than 2, 3, 4 and 5 send no Event38 at all.
                    when (item.chatAdvertType) {
                        2 -> {
                            val page: Int
                            val conversionValue = item.callConversionValue.toInt()
                            // Type 2 maps formType 331 to page 4 and any other formType to page 2.
                            // Each case also sends its own analytics name.
                            if (item.formType == 331){
                                page = 4
                                EventSender.sendAnalytic("call_planning_notepad")
                            }else{
                                page = 2
                                EventSender.sendAnalytic("layout_phone")
                            }
                            val event = Event38.Builder()
                                .setOwnerId(item.advertOwnerId)
                                .setNewbuildId(item.newbuildId)
                                .setCommercial(item.commercial)
                                .setFormType(item.formType)
                                .setConversionValue(conversionValue)
                                .setPage(page)
                            // City, state and hasCalls are added only when the advert has a
                            // newbuild item. Otherwise the event omits them.
                            item.newbuildItem?.let {
                                event.setCityId(it.cityId)
                                    .setStateId(it.stateId)
                                    .setHasCalls(it.calls)
                            }
                            EventSender.send(event.build())
                        }
                        3 -> {
                            val page: Int
                            // Type 3 maps formType 331 to page 3, with an extra analytics event,
                            // and any other formType to page 1.
                            page = if (item.formType == 331){
                                EventSender.sendAnalytic("call_newbuild_notepad")
                                3
                            }else{
                                1
                            }
                            val event = Event38.Builder()
                                .setOwnerId(item.advertOwnerId)
                                .setNewbuildId(item.newbuildId)
                                .setCommercial(item.commercial)
                                .setFormType(item.formType)
                                .setPage(page)
                                .setConversionValue(item.callConversionValue.toInt())
                            item.newbuildItem?.let {
                                event.setCityId(it.cityId)
                                    .setStateId(it.stateId)
                                    .setHasCalls(it.calls)
                            }
                            EventSender.send(event.build())
                        }
                        // Types 4 and 5 take the page from the advert itself and set neither owner
                        // id nor formType.
                        4, 5 -> {
                            val event = Event38.Builder()
                                .setNewbuildId(item.newbuildId)
                                .setCommercial(item.commercial)
                                .setConversionValue(item.callConversionValue.toInt())
                                .setPage(item.page)

                            item.newbuildItem?.let {
                                event
                                    .setCityId(it.cityId)
                                    .setStateId(it.stateId)
                                    .setHasCalls(it.calls)
                            }
                            EventSender.send(event.build())
                        }
                    }
                }
            }
        }
    }

    private fun showToastOfflineMode() {
        // The message comes from resources, so it follows the app's locale.
        requireContext().showToast(getString(R.string.offline_mode))
    }
}
