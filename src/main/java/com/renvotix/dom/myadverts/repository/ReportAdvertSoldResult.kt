/*
 * Interprets the response of a report-sold request. Any failure goes to the adapter's
 * reportAdvertSoldFailure, while success shows a dialog and, if a fragment is given, schedules a
 * refresh of its list.
 */
package com.renvotix.dom.myadverts.repository

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.renvotix.dom.myadverts.presentation.ActiveAdvertsFragment
import com.renvotix.dom.myadverts.presentation.adapters.MyAdvertsAdapter
import retrofit2.Response

internal fun reportAdvertSoldResult(
    response: Response<JsonObject>,
    myAdvertsAdapter: MyAdvertsAdapter,
    successSellingMassage: String,
    activeAdvertsFragment: ActiveAdvertsFragment?
) {
    if (response.isSuccessful) {
        val respBody = response.body()
        val status = respBody?.get("status")
        val isSuccess = respBody?.get("is_success")
        // The checks run in order, so a missing body, a missing status or a false status fails
        // before is_success is read; is_success must then be the string "done".
        when {
            respBody == null || status == null || !status.asBoolean -> myAdvertsAdapter.reportAdvertSoldFailure()
            isSuccess?.asString != "done" -> myAdvertsAdapter.reportAdvertSoldFailure()
            else -> {
                myAdvertsAdapter.showSuccessReportSellingDialog(successSellingMassage)
                activeAdvertsFragment?.let {
                    // Refresh the list after a delay
                    val handler = Handler(Looper.getMainLooper())
                    // Posted to the main looper with a 5000 ms delay, so the refresh always runs
                    // on the UI thread.
                    handler.postDelayed({
                        activeAdvertsFragment.refreshData()
                    }, 5000)
                }
            }
        }
    } else {
        myAdvertsAdapter.reportAdvertSoldFailure()
    }
}
