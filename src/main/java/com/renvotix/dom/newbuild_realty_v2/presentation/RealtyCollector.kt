/*
 * Collects realty responses into a list owned by the caller and adds only bodies that are present.
 * Retrofit gives a null body for unsuccessful responses, so those are skipped.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import com.renvotix.common.dto.SecondaryRealtyModel
import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class RealtyCollector(private val tempList: ArrayList<SecondaryRealtyModel>) : FlowCollector<Response<SecondaryRealtyModel>> {
    override suspend fun emit(value: Response<SecondaryRealtyModel>) {
        value.body()?.let {
            tempList.add(it)
        }
    }

}
