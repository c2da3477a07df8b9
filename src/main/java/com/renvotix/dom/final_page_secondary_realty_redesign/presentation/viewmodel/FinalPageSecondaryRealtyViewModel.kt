/*
 * Backs a listing detail screen. It loads listing data, seller answer time, recommendations,
 * quality data, internet inspector data and basic parameters through GraphQL queries on the Apollo
 * client, and cached listings, statistics, ratings, validation and archive actions through the
 * repository. Each loader runs in a viewModelScope coroutine, so pending work is cancelled when
 * the ViewModel is cleared. Results are posted to private or internal MutableLiveData that
 * observers read through read-only LiveData twins. Errors are caught and logged, so a failed load
 * leaves the previous value in place, and actions report their outcome through callbacks. The
 * send* methods forward RealtyData fields to EventSender.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.coroutines.toFlow
import com.google.gson.Gson
import com.renvotix.common.events.Event315
import com.renvotix.common.events.Event320
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.logE
import com.renvotix.core.domApi.queries.GetInternetInspectorQuery
import com.renvotix.core.domApi.queries.GetRealtyQualityRecommendationsQuery
import com.renvotix.core.domApi.queries.GetRealtyRecommendationsQuery
import com.renvotix.core.domApi.queries.GetSecondaryRealtyBasicParamsQuery
import com.renvotix.core.domApi.queries.GetSecondaryRealtyQuery
import com.renvotix.core.domApi.queries.GetSecondaryRealtyWithNewbuildsQuery
import com.renvotix.core.domApi.queries.GetSellerAnswerTimeQuery
import com.renvotix.core_api.dto.InternetInspectorData
import com.renvotix.core_api.dto.NewbuildRealty
import com.renvotix.core_api.dto.QualityRecommendations
import com.renvotix.core_api.dto.QualityRecommendationsResponse
import com.renvotix.core_api.dto.RealtyData
import com.renvotix.core_api.dto.ResponseBasicParameters
import com.renvotix.core_api.dto.ResponseRecommendations
import com.renvotix.core_api.dto.SellerAnswerTime
import com.renvotix.dom.final_page_secondary_realty_redesign.model.CreateSubscribeRequest
import com.renvotix.dom.final_page_secondary_realty_redesign.model.PublishAdvertStatus
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.UserValidationCallback
import com.renvotix.dom.final_page_secondary_realty_redesign.repository.FinalPageSecondaryRealtyRepository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Takes the repository, which covers local storage and plain HTTP calls, and the ApolloClient used
 * for every GraphQL query here.
 */
