/*
 * Drives a form for ordering an advert inspection. Text edits replace single fields in one state
 * flow, and setAdvertInformation copies advert ids from an Intent for later requests and
 * analytics. sendOrderOnInspect checks the phone, marks loading, builds a form map and reports
 * request analytics before launching the order in viewModelScope. Each result from the order flow
 * clears loading, then either publishes the result through orderResult or emits a string resource
 * id on toastFlow. setAdvertInformation should run before sending or closing, since both read ids
 * from advertInformation.
 */
package com.renvotix.dom.myAdvertsV2

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvotix.common.util.extension.isPhoneLengthCorrect
import com.renvotix.dom.R
import com.renvotix.dom.datalayer.network.ApiEndpoint
import com.renvotix.dom.myAdvertsV2.inspectData.Inspect
import com.renvotix.dom.myAdvertsV2.inspectData.VideoInspect
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VideoInspectViewModel(private val apiEndpoint: ApiEndpoint): ViewModel() {
    private val inspect: Inspect = VideoInspect(apiEndpoint)
    private var advertInformation = AdvertInformation()

    private val _inspectState = MutableStateFlow(VideoInspectState())
    internal val inspectState: StateFlow<VideoInspectState> = _inspectState

    private val _orderResult = MutableStateFlow<Inspect.Result?>(null)
    val orderResult: StateFlow<Inspect.Result?> = _orderResult

    /**
     * Carries string resource ids to show as toasts; with no replay, an id emitted while nothing
     * collects is lost.
     */
    private val _toastFlow = MutableSharedFlow<Int>()
    val toastFlow: SharedFlow<Int> = _toastFlow

    fun changeName(name: String) {
        _inspectState.value = _inspectState.value.copy(name = name)
    }

    fun changePhone(phone: String) {
        _inspectState.value = _inspectState.value.copy(phone = phone)
    }

    fun changeComment(comment: String) {
        _inspectState.value = _inspectState.value.copy(comment = comment)
    }

    /**
     * Any missing extra reads as 0.
     */
    fun setAdvertInformation(intent: Intent, userId: Int) {
        advertInformation = AdvertInformation(
            cityId = intent.getIntExtra("city_id", 0),
            realtyId = intent.getIntExtra("realty_id", 0),
            agencyId = intent.getIntExtra("agency_id", 0),
            realtySaleType = intent.getIntExtra("realty_sale_type", 0),
            formType = intent.getIntExtra("form_type", 0),
            userId = userId,
        )
    }

    fun sendOrderOnInspect(isInspectNow: Boolean = false) {
        val inspectOrderPhone = inspectState.value.phone
        // An invalid phone only queues an error toast; loading stays off and nothing is sent.
        if (!inspectOrderPhone.isPhoneLengthCorrect()) {
            viewModelScope.launch { _toastFlow.emit(R.string.phone_number_error) }
            return
        }

        _inspectState.value = _inspectState.value.copy(isLoading = true)
        // Trims spaces and control characters from the name only; name " A ", phone P and comment
        // "hi" give the description "A, P, hi".
        val name = inspectState.value.name.trim { it <= ' ' }
        val comment = inspectState.value.comment

        val description = "$name, $inspectOrderPhone, $comment"

        val form = mutableMapOf(
            "user_id" to advertInformation.userId.toString(),
            "realty_id" to advertInformation.realtyId.toString(),
            "description" to description,
        ).apply {
            put("is_hot", if (isInspectNow) "1" else "0")
        }

        // Request analytics fire before the order goes out, whatever its outcome.
        inspect.sendRequestAnalytics(
            advertId = advertInformation.realtyId,
            agencyId = advertInformation.agencyId,
            realtySaleType = advertInformation.realtySaleType,
            formType = advertInformation.formType
        )

        sendOrderToInspect(form)
    }

    fun sendOpenScreenAnalytics() = inspect.sendOpenScreenAnalytics()

    fun sendCloseAnalytics() = inspect.sendCloseAnalytics(
        advertId = advertInformation.realtyId,
        agencyId = advertInformation.agencyId,
        realtySaleType = advertInformation.realtySaleType,
        formType = advertInformation.formType
    )

    private fun sendOrderToInspect(form: Map<String, String>): Job = viewModelScope.launch {
        inspect.sendOrder(form).collect { result ->
            _inspectState.value = _inspectState.value.copy(isLoading = false)

            // Success needs both a true status and a message resource; a true status with a null
            // message still ends in the error toast.
            if (result.status && result.messageIntRes != null) {
                _orderResult.value = result
            } else {
                _toastFlow.emit(R.string.request_on_inspect_sending_error)
            }
        }
    }
}
