/*
 * Reads a planning query response back as a NewbuildObject through a JSON round trip with the
 * shared Gson instance, then hands its newbuild to the view model.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.api.Response
import com.renvotix.common.socket.SocketClient
import com.renvotix.core.domApi.queries.GetNewbuildGeneralPlanningQuery
import com.renvotix.dom.newbuild_realty_v2.model.NewbuildObject

class NewbuildRealtyEmitter(
    private val viewModel: GeneralPlanningNewbuildViewModel
) {

    suspend operator fun invoke(newbuildQueryData: Response<GetNewbuildGeneralPlanningQuery.Data>) {
        // tryEmit does not suspend, so the parsed newbuild is offered to the flow at once even
        // though invoke is declared suspend.
        viewModel._newbuildRealty.tryEmit(
            SocketClient.gson.fromJson(
                newbuildQueryData.data?.toJson(),
                NewbuildObject::class.java
            ).data.newbuild
        )
    }
}
