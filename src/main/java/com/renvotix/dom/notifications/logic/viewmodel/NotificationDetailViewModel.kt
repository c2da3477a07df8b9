/*
 * Drives the notification detail screen. It exposes Compose state for the loaded notification and
 * for the promo web URL request, a one-shot flow of error message resource ids, and a flow for the
 * button progress indicator. All work runs in viewModelScope through NotificationsRepository. The
 * metric call tags its request with the user id stored in shared preferences.
 */
package com.renvotix.dom.notifications.logic.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvotix.common.AppContextProvider
import com.renvotix.dom.notifications.R
import com.renvotix.dom.notifications.data.repository.NotificationsRepository
import com.renvotix.dom.notifications.logic.entity.EntityNotification
import com.renvotix.dom.notifications.logic.entity.NotificationDetailScreenState
import com.renvotix.dom.notifications.logic.entity.PromoWebUrlState
import com.renvotix.dom.notifications.logic.helper.NotificationMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class NotificationDetailViewModel(val repository: NotificationsRepository) : ViewModel() {

    /**
     * Starts as Loading and only ever moves to Success; after a failed fetch it stays Loading and
     * the error goes to operationResultText.
     */
    internal val screenState: MutableState<NotificationDetailScreenState> =
        mutableStateOf(NotificationDetailScreenState.Loading)

    internal val promoWebUrlResult: MutableState<PromoWebUrlState> =
        mutableStateOf(PromoWebUrlState.None)

    private val preferences =
        AppContextProvider.getAppContext().getSharedPreferences("com.renvotix.dom_preferences", 0)

    /**
     * Has no replay, so an id emitted while nothing is collecting is dropped.
     */
    val operationResultText = MutableSharedFlow<Int>()

    private val _showButtonProgress = MutableStateFlow(false)
    val showButtonProgress: StateFlow<Boolean> = _showButtonProgress

    fun getNotificationById(entity: EntityNotification?, id: String) {
        // A caller that already holds the entity skips the network request.
        if (entity != null) {
            screenState.value = NotificationDetailScreenState.Success(entity)
        } else {
            viewModelScope.launch {
                runCatching {
                    repository.getNotificationById(id)
                }.onSuccess { response ->
                    if (response.isSuccessful && response.body() != null && response.body()!!.isNotEmpty()) {
                        screenState.value = NotificationDetailScreenState.Success(
                            NotificationMapper.mapNetworkToLogicEntity(response.body()!![0])
                        )
                    } else {
                        operationResultText.emit(R.string.operation_error)
                    }
                }.onFailure {
                    operationResultText.emit(R.string.operation_error)
                }
            }
        }
    }

    fun getPromoWebUrl(advertId: Int, jwtToken: String) {
        viewModelScope.launch {
            // Progress is switched on before the request and cleared in both the success and the
            // failure branch.
            _showButtonProgress.emit(true)
            runCatching {
                repository.getNotificationPromoWebUrl(advertId, jwtToken)
            }.onSuccess { result ->
                _showButtonProgress.emit(false)
                // Success needs status "ok" and a non-empty url, which is appended to a fixed host
                // prefix; any other response sets Error.
                if (result.isSuccessful && result.body() != null && result.body()?.status == "ok" && !result.body()?.url.isNullOrEmpty()) {
                    promoWebUrlResult.value = PromoWebUrlState.OpenNativePaymentWebUrl(
                        url = "https://listings.example" + result.body()?.url
                    )
                } else {
                    promoWebUrlResult.value = PromoWebUrlState.Error
                }
            }.onFailure {
                _showButtonProgress.emit(false)
                promoWebUrlResult.value = PromoWebUrlState.Error
            }
        }
    }

    /**
     * The repository result is not read, and neither progress nor error state changes.
     */
    fun sendPushNotificationRMetric(rMetric: String) {
        viewModelScope.launch {
            repository.sendPushNotificationRMetric(
                rMetric,
                preferences.getInt("user_id", 0)
            )
        }
    }

}
