/*
 * Asks the service to restore one archived advert and routes the answer to the UI. The outcome is
 * one of three: a republish page in the adapter's web view, a restored notice on the archive
 * fragment, or an error on that fragment. The request marks the call as mobile and asks for a
 * republish url. Unlike the reset calls, it calls the fragment and adapter directly, without
 * switching dispatcher. The fragment may be null, in which case those outcomes are silently
 * dropped.
 */
package com.renvotix.dom.myadverts.repository

import com.google.gson.JsonArray
import com.renvotix.dom.myadverts.dto.MyAdvert
import com.renvotix.dom.myadverts.presentation.ArchiveAdvertsFragment
import com.renvotix.dom.myadverts.presentation.adapters.MyAdvertsAdapter

internal suspend fun MyAdvertRepository.restoreAdvert(
    localeString: String,
    advert: MyAdvert,
    repository: MyAdvertRepository,
    jwtToken: String,
    archiveAdvertsFragment: ArchiveAdvertsFragment?,
    myAdvertsAdapter: MyAdvertsAdapter
) {

    try {
        val map = hashMapOf<String, String>()
        map["is_mobile"] = "1"
        map["with_republish_url"] = "1"
        map["lang"] = localeString
        // The id is sent as a string and later looked up as a key of "notRestored", so both must
        // use the same form.
        map["realty_id"] = advert.realty_id.toString()
        val response = repository.myAdvertsService.restoreAdvert(jwtToken, map)
        if (response.isSuccessful) {
            val body = response.body()
            // A successful response with a null body produces no UI call at all.
            body?.let {
                // A missing or false "status" is shown as a restore error.
                if (it.has("status") && it["status"].asBoolean) {
                    // If "notRestored" is absent, this line throws and the catch shows the error.
                    val notRestored = it["notRestored"].asJsonObject
                    // For advert 42, a "notRestored" object containing key "42" means the server
                    // did not restore it directly.
                    if (notRestored.has(advert.realty_id.toString())) {
                        // A non-empty url means the advert has to be republished in the web view
                        val url = it["url"].asString
                        if (url.isNotEmpty()) {
                            // The returned path is appended to the fixed base address.
                            myAdvertsAdapter.webViewPublishAdvert("https://listings.example$url", false, true)
                        } else {
                            // With no url, the advert is reported as restored, the same as when it
                            // was never in "notRestored".
                            archiveAdvertsFragment?.advertRestored(JsonArray().apply { add(advert.realty_id) }, false)
                        }
                    } else {
                        archiveAdvertsFragment?.advertRestored(JsonArray().apply { add(advert.realty_id) }, false)
                    }
                } else {
                    archiveAdvertsFragment?.showRestoreAdvertError()
                }
            }
        } else {
            archiveAdvertsFragment?.showRestoreAdvertError()
        }
    } catch (e: Exception) {
        // Covers network failures as well as missing or mistyped JSON fields such as "url".
        archiveAdvertsFragment?.showRestoreAdvertError()
    }
}
