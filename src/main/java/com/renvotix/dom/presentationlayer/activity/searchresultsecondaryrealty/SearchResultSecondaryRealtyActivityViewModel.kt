/*
 * Backs the secondary realty search result screen: it checks for and creates a search subscription
 * through the API, reads the sort type from the search string, and builds the top bar title.
 * Network calls run in viewModelScope coroutines. One-shot results go out as events on
 * secondaryRealtyUiEventsFlow, while lasting state goes to LiveData or a Compose state. Both
 * subscription calls sign their request with a hash of the user id, web client id and a fixed
 * action text. Both can hide the subscribe block by posting Gone.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvotix.common.constants.SortType
import com.renvotix.common.events.Event510
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.createMd5HashStr
import com.renvotix.common.util.getValuesFromUrl
import com.renvotix.common.util.logD
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.R
import com.renvotix.dom.RiaApplication
import com.renvotix.dom.datalayer.network.ApiEndpoint
import com.renvotix.dom.datalayer.network.request.SearchResultSubscribeRequest
import com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty.interfaces.SecondaryRealtyUiEvents
import com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty.interfaces.SubscribeUiVisibilityState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SearchResultSecondaryRealtyActivityViewModel : ViewModel() {

    @Inject
    lateinit var apiEndpoint: ApiEndpoint

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this injection
     * runs during construction, before the properties below are set. apiEndpoint is therefore
     * ready before any method can be called.
     */
    init {
        RiaApplication.component.inject(this)
    }

    /**
     * No replay or buffer is configured, so an event emitted while no collector is active is lost,
     * and emit suspends until the active collectors take it.
     */
    val secondaryRealtyUiEventsFlow = MutableSharedFlow<SecondaryRealtyUiEvents>()

    /**
     * The state starts as Gone, so the subscribe block stays hidden until a "subscribe_init" check
     * finds no subscription. postValue lets the coroutines below update it.
     */
    private val _subscribeUiVisibilityState =
        MutableLiveData<SubscribeUiVisibilityState>(SubscribeUiVisibilityState.Gone)
    val subscribeUiVisibilityState: LiveData<SubscribeUiVisibilityState> =
        _subscribeUiVisibilityState

    /**
     * This Compose state is replaced with copies by makeTitleForSearchResult, so fields other than
     * title keep their values.
     */
    val topBarOptionsState = mutableStateOf(TopBarOptionsState())

    /**
     * There is no initial value; a value appears only after takeSortTypeFromSearchString runs.
     */
    private val _sortType = MutableLiveData<SortType>()
    val sortType: LiveData<SortType> = _sortType
    /**
     * Matching reads only the SortType in each pair, comparing its value with the "sort"
     * parameter.
     */
    private val sortingOptions = listOf(
        R.string.sort_default_v2 to SortType.DEFAULT,
        R.string.sort_high_prise_first_v2 to SortType.HIGH_PRICE_FIRST,
        R.string.sort_low_prise_first_v2 to SortType.LOW_PRICE_FIRST,
        R.string.sort_newest_first to SortType.NEWEST_FIRST,
    )

    /**
     * method picks the reaction to the server's answer. "subscribe_init" only sets visibility.
     * "subscribe_create_from_toolbar" shows a message. "subscribe_create" also sends an analytic
     * and emits CreateSubscribe for the UI to act on. Any other method text, an unsuccessful
     * response or a null body does nothing.
     */
    fun checkIsSubscribeCreated(
        userId: Int,
        webClientID: String,
        requestParams: SearchResultSubscribeRequest,
        method: String
    ) {
        this@SearchResultSecondaryRealtyActivityViewModel.viewModelScope.launch {
            try {
                val apiKey = createMd5HashStr(userId, webClientID, "check user subscribe")
                val response = apiEndpoint.checkSubscribeCreated(apiKey, requestParams)

                if (response.isSuccessful) {
                    if (response.body() != null) {
                        // If "subscribeExist" is missing, the !! throws, and the catch below only
                        // logs it, so no event is emitted.
                        val subscribeExist = response.body()?.get("subscribeExist")!!.asBoolean
                        when (method) {
                            "subscribe_init" -> {
                                _subscribeUiVisibilityState.postValue(if (!subscribeExist) SubscribeUiVisibilityState.Visible else SubscribeUiVisibilityState.Gone)
                            }

                            "subscribe_create_from_toolbar" -> {
                                if (!subscribeExist) {
                                    secondaryRealtyUiEventsFlow.emit(SecondaryRealtyUiEvents.ShowSubscribeCreatedMessage)
                                } else {
                                    secondaryRealtyUiEventsFlow.emit(SecondaryRealtyUiEvents.ShowSubscribeExistMessage)
                                    _subscribeUiVisibilityState.postValue(SubscribeUiVisibilityState.Gone)
                                }
                            }

                            "subscribe_create" -> {
                                if (!subscribeExist) {
                                    EventSender.sendAnalytic("event_add_to_subscribe")
                                    secondaryRealtyUiEventsFlow.emit(SecondaryRealtyUiEvents.CreateSubscribe)
                                } else {
                                    secondaryRealtyUiEventsFlow.emit(SecondaryRealtyUiEvents.ShowSubscribeExistMessage)
                                    _subscribeUiVisibilityState.postValue(SubscribeUiVisibilityState.Gone)
                                }
                            }
                        }
                    }
                }
            } catch (ex: Throwable) {
                // Failures here are only logged, so the UI gets no error event from a check.
                logD("SearchResultViewModel", "checkIsSubscribeCreated exception ${ex.message}")
            }
        }
    }

    fun createSubscribe(
        userId: Int,
        webClientID: String,
        request: SearchResultSubscribeRequest
    ) {
        this@SearchResultSecondaryRealtyActivityViewModel.viewModelScope.launch {
            try {
                val apiKey = createMd5HashStr(userId, webClientID, "create user subscribe")
                val response = apiEndpoint.createSubscribe(apiKey, request)
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        // Status 1 means the subscription was made. Status 2 means it was refused,
                        // and msg tells a limit of subscriptions apart from an existing one. Any
                        // other status, like an unsuccessful HTTP response, throws so that the
                        // catch reports an error. A successful response with a null body does
                        // nothing.
                        when (response.body()?.get("status")!!.asInt) {
                            2 -> {
                                when (response.body()?.get("msg")!!.asString) {
                                    "user has more than 10 subscribes" -> {
                                        secondaryRealtyUiEventsFlow.emit(SecondaryRealtyUiEvents.ShowMessageSubscribeMaxCount)
                                    }
                                    else -> {
                                        secondaryRealtyUiEventsFlow.emit(SecondaryRealtyUiEvents.ShowSubscribeExistMessage)
                                    }
                                }
                            }
                            1 -> {
                                //Был произведен подпис - показать информационное сообщения
                                secondaryRealtyUiEventsFlow.emit(SecondaryRealtyUiEvents.ShowSubscribeSuccessfulMessage)
                                _subscribeUiVisibilityState.postValue(SubscribeUiVisibilityState.Gone)
                            }
                            else -> {
                                throw Exception(response.message())
                            }
                        }
                    }
                } else {
                    throw Exception(response.message())
                }
            } catch (ex: Throwable) {
                // Thrown statuses, network failures and missing fields all end here, so each shows
                // the same error message.
                secondaryRealtyUiEventsFlow.emit(SecondaryRealtyUiEvents.ShowSubscribeErrorMessage)
                logD("SearchResultViewModel", "createSubscribe exception ${ex.message}")
            }
        }
    }

    /**
     * The analytic name depends on the design flag. An Event510 click event carrying formType is
     * sent as well.
     */
    fun sendEventSubscribeItemClicked(isDesignV3SearchResult: Boolean, formType: Int) {
        EventSender.sendAnalytic(if (isDesignV3SearchResult) "event_add_to_subscribe_v2" else "event_add_to_subscribe")
        EventSender.send(
            Event510.Builder()
                .setActionBlock(Event510.ActionBlock.CLICK_SUBSCRIBE.event)
                .setFormType(formType)
                .build()
        )
    }

    fun sendEventSubscribeSuccess(isDesignV3SearchResult: Boolean) {
        EventSender.sendAnalytic(if (isDesignV3SearchResult) "map_sr_realty_subscribe_on_v2" else "map_sr_realty_subscribe_on")
    }

    fun takeSortTypeFromSearchString(searchString: String) {
        val searchMap = getValuesFromUrl(searchString)
        // If "sort" is absent, toString() gives the text "null". When no option's value equals the
        // text, DEFAULT is posted.
        val sortParam = searchMap["sort"].toString()
        val sortTypeInt = sortingOptions
            .firstOrNull {
                it.second.value == sortParam
            }?.second
            ?: SortType.DEFAULT


        _sortType.postValue(sortTypeInt)
    }

    /**
     * The title is set at once to operationTypeName, then replaced by the server's searchH1Text
     * when it arrives. If searchH1Text is null, operationTypeName is kept. On an error or
     * unsuccessful response, the first title stays.
     */
    fun makeTitleForSearchResult(operationTypeName: String, searchString: String) {
        topBarOptionsState.value = topBarOptionsState.value.copy(
            title = operationTypeName
        )

        viewModelScope.launch {
            try {
                val params = getSearchResultTitleParams(searchString)
                val lang = LocaleProvider.getLangId()
                val response = apiEndpoint.getSearchResultTitle(params, lang)
                if (response.isSuccessful) {
                    response.body()?.let { body ->
                        val newTitle = body.searchH1Text ?: operationTypeName
                        topBarOptionsState.value = topBarOptionsState.value.copy(title = newTitle)
                    }
                }
            } catch (e: Throwable) {
                // ignore
            }
        }
    }

    /**
     * Splits a query string into an ordered key to value map, and a repeated key keeps its last
     * value. Example: "d_id=12:34%2C5&type=1" gives d_id to "1234" (the colon is removed and the
     * text from % on is cut) and type to "1". A segment without "=" makes keyAndValue[1] throw,
     * which the caller's catch swallows, leaving the fallback title. A value holding a second "="
     * keeps only the text before it.
     */
    private fun getSearchResultTitleParams(searchString: String): Map<String, String> {
        val map: MutableMap<String, String> = LinkedHashMap()
        val segments = searchString
            .split("&")
        for (segment in segments) {
            if (segment.isNotEmpty()) {
                val keyAndValue = segment.split("=")
                var value = keyAndValue[1]
                val key = keyAndValue[0]
                if (keyAndValue[0] == "d_id") {
                    value = value
                        .replace(":", "")
                        .substringBefore("%")
                }
                map[key] = value
            }
        }
        return map
    }


    /**
     * Only title is changed in this class; the other fields keep their defaults unless changed
     * elsewhere.
     */
    data class TopBarOptionsState(
        val title: String = "",
        val subtitle: String = "",
        val subtitleVisibility: Boolean = false,
        val filterItemVisibility: Boolean = true
    )

}
