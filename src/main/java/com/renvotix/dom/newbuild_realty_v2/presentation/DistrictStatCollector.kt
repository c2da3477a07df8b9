/*
 * Collects district-rating query responses and posts the district statistic from each response
 * that has data to the view model's district rating value.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.api.Response
import com.renvotix.common.socket.SocketClient
import com.renvotix.core.domApi.queries.GetDistrictRatingQuery
import com.renvotix.dom.newbuild_realty_v2.model.DistrictRatingObject
import kotlinx.coroutines.flow.FlowCollector

internal class DistrictStatCollector(private val viewModel: FinalPageNewbuildViewModel) :
    FlowCollector<Response<GetDistrictRatingQuery.Data>> {

    override suspend fun emit(value: Response<GetDistrictRatingQuery.Data>) {
        if (value.data == null) return
        // The typed query data is written out as JSON and read back with the shared Gson into
        // DistrictRatingObject, and its nested districtStat is what gets posted.
        viewModel._districtRating.postValue(
            SocketClient.gson.fromJson(
                value.data?.let { it.toJson() },
                DistrictRatingObject::class.java
            ).data.districtStat
        )
    }
}
