/*
 * Sends a single request that switches auto-republish on or off for a set of adverts. It then
 * reports success or failure to the mass action listener on the main dispatcher, including when
 * the call throws.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.graphqlRequests.RepublishSettingsMassRequest
import com.renvotix.dom.myadverts.presentation.interfaces.MyMenuMassAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MyAdvertRepository.saveRepublishSettingsMassActions(
    advertIds: Set<Int>, onOff: Boolean, myMenuMassAction: MyMenuMassAction
) {
    try {
        // onOff is sent as 1 or 0, and the set becomes a list that holds each id once.
        val request = RepublishSettingsMassRequest(
            advertIds.toList(),
            1,
            mapOf("ps_auto_republish" to if (onOff) 1 else 0)
        )
        val response = myAdvertsService.saveRepublishSettingsMassActions(jwtToken, request)
        withContext(Dispatchers.Main) {
            handleRepublishSettingsResponse(response, myMenuMassAction, onOff)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            notifyRepublishFailure(myMenuMassAction)
        }
    }
}
