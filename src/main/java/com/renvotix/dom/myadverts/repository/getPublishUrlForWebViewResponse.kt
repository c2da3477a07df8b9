/*
 * Turns the publish-URL response into either a web-view publication on the adapter or a
 * publication error.
 */
package com.renvotix.dom.myadverts.repository

import com.google.gson.JsonObject
import com.renvotix.dom.myadverts.presentation.adapters.MyAdvertsAdapter
import kotlin.text.equals
import retrofit2.Response

fun getPublishUrlForWebViewResponse(
    response: Response<JsonObject>,
    adapter: MyAdvertsAdapter,
    promo: Boolean
) {
    if (response.isSuccessful) {
        val jsonObject: JsonObject? = response.body()
        // The comparison is null-safe: a null body or missing status compares false and goes to
        // the error branch.
        if (jsonObject?.get("status")?.asString.equals("ok")) {
            // A missing url becomes empty, which is reported as an error below.
            val publicationUrl = jsonObject?.get("url")?.asString ?: ""
            if (publicationUrl.isNotEmpty()) {
                // The returned url is appended as a path to the fixed host; promo passes through
                // unchanged.
                adapter.webViewPublishAdvert("https://listings.example" + publicationUrl, promo, false)
            }
            else {
                adapter.publicationAdvertError()
            }

        }
        else
        {
            adapter.publicationAdvertError()
        }
    } else {
        adapter.publicationAdvertError()
    }
}
