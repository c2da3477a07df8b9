/*
 * Backs the "my adverts" screens with network calls. Each public method starts a coroutine on the
 * IO dispatcher and calls one of four Retrofit services, then switches to the Main dispatcher and
 * hands the outcome to a callback, adapter, fragment or activity that the caller supplies. Many
 * methods forward to helper functions that receive this repository, and through it its services,
 * userId and jwtToken. Both values are read from storage once, when the repository is built. Some
 * methods parse JSON bodies or query strings locally before delivering results, and nothing
 * returns a value, so results arrive only through those callbacks.
 */
package com.renvotix.dom.myadverts.repository

import android.content.Context
import android.view.ViewGroup
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.renvotix.common.dto.network.response.PackageAndPublicationResponse
import com.renvotix.common.util.getJwtToken
import com.renvotix.dom.myadverts.api.ConfirmPhoneApi
import com.renvotix.dom.myadverts.api.LoginApi
import com.renvotix.dom.myadverts.api.MyAdvertsApi
import com.renvotix.dom.myadverts.api.OplatyApi
import com.renvotix.dom.myadverts.dto.MyAdvert
import com.renvotix.dom.myadverts.dto.MyMenuAdvertData
import com.renvotix.dom.myadverts.dto.Pair
import com.renvotix.dom.myadverts.dto.SearchFormTypesAndCategories
import com.renvotix.dom.myadverts.graphqlRequests.AdvertsCountRequest
import com.renvotix.dom.myadverts.graphqlRequests.AdvertsRequest
import com.renvotix.dom.myadverts.presentation.ActiveAdvertsFragment
import com.renvotix.dom.myadverts.presentation.ArchiveAdvertsFragment
import com.renvotix.dom.myadverts.presentation.FilterMyAdvertsActivity
import com.renvotix.dom.myadverts.presentation.MassActionsPaymentActivity
import com.renvotix.dom.myadverts.presentation.adapters.MyAdvertsAdapter
import com.renvotix.dom.myadverts.presentation.interfaces.GettingMyRealtyCountWithFilterCallBack
import com.renvotix.dom.myadverts.presentation.interfaces.GettingUserPhonesCallBack
import com.renvotix.dom.myadverts.presentation.interfaces.MassRestoreCallback
import com.renvotix.dom.myadverts.presentation.interfaces.MyAdvertsCounterHandler
import com.renvotix.dom.myadverts.presentation.interfaces.MyMenuMassAction
import com.renvotix.dom.myadverts.presentation.interfaces.MyRealtyHandler
import com.renvotix.dom.myadverts.presentation.interfaces.RealtyQualityCallBack
import com.renvotix.dom.myadverts.presentation.interfaces.ResetStatisticCallBack
import com.renvotix.dom.myadverts.presentation.interfaces.UserPrivateAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

/**
 * The context is not kept as a field. It is used only while the initializers below read
 * preferences and the token.
 */
class MyAdvertRepository(retrofit: Retrofit, context: Context) {
    /**
     * Built directly from the given Retrofit. It is internal so that helpers in the same module
     * can call it with this repository.
     */
    internal val myAdvertsService: MyAdvertsApi = retrofit.create(MyAdvertsApi::class.java)

    /**
     * newBuilder keeps the given Retrofit's client and converters and swaps only the base URL, so
     * this service shares the caller's configuration but talks to another host.
     */
    private val userInfoService: LoginApi = retrofit.newBuilder().baseUrl("https://login.portal.example/").build().create(
            LoginApi::class.java)

    /**
     * Derived the same way, for the payments service that getUserAccountData uses.
     */
    private val oplatyService: OplatyApi = retrofit.newBuilder().baseUrl("https://oplaty.portal.example/").build().create(OplatyApi::class.java)

    /**
     * Derived the same way, for the phone-confirmation service that
     * checkUserPhoneConfirmedForMyAdvert uses.
     */
    private val userPhonesConfirmService: ConfirmPhoneApi = retrofit.newBuilder().baseUrl("https://auto.portal.example/").build().create(ConfirmPhoneApi::class.java)
    private val sPref = context.getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
    /**
     * Read once at construction, and a missing entry yields "0". The setter is private, so the
     * value changes only inside this class. It is inserted unquoted into the GraphQL variables of
     * startGettingMyRealtyCountWithFilter.
     */
    var userId = sPref.getInt("user_id", 0).toString()
        private set
    /**
     * Captured at construction and sent with most myAdvertsService calls here. restoreAdvert,
     * getPublishUrlForWebView and getUserPackageCount use the token passed in instead.
     */
    internal var jwtToken = getJwtToken(context)

