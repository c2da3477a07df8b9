/*
 * Content-type function that gives every list item the same null type.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

object AreaItemContentType : Function1<Any, Void?> {
    override fun invoke(item: Any): Void? = null
}
