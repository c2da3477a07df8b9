/*
 * Wraps the search-form HTTP API, built from the given Retrofit instance, and an Apollo GraphQL
 * client behind suspend functions, one per endpoint. Most calls pass their arguments through
 * unchanged and return the raw Retrofit Response, so callers must check for success and a null
 * body themselves. The newbuild count goes through Apollo instead of Retrofit. The language id
 * used by the city, newbuild and street lookups is read once, when the repository is built.
 */
package com.renvotix.dom.search_form_v2.repository

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.google.gson.JsonObject
import com.renvotix.core.LocaleProvider
import com.renvotix.core.domApi.queries.GetNewbuildsCountBySearchParamsQuery
import com.renvotix.dom.search_form_v2.api.SearchFormApi
import com.renvotix.dom.search_form_v2.model.CityBySearchString
import com.renvotix.dom.search_form_v2.model.NewbuildBySearchString
import com.renvotix.dom.search_form_v2.model.RealtyCountResponse
import com.renvotix.dom.search_form_v2.model.SearchFormData
import retrofit2.Response
import retrofit2.Retrofit

class SearchFormRepository(retrofit: Retrofit, private val apolloClient: ApolloClient) {
    /**
     * Evaluated only at construction, so a language change afterwards is not picked up by the
     * calls that use this field. The use cases below read the id fresh on each execute instead.
     */
    private val langId = LocaleProvider.getLangId()

    /**
     * Retrofit generates the implementation from the annotated SearchFormApi interface. It is
     * created once and shared by every call except getNewbuildsCount.
     */
    private val retrofitService: SearchFormApi = retrofit.create(SearchFormApi::class.java)

    suspend fun getSearchCharacteristics(queryMap: Map<String, String>): Response<SearchFormData> {
        return retrofitService.getSearchCharacteristics(queryMap)
    }

    suspend fun getNewbuildsCount(countQuery: GetNewbuildsCountBySearchParamsQuery): com.apollographql.apollo.api.Response<GetNewbuildsCountBySearchParamsQuery.Data> {
        // await suspends until Apollo delivers the result and returns Apollo's own Response type,
        // not Retrofit's, so errors arrive in its GraphQL form.
        return apolloClient.query(countQuery).await()
    }

    suspend fun getRealtyCount(searchUrl: String): Response<RealtyCountResponse> {
        return retrofitService.getRealtyCount(searchUrl)
    }

    suspend fun getRealtyById(
        locale: String,
        realtyId: String,
    ) = retrofitService.getRealtyById(locale, realtyId)

    suspend fun getAutoCompleteCities(searchStr: String): Response<List<CityBySearchString>> {
        return retrofitService.getAutoCompleteCities(langId, searchStr)
    }

    suspend fun getAutoCompleteNewbuild(
        searchStr: String,
        cityId: Int,
    ): Response<List<NewbuildBySearchString>> {
        // The service takes the language id first and the city before the text, the reverse of
        // this method's parameter order.
        return retrofitService.getAutoCompleteNewbuild(langId, cityId, searchStr)
    }

    suspend fun createSubscription(
        md5HashStr: String,
        params: Map<String, String>,
    ): Response<JsonObject> {
        return retrofitService.createSubscription(md5HashStr, params)
    }

    suspend fun getDistrict(cityId: Int, params: Map<String, String>) =
        retrofitService.getDistricts(cityId, params)

    suspend fun getMetro(cityId: Int, params: Map<String, String>) =
        retrofitService.getMetro(cityId, params)

    /**
     * Unlike the other map-based calls, values may be null here.
     */
    suspend fun getResidentialComplex(params: Map<String, String?>) =
        retrofitService.getResidentialComplex(params)

    suspend fun getAutoCompleteLocations(params: Map<String, String>) =
        retrofitService.getAutoCompleteLocations(params)

    suspend fun getCities(params: Map<String, String>) = retrofitService.getCities(params)

    suspend fun getStreets(streetIds: String) = retrofitService.getStreets(streetIds, langId)
}
