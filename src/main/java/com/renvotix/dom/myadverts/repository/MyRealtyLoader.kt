/*
 * Loads one page of the user's own adverts on Dispatchers.IO and reports back on the main thread.
 * It joins page, sort, locale and filter into one query string, wraps that with userId and
 * advertType as GraphQL variables, and sends the getMyAdverts query through myAdvertsService with
 * jwtToken. A successful response goes to handleMyRealtyResponse. An unsuccessful status or a
 * caught exception goes to notifyMyRealtyError, each inside Dispatchers.Main.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.core.LocaleProvider
import com.renvotix.dom.myadverts.graphqlRequests.AdvertsRequest
import com.renvotix.dom.myadverts.presentation.interfaces.MyRealtyHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun MyAdvertRepository.startToGetMyRealty(
    page: Int,
    sortTypeId: Int,
    filterString: String,
    advertType: String,
    myRealtyHandler: MyRealtyHandler
) {
    // The Job returned by launch is not kept, so the caller has no handle to cancel or await this
    // load.
    CoroutineScope(Dispatchers.IO).launch {
        try {
            // For page 2 this gives "page=2", then the sort helper's text, then "&langId=…", then
            // filterString unchanged, so any separator before the filter has to come from
            // filterString itself.
            var query = "page=$page"
            query += getSortTypeQueryString(sortTypeId)
            // Only the language code "uk" selects "4"; every other locale sends "2".
            query += "&langId=${if (LocaleProvider.getUserLocale().language == "uk") "4" else "2"}"
            query += filterString

            val variable = """{"userId":$userId, "type":"$advertType", "queryString":"$query"}"""
            val request = AdvertsRequest(
                variable,
                "query getMyAdverts(\n            \$userId: Int\n            \$type: String\n            \$queryString: String){\n            menuRealties(\n            userId: \$userId\n            type: \$type\n            queryString: \$queryString) {\n    count\n    items {\n      title\n      options\n      prices {\n        USD\n        UAH\n        EUR\n      }\n      quality\n      cssQualityClass\n      partner_id\n      realtyViewsCount\n      realtyNotepadCount\n      phonesViewsCount\n      realty_id\n      user_id\n      advert_type_id\n      realty_type_id\n      realty_type_parent_id\n      city_name\n      street_name\n      building_number_str\n      state_id\n      city_id\n      district_type_id\n      floor\n      floors_count\n      main_photo\n      created_at\n      updated_at\n      date_end\n      sale_date\n      rooms_count\n      total_square_meters\n      partner_id\n      deleted_by\n      ps_auto_republish\n      ps_delete_views\n      levels\n      levels_expired\n      inspected\n      inspected_till\n      video_inspected\n      video_inspected_till\n      isInspectionAvailable\n      moderated\n      agency_id\n      realty_sale_type\n      add_form_version\n    }\n  }\n}"
            )

            val responses = myAdvertsService.getMyAdverts(jwtToken, request)
            // A non-successful HTTP response is reported through the error handler.
            if (responses.isSuccessful) {
                withContext(Dispatchers.Main) {
                    handleMyRealtyResponse(myRealtyHandler, responses)
                }
            } else {
                withContext(Dispatchers.Main) {
                    notifyMyRealtyError(myRealtyHandler, Exception("Unsuccessful adverts response"))
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown while building the request or calling the service end up here, so
            // the handler hears about those failures too.
            withContext(Dispatchers.Main) {
                notifyMyRealtyError(myRealtyHandler, e)
            }
        }
    }
}