@StabilityInferred(parameters = 0)
class FinalPageSecondaryRealtyViewModel(
    internal val repository: FinalPageSecondaryRealtyRepository,
    private val apolloClient: ApolloClient
) : ViewModel() {

    /**
     * Holders marked internal rather than private can be written from module code outside this
     * class; the collectors created below are handed this instance.
     */
    internal val mSecondaryRealty = MutableLiveData<RealtyData>()
    internal val mSellerAnswerTime = MutableLiveData<SellerAnswerTime>()
    private val _recommendationsRealty = MutableLiveData<ResponseRecommendations>()
    internal val _subscribeStatus = MutableLiveData<SubscribeStatus>()
    internal val _subscribeCheckStatus = MutableLiveData<SubscribeCheckStatus>()
    internal val mRealtyCount = MutableLiveData<Int>()
    internal val mNewBuildParams = MutableLiveData<NewbuildRealty>()
    internal val mBasicParameters = MutableLiveData<ResponseBasicParameters>()
    /**
     * Holds the parsed body of the statistics response as a raw JSONObject, because
     * getStatisticsParameters does no typed mapping.
     */
    private val mStatisticsParameters = MutableLiveData<JSONObject>()
    private val mInternetInspectorInfo = MutableLiveData<InternetInspectorData>()
    private val _qualityRecommendations = MutableLiveData<QualityRecommendations>()

    val secondaryRealty: LiveData<RealtyData> = mSecondaryRealty
    val sellerAnswerTime: LiveData<SellerAnswerTime> = mSellerAnswerTime
    val recommendationsRealty: LiveData<ResponseRecommendations> = _recommendationsRealty
    val subscribeStatus: LiveData<SubscribeStatus> = _subscribeStatus
    val subscribeCheckStatus: LiveData<SubscribeCheckStatus> = _subscribeCheckStatus
    val realtyCount: LiveData<Int> = mRealtyCount
    val newBuildParams: LiveData<NewbuildRealty> = mNewBuildParams
    val basicParameters: LiveData<ResponseBasicParameters> = mBasicParameters
    val statisticsParameters: LiveData<JSONObject> = mStatisticsParameters
    val internetInspectorInfo: LiveData<InternetInspectorData> = mInternetInspectorInfo
    val qualityRecommendations: LiveData<QualityRecommendations> = _qualityRecommendations
    /**
     * Built with no replay and no buffer, so an emit with no active collector is dropped; a screen
     * that starts collecting after ShowLoading was sent never sees it.
     */
    val recommendationsFlow = MutableSharedFlow<State.Recommendations>()

    /**
     * Starts as true; the public getter is read-only, while the internal setter lets module code
     * switch it.
     */
    internal var _isAddedOldForm: Boolean = true
    val isAddedOldForm: Boolean get() = _isAddedOldForm

    /**
     * Количество объявлений по поиску
     *
     * @param searchString строка поиска с параметрами
     *
     * */
    fun getRealtyCount(searchString: String) {
        // Only launches the suspending fetchRealtyCount, so any error handling for the count lives
        // in that helper.
        viewModelScope.launch {
            fetchRealtyCount(searchString = searchString)
        }
    }

    /**
     * Рекомендации
     * */
    fun getRecommendationsRealty(webId: String, realtyId: Int, langId: Int) {
        viewModelScope.launch {
            try {
                // ShowLoading goes out before the query. HideLoading at the end sits outside the
                // try, so it is sent on both success and a caught failure.
                recommendationsFlow.emit(State.Recommendations.ShowLoading)
                val response = apolloClient.query(
                    GetRealtyRecommendationsQuery.builder()
                        .webId(webId)
                        .realtyId(realtyId)
                        .langId(langId)
                        .build()
                ).await()
                // If the response has no data, json is null and Gson returns null for a null
                // string, so null is posted and observers receive a null value.
                val json = response.data?.let { it.toJson() }
                val responseRecommendations: ResponseRecommendations? =
                    SocketClient.gson.fromJson(json, ResponseRecommendations::class.java)
                _recommendationsRealty.postValue(responseRecommendations)
            } catch (e: Throwable) {
                logE("FinalPageSecondaryRealt", "getRecommendationsRealty failure: $e")
            }
            recommendationsFlow.emit(State.Recommendations.HideLoading)
        }
    }

    fun getQualityRecommendations(realtyId: Int, langId: Int) {
        viewModelScope.launch {
            try {
                val response = apolloClient.query(
                    GetRealtyQualityRecommendationsQuery.builder()
                        .realtyId(realtyId)
                        .langId(langId)
                        .build()
                ).await()
                val json = response.data?.let { it.toJson() }
                val responseQualityRecs: QualityRecommendationsResponse? =
                    SocketClient.gson.fromJson(json, QualityRecommendationsResponse::class.java)
                // Posts only the nested realtyQuality object; a null at any step of
                // data?.realtyQuality posts null.
                _qualityRecommendations.postValue(responseQualityRecs?.data?.realtyQuality)
            } catch (e: Throwable) {
                logE("FinalPageSecondaryRealt", "getQualityRecommendations failure: $e")
            }
        }
    }

    /**
     * Время ответа продавца
     * */
    fun getSellerAnswerTime(userId: Int, langId: Int) {
        viewModelScope.launch {
            try {
                // The query is turned into a flow, and retryWhen hands shouldRetrySellerAnswerTime
                // its FlowCollector receiver, the error and the attempt count, which starts at 0.
                // When retrying stops, the error reaches the catch below.
                apolloClient.query(
                    GetSellerAnswerTimeQuery.builder()
                        .userId(userId)
                        .langId(langId)
                        .build()
                ).toFlow().retryWhen { e, attempt -> shouldRetrySellerAnswerTime(this, e, attempt) }
                    .collect(SellerAnswerTimeCollector(viewModel = this@FinalPageSecondaryRealtyViewModel))
            } catch (e: Throwable) {
                logE("FinalPageSecondaryRealt", "getSellerAnswerTime failure: $e")
            }
        }
    }

    fun getInternetInspectorInfo(userId: Int, langId: Int) {
        viewModelScope.launch {
            try {
                val response = apolloClient.query(
                    GetInternetInspectorQuery.builder()
                        .userId(userId)
                        .langId(langId)
                        .build()
                ).await()
                // Unlike the recommendation loaders, a response without data posts nothing here,
                // so the previous inspector value stays visible.
                response.data?.let { data ->
                    val json = data.toJson()
                    val internetInspectorResponse: InternetInspectorData? =
                        Gson().fromJson(json, InternetInspectorData::class.java)
                    mInternetInspectorInfo.postValue(internetInspectorResponse)
                }
            } catch (e: Throwable) {
                logE("FinalPageSecondaryRealt", "getInternetInspectorInfo failure: $e")
            }
        }
    }

    /**
     * Подробные данные об объявлении
     *
     * */
    fun getSecondaryRealty(requestData: GetSecondaryRealtyQuery, realtyId: Int, workWithOfflineData: Boolean) {
        // The flag picks the source. When false, the prebuilt requestData goes to the network and
        // realtyId is ignored. When true, the listing is read from local storage by realtyId and
        // requestData is ignored.
        if (!workWithOfflineData) {
            viewModelScope.launch {
                try {
                    // Each item the query flow emits goes to SecondaryRealtyCollector. The retry
                    // decision also receives the error, unlike the retries in getNewBuildParams
                    // and getBasicRequestParameters.
                    apolloClient.query(requestData).toFlow().retryWhen { e, attempt -> shouldRetrySecondaryRealty(this, e, attempt) }
                        .collect(SecondaryRealtyCollector(viewModel = this@FinalPageSecondaryRealtyViewModel))
                } catch (e: Throwable) {
                    logE("FinalPageSecondaryRealt", "getSecondaryRealty failure: $e")
                }
            }
        } else {
            viewModelScope.launch {
                try {
                    val realtyData = repository.getSecondaryRealtyByIdFromDao(realtyId)
                    // Posts whatever the repository returns for that id without any check on the
                    // result.
                    mSecondaryRealty.postValue(realtyData)
                } catch (e: Throwable) {
                    logE("FinalPageSecondaryRealt", "getSecondaryRealty failure: $e")
                }
            }
        }
    }

    /**
     * Подробные данные со страницы ЖК
     * */
    fun getNewBuildParams(realtyId: Int, langId: Int) {
        viewModelScope.launch {
            try {
                apolloClient.query(
                    GetSecondaryRealtyWithNewbuildsQuery.builder()
                        .realtyId(realtyId)
                        .langId(langId)
                        .build()
                ).toFlow().retryWhen { _, attempt -> shouldRetryNewBuildParams(attempt) }
                    .collect(NewBuildParamsCollector(viewModel = this@FinalPageSecondaryRealtyViewModel))
            } catch (e: Throwable) {
                logE("FinalPageSecondaryRealt", "getNewBuildParams failure: $e")
            }
        }
    }

    /**
     * [INSERT] Сохранение подробных данных
     *          об объявлении в БД
     *
     * */
    fun insertSecondaryRealtyToDao(secondaryRealty: RealtyData) {
        // Fire-and-forget: the caller gets no completion signal, and a failed insert is only
        // logged.
        viewModelScope.launch {
            try {
                repository.insertSecondaryRealtyToDao(secondaryRealty)
            } catch (e: Throwable) {
                logE("FinalPageSecondaryRealt", "insertSecondaryRealtyToDao failure: $e")
            }
        }
    }

    /**
     * [DELETE] Удаление подробных данных
     *          об объявлении из БД
     *
     * */
    fun removeSecondaryRealtyByIdFromDao(realtyId: Int) {
        // Same contract as the insert: there is no result, and failures are only logged.
        viewModelScope.launch {
            try {
                repository.removeSecondaryRealtyByIdFromDao(realtyId)
            } catch (e: Throwable) {
                logE("FinalPageSecondaryRealt", "removeSecondaryRealtyByIdFromDao failure: $e")
            }
        }
    }

    /**
     * Проверка - есть ли объявление в БД
     *
     * */
    fun checkIsSecondaryRealtyInDao(realtyId: Int): Boolean {
        // Runs synchronously on the caller's thread, not in a coroutine, and returns the
        // repository answer directly.
        return repository.checkIsSecondaryRealtyInDao(realtyId)
    }

    fun isReviewSent(realtyId: String): Boolean {
        // True only when the cached review for this id is neither null nor empty; for example, a
        // missing entry gives false.
        return !repository.getReviewFromCache(realtyId).isNullOrEmpty()
    }

    /**
     * Дополнительные параметры
     * */
    fun getStatisticsParameters(realtyId: Int) {
        viewModelScope.launch {
            try {
                val response = repository.getStatisticsParameters(realtyId)
                // body() is converted with toString before parsing. A null body becomes the text
                // "null", so JSONObject throws, the catch logs it, and nothing is posted.
                val params = JSONObject(response.body().toString())
                mStatisticsParameters.postValue(params)
            } catch (e: Throwable) {
                logE("FinalPageSecondaryRealt", "getStatisticsParameters failure: $e")
            }
        }
    }

    /**
     * Основные параметры
     * */
    fun getBasicRequestParameters(query: GetSecondaryRealtyBasicParamsQuery) {
        viewModelScope.launch {
            try {
                // Uses a query object built by the caller, and retries are decided only from the
                // attempt count.
                apolloClient.query(query).toFlow().retryWhen { _, attempt -> shouldRetryBasicParams(attempt) }
                    .collect(BasicParamsCollector(viewModel = this@FinalPageSecondaryRealtyViewModel))
            } catch (e: Throwable) {
                logE("FinalPageSecondaryRealt", "getBasicRequestParameters failure: $e")
            }
        }
    }

    fun checkSubscribe(userId: Int, webClientID: String, request: CreateSubscribeRequest) {
        viewModelScope.launch {
            // A thin launcher for the suspending checkSubscribeBody; all of the subscription-check
            // logic is in that helper.
            checkSubscribeBody(userId = userId, webClientID = webClientID, request = request)
        }
    }

    fun createSubscribe(userId: Int, webClientID: String, request: CreateSubscribeRequest) {
        viewModelScope.launch {
            // A thin launcher for createSubscribeBody, with the same shape as checkSubscribe.
            createSubscribeBody(userId = userId, webClientID = webClientID, request = request)
        }
    }

    fun sendRating(params: Map<String, String>, headerParams: Map<String, String>, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                val response = repository.sendRating(headerParams = headerParams, params = params)
                // The callback gets true only for a 2xx response whose body has status true; a
                // null body or null status gives false. An exception is logged and the callback
                // gets false.
                callback.invoke(if(response.isSuccessful) response.body()?.status ?: false else false)
            } catch (e: Exception) {
                logE("FinalPageSecondaryRealt", "sendRating failure: $e")
                callback.invoke(false)
            }
        }
    }

    /**
     * Only a 2xx response leads to a callback; a non-2xx response or an exception results in no
     * callback at all.
     */
    fun startUserValidation(currentAction: String, callback: UserValidationCallback) {
        viewModelScope.launch {
            try {
                val response = repository.startUserValidation()
                if (response.isSuccessful) {
                    // The checks run in a fixed order: a status other than "1" gives code 1, then
                    // no phones gives code 2, then any isBlocked value except 0 gives code 3. For
                    // example, status "1" with a non-empty phone list and isBlocked null gives 3,
                    // because null is not 0.
                    if (response.body()?.status == "1") {
                        // A null phone list fails the == true check, so it also leads to code 2.
                        if (response.body()?.userPhones?.isNotEmpty() == true) { //есть телефоны у юзера
                            if (response.body()?.isBlocked == 0) { //не заблокирован
                                callback.userValidationSuccess(response.body(), currentAction)
                            } else { //заблокирован
                                callback.userValidationDoAction(3)
                            }
                        } else { //нет телефона
                            callback.userValidationDoAction(2)
                        }
                    } else { //ошибка авторизации
                        callback.userValidationDoAction(1)
                    }
                }
            } catch (e: Exception) {
                logE("FinalPageSecondaryRealt", "startUserValidation failure: $e")
            }
        }
    }

    fun reportSellingAdvert(jwtToken: String, realtyId: Int, successCallback: () -> Unit) {
        // The headers are built before launching. The JWT header carries the caller's token.
        val header = mutableMapOf<String, String>()
        header["X-Requested-With"] = ""
        header["XMLHttpRequest"] = ""
        header["JWT"] = jwtToken

        viewModelScope.launch {
            try {
                // successCallback runs only for a 2xx response; a failed status or an exception
                // produces no callback, and the exception is only logged.
                val response = repository.reportSellingAdvert(header, realtyId)
                if (response.isSuccessful) {
                    successCallback.invoke()
                }
            } catch (e: Exception) {
                logE("FinalPageSecondaryRealt", "reportSellingAdvert failure: $e")
            }
        }
    }

    fun removeAdvertToArchive(realtyId: Int, idReasonForTheRemoval: Int, callback: (Boolean) -> Unit) {
        val header = mutableMapOf<String, String>()
        header["X-Requested-With"] = ""
        header["XMLHttpRequest"] = ""

        // These form fields are sent to the archive request; the realty id is sent under the
        // array-style key realties[].
        val mapParams = mutableMapOf<String, String>()
        mapParams["realties[]"] = realtyId.toString()
        mapParams["redirect_url"] = "/ru/mypublished/?"
        mapParams["node_mode"] = "1"
        mapParams["is_mobile"] = "1"
        // The reason is added only for positive ids, so 0 or a negative value omits
        // deleting_reason_value entirely.
        if (idReasonForTheRemoval > 0) {
            mapParams["deleting_reason_value"] = idReasonForTheRemoval.toString()
        }

        viewModelScope.launch {
            try {
                val response = repository.removeAdvertToArchive(header, mapParams)
                // Success requires a 2xx status and a body whose string form contains the literal
                // "is_success":true, so a null body gives false. Unlike sendRating, an exception
                // here is only logged and the callback is never invoked.
                callback.invoke(if(response.isSuccessful) (response.body()?.toString()?.contains("\"is_success\":true") ?: false) else false)
            } catch (e: Exception) {
                logE("FinalPageSecondaryRealt", "removeAdvertToArchive failure: $e")
            }
        }
    }

    fun getPublishUrlForWebView(realtyId: Int, locale: String, callback: (PublishAdvertStatus) -> Unit) {
        viewModelScope.launch {
            // Delegates to fetchPublishUrlStatus, which receives the caller's callback; the
            // outcome is reported only through that callback.
            fetchPublishUrlStatus(locale = locale, realtyId = realtyId, callback = callback)
        }
    }

    fun getUserCommercialPackage(userIdAdvert: Int, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                // The user counts as commercial only when the first entry has a packageId above 0.
                // A null body, an empty list or a null packageId gives false, and later entries
                // are ignored: ids [0, 5] give false.
                val response = repository.packageInfoByUser(userId = userIdAdvert)
                var isUserCommerce = false
                response.body()?.let {
                    if((it.firstOrNull()?.packageId ?: 0) > 0) {
                        isUserCommerce = true
                    }
                }
                callback.invoke(isUserCommerce)
            } catch (e: Throwable) {
                // Any Throwable, including coroutine cancellation, still invokes the callback with
                // false, so the caller always gets exactly one answer.
                callback.invoke(false)
            }
        }
    }

    /**
     * Sent synchronously on the caller's thread. The owner id comes from ownerData. A realtyId
     * that is null or not numeric, such as "abc", gives proposal id 0.
     */
    fun sendEvent320(secondaryRealty: RealtyData, photoBlockEvent: Event320.Event) {
        EventSender.send(
            Event320.Builder()
            .setOwnerId(secondaryRealty.ownerData.userId)
            .setAgencyId(secondaryRealty.realty.agencyId)
            .setProposalId(secondaryRealty.realty.realtyId?.toIntOrNull() ?: 0)
            .setPhotosBlock(photoBlockEvent.photosBlock)
            .build()
        )
    }

    /**
     * Applies the same proposal-id fallback of 0. A missing photo list counts as 0 photos. A sale
     * type that is null or not numeric falls back to 1; for example, "2" gives 2 and "x" gives 1.
     */
    fun sendEvent527(secondaryRealty: RealtyData, actionBlock: Event527.ActionBlock, formType: Int) {
        EventSender.send(
            Event527.Builder()
                .setAgencyId(secondaryRealty.realty.agencyId)
                .setProposalId(secondaryRealty.realty.realtyId?.toIntOrNull() ?: 0)
                .setIsCalls(secondaryRealty.realty.isCalltracking)
                .setPhotoCount(secondaryRealty.realty.photos?.size ?: 0)
                .setNewbuildId(secondaryRealty.realty.newbuildId)
                .setRealtyCategoryId(secondaryRealty.realty.realtyTypeParentId)
                .setRealtySaleType(secondaryRealty.realty.realtySaleType?.toIntOrNull() ?: 1)
                .setRealtyOperationTypeId(secondaryRealty.realty.advertTypeId)
                .setRealtyCheck(secondaryRealty.realty.inspected)
                .setActionBlock(actionBlock.event)
                .setFormType(formType)
                .build()
        )
    }

    /**
     * Unlike sendEvent320, the owner id here is taken from realty.userId, not ownerData.userId.
     */
    fun sendEvent315(
        secondaryRealty: RealtyData,
        personalizationBlock: Event315.PersonalizationBlock,
        formType: Int
    ) {
        EventSender.send(
            Event315.Builder()
            .setAgencyId(secondaryRealty.realty.agencyId)
            .setOwnerId(secondaryRealty.realty.userId)
            .setProposalId(secondaryRealty.realty.realtyId?.toIntOrNull() ?: 0)
            .setPersonalizationBlock(personalizationBlock.event)
            .setFormType(formType)
            .build()
        )
    }

    /**
     * Outcome values published through subscribeStatus after an attempt to create a subscription.
     */
    enum class SubscribeStatus {
        SUCCESS,
        MAX_COUNT,
        EXIST,
        ERROR
    }

    /**
     * Outcome values published through subscribeCheckStatus after checking whether a subscription
     * already exists.
     */
    enum class SubscribeCheckStatus {
        EXIST,
        ERROR,
        NOT_EXIST
    }
}
