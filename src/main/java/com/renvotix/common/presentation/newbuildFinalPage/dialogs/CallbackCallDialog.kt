/*
 * Shows a bottom sheet that collects a name, a phone number and a visit date and time, then sends
 * a callback request for a newbuild through an Apollo GraphQL mutation. The arguments carry the
 * newbuild as JSON, along with analytics values and an offline flag. onCreate opens shared
 * preferences, and onCreateView then parses the arguments and builds the views; this order matters
 * because later steps read the lateinit fields. Picking a date refills the time list through
 * updateTimeList, which keeps dateOfView and timeOfView current. The send button checks the phone,
 * disables itself while the request runs, and on success sends analytics, shows a toast and
 * dismisses the sheet.
 */
package com.renvotix.common.presentation.newbuildFinalPage.dialogs

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renvotix.common.AppContextProvider
import com.renvotix.common.R
import com.renvotix.common.connectWithUser.dto.NewbuildItem
import com.renvotix.common.events.Event700
import com.renvotix.common.events.EventSender
import com.renvotix.common.presentation.newbuildFinalPage.adapters.VisitTimeAdapter
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.CircleTransform
import com.renvotix.common.util.formatUserProfilePhone
import com.renvotix.common.util.showToast
import com.renvotix.common.util.newbuild.DateUtils
import com.renvotix.common.util.newbuild.isPhoneFull
import com.renvotix.common.util.newbuild.setPhoneNewbuildLogic
import com.renvotix.core.domApi.mutations.CreateCallbackCallRequestMutation
import com.renvotix.core.domApi.type.CallbackRequest
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.resources.databinding.DialogCallbackCallBinding
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.text.Regex

/**
 * Matches exactly nine digits whose first digit is 3 to 9. matches() requires the whole string to
 * fit, so "501234567" passes and "0501234567" fails.
 */
val REGEX_MOBILE_PHONE = Regex("[3-9]\\d{8}")

class CallbackCallDialog : BottomSheetDialogFragment() {
    private lateinit var dateUtils: DateUtils
    
    private lateinit var newbuildsItem: NewbuildItem
    private lateinit var binding: DialogCallbackCallBinding
    // Holds the visit date as yyyy-MM-dd and the chosen time slot. updateTimeList and the time
    // adapter's click set them, and they are joined with a space into callbackDate when sending.
    private var dateOfView = ""
    private var timeOfView = ""
    private var pageForAnalytics = 0
    private var callConversionValue = 0
    private lateinit var apolloClient: ApolloClient
    // When true, the send button and the privacy link only show an offline toast, and no request
    // is made.
    private var workWithOfflineData = false
    // Kept as a field so the network callbacks can re-enable the send button after the request
    // ends.
    private var button: Button? = null
    private lateinit var sharedPref: SharedPreferences

    // Starts an activity for the LOAD_URL_IN_WEB_ACTIVITY action only when one resolves; otherwise
    // nothing starts and callback is not run. The HTML extra is added only when it is not blank,
    // and REORDER_TO_FRONT brings an existing instance forward instead of stacking a new one.
    private fun openWebActivity(
        actionUrl: String,
        actionWebViewTitle: String = "",
        actionHtmlContent: String? = "",
        callback: () -> Unit = {}
    ) {
        Intent("LOAD_URL_IN_WEB_ACTIVITY").let { currentIntent ->
            currentIntent.resolveActivity(requireActivity().packageManager)?.let {
                val wiwaIntent = currentIntent.apply {
                    putExtra("request_url", actionUrl)
                    putExtra("window_title", actionWebViewTitle)
                    if (!actionHtmlContent.isNullOrBlank())
                        putExtra("entry", actionHtmlContent)
                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                }

                startActivity(wiwaIntent)
                callback()
            }
        }
    }

    // Runs when the fragment is constructed, so the application context must already be an
    // AppWithFacade at that point.
    init {
        apolloClient = (AppContextProvider.getAppContext() as AppWithFacade).facade.provideApolloDomApi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        EventSender.sendAnalytic("bottom_sheet_callback_viewed")
        // Opened in onCreate because setupViews, which runs later from onCreateView, reads the
        // user and client data from it.
        sharedPref = requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCallbackCallBinding.inflate(inflater, container, false)
        // initVariables must run before setupViews, because it fills newbuildsItem and dateUtils,
        // which the views read.
        initVariables()
        setupViews()
        return binding.root
    }

