/*
 * Loads a newbuild either from the remote query, with retries and a JSON conversion, or from the
 * JSON saved in the local store, then posts the item to the view model's newbuild value. Any
 * failure is logged rather than thrown.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.coroutines.toFlow
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.logE
import com.renvotix.dom.newbuild_realty_v2.model.NewbuildObject
import com.renvotix.dom.newbuild_realty_v2.model.NewbuildsItem
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.retryWhen

suspend fun FinalPageNewbuildViewModel.loadNewbuildRealty(workWithOfflineData: Boolean, id: Int, langId: Int) {
    runCatching {
        if (!workWithOfflineData) {
            // retryWhen starts the query again after any error while attempt is below 20, so it
            // makes up to 21 tries before the error reaches runCatching.
            repository.getNewbuildRealtyRemote(id, langId).toFlow()
                .retryWhen { _, attempt -> attempt < 20L }
                .collect {
                    val data: NewbuildObject = SocketClient.gson.fromJson(
                        it.data?.let { data -> data.toJson() },
                        NewbuildObject::class.java
                    )
                    _newbuildRealty.postValue(data.data.newbuild)
                }

        } else {
            // When the store has no row for this id, nothing is posted and the current value stays
            // as it is.
            repository.getNewbuildRealtyDb(id)?.let {
                val newbuild: NewbuildsItem? = SocketClient.gson.fromJson(it.newbuildObj, NewbuildsItem::class.java)
                _newbuildRealty.postValue(newbuild)
            }
        }
    }.onFailure {
        logE("FinalPageNewbuildViewMo", "getNewbuildRealty failure: $it")
    }
}
