/*
 * Builds the location filter groups for a city's search form from districts, metro areas and, if
 * asked for, residential complexes fetched from the repository. execute returns a cold flow: each
 * collection sends the requests one after another, packs the response bodies into a BaseResponse
 * and emits it once. Failures restart the whole fetch, and the emitted bodies are then mapped to
 * District, Metro and Complex entries, with empty or null parts left out.
 */
package com.renvotix.dom.search_form_v2.usecase

import android.content.Context
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.model.DistrictWrapper
import com.renvotix.dom.search_form_v2.model.Location
import com.renvotix.dom.search_form_v2.model.MetroArea
import com.renvotix.dom.search_form_v2.model.ResidentialComplex
import com.renvotix.dom.search_form_v2.repository.SearchFormRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen

class GetGeoLocationUseCase(
    private val context: Context,
    private val repository: SearchFormRepository
) {
    data class Param(
        val cityId: Int,
        val withComplexes: Boolean = true
    )

    fun execute(param: Param): Flow<List<Location>> {
        /**
         * One language id is shared by all three parameter maps.
         */
        val langId = LocaleProvider.getLangId().toString()
        val paramsDistrict = mapOf<String, String>(
            "lang_id" to langId,
            "group_by_region" to "1",
            "with_microdistricts" to "1",
            "is_mobile" to "1",
        )

        val paramsMetro = mapOf<String, String>("lang_id" to langId)

        val paramsResidentialComplex = mapOf<String, String>(
            "cityId" to param.cityId.toString(),
            "lang_id" to langId
        )

        return flow {
            // The requests run in sequence; an exception from any of them restarts the flow, so
            // all requests are sent again.
            val responseDistrict = repository.getDistrict(param.cityId, paramsDistrict)
            val responseMetro = repository.getMetro(param.cityId, paramsMetro)
            val responseResidentialComplex = if (param.withComplexes) {
                // A null body becomes an empty list, which the mapping below then skips.
                repository.getResidentialComplex(paramsResidentialComplex).body() ?: emptyList()
            } else {
                emptyList()
            }
            emit(
                BaseResponse(
                    responseDistrict.body(),
                    responseMetro.body(),
                    responseResidentialComplex
                )
            )
        }
            // Retry on exceptions up to 100 times, waiting 300 ms between attempts
            .retryWhen { t, attempt ->
                if (t is Exception && attempt < 100) {
                    // attempt is zero-based, so at most 100 retries follow the first try, with up
                    // to 30 seconds spent waiting; other Throwables are rethrown at once.
                    delay(300)
                    true
                } else {
                    false
                }
            }
            .map { (responseDistrict, responseMetro, responseResidentialComplex) ->
                val result = mutableListOf<Location>()
                // The district group is added only when its items list is neither null nor empty.
                responseDistrict?.let { wrapper ->
                    val districtArea = wrapper.districts
                    val items = districtArea.items
                    if (!items.isNullOrEmpty()) {
                        result.add(Location.District(R.string.location_filter, districtArea.name, items))
                    }
                }

                // The map keys are written into each MetroArea's lineId, changing the response
                // objects, because only the values are passed on.
                responseMetro?.takeIf { it.isNotEmpty() }?.let { data ->
                    data.forEach { (lineId, area) ->
                        area.lineId = lineId
                    }
                    result.add(
                        Location.Metro(
                            R.string.msg_newbuild_plans_metro,
                            data.values.toList()
                        )
                    )
                }

                responseResidentialComplex?.takeIf { it.isNotEmpty() }?.let { data ->
                    result.add(
                        Location.Complex(
                            R.string.residential_complex,
                            data
                        )
                    )
                }

                // Groups keep the order District, Metro, Complex, and the list may be empty.
                result
            }
    }

    /**
     * The map step destructures this by position, so the field order matters.
     */
    private data class BaseResponse(
        val responseDistrict: DistrictWrapper?,
        val responseMetro: Map<String, MetroArea>?,
        val responseResidentialComplex: List<ResidentialComplex>?
    )
}