    private fun initVariables() {
        // Arguments are required. Without them, newbuildsItem stays uninitialised and the
        // DateUtils line below throws.
        arguments?.let {
            newbuildsItem = SocketClient.gson.fromJson(
                it.getString("newbuild_item") ?: "",
                NewbuildItem::class.java
            )
            pageForAnalytics = it.getInt("page")
            callConversionValue = it.getInt("conversion_value")
            workWithOfflineData = it.getBoolean("work_with_offline_data")
        }

        dateUtils = DateUtils(newbuildsItem.developerAddress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomSheetDialogAlwaysExpanded()

    }

    private fun setBottomSheetDialogAlwaysExpanded() {
        // This runs in onViewCreated because the BottomSheetDialog exists by then. skipCollapsed
        // makes a downward drag hide the sheet instead of stopping it half-way.
        val dialog = dialog as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
    }


    private fun setupViews() {
        setupRecyclerViews()
        // A positive user_id in preferences is treated as a signed-in user, whose saved name and
        // phone are filled in.
        if (sharedPref.getInt("user_id", 0) > 0) {
            binding.name.setText(sharedPref.getString("user_name", ""))
            val phone = formatUserProfilePhone(sharedPref.getString("user_phones", "") ?: "")
            // The substrings read characters 1 through 9, so the formatted phone needs at least
            // ten characters.
            if (phone.isNotEmpty()) {
                // Shown as "XX XXX XX XX", without the leading digit
                binding.number.setText("${phone.substring(1, 3)} ${phone.substring(3, 6)} ${phone.substring(6, 8)} ${phone.substring(8, 10)}")
            }
        }
        newbuildsItem.logoCircle?.let {
            if (it.isNotEmpty()) {
                // Padding is cleared only when a logo is loaded, so the image fills the icon view.
                binding.icon.setPadding(0, 0, 0, 0)
                Picasso.get().load(it).transform(CircleTransform()).into(binding.icon)
            }
        }
        binding.developerName.text = newbuildsItem.developerName
        // The indicator switches to the offline drawable only when isWork is false; otherwise the
        // layout's default stays.
        newbuildsItem.developerAddress?.let { developerAddress ->
            if (!developerAddress.isWork) {
                binding.onlineStatusIndicator.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_indicator_offline_v2))
            }
        }

        // Today's schedule gives its first and last slots. If the current time falls between them,
        // the label shows the closing slot of the first listed day. Otherwise it shows that day's
        // opening slot followed by the day's name.
        val endTime = dateUtils.getScheduleByDay(dateUtils.todayDayNumberOfWeek)?.last()
        val startTime = dateUtils.getScheduleByDay(dateUtils.todayDayNumberOfWeek)?.first()
        if (endTime != null && startTime != null && dateUtils.isWorkingHours(startTime, endTime)) {
            binding.timeWork.text = getString(
                R.string.department_sell_working_to,
                dateUtils.getScheduleByDay(dateUtils.getDayNumberByPosition(0))?.last()
            )
        } else {
            binding.timeWork.text = getString(
                R.string.department_sell_working_from,
                dateUtils.getScheduleByDay(dateUtils.getDayNumberByPosition(0))?.first()
            ) + ' ' + dateUtils.getNameByDay(dateUtils.getDayNumberByPosition(0))
        }

