/*
 * Sends a parsed account reply to the matching UserPrivateAccount handler, choosing success or
 * failure from its "status" field.
 */
package com.renvotix.dom.myadverts.repository

import com.google.gson.JsonObject
import com.renvotix.dom.myadverts.presentation.interfaces.UserPrivateAccount

import retrofit2.Response

suspend fun processUserAccountResponse(response: Response<JsonObject>, userPrivateAccount: UserPrivateAccount) {
    val json = response.body()
    val status = json?.get("status")?.asString
    // A null body or a missing status gives null here, so it takes the failure branch.
    if (status == "ok")
        userPrivateAccount.processUserAccount(json)
    else userPrivateAccount.processUserAccountFailure()
}
