/*
 * Declares the Retrofit endpoints the search form calls: autocomplete for new builds, cities and
 * locations, metro and district lists for a city, extra search characteristics, new builds by
 * city, streets by id, a realty lookup, a result count and subscription creation. Each method is a
 * suspend function that returns Response. Callers therefore get the status code and a possibly
 * null body instead of an exception on non-2xx replies. Paths resolve against the Retrofit base
 * URL, except in getRealtyCount, where the caller supplies the URL.
 */
package com.renvotix.dom.search_form_v2.api

import com.google.gson.JsonObject
import com.renvotix.dom.search_form_v2.model.AutocompleteLocation
import com.renvotix.dom.search_form_v2.model.City
import com.renvotix.dom.search_form_v2.model.CityBySearchString
import com.renvotix.dom.search_form_v2.model.DistrictWrapper
import com.renvotix.dom.search_form_v2.model.MetroArea
import com.renvotix.dom.search_form_v2.model.NewbuildBySearchString
import com.renvotix.dom.search_form_v2.model.RealtyCountResponse
import com.renvotix.dom.search_form_v2.model.ResidentialComplex
import com.renvotix.dom.search_form_v2.model.SearchFormData
import com.renvotix.dom.search_form_v2.model.SecondaryRealtySmallResponse
import com.renvotix.dom.search_form_v2.model.StreetResponse
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface SearchFormApi {
    @GET("node/api/autocompliteNewbuild")
    suspend fun getAutoCompleteNewbuild(
        @Query("langId") langId: Int,
        @Query("cityId") cityId: Int,
        @Query("text") searchStr: String
    ): Response<List<NewbuildBySearchString>>

    /**
     * Same path as getCities; this variant sends only lang_id and text and parses each item as
     * CityBySearchString.
     */
    @GET("node/api/autocompleteCities")
    suspend fun getAutoCompleteCities(
        @Query("lang_id") langId: Int,
        @Query("text") searchStr: String
    ): Response<List<CityBySearchString>>

    @GET("node/api/autocompleteLocations")
    suspend fun getAutoCompleteLocations(
        @QueryMap queryMap: Map<String, String>
    ): Response<List<AutocompleteLocation>>

    /**
     * cityId fills the city_id path segment; Gson reads the reply as a JSON object whose keys
     * become the map keys.
     */
    @GET("v1/api/area/metro/{city_id}")
    suspend fun getMetro(
        @Path("city_id") cityId: Int,
        @QueryMap queryMap: Map<String, String>
    ): Response<Map<String, MetroArea>>

    @GET("v1/api/area/districts/{city_id}")
    suspend fun getDistricts(
        @Path("city_id") cityId: Int,
        @QueryMap queryMap: Map<String, String>
    ): Response<DistrictWrapper>

    @GET("node/api/getAdditionalSearchCharacteristics")
    suspend fun getSearchCharacteristics(
        @QueryMap queryMap: Map<String, String>
    ): Response<SearchFormData>

    /**
     * Shares its path with getAutoCompleteCities but passes the caller's query pairs unchanged and
     * parses items as City.
     */
    @GET("node/api/autocompleteCities")
    suspend fun getCities(
        @QueryMap queryMap: Map<String, String>
    ): Response<List<City>>

    @GET("node/api/getNewbuilsByCity")
    suspend fun getResidentialComplex(
        @QueryMap queryMap: Map<String, String?>
    ): Response<List<ResidentialComplex>>

    /**
     * Every requested id travels inside the one streetIds path segment, so the caller must build
     * that string before the call.
     */
    @GET("v1/api/area/streetsById/{streetIds}")
    suspend fun getStreets(
        @Path("streetIds") streetIds: String,
        @Query("lang_id") langId: Int
    ): Response<StreetResponse>


    /**
     * The locale value fills the first path segment after node, and realty_id is sent as a query
     * parameter.
     */
    @GET("node/{locale}/notepad/list-realties/")
    suspend fun getRealtyById(
        @Path("locale") locale: String,
        @Query("realty_id") realtyId: String
    ): Response<SecondaryRealtySmallResponse>

    @GET
    suspend fun getRealtyCount(
        @Url searchUrl: String
    ): Response<RealtyCountResponse>

    /**
     * FormUrlEncoded is required for FieldMap: params go in the form-encoded body, while hash is
     * appended to the query string.
     */
    @FormUrlEncoded
    @POST("v1/api/user/userCreateSubscribesMobile")
    suspend fun createSubscription(
        @Query("hash") md5HashStr: String,
        @FieldMap params: Map<String, String>
    ): Response<JsonObject>

}