    /** Puts the parameters that follow the first '&' of [queryString] into [queryMap]. */
    private fun queryStringToQueryMap(queryString: String, queryMap: HashMap<String, String>) {
        if (queryString.isNotEmpty() && queryString.contains("&")) {
            try {
                val justQueryData = queryString.substring(queryString.indexOf("&") + 1)
                val splitQuery = justQueryData.split("&")
                for (query in splitQuery) {
                    // A part with no '=' gives -1 here, and substring(0, -1) throws. The empty
                    // catch then stops parsing and keeps the pairs already added. A repeated key
                    // keeps its last value.
                    val getIndexOfEqual = query.indexOf("=")
                    val key = query.substring(0, getIndexOfEqual)
                    val value = query.substring(getIndexOfEqual + 1)
                    queryMap[key] = value
                }
            } catch (excep: Exception) {
            }
        }
    }

    /**
     * Takes the flag first and the ids second, then forwards them in the other order to the
     * mass-action helper. The call therefore resolves to that helper, not back to this method.
     */
    fun saveRepublishSettingsMassActions(
        onOff: Boolean,
        advertIds: MutableSet<Int>,
        myMenuMassAction: MyMenuMassAction
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            saveRepublishSettingsMassActions(advertIds, onOff, myMenuMassAction)
        }
    }

    fun getMyAdvertsCount(
        advertsCountRequest: AdvertsCountRequest,
        myAdvertsCounterHandler: MyAdvertsCounterHandler
    ) {
        // Each call builds its own scope, and nothing in this class keeps or cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val query = myAdvertsService.getMyAdvertsCount(jwtToken, advertsCountRequest)
                // Only a successful response reaches the handler. Error statuses and exceptions
                // end without any callback.
                if (query.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        getMyAdvertsCountResponse(myAdvertsCounterHandler, query)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The userId parameter shadows the stored property and is passed on to the result handler
     * unchanged.
     */
    fun checkUserPhonesExistsForMyAdverts(userId: Int, purpose: String?,
                                          gettingUserPhonesCallBack: GettingUserPhonesCallBack?) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val query = userInfoService.checkUserPhonesExistsForMyAdverts()
                // A successful response, an error status and a thrown exception each go to their
                // own handler on the Main dispatcher.
                if (query.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        checkUserPhonesExistsForMyAdvertsResponse(query, userId, purpose, gettingUserPhonesCallBack)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        checkUserPhonesExistsForMyAdvertsErrorResponse(gettingUserPhonesCallBack)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    checkUserPhonesExistsForMyAdvertsException(gettingUserPhonesCallBack)
                }
            }
        }
    }

    internal fun checkUserPhoneConfirmedForMyAdvert(userId: Int, purpose: String?,
                                                   gettingUserPhonesCallBack: GettingUserPhonesCallBack?) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The response goes to the result handler whatever its status. Only a thrown
                // exception reaches the failure handler.
                val query = userPhonesConfirmService.checkUserPhoneConfirmedForMyAdvert(userId)
                withContext(Dispatchers.Main) {
                    checkUserPhoneConfirmedForMyAdvertResponse(query, gettingUserPhonesCallBack, purpose)
                }
            } catch (excep: Exception) {
                withContext(Dispatchers.Main) {
                    checkUserPhoneConfirmedForMyAdvertFailure(gettingUserPhonesCallBack, purpose)
                }
            }
        }
    }

    fun removeAdvertFromSite(
        advertId: Int,
        reasonIdForTheRemoval: Int,
        myAdvertsAdapter: MyAdvertsAdapter,
        isMassAction: Boolean
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Passes this repository so the helper can reach the services and token. isMassAction
            // is forwarded unchanged.
            removeAdvertFromSiteRequest(advertId, reasonIdForTheRemoval, this@MyAdvertRepository, myAdvertsAdapter, isMassAction)
        }//end launch
    }

    fun removeAdvertToArchive(
        advertId: Int,
        reasonIdForTheRemoval: Int,
        myAdvertsAdapter: MyAdvertsAdapter,
        isMassAction: Boolean
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Same hand-off as removeAdvertFromSite, but with the archive helper.
            removeAdvertToArchiveRequest(advertId, reasonIdForTheRemoval, this@MyAdvertRepository, myAdvertsAdapter, isMassAction)
        }//end launch
    }

    fun saveRepublishSettings(
        advert: MyAdvert,
        psAutoRepublish: Boolean,
        psDeleteViews: Boolean,
        myAdvertsAdapter: MyAdvertsAdapter?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The adapter may be null here, unlike the other single-advert actions.
            saveRepublishSettingsCoroutine(advert, psAutoRepublish, psDeleteViews, myAdvertsAdapter)
        }//end launch
    }

    fun reportAdvertSold(
        advertId: Int,
        successSellingMassage: String,
        myAdvertsAdapter: MyAdvertsAdapter,
        activeAdvertsFragment: ActiveAdvertsFragment?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The id is sent as a string with the stored token. The response reaches the
                // result handler regardless of status, while an exception reaches the failure
                // handler with only the adapter.
                val query = myAdvertsService.reportAdvertSold(jwtToken, advertId.toString())
                withContext(Dispatchers.Main) {
                    reportAdvertSoldResult(query, myAdvertsAdapter, successSellingMassage, activeAdvertsFragment)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    reportAdvertSoldFailure(myAdvertsAdapter)
                }
            }
        }
    }

    fun reportAdvertSoldAndLeaveOnSite(advertId: Int, myAdvertsAdapter: MyAdvertsAdapter,
                                       isMassAction: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The third argument is the fixed string "1".
                val query = myAdvertsService.reportAdvertSoldAndLeaveOnSite(jwtToken, advertId.toString(), "1")
                withContext(Dispatchers.Main) {
                    reportAdvertSoldAndLeaveOnSiteResult(query, myAdvertsAdapter, advertId, isMassAction)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    reportAdvertSoldAndLeaveOnSiteFailure(myAdvertsAdapter)
                }
            }
        }
    }

    /**
     * Unlike most methods, this launches on the Main dispatcher. The jwtToken parameter shadows
     * the stored token, and it is the parameter that gets forwarded.
     */
    fun restoreAdvert(
        jwtToken: String,
        advert: MyAdvert,
        myAdvertsAdapter: MyAdvertsAdapter,
        archiveAdvertsFragment: ArchiveAdvertsFragment?,
        localeString: String
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            restoreAdvert(localeString, advert, this@MyAdvertRepository, jwtToken, archiveAdvertsFragment, myAdvertsAdapter)
        }
    }

    internal fun processSuccessAdverts(response: JsonObject,
                                      massRestoreCallback: MassRestoreCallback?) {
        // Nothing happens unless success_realties exists, has at least one element and a callback
        // is given.
        if (response.has("success_realties")) {
            val hasError = if (response.has("error_realties") && response.get("error_realties").asJsonArray.size() > 0) false else true
            val successAdverts = response.get("success_realties").asJsonArray
            val success = successAdverts.size() > 0
            if (success && massRestoreCallback != null) {
                massRestoreCallback.advertRestored(successAdverts, hasError)
            }
        }
    }

    /**
     * Collects the adverts whose id appears among the realty_id values of error_realties and
     * passes them to showMassPayment. For adverts 5, 7 and 9 with error_realties
     * [{"realty_id":"7"}], the list holds only advert 7. A missing or empty error_realties
     * produces no callback.
     */
    internal fun showMassPaymentActivity(response: JsonObject,
                                        adverts: List<MyMenuAdvertData>,
                                        massRestoreCallback: MassRestoreCallback?) {
        if (response.has("error_realties")) {
            val errorAdverts = response.get("error_realties").asJsonArray
            if (errorAdverts.size() > 0) {
                val payAdverts = ArrayList<MyMenuAdvertData>()
                val errorIds = fetchErrorIds(errorAdverts)
                for (advertData in adverts) {
                    for (id in errorIds) {
                        // Ids are compared as strings. A numeric realty_id 7 still matches,
                        // because asString yields "7". Results follow the order of adverts, and an
                        // id repeated in errorIds adds the same advert twice.
                        if (advertData.advertId.toString() == id) {
                            payAdverts.add(advertData)
                        }//end if same
                    }
                }//end loop
                massRestoreCallback?.showMassPayment(payAdverts)
            }
        }
    }

    /**
     * Entries without realty_id are skipped. An element that is not an object makes asJsonObject
     * throw, and the exception propagates to the caller.
     */
    private fun fetchErrorIds(errorAdverts: JsonArray): List<String> {
        val errorIds = ArrayList<String>()
        for (i in 0 until errorAdverts.size()) {
            val errorObj = errorAdverts[i].asJsonObject
            if (errorObj.has("realty_id")) {
                val errorId = errorObj.get("realty_id").asString
                errorIds.add(errorId)
            }
        }//end loop
        return errorIds
    }

    fun getPublishUrlForWebView(
        jwtToken: String,
        advert: MyAdvert,
        promotion: Boolean,
        myAdvertsAdapter: MyAdvertsAdapter,
        locale: String
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The arguments are reordered for the helper, with locale first, and the passed token
            // is used rather than the stored one.
            getPublishUrlForWebView(locale, advert, this@MyAdvertRepository, jwtToken, myAdvertsAdapter, promotion)
        }
    }

    fun resetViewsForAdverts(advertIds: MutableSet<Int>,
                             resetStatisticCallBack: ResetStatisticCallBack) {
        CoroutineScope(Dispatchers.IO).launch {
            // The id set is forwarded as is, together with this repository and the callback.
            resetViewsForAdverts(advertIds, this@MyAdvertRepository, resetStatisticCallBack)
        }
    }

    fun resetNotepadSaves(advertIds: MutableSet<Int>,
                          resetStatisticCallBack: ResetStatisticCallBack) {
        CoroutineScope(Dispatchers.IO).launch {
            // Mirrors resetViewsForAdverts, with the notepad helper.
            resetNotepadSaves(advertIds, this@MyAdvertRepository, resetStatisticCallBack)
        }
    }

    fun startToGetMyRealty(
        advertType: String,
        page: Int,
        sortTypeId: Int,
        filterString: String,
        myRealtyHandler: MyRealtyHandler
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Forwarded with page first. The helper receives no repository argument.
            startToGetMyRealty(page, sortTypeId, filterString, advertType, myRealtyHandler)
        }
    }

    /** Maps a sort type id to the sort parameter of the adverts query. */
    internal fun getSortTypeQueryString(sortTypeId: Int): String {
        return when (sortTypeId) {
            2 -> {
                "&sort=pub_d"
            }
            3 -> {
                "&sort=pub_a"
            }
            4 -> {
                "&sort=p_d"
            }
            5 -> {
                "&sort=p_a"
            }
            6 -> {
                "&sort=q_d"
            }
            7 -> {
                "&sort=q_a"
            }
            8 -> {
                "&sort=created_at"
            }
            else -> {
                "&sort=inspected_sort"
            }
        }
    }

    fun startGettingMyRealtyCountWithFilter(
        advertType: String,
        filterString: String,
        gettingMyRealtyCountWithFilterCallBack: GettingMyRealtyCountWithFilterCallBack
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Built by concatenation, with userId unquoted and type and filterString quoted. A
                // userId of "42", type "active" and filter "x=1" give {"userId":42,
                // "type":"active", "queryString":"x=1"}.
                val variables =
                    "{\"userId\":" + userId + ", \"type\":\"" + advertType + "\", \"queryString\":\"" + filterString + "\"}"
                val query =
                    AdvertsRequest(variables, "query getMyAdverts(\$userId: Int \$type: String \$queryString: String){menuRealties(userId: \$userId type: \$type queryString: \$queryString) { count }}")
                val result = myAdvertsService.getMyAdverts(jwtToken, query)
                // A non-success status produces no callback. Only exceptions reach
                // notifyMyRealtyCountFailure.
                if (result.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        handleMyRealtyCountResponse(result, gettingMyRealtyCountWithFilterCallBack)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    notifyMyRealtyCountFailure(gettingMyRealtyCountWithFilterCallBack)
                }
            }
        }
    }

    fun restoreAdvertMass(
        selectedAdverts: List<MyMenuAdvertData>,
        realtyIds: List<Int>,
        archiveAdvertsFragment: ArchiveAdvertsFragment?,
        localeString: String
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Selected adverts and their ids are forwarded separately, with the locale first.
            restoreAdvertMassCoroutine(localeString, realtyIds, archiveAdvertsFragment, selectedAdverts)
        }
    }

    fun getRealtyQualityRecommendations(
        advertId: Int,
        localeString: String,
        realtyQualityCallBack: RealtyQualityCallBack,
        recommendationContainer: ViewGroup
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The container view is forwarded with the callback while the coroutine runs on the IO
            // dispatcher.
            getRealtyQualityRecommendations(advertId, localeString, this@MyAdvertRepository, realtyQualityCallBack, recommendationContainer)
        }
    }

    fun paidFromUserPromoAccount(url: String, massActionsPaymentActivity: MassActionsPaymentActivity) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val queryMap = HashMap<String, String>()
                // For "pay/x?a=1&b=2&c=3" the request goes to "pay/x" with the map {b=2, c=3}.
                queryStringToQueryMap(url, queryMap)
                // With no '?', indexOf gives -1 and substring throws, so the catch calls
                // showPromoPublicationErrorSecond.
                val urlWithoutQuery = url.substring(0, url.indexOf("?"))
                val query = myAdvertsService.paidFromUserPromoAccount(urlWithoutQuery, queryMap)
                if (query.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        handlePromoPaymentResponse(query, massActionsPaymentActivity)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        showPromoPublicationError(massActionsPaymentActivity)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showPromoPublicationErrorSecond(massActionsPaymentActivity)
                }
            }
        }
    }

    fun getDataForUrovni(advertId: Int, massActionsPaymentActivity: MassActionsPaymentActivity) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // No token is sent. The response reaches the handler whatever its status, and only
                // exceptions reach the failure handler.
                val query = myAdvertsService.getDataForUrovni(advertId.toString())
                withContext(Dispatchers.Main) {
                    getDataForUrovniResponse(query, massActionsPaymentActivity)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    getDataForUrovniFailure(massActionsPaymentActivity)
                }
            }
        }
    }

    fun getUserPackageCount(massActionsPaymentActivity: MassActionsPaymentActivity, jwtToken: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // runCatching captures any exception from the call. A failure, or a null body, which
            // Retrofit returns for error statuses, ends with no callback.
            val result = runCatching { myAdvertsService.getUserPackageCount(jwtToken) }
            if (result.isSuccess) {
                val resp: PackageAndPublicationResponse? = result.getOrThrow().body()
                if (resp != null) {
                    withContext(Dispatchers.Main) {
                        showUserCurrentPackage(massActionsPaymentActivity, resp)
                    }
                }
            }
        }
    }

    fun getUserAccountData(userPrivateAccount: UserPrivateAccount) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A successful response, an error status and a thrown exception each reach a
                // different UserPrivateAccount handler.
                val query = oplatyService.getUserAccountData()
                if (query.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        processUserAccountResponse(query, userPrivateAccount)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        reportUserAccountFailure(userPrivateAccount)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    reportUserAccountFailureSecond(userPrivateAccount)
                }
            }
        }
    }

    fun getSearchFormTypesAndCategories(langId: String, filterMyAdvertsActivity: FilterMyAdvertsActivity) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val query = myAdvertsService.getSearchFormTypesAndCategories(langId)
                if (query.isSuccessful) {
                    // A body of another type throws ClassCastException, which reaches the error
                    // callback. A null body on a successful response produces no callback.
                    val result = query.body()
                    if (result != null) {
                        val modelJson = result
                        // getAsJsonObject returns null for a missing key, so entrySet throws and
                        // the exception callback runs. An object value makes asString throw in the
                        // same way.
                        val winningCategories = modelJson.getAsJsonObject("categories")
                        val categories = ArrayList<Pair>()
                        // Gson keeps entries in JSON order, so {"categories":{"1":"Flat"}} yields
                        // [Pair("1", "Flat")] in that order.
                        for ((key, value) in winningCategories.entrySet()) {
                            val fetchedCategory = Pair(key, value.asString)
                            categories.add(fetchedCategory)
                        }//end loop
                        val winningTypes = modelJson.getAsJsonObject("advert_types")
                        val types = ArrayList<Pair>()
                        for ((key, value) in winningTypes.entrySet()) {
                            val fetchedType = Pair(key, value.asString)
                            types.add(fetchedType)
                        }//end loop
                        val winningRealTypes = modelJson.getAsJsonObject("realtyTypes")
                        // Each outer key maps to its own list.
                        // {"realtyTypes":{"flat":{"1":"Studio"}}} gives realTypes["flat"] =
                        // [Pair("1", "Studio")].
                        val realTypes = HashMap<String, ArrayList<Pair>>()
                        for ((key, value) in winningRealTypes.entrySet()) {
                            val realType = value.asJsonObject
                            val fetchedRealTypes = ArrayList<Pair>()
                            for (realData in realType.entrySet()) {
                                val realTypesPair = Pair(realData.key, realData.value.asString)
                                fetchedRealTypes.add(realTypesPair)
                            }//end loop
                            realTypes[key] = fetchedRealTypes
                        }//end loop
                        val typesAndCategories =
                            SearchFormTypesAndCategories(categories, types, realTypes)
                        withContext(Dispatchers.Main) {
                            saveSearchFormTypesAndCategoriesResult(filterMyAdvertsActivity, typesAndCategories)
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        gettingSearchFormTypesAndCategoriesErrorResponse(filterMyAdvertsActivity)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    gettingSearchFormTypesAndCategoriesException(filterMyAdvertsActivity)
                }
            }
        }
    }

}
