/*
 * Fills a lazy list with one checkbox row per area. Each row is drawn by AreaItemContent, which
 * shares the selected-id state with this class.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import com.renvotix.dom.newbuild_realty_v2.model.AreaByCityOfUkraineNewbuild

class AreasLazyColumnContent(
    private val areas: List<AreaByCityOfUkraineNewbuild>,
    private val areaIds: MutableState<List<Int>>
) : Function1<LazyListScope, Unit> {

    override fun invoke(listScope: LazyListScope) {
        with(AreaItemContent(areas, areaIds)) {
            // With no keys, rows are identified by position, and ItemContentTypeAt gives every
            // area the same null content type.
            listScope.items(
                count = areas.size,
                key = null,
                contentType = ItemContentTypeAt(AreaItemContentType, areas),
                itemContent = { index -> Content(index = index) }
            )
        }
    }
}
