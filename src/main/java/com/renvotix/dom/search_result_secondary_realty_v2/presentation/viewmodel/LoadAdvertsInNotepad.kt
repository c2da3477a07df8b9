/*
 * Stores the list that getAdvertsInNotepad passes to its callback for these ids in the caller's
 * holder.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel

import kotlin.jvm.internal.Ref

internal suspend fun SearchResultSecondaryRealtyViewModel.loadAdvertsInNotepad(
    listId: List<Int>,
    advertsInNotepad: Ref.ObjectRef<List<Int>?>,
) {
    getAdvertsInNotepad(listId) {
        advertsInNotepad.element = it
    }
}
