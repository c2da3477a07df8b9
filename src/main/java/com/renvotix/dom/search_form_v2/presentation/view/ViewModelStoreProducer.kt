/*
 * Returns the ViewModelStore of whatever owner the wrapped producer yields at call time, so the
 * owner is looked up only when a store is needed.
 */
package com.renvotix.dom.search_form_v2.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
