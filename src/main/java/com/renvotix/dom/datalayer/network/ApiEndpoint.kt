/*
 * Declares the app's HTTP API as a Retrofit interface. Each method is one server call, and its
 * annotations give the request shape: path and query values, form fields, multipart parts, JSON
 * bodies and headers. Retrofit builds the implementation at runtime. Relative paths resolve
 * against the client's base URL, while absolute paths and @Url arguments go to the host they name.
 * The return type sets the calling style: an RxJava Single runs when subscribed, a suspend
 * function runs in a coroutine, and a Call must be executed or enqueued; a Response wrapper hands
 * back an error status as a value, while a bare body type turns it into an error.
 */
package com.renvotix.dom.datalayer.network

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.dto.network.request.AdvertDuplicatesRequest
import com.renvotix.common.dto.network.response.AdvertDuplicatesResponse
import com.renvotix.common.dto.network.response.CoordinatesCityById
import com.renvotix.common.dto.network.response.PackageAndPublicationResponse
import com.renvotix.common.dto.network.response.SearchResultTitleResponse
import com.renvotix.dom.datalayer.network.request.SearchNewBuildRequest
import com.renvotix.dom.datalayer.network.request.SearchResultSubscribeRequest
import com.renvotix.dom.datalayer.network.response.ChatToken
import com.renvotix.dom.datalayer.network.response.SupportPhoneResponse
import com.renvotix.dom.datalayer.network.response.addingAdvert.MakeMainPhotoResponse
import com.renvotix.dom.datalayer.network.response.addingAdvert.UploadAdvPhotoResponse
import com.renvotix.dom.datalayer.network.response.searchNewBuild.SearchNewBuildResponse
import com.renvotix.dom.datalayer.network.response.searchform.OperationTypeResponse
import com.renvotix.dom.myadverts.dto.MyAdvertsCounter
import com.renvotix.dom.myadverts.graphqlRequests.AdvertsCountRequest
import com.renvotix.dom.notifications.data.dto.Notification
import com.renvotix.dom.notifications.data.dto.NotificationDeleteDto
import com.renvotix.dom.notifications.data.dto.NotificationsResponse
import com.renvotix.dom.notifications.data.dto.count.GetCountDto
import com.renvotix.dom.subscribe.SubscribeResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiEndpoint {

    /**
     * Same request as getSubscriptionsKt, but returned as a Single. The Single sends nothing until
     * subscribed, and it emits the Response even when the status is an error.
     */
    @GET("v1/api/user/userSubscribesMobile/")
    fun getSubscriptions(@Query("hash") userHashId: String, @Query("lang_id") langID: Int): Single<Response<SubscribeResponse>>
    /**
     * Suspending twin of getSubscriptions. Only network or parsing failures throw; an error status
     * comes back inside the Response.
     */
    @GET("v1/api/user/userSubscribesMobile/")
    suspend fun getSubscriptionsKt(@Query("hash") userHashId: String, @Query("lang_id") langID: Int): Response<SubscribeResponse>

    /**
     * This call and checkSubscribeCreated post the same search parameters, serialized as the JSON
     * body, with the user hash as a query value. Each reply is left as a raw JsonObject for the
     * caller to read.
     */
    @POST("v1/api/user/userCreateSubscribesMobile/")
    suspend fun createSubscribe(@Query("hash") userHashId: String, @Body searchParams: SearchResultSubscribeRequest) :Response<JsonObject>

    @POST("v1/api/user/userSubscribeAvailabilityMobile/")
    suspend fun checkSubscribeCreated(@Query("hash") userHashId: String, @Body searchParams: SearchResultSubscribeRequest) :Response<JsonObject>

    /**
     * The request object becomes the JSON body. The reply must be a JSON array, which is parsed
     * into the list of duplicates.
     */
    @POST("v1/api/realty/getRealtyDoubles")
    suspend fun getAdvertDuplicates(
        @Body advertDuplicatesRequest: AdvertDuplicatesRequest
    ): Response<List<AdvertDuplicatesResponse>>

    /**
     * Each params entry becomes its own query value beside lang_id, and Retrofit rejects a null
     * key or value. An entry named lang_id would be sent as a second copy, not merged with the
     * fixed one.
     */
    @GET("node/api/getSeoCatalogVueV2ForApp/")
    suspend fun getSearchResultTitle(
        @QueryMap params: Map<String, String>,
        @Query("lang_id") langID: Int
    ): Response<SearchResultTitleResponse>

    /**
     * Shares its path with getNotReadNotificationsCount, which sends only limit. Here page, type
     * and limit together select one page for one filter id.
     */
    @GET("node/notifications/get")
    fun getNotificationsList(
        @Query("page") pageNumber: Int,
        @Query("type") filterId: Int,
        @Query("limit") limitCount: Int
    ): Single<Response<NotificationsResponse>>

    /**
     * The token travels in the JWT header. The counter request is posted as the JSON body, and the
     * reply is parsed into MyAdvertsCounter.
     */
    @POST("newbuilds-apollo/")
    fun getMyAdvertsCount(
        @Header("JWT") token: String,
        @Body request: AdvertsCountRequest
    ): Single<Response<MyAdvertsCounter>>

    @GET("node/notifications/get")
    fun getNotReadNotificationsCount(
        @Query("limit") limit: Int
    ): Single<Response<JsonObject>>

    @GET("node/notifications/mark")
    fun manageNotification(
        @Query("id") hashId: String,
        @Query("type") type: String
    ): Single<Response<NotificationDeleteDto>>

    /**
     * ids is sent as a single query value, exactly as the caller builds it. The reply must be a
     * JSON array of notifications.
     */
    @GET("node/notifications/getByIds")
    fun getNotificationById(
        @Query("ids") notificationId: String
    ): Single<Response<List<Notification>>>

    @GET("node/notifications/getCounts")
    fun getNotificationsCount(): Single<Response<GetCountDto>>

    /**
     * The language code fills the first path segment, so a code such as ru puts the request under
     * ru/. getAdvertByIdForModerator uses the same path with an extra delete_reason.
     */
    @GET("{locale}/notepad/list-realties")
    fun domGetRealtyByIdForEdit(
        @Path("locale") languageCode: String,
        @Query("realty_id") advertId: String
    ): Single<Response<JsonObject>>

    /**
     * Gson reads the reply object into Map<Int, String> and parses each JSON key as an integer. A
     * key that is not a number fails the conversion, and the Single ends with an error.
     */
    @GET("v1/api/realty/getComplainsList/")
    fun getComplainsList(
        @Query("langId") langId: Int
    ): Single<Response<Map<Int, String>>>

    /**
     * Three methods fetch the same realty view path. This one sends only lang_id.
     * getRealtyByIdForLeleka adds is_mobile as an Int. getRealtyByIdForSearch takes the id and
     * is_mobile as Strings and drops the trailing slash.
     */
    @GET("node/searchEngine/v2/view/realty/{advertId}/")
    fun getRealtyByIdForAdding(
        @Path("advertId") advertId: Int,
        @Query("lang_id") langCode: Int
    ): Single<Response<JsonObject>>

    @GET("node/searchEngine/v2/view/realty/{advertId}/")
    fun getRealtyByIdForLeleka(
        @Path("advertId") advertId: Int,
        @Query("lang_id") langCode: Int,
        @Query("is_mobile") isMobile: Int
    ): Single<Response<JsonObject>>

    @GET("node/api/getGeolocationByStateId")
    fun getCoordinatesCityById(
        @Query("lang_id") langCode: Int,
        @Query("state_id") stateId: Int,
        @Query("city_id") cityId: Int
    ): Single<Response<CoordinatesCityById>>

    @GET("node/searchEngine/v2/view/realty/{advertId}")
    fun getRealtyByIdForSearch(
        @Path("advertId") advertId: String,
        @Query("lang_id") langCode: Int,
        @Query("is_mobile") isMobile: String
    ): Single<Response<JsonObject>>

    /**
     * advertUrl replaces the whole path: a full URL goes to its own host, and a relative one
     * resolves against the base URL. The body is parsed straight into SecondaryRealtyModel.
     */
    @GET
    suspend fun getRealtyById(@Url advertUrl: String): Response<SecondaryRealtyModel>

    @GET("v1/api/inspections/cityList")
    fun getCitiesForInspection(): Single<Response<JsonArray>>

    /**
     * withInspPrice defaults to 1. Kotlin fills the default before Retrofit sees the call, so
     * callers that omit it still send withInspPrice=1.
     */
    @GET("v1/api/inspections/isRealtyHasInspectionBalance")
    suspend fun getPriceForOrderInspection(
        @Header("JWT") token: String,
        @Query("realtyId") realtyId: String,
        @Query("withInspPrice") withInspPrice: Int = 1
    ): Response<JsonObject>

    /**
     * Returns a Call, which does nothing until execute or enqueue and can run only once; clone it
     * to repeat the request. getNewbuildsCount and getNewbuildById post the same request type to
     * the same path, so only the body contents tell the server what to answer.
     */
    @POST("api/newbuilds-apollo/")
    fun getNewbuildsSearchMobile(
        @Body requestDto: SearchNewBuildRequest
    ): Call<SearchNewBuildResponse>

    @POST("api/newbuilds-apollo/")
    fun getNewbuildsCount(
        @Body requestDto: SearchNewBuildRequest
    ): Call<SearchNewBuildResponse>

    /**
     * Unlike the other two new-build calls, this one returns a bare Single of the body type. An
     * error status therefore ends the Single with an HttpException and emits no Response.
     */
    @POST("api/newbuilds-apollo/")
    fun getNewbuildById(
        @Body requestDto: SearchNewBuildRequest
    ): Single<com.renvotix.dom.datalayer.network.response.searchNewBuild.Response>

    @GET("node/api/getMetroStations/city_id/{city_id}")
    fun getMetroStations(
        @Path("city_id") cityId: Int,
        @Query("lang_id") langId: Int
    ): Single<Response<JsonArray>>

    @GET("v1/api/search/getSearchFormTypes/")
    fun getDomCategoriesExternal(
        @Query("lang_id") languageCode: Int
    ): Single<Response<JsonObject>>

    @GET("v1/api/search/getAddRealtyTypes/")
    fun getDomAddingParamsExternal(
        @Query("is_mobile") isMobile: Int,
        @Query("lang_id") languageCode: Int
    ): Single<Response<JsonObject>>

    /**
     * The language query key here is langId, while most neighbouring calls use lang_id.
     */
    @GET("v1/api/search/categories")
    fun getOperationTypesExternal(
        @Query("langId") languageCode: Int
    ): Single<Response<OperationTypeResponse>>

    @GET("node/api/getStates")
    fun getRegionAndCityParams(
        @Query("two_langs") twoLangs: Int
    ): Single<Response<JsonArray>>

    @GET("v1/api/area/states")
    fun getDomRegionsExternal(
        @Query("lang_id") languageCode: Int
    ): Single<Response<JsonObject>>

    @GET("v1/api/area/cities/{stateId}")
    fun getCitiesExternal(
        @Path("stateId") stateId: Int,
        @Query("lang_id") languageCode: Int
    ): Single<Response<JsonObject>>

    /**
     * The path already carries group_by_type=true and is_mobile=1, and Retrofit appends lang_id
     * after them. For example, cityId 5 with language 2 requests districts/5 with the query
     * group_by_type=true&is_mobile=1&lang_id=2.
     */
    @GET("v1/api/area/districts/{cityId}?group_by_type=true&is_mobile=1")
    fun getDistrictsExternal(
        @Path("cityId") cityId: Int,
        @Query("lang_id") languageCode: Int
    ): Single<Response<JsonObject>>

    /**
     * Same path as checkIpAddressBlocked, which reads the reply as a raw JsonObject instead of
     * SupportPhoneResponse.
     */
    @GET("v1/api/info/supportPhones")
    fun getSupportPhoneNumber(): Single<Response<SupportPhoneResponse>>

    /**
     * Each map entry becomes one URL-encoded form field, and the explicit Content-Type adds a
     * UTF-8 charset to the form media type. getRealtyIdForFutureAdvert posts to the same path with
     * the same encoding.
     */
    @FormUrlEncoded
    @Headers(
        value = [
            "Content-Type: application/x-www-form-urlencoded; charset=UTF-8"
        ]
    )
    @POST("node/saveRealty")
    fun addAdvert(
        @FieldMap paramsMap: Map<String, String>
    ): Single<Response<JsonObject>>

    /**
     * The URL is absolute, so this upload ignores the base URL. The file part carries its own name
     * and headers, and area is sent as the given body. realtyId and isUpload are plain Ints, which
     * Retrofit passes through the registered converter to make their part bodies.
     */
    @Multipart
    @POST("https://2.static-portal.example/upload/v4/")
    fun uploadAdvPhotoFromAddingV4(
        @Part uploadFile: MultipartBody.Part,
        @Part("area") area: RequestBody,
        @Part("realtyId") realtyId: Int,
        @Part("isUpload") isUpload: Int
    ): Single<Response<UploadAdvPhotoResponse>>

    @FormUrlEncoded
    @Headers(
        value = [
            "X-Requested-With: XMLHttpRequest",
            "Content-Type: application/x-www-form-urlencoded; charset=UTF-8"
        ]
    )
    @POST("node/savePhotosOrdering/")
    fun changePhotoOrdering(
        @Field("realtyId") realtyId: Int,
        @Field("ordering") photoIds: List<Int>
    ): Single<Response<JsonObject>>

    /**
     * Posts to the same save endpoint as addAdvert but returns a bare Single of JsonObject. An
     * error status ends the Single with an HttpException, and no Response is available to inspect.
     */
    @FormUrlEncoded
    @Headers(
        value = [
            "Content-Type: application/x-www-form-urlencoded; charset=UTF-8"
        ]
    )
    @POST("node/saveRealty")
    fun getRealtyIdForFutureAdvert(
        @FieldMap realtyId: Map<String, String>
    ): Single<JsonObject>

    @FormUrlEncoded
    @Headers(
        value = [
            "X-Requested-With: XMLHttpRequest"
        ]
    )
    @POST("v1/api/photo/upload/")
    fun editAdvPhotoFromAdding(
        @FieldMap paramsMap: Map<String, String>
    ): Single<Response<JsonObject>>

    @FormUrlEncoded
    @Headers(
        value = [
            "X-Requested-With: XMLHttpRequest"
        ]
    )
    @POST("fileupload/removerealtyphotonewform")
    fun removeAdvPhotoFromAdding(
        @FieldMap params: Map<String, String>
    ): Single<Response<JsonObject>>

    @FormUrlEncoded
    @Headers(
        value = [
            "X-Requested-With: XMLHttpRequest",
            "Content-Type: application/x-www-form-urlencoded; charset=UTF-8"
        ]
    )
    @POST("v1/api/realty/setRealtyMainPhoto/")
    fun makePhotoMain(
        @FieldMap params: Map<String, String>
    ): Single<Response<MakeMainPhotoResponse>>

    /**
     * url is used as given, so the caller builds the full address, including any query. The reply
     * must be a JSON array.
     */
    @GET
    fun getAdditionalAddingCharacteristics(
        @Url url: String
    ): Single<Response<JsonArray>>

    @GET("v1/api/photo/clearPhotoCache/")
    @Headers(
        value = [
            "X-Requested-With: XMLHttpRequest"
        ]
    )
    fun clearUploadedPhotoCache(
        @Query("path") path: String,
        @Query("photo_id") photoId: String
    ): Single<Response<JsonObject>>

    /**
     * Response<Void> discards the body, so the caller sees only the status and headers. The caller
     * builds the whole URL, query included.
     */
    @GET
    fun sendRMetrics(
        @Url url: String
    ): Single<Response<Void>>

    /**
     * All five query values are sent on every call. The partial street text is percent-encoded by
     * Retrofit, so spaces and non-Latin letters reach the server intact.
     */
    @GET("node/api/autocompleteStreets")
    fun getStreetsForAutoComplete(
        @Query("cityId") cityId: String,
        @Query("langId") langId: Int,
        @Query("withBolds") withBolds: Int,
        @Query("type") streetType: String,
        @Query("text") streetNamePartEntered: String
    ): Single<Response<JsonArray>>

    /**
     * Both segments are encoded path values, so a slash inside either is escaped and does not
     * split the path.
     */
    @GET("node/getRealtyStat/{realtyId}/{md5Hash}")
    fun getRealtyStatistic(
        @Path("realtyId") realtyId: String,
        @Path("md5Hash") md5Hash: String
    ): Single<Response<JsonObject>>

    /**
     * The request goes to an absolute login URL, and the map is serialized as a JSON object body.
     */
    @POST("https://login.realty-portal.example/mobile/logout")
    fun logoutFromAccount(
        @Body authParams: Map<String, String>
    ): Single<Response<JsonObject>>

    @POST("https://login.realty-portal.example/mobile/login")
    fun loginUser(
        @Body authParams: Map<String, @JvmSuppressWildcards Any>
    ): Single<Response<JsonObject>>

    /**
     * Suspending DELETE with the user id and hash as escaped path segments, and project_id and
     * lang_id as query values.
     */
    @DELETE("https://login.realty-portal.example/login-ajax/delete-user/{user_id}/{secure_hash}")
    suspend fun removeAccount(
        @Path("user_id") userId: Int,
        @Path("secure_hash") myHashId: String,
        @Query("project_id") projectId: Int,
        @Query("lang_id") langID: Int
    ): Response<JsonObject>

    /**
     * The map values are typed nullable, but Retrofit rejects a null value in a field map with an
     * IllegalArgumentException, so callers must drop or fill null entries first. The same rule
     * holds for requestInspector, sendOrderOnVideoInspect and both makePostRequestWithCustomUrl
     * overloads.
     */
    @POST("ru/default/package/buy-verify-package")
    @Headers("X-Requested-With: XMLHttpRequest")
    @FormUrlEncoded
    suspend fun sendOrderOnInspect(@FieldMap body: Map<String, String?>): Response<JsonObject>

    @Headers("X-Requested-With: XMLHttpRequest")
    @FormUrlEncoded
    @POST("ru/default/package/buy-single-inspection")
    fun requestInspector(@FieldMap params: Map<String, String?>): Single<Response<JsonObject>>

    @POST("v1/api/inspections/setVideoInspectionOrder")
    @Headers("X-Requested-With: XMLHttpRequest")
    @FormUrlEncoded
    suspend fun sendOrderOnVideoInspect(@FieldMap body: Map<String, String?>): Response<JsonObject>


    @GET("node/api/hasRealtyDigitalInspectionOrder/{realtyId}")
    fun hasRealtyDigitalInspectionOrder(
        @Path("realtyId") realtyId: String
    ): Single<Response<JsonObject>>

    /**
     * Rx form of the package request; getUserPackageCountKt is the suspending form. Both pass the
     * token in the JWT header.
     */
    @GET("v1/api/user/currentPackageAndPublication")
    fun getUserPackageCount(
        @Header("JWT") token: String
    ): Single<Response<PackageAndPublicationResponse>>

    @GET("v1/api/user/currentPackageAndPublication")
    suspend fun getUserPackageCountKt(
        @Header("JWT") token: String
    ): Response<PackageAndPublicationResponse>

    /**
     * The token goes in the JWT header, and each queryParams entry is appended as its own query
     * value.
     */
    @GET("v1/api/mobile/getUrlForPublish")
    fun getPublishUrlForWebView(
        @Header("JWT") token: String,
        @QueryMap queryParams: Map<String, String>
    ): Single<Response<JsonObject>>

    @GET("v1/api/user/userUnsubscribeMobile/")
    fun removeUserSubscribe(
        @Query("subscribe_id") subscribeId: String,
        @Query("hash") hashId: String
    ): Single<Response<JsonObject>>

    /**
     * Returns a bare Single of the body, so an error status surfaces as an HttpException error
     * instead of a Response.
     */
    @GET("v1/api/user/userUpdateSubscribeMobile/")
    fun updateUserSubscribeLastRealtyId(
        @Query("subscribe_id") subscribeId: String,
        @Query("from_realty_id") advertId: String,
        @Query("hash") hashId: String
    ): Single<JsonObject>

    /**
     * Headers and query values both come from maps the caller builds. Retrofit rejects a null key
     * in either map.
     */
    @GET("v1/api/favorites/mergeGuest")
    fun synchLoginnedAndNotLoginnedNotepad(
        @HeaderMap headerMap: Map<String, String>,
        @QueryMap queryMap: Map<String, String>
    ): Single<Response<JsonObject>>

    @GET("v1/api/user/userSynchronizeSubscribesMobile/")
    fun synchLoginnedAndNotLoginnedSubscriptions(
        @Query("hash") hashId: String
    ): Single<Response<JsonObject>>

    @GET("v1/api/user/isUserHasFreePublication/{userId}")
    fun getRestrictionMessageForFreePublication(
        @Path("userId") userId: Int,
        @Query("langId") languageCode: Int
    ): Single<Response<JsonObject>>

    @GET("v1/api/info/supportPhones")
    fun checkIpAddressBlocked(): Single<Response<JsonObject>>

    /**
     * Combines a path id, a language query value and a header map the caller builds.
     */
    @GET("node/api/nocache/getUserPackagesQueue/{user_id}/")
    fun getUserCommercialPackage(
        @Path("user_id") userId: Int,
        @Query("language") language: String,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    /**
     * callbackURL is the whole target, so it may point at any host. The reply body must be a JSON
     * object.
     */
    @GET
    fun makeGetRequestWithCustomUrl(
        @Url callbackURL: String
    ): Single<Response<JsonObject>>

    /**
     * Suspending form that returns the body directly. An error status throws HttpException, and a
     * body that is not a JSON object fails conversion.
     */
    @GET
    suspend fun makeGetRequest(@Url url: String): JsonObject

    /**
     * Two overloads share this name. This one sends only form fields; the next adds a header map.
     * Both post to the URL the caller supplies.
     */
    @FormUrlEncoded
    @POST
    fun makePostRequestWithCustomUrl(
        @Url callbackURL: String,
        @FieldMap arguments: Map<String, String?>
    ): Single<Response<JsonObject>>


    @FormUrlEncoded
    @POST
    fun makePostRequestWithCustomUrl(
        @Url callbackURL: String,
        @HeaderMap headers: Map<String, String>,
        @FieldMap arguments: Map<String, String?>
    ): Single<Response<JsonObject>>

    /**
     * The body is parsed straight into ChatToken, and an error status ends the Single with an
     * HttpException.
     */
    @GET
    fun getSocketToken(
        @Url tokenUrl: String
    ): Single<ChatToken>

    /**
     * The description goes out as a single form field named text, and the reply stays raw JSON.
     */
    @FormUrlEncoded
    @POST("node/ria/t")
    fun translateDescription(
        @Field("text") descriptionToTranslate: String
    ): Single<Response<JsonObject>>

    /**
     * Same path as domGetRealtyByIdForEdit, but the id is an Int and delete_reason is sent on
     * every call, defaulting to 1 when the caller leaves it out.
     */
    @GET("{locale}/notepad/list-realties")
    suspend fun getAdvertByIdForModerator(
        @Path("locale") languageCode: String,
        @Query("realty_id") advertId: Int,
        @Query("delete_reason") deleteReason: Int = 1
    ): Response<JsonObject>

    /**
     * The JsonObject body is written as-is by the JSON converter, and the explicit header names
     * UTF-8 in the content type. addWebIdForPush has the same shape.
     */
    @Headers(
        value = [
            "Content-Type: application/json; charset=UTF-8"
        ]
    )
    @POST("https://push.realty-portal.example/api/update_subscribe")
    fun updateWebIdForPush(
        @Body params: JsonObject
    ): Single<Response<JsonObject>>

    @Headers(
        value = [
            "Content-Type: application/json; charset=UTF-8"
        ]
    )
    @POST("https://push.realty-portal.example/api/add_subscribe")
    fun addWebIdForPush(
        @Body params: JsonObject
    ): Single<Response<JsonObject>>

    /**
     * Absolute URL on the push host, with web_id and user_id as query values. The reply is left as
     * a raw JsonObject.
     */
    @GET("https://push.realty-portal.example/api/is_receive_push")
    fun getPushSettingsForUser(
        @Query("web_id") webId: String,
        @Query("user_id") userId: Int
    ): Single<Response<JsonObject>>

    @GET("v1/api/agency/packageInfoByUser/{user_id}/")
    fun getAgencyPackagesByUser(
        @Path("user_id") userId: Int
    ): Single<Response<JsonArray>>

    @GET("v1/api/user/webId")
    fun getUserWebClient(): Single<Response<JsonObject>>

    /**
     * The URL is absolute, so the client's base URL plays no part. The reply is a raw JsonObject.
     */
    @GET("https://chat.service.example/api/v1/unread-count")
    fun getUnreadChatCount(
        @Query("user_id") userId: Int
    ): Single<Response<JsonObject>>

    /**
     * The suspend form of getUnreadChatCount; the answer's "count" is the number of unread chats.
     */
    @GET("https://chat.service.example/api/v1/unread-count")
    suspend fun getUnreadChatCountKt(
        @Query("user_id") userId: Int
    ): Response<JsonObject>

    /**
     * Takes no parameters, so the request carries only what the HTTP client itself adds.
     */
    @GET("https://login.portal.example/user-info")
    fun getUserInfo(): Single<Response<JsonObject>>

    @GET("https://auto.portal.example/users/phone/{user_id}/confirmed")
    fun checkUserPhoneConfirmed(
        @Path("user_id") userId: Int
    ): Single<Response<JsonObject>>

    /**
     * This call and getUserNotPayedBillsCount take no arguments, go to the same absolute host and
     * return raw JsonObject replies.
     */
    @GET("https://oplaty.portal.example/api/v3/getClientLimitAndLevel")
    fun getUserAccountData(): Single<Response<JsonObject>>

    @GET("https://oplaty.portal.example/api/v3/getNotPayedBillsCount")
    fun getUserNotPayedBillsCount(): Single<Response<JsonObject>>

    /**
     * Phone registration and password recovery steps of the login server; action is a path such
     * as "registration/confirm" and keeps its slash.
     */
    @FormUrlEncoded
    @POST("https://login.realty-portal.example/mobile/{action}")
    fun sendLoginServiceForm(
        @Path(value = "action", encoded = true) action: String,
        @FieldMap params: Map<String, String>
    ): Single<Response<JsonObject>>

    /**
     * The event JsonObject is posted as the JSON body to an absolute URL. Response<Void> drops any
     * reply body, leaving only the status and headers.
     */
    @POST("https://stats.example/api/v1/event")
    fun sendStatisticsToMetkiService(
        @Body params: JsonObject
    ): Single<Response<Void>>
}
