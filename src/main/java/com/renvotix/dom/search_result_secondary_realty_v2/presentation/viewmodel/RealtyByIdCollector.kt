package com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel

import com.renvotix.common.dto.InformerModel
import com.renvotix.common.dto.SecondaryRealtyModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * Collects the response for a single realty item.
 *
 * The realty model is marked with its notepad state, emitted through the
 * parent ViewModel's realty stream and checked for duplicates.
 */
internal class RealtyByIdCollector(
    private val advertsInNotepad: Ref.ObjectRef<List<Int>?>,
    private val viewModel: SearchResultSecondaryRealtyViewModel,
    private val realtyId: Int,
    private val tempList: ArrayList<SecondaryRealtyModel>,
    private val index: Int
) : FlowCollector<Response<SecondaryRealtyModel>> {

    override suspend fun emit(value: Response<SecondaryRealtyModel>) {
        // A response without a body is dropped: nothing is emitted and no duplicate lookup starts.
        val realty = value.body() ?: return
        // The notepad list is loaded at the same time, so it may still be null here; such items
        // are kept in tempList and marked later.
        if (advertsInNotepad.element != null) {
            realty.inNotepad = advertsInNotepad.element!!.contains(realtyId)
        } else {
            tempList.add(realty)
        }
        // Index 2, 12, 22 and so on get an informer, since 12 % 10 == 2.
        if (index % 10 == 2) realty.informerModel =
            InformerModel(viewModel.informerTargetParamsModel)
        viewModel._realtyData.emit(realty)

        if (realty.duplicateOriginal > 0 || realty.duplicateCopy?.isEmpty() == false) {
            viewModel.getActualDuplicatesInfo(realty)
        }
    }
}
