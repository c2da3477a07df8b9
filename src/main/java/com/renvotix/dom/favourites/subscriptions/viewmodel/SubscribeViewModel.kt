/*
 * Holds the state of the subscriptions screen and builds its flat list: a header plus items for
 * subscriptions, then a header plus items for search history. getSubscriptions and getHistoryOnly
 * rebuild the whole list, and clearHistory strips history from the current one. createSubscribe
 * sends a new subscription and reports the outcome through a HistoryHandler. State is exposed as
 * read-only LiveData over private MutableLiveData written with postValue.
 */
package com.renvotix.dom.favourites.subscriptions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvotix.common.util.createMd5HashStr
import com.renvotix.common.util.logD
import com.renvotix.common.util.logE
import com.renvotix.dom.favourites.subscriptions.model.BaseSubscriptionModel
import com.renvotix.dom.favourites.subscriptions.model.HeaderModel
import com.renvotix.dom.favourites.subscriptions.model.SubscribeRequests
import com.renvotix.dom.favourites.subscriptions.presentation.interfaces.HistoryHandler
import com.renvotix.dom.favourites.subscriptions.repository.SubscriptionsRepository

import kotlinx.coroutines.launch

class SubscribeViewModel(private val repository: SubscriptionsRepository) : ViewModel() {

    /**
     * Mixes HeaderModel rows with subscription and history items, in display order.
     */
    private val _subscriptionsData = MutableLiveData<List<BaseSubscriptionModel>>()
    val subscriptionsData: LiveData<List<BaseSubscriptionModel>> get() = _subscriptionsData

    /**
     * True when the last successful fetch returned at least one subscription; a failed fetch
     * leaves it unchanged.
     */
    private val _subscriptionsIsExist = MutableLiveData<Boolean>()
    val subscriptionsIsExist: LiveData<Boolean> get() = _subscriptionsIsExist

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    private val _subscriptionsCount = MutableLiveData<Int>()
    val subscriptionsCount: LiveData<Int> get() = _subscriptionsCount

    /**
     * Shows history without fetching subscriptions and resets the count to 0. With 2 history rows
     * the list is a HISTORY header with count 2 followed by the 2 rows; with none it is empty.
     */
    fun getHistoryOnly() {
        _loading.postValue(true)
        val historyList = repository.getHistory()
        val resultList = mutableListOf<BaseSubscriptionModel>()
        if (!historyList.isNullOrEmpty()) {
            resultList.add(HeaderModel(count = historyList.size, type = HeaderModel.Type.HISTORY))
            resultList.addAll(historyList)
        }
        _loading.postValue(false)
        _subscriptionsData.postValue(resultList)
        updateSubscriptionsCount(0)
    }

    // If no error occurs, update with the result. If an error occurs, update with the result from history.
    fun getSubscriptions() {
        // The list is filled inside the callbacks. On success, 3 subscriptions and 2 history rows
        // give header(3), 3 subscriptions, header(2), 2 history rows, 7 items in all; on failure
        // only the history part is added.
        _loading.postValue(true)
        val subscriptionsData = mutableListOf<BaseSubscriptionModel>()
        repository.getSubscription(
            onSuccess = { subscriptions ->
                _subscriptionsIsExist.postValue(subscriptions.isNotEmpty())
                if (subscriptions.isNotEmpty()) {
                    _subscriptionsCount.postValue(subscriptions.size)
                    subscriptionsData.add(
                        HeaderModel(
                            subscriptions.size,
                            type = HeaderModel.Type.SUBSCRIPTIONS
                        )
                    )
                    subscriptionsData.addAll(subscriptions)
                } else {
                    _subscriptionsCount.postValue(0)
                }
                appendHistoryToSubscriptions(subscriptionsData)
                _loading.postValue(false)
            },
            onFailure = {
                appendHistoryToSubscriptions(subscriptionsData)
                logE(TAG, "getSubscriptions failure: $it")
                _loading.postValue(false)
            })
    }

    fun updateSubscriptionsCount(count: Int) {
        _subscriptionsCount.postValue(count)
    }

    fun createSubscribe(
        userId: Int,
        webClientID: String,
        request: SubscribeRequests,
        callback: HistoryHandler
    ) {
        viewModelScope.launch {
            // The hash comes from the user id, the web client id and a fixed action text, and is
            // sent along with the request.
            val hash = createMd5HashStr(
                userId,
                webClientID,
                "create user subscribe"
            )
            try {
                val response = repository.createSubscribe(hash, request)
                if (response.isSuccessful) {
                    // A null body calls no callback at all.
                    response.body()?.let { body ->
                        val statusCode = body.get("status").asInt
                        // Status 1 means success. For status 2, an exact match on the msg text
                        // picks the limit case and any other msg picks the already-exists case.
                        // Every other status gives the error message.
                        when (statusCode) {
                            1 -> {
                                callback.showSubscribeSuccessfulMessage()
                            }

                            2 -> {
                                val error = body.get("msg").asString
                                if (error == "user has more than 10 subscribes") {
                                    callback.showMessageSubscribeMaxCount()
                                } else {
                                    callback.showSubscribeExistMessage()
                                }
                            }

                            else -> {
                                callback.showSubscribeErrorMessage()
                            }
                        }
                    }
                } else {
                    callback.showSubscribeErrorMessage()
                }
            } catch (exception: Exception) {
                // A missing or non-numeric status, a missing msg, or a network failure throws and
                // lands here, so the user still sees the error message.
                callback.showSubscribeErrorMessage()
                logD(TAG, "createSubscribe exception ${exception.message}")
            }
        }
    }

    /**
     * Clears stored history, then posts the current list without items whose itemViewType is 2 and
     * without the HISTORY header, so subscription rows stay; a null current list is posted as
     * null.
     */
    fun clearHistory() {
        repository.clearHistory()
        _subscriptionsData.postValue(
            _subscriptionsData.value?.filter {
                (it.itemViewType != 2) && ((it as? HeaderModel)?.type != HeaderModel.Type.HISTORY)
            }
        )
    }

    /**
     * Adds a HISTORY header and the history rows after whatever the list already holds, then posts
     * the list even when nothing was added.
     */
    private fun appendHistoryToSubscriptions(subscriptionsData: MutableList<BaseSubscriptionModel>) {
        val history = repository.getHistory()
        if (!history.isNullOrEmpty()) {
            subscriptionsData.add(HeaderModel(count = history.size, type = HeaderModel.Type.HISTORY))
            subscriptionsData.addAll(history)
        }
        _subscriptionsData.postValue(subscriptionsData)
    }

    companion object {
        private const val TAG = "SubscribeViewModelV2"
    }
}
