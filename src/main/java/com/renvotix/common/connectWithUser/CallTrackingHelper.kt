/*
 * Fetches a call-tracking phone number over HTTP, either for a listing or for a new-build, and
 * reports a list of phones to a caller-supplied callback. Each public method picks one phone from
 * its input, launches a coroutine on the main dispatcher, and calls one endpoint of a private
 * Retrofit interface. On a usable response it passes a one-element list: the returned number
 * merged into the chosen phone's other fields. When the list is empty, the call throws, the status
 * is not successful or the expected field is missing, the callback gets the input list unchanged.
 * The service is built when the object is first accessed, so the application context must already
 * exist by then and be an AppWithFacade.
 */
package com.renvotix.common.connectWithUser

import com.google.gson.JsonObject
import com.renvotix.common.AppContextProvider
import com.renvotix.common.connectWithUser.dto.PhoneData
import com.renvotix.core_api.mediators.AppWithFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

object CallTrackingHelper {

    /**
     * Built once, on first access to the object; the cast throws if the application is not an
     * AppWithFacade.
     */
    private val dynamicCallTrackingService = (AppContextProvider.getAppContext() as AppWithFacade).facade
        .provideRetrofit()
        .create(DynamicCallTrackingPhoneApi::class.java)

    private interface DynamicCallTrackingPhoneApi {
        @GET("node/api/nocache/dynamicCallTrackingPhone")
        suspend fun getDynamicCallTrackingPhone(@QueryMap params: @JvmSuppressWildcards Map<String, String>): Response<JsonObject>

        @GET("k8s/api/newbuild/dynamicPhone/")
        suspend fun getDynamicCallTrackingPhoneNewbuilds(@QueryMap params: @JvmSuppressWildcards Map<String, String>): Response<JsonObject>
    }

    fun getDynamicCallTrackingPhone(
        realtyId: Int,
        ownerId: Int,
        agencyId: Int,
        phones: List<PhoneData>,
        callback: (List<PhoneData>) -> Unit
    ) {
        // Retrofit suspend calls do not block the main thread, so the callback also runs on the
        // main thread. For an empty list, minByOrNull yields null and the elvis branch calls back
        // with that empty list.
        CoroutineScope(Dispatchers.Main).launch {
            // Unchecked phones come first (false < true)
            phones.minByOrNull { it.checked }?.let { phone ->
                val params = hashMapOf(
                    "realtyId" to realtyId.toString(),
                    "ownerId" to ownerId.toString(),
                    "agencyId" to agencyId.toString(),
                    "realPhone" to (phone.realPhoneNumber ?: ""),
                    "callTrackingPhone" to (phone.phone ?: "")
                )
                // Exceptions thrown by the request itself, such as I/O errors, end up in onFailure
                // rather than escaping the coroutine.
                runCatching {
                    dynamicCallTrackingService.getDynamicCallTrackingPhone(params)
                }.onSuccess { response ->
                    if (response.isSuccessful) {
                        val phoneResult = response.body()
                        // Only phone and phoneFormatted come from the server. Schedule, name, real
                        // number and checked flag are copied from the chosen phone.
                        if (phoneResult != null && phoneResult.has("phoneFormatted")) {
                            callback.invoke(
                                listOf(
                                    PhoneData(
                                        phone = phoneResult["phone"].asString,
                                        phoneFormatted = phoneResult["phoneFormatted"].asString,
                                        callFrom = phone.callFrom,
                                        callTill = phone.callTill,
                                        callName = phone.callName,
                                        realPhoneNumber = phone.realPhoneNumber,
                                        checked = phone.checked
                                    )
                                )
                            )
                        } else {
                            // A null body or one without phoneFormatted falls back to the
                            // untouched input list.
                            callback.invoke(phones)
                        }
                    } else {
                        callback.invoke(phones)
                    }
                }.onFailure {
                    callback.invoke(phones)
                }
            } ?: callback.invoke(phones)
        }
    }

    /**
     * Only the new-build id and a fixed platform id are sent. The chosen phone supplies fields to
     * copy but none of its numbers reach the server.
     */
    fun getDynamicCallTrackingPhoneNewbuilds(
        newbuildId: Int,
        phones: List<PhoneData>,
        callback: (List<PhoneData>) -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            // Same pick as above. For [A(checked=true), B(false), C(false)], B is chosen, since
            // the first of the minimal elements wins.
            phones.minByOrNull { it.checked }?.let { phone ->
                val params = hashMapOf(
                    "newbuildId" to newbuildId.toString(),
                    "platformId" to 1.toString()
                )
                runCatching {
                    dynamicCallTrackingService.getDynamicCallTrackingPhoneNewbuilds(params)
                }.onSuccess { response ->
                    if (response.isSuccessful) {
                        val phoneResult = response.body()
                        // This endpoint's reply is read only for "phone", so that value fills both
                        // phone and phoneFormatted.
                        if (phoneResult != null && phoneResult.has("phone")) {
                            callback.invoke(
                                listOf(
                                    PhoneData(
                                        phone = phoneResult["phone"].asString,
                                        phoneFormatted = phoneResult["phone"].asString,
                                        callFrom = phone.callFrom,
                                        callTill = phone.callTill,
                                        callName = phone.callName,
                                        realPhoneNumber = phone.realPhoneNumber,
                                        checked = phone.checked
                                    )
                                )
                            )
                        } else {
                            callback.invoke(phones)
                        }
                    } else {
                        callback.invoke(phones)
                    }
                }.onFailure {
                    callback.invoke(phones)
                }
            } ?: callback.invoke(phones)
        }
    }
}
