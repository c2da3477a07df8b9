/*
 * Retrofit endpoints for fetching paged, language-specific favourites with caller-supplied
 * headers, plus a geolocation lookup at an arbitrary URL.
 */
package com.renvotix.dom.notepad_v2.api

import com.renvotix.common.dto.MapsGeolocation
import com.renvotix.dom.notepad_v2.model.NotepadData

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url

interface FavouritesApi {

    /**
     * withCallPrice=1 is fixed in the path, and withOwnerData defaults to 1 so callers can leave
     * it out.
     */
    @GET("v1/api/favorites?withCallPrice=1")
    suspend fun getNotepadData(
        @HeaderMap headers: Map<String, String>,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("langId") langId: Int,
        @Query("withOwnerData") withOwnerData: Int = 1
    ): Response<NotepadData>

    @GET
    suspend fun getMapsGeolocation(
        @Url searchUrl: String
    ): Response<MapsGeolocation?>
}
