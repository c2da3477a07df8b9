package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

// Default content type for lazy list items: every item has none.
internal object NoContentType : (Any?) -> Nothing? {

    /**
     * Returns null for every item, so all items share one content type.
     */
    override operator fun invoke(item: Any?): Nothing? {
        return null
    }
}
