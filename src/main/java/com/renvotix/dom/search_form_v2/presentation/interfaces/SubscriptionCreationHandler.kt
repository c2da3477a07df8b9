/*
 * Receives the outcome of a subscription request: the server's JSON reply, or a save failure.
 */
package com.renvotix.dom.search_form_v2.presentation.interfaces

import com.google.gson.JsonObject

interface SubscriptionCreationHandler {
    fun subscribeSuccessful(response: JsonObject)
    fun subscribeSaveError()
}
