/*
 * Adds the newbuild's sections to a lazy list, one item per section, with each item's content type
 * and body supplied by section helpers.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import androidx.compose.foundation.lazy.LazyListScope
import com.renvotix.dom.newbuild_realty_v2.model.NewbuildsItem

private class DetailsAboutSectionLazyRow(
    private val newbuildItem: NewbuildsItem,
    private val manager: NewbuildUIManager
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // A null sections list becomes empty, so no items are added; keys are null, so items are
        // keyed by position.
        newbuildItem.sections.orEmpty().let { sectionsList ->
            lazyListScope.items(
                sectionsList.size,
                null,
                SectionContentTypeAt(NoContentType, sectionsList),
                { index -> SectionItemContent(sectionsList, manager, newbuildItem).invoke(this, index) }
            )
        }
    }
}
