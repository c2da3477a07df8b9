package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

// Maps a lazy list index to the content type of the item at that index.
internal class SectionContentTypeAt(private val contentType: (Any?) -> Any?, private val items: List<*>): (Int) -> Any? {
    /**
     * The index must be within items, or List.get throws.
     */
    override operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
