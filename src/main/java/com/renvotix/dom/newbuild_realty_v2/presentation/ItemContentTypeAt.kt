/*
 * Turns an item-based content-type function into an index-based one for lazy lists.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

class ItemContentTypeAt(
    val contentType: Function1<Any, Any?>,
    val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