        // Focus removes the error styling that isPhoneExist applies. isPhoneExist clears focus on
        // failure, so the next tap on the field fires this listener again.
        binding.number.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.numberContainer.background.state = intArrayOf(android.R.attr.state_enabled)
                binding.numberError.visibility = View.GONE
            }
        }

        // The phone is checked only when online. In offline mode a toast is shown and no request
        // is built.
        button = binding.sendCallbackCall.apply {
            setOnClickListener {
                if (workWithOfflineData) {
                    showToastOfflineMode()
                } else {
                    if (isPhoneExist()) sendCallbackCallRequest()
                }
            }
        }

        binding.gdprLink.setOnClickListener {
            if (workWithOfflineData) {
                showToastOfflineMode()
            } else {
                this@CallbackCallDialog.openWebActivity(
                    getString(R.string.offert_gdpr_link),
                    getString(R.string.privacy_policy)
                )
            }
        }

        binding.number.setPhoneNewbuildLogic()
    }

    private fun setupRecyclerViews() {
        binding.recyclerViewDate.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val datesHints = dateUtils.listTimeString
        // Selecting a date refills the time list for that position, reusing the existing time
        // adapter.
        binding.recyclerViewDate.adapter = VisitTimeAdapter(datesHints) { updateTimeList(it, false) }
        binding.recyclerViewTime.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Creates the time adapter once for the first date; later calls go through updateList.
        updateTimeList(0, true)


    }

    // Returns without changing anything when listVisit has no date at position. For example,
    // position 0 on a day whose number equals todayDayNumberOfWeek, with remaining slots found,
    // offers only those remaining slots; any other position offers that day's full schedule.
    // timeOfView defaults to the first slot, which matches the adapter resetting its selection to
    // index 0.
    private fun updateTimeList(position: Int, initAdapter: Boolean) {
        Calendar.getInstance().let { calendar ->
            calendar.time = dateUtils.listVisit.getOrNull(position) ?: return
            // Locale.US keeps the date digits Western whatever the device locale is.
            dateOfView = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)

            val dayNumber = dateUtils.getDayNumberByPosition(position)
            val schedule = dateUtils.getScheduleByDay(dayNumber) ?: emptyList()
            val timeOFWorkToday = dateUtils.findTodayNearWorkingTime(schedule)
            // For today only the remaining working time can be picked
            val timePickList = if (position == 0 && (dayNumber == dateUtils.todayDayNumberOfWeek) && timeOFWorkToday.isNotEmpty()) {
                timeOFWorkToday
            } else {
                schedule
            }
            timeOfView = timePickList.first()

            if (initAdapter) {
                binding.recyclerViewTime.adapter =
                    VisitTimeAdapter(timePickList) { i -> timeOfView = (binding.recyclerViewTime.adapter as VisitTimeAdapter).getListItemByPosition(i) }
            } else {
                (binding.recyclerViewTime.adapter as VisitTimeAdapter).updateList(timePickList)
            }
        }
    }

    // Removes spaces, then requires both the field's own completeness check and the regex to pass.
    // On failure it marks the container disabled and shows the error, which the focus listener
    // later undoes.
    private fun isPhoneExist() = binding.number.text.toString()
        .replace(" ", "")
        .let {
            if (binding.number.isPhoneFull() && it.matches(REGEX_MOBILE_PHONE)) {
                true
            } else {
                binding.root.clearFocus()
                binding.numberContainer.background.state = intArrayOf(-android.R.attr.state_enabled)
                binding.numberError.visibility = View.VISIBLE
                false
            }
        }

    private fun sendCallbackCallRequest() {
        // Disabled to block repeated sends while the mutation runs. Every outcome re-enables it,
        // except a success that arrives after the sheet has dropped below STARTED.
        button?.isEnabled = false
        CallbackRequest.builder().apply {
            callbackDate("$dateOfView $timeOfView")
            newbuildId(newbuildsItem.newbuildId)
            pageUrl(newbuildsItem.newbuildUrl)
            userName(binding.name.text.toString())
            // A 0 is prepended to the field's text, which is shown without its leading digit.
            userPhone("0${binding.number.text.toString()}")
            // Falls back to "0" when no web client ID is stored.
            webIdString(sharedPref.getString("webClientID", "0") ?: "0")
        }.build().let { request ->
            apolloClient.mutate(CreateCallbackCallRequestMutation.builder().request(request).build())
                .enqueue(object : ApolloCall.Callback<CreateCallbackCallRequestMutation.Data>() {
                    override fun onResponse(response: Response<CreateCallbackCallRequestMutation.Data>) {
                        if (response.hasErrors()) {
                            // The button change is posted to the main looper so the view is only
                            // touched on the UI thread.
                            Handler(Looper.getMainLooper()).post {
                                button?.isEnabled = true
                            }
                            return
                        }
                        // Success handling is skipped once the sheet is below STARTED, because it
                        // needs a context and the dialog.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            successSendRequest()
                        }
                    }

                    override fun onFailure(e: ApolloException) {
                        Handler(Looper.getMainLooper()).post {
                            button?.isEnabled = true
                        }
                    }
                })
        }
    }

    private fun successSendRequest() {
        // The analytics events are sent directly from onResponse; only the toast, the button
        // change and the dismissal are posted to the main looper.
        EventSender.sendAnalytic("bottom_sheet_callback_successful_sent")
        // Records one callback-call request with the newbuild's state, city and id, plus the
        // conversion value and page taken from the arguments.
        Event700.Builder()
            .setStateId(newbuildsItem.stateId)
            .setCityId(newbuildsItem.cityId)
            .setNewBuildId(newbuildsItem.newbuildId)
            .setConversionValue(callConversionValue)
            .setRequestType(Event700.RequestType.REQUEST_TYPE_CALLBACK_CALL.event)
            .setPage(pageForAnalytics)
            .setCount(1)
            .build().let { eventCAU700 ->
                EventSender.send(eventCAU700)
            }
        Handler(Looper.getMainLooper()).post {
            requireContext().showToast(getString(R.string.request_accepted))
            button?.isEnabled = true
            dialog?.dismiss()
        }
    }

    // Shared by the send button and the privacy link when workWithOfflineData is set.
    private fun showToastOfflineMode() {
        requireContext().showToast(getString(R.string.offline_mode))
    }

}
