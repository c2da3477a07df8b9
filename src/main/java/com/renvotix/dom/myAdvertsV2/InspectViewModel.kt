/*
 * Collects a viewer's name, phone and comment for an inspection order on one advert, fetches a
 * price only when the user's package and inspection balance call for it, and submits the order.
 * Call setAdvertInformation first, or every id sent stays 0; getUserPackageCount fills the
 * inspection count that decides without_order. Form and loading state live in inspectState, a
 * successful order in orderResult, and error messages as string resource ids in toastFlow.
 */
package com.renvotix.dom.myAdvertsV2

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvotix.common.util.extension.isPhoneLengthCorrect
import com.renvotix.dom.R
import com.renvotix.dom.datalayer.network.ApiEndpoint
import com.renvotix.dom.myAdvertsV2.inspectData.DefaultInspect
import com.renvotix.dom.myAdvertsV2.inspectData.Inspect
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class InspectViewModel(
    private val apiEndpoint: ApiEndpoint,
) : ViewModel() {

    private val inspect: Inspect = DefaultInspect(apiEndpoint)
    private var advertInformation = AdvertInformation()
    /**
     * Both counts are 0 until getUserPackageCount succeeds, so an order sent before that goes with
     * without_order "0".
     */
    private var inspectionAndPackageInfo = InspectionAndPackage(0, 0)

    private val _inspectState =
        MutableStateFlow(InspectState())
    internal val inspectState: StateFlow<InspectState> = _inspectState

    private val _orderResult = MutableStateFlow<Inspect.Result?>(null)
    val orderResult: StateFlow<Inspect.Result?> = _orderResult

    private val _toastFlow = MutableSharedFlow<Int>()
    /**
     * There is no replay, so a message emitted while nothing collects is lost.
     */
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
     * Each call launches a new collector, and every value the flow emits overwrites price.
     */
    fun getPrice(jwtToken: String, realtyId: String) = viewModelScope.launch {
        inspect.getPrice(jwtToken, realtyId).collect {
            _inspectState.value = _inspectState.value.copy(price = it)
        }
    }

    fun setAdvertInformation(
        intent: Intent,
        userId: Int,
    ) {
        // Any missing extra becomes 0.
        advertInformation = AdvertInformation(
            cityId = intent.getIntExtra("city_id", 0),
            realtyId = intent.getIntExtra("realty_id", 0),
            agencyId = intent.getIntExtra("agency_id", 0),
            realtySaleType = intent.getIntExtra("realty_sale_type", 0),
            formType = intent.getIntExtra("form_type", 0),
            userId = userId,
        )
    }

    fun getUserPackageCount(jwtToken: String) {
        viewModelScope.launch {
            // A thrown call and a null body both end as a failure, which onSuccess ignores,
            // leaving price and counts unchanged.
            val result = runCatching { apiEndpoint.getUserPackageCountKt(jwtToken) }
                .mapCatching { response ->
                    response.body()!!
                }

            result
                .onSuccess { response ->
                    inspectionAndPackageInfo = InspectionAndPackage(
                        packageCount = response.packageId,
                        inspectionCount = response.inspections,
                    )

                    // For example, inspections 0 with package 100 fetches a price, inspections 0
                    // with package 232 clears it, and inspections 3 clears it whatever the
                    // package.
                    if (response.inspections <= 0) {
                        if (!PACKAGE_WITHOUT_PRICE.contains(inspectionAndPackageInfo.packageCount)) {
                            getPrice(
                                jwtToken = jwtToken,
                                realtyId = advertInformation.realtyId.toString(),
                            )
                        } else {
                            _inspectState.value = _inspectState.value.copy(
                                price = null
                            )
                        }
                    } else {
                        _inspectState.value = _inspectState.value.copy(
                            price = null
                        )
                    }
                }
        }
    }

    fun sendOrderOnInspect() {
        val phone = inspectState.value.phone
        // With a bad phone only the toast is sent: loading is not set and no request or analytics
        // go out.
        if (!phone.isPhoneLengthCorrect()) {
            viewModelScope.launch {
                _toastFlow.emit(R.string.phone_number_error)
            }
            return
        }
        // Loading is cleared only when the order flow emits in sendOrderToInspect.
        _inspectState.value = _inspectState.value.copy(isLoading = true)

        // Trimming every char up to a space also strips control characters; phone and comment are
        // sent untrimmed.
        val name = inspectState.value.name.trim { it <= ' ' }
        val description = "$name, $phone, ${inspectState.value.comment}"

        val query: MutableMap<String, String?> = LinkedHashMap()
        query["user_id"] = advertInformation.userId.toString()
        query["realty_id"] = advertInformation.realtyId.toString()
        query["description"] = description
        query["name"] = name
        query["realties"] = "${advertInformation.realtyId}"
        // "1" when the user still has inspections left.
        query["without_order"] = if (inspectionAndPackageInfo.inspectionCount > 0) "1" else "0"
        query["phone"] = phone
        query["cityId"] = advertInformation.cityId.toString()
        query["single"] = "1"
        query["page"] = "mobileMyMenuActiveRealty"

        // Request analytics go out before the order, whatever its outcome.
        inspect.sendRequestAnalytics(
            advertInformation.realtyId,
            advertInformation.agencyId,
            advertInformation.realtySaleType,
            advertInformation.formType,
        )

        sendOrderToInspect(query)
    }

    fun sendOpenScreenAnalytics() {
        inspect.sendOpenScreenAnalytics()
    }

    fun sendDetailInfoAnalytics() {
        inspect.sendDetailInfoAnalytics(
            advertInformation.realtyId,
            advertInformation.agencyId,
            advertInformation.realtySaleType,
            advertInformation.formType
        )
    }

    fun sendCloseAnalytics() {
        inspect.sendCloseAnalytics(
            advertInformation.realtyId,
            advertInformation.agencyId,
            advertInformation.realtySaleType,
            advertInformation.formType
        )
    }

    private fun sendOrderToInspect(query: MutableMap<String, String?>) = viewModelScope.launch {
        inspect.sendOrder(query).collect {
            _inspectState.value = _inspectState.value.copy(isLoading = false)
            // Success needs both status true and a message resource; anything else shows the
            // sending error, and every emission clears loading first.
            if (it.status && it.messageIntRes != null) {
                _orderResult.value = it
            } else {
                _toastFlow.emit(R.string.request_on_inspect_sending_error)
            }
        }
    }
}
