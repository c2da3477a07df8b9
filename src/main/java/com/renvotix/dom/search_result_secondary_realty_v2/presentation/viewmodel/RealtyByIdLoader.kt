/*
 * Fetches realty items by id one at a time in list order, retrying failed requests through
 * shouldRetryRealtyById, and passes each response to a RealtyByIdCollector. The notepad lookup
 * runs in a separate coroutine launched on the given scope and shares its result through a Ref.
 * Items that arrive before that result is set are gathered in tempList and checked once the loop
 * ends. The loading flag is set to false both when the loop finishes and when it throws.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel

import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.util.logD

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

/**
 * Loads realty items by id one after another and emits them through the
 * parent ViewModel.
 */
internal class RealtyByIdLoader(
    private val listId: List<Int>,
    private val viewModel: SearchResultSecondaryRealtyViewModel,
    private val langId: Int
) {

    suspend fun run(scope: CoroutineScope) {
        // Handed to loadAdvertsInNotepad and to every collector; while its element is null,
        // collectors add items to tempList instead of setting inNotepad.
        val advertsInNotepad = Ref.ObjectRef<List<Int>?>()
        scope.launch { viewModel.loadAdvertsInNotepad(listId, advertsInNotepad) }
        val tempList = arrayListOf<SecondaryRealtyModel>()
        try {
            listId.forEachIndexed { index, realtyId ->
                flow { viewModel.fetchRealtyById(this, realtyId, langId = langId) }
                    .retryWhen { e, attempt -> shouldRetryRealtyById(this, e, attempt) }
                    .collect(
                        RealtyByIdCollector(
                            advertsInNotepad = advertsInNotepad,
                            viewModel = viewModel,
                            realtyId = realtyId,
                            tempList = tempList,
                            index = index
                        )
                    )
            }

            viewModel._isLoading.emit(false)
        } catch (e: Exception) {
            viewModel._isLoading.emit(false)
            logD("SearchResultSecondaryRe", "getRealtyById exception ${e.message}")
        }
        // Items loaded before the notepad state was known are checked afterwards
        if (tempList.isNotEmpty()) {
            // The Ref's element may still be null at this point, so it is passed as is.
            viewModel.checkAdvertsInNotepad(listId, tempList, advertsInNotepad.element)
        }
    }
}
