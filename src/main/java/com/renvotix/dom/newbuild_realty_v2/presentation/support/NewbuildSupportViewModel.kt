/*
 * Backs a request form for a new-build listing: it reads the listing details and the request kind
 * from a launch Bundle, prefills name and phone from shared preferences, and sends one of four
 * request kinds. init must run first, because it builds entity, the date helper and the date list
 * that the other methods read, and it also fires the screen-open analytics. Compose screens
 * observe the MutableState fields for input, phone validity and the chosen visit date, and call
 * updateSelectedDateFormatted after changing selectedDate. Consultation, visit and reservation
 * requests go through Apollo GraphQL mutations, and the remaining consultation kind goes through a
 * Retrofit API. Each request reports its outcome through a caller-supplied listener and sends
 * analytics events on success.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.support

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.renvotix.common.AppContextProvider
import com.renvotix.common.R
import com.renvotix.common.events.Event700
import com.renvotix.common.events.Event700.RequestType
import com.renvotix.common.events.Event717
import com.renvotix.common.events.Event778
import com.renvotix.common.events.Event904
import com.renvotix.common.events.Event905
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.formatUserProfilePhone
import com.renvotix.common.util.newbuild.DateUtils
import com.renvotix.core.LocaleProvider
import com.renvotix.core.domApi.mutations.CreateConsultationRequestMutation
import com.renvotix.core.domApi.mutations.CreateVisitRequestMutation
import com.renvotix.core.domApi.mutations.ReservedRequestMutation
import com.renvotix.core.domApi.type.ConsultationRequest
import com.renvotix.core.domApi.type.ReserveRequest
import com.renvotix.core.domApi.type.VisitRequest
import com.renvotix.dom.newbuild_realty_v2.api.FinalPageNewbuildRealtyApi
import com.renvotix.dom.newbuild_realty_v2.model.SupportRequest
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Takes a Retrofit instance, used only to create the API proxy below, and an Apollo client for the
 * three GraphQL mutations.
 */
class NewbuildSupportViewModel(
    retrofit: Retrofit,
    val apolloClient: ApolloClient
) : ViewModel() {

    /**
     * Used only by sendDomRiaRequest.
     */
    private val api = retrofit.create(FinalPageNewbuildRealtyApi::class.java)

    /**
     * Read while the ViewModel is being constructed, so the name and phone prefills reflect what
     * is stored at that moment, not when init runs.
     */
    private val preferences =
        AppContextProvider.getAppContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)

    /**
     * Assigned only inside init when the bundle is non-null. Every getter, request and event
     * method reads it, so calling any of them before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var entity: NewbuildSupportEntity
    private lateinit var dateUtils: DateUtils
    /**
     * Holds the chosen visit date as yyyy-MM-dd. It stays empty until updateSelectedDateFormatted
     * runs, and sendVisitRequest then sends the empty value.
     */
    private var selectedDateParam = ""

    /**
     * The UI edits these states and the send methods read their current values at send time.
     */
    val inputName = mutableStateOf(getUsername())
    val inputPhone = mutableStateOf(getUserPhone())
    val inputText = mutableStateOf("")
    /**
     * Starts true so no error shows before the first validatePhone call.
     */
    val isPhoneValid = mutableStateOf(true)
    var dates = listOf<String>()
        private set
    /**
     * Index shared by dates and the DateUtils visit list. updateSelectedDateFormatted indexes
     * listVisit with it, so it must stay within that list's bounds.
     */
    val selectedDate = mutableStateOf(0)
    val selectedDateFormatted = mutableStateOf("")

    fun init(extras: Bundle?) {
        extras?.let {
            // A missing key reads as 0. Any value matching none of the three event codes falls
            // back to CONSULTATION_DOM_RIA.
            val supportType = when(it.getInt("support_type", 0)) {
                NewbuildSupportType.VISIT_NEWBUILD.event -> NewbuildSupportType.VISIT_NEWBUILD
                NewbuildSupportType.CONSULTATION_NEWBUILD.event -> NewbuildSupportType.CONSULTATION_NEWBUILD
                NewbuildSupportType.PLANS_RESERVATION.event -> NewbuildSupportType.PLANS_RESERVATION
                else -> NewbuildSupportType.CONSULTATION_DOM_RIA
            }

            // Flat details are read only for reservations. Other kinds leave plansReservation
            // null, so a reservation request built for them would send flatId 0.
            val plansReservation = if (supportType == NewbuildSupportType.PLANS_RESERVATION) {
                val title = it.getString("title") ?: ""
                val floor = it.getInt("FLOOR")
                val flatText = it.getString("FLAT_TEXT") ?: ""
                // A missing key gives 0.0, which becomes the string "0.0".
                var square = it.getFloat("square").toString()
                if (square.isNotEmpty()) {
                    square = "${square[0].uppercase()}${square.substring(1)}"
                }
                val price = it.getString("price") ?: ""
                val flatId = it.getInt("flat_id")

                PlansReservation(title, flatId, flatText, price, floor, square)
            } else {
                null
            }

            entity = NewbuildSupportEntity(
                newBuildId = it.getInt("newbuild_id"),
                newBuildUrl = it.getString("newbuild_url") ?: "",
                newBuildName = it.getString("newbuild_name") ?: "",
                newBuildAddress = it.getString("address") ?: "",
                notWorkingDate = it.getString("not_working_date") ?: "",
                workingHoursWorkingDays = it.getString("working_days_working_hours") ?: "",
                workingHoursSaturday = it.getString("saturday_working_hours") ?: "",
                workingHoursSunday = it.getString("sunday_working_hours") ?: "",
                webClientId = preferences.getString("webClientID", "0") ?: "0",
                pageForAnalytics = it.getInt("page", 0),
                stateId = it.getInt("state_id", 0),
                cityId = it.getInt("city_id", 0),
                conversionValue = it.getInt("conversion_value", 0),
                hasCalls =  it.getInt("has_calls", 0),
                commercial = it.getInt("commercial", 0),
                supportType = supportType,
                plansReservation = plansReservation
            )
        }

        // The schedule is optional. A missing value, or one that is not an array of lists, gives
        // null, and DateUtils then receives an empty list.
        val schedules = extras?.getSerializable("schedule_list") as? Array<List<String>>
        dateUtils = DateUtils(
            entity.workingHoursWorkingDays,
            entity.workingHoursSaturday,
            entity.workingHoursSunday,
            schedules.orEmpty().toList()
        )
        // dates holds the display strings, while listVisit holds the matching timestamps that
        // selectedDate indexes.
        dates = dateUtils.listTimeString
        // With no visit slots, both the formatted label and selectedDateParam stay empty.
        if (dateUtils.listVisit.isNotEmpty()) {
            updateSelectedDateFormatted()
        }

        // Runs last because the analytics read entity.
        onScreenOpenEvent()
    }

    /**
     * Valid means exactly 10 characters, with no stripping of spaces or symbols. For example, a
     * 9-character entry sets false, and the listener receives the same value just written to
     * isPhoneValid.
     */
    fun validatePhone(listener: (Boolean) -> Unit) {
        isPhoneValid.value = inputPhone.value.length == 10
        listener(isPhoneValid.value)
    }

    /**
     * PLANS_RESERVATION also falls into the else branch here. Reservations have their own entry
     * point, onReservationButtonClick, which reports a three-way result.
     */
    fun onRequestButtonClick(listener: (Boolean) -> Unit) {
        when (entity.supportType) {
            NewbuildSupportType.CONSULTATION_NEWBUILD -> sendConsultationRequest(listener)
            NewbuildSupportType.VISIT_NEWBUILD -> sendVisitRequest(listener)
            else -> sendDomRiaRequest(listener)
        }
    }

    fun onReservationButtonClick(listener: (PlansReservationResult) -> Unit) {
        sendPlansReservationRequest(listener)
    }

    /**
     * Turns the timestamp at selectedDate into a display label and an API parameter. Month and
     * weekday names follow the user locale, and the weekday's first letter is uppercased, so
     * "monday" on day 3 gives "Monday, 3 " followed by the month name. The parameter uses
     * Locale.US so its digits stay ASCII whatever the user locale.
     */
    fun updateSelectedDateFormatted() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateUtils.listVisit[selectedDate.value].time
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = SimpleDateFormat("MMMM", LocaleProvider.getUserLocale()).format(calendar.time)
        var dayName = SimpleDateFormat("EEEE", LocaleProvider.getUserLocale()).format(calendar.time)
        if (dayName.isNotEmpty()) {
            dayName = dayName[0].uppercaseChar().toString() + dayName.substring(1)
        }
        selectedDateFormatted.value = "$dayName, $day $month"
        selectedDateParam = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
    }

    @StringRes
    fun getTitle(): Int {
        // PLANS_RESERVATION falls into the else branch and shares the CONSULTATION_DOM_RIA title.
        return when (entity.supportType) {
            NewbuildSupportType.CONSULTATION_NEWBUILD -> R.string.make_an_consultation
            NewbuildSupportType.VISIT_NEWBUILD -> R.string.make_an_appointment
            else -> R.string.make_an_consultation_dom_ria
        }
    }

    @StringRes
    fun getButtonText(): Int {
        // Both consultation kinds share the get_consultation text.
        return when (entity.supportType) {
            NewbuildSupportType.VISIT_NEWBUILD -> R.string.make_an_appointment
            NewbuildSupportType.PLANS_RESERVATION -> R.string.reserve
            else -> R.string.get_consultation
        }
    }

    fun isConsultationDomRia(): Boolean = entity.supportType == NewbuildSupportType.CONSULTATION_DOM_RIA
    fun isVisitNewBuild(): Boolean = entity.supportType == NewbuildSupportType.VISIT_NEWBUILD
    fun isPlansReservation(): Boolean = entity.supportType == NewbuildSupportType.PLANS_RESERVATION

    /**
     * An absent key gives an empty string, which is passed through formatUserProfilePhone like any
     * stored value.
     */
    private fun getUserPhone(): String {
        val phones = preferences.getString("user_phones", "") ?: ""
        return formatUserProfilePhone(phones)
    }

    private fun getUsername(): String {
        return preferences.getString("user_name", "") ?: ""
    }

    private fun sendConsultationRequest(listener: (Boolean) -> Unit) {
        // The coroutine only builds the request and enqueues the call, so it ends at once. The
        // outcome arrives later in the Apollo callback, which viewModelScope does not cancel.
        viewModelScope.launch {
            val request = ConsultationRequest
                .builder()
                .newbuildId(entity.newBuildId)
                .pageUrl(entity.newBuildUrl)
                .userName(inputName.value)
                .userPhone(inputPhone.value)
                .webIdString(entity.webClientId)
                .comment(inputText.value)
                .build()

            apolloClient
                .mutate(CreateConsultationRequestMutation.builder().request(request).build())
                .enqueue(object : ApolloCall.Callback<CreateConsultationRequestMutation.Data>() {
                    // Success is reported only for a response that carries data and no errors.
                    override fun onResponse(response: Response<CreateConsultationRequestMutation.Data>) {
                        if (response.data == null || response.hasErrors()) {
                            listener(false)
                            return
                        }
                        // On success, a named analytic and Event700 are both sent before the
                        // listener receives true.
                        EventSender.sendAnalytic("consultation_request_successful_sent")
                        onRequestSuccessNewBuildEvent()
                        listener(true)
                    }

                    // Any ApolloException is reported as false, the same as a response carrying
                    // errors.
                    override fun onFailure(e: ApolloException) {
                        listener(false)
                    }

                })
        }
    }

    /**
     * Follows the same flow as the consultation request, plus dateOfView taken from
     * selectedDateParam.
     */
    private fun sendVisitRequest(listener: (Boolean) -> Unit) {
        viewModelScope.launch {
            val request = VisitRequest
                .builder()
                .dateOfView(selectedDateParam)
                .newbuildId(entity.newBuildId)
                .pageUrl(entity.newBuildUrl)
                .userName(inputName.value)
                .userPhone(inputPhone.value)
                .webIdString(entity.webClientId)
                .comment(inputText.value)
                .build()

            apolloClient
                .mutate(CreateVisitRequestMutation.builder().request(request).build())
                .enqueue(object : ApolloCall.Callback<CreateVisitRequestMutation.Data>() {
                    override fun onResponse(response: Response<CreateVisitRequestMutation.Data>) {
                        if (response.data == null || response.hasErrors()) {
                            listener(false)
                            return
                        }
                        EventSender.sendAnalytic("visit_request_successful_sent")
                        onRequestSuccessNewBuildEvent()
                        listener(true)
                    }

                    override fun onFailure(e: ApolloException) {
                        listener(false)
                    }
                })
        }
    }

    private fun sendDomRiaRequest(listener: (Boolean) -> Unit) {
        viewModelScope.launch {
            // A thrown exception, from building the request or from the Retrofit call, ends in
            // listener(false) through onFailure.
            runCatching {
                val request = SupportRequest(
                    newbuildId = entity.newBuildId,
                    userPhone = inputPhone.value,
                    userName = inputName.value,
                    comment = inputText.value,
                    pageUrl = entity.newBuildUrl
                )
                api.sendDomRiaConsultationRequest(request)
            }
            .onSuccess { response ->
                val isSuccess = response.isSuccessful && response.body()?.status == "ok"
                // isSuccess needs both an HTTP 2xx response and a body status of "ok". A 200 with
                // a null body or any other status counts as failure and skips Event905.
                if (isSuccess) {
                    onRequestSuccessConsultationDomRiaEvent()
                }
                listener(isSuccess)
            }
            .onFailure {
                listener(false)
            }
        }
    }

    /**
     * Sends no analytics on any outcome, unlike the other three request methods.
     */
    private fun sendPlansReservationRequest(listener: (PlansReservationResult) -> Unit) {
        viewModelScope.launch {
            val request = ReserveRequest
                .builder()
                .newbuildId(entity.newBuildId)
                .userName(inputName.value)
                .userPhone(inputPhone.value)
                .webIdString(entity.webClientId)
                .flatId(entity.plansReservation?.flatId ?: 0)
                .pageUrl(entity.newBuildUrl)
                .build()

            apolloClient
                .mutate(ReservedRequestMutation.builder().requst(request).build())
                .enqueue(object : ApolloCall.Callback<ReservedRequestMutation.Data>() {
                    override fun onResponse(response: Response<ReservedRequestMutation.Data>) {
                        // Status is checked first, so "ok" gives SUCCESS whatever the message
                        // says. Otherwise a message of exactly "Flat reserved" gives
                        // ERROR_FLAT_RESERVED, and null data or any other reply gives ERROR.
                        if (response.data?.createReserveRequest()?.status() == "ok") {
                            listener(PlansReservationResult.SUCCESS)
                        } else if (response.data?.createReserveRequest()?.message() == "Flat reserved") {
                            listener(PlansReservationResult.ERROR_FLAT_RESERVED)
                        } else {
                            listener(PlansReservationResult.ERROR)
                        }
                    }

                    override fun onFailure(e: ApolloException) {
                        listener(PlansReservationResult.ERROR)
                    }

                })
        }
    }

    /**
     * Only the two new-build kinds send a back-arrow event; the other kinds send nothing.
     */
    fun onBackPressedEvent() {
        when (entity.supportType) {
            NewbuildSupportType.CONSULTATION_NEWBUILD -> EventSender.sendAnalytic("consultation_request_topbar_arrow_click")
            NewbuildSupportType.VISIT_NEWBUILD -> EventSender.sendAnalytic("visit_request_topbar_arrow_clicked")
            else -> Unit
        }
    }

    /**
     * Called only from the Apollo success callbacks of the consultation and visit requests.
     */
    fun onRequestSuccessNewBuildEvent() {
        EventSender.send(Event700.Builder()
            .setStateId(entity.stateId)
            .setCityId(entity.cityId)
            .setNewBuildId(entity.newBuildId)
            .setRequestType(RequestType.REQUEST_TYPE_LEAVE_REQUEST.event)
            .setConversionValue(entity.conversionValue)
            .setPage(entity.pageForAnalytics)
            .build())
    }

    private fun onScreenOpenEvent() {
        // CONSULTATION_DOM_RIA and PLANS_RESERVATION both reach the else branch and send Event904.
        when (entity.supportType) {
            NewbuildSupportType.CONSULTATION_NEWBUILD -> {
                EventSender.sendAnalytic("consultation_request_viewed")
                onScreenOpenNewBuildEvent()
            }
            NewbuildSupportType.VISIT_NEWBUILD -> {
                EventSender.sendAnalytic("visit_request_viewed")
                onScreenOpenNewBuildEvent()
            }
            else -> {
                onScreenOpenConsultationDomRiaEvent()
            }
        }
    }

    /**
     * Event717 is sent with no fields set. Event778 takes the same entity fields as Event700, plus
     * hasCalls and commercial.
     */
    private fun onScreenOpenNewBuildEvent() {
        EventSender.send(Event717.Builder()
            .build())
        EventSender.send(Event778.Builder()
            .setStateId(entity.stateId)
            .setCityId(entity.cityId)
            .setNewBuildId(entity.newBuildId)
            .setHasCalls(entity.hasCalls)
            .setCommercial(entity.commercial)
            .setConversionValue(entity.conversionValue)
            .setRequestType(RequestType.REQUEST_TYPE_LEAVE_REQUEST.event)
            .setPage(entity.pageForAnalytics)
            .build())
    }

    /**
     * The page is fixed at 1 rather than entity.pageForAnalytics, and the same holds for Event905
     * below.
     */
    private fun onScreenOpenConsultationDomRiaEvent() {
        EventSender.send(Event904.Builder()
            .setNewBuildId(entity.newBuildId)
            .setPage(1)
            .build())
    }

    private fun onRequestSuccessConsultationDomRiaEvent() {
        EventSender.send(Event905.Builder()
            .setNewBuildId(entity.newBuildId)
            .setPage(1)
            .build())
    }

    /**
     * Passed to the onReservationButtonClick listener. ERROR_FLAT_RESERVED is chosen only from the
     * server's message text.
     */
    enum class PlansReservationResult {
        SUCCESS,
        ERROR,
        ERROR_FLAT_RESERVED
    }

}
